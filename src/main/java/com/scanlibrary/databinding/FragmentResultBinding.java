/*
 * Declares the typed view references of the result screen's binding, set once through the
 * constructor and public final afterwards. FragmentResultBindingImpl finds the views and passes
 * them up in the parameter order shown, so the order of the constructor arguments is part of the
 * contract between the two classes.
 */
package com.scanlibrary.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentResultBinding extends ViewDataBinding {

  public final ImageButton cancelButton;

  public final ImageView imageView;

  public final ImageView previewImage;

  public final ImageView rotateLeftButton;

  public final ImageView rotateRightButton;

  public final ImageView cropButton;

  public final LinearLayout toolbarLayout;

  public final LinearLayout bottomLayout;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final RelativeLayout rootLayout;

  // contentLayout is accepted but not kept as a field
  protected FragmentResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton cancelButton, ImageView imageView, ImageView previewImage,
      ImageView rotateLeftButton, ImageView rotateRightButton, LinearLayout toolbarLayout,
      LinearLayout contentLayout, LinearLayout bottomLayout, LinearLayout leftLayout,
      LinearLayout rightLayout, RelativeLayout rootLayout, ImageView cropButton) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track. The subclass
    // passes 0, since this layout binds no expressions.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.imageView = imageView;
    this.previewImage = previewImage;
    this.rotateLeftButton = rotateLeftButton;
    this.rotateRightButton = rotateRightButton;
    this.toolbarLayout = toolbarLayout;
    this.bottomLayout = bottomLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.rootLayout = rootLayout;
    this.cropButton = cropButton;
  }
}
