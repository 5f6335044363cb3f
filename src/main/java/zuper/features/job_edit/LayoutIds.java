/*
 * Layout resource ids for this feature's screens, one of them used when binding the custom-fields
 * layout.
 */
package zuper.features.job_edit;

public final class LayoutIds {
    public static final int jobEditLayoutId = 2131558467;
    public static final int addressLayoutId = 2131558953;

    public static final int updateCustomFieldsLayoutId = 2131558498;
}
