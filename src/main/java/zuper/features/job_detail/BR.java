/*
 * Numbers each data-binding variable with a small int id, counting up from 1 in alphabetical
 * order, for setVariable and notifyPropertyChanged.
 */
package zuper.features.job_detail;

/**
 * Binding variable ids of the job detail layouts (setVariable, notifyPropertyChanged).
 */
public class BR {
  /**
   * 0 is the data-binding id meaning that every property changed. Real variables start at 1.
   */
  public static final int _all = 0;

  public static final int count = 1;

  public static final int detail = 2;

  public static final int info = 3;

  public static final int item = 4;

  public static final int jobAsset = 5;

  public static final int jobInfo = 6;

  public static final int profile = 7;

  public static final int resource = 8;

  public static final int state = 9;

  public static final int status = 10;

  public static final int subtitle = 11;

  public static final int summary = 12;

  public static final int title = 13;
}
