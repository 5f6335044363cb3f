package zuper.features.invoice;

/**
 * Binding variable ids of the invoice layouts, handed to notifyPropertyChanged.
 */
public final class InvoiceBR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int state = 2;
    public static final int invoice = 3;
    public static final int itemSummary = 4;
    public static final int customerSummary = 5;
}
