/*
 * Mirrors the view ids of the shared job views under the same names as in R.id.
 */
package zuper.features.jobsUiShared;

/**
 * View ids of the shared job views.
 */
public final class ViewIds {
    public static final int animation_view = R.id.animation_view;
    public static final int barrier = R.id.barrier;
    public static final int card = R.id.card;
    public static final int container = R.id.container;
    public static final int content_layout = R.id.content_layout;
    public static final int first_text = R.id.first_text;
    public static final int location_subtitle = R.id.location_subtitle;
    public static final int location_title = R.id.location_title;
    public static final int second_text = R.id.second_text;
    /**
     * textDistance, textTime and timeMarker keep camel case because the resource ids themselves
     * are camel-cased; the rest use snake case or a single word.
     */
    public static final int textDistance = R.id.textDistance;
    public static final int textTime = R.id.textTime;
    public static final int third_text = R.id.third_text;
    public static final int timeMarker = R.id.timeMarker;
    public static final int timeline = R.id.timeline;
    public static final int title = R.id.title;
}
