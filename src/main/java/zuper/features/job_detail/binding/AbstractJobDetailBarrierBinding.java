/*
 * Declares the view fields and two bindable variables, an FaqItem and a count, for a row layout; a
 * generated subclass passes views in from its mapped array and implements the setters. Only root,
 * title and subtitle are stored; the barrier, icon and question label arguments are not kept.
 */
package zuper.features.job_detail.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.activity.FaqItem;

public abstract class AbstractJobDetailBarrierBinding extends ViewDataBinding {
    
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView subtitle;
    /**
     * Last value given to setItem; the subclass reads it during executeBindings.
     */
    protected FaqItem item;

    protected AbstractJobDetailBarrierBinding(Object _bindingComponent, 
            View _root, 
            int _localFieldCount
        , 
Barrier actionBarrier, ImageView icon, ConstraintLayout root, TextView questionLabel, TextView title, TextView subtitle){
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.title = title;
            this.subtitle = subtitle;
    }

    public abstract void setItem(FaqItem item);
    protected Integer count;

    public abstract void setCount(Integer count);
    
}
