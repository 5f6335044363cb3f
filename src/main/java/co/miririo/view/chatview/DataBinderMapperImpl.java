/*
 * Turns a chat-view layout id plus an inflated root view into the matching generated binding
 * object, and maps root-view tag strings back to layout ids. getDataBinder first translates the
 * layout id into a small case number through viewTypeCodes, then checks the view's tag against the
 * one tag string expected for that case before constructing the binding. getLayoutId does the
 * reverse lookup through LayoutTagMap. Both static tables and the switch must list the same twelve
 * layouts with matching tag strings, or that direction of lookup fails for the missing layout.
 */
package co.miririo.view.chatview;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.miririo.view.chatview.databinding.CustomAudioRecordToastBindingImpl;
import co.miririo.view.chatview.databinding.ItemReceivedAudioBindingImpl;
import co.miririo.view.chatview.databinding.ItemReceivedDocBindingImpl;
import co.miririo.view.chatview.databinding.ItemReceivedImageBindingImpl;
import co.miririo.view.chatview.databinding.ItemReceivedMessageBindingImpl;
import co.miririo.view.chatview.databinding.ItemReceivedVideoBindingImpl;
import co.miririo.view.chatview.databinding.ItemSentAudioBindingImpl;
import co.miririo.view.chatview.databinding.ItemSentDocBindingImpl;
import co.miririo.view.chatview.databinding.ItemSentImageBindingImpl;
import co.miririo.view.chatview.databinding.ItemSentMessageBindingImpl;
import co.miririo.view.chatview.databinding.ItemSentVideoBindingImpl;
import co.miririo.view.chatview.databinding.LayoutChatViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps each layout resource id to the switch case that builds its binding.
  private static final SparseIntArray viewTypeCodes = new SparseIntArray(12);

  static {
    // Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
    // reserved to mean "not one of these layouts"; the numbers here must match the case labels in
    // getDataBinder.
    viewTypeCodes.put(ChatViewLayouts.custom_audio_record_toast, 1);
    viewTypeCodes.put(ChatViewLayouts.item_received_audio, 2);
    viewTypeCodes.put(ChatViewLayouts.item_received_doc, 3);
    viewTypeCodes.put(ChatViewLayouts.item_received_image, 4);
    viewTypeCodes.put(ChatViewLayouts.item_received_message, 5);
    viewTypeCodes.put(ChatViewLayouts.item_received_video, 6);
    viewTypeCodes.put(ChatViewLayouts.item_sent_audio, 7);
    viewTypeCodes.put(ChatViewLayouts.item_sent_doc, 8);
    viewTypeCodes.put(ChatViewLayouts.item_sent_image, 9);
    viewTypeCodes.put(ChatViewLayouts.item_sent_message, 10);
    viewTypeCodes.put(ChatViewLayouts.item_sent_video, 11);
    viewTypeCodes.put(ChatViewLayouts.layout_chat_view, 12);
  }

  /**
   * Returns a new one-element list naming the data binding library's base-adapters mapper; this
   * class never calls that mapper itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * For example, passing ChatViewLayouts.item_sent_doc yields case 8, and a view tagged
   * "layout/item_sent_doc_0" gets a new ItemSentDocBindingImpl; the same view with any other tag
   * makes the call throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = viewTypeCodes.get(layoutId);
    // Layout ids not in the table read back as 0 and skip to the null return instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The null-tag check runs before the switch, so every known layout requires a tagged root
      // view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the IllegalArgumentException below rather than a ClassCastException.
          if("layout/custom_audio_record_toast_0".equals(tag)) {
            return new CustomAudioRecordToastBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag, which helps spot a view inflated from a
          // different layout than the id claims.
          throw new IllegalArgumentException("The tag for custom_audio_record_toast is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/item_received_audio_0".equals(tag)) {
            return new ItemReceivedAudioBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_received_audio is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/item_received_doc_0".equals(tag)) {
            return new ItemReceivedDocBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_received_doc is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/item_received_image_0".equals(tag)) {
            return new ItemReceivedImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_received_image is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/item_received_message_0".equals(tag)) {
            return new ItemReceivedMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_received_message is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/item_received_video_0".equals(tag)) {
            return new ItemReceivedVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_received_video is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/item_sent_audio_0".equals(tag)) {
            return new ItemSentAudioBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sent_audio is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/item_sent_doc_0".equals(tag)) {
            return new ItemSentDocBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sent_doc is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/item_sent_image_0".equals(tag)) {
            return new ItemSentImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sent_image is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/item_sent_message_0".equals(tag)) {
            return new ItemSentMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sent_message is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/item_sent_video_0".equals(tag)) {
            return new ItemSentVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sent_video is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/layout_chat_view_0".equals(tag)) {
            return new LayoutChatViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from viewTypeCodes; every known id either returns a
    // binding or throws above.
    return null;
  }

  /**
   * Handles the multi-root form: null or empty arrays return null, and for a known layout only the
   * first view's tag is checked; for every input this method either throws or returns null, never
   * a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if(viewTypeCodes.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same "no layout" value used when the tag is unknown.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutIdsByTag.get(tag);
    // The null check comes before unboxing, since auto-unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested holder: Java initializes it, and so fills the map, only when getLayoutId first reads
   * layoutIdsByTag, not when the outer class loads.
   */
  private static class LayoutTagMap {
    /**
     * An initial capacity of 12 gives a 16-slot table with a resize threshold of 12, so the twelve
     * puts below never trigger a resize.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(12);

    static {
      // Each key here must equal, character for character, the literal compared in the matching
      // case of getDataBinder; otherwise a tag resolves to an id that getDataBinder then rejects.
      layoutIdsByTag.put("layout/custom_audio_record_toast_0", ChatViewLayouts.custom_audio_record_toast);
      layoutIdsByTag.put("layout/item_received_audio_0", ChatViewLayouts.item_received_audio);
      layoutIdsByTag.put("layout/item_received_doc_0", ChatViewLayouts.item_received_doc);
      layoutIdsByTag.put("layout/item_received_image_0", ChatViewLayouts.item_received_image);
      layoutIdsByTag.put("layout/item_received_message_0", ChatViewLayouts.item_received_message);
      layoutIdsByTag.put("layout/item_received_video_0", ChatViewLayouts.item_received_video);
      layoutIdsByTag.put("layout/item_sent_audio_0", ChatViewLayouts.item_sent_audio);
      layoutIdsByTag.put("layout/item_sent_doc_0", ChatViewLayouts.item_sent_doc);
      layoutIdsByTag.put("layout/item_sent_image_0", ChatViewLayouts.item_sent_image);
      layoutIdsByTag.put("layout/item_sent_message_0", ChatViewLayouts.item_sent_message);
      layoutIdsByTag.put("layout/item_sent_video_0", ChatViewLayouts.item_sent_video);
      layoutIdsByTag.put("layout/layout_chat_view_0", ChatViewLayouts.layout_chat_view);
    }
  }
}
