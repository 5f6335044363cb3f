/*
 * Abstract binding for fragment_add_image_dialog that exposes three LinearLayouts and declares no
 * variables. Unlike the bind-based classes, it builds the view tree itself through inflate, and
 * the shorter overload passes the default component.
 */
package zuper.features.notes.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import zuper.features.notes.LayoutResourceIds;

public abstract class FragmentAddImageDialogBinding extends ViewDataBinding {
  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final LinearLayout thirdLayout;

  protected FragmentAddImageDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout firstLayout, LinearLayout secondLayout,
      LinearLayout thirdLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
  }

  /**
   * Inflates fragment_add_image_dialog with the default component from DataBindingUtil.getDefaultComponent().
   */
  public static FragmentAddImageDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return FragmentAddImageDialogBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddImageDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout, attaching it to root when attachToRoot is true, and
    // returns the binding made for it. The cast expects the mapper to yield a
    // FragmentAddImageDialogBinding for this layout.
    return (FragmentAddImageDialogBinding)ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.fragment_add_image_dialog, root, attachToRoot, component);
  }
}
