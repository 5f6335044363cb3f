/*
 * Holds two fixed integer identifiers, dimenA and dimenB, as shared constants.
 */
package zuper.features.shared;

public final class SharedDimenIds {
    public static final int dimenA = 2131427333;
    public static final int dimenB = 2131427334;
}
