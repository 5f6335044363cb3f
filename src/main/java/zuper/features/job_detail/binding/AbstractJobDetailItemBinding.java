/*
 * Base binding for a list row with an icon, a title and a subtitle, plus an FaqItem and a count
 * variable that subclasses store, mark dirty and render on rebind.
 */
package zuper.features.job_detail.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import zuper.libraries.data.activity.FaqItem;

public abstract class AbstractJobDetailItemBinding extends ViewDataBinding {
    
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    protected FaqItem item;

    protected AbstractJobDetailItemBinding(Object _bindingComponent, 
            View _root, 
            int _localFieldCount
        , 
ImageView icon, TextView title, TextView subtitle){
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
            this.subtitle = subtitle;
    }

    public abstract void setItem(FaqItem item);
    /**
     * Boxed, so it stays null until setCount runs.
     */
    protected Integer count;

    public abstract void setCount(Integer count);
    
}
