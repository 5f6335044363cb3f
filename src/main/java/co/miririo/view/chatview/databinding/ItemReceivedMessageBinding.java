/*
 * Typed holder for the five views of a received text message row that have ids: the date divider,
 * the sender's avatar and name, the message text and the time. Besides storing those views, the
 * class only has static factories. They call ViewDataBinding with
 * ChatViewLayouts.item_received_message, either to inflate a new row or to bind one that already
 * exists.
 */
package co.miririo.view.chatview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of item_received_message that have ids. ItemReceivedMessageBindingImpl supplies them from the bindings array.
 */
public abstract class ItemReceivedMessageBinding extends ViewDataBinding {

  public final TextView textDateDivider;

  public final ShapeableImageView imageUser;

  public final TextView textUserName;

  public final TextView textMessage;

  public final TextView textMessageTime;

  /**
   * The five views arrive in the same order as the fields are declared.
   */
  protected ItemReceivedMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textDateDivider, ShapeableImageView imageUser, TextView textUserName, TextView textMessage, TextView textMessageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDateDivider = textDateDivider;
    this.imageUser = imageUser;
    this.textUserName = textUserName;
    this.textMessage = textMessage;
    this.textMessageTime = textMessageTime;
  }

  public static ItemReceivedMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceivedMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // With attachToRoot false, the new row is not added to root; root then only supplies layout
    // params.
    return ViewDataBinding.<ItemReceivedMessageBinding>inflateInternal(inflater, co.miririo.view.chatview.ChatViewLayouts.item_received_message, root, attachToRoot, component);
  }

  public static ItemReceivedMessageBinding bind(View view) {
    return (ItemReceivedMessageBinding) bind(DataBindingUtil.getDefaultComponent(), view, co.miririo.view.chatview.ChatViewLayouts.item_received_message);
  }
}
