/*
 * Typed holder for the seven views of a received document row that have ids: the date divider, the
 * sender's avatar and name, the document container with the name and type texts, and the time. The
 * constructor stores the views it is given. The static inflate and bind methods build instances
 * through ViewDataBinding with ChatViewLayouts.item_received_doc.
 */
package co.miririo.view.chatview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of item_received_doc that have ids. ItemReceivedDocBindingImpl supplies them from the bindings array.
 */
public abstract class ItemReceivedDocBinding extends ViewDataBinding {

  public final TextView textDateDivider;

  public final ShapeableImageView imageUser;

  public final TextView textUserName;

  /**
   * The field is typed as LinearLayout, so the view with this id has to be one for the cast in the
   * Impl to pass.
   */
  public final LinearLayout documentContainer;

  public final TextView textDocumentName;

  public final TextView textDocumentType;

  public final TextView textMessageTime;

  /**
   * The view parameters follow the order of bindings[1] to bindings[7] in
   * ItemReceivedDocBindingImpl.
   */
  protected ItemReceivedDocBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textDateDivider, ShapeableImageView imageUser, TextView textUserName, LinearLayout documentContainer, TextView textDocumentName, TextView textDocumentType, TextView textMessageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDateDivider = textDateDivider;
    this.imageUser = imageUser;
    this.textUserName = textUserName;
    this.documentContainer = documentContainer;
    this.textDocumentName = textDocumentName;
    this.textDocumentType = textDocumentType;
    this.textMessageTime = textMessageTime;
  }

  public static ItemReceivedDocBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceivedDocBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // Passes the given component on to inflateInternal, together with the item_received_doc layout
    // id.
    return ViewDataBinding.<ItemReceivedDocBinding>inflateInternal(inflater, co.miririo.view.chatview.ChatViewLayouts.item_received_doc, root, attachToRoot, component);
  }

  public static ItemReceivedDocBinding bind(View view) {
    return (ItemReceivedDocBinding) bind(DataBindingUtil.getDefaultComponent(), view, co.miririo.view.chatview.ChatViewLayouts.item_received_doc);
  }
}
