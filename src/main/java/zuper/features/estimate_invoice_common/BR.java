/*
 * Fixed int ids for bindable property names, numbered from 0 in alphabetical order of name;
 * setters pass them to notifyPropertyChanged, so setLoading sends 8.
 */
package zuper.features.estimate_invoice_common;

/**
 * Binding variable ids of the estimate_invoice_common layouts, handed to notifyPropertyChanged.
 */
public final class BR {
    /**
     * _all is 0, the id data binding uses to mean that every property changed.
     */
    public static final int _all = 0;
    public static final int amount = 1;
    public static final int detail = 2;
    public static final int estimate = 3;
    public static final int header = 4;
    public static final int item = 5;
    public static final int job = 6;
    public static final int lineItem = 7;
    public static final int loading = 8;
    public static final int note = 9;
    public static final int pricing = 10;
    public static final int resource = 11;
    public static final int subtitle = 12;
    public static final int title = 13;
    public static final int user = 14;
}
