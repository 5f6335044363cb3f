/*
 * Declares the views of a customer card, which are a card, a menu button, three text views and a
 * call button, as final fields fixed at construction, plus two bindable values, a User and a
 * Customer. Subclasses decide how those values reach the views by implementing setItem and
 * setDetails. The getters only hand back what the last setter stored, or null before any call.
 */
package zuper.features.customers.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import zuper.libraries.data.customer.Customer;
import zuper.libraries.data.companyprefs.User;

public abstract class CustomerCardBinding extends ViewDataBinding {
    public final MaterialCardView card;

    public final ImageButton menuButton;

    public final TextView title;

    public final TextView subtitle;

    public final TextView detail;

    public final ImageButton imageCallEmployee;

    /**
     * Stays null until setItem runs, and subclasses read it when they rebind.
     */
    protected User item;

    protected Customer mDetails;

    protected CustomerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeableImageView image, MaterialCardView card, ImageButton menuButton,
            TextView title, TextView subtitle, TextView detail, ImageButton imageCallEmployee) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.menuButton = menuButton;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.imageCallEmployee = imageCallEmployee;
    }

    public User getItem() {
        return item;
    }

    public Customer getDetails() {
        return mDetails;
    }

    public abstract void setItem(User item);

    public abstract void setDetails(Customer details);
}
