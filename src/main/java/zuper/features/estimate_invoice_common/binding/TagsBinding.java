/*
 * Declares a binding whose only view is a ChipGroup, exposed as the public final chipGroup field.
 */
package zuper.features.estimate_invoice_common.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class TagsBinding extends ViewDataBinding {
  public final ChipGroup chipGroup;

  protected TagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup chipGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
  }
}
