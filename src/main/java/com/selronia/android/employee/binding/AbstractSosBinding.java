package com.selronia.android.employee.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.rodolfonavalon.shaperipplelibrary.ShapeRipple;

/**
 * Data-binding base for the SOS screen that exposes the SOS button, the ripple and the info text
 * as public final fields. The constructor receives six views and passes the binding component,
 * root and local field count on to ViewDataBinding. Of those six views, it keeps only the SOS
 * button, the ripple and the info text.
 */
public abstract class AbstractSosBinding extends ViewDataBinding {

  public final ImageView imageSosButton;

  public final ShapeRipple ripple;

  public final TextView textInfo;

  protected AbstractSosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePlaceholder, ImageView imageSosButton, ShapeRipple ripple, TextView textDontWorry,
      TextView textInfo, TextView textSos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSosButton = imageSosButton;
    this.ripple = ripple;
    this.textInfo = textInfo;
  }
}
