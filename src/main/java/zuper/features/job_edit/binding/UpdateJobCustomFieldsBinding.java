/*
 * Abstract binding for the custom-fields screen. It holds the scroll view, root layout, included
 * screen-state binding, list and empty text, plus a Resource variable that the implementation uses
 * to decide what is shown. bind() uses the default binding component, and bindWithComponent hands
 * the view and the custom-fields layout id to ViewDataBinding.bind, which selects the generated
 * binding for that layout.
 */
package zuper.features.job_edit.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import zuper.features.job_edit.LayoutIds;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class UpdateJobCustomFieldsBinding
        extends ViewDataBinding {

        /**
         * Convenience entry point that binds with DataBindingUtil's default component.
         */
        public static UpdateJobCustomFieldsBinding bind(View v) {
        return bindWithComponent(v, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
public static UpdateJobCustomFieldsBinding bindWithComponent(View root,
        Object bindingComponent) {
        // The result is cast to this type, so root must come from the layout identified by
        // updateCustomFieldsLayoutId.
        return (UpdateJobCustomFieldsBinding) ViewDataBinding.bind(bindingComponent,
        root,
        LayoutIds.updateCustomFieldsLayoutId);
        }


    /**
     * Parameter order must match what UpdateJobCustomFieldsBindingImpl passes from its bindings
     * array.
     */
    protected UpdateJobCustomFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NestedScrollView scrollView, ConstraintLayout rootLayout, ScreenStateBinding statesInclude,
            RecyclerView customFieldsList, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.rootLayout = rootLayout;
        this.statesInclude = statesInclude;
        this.customFieldsList = customFieldsList;
        this.emptyText = emptyText;
    }

    /**
     * The last value given to setResource, read when bindings execute. It is a raw Resource, so
     * its data type is unchecked.
     */
    protected Resource resource;

    public final NestedScrollView scrollView;

    public final ConstraintLayout rootLayout;

    /**
     * A nested generated binding for an included layout. Its own pending bindings are driven by
     * this binding.
     */
    public final ScreenStateBinding statesInclude;

    public final RecyclerView customFieldsList;

    public final TextView emptyText;


    /**
     * Implementations store the value and schedule a rebind, so views update on the next binding
     * pass rather than immediately.
     */
    public abstract void setResource(Resource value);

}
