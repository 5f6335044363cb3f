/*
 * Binds a User to the note header. setRecording stores the user and sets dirty bit 0x2, and
 * executeBindings copies its picture, name and designation into the included profile binding, then
 * runs that binding's pending work. The include sits in slot 1 of a 7-slot array and is registered
 * with setContainedBinding, and invalidateAll and hasPendingBindings reach into it as well.
 */
package zuper.features.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import zuper.features.shared.BindingVariables;
import zuper.features.shared.SharedViewIds;
import zuper.libraries.data.companyprefs.User;

public class NoteHeaderBindingImpl extends NoteHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout root;

  // Dirty bits: 0x2 recording, 0x4 full rebind.
  private long dirtyFlags = -1L;

  static {
    // 7 matches the slot count passed to mapBindings() below. The 1 in the include entry is the slot the
    // constructor casts to AvatarDetailsBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes
        .setIncludes(0, new String[] {"layout_user_profile"},
        new int[] {1},
        new int[] {zuper.libraries.core.R.layout.layout_user_profile});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(SharedViewIds.barrier, 2);
    sViewsWithIds.put(SharedViewIds.nextButton, 3);
    sViewsWithIds.put(SharedViewIds.previousButton, 4);
    sViewsWithIds.put(SharedViewIds.playButton, 5);
    sViewsWithIds.put(SharedViewIds.progress, 6);
  }

  public NoteHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes,
            sViewsWithIds));
  }

  private NoteHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the local field count. The barrier, play, next and previous buttons, profile and
    // progress come from slots 2, 5, 3, 4, 1 and 6, in base parameter order.
    super(bindingComponent, root, 1,
        (androidx.constraintlayout.widget.Barrier) bindings[2],
        (android.widget.ImageButton) bindings[5],
        (android.widget.ImageButton) bindings[3],
        (android.widget.ImageButton) bindings[4],
        (zuper.libraries.core.bindings.AvatarDetailsBinding) bindings[1],
        (android.widget.ProgressBar) bindings[6]
    );
    // profileView is the base field set by the super call, so this must follow it.
    setContainedBinding(profileView);
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // Runs after profileView is assigned, because invalidateAll() also calls profileView.invalidateAll().
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full-rebind bit. It lies inside the 0x6 mask, so the next executeBindings() refreshes the
      // profile.
      dirtyFlags = 4L;
    }
    this.profileView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The included profile can have pending work of its own even when this binding's flags are
    // clear.
    if (profileView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setRecording(User Recording) {
    // The field is written before the bit is set under the lock, so a pass started by that bit
    // reads the new value.
    this.recording = Recording;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.user);
    // Setting a user several times before the pass runs still gives one pass, using the last value
    // stored.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlagsLocal = 0;
    synchronized (this) {
      // Snapshot and clear under the lock, so a setter that runs during this pass sets a fresh bit
      // and gets its own later pass.
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }
    User recording = this.recording;
    java.lang.String recordingProfilePicture = null;
    java.lang.String recordingFullName = null;
    java.lang.String recordingDesignation = null;

    // 0x6 covers both the recording bit 0x2 and the rebind bit 0x4, so flags of 4 after
    // invalidateAll() or 2 after setRecording both pass.
    if ((dirtyFlagsLocal & 0x6L) != 0) {
      // With a null user the three strings stay null, and the profile setters receive null.
      if (recording != null) {
        recordingProfilePicture = recording.getProfilePicture();
        recordingFullName = recording.getFullName();
        recordingDesignation = recording.getDesignation();
      }
    }
    if ((dirtyFlagsLocal & 0x6L) != 0) {
      this.profileView.setDescription(recordingDesignation);
      this.profileView.setName(recordingFullName);
      this.profileView.setImageUrl(recordingProfilePicture);
    }
    // Runs the included binding's pending work now, so the three setters just called take effect
    // in this same pass.
    ViewDataBinding.executeBindingsOn(this.profileView);
  }
}
