package zuper.features.settings;

/**
 * Ids of the settings layouts' bindable variables, passed to notifyPropertyChanged.
 */
public class BR {
    public static final int _all = 0;
    public static final int des = 1;
    public static final int image = 2;
    public static final int name = 3;
    public static final int resource = 4;
    public static final int state = 5;
    public static final int summary = 6;
    public static final int userDetails = 7;
}
