package zuper.features.shared;

/**
 * Theme attributes the shared views read.
 */
public final class SharedAttrs {
    public static final int dueDateTextColor = R.attr.colorError;
    public static final int colorError = R.attr.colorError;
}
