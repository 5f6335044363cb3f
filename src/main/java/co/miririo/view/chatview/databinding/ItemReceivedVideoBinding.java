/*
 * Exposes the id-bearing views of the received-video item layout as typed final fields, and offers
 * static inflate and bind entry points that pass the work to the data binding library, which
 * builds ItemReceivedVideoBindingImpl. That subclass maps each view id to a slot in an Object
 * array and hands slots 1 to 5 to the protected constructor in order. Slot 0, the root, gets no
 * field here.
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
 * Holds the views of item_received_video that have ids. ItemReceivedVideoBindingImpl supplies them from the bindings array.
 */
public abstract class ItemReceivedVideoBinding extends ViewDataBinding {

  public final TextView textDateDivider;

  public final ShapeableImageView imageUser;

  public final TextView textUserName;

  public final ImageView imageView;

  public final TextView textMessageTime;

  /**
   * Parameters arrive in the Impl's slot order, from textDateDivider in slot 1 to textMessageTime
   * in slot 5, so reordering them here must be matched by the casts there.
   */
  protected ItemReceivedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textDateDivider, ShapeableImageView imageUser, TextView textUserName, ImageView imageView, TextView textMessageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDateDivider = textDateDivider;
    this.imageUser = imageUser;
    this.textUserName = textUserName;
    this.imageView = imageView;
    this.textMessageTime = textMessageTime;
  }

  /**
   * Uses DataBindingUtil's default component, which stays null unless the app has set one.
   */
  public static ItemReceivedVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceivedVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<ItemReceivedVideoBinding>inflateInternal(inflater, co.miririo.view.chatview.ChatViewLayouts.item_received_video, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated from this layout, and inflates nothing new. The layout
   * constant tells the library which binding class to build.
   */
  public static ItemReceivedVideoBinding bind(View view) {
    return (ItemReceivedVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, co.miririo.view.chatview.ChatViewLayouts.item_received_video);
  }
}
