/*
 * Implements the signature binding. The constructor has mapBindings place the eighteen listed
 * views into an array by slot, reorders them into the parent's parameter order, and then marks
 * itself dirty. With no bound variables, running the bindings only resets the dirty flag.
 */
package zuper.features.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;

import zuper.features.auth.AuthViewIds;

public class SignatureLayoutBindingImpl extends SignatureLayoutBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Assigns slots 1 to 18 to the child ids in the order listed. Slot 0 holds the root, which the
     * constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            sViewsWithIds.put(AuthViewIds.guideline, 1);
            sViewsWithIds.put(AuthViewIds.contentLayout, 2);
            sViewsWithIds.put(AuthViewIds.headerText, 3);
            sViewsWithIds.put(AuthViewIds.firstRow, 4);
            sViewsWithIds.put(AuthViewIds.firstRowImage, 5);
            sViewsWithIds.put(AuthViewIds.firstRowText, 6);
            sViewsWithIds.put(AuthViewIds.secondRow, 7);
            sViewsWithIds.put(AuthViewIds.secondRowImage, 8);
            sViewsWithIds.put(AuthViewIds.secondRowText, 9);
            sViewsWithIds.put(AuthViewIds.thirdRow, 10);
            sViewsWithIds.put(AuthViewIds.thirdRowImage, 11);
            sViewsWithIds.put(AuthViewIds.thirdRowText, 12);
            sViewsWithIds.put(AuthViewIds.middleEditText, 13);
            sViewsWithIds.put(AuthViewIds.clearButton, 14);
            sViewsWithIds.put(AuthViewIds.signaturePad, 15);
            sViewsWithIds.put(AuthViewIds.bottomLayout, 16);
            sViewsWithIds.put(AuthViewIds.bottomEditText, 17);
            sViewsWithIds.put(AuthViewIds.submitButton, 18);
        }

    private final ConstraintLayout rootLayout;

    /**
     * A non-zero value means a rebind is pending. It starts at -1 and is set to 1 by invalidateAll
     * and to 0 by executeBindings, both under this object's lock.
     */
    private long dirtyFlags = -1;

    public SignatureLayoutBindingImpl(DataBindingComponent component, View view) {
        // Nineteen slots: index 0 for the root plus the eighteen ids above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 19, sIncludes, sViewsWithIds));
    }

    private SignatureLayoutBindingImpl(DataBindingComponent component, View root, Object[] b) {
        // The order follows the parent constructor, not slot numbers. For example, slot 18 (the
        // submit button) comes first, slot 16 (the bottom layout) is the eighth argument, and slot
        // 3 (the header text) is passed just before slot 12.
        super(component, root, 0
                , (Button) b[18]
                , (EditText) b[17]
                , (EditText) b[13]
                , (Guideline) b[1]
                , (ImageView) b[5]
                , (ImageView) b[8]
                , (ImageView) b[11]
                , (LinearLayout) b[16]
                , (ConstraintLayout) b[2]
                , (LinearLayout) b[4]
                , (LinearLayout) b[7]
                , (LinearLayout) b[10]
                , (SignaturePad) b[15]
                , (Button) b[14]
                , (TextView) b[6]
                , (TextView) b[9]
                , (TextView) b[3]
                , (TextView) b[12]
        );
        this.rootLayout = (ConstraintLayout) b[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so a new binding reports pending work until
        // executeBindings runs.
        invalidateAll();
    }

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
