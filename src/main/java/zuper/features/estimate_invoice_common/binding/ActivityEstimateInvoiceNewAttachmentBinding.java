/*
 * Wraps the new-attachment screen's inflated views in typed public fields and tracks a single
 * dirty flag. inflate and bind both reach the constructor, which runs mapBindings with
 * VIEWS_WITH_IDS. The private constructor then casts each slot into its field, and invalidateAll
 * marks the binding dirty and asks for a rebind. The four Object variables each go through that
 * same invalidateAll path, but executeBindings only clears the flag, so setting one of them
 * schedules a pass that touches no view.
 */
package zuper.features.estimate_invoice_common.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import zuper.features.estimate_invoice_common.R;

/**
 * Binding of activity_estimate_invoice_new_attachment: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class ActivityEstimateInvoiceNewAttachmentBinding extends ViewDataBinding {
    /**
     * The slots 1 to 13 must match the casts in the private constructor, and the array size of 14
     * passed to mapBindings is one more than the highest slot.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.buttonAddDocument, 1);
        VIEWS_WITH_IDS.put(R.id.buttonAddImage, 2);
        VIEWS_WITH_IDS.put(R.id.buttonOpenAttachment, 3);
        VIEWS_WITH_IDS.put(R.id.buttonPlayPause, 4);
        VIEWS_WITH_IDS.put(R.id.buttonRemoveAttachment, 5);
        VIEWS_WITH_IDS.put(R.id.buttonScanDocument, 6);
        VIEWS_WITH_IDS.put(R.id.editDocumentName, 7);
        VIEWS_WITH_IDS.put(R.id.groupAttachment, 8);
        VIEWS_WITH_IDS.put(R.id.imageAttachment, 9);
        VIEWS_WITH_IDS.put(R.id.imagePlaceholderFile, 10);
        VIEWS_WITH_IDS.put(R.id.layoutAttachmentActions, 11);
        VIEWS_WITH_IDS.put(R.id.textAttachmentType, 12);
        VIEWS_WITH_IDS.put(R.id.toolbar, 13);
    }

    public final MaterialButton buttonAddDocument;
    public final MaterialButton buttonAddImage;
    public final MaterialButton buttonOpenAttachment;
    public final MaterialButton buttonPlayPause;
    public final MaterialButton buttonRemoveAttachment;
    public final MaterialButton buttonScanDocument;
    public final TextInputEditText editDocumentName;
    public final Group groupAttachment;
    public final ImageView imageAttachment;
    public final ImageView imagePlaceholderFile;
    public final LinearLayout layoutAttachmentActions;
    public final TextView textAttachmentType;
    public final MaterialToolbar toolbar;
    private Object attachmentType;
    private Object colorAccent;
    private Object colorPrimary;
    private Object colorPrimaryDark;

    /**
     * The value is -1 until the constructor's invalidateAll sets it to 1; any non-zero value means
     * a bind is pending.
     */
    private long dirtyFlags = -1;

    public ActivityEstimateInvoiceNewAttachmentBinding(View root) {
        this(root, mapBindings(null, root, 14, null, VIEWS_WITH_IDS));
    }

    private ActivityEstimateInvoiceNewAttachmentBinding(View root, Object[] bindings) {
        // With zero local fields the binding observes no Observable values, so only the setters or
        // invalidateAll trigger a rebind.
        super(null, root, 0);
        this.buttonAddDocument = (MaterialButton) bindings[1];
        this.buttonAddImage = (MaterialButton) bindings[2];
        this.buttonOpenAttachment = (MaterialButton) bindings[3];
        this.buttonPlayPause = (MaterialButton) bindings[4];
        this.buttonRemoveAttachment = (MaterialButton) bindings[5];
        this.buttonScanDocument = (MaterialButton) bindings[6];
        this.editDocumentName = (TextInputEditText) bindings[7];
        this.groupAttachment = (Group) bindings[8];
        this.imageAttachment = (ImageView) bindings[9];
        this.imagePlaceholderFile = (ImageView) bindings[10];
        this.layoutAttachmentActions = (LinearLayout) bindings[11];
        this.textAttachmentType = (TextView) bindings[12];
        this.toolbar = (MaterialToolbar) bindings[13];
        // Tags the root with this binding; invalidateAll then marks it dirty, so
        // hasPendingBindings stays true until the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityEstimateInvoiceNewAttachmentBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false inflates a detached view, and the root's layout_
        // attributes are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    public static ActivityEstimateInvoiceNewAttachmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_estimate_invoice_new_attachment, parent, attachToParent));
    }

    public static ActivityEstimateInvoiceNewAttachmentBinding bind(View view) {
        // The casts in the private constructor assume the view was inflated from
        // activity_estimate_invoice_new_attachment.
        return new ActivityEstimateInvoiceNewAttachmentBinding(view);
    }

    public void setAttachmentType(Object attachmentType) {
        this.attachmentType = attachmentType;
        // Each setter replaces the whole dirty state with 1 and requests a rebind; there is no
        // per-variable bit.
        invalidateAll();
    }

    public Object getAttachmentType() {
        return attachmentType;
    }

    public void setColorAccent(Object colorAccent) {
        this.colorAccent = colorAccent;
        invalidateAll();
    }

    public Object getColorAccent() {
        return colorAccent;
    }

    public void setColorPrimary(Object colorPrimary) {
        this.colorPrimary = colorPrimary;
        invalidateAll();
    }

    public Object getColorPrimary() {
        return colorPrimary;
    }

    public void setColorPrimaryDark(Object colorPrimaryDark) {
        this.colorPrimaryDark = colorPrimaryDark;
        invalidateAll();
    }

    public Object getColorPrimaryDark() {
        return colorPrimaryDark;
    }

    @Override
    protected void executeBindings() {
        // The pass only resets the flag, under the same lock that invalidateAll uses.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set rather than ORed, and this lock pairs with the reads in
            // hasPendingBindings and executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
