/*
 * Base binding for a layout built around a RecyclerView; the title view given to the constructor
 * is accepted but not kept, so list is the only exposed view.
 */
package zuper.features.job_detail.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractJobDetailListBinding extends ViewDataBinding {
    
    public final RecyclerView list;

    protected AbstractJobDetailListBinding(Object _bindingComponent, 
            View _root, 
            int _localFieldCount
        , 
RecyclerView list, TextView title){
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}
