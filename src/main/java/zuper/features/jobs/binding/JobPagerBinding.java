/*
 * Abstract binding for a pager screen. It exposes a toolbar and a NonSwipeableViewPager as public
 * final fields set by a subclass, and has no bound variables or helpers.
 */
package zuper.features.jobs.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import zuper.libraries.core.ui.common.NonSwipeableViewPager;

public abstract class JobPagerBinding extends ViewDataBinding {
  public final MaterialToolbar toolbar;

  public final NonSwipeableViewPager viewPager;

  protected JobPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar, NonSwipeableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
