package zuper.features.job_detail;

/**
 * Theme attributes the job detail screens resolve.
 */
public final class AttrResIds {
  public static final int accentColor = R.attr.colorAccent;
}
