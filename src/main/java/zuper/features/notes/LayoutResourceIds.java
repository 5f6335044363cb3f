/*
 * Names the layouts of the note screens, the image dialog and the image list items.
 */
package zuper.features.notes;

/**
 * Layout resource ids of the note screens.
 */
public final class LayoutResourceIds {
    public static final int activity_new_note = R.layout.activity_new_note;
    public static final int activity_video_player = R.layout.activity_video_player;
    public static final int fragment_add_image_dialog = R.layout.fragment_add_image_dialog;
    /**
     * The add-image item and the image item are separate layouts.
     */
    public static final int item_add_image_activity_new_note = R.layout.item_add_image_activity_new_note;
    public static final int item_image_activity_new_note = R.layout.item_image_activity_new_note;
}
