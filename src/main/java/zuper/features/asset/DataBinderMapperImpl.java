/*
 * Maps the four asset detail layouts to their data binding classes in both directions.
 * getDataBinder turns a layout id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag against the expected "layout/..._0" string, and constructs the
 * matching binding. getLayoutId goes the other way, from that tag string to the layout id, through
 * InnerLayoutIdLookup. collectDependencies lists the mappers of the other modules, whose layouts
 * this one does not cover.
 */
package zuper.features.asset;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zuper.features.asset.binding.AssetDetailBindingImpl;
import zuper.features.asset.binding.ItemAssetAttachmentBindingImpl;
import zuper.features.asset.binding.ItemAssetDetailBindingImpl;
import zuper.features.asset.binding.ItemLineItemAssetDetailBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left
   * to mean the layout isn't one of these four.
   */
  private static final int LAYOUT_ACTIVITYASSETDETAIL = 1;

  private static final int LAYOUT_ITEMASSETATTACHMENT = 2;

  private static final int LAYOUT_ITEMASSETDETAIL = 3;

  private static final int LAYOUT_ITEMLINEITEMASSETDETAIL = 4;

  /**
   * Keyed by the LayoutIds constants and sized for the four entries the static block adds.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_ASSET_DETAIL, LAYOUT_ACTIVITYASSETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_ASSET_ATTACHMENT, LAYOUT_ITEMASSETATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_ASSET_DETAIL, LAYOUT_ITEMASSETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_LINE_ITEM_ASSET_DETAIL, LAYOUT_ITEMLINEITEMASSETDETAIL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below; each call builds new mapper objects.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new zuper.features.shared.DataBinderMapperImpl());
    result.add(new zuper.libraries.core.DataBinderMapperImpl());
    result.add(new zuper.libraries.data.DataBinderMapperImpl());
    result.add(new zuper.libraries.data_room.DataBinderMapperImpl());
    result.add(new zuper.libraries.navigation.DataBinderMapperImpl());
    result.add(new zuper.libraries.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: LayoutIds.ITEM_ASSET_DETAIL yields 3 and reaches the item_asset_detail case, while
    // an id from another module yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout the root view came from; a view without one can't be matched, so
      // this throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYASSETDETAIL: {
          // A view whose tag names another layout throws here rather than getting a binding whose
          // view casts would not fit.
          if("layout/activity_asset_detail_0".equals(tag)) {
            return new AssetDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_asset_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSETATTACHMENT: {
          if("layout/item_asset_attachment_activity_asset_detail_0".equals(tag)) {
            return new ItemAssetAttachmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_asset_attachment_activity_asset_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSETDETAIL: {
          if("layout/item_asset_detail_activity_asset_detail_0".equals(tag)) {
            return new ItemAssetDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_asset_detail_activity_asset_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINEITEMASSETDETAIL: {
          if("layout/item_line_item_asset_detail_0".equals(tag)) {
            return new ItemLineItemAssetDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_line_item_asset_detail is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that this mapper does not handle the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays are turned away before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // For the four known layouts this only verifies that the first view has a tag; every path of
    // this overload returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets, so callers treat 0 as no match.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_asset_attachment_activity_asset_detail_0" returns
    // LayoutIds.ITEM_ASSET_ATTACHMENT; a tag outside the four keys gets null from the map and
    // becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeping the map in a nested class delays filling it until getLayoutId first touches sKeys,
   * under Java class initialization rules. Its keys must stay in step with the tag strings checked
   * in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_asset_detail_0", LayoutIds.ACTIVITY_ASSET_DETAIL);
      sKeys.put("layout/item_asset_attachment_activity_asset_detail_0", LayoutIds.ITEM_ASSET_ATTACHMENT);
      sKeys.put("layout/item_asset_detail_activity_asset_detail_0", LayoutIds.ITEM_ASSET_DETAIL);
      sKeys.put("layout/item_line_item_asset_detail_0", LayoutIds.ITEM_LINE_ITEM_ASSET_DETAIL);
    }
  }
}
