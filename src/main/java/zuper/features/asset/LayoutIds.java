/*
 * Integer layout ids for the four asset screens and items, used as lookup keys by
 * DataBinderMapperImpl and by AssetDetailBinding.bind.
 */
package zuper.features.asset;

public final class LayoutIds {
  public static final int ACTIVITY_ASSET_DETAIL = 2131558434;

  public static final int ITEM_ASSET_ATTACHMENT = 2131558715;

  public static final int ITEM_ASSET_DETAIL = 2131558716;

  public static final int ITEM_LINE_ITEM_ASSET_DETAIL = 2131558798;
}
