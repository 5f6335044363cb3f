/*
 * Resolves the generated binding class for each of this module's 27 data-bound layouts. Two static
 * tables share the work. layoutIndexById turns a layout resource id into a case number from 1 to
 * 27. LayoutTagLookup turns a root-view tag string back into a layout id. getDataBinder uses the
 * first table, then checks the view's tag against the expected string before building the matching
 * binding, while getLayoutId uses the second. Layouts this mapper does not know produce null or 0,
 * and collectDependencies lists the mappers of other modules that can be asked instead.
 */
package zuper.features.job_detail;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zuper.features.job_detail.binding.ContractBindingImpl;
import zuper.features.job_detail.binding.JobDetailActionsBindingImpl;
import zuper.features.job_detail.binding.JobDetailBindingImpl;
import zuper.features.job_detail.binding.JobDetailFragmentBindingImpl;
import zuper.features.job_detail.binding.JobDetailBarrierBindingImpl;
import zuper.features.job_detail.binding.JobDetailButtonsBindingImpl;
import zuper.features.job_detail.binding.JobProductItemBindingImpl;
import zuper.features.job_detail.binding.JobDetailCardsBindingImpl;
import zuper.features.job_detail.binding.JobDetailChatBindingImpl;
import zuper.features.job_detail.binding.JobDetailEditBindingImpl;
import zuper.features.job_detail.binding.JobDetailFormBindingImpl;
import zuper.features.job_detail.binding.JobDetailHeaderBindingImpl;
import zuper.features.job_detail.binding.JobDetailStatusBindingImpl;
import zuper.features.job_detail.binding.JobDetailInfoBindingImpl;
import zuper.features.job_detail.binding.JobDetailInputBindingImpl;
import zuper.features.job_detail.binding.JobDetailItemBindingImpl;
import zuper.features.job_detail.binding.RoutePunchOutDialogBindingImpl;
import zuper.features.job_detail.binding.ChecklistImageBindingImpl;
import zuper.features.job_detail.binding.JobDetailListBindingImpl;
import zuper.features.job_detail.binding.JobDetailRecyclerBindingImpl;
import zuper.features.job_detail.binding.ChecklistAnswerBindingImpl;
import zuper.features.job_detail.binding.JobDetailProgressBindingImpl;
import zuper.features.job_detail.binding.JobDetailStatesBindingImpl;
import zuper.features.job_detail.binding.JobDetailItemsBindingImpl;
import zuper.features.job_detail.binding.JobAssetBindingImpl;
import zuper.features.job_detail.binding.JobDetailTabsBindingImpl;
import zuper.features.job_detail.binding.JobDetailTimelineBindingImpl;

