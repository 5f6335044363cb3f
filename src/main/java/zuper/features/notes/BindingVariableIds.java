package zuper.features.notes;

/**
 * Binding variable ids of the notes module.
 */
public class BindingVariableIds {
    /**
     * Set in the static block, so these are not compile-time constants and cannot be switch
     * labels.
     */
    public static final int contentVariableId;

    public static final int footerVariableId;

    public static final int headerVariableId;

    static {
        contentVariableId = 11;

        footerVariableId = 15;

        headerVariableId = 33;
    }
}
