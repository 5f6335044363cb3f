package zuper.features.jobsUiShared;

/**
 * Layout resources of the shared job views.
 */
public final class JobsUiSharedLayoutIds {
    public static final int DIALOG_LOCATION_CHECK = zuper.features.shared.LayoutIds.dialog_location;
}
