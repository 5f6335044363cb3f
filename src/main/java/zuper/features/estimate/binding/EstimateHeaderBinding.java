/*
 * Declares the binding for a card header with an image and two text views, and holds three
 * variables: a title string, a subtitle string and an EstimateInvoiceStatusHistory owner. The
 * setters are abstract so an implementation can mark each change dirty. The getters return the
 * last stored value, or null before any setter call.
 */
package zuper.features.estimate.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import zuper.libraries.data.estimate.EstimateInvoiceStatusHistory;

public abstract class EstimateHeaderBinding extends ViewDataBinding {

    protected EstimateInvoiceStatusHistory owner;

    protected String subtitle;

    protected String title;

    public final ShapeableImageView imageView;

    public final TextView primaryText;

    public final TextView secondaryText;

    protected EstimateHeaderBinding(Object bindingComponent, View root, int localFieldCount, ShapeableImageView imageView, TextView primaryText, TextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    
    /**
     * An implementation must store the value in title before requesting a rebind, because the
     * binding pass reads the field.
     */
    public abstract void setTitle(String title);

    public abstract void setOwner(EstimateInvoiceStatusHistory owner);

    public abstract void setSubtitle(String subtitle);

    public String getTitle() {
        return title;
    }

    public EstimateInvoiceStatusHistory getOwner() {
        return owner;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
