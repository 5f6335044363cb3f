/*
 * Abstract binding for the contract detail screen. It holds the shared screen-state include, the
 * RecyclerView and the toolbar, plus the Resource they display. bind attaches to a view already
 * inflated from activity_contract_detail. Subclasses implement setContract, which must store the
 * value in mContract and schedule a rebind.
 */
package zuper.features.contracts.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import zuper.features.contracts.R;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.resource2.Resource;

public abstract class ContractDetailBinding extends ViewDataBinding {
    public final ScreenStateBinding layoutStates;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    /**
     * The last Resource passed to setContract, returned by getContract and read by the subclass
     * when binding.
     */
    protected Resource mContract;

    protected ContractDetailBinding(Object bindingComponent, View view, int localFieldCount, ScreenStateBinding screenStateBinding,
                                    RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        super(bindingComponent, view, localFieldCount);
        this.layoutStates = screenStateBinding;
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
    }

    public static ContractDetailBinding bind(View view) {
        // Uses the default binding component from DataBindingUtil.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContractDetailBinding bindWithComponent(View view, Object bindingComponent) {
        return (ContractDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_contract_detail);
    }

    public abstract void setContract(Resource resource);

    public Resource getContract() {
        return mContract;
    }
}
