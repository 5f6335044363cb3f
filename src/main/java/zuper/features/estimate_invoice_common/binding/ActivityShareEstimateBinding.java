package zuper.features.estimate_invoice_common.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import zuper.features.estimate_invoice_common.R;

/**
 * Binding of activity_share_estimate: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class ActivityShareEstimateBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.editBody, 1);
        VIEWS_WITH_IDS.put(R.id.editEmail, 2);
        VIEWS_WITH_IDS.put(R.id.editSubject, 3);
        VIEWS_WITH_IDS.put(R.id.submitButton, 4);
        VIEWS_WITH_IDS.put(R.id.toolbar, 5);
    }

    public final TextInputEditText editBody;
    public final TextInputEditText editEmail;
    public final TextInputEditText editSubject;
    public final MaterialButton submitButton;
    public final MaterialToolbar toolbar;

    private long dirtyFlags = -1;

    public ActivityShareEstimateBinding(View root) {
        this(root, mapBindings(null, root, 6, null, VIEWS_WITH_IDS));
    }

    private ActivityShareEstimateBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.editBody = (TextInputEditText) bindings[1];
        this.editEmail = (TextInputEditText) bindings[2];
        this.editSubject = (TextInputEditText) bindings[3];
        this.submitButton = (MaterialButton) bindings[4];
        this.toolbar = (MaterialToolbar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityShareEstimateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityShareEstimateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_share_estimate, parent, attachToParent));
    }

    public static ActivityShareEstimateBinding bind(View view) {
        return new ActivityShareEstimateBinding(view);
    }


    @Override
    protected void executeBindings() {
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
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
