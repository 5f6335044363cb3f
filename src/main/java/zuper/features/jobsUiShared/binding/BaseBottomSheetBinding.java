/*
 * Abstract binding base that keeps a bottom sheet's container layout and title text view as public
 * final fields. Subclasses supply both views once, when they are constructed, and callers then
 * read them directly.
 */
package zuper.features.jobsUiShared.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  protected BaseBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
  }
}
