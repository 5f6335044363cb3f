/*
 * Holds public final references to the scan screen's frame, image, polygon and title views, set
 * once by the constructor from FragmentScanNewBindingImpl in this exact parameter order.
 */
package com.scanlibrary.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.scanlibrary.PolygonView;

public abstract class FragmentScanNewBinding extends ViewDataBinding {

  public final FrameLayout cropFrame;

  public final ImageView imageView;

  public final PolygonView polygonView;

  public final TextView titleView;

  protected FragmentScanNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cropFrame, ImageView imageView, PolygonView polygonView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropFrame = cropFrame;
    this.imageView = imageView;
    this.polygonView = polygonView;
    this.titleView = titleView;
  }
}
