package zuper.features.shared;

/**
 * Binding variable ids of the shared layouts; each one is distinct.
 */
public final class BindingVariables {
    public static final int data = 1;
    public static final int details = 2;
    public static final int enabled = 3;
    public static final int header = 4;
    public static final int headerState = 5;
    public static final int item = 6;
    public static final int note = 7;
    public static final int user = 8;
    public static final int visible = 9;
}
