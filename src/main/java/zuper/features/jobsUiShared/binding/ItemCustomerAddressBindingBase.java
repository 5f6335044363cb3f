/*
 * Abstract base that exposes the customer address card and its first, second and third text views
 * as public final fields. All four are set once in the constructor, for subclasses and callers to
 * read.
 */
package zuper.features.jobsUiShared.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ItemCustomerAddressBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * The argument order is barrier, card, then the first to third texts. Swapping two TextView
   * arguments would still compile but would bind the wrong views, because the subclass passes
   * binding slots in this order.
   */
  protected ItemCustomerAddressBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier,
      MaterialCardView card,
      TextView firstText,
      TextView secondText,
      TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
