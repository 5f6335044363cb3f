package zuper.features.job_detail;

/**
 * Drawables of the job asset and status tabs.
 */
public final class JobDetailDrawables {
  public static final int defaultAssetImage = R.drawable.jd_default_asset;
  public static final int statusPlaceholder = R.drawable.jd_status_placeholder;
}
