/*
 * Concrete binding for the settings details layout. It walks the inflated hierarchy once, places
 * each view in an array slot, and passes those slots to the parent constructor in the parent's
 * parameter order. The static viewIdMap decides which slot each view id gets, and the cast list in
 * the constructor must agree with it. With no data variables, a single dirty bit only records
 * whether a first binding pass has run, and executeBindings just clears it. Every read and write
 * of the dirty flags happens under the instance lock.
 */
package zuper.features.settings.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import zuper.features.settings.IdResources;

public class SettingsDetailsBindingImpl extends SettingsDetailsBinding  {

  /**
   * This layout has no include tags to resolve, so mapBindings receives null for them.
   */
  private static final IncludedLayouts includedLayouts;
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is left for the root
   * CoordinatorLayout, and the highest slot is 72, which is why mapBindings is asked for 73
   * entries.
   */
  private static final SparseIntArray viewIdMap;
  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // Example: the AppBarLayout found under IdResources.appBar lands in slot 1, and the
    // constructor passes bindings[1] as its first view argument, appBar.
    viewIdMap.put(IdResources.appBar, 1);
    viewIdMap.put(IdResources.collapse, 2);
    viewIdMap.put(IdResources.ivSetting, 3);
    viewIdMap.put(IdResources.rvProfile, 4);
    viewIdMap.put(IdResources.main, 5);
    viewIdMap.put(IdResources.tvUserState, 6);
    viewIdMap.put(IdResources.tvUserName, 7);
    viewIdMap.put(IdResources.ivAbout, 8);
    // IdResources.toolbar lands in slot 9, which is passed last and stored as userToolbar, so the
    // id name and the field name differ.
    viewIdMap.put(IdResources.toolbar, 9);
    viewIdMap.put(IdResources.containerInfo, 10);
    viewIdMap.put(IdResources.barrier2, 11);
    viewIdMap.put(IdResources.tvSetting, 12);
    viewIdMap.put(IdResources.rvDataApp, 13);
    viewIdMap.put(IdResources.ivTimer, 14);
    viewIdMap.put(IdResources.tvTimer, 15);
    viewIdMap.put(IdResources.switchData, 16);
    viewIdMap.put(IdResources.barrier4, 17);
    viewIdMap.put(IdResources.ivRate, 18);
    viewIdMap.put(IdResources.tvSetting3, 19);
    viewIdMap.put(IdResources.barrier, 20);
    viewIdMap.put(IdResources.ivBackImage, 21);
    viewIdMap.put(IdResources.tvAutoDes, 22);
    viewIdMap.put(IdResources.switchAuto, 23);
    viewIdMap.put(IdResources.tvShare, 24);
    viewIdMap.put(IdResources.rvHeader, 25);
    viewIdMap.put(IdResources.rvDataUser, 26);
    viewIdMap.put(IdResources.ivDrop, 27);
    viewIdMap.put(IdResources.tvAppName, 28);
    viewIdMap.put(IdResources.tvSetting2, 29);
    viewIdMap.put(IdResources.rvData, 30);
    viewIdMap.put(IdResources.ivCross, 31);
    viewIdMap.put(IdResources.tvRate, 32);
    viewIdMap.put(IdResources.tvProfile, 33);
    viewIdMap.put(IdResources.ivClock, 34);
    viewIdMap.put(IdResources.rvAppearance, 35);
    viewIdMap.put(IdResources.ivAccount, 36);
    viewIdMap.put(IdResources.tvBackImage, 37);
    viewIdMap.put(IdResources.tvData, 38);
    viewIdMap.put(IdResources.rvBackImage, 39);
    viewIdMap.put(IdResources.ivAdd, 40);
    viewIdMap.put(IdResources.tvDataDes, 41);
    viewIdMap.put(IdResources.btRate, 42);
    viewIdMap.put(IdResources.tvAbout, 43);
    viewIdMap.put(IdResources.rvAbout, 44);
    viewIdMap.put(IdResources.rvDataPro, 45);
    viewIdMap.put(IdResources.ivData, 46);
    viewIdMap.put(IdResources.tvSetting1, 47);
    viewIdMap.put(IdResources.ivEdit, 48);
    viewIdMap.put(IdResources.rvContent, 49);
    viewIdMap.put(IdResources.ivApp, 50);
    viewIdMap.put(IdResources.tvLogout, 51);
    viewIdMap.put(IdResources.ivEye, 52);
    viewIdMap.put(IdResources.rvLogout, 53);
    viewIdMap.put(IdResources.ivSearch, 54);
    viewIdMap.put(IdResources.tvTheme, 55);
    viewIdMap.put(IdResources.ivError, 56);
    viewIdMap.put(IdResources.rvShare, 57);
    viewIdMap.put(IdResources.ivTrash, 58);
    viewIdMap.put(IdResources.tvAccount, 59);
    viewIdMap.put(IdResources.ivLogout, 60);
    viewIdMap.put(IdResources.rvRate, 61);
    viewIdMap.put(IdResources.ivShare, 62);
    viewIdMap.put(IdResources.tvThemeDes, 63);
    viewIdMap.put(IdResources.ivPriority, 64);
    viewIdMap.put(IdResources.rvTimer, 65);
    viewIdMap.put(IdResources.ivWarning, 66);
    viewIdMap.put(IdResources.tvViewTimer, 67);
    viewIdMap.put(IdResources.ivProfile, 68);
    viewIdMap.put(IdResources.rvAccount, 69);
    viewIdMap.put(IdResources.ivUser, 70);
    viewIdMap.put(IdResources.tvAppVersion, 71);
    viewIdMap.put(IdResources.tvVersionName, 72);
  }
  /**
   * Starts with every bit set, so hasPendingBindings reports true from construction until the
   * first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;
  // views
  private final CoordinatorLayout mboundView0;

  /**
   * mapBindings scans root once for the mapped ids and builds the view array that the private
   * constructor consumes.
   */
  public SettingsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 73, includedLayouts, viewIdMap));
  }
  private SettingsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index must match viewIdMap. For instance, rvProfile receives bindings[4], the slot
    // IdResources.rvProfile was given. A wrong index throws ClassCastException when the types
    // differ, or silently swaps two views when they match. The 0 means no observable local fields
    // are tracked.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.constraintlayout.widget.Barrier) bindings[20]
        , (androidx.constraintlayout.widget.Barrier) bindings[11]
        , (androidx.constraintlayout.widget.Barrier) bindings[17]
        , (android.widget.ImageButton) bindings[42]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[36]
        , (android.widget.ImageView) bindings[40]
        , (android.widget.ImageView) bindings[50]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[34]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.ImageView) bindings[46]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[48]
        , (android.widget.ImageView) bindings[56]
        , (android.widget.ImageView) bindings[52]
        , (android.widget.ImageView) bindings[60]
        , (android.widget.ImageView) bindings[64]
        , (android.widget.ImageView) bindings[68]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[54]
        , (android.widget.ImageView) bindings[3]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
        , (android.widget.ImageView) bindings[62]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[58]
        , (android.widget.ImageView) bindings[70]
        , (android.widget.ImageView) bindings[66]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
        , (android.widget.Switch) bindings[23]
        , (android.widget.Switch) bindings[16]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[59]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[71]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[51]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[47]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[55]
        , (android.widget.TextView) bindings[63]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[72]
        , (android.widget.TextView) bindings[67]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[9]
        );
    // The root is not listed in viewIdMap. It sits in slot 0 of the array.
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the tag the binding library placed on the root to locate it, once the lookup is done.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so DataBindingUtil.getBinding can later find it from
    // that view.
    setRootTag(root);
    // Sets the single dirty bit and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound to views here, so a pass only acknowledges the pending invalidation by
      // clearing the flags.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock invalidateAll writes them, so a concurrent invalidation
    // is seen.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones value with one bit. Any non-zero value counts as pending.
        mDirtyFlags = 0x1L;
    }
    // Asks the base class to schedule executeBindings instead of running it inline.
    requestRebind();
  }
}
