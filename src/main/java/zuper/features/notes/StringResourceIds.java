package zuper.features.notes;

/**
 * String resource ids of the notes module.
 */
public final class StringResourceIds {
  /**
   * Assigned in the static block, so these are not constants usable as switch labels.
   */
  public static final int firstStringResId;
  public static final int secondStringResId;

  static {
    firstStringResId = 2131951926;
    secondStringResId = 2131951928;
  }
}
