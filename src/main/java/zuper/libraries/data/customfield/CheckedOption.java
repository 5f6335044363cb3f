/*
 * An immutable value, label and selected flag for one choice, all fixed at construction and
 * exposed through getters.
 */
package zuper.libraries.data.customfield;

public class CheckedOption {

    private String value;
    private String label;
    private boolean selected;

    public CheckedOption(boolean selected, String label, String value) {
        this.selected = selected;
        this.label = label;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }
}
