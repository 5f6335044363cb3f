/*
 * Implements the password binding. The constructor has mapBindings place each listed view into an
 * array slot, then passes nine of those views to the parent in its argument order. Afterwards it
 * registers itself on the root and requests a first rebind. With no bound variables, running the
 * bindings only clears the dirty flag.
 */
package zuper.features.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zuper.features.auth.AuthViewIds;

public class PasswordLayoutBindingImpl extends PasswordLayoutBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Assigns slots 1 to 9 to the nine child ids. Slot 0 is left for the root, which the
     * constructor reads.
     */
    private static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(AuthViewIds.iconButton, 1);
            sViewsWithIds.put(AuthViewIds.headerImage, 2);
            sViewsWithIds.put(AuthViewIds.titleText, 3);
            sViewsWithIds.put(AuthViewIds.subtitleText, 4);
            sViewsWithIds.put(AuthViewIds.upperInputLayout, 5);
            sViewsWithIds.put(AuthViewIds.upperEditText, 6);
            sViewsWithIds.put(AuthViewIds.lowerInputLayout, 7);
            sViewsWithIds.put(AuthViewIds.lowerEditText, 8);
            sViewsWithIds.put(AuthViewIds.primaryButton, 9);
        }

    private final ConstraintLayout rootLayout;

    /**
     * A non-zero value means a rebind is pending. It starts at -1, invalidateAll in the
     * constructor sets it to 1, and executeBindings clears it, always under this object's lock.
     */
    private long dirtyFlags = -1;

    public PasswordLayoutBindingImpl(DataBindingComponent component, View view) {
        // Ten slots: index 0 for the root plus the nine ids above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    private PasswordLayoutBindingImpl(DataBindingComponent component, View root, Object[] b) {
        // Arguments follow the parent's parameter order, not slot order. For example, slot 9 (the
        // primary button) goes second, right after the icon button from slot 1, and slot 4 (the
        // subtitle) comes before slot 3 (the title).
        super(component, root, 0
                , (ImageButton) b[1]
                , (MaterialButton) b[9]
                , (TextInputEditText) b[6]
                , (TextInputEditText) b[8]
                , (ImageView) b[2]
                , (TextView) b[4]
                , (TextView) b[3]
                , (TextInputLayout) b[5]
                , (TextInputLayout) b[7]
        );
        this.rootLayout = (ConstraintLayout) b[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nothing is bound to variables here, so this only marks the binding clean.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
