/*
 * Typed holder for the five views of a received image row that have ids: the date divider, the
 * sender's avatar and name, the image itself and the time. The constructor keeps what it is
 * handed. inflate and bind create instances through ViewDataBinding with
 * ChatViewLayouts.item_received_image, with the default component unless one is passed.
 */
package co.miririo.view.chatview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of item_received_image that have ids. ItemReceivedImageBindingImpl supplies them from the bindings array.
 */
public abstract class ItemReceivedImageBinding extends ViewDataBinding {

  public final TextView textDateDivider;

  /**
   * imageUser is a ShapeableImageView, while imageView is a plain ImageView, so the two casts in
   * the Impl differ.
   */
  public final ShapeableImageView imageUser;

  public final TextView textUserName;

  public final ImageView imageView;

  public final TextView textMessageTime;

  /**
   * The view parameters come in the order of bindings[1] to bindings[5].
   */
  protected ItemReceivedImageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textDateDivider, ShapeableImageView imageUser, TextView textUserName, ImageView imageView, TextView textMessageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDateDivider = textDateDivider;
    this.imageUser = imageUser;
    this.textUserName = textUserName;
    this.imageView = imageView;
    this.textMessageTime = textMessageTime;
  }

  public static ItemReceivedImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceivedImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<ItemReceivedImageBinding>inflateInternal(inflater, co.miririo.view.chatview.ChatViewLayouts.item_received_image, root, attachToRoot, component);
  }

  public static ItemReceivedImageBinding bind(View view) {
    // Uses the same default component and layout id as the inflate path.
    return (ItemReceivedImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, co.miririo.view.chatview.ChatViewLayouts.item_received_image);
  }
}
