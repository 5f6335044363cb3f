/*
 * Describes one custom form field as read from JSON by Gson: its id, name, type, texts, options,
 * required and hidden flags, and nested validation and group objects. Two further fields,
 * displayLabel and helpText, carry no JSON key annotation and are filled through their setters.
 * Getters expose the mapped values, and some values have a second getter under another name.
 */
package zuper.libraries.data.customfield;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FormField {

    @SerializedName("_id")
    private String id;
    @SerializedName("field_name")
    private String name;
    @SerializedName("field_type")
    private String type;
    @SerializedName("field_description")
    private String description;
    @SerializedName("field_placeholder")
    private String placeholder;
    /**
     * Because these flags are primitive booleans, a JSON object without the key leaves them false
     * rather than null.
     */
    @SerializedName("is_required")
    private boolean required;
    /**
     * Null when the JSON has no options key.
     */
    @SerializedName("field_options")
    private List<String> options;
    @SerializedName("hide_to_fe")
    private boolean hidden;
    @SerializedName("lookup_module")
    public String lookupModule;
    @SerializedName("original_template")
    public FieldValidation originalTemplate;
    @SerializedName("group")
    public CustomFieldGroup group;


    /**
     * Changed after parsing through setDisplayLabel; null until a setter runs or Gson finds a
     * matching key.
     */
    private String displayLabel;
    private String helpText;

    public String getDisplayLabel() {
        return displayLabel;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    // The JSON names the form builders read these by.
    public String getFieldName() {
        return name;
    }

    public String getFieldPlaceholder() {
        return placeholder;
    }

    public List<String> getFieldOptions() {
        return options;
    }

    public String getType() {
        return type;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getId() {
        return id;
    }

    public String getHelpText() {
        return helpText;
    }

    public boolean isRequired() {
        return required;
    }

    public void setDisplayLabel(String displayLabel) {
        this.displayLabel = displayLabel;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

}
