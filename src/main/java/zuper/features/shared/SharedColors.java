package zuper.features.shared;

/**
 * Colour resources of the shared screens.
 */
public final class SharedColors {
    public static final int activeColor = R.color.shared_active;
    public static final int inactiveColor = R.color.shared_inactive;
    public static final int visualizerLine = R.color.shared_visualizer_line;
}
