package zuper.features.jobs;

/**
 * Theme attributes read with themeColor().
 */
public final class JobAttrs {
    public final static int positionTileColor = R.attr.positionTileColor;
}
