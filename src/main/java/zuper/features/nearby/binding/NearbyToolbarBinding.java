/*
 * Base binding for the nearby toolbar layout, exposing four views as public final fields: a Lottie
 * loading animation, a content ConstraintLayout, a MaterialToolbar and a WrapContentViewPager. No
 * bindable variables are declared. A subclass finds the views and passes them to the constructor
 * in a fixed order, and callers read the fields directly.
 */
package zuper.features.nearby.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

import zuper.features.shared.common.WrapContentViewPager;

public abstract class NearbyToolbarBinding extends ViewDataBinding {
  /**
   * All four fields are assigned once in the constructor and stay non-null.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WrapContentViewPager pager;

  /**
   * Parameters are positional and must match the order in which the subclass passes its slots.
   */
  protected NearbyToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loadingAnimation, ConstraintLayout contentLayout,
      MaterialToolbar toolbar, WrapContentViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.pager = pager;
  }
}
