/*
 * Holds typed references to the views of the settings details screen, so callers can reach those
 * views without looking them up. Static methods attach the binding to a view that is already
 * inflated. A subclass finds every view and passes them all to the protected constructor by
 * position. The constructor keeps the ones exposed as public final fields. The binding has no data
 * variables, so it only carries view references.
 */
package zuper.features.settings.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import zuper.features.settings.LayoutResources;

/**
 * Subclasses do the view lookup. Callers get an instance from bind or from DataBindingUtil and
 * read views through the fields below.
 */
public abstract class SettingsDetailsBinding extends ViewDataBinding {

  public final AppBarLayout appBar;
  public final ImageButton btRate;
  /**
   * main is a ShapeableImageView rather than a plain ImageView, and it is the only image view kept
   * as a field.
   */
  public final ShapeableImageView main;
  public final ConstraintLayout rvAppearance;
  public final ConstraintLayout rvContent;
  public final ConstraintLayout rvData;
  public final ConstraintLayout rvDataPro;
  public final ConstraintLayout rvLogout;
  public final ConstraintLayout rvProfile;
  public final ConstraintLayout rvRate;
  public final ConstraintLayout rvShare;
  public final ConstraintLayout rvTimer;
  public final Switch switchAuto;
  public final Switch switchData;
  public final TextView tvProfile;
  public final TextView tvSetting2;
  public final TextView tvSetting3;
  public final TextView tvUserName;
  public final TextView tvUserState;
  public final TextView tvVersionName;
  public final MaterialToolbar userToolbar;

  /**
   * Parameters are matched by position only, so a subclass must pass its views in exactly this
   * order. Swapping two arguments of the same type, such as the three Barrier arguments, still
   * compiles but binds the wrong view. _localFieldCount is the number of observable local fields
   * the base class tracks.
   */
  protected SettingsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Barrier barrier, Barrier barrier2,
      Barrier barrier4, ImageButton btRate,
      CollapsingToolbarLayout collapse, ConstraintLayout containerInfo,
      ImageView ivAbout, ImageView ivAccount, ImageView ivAdd, ImageView ivApp,
      ImageView ivBackImage, ImageView ivClock, ImageView ivCross, ImageView ivData,
      ImageView ivDrop, ImageView ivEdit, ImageView ivError, ImageView ivEye,
      ImageView ivLogout, ImageView ivPriority, ImageView ivProfile, ImageView ivRate,
      ImageView ivSearch, ImageView ivSetting, ShapeableImageView main,
      ImageView ivShare, ImageView ivTimer, ImageView ivTrash, ImageView ivUser,
      ImageView ivWarning, ConstraintLayout rvAbout, ConstraintLayout rvAccount,
      ConstraintLayout rvAppearance, ConstraintLayout rvBackImage,
      ConstraintLayout rvContent, ConstraintLayout rvData,
      ConstraintLayout rvDataApp, ConstraintLayout rvDataPro,
      ConstraintLayout rvDataUser, ConstraintLayout rvHeader,
      ConstraintLayout rvLogout, ConstraintLayout rvProfile,
      ConstraintLayout rvRate, ConstraintLayout rvShare, ConstraintLayout rvTimer,
      Switch switchAuto, Switch switchData, TextView tvAbout,
      TextView tvAccount, TextView tvAppName, TextView tvAppVersion,
      TextView tvAutoDes, TextView tvBackImage, TextView tvData, TextView tvDataDes,
      TextView tvLogout, TextView tvProfile, TextView tvRate, TextView tvSetting,
      TextView tvSetting1, TextView tvSetting2, TextView tvSetting3, TextView tvShare,
      TextView tvTheme, TextView tvThemeDes, TextView tvTimer, TextView tvUserName,
      TextView tvUserState, TextView tvVersionName, TextView tvViewTimer,
      MaterialToolbar userToolbar) {
    // The base class records the binding component and root view before any field below is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btRate = btRate;
    this.main = main;
    this.rvAppearance = rvAppearance;
    this.rvContent = rvContent;
    this.rvData = rvData;
    this.rvDataPro = rvDataPro;
    this.rvLogout = rvLogout;
    this.rvProfile = rvProfile;
    this.rvRate = rvRate;
    this.rvShare = rvShare;
    this.rvTimer = rvTimer;
    this.switchAuto = switchAuto;
    this.switchData = switchData;
    this.tvProfile = tvProfile;
    this.tvSetting2 = tvSetting2;
    this.tvSetting3 = tvSetting3;
    this.tvUserName = tvUserName;
    this.tvUserState = tvUserState;
    this.tvVersionName = tvVersionName;
    this.userToolbar = userToolbar;
  }

  /**
   * Uses the process-wide default component held by DataBindingUtil, which is null unless one has
   * been set.
   */
  public static SettingsDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object and passed through unchanged. LayoutResources.settingsDetails
   * tells the base class which layout the view must come from, and the result is cast to this
   * type.
   */
  @Deprecated
  public static SettingsDetailsBinding bind(View view, Object component) {
    return (SettingsDetailsBinding)ViewDataBinding.bind(component, view, LayoutResources.settingsDetails);
  }
}
