package zuper.features.notes;

/**
 * Resource ids of the notes module.
 */
public final class DrawableResourceIds {
  /**
   * Assigned in the static block, so readers see these at run time rather than inlined.
   */
  public static final int firstDrawableResId;
  public static final int secondDrawableResId;

  static {
    firstDrawableResId = 2131623964;
    secondDrawableResId = 2131623965;
  }
}
