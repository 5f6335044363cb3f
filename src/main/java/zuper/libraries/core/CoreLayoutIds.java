/*
 * Gives shared layouts names of their own, each holding an R.layout id for inflation.
 */
package zuper.libraries.core;

/**
 * Layout resource ids.
 */
public final class CoreLayoutIds {
    public final static int bottomSheetImagePicker = R.layout.bottom_sheet_image_picker;
    public final static int contentLayout = R.layout.content_layout;
    /**
     * Several names differ from their files: dialogPunchAction inflates dialog_user_status_update,
     * and plainTextItem inflates item_groupie_empty_view.
     */
    public final static int dialogPunchAction = R.layout.dialog_user_status_update;
    public final static int dialogPunchStatus = R.layout.dialog_status_change_slogan;
    public final static int fragmentLazyStub = R.layout.fragment_lazy_stub;
    public final static int keyValueItem = R.layout.item_view_label_value;
    public final static int layout_states = R.layout.layout_states;
    public final static int layout_user_profile = R.layout.layout_user_profile;
    public final static int plainTextItem = R.layout.item_groupie_empty_view;
    public final static int textItem = R.layout.item_simple_text;
    public final static int titleItem = R.layout.item_header;
}
