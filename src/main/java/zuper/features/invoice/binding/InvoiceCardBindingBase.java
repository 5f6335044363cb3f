/*
 * Holds the card's view references and the Estimate variable for the concrete card binding, which
 * maps the views and implements setItem. The view fields are set once in the constructor. The item
 * changes only through the setter and is read back with getItem.
 */
package zuper.features.invoice.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import zuper.libraries.data.estimate.Estimate;

public abstract class InvoiceCardBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final TextView amountView;
  @NonNull
  public final TextView dueView;
  @NonNull
  public final TextView balanceView;
  @NonNull
  public final TextView statusView;
  
  /**
   * Null until setItem runs; the subclass's executeBindings treats null as having no creator and
   * no status.
   */
  protected Estimate item;
  public abstract void setItem(@Nullable Estimate item);
  
  // Constructor
  protected InvoiceCardBindingBase(@Nullable Object bindingComponent, @NonNull View root, 
      int localFieldCount, @NonNull Barrier barrierId, @NonNull MaterialCardView card,
      @NonNull View dividerId, @NonNull ImageView badgeId, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView amountView, @NonNull TextView dueView,
      @NonNull TextView balanceView, @NonNull TextView statusView) {
    // Views arrive in a fixed parameter order, and the subclass's casts of its slots must match
    // that order.
    super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.dueView = dueView;
        this.balanceView = balanceView;
        this.statusView = statusView;
  }

    public Estimate getItem() {
        return item;
    }
}
