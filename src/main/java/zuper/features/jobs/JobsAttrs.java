package zuper.features.jobs;

/**
 * Theme attributes read with themeColor().
 */
public final class JobsAttrs {
    public final static int due_date_color = R.attr.due_date_color;
}
