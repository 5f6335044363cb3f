/*
 * Implements the settings list binding. The root FrameLayout includes layout_states, whose child
 * binding becomes states, and one state variable drives both that child and the list's visibility.
 * setState stores the value, sets bit 0x2, notifies observers and schedules a rebind.
 * executeBindings forwards the state when bit 0x2 or the all bit 0x4 is set, then runs the child's
 * pending work.
 */
package zuper.features.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import zuper.features.settings.BR;
import zuper.features.settings.IdResources;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class SettingsListBindingImpl extends SettingsListBinding  {

  private static final IncludedLayouts includedLayouts;
  private static final SparseIntArray viewIdMap;
  static {
    includedLayouts = new IncludedLayouts(4);
    // Slot 0, the root, holds the include, and the include's binding lands in slot 2. The
    // RecyclerView in slot 1 is not listed in viewIdMap; its binding tag, cleared in the
    // constructor, is what places it in that slot.
    includedLayouts.setIncludes(0, 
        new String[] {"layout_states"},
        new int[] {2},
        new int[] {zuper.libraries.core.R.layout.layout_states});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(IdResources.btAdd, 3);
  }
  // dirty flag bits: 0x2 state, 0x4 all
  private long mDirtyFlags = -1L;
  // views
  private final FrameLayout mboundView0;

  public SettingsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }
  private SettingsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
        , (zuper.libraries.core.bindings.ScreenStateBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    setContainedBinding(this.states);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setState(Resource State) {
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Resource state = mState;

    // 0x6 is the state bit 0x2 or the all bit 0x4. A null state is therefore still pushed to both
    // targets after invalidateAll.
    if ((dirtyFlags & 0x6L) != 0) {
        this.states.setState(state);
        BindingUtils.setVisibilityForStatus(this.rv, Status2.SUCCESS, state);
    }
    // Runs after setState so the included layout applies the new state in the same pass.
    executeBindingsOn(states);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (states.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The child is invalidated too, so a full rebind also refreshes the state layout.
    states.invalidateAll();
    requestRebind();
  }
}
