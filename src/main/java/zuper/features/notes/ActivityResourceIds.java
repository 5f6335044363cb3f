package zuper.features.notes;

/**
 * Resource id of the notes module.
 */
public final class ActivityResourceIds {
    /**
     * Assigned in the static block, so it is read at run time and never inlined.
     */
    public static final int layoutResId;

    static {
        layoutResId = 2130968904;
    }
}
