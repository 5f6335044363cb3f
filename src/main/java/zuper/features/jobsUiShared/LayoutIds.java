package zuper.features.jobsUiShared;

/**
 * Layout resources of the shared job views.
 */
public final class LayoutIds {
    public static final int jobTimelineItem = zuper.features.shared.LayoutIds.item_job_route_fragment_timeline_job;
}
