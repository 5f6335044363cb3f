/*
 * Binds the custom_audio_record_toast layout to its base binding class. The constructor has
 * mapBindings collect the layout's views by id into an array, then hands the hint text view to the
 * superclass. The layout binds no expressions, so the dirty flag only records whether a rebind was
 * asked for, and executeBindings just clears it.
 */
package co.miririo.view.chatview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.miririo.view.chatview.R;

public class CustomAudioRecordToastBindingImpl extends CustomAudioRecordToastBinding {

  /**
   * Null because custom_audio_record_toast has no included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 of the bindings array is the hint text and slot 0 is the root, which is why
    // mapBindings below is given a size of 2.
    sViewsWithIds.put(R.id.text_record_hint, 1);
  }
  /**
   * Nonzero means a rebind is pending. invalidateAll sets it to 1 and executeBindings sets it to
   * 0.
   */
  private long mDirtyFlags = -1L;

  public CustomAudioRecordToastBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CustomAudioRecordToastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so the binding can be found again from the view.
    setRootTag(root);
    // Asks for the first binding pass at once. The 0 passed to super means no observable fields
    // are tracked.
    invalidateAll();
  }

  // marks everything dirty and schedules a rebind
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  // no bound expressions, so only the dirty flags are cleared
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
