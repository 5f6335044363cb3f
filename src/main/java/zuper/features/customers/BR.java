package zuper.features.customers;

/**
 * Binding variable ids of the customer layouts, handed to notifyPropertyChanged.
 */
public class BR {
    public static final int _all = 0;

    public static final int account = 1;

    public static final int customer = 2;

    public static final int item = 3;

    public static final int jobAsset = 4;

    public static final int jobContract = 5;

    public static final int state = 6;
}
