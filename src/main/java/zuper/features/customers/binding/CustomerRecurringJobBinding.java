/*
 * Keeps the views of a recurring job card in public final fields and its RecurringJob in the
 * protected account field. A subclass finds the views, passes them to the protected constructor
 * and implements setAccount, while getAccount only reads the field back.
 */
package zuper.features.customers.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.activity.RecurringJob;

/**
 * Base type for a summary card whose variable is a RecurringJob named account.
 */
public abstract class CustomerRecurringJobBinding extends ViewDataBinding {

    public final com.google.android.material.card.MaterialCardView cardView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    public final TextView textJobsCount;

    public final TextView textSchedule;

    /**
     * Bindable, so the subclass's notifyPropertyChanged(BR.account) reaches listeners on this
     * property.
     */
    @Bindable
    protected RecurringJob account;

    /**
     * Views are matched by position. The five TextView parameters share a type, so passing two in
     * swapped order compiles and shows data in the wrong view.
     */
    protected CustomerRecurringJobBinding(Object _bindingComponent, View _root,
                                      int _localFieldCount,
                                      com.google.android.material.card.MaterialCardView cardView,
                                      LinearLayout lay,
                                      TextView titleText,
                                      TextView subtitleText,
                                      TextView detailText,
                                      TextView textJobsCount,
                                      TextView textSchedule) {
        super(_bindingComponent, _root, _localFieldCount);
        // All six final fields must be set before the constructor returns, and the order of these
        // assignments has no effect.
        this.textJobsCount = textJobsCount;
        this.textSchedule = textSchedule;

        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    /**
     * Null is allowed. The implementation then clears the title and category texts.
     */
    @Nullable
    public RecurringJob getAccount() {
        // Before any assignment this returns null, the field's default.
        return account;
    }

    public abstract void setAccount(@Nullable RecurringJob account);

}
