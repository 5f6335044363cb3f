package zuper.features.invoice;

/**
 * Binding variable ids of the invoice layouts, handed to notifyPropertyChanged.
 */
public final class BR {
    public static final int _all = 0;
    public static final int label = 1;
    public static final int subtitle = 2;
    public static final int title = 3;
}
