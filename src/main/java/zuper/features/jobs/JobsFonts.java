package zuper.features.jobs;

/**
 * Font resource ids.
 */
public final class JobsFonts {
    public final static int calendar_font = R.font.calendar_font;
}
