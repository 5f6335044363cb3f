package zuper.features.products;

/**
 * Binding variable ids of the products layouts, handed to notifyPropertyChanged.
 */
public final class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int state = 2;
}
