package zuper.libraries.core;

/**
 * Colour resource ids; resolve them with ContextCompat.getColor() before use.
 */
public final class ColorRes {
    public final static int errorAction = R.color.errorAction;
    public final static int errorBackground = R.color.errorBackground;
    public final static int moodSelected = R.color.moodSelected;
    public final static int priority_high = R.color.priority_high;
    public final static int priority_low = R.color.priority_low;
    public final static int priority_medium = R.color.priority_medium;
    public final static int priority_urgent = R.color.priority_urgent;
    public final static int statusCancelled = R.color.statusCancelled;
    public final static int statusCannotComplete = R.color.statusCannotComplete;
    public final static int statusClosed = R.color.statusClosed;
    public final static int statusCompleted = R.color.statusCompleted;
    public final static int statusFailed = R.color.statusFailed;
    public final static int statusFollowUp = R.color.statusFollowUp;
    public final static int statusFollowUpSameJob = R.color.statusFollowUpSameJob;
    public final static int statusNew = R.color.statusNew;
    public final static int statusOnHold = R.color.statusOnHold;
    public final static int statusOnMyWay = R.color.statusOnMyWay;
    public final static int statusOther = R.color.statusOther;
    public final static int statusPaid = R.color.statusPaid;
    public final static int statusScheduled = R.color.statusScheduled;
    public final static int statusStarted = R.color.statusStarted;
    public final static int strikeDefault = R.color.strikeDefault;
    public final static int strikeOff = R.color.strikeOff;
    public final static int themeColorDefault = R.color.themeColorDefault;
}
