package zuper.features.todo;

/**
 * Binding variable ids of the to-do layouts, handed to notifyPropertyChanged.
 */
public class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int taskDetails = 2;
}
