/*
 * Gives typed access to the item_footer navigation views. The static methods create or attach a
 * binding for FooterLayoutIds.itemFooter, and a subclass passes the four views, already resolved,
 * to the protected constructor.
 */
package com.miririo.util.multipageformadapter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of item_footer that have ids. ItemFooterBindingImpl supplies them from the bindings array.
 */
public abstract class ItemFooterBinding extends ViewDataBinding {

  public final LinearLayout layoutNavigation;

  public final Button buttonPrevious;

  public final Button buttonNext;

  public final Button buttonSubmit;

  /**
   * Views arrive as root layout, previous, next and submit, which matches bindings indexes 0 to 3
   * in ItemFooterBindingImpl.
   */
  protected ItemFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutNavigation, Button buttonPrevious, Button buttonNext, Button buttonSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNavigation = layoutNavigation;
    this.buttonPrevious = buttonPrevious;
    this.buttonNext = buttonNext;
    this.buttonSubmit = buttonSubmit;
  }

  /**
   * Supplies the default DataBindingUtil component, and the four-argument overload performs the
   * inflation.
   */
  public static ItemFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<ItemFooterBinding>inflateInternal(inflater, com.miririo.util.multipageformadapter.FooterLayoutIds.itemFooter, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from item_footer instead of inflating a new one.
   */
  public static ItemFooterBinding bind(View view) {
    return (ItemFooterBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.miririo.util.multipageformadapter.FooterLayoutIds.itemFooter);
  }
}
