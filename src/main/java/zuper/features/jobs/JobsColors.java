/*
 * Colour resource ids for the jobs screens, copied from R.color. The four status_ ids cover
 * completed, failed, in progress and scheduled.
 */
package zuper.features.jobs;

/**
 * Colour resource ids.
 */
public final class JobsColors {
    public final static int calendar_accent = R.color.calendar_accent;
    public final static int holiday_background = R.color.holiday_background;
    public final static int holiday_text = R.color.holiday_text;
    public final static int status_completed = R.color.status_completed;
    public final static int status_failed = R.color.status_failed;
    public final static int status_in_progress = R.color.status_in_progress;
    public final static int status_scheduled = R.color.status_scheduled;
}
