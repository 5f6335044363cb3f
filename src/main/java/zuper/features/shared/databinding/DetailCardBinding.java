/*
 * Binds a Note onto the card's text views and forwards a User to the embedded note header binding.
 * Each setter stores its value, sets a dirty bit, notifies property observers and requests a
 * rebind. executeBindings later snapshots and clears the bits, updates only the views whose inputs
 * changed, and then flushes the embedded binding. invalidateAll sets the full-rebind bit, which
 * every check includes.
 */
package zuper.features.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.libraries.data.companyprefs.User;
import zuper.libraries.data.notes.Note;

/**
 * Binds details to caption and title, and passes header on to the included note header.
 */
public class DetailCardBinding extends DetailCardBase  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
        static {
      // Six binding slots. The root's child in slot 1 includes layout_note_header, and that
      // included binding lands in slot 4.
      sIncludes =  new ViewDataBinding.IncludedLayouts(6);
      sIncludes.setIncludes(1, new String[]{"layout_note_header"}, new int[]{4}, new int[]{zuper.features.shared.LayoutIds.layout_note_header});
      sViewsWithIds = new SparseIntArray();
      // The subtitle in slot 5 is located by id and is never written by executeBindings.
      sViewsWithIds.put(zuper.features.shared.SharedViewIds.detailSubtitle, 5);
    }
  // dirty bits: 0x2 header, 0x4 details, 0x8 full rebind
  private long mDirtyFlags = -1;
  private final MaterialCardView mboundView01;
  private final ConstraintLayout mboundView0;
  public DetailCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
@Override
  public void setDetails(Note details) {
    this.details = details;
    synchronized(this) {
        // Marks only details dirty, so the next pass skips the header branch.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(zuper.features.shared.BindingVariables.details);
    super.requestRebind();
  }
@Override
  public void setHeader(User header) {
    this.header = header;
    synchronized(this) {
        // Marks only header dirty, so caption and title are not rewritten on the next pass.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(zuper.features.shared.BindingVariables.header);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock. A setter that runs during the pass then sets fresh bits
    // and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    User header = this.header;
    Note details = this.details;
    java.lang.String detailsNote = null;
    java.lang.String detailsCreatedAt = null;

    // 0xc is details (0x4) or full rebind (0x8). For example, after setDetails alone the flags are
    // 0x4, 0x4 & 0xc is 4, so the note text and creation date are read. A null Note leaves both
    // null.
    if ((dirtyFlags & 0xcL) != 0) {
            if (details != null) {
                    detailsNote = details.getNote();
                    detailsCreatedAt = details.getCreatedAt();
            }
    }

    // 0xa is header (0x2) or full rebind (0x8). In a pass after setDetails alone, 0x4 & 0xa is 0,
    // so the footer keeps its current User.
    if ((dirtyFlags & 0xaL) != 0) {
      this.footer.setRecording(header);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, detailsNote);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, detailsCreatedAt);
      // Runs under the same condition as the two text writes, so the title's visibility always
      // follows the text it was just given.
      zuper.libraries.core.ui.common.BindingUtils.setVisibleIfNotEmpty(this.title, detailsCreatedAt);
    }
    // Runs the embedded header's own pending bindings in this same pass, whether or not this card
    // had dirty bits.
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.footer);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the embedded note header counts as pending here.
    if (footer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

    @Override
  public void invalidateAll(){
    synchronized (this) {
      // 0x8 alone satisfies both the 0xc and 0xa checks, so the next pass rewrites every bound
      // view.
      mDirtyFlags = 8l;
    }
    // Invalidates the embedded binding too, so a full rebind also reaches the note header's views.
    footer.invalidateAll();
    requestRebind();
  }
  private DetailCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field. The base parameter order is footer, caption, subtitle, title, so slots 4,
    // 3, 5 and 2 map to them in that order.
    super(bindingComponent, root, 1
        , (zuper.features.shared.databinding.NoteHeaderBinding) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    // Registers the embedded binding as a child of this one, so lifecycle owner changes made here
    // reach it.
    this.setContainedBinding(this.footer);
    this.mboundView01 = (MaterialCardView) bindings[0];
    this.mboundView01.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[1];
    this.mboundView0.setTag(null);
    // Clears the tags the layout put on the bound text views once mapping has located them.
    this.caption.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Starts with a full rebind pending.
    invalidateAll();
  }
}
