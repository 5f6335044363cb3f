/*
 * Re-exports drawable resource ids under fixed names. They cover three moods each in a selected
 * and an unselected form, file-type icons, notification icons, punch images and placeholders. Each
 * value is an R.drawable id, to be loaded with ContextCompat.getDrawable or setImageResource.
 */
package zuper.libraries.core;

/**
 * Drawable resource ids.
 */
public final class DrawableRes {
    /**
     * Each mood has a Selected and an Unselected form, so showing a choice means picking one of
     * the pair.
     */
    public final static int happySelected = R.drawable.happy_selected;
    public final static int happyUnselected = R.drawable.happy_unselected;
    public final static int ic_audio = R.drawable.ic_audio;
    public final static int ic_button = R.drawable.ic_button;
    public final static int ic_document = R.drawable.ic_document;
    public final static int ic_file = R.drawable.ic_file;
    public final static int ic_image_placeholder = R.drawable.ic_image_placeholder;
    public final static int ic_launcher = R.drawable.ic_launcher;
    public final static int ic_notification = R.drawable.ic_notification;
    public final static int ic_notification_complete = R.drawable.ic_notification_complete;
    /**
     * LocationUpdateService sets this as the small icon of its ongoing notification.
     */
    public final static int ic_notification_default = R.drawable.ic_notification_default;
    public final static int ic_notification_large = R.drawable.ic_notification_large;
    public final static int ic_notification_small = R.drawable.ic_notification_small;
    public final static int ic_pdf = R.drawable.ic_pdf;
    public final static int ic_presentation = R.drawable.ic_presentation;
    public final static int ic_spreadsheet = R.drawable.ic_spreadsheet;
    public final static int ic_text = R.drawable.ic_text;
    public final static int imagePlaceholder = R.drawable.image_placeholder;
    public final static int neutralSelected = R.drawable.neutral_selected;
    public final static int neutralUnselected = R.drawable.neutral_unselected;
    public final static int punchInImage = R.drawable.punch_in_image;
    public final static int punchOutImage = R.drawable.punch_out_image;
    public final static int statusLabelBackground = R.drawable.status_label_background;
    public final static int unhappySelected = R.drawable.unhappy_selected;
    public final static int unhappyUnselected = R.drawable.unhappy_unselected;
    /**
     * ic_failed and ic_success point at ic_notification_failure and ic_notification_success, so
     * these names do not match their files.
     */
    public final static int ic_failed = R.drawable.ic_notification_failure;
    public final static int ic_success = R.drawable.ic_notification_success;
}
