/*
 * Declares the views of the estimate-invoice details layout and four bound inputs: a title
 * resource id, a subtitle, a description and a note, whose setters a subclass supplies. The
 * constructor receives every mapped view of the layout but keeps only a subset in public final
 * fields, several of them under names that differ from their parameters. Subtitle and description
 * can be read back through getters. The static bind methods wrap an already inflated view of this
 * layout.
 */
package zuper.features.estimate_invoice_common.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.estimate_invoice_common.LayoutIds;
import zuper.libraries.core.bindings.AvatarDetailsBinding;

public abstract class ActivityEstimateInvoiceDetailsBinding extends ViewDataBinding {
  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final MaterialButton tertiaryButton;

  public final ImageButton closeButton;

  public final ImageButton moreButton;

  public final MaterialButton actionButton;

  public final TextInputEditText searchInput;

  public final Group emptyGroup;

  public final ImageView leadingIcon;

  public final ImageView trailingIcon;

  public final ConstraintLayout container;

  public final AvatarDetailsBinding avatarDetails;

  public final TextView titleText;

  public final MaterialToolbar toolbar;

  protected String mTitle;

  /**
   * Returned by getSubtitle; null until a subclass stores a value.
   */
  protected String mSubtitle;

  /**
   * Returned by getDescription; null until a subclass stores a value.
   */
  protected String mDescription;

  protected ActivityEstimateInvoiceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAccept, MaterialButton btnCreateEstimate, MaterialButton btnReject,
      MaterialButton button4, MaterialButton button5, ImageButton buttonBack, ImageButton buttonEdit,
      MaterialButton buttonMore, MaterialCardView estimateInfoCard,
      MaterialCardView estimateItemThumbnail, TextInputEditText etAddProductSearch, Group groupEmpty,
      ImageView imageButtonDecrement, ImageView imageButtonIncrement, TextInputLayout layoutSearch,
      ConstraintLayout constraintLayout, FrameLayout frameContainerTabs,
      AvatarDetailsBinding itemAssignedUser, ConstraintLayout layoutHeader, TextView labelTitle,
      TextView textViewSubtitle, TextView title, TextView textViewPageTitle,
      TextView textViewCaption, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields come from differently named parameters: primaryButton from btnCreateEstimate,
    // secondaryButton from btnReject, tertiaryButton from button5, closeButton from buttonBack,
    // moreButton from buttonEdit, actionButton from buttonMore, searchInput from
    // etAddProductSearch, leadingIcon from imageButtonDecrement, trailingIcon from
    // imageButtonIncrement, container from constraintLayout, avatarDetails from itemAssignedUser
    // and titleText from title. Any change to the argument order must keep this mapping.
    this.primaryButton = btnCreateEstimate;
    this.secondaryButton = btnReject;
    this.tertiaryButton = button5;
    this.closeButton = buttonBack;
    this.moreButton = buttonEdit;
    this.actionButton = buttonMore;
    this.searchInput = etAddProductSearch;
    this.emptyGroup = groupEmpty;
    this.leadingIcon = imageButtonDecrement;
    this.trailingIcon = imageButtonIncrement;
    this.container = constraintLayout;
    this.avatarDetails = itemAssignedUser;
    this.titleText = title;
    this.toolbar = toolbar;
  }

  /**
   * Takes an int resource id, while subtitle, description and note take Strings.
   */
  public abstract void setTitleRes(int titleRes);

  public abstract void setSubtitle(String subtitle);

  public abstract void setDescription(String description);

  public abstract void setNote(String note);

  public static ActivityEstimateInvoiceDetailsBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEstimateInvoiceDetailsBinding bind(View view, Object component) {
    // Deprecated overload; the cast holds only if the binding mapped to this layout id extends
    // this class.
    return (ActivityEstimateInvoiceDetailsBinding)ViewDataBinding.bind(component, view, LayoutIds.activity_estimate_invoice_details);
  }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getDescription() {
        return mDescription;
    }
}
