package zuper.features.shared;

/**
 * Menu resources of the shared screens.
 */
public final class SharedMenus {
    public static final int htmlEditor = R.menu.menu_html_editor;
    public static final int imageEditor = R.menu.menu_image_editor;
}
