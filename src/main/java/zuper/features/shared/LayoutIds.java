package zuper.features.shared;

/**
 * Layout resources of the shared screens and items. Several names stand for one layout:
 * each name leads to the layout whose binding class its caller expects.
 */
public final class LayoutIds {
    public static final int activity_html_editor = R.layout.activity_html_editor;
    public static final int activity_image_editor = R.layout.activity_image_editor;
    public static final int activity_image_viewer = R.layout.activity_image_viewer;
    public static final int activity_large_image_viewer = R.layout.activity_large_image_viewer;
    public static final int activity_map_location_picker = R.layout.activity_map_location_picker;
    public static final int activity_shared_image_viewer = R.layout.activity_shared_image_viewer;
    public static final int activity_video_record = R.layout.activity_video_record;
    public static final int fragment_note_options = R.layout.fragment_note_options;
    public static final int fragment_note_retry_options = R.layout.fragment_note_retry_options;
    public static final int fragment_voice_note = R.layout.fragment_voice_note;
    public static final int item_audio_note = R.layout.item_audio_note;
    public static final int item_custom_field = R.layout.item_custom_field;
    public static final int item_custom_field_groupie = R.layout.item_custom_field_groupie;
    public static final int item_custom_field_image = R.layout.item_custom_field_image;
    public static final int item_custom_field_image_groupie = R.layout.item_custom_field_image_groupie;
    public static final int item_custom_field_link_type = R.layout.item_custom_field_link_type;
    public static final int item_custom_field_link_type_groupie = R.layout.item_custom_field_link_type_groupie;
    public static final int item_custom_field_look_up_type = R.layout.item_custom_field_look_up_type;
    public static final int item_custom_field_look_up_type_groupie = R.layout.item_custom_field_look_up_type_groupie;
    public static final int item_document_note = R.layout.item_document_note;
    public static final int item_image_note = R.layout.item_image_note;
    public static final int item_job_card = R.layout.item_job_card;
    public static final int item_lookup_footer = R.layout.item_lookup_footer;
    public static final int item_multiple_image_note = R.layout.item_multiple_image_note;
    public static final int item_text_note = R.layout.item_text_note;
    public static final int item_video_note = R.layout.item_video_note;
    public static final int item_view_more_button = R.layout.item_view_more_button;
    public static final int layout_created_by = R.layout.layout_created_by;
    public static final int layout_customer_look_up_form_item = R.layout.layout_customer_look_up_form_item;
    public static final int layout_description = R.layout.layout_description;
    public static final int layout_estimate_look_up_form_item = R.layout.layout_estimate_look_up_form_item;
    public static final int layout_invoice_look_up_form_item = R.layout.layout_invoice_look_up_form_item;
    public static final int layout_job_look_up_form_item = R.layout.layout_job_look_up_form_item;
    public static final int layout_note_header = R.layout.layout_note_header;
    public static final int layout_web_view = R.layout.layout_web_view;
    public static final int bottom_sheet_address_picker_activity_new_job = R.layout.bottom_sheet_address_picker_activity_new_job;
    public static final int dialog_location = R.layout.dialog_location;
    public static final int item_customer_address_activity_new_job = R.layout.item_customer_address_activity_new_job;
    public static final int item_job_route_fragment_start_location = R.layout.item_job_route_fragment_start_location;
    public static final int item_job_route_fragment_timeline_job = R.layout.item_job_route_fragment_timeline_job;
    public static final int activityHtmlEditor = R.layout.activity_html_editor;
    public static final int activityImageEditor = R.layout.activity_image_editor;
    public static final int cameraLayout = R.layout.activity_video_record;
    public static final int noteOptions = R.layout.fragment_note_options;
    public static final int retryOptions = R.layout.fragment_note_retry_options;
    public static final int recorderDialog = R.layout.fragment_voice_note;
    public static final int itemLookupFooter = R.layout.item_lookup_footer;
    public static final int layoutNoteHeader = R.layout.layout_note_header;
    public static final int cardWithImageBase = R.layout.item_custom_field_image_groupie;
    public static final int cardWithTextBase = R.layout.item_custom_field_link_type_groupie;
    public static final int itemCustomField = R.layout.item_custom_field_look_up_type_groupie;
    public static final int noteCard = R.layout.item_custom_field_groupie;
    public static final int itemNote = R.layout.item_text_note;
    public static final int itemNoteAttachment = R.layout.item_video_note;
    public static final int item_note_attachment = R.layout.item_image_note;
    public static final int item_note_clickable = R.layout.item_audio_note;
    public static final int item_note_download = R.layout.item_document_note;
    public static final int item_note_multi_attachment = R.layout.item_multiple_image_note;
    public static final int item_view_more = R.layout.item_view_more_button;
    public static final int item_job = R.layout.item_job_card;
    public static final int itemDateAnswer = R.layout.layout_invoice_look_up_form_item;
    public static final int itemNumberAnswer = R.layout.layout_estimate_look_up_form_item;
    public static final int itemTextAnswer = R.layout.layout_customer_look_up_form_item;
    public static final int item_text_answer = R.layout.layout_job_look_up_form_item;
    public static final int imagePopup = R.layout.layout_image_popup;
    public static final int textInsertionHint = R.layout.layout_text_insertion_hint;
    public static final int progress_indicator = R.layout.progress_indicator;
    public static final int view_created_by = R.layout.view_created_by;
    public static final int item_attachment_image = R.layout.item_attachment_image;
    public static final int item_large_attachment = R.layout.item_large_attachment;
    public static final int activity_code_scanner = R.layout.activity_code_scanner;
}
