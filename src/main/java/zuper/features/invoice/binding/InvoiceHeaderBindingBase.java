/*
 * Declares an avatar, a title view and a subtitle view, plus three binding variables: two strings
 * and a status-history label. Each variable has an abstract setter for a concrete binding to
 * implement, and only the label has a getter.
 */
package zuper.features.invoice.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import zuper.libraries.data.estimate.EstimateInvoiceStatusHistory;

public abstract class InvoiceHeaderBindingBase extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView subtitleView;
  
  /**
   * Null until setTitle runs. This class only keeps the value; writing it into titleView is left
   * to the implementing binding.
   */
  protected String titleText;
  public abstract void setTitle(@Nullable String titleText);
  
  protected String subtitleText;
  public abstract void setSubtitle(@Nullable String subtitleText);
  
  /**
   * Null until setLabel runs, and read back through getLabel.
   */
  protected EstimateInvoiceStatusHistory label;
  public abstract void setLabel(@Nullable EstimateInvoiceStatusHistory label);
  
  // Constructor
  protected InvoiceHeaderBindingBase(@Nullable Object bindingComponent, @NonNull View root, 
      int localFieldCount, @NonNull ShapeableImageView avatar, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
  }

    public EstimateInvoiceStatusHistory getLabel() {
        return label;
    }
}
