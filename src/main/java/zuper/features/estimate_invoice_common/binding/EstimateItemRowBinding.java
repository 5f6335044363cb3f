/*
 * Declares the views of a row that shows a note with its author: an included avatar-details
 * binding, a date text and a note text. A subclass's setters bind the note and user values into
 * them.
 */
package zuper.features.estimate_invoice_common.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import zuper.libraries.core.bindings.AvatarDetailsBinding;
import zuper.libraries.data.customfield.User;
import zuper.libraries.data.estimate.EstimateInvoiceNote;

public abstract class EstimateItemRowBinding extends ViewDataBinding {
  public final AvatarDetailsBinding avatarDetails;

  public final TextView dateText;

  public final TextView noteText;

  /**
   * Last note and user passed to the setters, returned by getNote and getUser; both null until
   * set.
   */
  protected EstimateInvoiceNote mNote;

  protected User mUser;

  protected EstimateItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarDetailsBinding avatarDetails, TextView dateText, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarDetails = avatarDetails;
    this.dateText = dateText;
    this.noteText = noteText;
  }

  public abstract void setNote(EstimateInvoiceNote Note);

  public abstract void setUser(User User);

    public EstimateInvoiceNote getNote() {
        return mNote;
    }

    public User getUser() {
        return mUser;
    }
}
