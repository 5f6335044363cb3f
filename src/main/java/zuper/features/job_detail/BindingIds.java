package zuper.features.job_detail;

/**
 * The binding variable ids as the binding classes name them; each is the BR id of the same name.
 */
public final class BindingIds {
  public static final int count = BR.count;
  public static final int detail = BR.detail;
  public static final int item = BR.item;
  public static final int jobAsset = BR.jobAsset;
  public static final int jobInfo = BR.jobInfo;
  public static final int profile = BR.profile;
  public static final int resource = BR.resource;
  public static final int state = BR.state;
  public static final int status = BR.status;
  public static final int subtitle = BR.subtitle;
  public static final int title = BR.title;
}
