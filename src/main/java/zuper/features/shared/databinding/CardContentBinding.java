/*
 * Binds a FieldOption and a selected flag onto a card layout. Each setter stores its value, sets
 * its own dirty bit, notifies observers of that variable's id and requests a rebind.
 * executeBindings takes and clears the flags under the lock, then writes only the views whose bits
 * are set; the full-rebind bit 0x4 counts for both.
 */
package zuper.features.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.activity.FieldOption;

/**
 * Binds cardState's label to titleView and its value to subtitleView, and selected to the
 * visibility of the divider in slot 2.
 */
public class CardContentBinding extends NoteCardBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * There is no id map: all four views are found through their binding tags, with slot 0 the card,
   * 1 the title, 2 the divider view and 3 the subtitle.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // dirty bits: 0x1 selected, 0x2 cardState, 0x4 full rebind
  private long mDirtyFlags = -1;
  private final View mboundView2;

  public CardContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CardContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.cardView.setTag(null);
    this.titleView.setTag(null);
    this.mboundView2 = (View) bindings[2];
    this.mboundView2.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setCardState(FieldOption cardState) {
    this.cardState = cardState;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Notifies with the shared id 10 for cardState, so listeners on this binding learn which
    // variable changed.
    notifyPropertyChanged(zuper.features.shared.BindingVariables.cardState);
    super.requestRebind();
  }

  @Override
  public void setSelected(Boolean selected) {
    this.selected = selected;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(zuper.features.shared.BindingVariables.selected);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    FieldOption cardState = this.cardState;
    java.lang.String cardStateLabel = null;
    java.lang.String cardStateValue = null;
    int selectedInt = View.GONE;

    // A null selected unboxes to false, which hides the divider.
    if ((dirtyFlags & 0x5L) != 0 && ViewDataBinding.safeUnbox(this.selected)) {
        selectedInt = View.VISIBLE;
    }
    // With a null cardState both texts are cleared rather than left stale.
    if ((dirtyFlags & 0x6L) != 0 && cardState != null) {
        cardStateLabel = cardState.getLabel();
        cardStateValue = cardState.getValue();
    }

    // The mask 0x5 covers selected or a full rebind. After setSelected(true) alone the flags are
    // 0x1, so only the divider is updated and the texts are not touched.
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView2.setVisibility(selectedInt);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, cardStateLabel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, cardStateValue);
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
      // Sets only the full-rebind bit, which passes both masks in executeBindings, so every view
      // is rewritten on the next pass.
      mDirtyFlags = 4l;
    }
    requestRebind();
  }
}
