/*
 * Abstract data binding for a layout that holds a single fragment container. A subclass finds that
 * container and passes it in, and the constructor stores it in the public final field.
 */
package zuper.features.jobs.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding extends ViewDataBinding {
    protected FragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    public final FragmentContainerView fragmentContainer;
}
