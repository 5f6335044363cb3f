/*
 * Binds a Note and a User to the player card. setDetail and setRecording2 store their values and
 * set dirty bits 0x4 and 0x2, and executeBindings writes the note's creation date and text into
 * the title and time views and forwards the user to the included note header. The header sits in
 * slot 4 of an 11-slot array and is made a contained binding. It is invalidated along with this
 * binding and executed at the end of every pass.
 */
package zuper.features.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.features.shared.BindingVariables;
import zuper.features.shared.SharedViewIds;
import zuper.libraries.data.companyprefs.User;
import zuper.libraries.data.notes.Note;

public class PlayerCardBindingImpl extends PlayerCardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Slot 1, the layout inside the card; only its tag is cleared.
   */
  private final androidx.constraintlayout.widget.ConstraintLayout mainLayout;

  /**
   * Slot 0, the root card view.
   */
  private final MaterialCardView cardView;

  // Dirty bits: 0x2 recording2, 0x4 detail, 0x8 full rebind.
  private long dirtyFlags = -1L;

  static {
    // 11 matches the slot count passed to mapBindings() below. The 4 in the include entry is the slot the
    // constructor casts to NoteHeaderBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes
        .setIncludes(1, new String[] {"layout_note_header"},
        new int[] {4},
        new int[] {zuper.features.shared.LayoutIds.layoutNoteHeader});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(SharedViewIds.cover, 5);
    sViewsWithIds.put(SharedViewIds.controls, 6);
    sViewsWithIds.put(SharedViewIds.coverOverlay, 7);
    sViewsWithIds.put(SharedViewIds.subtitle, 8);
    sViewsWithIds.put(SharedViewIds.duration, 9);
    sViewsWithIds.put(SharedViewIds.barrierSeparator, 10);
  }

  public PlayerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // 11 slots: root slot 0, slot 1 for the inner layout, slots 2 and 3 for the two text views
    // written by executeBindings(), slot 4 for the include, and slots 5 to 10 from the id table.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes,
            sViewsWithIds));
  }

  private PlayerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1,
        (androidx.constraintlayout.widget.Barrier) bindings[10],
        (android.widget.ImageView) bindings[5],
        (android.widget.ImageView) bindings[7],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
        (zuper.features.shared.databinding.NoteHeaderBinding) bindings[4],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[2]
    );
    // controlsLayout is the base field filled from slot 4, so the super call must run first.
    setContainedBinding(controlsLayout);
    this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.mainLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mainLayout.setTag(null);
    // title and time are the views written in executeBindings(); their mapping tags are cleared
    // like the roots' tags.
    this.title.setTag(null);
    this.time.setTag(null);
    setRootTag(root);
    // Runs last, after controlsLayout and the tagged views are assigned, because invalidateAll() also calls
    // controlsLayout.invalidateAll().
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is inside both masks tested in executeBindings() (0xc and 0xa), so the next pass refreshes the text
      // and the controls together.
      dirtyFlags = 8L;
    }
    this.controlsLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header counts too, because this binding's pass is what executes it.
    if (controlsLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setRecording2(User Recording2) {
    // Bit 0x2 passes only the 0xa test, so the next pass re-sends the user to the header without
    // touching the text views.
    this.recording2 = Recording2;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.user);
    super.requestRebind();
  }

  @Override
  public void setDetail(Note Detail) {
    // Bit 0x4 passes only the 0xc test, so the next pass rewrites the text views and leaves the
    // header's user as it was.
    this.detail = Detail;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.note);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlagsLocal = 0;
    // Snapshot and clear under the lock, so a setter that runs mid-pass sets a fresh bit for a
    // later pass.
    synchronized (this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }
    User recording = this.recording2;
    Note detail = this.detail;
    java.lang.String authorDetailDate = null;
    java.lang.String authorDetailNote = null;

    if ((dirtyFlagsLocal & 0xcL) != 0) {
      // A null Note leaves both strings null, so title and time are given null text.
      if (detail != null) {
        authorDetailDate = detail.getCreatedAt();
        authorDetailNote = detail.getNote();
      }
    }
    if ((dirtyFlagsLocal & 0xaL) != 0) {
      // Passing the user on sets bit 0x2 in the header, which the executeBindingsOn call below
      // then applies.
      this.controlsLayout.setRecording(recording);
    }
    if ((dirtyFlagsLocal & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, authorDetailDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, authorDetailNote);
      // Visibility follows the same note string just written to time.
      zuper.libraries.core.ui.common.BindingUtils.setVisibleIfNotEmpty(this.time, authorDetailNote);
    }
    // Called even when no bit here was set, so pending work inside the header is still flushed.
    ViewDataBinding.executeBindingsOn(this.controlsLayout);
  }
}
