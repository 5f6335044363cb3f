package zuper.features.products.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.miririo.android.view.DefaultStatesView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import zuper.features.products.R;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;

/**
 * Binding of activity_add_line_item: finds the views its screen reads by id (the root is slot 0) and
 * shows the resource that the screen sets on the states view.
 */
public class ActivityAddLineItemBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.layoutFilter, 2);
        VIEWS_WITH_IDS.put(R.id.categoryFilter, 3);
        VIEWS_WITH_IDS.put(R.id.typeFilter, 4);
        VIEWS_WITH_IDS.put(R.id.submitButton, 5);
        VIEWS_WITH_IDS.put(R.id.addedProducts, 6);
        VIEWS_WITH_IDS.put(R.id.addedProductsFab, 7);
        VIEWS_WITH_IDS.put(R.id.statesView, 8);
        VIEWS_WITH_IDS.put(R.id.textCategoryName, 9);
        VIEWS_WITH_IDS.put(R.id.textFilterType, 10);
        VIEWS_WITH_IDS.put(R.id.textProductsCount, 11);
    }

    public final MaterialToolbar toolbar;
    public final LinearLayout layoutFilter;
    public final View layoutCategory;
    public final View layoutType;
    public final MaterialButton submitButton;
    public final View layoutDone;
    public final View addCustomButton;
    public final DefaultStatesView statesView;
    public final TextView textCategoryName;
    public final TextView textFilterType;
    public final TextView textProductsCount;

    private Resource resource;

    private long dirtyFlags = -1;

    public ActivityAddLineItemBinding(View root) {
        this(root, mapBindings(null, root, 12, null, VIEWS_WITH_IDS));
    }

    private ActivityAddLineItemBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.toolbar = (MaterialToolbar) bindings[1];
        this.layoutFilter = (LinearLayout) bindings[2];
        this.layoutCategory = (View) bindings[3];
        this.layoutType = (View) bindings[4];
        this.submitButton = (MaterialButton) bindings[5];
        this.layoutDone = (View) bindings[6];
        this.addCustomButton = (View) bindings[7];
        this.statesView = (DefaultStatesView) bindings[8];
        this.textCategoryName = (TextView) bindings[9];
        this.textFilterType = (TextView) bindings[10];
        this.textProductsCount = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityAddLineItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddLineItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_add_line_item, parent, attachToParent));
    }

    public static ActivityAddLineItemBinding bind(View view) {
        return new ActivityAddLineItemBinding(view);
    }

    public void setResource(Resource resource) {
        this.resource = resource;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    public Resource getResource() {
        return resource;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 1) != 0 && resource != null) {
            BindingUtils.setStatesViewState(statesView, resource);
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
