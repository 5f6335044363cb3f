/*
 * Resolves data-binding classes for the notes module's five layouts. A layout resource id is first
 * turned into a local constant from 1 to 5 through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag,
 * which must equal "layout/<name>_0", then picks the concrete binding class. LayoutTagHolder holds
 * the reverse map from tag to layout id, and collectDependencies lists the mappers of the modules
 * this one draws on.
 */
package zuper.features.notes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zuper.features.notes.binding.ActivityNewNoteBindingImpl;
import zuper.features.notes.binding.ActivityVideoPlayerBindingImpl;
import zuper.features.notes.binding.FragmentAddImageDialogBindingImpl;
import zuper.features.notes.binding.ItemAddImageActivityNewNoteBindingImpl;
import zuper.features.notes.binding.MediaItemBinding;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  private static final int LAYOUT_ACTIVITYNEWNOTE = 1;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 2;

  private static final int LAYOUT_FRAGMENTADDIMAGEDIALOG = 3;

  private static final int LAYOUT_ITEMADDIMAGEACTIVITYNEWNOTE = 4;

  private static final int LAYOUT_ITEMIMAGEACTIVITYNEWNOTE = 5;

  /**
   * Capacity 5 matches the five entries below. A key that is absent reads back as 0, and the local
   * constants start at 1, so 0 can only mean a layout outside this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.activity_new_note, LAYOUT_ACTIVITYNEWNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.fragment_add_image_dialog, LAYOUT_FRAGMENTADDIMAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.item_add_image_activity_new_note, LAYOUT_ITEMADDIMAGEACTIVITYNEWNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.item_image_activity_new_note, LAYOUT_ITEMIMAGEACTIVITYNEWNOTE);
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any layout id not registered above gives 0 and falls through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout inflated without its binding tag cannot be matched to a variant, so
        // it fails here rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNEWNOTE: {
          // Only the "_0" tag is accepted, so each layout has exactly one binding class here; any
          // other tag throws IllegalArgumentException naming the tag received.
          if ("layout/activity_new_note_0".equals(tag)) {
            return new ActivityNewNoteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDIMAGEDIALOG: {
          if ("layout/fragment_add_image_dialog_0".equals(tag)) {
            return new FragmentAddImageDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_image_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDIMAGEACTIVITYNEWNOTE: {
          if ("layout/item_add_image_activity_new_note_0".equals(tag)) {
            return new ItemAddImageActivityNewNoteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_image_activity_new_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEACTIVITYNEWNOTE: {
          if ("layout/item_image_activity_new_note_0".equals(tag)) {
            // This layout is bound by MediaItemBinding rather than by a class named after the
            // layout.
            return new MediaItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_image_activity_new_note is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // None of the five layouts is handled here. After checking that the first view carries a tag,
    // every path returns null, or throws when that tag is null.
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
    // Returns 0, the value for an unknown layout, both for a null tag and for a tag missing from
    // layoutTags. For example, "layout/activity_new_note_0" yields
    // LayoutResourceIds.activity_new_note, while "layout/activity_new_note_1" yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagHolder.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 9 equals the nine mappers added below, and the list keeps them in the order
    // they are added.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.scanlibrary.DataBinderMapperImpl());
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
   * This nested holder builds layoutTags when getLayoutId first touches it, not when
   * DataBinderMapperImpl itself loads. Java's class-initialisation rules make that build happen
   * exactly once.
   */
  private static class LayoutTagHolder {
    static final HashMap<String, Integer> layoutTags;

    static {
      layoutTags = new HashMap<String, Integer>(5);
      layoutTags.put("layout/activity_new_note_0", LayoutResourceIds.activity_new_note);
      layoutTags.put("layout/activity_video_player_0", LayoutResourceIds.activity_video_player);
      layoutTags.put("layout/fragment_add_image_dialog_0", LayoutResourceIds.fragment_add_image_dialog);
      layoutTags.put("layout/item_add_image_activity_new_note_0", LayoutResourceIds.item_add_image_activity_new_note);
      layoutTags.put("layout/item_image_activity_new_note_0", LayoutResourceIds.item_image_activity_new_note);
    }
  }
}
