/*
 * Implements the settings form binding. Inflated views are placed in array slots, and the included
 * user profile layout gets its own child binding. The des, image and name values are forwarded to
 * that child. Each setter stores its value, sets a dirty bit, notifies observers and asks for a
 * rebind. executeBindings takes and clears the bits under the lock, calls only the child setters
 * whose bit or the all bit is set, and then runs the child's pending bindings.
 */
package zuper.features.settings.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import zuper.features.settings.BR;
import zuper.features.settings.IdResources;

public class SettingsFormBindingImpl extends SettingsFormBinding  {

  private static final IncludedLayouts includedLayouts;
  private static final SparseIntArray viewIdMap;
  static {
    // Slot 1, the ConstraintLayout kept as mboundView1, contains an include of
    // layout_user_profile. That include's binding goes into slot 2 and becomes toolbar. 24 is the
    // size of the bindings array.
    includedLayouts = new IncludedLayouts(24);
    includedLayouts.setIncludes(1, 
        new String[] {"layout_user_profile"},
        new int[] {2},
        new int[] {zuper.libraries.core.R.layout.layout_user_profile});
    // Ids start at slot 3 because slots 0 to 2 already hold the root, the include's container and
    // the included binding.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(IdResources.toolbar, 3);
    viewIdMap.put(IdResources.tvCategory, 4);
    viewIdMap.put(IdResources.inputCategoryIcon, 5);
    viewIdMap.put(IdResources.textLayout, 6);
    viewIdMap.put(IdResources.nameInput, 7);
    viewIdMap.put(IdResources.tvVersion, 8);
    viewIdMap.put(IdResources.tvDes, 9);
    viewIdMap.put(IdResources.toCategoryList, 10);
    viewIdMap.put(IdResources.tvLogoName, 11);
    viewIdMap.put(IdResources.facebook, 12);
    viewIdMap.put(IdResources.inputCategory, 13);
    viewIdMap.put(IdResources.email, 14);
    viewIdMap.put(IdResources.tvName, 15);
    viewIdMap.put(IdResources.ivLogo, 16);
    viewIdMap.put(IdResources.toEdit, 17);
    viewIdMap.put(IdResources.singIn, 18);
    viewIdMap.put(IdResources.singUp, 19);
    viewIdMap.put(IdResources.tvTitle, 20);
    viewIdMap.put(IdResources.google, 21);
    viewIdMap.put(IdResources.ibBack, 22);
    viewIdMap.put(IdResources.progress, 23);
  }
  // dirty flag bits: 0x4 des, 0x8 name, 0x10 image, 0x20 all
  private long mDirtyFlags = -1L;
  // views
  private final CoordinatorLayout mboundView0;
  private final ConstraintLayout mboundView1;

  public SettingsFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includedLayouts, viewIdMap));
  }
  private SettingsFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Cast indices follow viewIdMap, for example facebook in slot 12 and email in slot 14. They
    // are listed in the parent's parameter order, not in slot order.
    super(bindingComponent, root, 1
        , (com.google.android.material.button.MaterialButton) bindings[14]
        , (com.google.android.material.button.MaterialButton) bindings[12]
        , (com.google.android.material.button.MaterialButton) bindings[21]
        , (android.widget.ImageButton) bindings[22]
        , (com.google.android.material.button.MaterialButton) bindings[13]
        , (com.google.android.material.card.MaterialCardView) bindings[5]
        , (com.google.android.material.card.MaterialCardView) bindings[16]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (androidx.constraintlayout.widget.Group) bindings[23]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[19]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[17]
        , (zuper.libraries.core.bindings.AvatarDetailsBinding) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[8]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
        );
    // Links the included binding to this one, so the child's rebind requests are routed through
    // this binding and its pass is run by executeBindingsOn below.
    setContainedBinding(this.toolbar);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setDes(String Des) {
    this.mDes = Des;
    // The bit is set under the same lock executeBindings uses to take the flags. A value set
    // during a pass is therefore picked up by the next pass instead of being lost.
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.des);
    super.requestRebind();
  }
  @Override
  public void setImage(String Image) {
    this.mImage = Image;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.image);
    super.requestRebind();
  }
  @Override
  public void setName(String Name) {
    this.mName = Name;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.name);
    super.requestRebind();
  }

  // not bound to any view in this layout
  @Override
  public void setColorIndex(int color) {
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot and clears the flags, so this pass works only on the bits set before it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String Des = mDes;
    String Image = mImage;
    String Name = mName;

    // 0x24 is the des bit 0x4 or the all bit 0x20. After setName alone the flags are 0x8, so only
    // toolbar.setName runs. After invalidateAll (0x20), all three setters run.
    if ((dirtyFlags & 0x24L) != 0) {
        this.toolbar.setDescription(Des);
    }
    // 0x30 combines the image bit 0x10 with the all bit.
    if ((dirtyFlags & 0x30L) != 0) {
        this.toolbar.setImageUrl(Image);
    }
    if ((dirtyFlags & 0x28L) != 0) {
        this.toolbar.setName(Name);
    }
    // Runs after the setters so the child applies the new values in this same pass.
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Values already handed to the child but not yet applied still count as pending.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    // Invalidates the child as well, so a full rebind refreshes both this binding and the included
    // one.
    toolbar.invalidateAll();
    requestRebind();
  }
}
