/*
 * Binds a FieldOption and a visibility flag onto a media card. The item's label goes to the title,
 * and the flag shows the view in slot 2 or sets it to GONE. Setters record a dirty bit, notify
 * observers and request a rebind. executeBindings reads and clears the bits and touches only the
 * views whose inputs changed. invalidateAll sets bit 0x4, which both checks include.
 */
package zuper.features.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.activity.FieldOption;

public class MediaCardBinding extends MediaCardBase  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
      // Only the subtitle and icon are found by id. Slots 0 to 2 hold the card, the title and a
      // plain view, and each of those has its tag cleared in the constructor.
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.subtitle, 3);
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.icon, 4);
    }
  // dirty bits: 0x1 visible, 0x2 item, 0x4 full rebind
  private long mDirtyFlags = -1;
  /**
   * The view in slot 2 whose visibility follows the visible variable. It is not exposed through
   * MediaCardBase.
   */
  private final View mboundView2;
  public MediaCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
@Override
  public void setItem(FieldOption item) {
    this.item = item;
    synchronized(this) {
        // Marks only item dirty, so visibility is left as it is on the next pass.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(zuper.features.shared.BindingVariables.item);
    super.requestRebind();
  }
@Override
  public void setVisible(Boolean visible) {
    this.visible = visible;
    synchronized(this) {
        // Marks only visible dirty, so the title keeps its text on the next pass.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(zuper.features.shared.BindingVariables.visible);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits under the lock lets a setter that runs mid-pass schedule
    // another pass instead of being dropped.
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Boolean visible = this.visible;
    FieldOption item = this.item;
    java.lang.String itemLabel0 = null;
    // Defaults to VISIBLE; only a false flag changes it below.
    int visibleInt0 = View.VISIBLE;

    // 0x5 is visible (0x1) or full rebind (0x4).
    if ((dirtyFlags & 0x5L) != 0) {
        // safeUnbox maps a null Boolean to false, so setVisible(null) hides the view with GONE
        // rather than throwing.
        boolean varvisibleBoolean0 = ViewDataBinding.safeUnbox(visible);
        if ((dirtyFlags & 0x5L) != 0) {
            if (varvisibleBoolean0) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }
        // read var.visible ? View.VISIBLE : View.GONE
        if (!varvisibleBoolean0) {
            // The initial View.VISIBLE already covers the true case.
            visibleInt0 = View.GONE;
        }
    }
    // 0x6 is item (0x2) or full rebind (0x4). A null item leaves the label null, so the title is
    // given null text.
    if ((dirtyFlags & 0x6L) != 0 && item != null) {
        itemLabel0 = item.getLabel();
    }

    if ((dirtyFlags & 0x5L) != 0) {
      // Example: setVisible(false) sets 0x1. Since 0x1 & 0x5 is nonzero and the unboxed value is
      // false, slot 2 becomes GONE, while the title is left alone because 0x1 & 0x6 is 0.
      this.mboundView2.setVisibility(visibleInt0);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemLabel0);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll(){
    synchronized (this) {
      // 0x4 falls inside both 0x5 and 0x6, so the next pass rewrites both visibility and title.
      mDirtyFlags = 4l;
    }
    requestRebind();
  }
  private MediaCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order card, icon, title, subtitle reads slots 0, 4, 1 and 3. The view in slot 2 is
    // kept privately.
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.card.setTag(null);
    this.mboundView2 = (View) bindings[2];
    this.mboundView2.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
