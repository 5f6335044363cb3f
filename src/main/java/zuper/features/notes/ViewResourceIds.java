/*
 * Mirrors the view ids used in the note layouts under the same names as in R.id.
 */
package zuper.features.notes;

/**
 * View ids of the note layouts.
 */
public final class ViewResourceIds {
    /**
     * add_attachment_button_layout and attach_button are two different ids.
     */
    public static final int add_attachment_button_layout = R.id.add_attachment_button_layout;
    public static final int add_button = R.id.add_button;
    public static final int add_image_view = R.id.add_image_view;
    public static final int attach_button = R.id.attach_button;
    public static final int back_button = R.id.back_button;
    public static final int camera_button = R.id.camera_button;
    public static final int caption_label = R.id.caption_label;
    public static final int close_button = R.id.close_button;
    public static final int content_input = R.id.content_input;
    public static final int count_label = R.id.count_label;
    public static final int date_label = R.id.date_label;
    public static final int description_label = R.id.description_label;
    public static final int discard_button = R.id.discard_button;
    public static final int first_layout = R.id.first_layout;
    public static final int footer_layout = R.id.footer_layout;
    public static final int header_layout = R.id.header_layout;
    public static final int image_group = R.id.image_group;
    public static final int image_list = R.id.image_list;
    public static final int image_view = R.id.image_view;
    /**
     * image_view2 is its own id, distinct from image_view; a lookup by one never returns the view
     * tagged with the other.
     */
    public static final int image_view2 = R.id.image_view2;
    public static final int name_label = R.id.name_label;
    public static final int next_button = R.id.next_button;
    public static final int note_content_layout = R.id.note_content_layout;
    public static final int note_image_container = R.id.note_image_container;
    public static final int pin_check_box = R.id.pin_check_box;
    public static final int player_view = R.id.player_view;
    public static final int preview_image_view = R.id.preview_image_view;
    public static final int remove_image_view = R.id.remove_image_view;
    /**
     * An id declared in more than one layout still maps to this single value, and a lookup finds
     * it within whichever view hierarchy it searches, so the same constant works for each screen
     * that declares it.
     */
    public static final int root_layout = R.id.root_layout;
    public static final int save_button = R.id.save_button;
    public static final int second_layout = R.id.second_layout;
    public static final int status_label = R.id.status_label;
    public static final int subtitle_label = R.id.subtitle_label;
    public static final int third_layout = R.id.third_layout;
    public static final int time_label = R.id.time_label;
    public static final int title_label = R.id.title_label;
    public static final int toolbar = R.id.toolbar;
    /**
     * toolbar and toolbar_layout are separate ids, so code that needs the toolbar and code that
     * needs its surrounding layout must pass the matching one.
     */
    public static final int toolbar_layout = R.id.toolbar_layout;
}
