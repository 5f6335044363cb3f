/*
 * Names the shared drawables. recordIcon and recordStart both read shared_record, and stopIcon and
 * recordStop both read shared_stop, so each pair holds one value.
 */
package zuper.features.shared;

/**
 * Drawable resources of the shared screens.
 */
public final class SharedDrawableIds {
    public static final int colorPickerThumb = R.drawable.shared_color_picker_thumb;
    public static final int placeholder_image = R.drawable.image_placeholder;
    public static final int recordIcon = R.drawable.shared_record;
    public static final int recordStart = R.drawable.shared_record;
    public static final int recordStop = R.drawable.shared_stop;
    public static final int stopIcon = R.drawable.shared_stop;
}
