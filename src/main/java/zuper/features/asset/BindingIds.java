package zuper.features.asset;

/**
 * Binding variable ids of the asset layouts.
 */
public final class BindingIds {
  public static final int ASSET_DETAIL = 1;
  public static final int ATTACHMENT = 2;
  public static final int LINE_ITEM = 3;
  public static final int RESOURCE = 4;
}
