package zuper.features.contracts;

/**
 * ID is a compile-time constant inlined into callers, so changing it requires recompiling them.
 */
public final class ContractsResources {

    // Resource identifier of this module.
    public static final int ID = 2131755016;
}
