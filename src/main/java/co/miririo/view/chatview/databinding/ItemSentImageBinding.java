/*
 * Exposes the three id-bearing views of the sent-image item layout as final fields and delegates
 * inflation and binding to the data binding library, which builds ItemSentImageBindingImpl. That
 * subclass uses a four-slot array, with the root at 0 and these views at 1 to 3, passed to the
 * constructor in that order.
 */
package co.miririo.view.chatview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of item_sent_image that have ids. ItemSentImageBindingImpl supplies them from the bindings array.
 */
public abstract class ItemSentImageBinding extends ViewDataBinding {

  public final TextView textDateDivider;

  public final ImageView imageView;

  public final TextView textMessageTime;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The Impl passes 0, so no observed fields
   * are tracked.
   */
  protected ItemSentImageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textDateDivider, ImageView imageView, TextView textMessageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDateDivider = textDateDivider;
    this.imageView = imageView;
    this.textMessageTime = textMessageTime;
  }

  public static ItemSentImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSentImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<ItemSentImageBinding>inflateInternal(inflater, co.miririo.view.chatview.ChatViewLayouts.item_sent_image, root, attachToRoot, component);
  }

  /**
   * Uses the default component, as the short inflate does.
   */
  public static ItemSentImageBinding bind(View view) {
    return (ItemSentImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, co.miririo.view.chatview.ChatViewLayouts.item_sent_image);
  }
}
