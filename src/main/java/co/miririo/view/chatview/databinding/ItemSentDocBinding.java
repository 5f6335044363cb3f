/*
 * Exposes the id-bearing views of the sent-document item layout as final fields: one ImageView and
 * four TextViews. Inflation and binding go through the data binding library, which builds
 * ItemSentDocBindingImpl and fills the fields through the protected constructor in a fixed slot
 * order.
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
 * Holds the views of item_sent_doc that have ids. ItemSentDocBindingImpl supplies them from the bindings array.
 */
public abstract class ItemSentDocBinding extends ViewDataBinding {

  public final TextView textDateDivider;

  public final ImageView imageDocument;

  public final TextView textDocumentName;

  public final TextView textDocumentType;

  public final TextView textMessageTime;

  /**
   * Four of the five parameters share the TextView type. Swapping textDocumentName (slot 3) and
   * textDocumentType (slot 4), here or in the Impl, still compiles but wires each field to the
   * other view.
   */
  protected ItemSentDocBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textDateDivider, ImageView imageDocument, TextView textDocumentName, TextView textDocumentType, TextView textMessageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDateDivider = textDateDivider;
    this.imageDocument = imageDocument;
    this.textDocumentName = textDocumentName;
    this.textDocumentType = textDocumentType;
    this.textMessageTime = textMessageTime;
  }

  public static ItemSentDocBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload takes the component as a plain Object. The three-argument form
   * supplies DataBindingUtil's default.
   */
  @Deprecated
  public static ItemSentDocBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<ItemSentDocBinding>inflateInternal(inflater, co.miririo.view.chatview.ChatViewLayouts.item_sent_doc, root, attachToRoot, component);
  }

  public static ItemSentDocBinding bind(View view) {
    return (ItemSentDocBinding) bind(DataBindingUtil.getDefaultComponent(), view, co.miririo.view.chatview.ChatViewLayouts.item_sent_doc);
  }
}
