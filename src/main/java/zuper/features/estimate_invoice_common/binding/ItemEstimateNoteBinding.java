/*
 * Fills a note row from two inputs. setUser feeds the author's designation, full name and profile
 * picture into the included avatar-details binding. setNote feeds the creation time, formatted by
 * DateUtils2, and the note content into the two text views. Each setter marks its own dirty bit,
 * 0x2 for user and 0x4 for note, and 0x8 marks invalidate-all. executeBindings first computes the
 * values from the current fields, then writes only the view groups whose bit or the invalidate bit
 * is set, and finally runs the avatar-details child.
 */
package zuper.features.estimate_invoice_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.features.estimate_invoice_common.BR;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.bindings.AvatarDetailsBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.customfield.User;
import zuper.libraries.data.estimate.EstimateInvoiceNote;
import zuper.libraries.data_room.util.DateUtils2;

public class ItemEstimateNoteBinding extends EstimateItemRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewIds;

  private final MaterialCardView mboundView0;

  private final ConstraintLayout mboundView1;

  private long mDirtyFlags = -1L;

  static {
    // The layout_user_profile include sits in the view at slot 1 and its binding fills slot 4;
    // sViewIds is null, so no view is looked up by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(
        1,
        new String[] {"layout_user_profile"},
        new int[] {4},
        new int[] {CoreLayoutIds.layout_user_profile});
    sViewIds = null;
  }

  public ItemEstimateNoteBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
  }

  @Override
  public void setNote(EstimateInvoiceNote note) {
    this.mNote = note;
    synchronized(this) {
      // Example: after setNote alone the flags are 0x4, so 0x4 & 0xc runs the note branches while
      // 0x4 & 0xa skips the avatar update.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.note);
    super.requestRebind();
  }

  @Override
  public void setUser(User user) {
    this.mUser = user;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.user);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 matches both 0xa and 0xc, so a full rebind redoes the user and the note branches.
      mDirtyFlags = 0x8L;
    }
    avatarDetails.invalidateAll();

    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    User user = mUser;
    // These stay null unless the branch for their input runs; the write branches below use them
    // only under the same masks, so an unchanged input never has its view overwritten with null.
    java.lang.String userDesignation = null;
    java.lang.String userFullName = null;
    EstimateInvoiceNote note = mNote;
    java.lang.String noteCreatedAtToDisplayDateTime = null;
    java.lang.String userProfilePicture = null;
    java.lang.String noteCreatedAt = null;
    java.lang.String noteContent = null;

    // user changed or everything invalidated
    if ((dirtyFlags & 0xaL) != 0) {
      // With a null user the three strings stay null and are still written to the avatar binding.
      if (user != null) {
        userDesignation = user.designation;
        userFullName = user.getFullName();
        userProfilePicture = user.profilePicture;
      }
    }
    // note changed or everything invalidated
    if ((dirtyFlags & 0xcL) != 0) {
      if (note != null) {
        // read note.createdAt
        noteCreatedAt = note.getCreatedAt();
        // read note.content
        noteContent = note.getContent();
      }

      // Called even when note is null, in which case it receives null.
      noteCreatedAtToDisplayDateTime = DateUtils2.toDisplayDateTime(noteCreatedAt);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.avatarDetails.setDescription(userDesignation);
      this.avatarDetails.setName(userFullName);
      this.avatarDetails.setImageUrl(userProfilePicture);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, noteCreatedAtToDisplayDateTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, noteContent);
      // Visibility is decided from the same noteContent string that was just set as the text.
      BindingUtils.setVisibleIfNotEmpty(this.noteText, noteContent);
    }
    // Runs after setDescription, setName and setImageUrl so the child applies those values in this
    // same pass.
    ViewDataBinding.executeBindingsOn(avatarDetails);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (avatarDetails.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  private ItemEstimateNoteBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 4 is the avatar-details include, slot 3 the date text and slot 2 the note text; slots 0
    // and 1 hold the card and inner layout, which are kept privately.
    super(bindingComponent, root, 1
        , (AvatarDetailsBinding) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    setContainedBinding(avatarDetails);
    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.dateText.setTag(null);
    this.noteText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
