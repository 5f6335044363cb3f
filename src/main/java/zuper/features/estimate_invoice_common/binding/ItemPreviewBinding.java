/*
 * Binds a FieldOption to a small card: executeBindings writes the option's label into title and
 * its value into subtitle. The item is read from the base class field. The dirty flags, shared
 * under the binding's lock, decide whether a rebind touches the views at all. The constructor's
 * invalidateAll sets bit 0x2, so the first bind runs.
 */
package zuper.features.estimate_invoice_common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import zuper.libraries.data.activity.FieldOption;

public class ItemPreviewBinding extends AbstractItemPreviewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the card and both text views are found by layout tag, as slots 0 to 2.
     */
    private static final SparseIntArray sViewIds = null;
    private final MaterialCardView card;
    private final TextView title;
    private final TextView subtitle;
    private long mDirtyFlags = -1;

    public ItemPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        FieldOption item = this.item;
        // This local shadows the title field, so the view is reached as this.title below.
        String title = null;
        String body = null;

        // Mask 0x3 includes the invalidate bit 0x2; a null item leaves both strings null, so both
        // views receive null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                title = item.getLabel();
                body = item.getValue();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
            TextViewBindingAdapter.setText(subtitle, body);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    private ItemPreviewBinding(DataBindingComponent bindings, View root, Object[] extras) {
        super(bindings, root, 0);

        card = (MaterialCardView) extras[0];
        card.setTag(null);

        title = (TextView) extras[1];
        title.setTag(null);

        subtitle = (TextView) extras[2];
        subtitle.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
