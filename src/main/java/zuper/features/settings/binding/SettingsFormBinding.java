/*
 * Exposes the settings form's views as public fields and declares the variables its layout binds:
 * the des, image and name strings and a color index. The setters are abstract. The implementation
 * stores the values in the protected m-fields and pushes them into the included avatar binding
 * during its binding pass. Static bind methods attach the binding to an inflated view of the
 * settings form layout.
 */
package zuper.features.settings.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.settings.LayoutResources;
import zuper.libraries.core.bindings.AvatarDetailsBinding;

public abstract class SettingsFormBinding extends ViewDataBinding {

  public final MaterialButton email;
  public final MaterialButton facebook;
  public final MaterialButton google;
  public final ImageButton ibBack;
  public final MaterialButton inputCategory;
  public final TextInputEditText nameInput;
  public final Group progress;
  public final ImageView singIn;
  public final ImageView singUp;
  public final ConstraintLayout toCategoryList;
  /**
   * toolbar is the binding of an included layout, not a View. Its setters and pending state are
   * driven by the implementation.
   */
  public final AvatarDetailsBinding toolbar;
  public final SwitchMaterial tvDes;
  public final TextView tvTitle;
  public final MaterialToolbar userToolbar;
  /**
   * These hold the last values passed to the matching setters. Each is null until set and is read
   * when a binding pass runs.
   */
  protected String mDes;
  protected String mImage;
  protected String mName;

  /**
   * Parameters are positional, so the implementation's casts must follow this order. For example,
   * toolbar arrives from bindings[2].
   */
  protected SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton email, MaterialButton facebook, MaterialButton google,
      ImageButton ibBack, MaterialButton inputCategory,
      MaterialCardView inputCategoryIcon, MaterialCardView ivLogo,
      TextInputEditText nameInput, Group progress, ImageView singIn,
      ImageView singUp, TextInputLayout textLayout,
      ConstraintLayout toCategoryList, FrameLayout toEdit,
      AvatarDetailsBinding toolbar, ConstraintLayout tvCategory,
      SwitchMaterial tvDes, TextView tvLogoName, TextView tvName,
      TextView tvTitle, TextView tvVersion, MaterialToolbar userToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.facebook = facebook;
    this.google = google;
    this.ibBack = ibBack;
    this.inputCategory = inputCategory;
    this.nameInput = nameInput;
    this.progress = progress;
    this.singIn = singIn;
    this.singUp = singUp;
    this.toCategoryList = toCategoryList;
    this.toolbar = toolbar;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.userToolbar = userToolbar;
  }

  /**
   * In the implementation, setting a variable marks it dirty and schedules a rebind rather than
   * updating views at once.
   */
  public abstract void setDes(String des);

  public abstract void setImage(String image);

  public abstract void setName(String name);

  public abstract void setColorIndex(int color);

  public static SettingsFormBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding with LayoutResources.settingsForm and casts the result to this type.
   */
  @Deprecated
  public static SettingsFormBinding bind(View view, Object component) {
    return (SettingsFormBinding)ViewDataBinding.bind(component, view, LayoutResources.settingsForm);
  }
}
