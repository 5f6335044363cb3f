package zuper.features.products.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import zuper.features.products.R;

/**
 * Binding of estinv_activity_product_picker_states_view: finds its views by id (the root is slot 0) and holds the variables that its screen
 * sets; nothing is bound from them in the layout.
 */
public class ActivityProductPickerStatesViewBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.retryButton, 1);
        VIEWS_WITH_IDS.put(R.id.secondaryButton, 2);
        VIEWS_WITH_IDS.put(R.id.stateImage, 3);
    }

    public final MaterialButton retryButton;
    public final MaterialButton secondaryButton;
    public final android.widget.ImageView stateImage;

    private long dirtyFlags = -1;

    public ActivityProductPickerStatesViewBinding(View root) {
        this(root, mapBindings(null, root, 4, null, VIEWS_WITH_IDS));
    }

    private ActivityProductPickerStatesViewBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.retryButton = (MaterialButton) bindings[1];
        this.secondaryButton = (MaterialButton) bindings[2];
        this.stateImage = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityProductPickerStatesViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityProductPickerStatesViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.estinv_activity_product_picker_states_view, parent, attachToParent));
    }

    public static ActivityProductPickerStatesViewBinding bind(View view) {
        return new ActivityProductPickerStatesViewBinding(view);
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
