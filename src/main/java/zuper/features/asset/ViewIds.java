/*
 * Gives the asset layouts' view ids from R.id again under the same upper-case names.
 */
package zuper.features.asset;

/**
 * View ids of the asset layouts.
 */
public final class ViewIds {
  /**
   * Each constant takes the value of the R.id entry with the same name, so the two always agree.
   */
  public static final int ATTACHMENT_CREATED_BY = R.id.ATTACHMENT_CREATED_BY;
  public static final int BARRIER = R.id.BARRIER;
  public static final int DATE = R.id.DATE;
  public static final int DETAIL = R.id.DETAIL;
  public static final int DETAIL_CREATED_BY = R.id.DETAIL_CREATED_BY;
  public static final int LABEL = R.id.LABEL;
  public static final int NAME = R.id.NAME;
  public static final int SUBTITLE = R.id.SUBTITLE;
  public static final int SUBTITLE2 = R.id.SUBTITLE2;
  public static final int TESTDETAIL = R.id.TESTDETAIL;
  public static final int THUMBNAIL = R.id.THUMBNAIL;
  public static final int TOOLBAR = R.id.TOOLBAR;
}
