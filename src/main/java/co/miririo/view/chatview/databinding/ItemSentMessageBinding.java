/*
 * Exposes the three id-bearing TextViews of the sent-text item layout as final fields and
 * delegates inflation and binding to the data binding library, which builds
 * ItemSentMessageBindingImpl. That subclass fills a four-slot array, with the root at 0 and these
 * views at 1 to 3.
 */
package co.miririo.view.chatview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of item_sent_message that have ids. ItemSentMessageBindingImpl supplies them from the bindings array.
 */
public abstract class ItemSentMessageBinding extends ViewDataBinding {

  public final TextView textDateDivider;

  public final TextView textMessage;

  public final TextView textMessageTime;

  /**
   * All three parameters are TextViews, so the compiler cannot catch a change in their order. It
   * must follow the Impl's slots: textDateDivider 1, textMessage 2, textMessageTime 3.
   */
  protected ItemSentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textDateDivider, TextView textMessage, TextView textMessageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDateDivider = textDateDivider;
    this.textMessage = textMessage;
    this.textMessageTime = textMessageTime;
  }

  public static ItemSentMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSentMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<ItemSentMessageBinding>inflateInternal(inflater, co.miririo.view.chatview.ChatViewLayouts.item_sent_message, root, attachToRoot, component);
  }

  /**
   * Looks up the binding class by the layout constant and casts the result to this type.
   */
  public static ItemSentMessageBinding bind(View view) {
    return (ItemSentMessageBinding) bind(DataBindingUtil.getDefaultComponent(), view, co.miririo.view.chatview.ChatViewLayouts.item_sent_message);
  }
}
