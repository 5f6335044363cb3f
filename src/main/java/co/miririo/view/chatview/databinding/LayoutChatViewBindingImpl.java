/*
 * Builds the chat screen binding from an inflated view tree. A static table maps twenty view ids
 * to array slots, the library's mapBindings fills a 21-slot array from the tree, and the private
 * constructor casts each slot and hands it to LayoutChatViewBinding. Construction then tags the
 * root and calls invalidateAll, so one rebind is pending until executeBindings clears the dirty
 * flag. That flag is the only instance state here and is guarded by this object's lock.
 */
package co.miririo.view.chatview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.miririo.view.chatview.R;

public class LayoutChatViewBindingImpl extends LayoutChatViewBinding {

  /**
   * Null because layout_chat_view has no included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Shared by every instance, built once in the static block and only read afterwards.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    // Values are indexes into the bindings array. Index 0 is the root, so ids start at 1.
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the constructor's casts below. Giving text_no_internet slot 2 would
    // hand that TextView to a LinearLayout cast.
    sViewsWithIds.put(R.id.text_no_internet, 1);
    sViewsWithIds.put(R.id.layout_chat_states_top, 2);
    sViewsWithIds.put(R.id.progress_loading_more, 3);
    sViewsWithIds.put(R.id.text_loading_more_error, 4);
    sViewsWithIds.put(R.id.layout_chat_states_mid, 5);
    sViewsWithIds.put(R.id.layout_loading, 6);
    sViewsWithIds.put(R.id.layout_error, 7);
    sViewsWithIds.put(R.id.image_error, 8);
    sViewsWithIds.put(R.id.text_error_title, 9);
    sViewsWithIds.put(R.id.text_error, 10);
    sViewsWithIds.put(R.id.button_retry, 11);
    sViewsWithIds.put(R.id.recycler_messages, 12);
    sViewsWithIds.put(R.id.text_new_message_count, 13);
    sViewsWithIds.put(R.id.fab_scroll_down, 14);
    sViewsWithIds.put(R.id.layout_message, 15);
    sViewsWithIds.put(R.id.image_attachment, 16);
    sViewsWithIds.put(R.id.edit_message, 17);
    sViewsWithIds.put(R.id.waveform_seek_bar, 18);
    sViewsWithIds.put(R.id.image_mic, 19);
    sViewsWithIds.put(R.id.image_send, 20);
  }
  /**
   * Starts as -1L, with all bits set, so hasPendingBindings already reports true before
   * invalidateAll replaces the value with 0x1L.
   */
  private long mDirtyFlags = -1L;

  public LayoutChatViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 21 is the array length: twenty id slots plus the root at 0, one more than the highest slot,
    // 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private LayoutChatViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields, as nothing is observed. Slot 0 goes to layoutRoot and is also the
    // view whose tag is cleared and set below.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.Button) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (co.miririo.view.chatview.utils.RichContentEditText) bindings[17]
        , (co.miririo.view.chatview.WaveformSeekBar) bindings[18]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[20]
        );
    ((View) bindings[0]).setTag(null);
    // Records this binding on the root view so it can be looked up from that view. It runs after
    // the root's tag is cleared on the line above.
    setRootTag(root);
    // Leaves exactly one rebind pending when construction ends.
    invalidateAll();
  }

  // marks everything dirty and schedules a rebind
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Called after the synchronized block ends, so the lock is not held while the rebind is
    // scheduled.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction or any invalidateAll until executeBindings next runs.
      return mDirtyFlags != 0;
    }
  }

  // no bound expressions, so only the dirty flags are cleared
  @Override
  protected void executeBindings() {
    // Uses the same lock as invalidateAll and hasPendingBindings, so resetting the flag never
    // interleaves with a read or a set.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
