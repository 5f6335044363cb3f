package zuper.features.home;

/**
 * Binding variable ids of the home layouts, handed to notifyPropertyChanged.
 */
public class BR {
    public static final int _all = 0;
    public static final int resource = 1;
}
