package zuper.features.customers;

/**
 * Integer array ids; flatColors holds the avatar background colours.
 */
public final class CustomerArrays {
    public static final int flatColors = R.array.flat_colors;
}
