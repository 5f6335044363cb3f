/*
 * Assigns each binding variable name a fixed int id, sorted by name after _all.
 */
package zuper.features.estimate;

/**
 * Binding variable ids of the estimate layouts, handed to notifyPropertyChanged.
 */
public final class BindingVariables {
    /**
     * Id 0 is _all: passing it to notifyPropertyChanged marks every property as changed.
     */
    public static final int _all = 0;
    public static final int client = 1;
    public static final int estimate = 2;
    public static final int item = 3;
    public static final int owner = 4;
    public static final int resource = 5;
    public static final int result = 6;
    public static final int subtitle = 7;
    public static final int summary = 8;
    public static final int title = 9;
}
