package zuper.features.jobs;

/**
 * Theme attributes read with themeColor().
 */
public final class JobColors {
    public final static int DUE_DATE = R.attr.due_date;
}
