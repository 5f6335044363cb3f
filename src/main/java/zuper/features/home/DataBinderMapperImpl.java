package zuper.features.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zuper.features.home.binding.ArticleBinding;
import zuper.features.home.binding.ButtonBinding;
import zuper.features.home.binding.CardBinding;
import zuper.features.home.binding.HomeBindingImpl;
import zuper.features.home.binding.HomeContentBindingImpl;
import zuper.features.home.binding.HomeListBindingImpl;
import zuper.features.home.binding.HomeScreenBinding;
import zuper.features.home.binding.LottieBinding;
import zuper.features.home.binding.ProgressBinding;
import zuper.features.home.binding.RecyclerBinding;
import zuper.features.home.binding.SpacerBinding;

/**
 * Maps this module's layout ids and view tags to their binding classes. Layouts from other modules
 * are resolved by the mappers returned from a().
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBROADCASTDETAIL = 1;

  private static final int LAYOUT_ACTIVITYBROADCASTHISTORY = 2;

  private static final int LAYOUT_ACTIVITYBROADCASTS = 3;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 4;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 5;

  private static final int LAYOUT_BOTTOMSHEETINAPPUPDATEDIALOG = 6;

  private static final int LAYOUT_FRAGMENTBROADCASTALERT = 7;

  private static final int LAYOUT_ITEMBROADCAST = 8;

  private static final int LAYOUT_ITEMIMPORTANTBROADCAST = 9;

  private static final int LAYOUT_ITEMINAPPUPDATEPROGRESSBAR = 10;

  private static final int LAYOUT_ITEMJOBEMPTYSTATEACTIVITYDASHBOARD = 11;

  /**
   * Converts resource layout ids into the local constants 1 to 11 used by the switch below.
   * SparseIntArray.get returns 0 for a missing key, so the local constants must start at 1 and 0
   * means "not ours".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(HomeLayoutIds.ACTIVITY_BROADCAST_DETAIL, LAYOUT_ACTIVITYBROADCASTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(HomeLayoutIds.ACTIVITY_BROADCAST_HISTORY, LAYOUT_ACTIVITYBROADCASTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(HomeLayoutIds.ACTIVITY_BROADCASTS, LAYOUT_ACTIVITYBROADCASTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(HomeLayoutIds.ACTIVITY_DASHBOARD, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(HomeLayoutIds.ACTIVITY_NOTIFICATION, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(HomeLayoutIds.BOTTOM_SHEET_IN_APP_UPDATE_DIALOG, LAYOUT_BOTTOMSHEETINAPPUPDATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(HomeLayoutIds.FRAGMENT_BROADCAST_ALERT, LAYOUT_FRAGMENTBROADCASTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(HomeLayoutIds.ITEM_BROADCAST, LAYOUT_ITEMBROADCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(HomeLayoutIds.ITEM_IMPORTANT_BROADCAST, LAYOUT_ITEMIMPORTANTBROADCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(HomeLayoutIds.ITEM_IN_APP_UPDATE_PROGRESS_BAR, LAYOUT_ITEMINAPPUPDATEPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(HomeLayoutIds.ITEM_JOB_EMPTY_STATE_ACTIVITY_DASHBOARD, LAYOUT_ITEMJOBEMPTYSTATEACTIVITYDASHBOARD);
  }

  /**
   * Mappers for the modules this one depends on, consulted for layouts it does not own. The
   * capacity of 9 matches the nine entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layout id maps to 0, skips the whole block and ends in return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a layout this mapper owns, a root view without a tag is an error, not a reason to
      // return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout; any other tag on a known
      // layout throws instead of falling back.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBROADCASTDETAIL: {
          if("layout/activity_broadcast_detail_0".equals(tag)) {
            return new HomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_broadcast_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBROADCASTHISTORY: {
          if("layout/activity_broadcast_history_0".equals(tag)) {
            return new HomeListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_broadcast_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBROADCASTS: {
          if("layout/activity_broadcasts_0".equals(tag)) {
            return new HomeContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_broadcasts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if("layout/activity_dashboard_0".equals(tag)) {
            return new HomeScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if("layout/activity_notification_0".equals(tag)) {
            return new RecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETINAPPUPDATEDIALOG: {
          if("layout/bottom_sheet_in_app_update_dialog_0".equals(tag)) {
            return new ButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_in_app_update_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROADCASTALERT: {
          if("layout/fragment_broadcast_alert_0".equals(tag)) {
            return new LottieBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_broadcast_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBROADCAST: {
          if("layout/item_broadcast_0".equals(tag)) {
            return new CardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_broadcast is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMPORTANTBROADCAST: {
          if("layout/item_important_broadcast_0".equals(tag)) {
            return new ArticleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_important_broadcast is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINAPPUPDATEPROGRESSBAR: {
          if("layout/item_in_app_update_progress_bar_0".equals(tag)) {
            return new ProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_in_app_update_progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJOBEMPTYSTATEACTIVITYDASHBOARD: {
          if("layout/item_job_empty_state_activity_dashboard_0".equals(tag)) {
            return new SpacerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_job_empty_state_activity_dashboard is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Multi-root variant. Returns null for a null or empty array; for a known layout it throws if
   * the first view has no tag, otherwise it also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a layout tag to its resource id; a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Kept in a nested holder so the tag map is filled only on the first call to d().
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    private InnerLayoutIdLookup() {}

    static {
      sKeys.put("layout/activity_broadcast_detail_0", zuper.features.home.HomeLayoutIds.ACTIVITY_BROADCAST_DETAIL);
      sKeys.put("layout/activity_broadcast_history_0", zuper.features.home.HomeLayoutIds.ACTIVITY_BROADCAST_HISTORY);
      sKeys.put("layout/activity_broadcasts_0", zuper.features.home.HomeLayoutIds.ACTIVITY_BROADCASTS);
      sKeys.put("layout/activity_dashboard_0", zuper.features.home.HomeLayoutIds.ACTIVITY_DASHBOARD);
      sKeys.put("layout/activity_notification_0", zuper.features.home.HomeLayoutIds.ACTIVITY_NOTIFICATION);
      sKeys.put("layout/bottom_sheet_in_app_update_dialog_0", zuper.features.home.HomeLayoutIds.BOTTOM_SHEET_IN_APP_UPDATE_DIALOG);
      sKeys.put("layout/fragment_broadcast_alert_0", zuper.features.home.HomeLayoutIds.FRAGMENT_BROADCAST_ALERT);
      sKeys.put("layout/item_broadcast_0", zuper.features.home.HomeLayoutIds.ITEM_BROADCAST);
      sKeys.put("layout/item_important_broadcast_0", zuper.features.home.HomeLayoutIds.ITEM_IMPORTANT_BROADCAST);
      sKeys.put("layout/item_in_app_update_progress_bar_0", zuper.features.home.HomeLayoutIds.ITEM_IN_APP_UPDATE_PROGRESS_BAR);
      sKeys.put("layout/item_job_empty_state_activity_dashboard_0", zuper.features.home.HomeLayoutIds.ITEM_JOB_EMPTY_STATE_ACTIVITY_DASHBOARD);
    }
  }
}
