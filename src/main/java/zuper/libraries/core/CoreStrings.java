/*
 * Re-exports string resource ids under fixed names. They cover notification channel names and
 * descriptions, punch-in, punch-out and break prompts, reminder texts and dialog answers. Most
 * fields mirror their resource names, but priceUnavailable and quantityLabel do not, so search by
 * the resource name when renaming one.
 */
package zuper.libraries.core;

/**
 * String resource ids; resolve them with getString() before showing them.
 */
public final class CoreStrings {
    /**
     * Each channel has a name id and a description id; from Android O both appear in the system's
     * notification settings.
     */
    public final static int alerts_channel_description = R.string.alerts_channel_description;
    public final static int alerts_channel_name = R.string.alerts_channel_name;
    public final static int check_in_reminder_message = R.string.check_in_reminder_message;
    public final static int dismiss = R.string.dismiss;
    public final static int check_out_reminder_message = R.string.check_out_reminder_message;
    public final static int job_messages_channel_description = R.string.job_messages_channel_description;
    public final static int job_messages_channel_name = R.string.job_messages_channel_name;
    public final static int onBreakMessage = R.string.onBreakMessage;
    /**
     * LocationUpdateService uses this pair for the low-importance channel of its ongoing
     * notification.
     */
    public final static int progress_channel_description = R.string.progress_channel_description;
    public final static int progress_channel_name = R.string.progress_channel_name;
    public final static int punchIn = R.string.punchIn;
    public final static int punchInMessage = R.string.punchInMessage;
    public final static int punchInPrompt = R.string.punchInPrompt;
    public final static int punchInTitle = R.string.punchInTitle;
    public final static int punchOutMessage = R.string.punchOutMessage;
    public final static int punchOutPrompt = R.string.punchOutPrompt;
    public final static int punchOutTitle = R.string.punchOutTitle;
    public final static int resumeWork = R.string.resumeWork;
    public final static int takeBreakPrompt = R.string.takeBreakPrompt;
    public final static int work_hour_reminder_title = R.string.work_hour_reminder_title;
    public final static int no = R.string.no;
    public final static int priceUnavailable = R.string.price_unavailable;
    public final static int quantityLabel = R.string.jd_quantity_label;
    public final static int yes = R.string.yes;
    public final static int retry = R.string.retry;
}
