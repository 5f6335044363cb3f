/*
 * Holds the data-binding variable id that the custom-fields binding passes to
 * notifyPropertyChanged when its resource changes.
 */
package zuper.features.job_edit;

public class BindingVariables {
    public static final int resourceVariableId = 35;
}
