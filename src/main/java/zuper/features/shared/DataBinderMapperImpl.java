/*
 * Tells the data binding runtime which binding class to create for each of the 35 layouts listed
 * here. A layout resource id becomes a case number through layoutIdMap, the root view's tag is
 * checked against the expected "layout/<name>_0" string, and the matching binding is constructed.
 * getLayoutId runs the other way, from tag to layout id, through InnerLayoutIdLookup.
 * collectDependencies lists the mappers of other modules and libraries for the runtime to consult
 * as well. layoutIdMap, the switch and InnerLayoutIdLookup must change together whenever a layout
 * is added or removed.
 */
package zuper.features.shared;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zuper.features.shared.databinding.ButtonLinearBinding;
import zuper.features.shared.databinding.CameraBinding;
import zuper.features.shared.databinding.CardContentBinding;
import zuper.features.shared.databinding.CardWithImageBinding;
import zuper.features.shared.databinding.CardWithTextBinding;
import zuper.features.shared.databinding.ContentRecordBindingImpl;
import zuper.features.shared.databinding.DetailCardBinding;
import zuper.features.shared.databinding.DialogButtonsBindingImpl;
import zuper.features.shared.databinding.ActivityHtmlEditorBinding;
import zuper.features.shared.databinding.EmptyStateBindingImpl;
import zuper.features.shared.databinding.ImageEditorBindingImpl;
import zuper.features.shared.databinding.ImageInfoBinding;
import zuper.features.shared.databinding.ImageTextItemBinding;
import zuper.features.shared.databinding.ImageViewerBinding;
import zuper.features.shared.databinding.ItemRowBinding;
import zuper.features.shared.databinding.JobCardBinding;
import zuper.features.shared.databinding.ListFooterBinding;
import zuper.features.shared.databinding.ListItemBindingImpl;
import zuper.features.shared.databinding.LookupBinding;
import zuper.features.shared.databinding.LookupFooterBinding;
import zuper.features.shared.databinding.MediaCardBinding;
import zuper.features.shared.databinding.NoteActionsBindingImpl;
import zuper.features.shared.databinding.NoteActionsGridBindingImpl;
import zuper.features.shared.databinding.NoteDetailBinding;
import zuper.features.shared.databinding.NoteFooterBindingImpl;
import zuper.features.shared.databinding.PhotoViewerBinding;
import zuper.features.shared.databinding.SharedImageViewerBinding;
import zuper.features.shared.databinding.PlayerCardBindingImpl;
import zuper.features.shared.databinding.PlayerControlsBinding;
import zuper.features.shared.databinding.NoteHeaderBindingImpl;
import zuper.features.shared.databinding.RecorderPanelBindingImpl;
import zuper.features.shared.databinding.SearchHeaderFooterBinding;
import zuper.features.shared.databinding.TimerBindingImpl;
import zuper.features.shared.databinding.ToolbarCoordinatorBinding;
import zuper.features.shared.databinding.ToolbarOverlayBinding;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Maps a layout resource id to a case number from 1 to 35. SparseIntArray.get returns 0 for an
   * absent key, and the > 0 checks in both getDataBinder methods treat that as not handled here.
   * The capacity of 35 matches the entries below.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(35);

  static {
    // Case numbers follow the alphabetical order of the layout names. Adding a layout needs a new
    // number here, a matching case in the single-view getDataBinder and a tag entry in
    // InnerLayoutIdLookup.
    layoutIdMap.put(LayoutIds.activity_html_editor, 1);
    layoutIdMap.put(LayoutIds.activity_image_editor, 2);
    layoutIdMap.put(LayoutIds.activity_image_viewer, 3);
    layoutIdMap.put(LayoutIds.activity_large_image_viewer, 4);
    layoutIdMap.put(LayoutIds.activity_map_location_picker, 5);
    layoutIdMap.put(LayoutIds.activity_shared_image_viewer, 6);
    layoutIdMap.put(LayoutIds.activity_video_record, 7);
    // Numbers 8 to 10 are fragment layouts, 11 to 27 item layouts and 28 to 35 layout_ layouts, in
    // the same order as the switch cases.
    layoutIdMap.put(LayoutIds.fragment_note_options, 8);
    layoutIdMap.put(LayoutIds.fragment_note_retry_options, 9);
    layoutIdMap.put(LayoutIds.fragment_voice_note, 10);
    layoutIdMap.put(LayoutIds.item_audio_note, 11);
    layoutIdMap.put(LayoutIds.item_custom_field, 12);
    layoutIdMap.put(LayoutIds.item_custom_field_groupie, 13);
    layoutIdMap.put(LayoutIds.item_custom_field_image, 14);
    layoutIdMap.put(LayoutIds.item_custom_field_image_groupie, 15);
    layoutIdMap.put(LayoutIds.item_custom_field_link_type, 16);
    layoutIdMap.put(LayoutIds.item_custom_field_link_type_groupie, 17);
    layoutIdMap.put(LayoutIds.item_custom_field_look_up_type, 18);
    layoutIdMap.put(LayoutIds.item_custom_field_look_up_type_groupie, 19);
    layoutIdMap.put(LayoutIds.item_document_note, 20);
    layoutIdMap.put(LayoutIds.item_image_note, 21);
    layoutIdMap.put(LayoutIds.item_job_card, 22);
    layoutIdMap.put(LayoutIds.item_lookup_footer, 23);
    layoutIdMap.put(LayoutIds.item_multiple_image_note, 24);
    layoutIdMap.put(LayoutIds.item_text_note, 25);
    layoutIdMap.put(LayoutIds.item_video_note, 26);
    layoutIdMap.put(LayoutIds.item_view_more_button, 27);
    layoutIdMap.put(LayoutIds.layout_created_by, 28);
    layoutIdMap.put(LayoutIds.layout_customer_look_up_form_item, 29);
    layoutIdMap.put(LayoutIds.layout_description, 30);
    layoutIdMap.put(LayoutIds.layout_estimate_look_up_form_item, 31);
    layoutIdMap.put(LayoutIds.layout_invoice_look_up_form_item, 32);
    layoutIdMap.put(LayoutIds.layout_job_look_up_form_item, 33);
    layoutIdMap.put(LayoutIds.layout_note_header, 34);
    layoutIdMap.put(LayoutIds.layout_web_view, 35);
  }

  /**
   * Returns the mappers of libraries and sibling modules so the runtime can resolve layouts that
   * are missing from layoutIdMap. The list is rebuilt with new mapper objects on every call, and
   * its capacity of 8 equals the number added.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.xinlan.imageeditlibrary.DataBinderMapperImpl());
    result.add(new com.miririo.util.multipageformadapter.DataBinderMapperImpl());
    result.add(new com.miririo.util.view.DataBinderMapperImpl());
    result.add(new zuper.libraries.core.DataBinderMapperImpl());
    result.add(new zuper.libraries.data.DataBinderMapperImpl());
    result.add(new zuper.libraries.data_room.DataBinderMapperImpl());
    result.add(new zuper.libraries.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view. Example: for LayoutIds.activity_html_editor, layoutIdMap gives 1,
   * the view's tag must equal "layout/activity_html_editor_0", and an ActivityHtmlEditorBinding is
   * returned. An id missing from the map gives 0, and the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    // The incoming layoutId is a resource id, while the switch works on the small local number
    // taken from layoutIdMap.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // A mapped layout must arrive with its tag; a null tag throws a RuntimeException instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The binding class names do not follow the layout names, for example activity_html_editor
      // gives ActivityHtmlEditorBinding. Look up the pairing by case number, not by name.
      switch(localizedLayoutId) {
        // Every number layoutIdMap can return, 1 to 35, has a case, and each case either returns a
        // binding or throws. Control reaches the final return null only for unmapped ids.
        case  1: {
          // The constant is the receiver of equals, so a tag that is not a String, or a different
          // String, fails the check instead of throwing.
          if ("layout/activity_html_editor_0".equals(tag)) {
            return new ActivityHtmlEditorBinding(component, view);
          }
          // The message names the expected layout and the tag actually found. For example, a view
          // tagged "layout/activity_image_viewer_0" passed with this id reports "Received:
          // layout/activity_image_viewer_0".
          throw new IllegalArgumentException("The tag for activity_html_editor is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_image_editor_0".equals(tag)) {
            return new ImageEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_editor is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_image_viewer_0".equals(tag)) {
            return new PhotoViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
        }
        // activity_image_viewer (3) and activity_large_image_viewer (4) are separate layouts with
        // separate tags, yielding PhotoViewerBinding and ImageViewerBinding respectively.
        case  4: {
          if ("layout/activity_large_image_viewer_0".equals(tag)) {
            return new ImageViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_large_image_viewer is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_map_location_picker_0".equals(tag)) {
            return new ToolbarCoordinatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_location_picker is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_shared_image_viewer_0".equals(tag)) {
            return new SharedImageViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shared_image_viewer is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_video_record_0".equals(tag)) {
            return new CameraBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_record is invalid. Received: " + tag);
        }
        // Cases 8 to 10 cover the fragment layouts with the same pattern: an exact tag match
        // returns the binding, anything else throws IllegalArgumentException.
        case  8: {
          if ("layout/fragment_note_options_0".equals(tag)) {
            return new ContentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_note_options is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_note_retry_options_0".equals(tag)) {
            return new ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_note_retry_options is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_voice_note_0".equals(tag)) {
            return new RecorderPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_note is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_audio_note_0".equals(tag)) {
            return new NoteActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_note is invalid. Received: " + tag);
        }
        // Cases 12 to 19 come in pairs. Each item_custom_field variant and its _groupie form are
        // separate layouts with separate tags and separate binding classes, for example
        // TimerBindingImpl for 12 and CardContentBinding for 13.
        case  12: {
          if ("layout/item_custom_field_0".equals(tag)) {
            return new TimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_field is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_custom_field_groupie_0".equals(tag)) {
            return new CardContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_field_groupie is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_custom_field_image_0".equals(tag)) {
            return new ImageTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_field_image is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_custom_field_image_groupie_0".equals(tag)) {
            return new CardWithImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_field_image_groupie is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_custom_field_link_type_0".equals(tag)) {
            return new ToolbarOverlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_field_link_type is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_custom_field_link_type_groupie_0".equals(tag)) {
            return new CardWithTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_field_link_type_groupie is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_custom_field_look_up_type_0".equals(tag)) {
            return new ItemRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_field_look_up_type is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_custom_field_look_up_type_groupie_0".equals(tag)) {
            return new MediaCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_field_look_up_type_groupie is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_document_note_0".equals(tag)) {
            return new DetailCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_note is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_image_note_0".equals(tag)) {
            return new PlayerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_note is invalid. Received: " + tag);
        }
        // Case 22 matches the getLayoutId example: the tag "layout/item_job_card_0" maps back to
        // LayoutIds.item_job_card, whose number here is 22.
        case  22: {
          if ("layout/item_job_card_0".equals(tag)) {
            return new JobCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_job_card is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_lookup_footer_0".equals(tag)) {
            return new DialogButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lookup_footer is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_multiple_image_note_0".equals(tag)) {
            return new NoteActionsGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multiple_image_note is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_text_note_0".equals(tag)) {
            return new NoteFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_note is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/item_video_note_0".equals(tag)) {
            return new NoteDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_note is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/item_view_more_button_0".equals(tag)) {
            return new ButtonLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_more_button is invalid. Received: " + tag);
        }
        // Cases 28 to 35 are the layout_ layouts. Since 35 is the last number, a new layout would
        // take 36 both in layoutIdMap and here.
        case  28: {
          if ("layout/layout_created_by_0".equals(tag)) {
            return new ImageInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_created_by is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/layout_customer_look_up_form_item_0".equals(tag)) {
            return new LookupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_customer_look_up_form_item is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/layout_description_0".equals(tag)) {
            return new PlayerControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_description is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/layout_estimate_look_up_form_item_0".equals(tag)) {
            return new LookupFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_estimate_look_up_form_item is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/layout_invoice_look_up_form_item_0".equals(tag)) {
            return new SearchHeaderFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_invoice_look_up_form_item is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/layout_job_look_up_form_item_0".equals(tag)) {
            return new ListFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_job_look_up_form_item is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/layout_note_header_0".equals(tag)) {
            return new NoteHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_note_header is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/layout_web_view_0".equals(tag)) {
            return new EmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_web_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in layoutIdMap.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null at once. For a mapped id it requires
   * views[0] to carry a tag, and every path then ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other roots are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from tag to layout resource id. A null tag returns 0 before the map is touched,
   * and an unknown tag also gives 0. For example, "layout/item_job_card_0" returns
   * LayoutIds.item_job_card.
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
   * Nested class, so the HashMap is filled only when the JVM initializes it on the first
   * getLayoutId call. An initial capacity of 35 becomes a 64-slot table with a resize threshold of
   * 48 at the default 0.75 load factor, so all 35 keys fit without rehashing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Keys must equal, character for character, the tags tested in getDataBinder. A mismatch
      // makes getLayoutId return 0 for a layout that getDataBinder accepts.
      sKeys.put("layout/activity_html_editor_0", LayoutIds.activity_html_editor);
      sKeys.put("layout/activity_image_editor_0", LayoutIds.activity_image_editor);
      sKeys.put("layout/activity_image_viewer_0", LayoutIds.activity_image_viewer);
      sKeys.put("layout/activity_large_image_viewer_0", LayoutIds.activity_large_image_viewer);
      sKeys.put("layout/activity_map_location_picker_0", LayoutIds.activity_map_location_picker);
      sKeys.put("layout/activity_shared_image_viewer_0", LayoutIds.activity_shared_image_viewer);
      sKeys.put("layout/activity_video_record_0", LayoutIds.activity_video_record);
      sKeys.put("layout/fragment_note_options_0", LayoutIds.fragment_note_options);
      sKeys.put("layout/fragment_note_retry_options_0", LayoutIds.fragment_note_retry_options);
      sKeys.put("layout/fragment_voice_note_0", LayoutIds.fragment_voice_note);
      sKeys.put("layout/item_audio_note_0", LayoutIds.item_audio_note);
      sKeys.put("layout/item_custom_field_0", LayoutIds.item_custom_field);
      sKeys.put("layout/item_custom_field_groupie_0", LayoutIds.item_custom_field_groupie);
      sKeys.put("layout/item_custom_field_image_0", LayoutIds.item_custom_field_image);
      sKeys.put("layout/item_custom_field_image_groupie_0", LayoutIds.item_custom_field_image_groupie);
      sKeys.put("layout/item_custom_field_link_type_0", LayoutIds.item_custom_field_link_type);
      sKeys.put("layout/item_custom_field_link_type_groupie_0", LayoutIds.item_custom_field_link_type_groupie);
      sKeys.put("layout/item_custom_field_look_up_type_0", LayoutIds.item_custom_field_look_up_type);
      sKeys.put("layout/item_custom_field_look_up_type_groupie_0", LayoutIds.item_custom_field_look_up_type_groupie);
      sKeys.put("layout/item_document_note_0", LayoutIds.item_document_note);
      sKeys.put("layout/item_image_note_0", LayoutIds.item_image_note);
      sKeys.put("layout/item_job_card_0", LayoutIds.item_job_card);
      sKeys.put("layout/item_lookup_footer_0", LayoutIds.item_lookup_footer);
      sKeys.put("layout/item_multiple_image_note_0", LayoutIds.item_multiple_image_note);
      sKeys.put("layout/item_text_note_0", LayoutIds.item_text_note);
      sKeys.put("layout/item_video_note_0", LayoutIds.item_video_note);
      sKeys.put("layout/item_view_more_button_0", LayoutIds.item_view_more_button);
      sKeys.put("layout/layout_created_by_0", LayoutIds.layout_created_by);
      sKeys.put("layout/layout_customer_look_up_form_item_0", LayoutIds.layout_customer_look_up_form_item);
      sKeys.put("layout/layout_description_0", LayoutIds.layout_description);
      sKeys.put("layout/layout_estimate_look_up_form_item_0", LayoutIds.layout_estimate_look_up_form_item);
      sKeys.put("layout/layout_invoice_look_up_form_item_0", LayoutIds.layout_invoice_look_up_form_item);
      sKeys.put("layout/layout_job_look_up_form_item_0", LayoutIds.layout_job_look_up_form_item);
      sKeys.put("layout/layout_note_header_0", LayoutIds.layout_note_header);
      sKeys.put("layout/layout_web_view_0", LayoutIds.layout_web_view);
    }
  }
}