/**
 * Every layout here must appear in three places kept in step: a put into layoutIndexById, a case
 * in the single-view getDataBinder, and a put into LayoutTagLookup. Missing any one leaves that
 * layout unresolved or its views rejected.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are dense case numbers. SparseIntArray.get returns 0
   * for an absent key, so 0 is reserved to mean the layout is not handled here, and numbering
   * starts at 1. The initial capacity of 27 matches the entries below.
   */
  private static final SparseIntArray layoutIndexById = new SparseIntArray(27);

  static {
    // The numbers only need to be unique and positive and to agree with the case labels in
    // getDataBinder. For example, fragment_job_chats maps to 10 here, and case 10 is the one that
    // builds JobDetailChatBindingImpl.
    layoutIndexById.put(JobDetailLayouts.activity_job_card, 1);
    layoutIndexById.put(JobDetailLayouts.activity_job_detail, 2);
    layoutIndexById.put(JobDetailLayouts.dialog_on_my_way_eta, 3);
    layoutIndexById.put(JobDetailLayouts.fragment_asset_detail, 4);
    layoutIndexById.put(JobDetailLayouts.fragment_assigned_to, 5);
    layoutIndexById.put(JobDetailLayouts.fragment_contract_detail, 6);
    layoutIndexById.put(JobDetailLayouts.fragment_edit_job_details, 7);
    layoutIndexById.put(JobDetailLayouts.fragment_edit_job_item, 8);
    layoutIndexById.put(JobDetailLayouts.fragment_job_activities, 9);
    layoutIndexById.put(JobDetailLayouts.fragment_job_chats, 10);
    layoutIndexById.put(JobDetailLayouts.fragment_job_check_list, 11);
    layoutIndexById.put(JobDetailLayouts.fragment_job_checklist_answer, 12);
    layoutIndexById.put(JobDetailLayouts.fragment_job_detail, 13);
    layoutIndexById.put(JobDetailLayouts.fragment_job_notes, 14);
    layoutIndexById.put(JobDetailLayouts.fragment_job_on_demand_assignment, 15);
    layoutIndexById.put(JobDetailLayouts.fragment_job_product, 16);
    layoutIndexById.put(JobDetailLayouts.fragment_job_route_punch_out_dialog, 17);
    layoutIndexById.put(JobDetailLayouts.fragment_job_status, 18);
    layoutIndexById.put(JobDetailLayouts.fragment_product_more_options, 19);
    layoutIndexById.put(JobDetailLayouts.fragment_reschedule, 20);
    layoutIndexById.put(JobDetailLayouts.item_activity_fragment_activity, 21);
    layoutIndexById.put(JobDetailLayouts.item_checklist_fragment_job_checklist, 22);
    layoutIndexById.put(JobDetailLayouts.item_checklist_image_fragment_job_checklist, 23);
    layoutIndexById.put(JobDetailLayouts.item_checklist_link_fragment_job_checklist, 24);
    layoutIndexById.put(JobDetailLayouts.item_job_status_fragment_job_status, 25);
    layoutIndexById.put(JobDetailLayouts.item_product_fragment_products, 26);
    layoutIndexById.put(JobDetailLayouts.item_update_job_status_fragment_job_status, 27);
  }

  /**
   * Returns a fresh list on each call, naming the mappers of the 13 modules this one depends on,
   * so a combined lookup can cover layouts declared outside this module.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 13 equals the number of adds that follow, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    // The androidx base-adapters mapper comes first, and the rest follow in the fixed order
    // written here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new co.miririo.view.chatview.DataBinderMapperImpl());
    result.add(new com.scanlibrary.DataBinderMapperImpl());
    result.add(new com.miririo.util.multipageformadapter.DataBinderMapperImpl());
    result.add(new com.miririo.util.view.DataBinderMapperImpl());
    result.add(new zuper.features.jobsUiShared.DataBinderMapperImpl());
    result.add(new zuper.features.shared.DataBinderMapperImpl());
    result.add(new zuper.libraries.core.DataBinderMapperImpl());
    result.add(new zuper.libraries.data.DataBinderMapperImpl());
    result.add(new zuper.libraries.data_room.DataBinderMapperImpl());
    result.add(new zuper.libraries.navigation.DataBinderMapperImpl());
    result.add(new zuper.libraries.uploadqueue.DataBinderMapperImpl());
    result.add(new zuper.libraries.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a single-root layout, or null when layoutId is not in layoutIndexById.
   * For a known layout, a root view with no tag fails with RuntimeException, and a tag that
   * differs from the expected string fails with IllegalArgumentException. As a result, a view
   * inflated from another layout is never wrapped in the wrong binding class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown id yields 0 from the SparseIntArray, which skips straight to the null return.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read for known layouts, so views from other modules' layouts are never
      // checked here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts exactly one tag, the string also keyed in LayoutTagLookup, and
        // otherwise throws. No case falls through to the next.
        case  1: {
          // The tag is a plain Object, so equals on the String literal is simply false for a tag
          // of any other type, and such a view reaches the throw below.
          if ("layout/activity_job_card_0".equals(tag)) {
            return new JobDetailBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag, which shows which layout the passed view
          // actually came from.
          throw new IllegalArgumentException("The tag for activity_job_card is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_job_detail_0".equals(tag)) {
            return new JobDetailTabsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_job_detail is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_on_my_way_eta_0".equals(tag)) {
            return new JobDetailInputBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_on_my_way_eta is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_asset_detail_0".equals(tag)) {
            return new JobAssetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asset_detail is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_assigned_to_0".equals(tag)) {
            return new JobDetailRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assigned_to is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_contract_detail_0".equals(tag)) {
            return new ContractBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contract_detail is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_edit_job_details_0".equals(tag)) {
            return new JobDetailEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_job_details is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_edit_job_item_0".equals(tag)) {
            return new JobDetailButtonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_job_item is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_job_activities_0".equals(tag)) {
            return new JobDetailItemsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_activities is invalid. Received: " + tag);
        }
        // Example: a view carrying the tag "layout/fragment_job_chats_0" gets a
        // JobDetailChatBindingImpl, while any other tag on a view passed with this layout id lands
        // in the throw below.
        case  10: {
          if ("layout/fragment_job_chats_0".equals(tag)) {
            return new JobDetailChatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_chats is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_job_check_list_0".equals(tag)) {
            return new JobDetailProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_check_list is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_job_checklist_answer_0".equals(tag)) {
            return new ChecklistAnswerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_checklist_answer is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_job_detail_0".equals(tag)) {
            return new JobDetailFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_detail is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_job_notes_0".equals(tag)) {
            return new JobDetailStatesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_notes is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_job_on_demand_assignment_0".equals(tag)) {
            return new JobDetailInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_on_demand_assignment is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_job_product_0".equals(tag)) {
            return new JobDetailActionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_product is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_job_route_punch_out_dialog_0".equals(tag)) {
            return new RoutePunchOutDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_route_punch_out_dialog is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_job_status_0".equals(tag)) {
            return new JobDetailListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_status is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_product_more_options_0".equals(tag)) {
            return new JobDetailCardsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_more_options is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_reschedule_0".equals(tag)) {
            return new JobDetailFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reschedule is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_activity_fragment_activity_0".equals(tag)) {
            return new JobDetailHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_fragment_activity is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_checklist_fragment_job_checklist_0".equals(tag)) {
            return new JobDetailStatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_checklist_fragment_job_checklist is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_checklist_image_fragment_job_checklist_0".equals(tag)) {
            return new ChecklistImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_checklist_image_fragment_job_checklist is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_checklist_link_fragment_job_checklist_0".equals(tag)) {
            return new JobDetailBarrierBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_checklist_link_fragment_job_checklist is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_job_status_fragment_job_status_0".equals(tag)) {
            return new JobDetailTimelineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_job_status_fragment_job_status is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/item_product_fragment_products_0".equals(tag)) {
            return new JobProductItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_fragment_products is invalid. Received: " + tag);
        }
        // Case 27 is the highest index in layoutIndexById. A new layout would take 28 here, in
        // that table and in LayoutTagLookup.
        case  27: {
          if ("layout/item_update_job_status_fragment_job_status_0".equals(tag)) {
            return new JobDetailItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_update_job_status_fragment_job_status is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids not in layoutIndexById. The null result tells the caller this mapper
    // does not handle the layout.
    return null;
  }

  /**
   * Multi-root variant. For a known layout it only insists that the first view carries a tag,
   * throwing RuntimeException if not, and then returns null on every path. No binding is built
   * here for any of the 27 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array skips the checks entirely and returns null without error.
    if(views != null && views.length > 0) {
      int localizedLayoutId = layoutIndexById.get(layoutId);
      if(localizedLayoutId > 0) {
        // Only views[0] is inspected, and tags on the remaining views are not read.
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to a layout id. Both a null tag and an unrecognized one
   * give 0, the same value that marks an unhandled layout in layoutIndexById.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here also avoids triggering LayoutTagLookup's static initializer for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTagLookup runs its static block, which fills the table once.
    Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
    // Unboxing a null Integer would throw, hence the explicit check for unknown tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class, so the map is built lazily on the first getLayoutId call with a non-null tag
   * rather than when DataBinderMapperImpl loads. JVM class initialization runs the static block
   * only once.
   */
  private static class LayoutTagLookup {
    /**
     * Capacity 27 matches the puts. The map is only read after the static block finishes, and
     * nothing in this code changes it afterwards.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(27);
    static {
      // Each key is the exact tag string the matching case in getDataBinder compares against. Each
      // value is the same layout id used as a key in layoutIndexById, so getLayoutId and
      // getDataBinder agree on every layout.
      layoutIdsByTag.put("layout/activity_job_card_0", JobDetailLayouts.activity_job_card);
      layoutIdsByTag.put("layout/activity_job_detail_0", JobDetailLayouts.activity_job_detail);
      layoutIdsByTag.put("layout/dialog_on_my_way_eta_0", JobDetailLayouts.dialog_on_my_way_eta);
      layoutIdsByTag.put("layout/fragment_asset_detail_0", JobDetailLayouts.fragment_asset_detail);
      layoutIdsByTag.put("layout/fragment_assigned_to_0", JobDetailLayouts.fragment_assigned_to);
      layoutIdsByTag.put("layout/fragment_contract_detail_0", JobDetailLayouts.fragment_contract_detail);
      layoutIdsByTag.put("layout/fragment_edit_job_details_0", JobDetailLayouts.fragment_edit_job_details);
      layoutIdsByTag.put("layout/fragment_edit_job_item_0", JobDetailLayouts.fragment_edit_job_item);
      layoutIdsByTag.put("layout/fragment_job_activities_0", JobDetailLayouts.fragment_job_activities);
      layoutIdsByTag.put("layout/fragment_job_chats_0", JobDetailLayouts.fragment_job_chats);
      layoutIdsByTag.put("layout/fragment_job_check_list_0", JobDetailLayouts.fragment_job_check_list);
      layoutIdsByTag.put("layout/fragment_job_checklist_answer_0", JobDetailLayouts.fragment_job_checklist_answer);
      layoutIdsByTag.put("layout/fragment_job_detail_0", JobDetailLayouts.fragment_job_detail);
      layoutIdsByTag.put("layout/fragment_job_notes_0", JobDetailLayouts.fragment_job_notes);
      layoutIdsByTag.put("layout/fragment_job_on_demand_assignment_0", JobDetailLayouts.fragment_job_on_demand_assignment);
      layoutIdsByTag.put("layout/fragment_job_product_0", JobDetailLayouts.fragment_job_product);
      layoutIdsByTag.put("layout/fragment_job_route_punch_out_dialog_0", JobDetailLayouts.fragment_job_route_punch_out_dialog);
      layoutIdsByTag.put("layout/fragment_job_status_0", JobDetailLayouts.fragment_job_status);
      layoutIdsByTag.put("layout/fragment_product_more_options_0", JobDetailLayouts.fragment_product_more_options);
      layoutIdsByTag.put("layout/fragment_reschedule_0", JobDetailLayouts.fragment_reschedule);
      layoutIdsByTag.put("layout/item_activity_fragment_activity_0", JobDetailLayouts.item_activity_fragment_activity);
      layoutIdsByTag.put("layout/item_checklist_fragment_job_checklist_0", JobDetailLayouts.item_checklist_fragment_job_checklist);
      layoutIdsByTag.put("layout/item_checklist_image_fragment_job_checklist_0", JobDetailLayouts.item_checklist_image_fragment_job_checklist);
      layoutIdsByTag.put("layout/item_checklist_link_fragment_job_checklist_0", JobDetailLayouts.item_checklist_link_fragment_job_checklist);
      layoutIdsByTag.put("layout/item_job_status_fragment_job_status_0", JobDetailLayouts.item_job_status_fragment_job_status);
      layoutIdsByTag.put("layout/item_product_fragment_products_0", JobDetailLayouts.item_product_fragment_products);
      // This is the 27th entry. A layout added elsewhere but missing here makes getLayoutId return
      // 0 for its tag.
      layoutIdsByTag.put("layout/item_update_job_status_fragment_job_status_0", JobDetailLayouts.item_update_job_status_fragment_job_status);
    }
  }
}
