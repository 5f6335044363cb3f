/*
 * Base binding for the check-list activity layout. It exposes the recycler list, root constraint
 * layout, scroll view, two buttons and the included states layout as final fields, plus a Resource
 * dataModel for the subclass to bind. bind() attaches to an existing view through the data-binding
 * library using the layout id, and ActivityCheckListBindingImpl performs the concrete view
 * mapping.
 */
package zuper.features.job_checklist.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class ActivityCheckListBinding extends ViewDataBinding {
    /**
     * Protected and non-final so the implementation can read it in executeBindings(); nothing in
     * this class assigns it, so it starts as null.
     */
    protected Resource dataModel;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final NestedScrollView scrollView;
    public final MaterialButton primaryButton;
    public final ScreenStateBinding statesLayout;
    public final MaterialButton secondaryButton;

    public static ActivityCheckListBinding bind(View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCheckListBinding bindWithComponent(View view, Object component) {
        // The cast assumes the mapper registered for this layout id returns this binding type,
        // which also requires the view to carry the matching layout tag.
        return (ActivityCheckListBinding) ViewDataBinding.bind(component, view, zuper.features.job_checklist.ChecklistLayouts.ACTIVITY_CHECK_LIST);
    }

    /**
     * Each view field is assigned once here and is final, so callers may hold these references for
     * the lifetime of the binding.
     */
    protected ActivityCheckListBinding(Object component, View root, int localFieldCount, LinearLayout linearLayout, NestedScrollView scrollView, ConstraintLayout constraintLayout, ScreenStateBinding statesLayout, RecyclerView recyclerView, MaterialButton primaryButton, MaterialButton secondaryButton) {
        super(component, root, localFieldCount);
        this.scrollView = scrollView;
        this.rootLayout = constraintLayout;
        this.statesLayout = statesLayout;
        this.recyclerView = recyclerView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
