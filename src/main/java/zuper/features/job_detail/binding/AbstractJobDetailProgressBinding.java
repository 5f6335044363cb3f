/*
 * Base binding for a progress row that holds an icon, a progress bar, a horizontal list and a
 * label; the subclass passes the views in from its mapped array and this class only keeps them.
 */
package zuper.features.job_detail.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miririo.util.multipageformadapter.view.HorizontalRecyclerView;

public abstract class AbstractJobDetailProgressBinding extends ViewDataBinding {
    
    public final ImageView icon;
    public final ProgressBar progressBar;
    public final HorizontalRecyclerView list;
    public final TextView label;

    protected AbstractJobDetailProgressBinding(Object _bindingComponent, 
            View _root, 
            int _localFieldCount
        , 
ImageView icon, ProgressBar progressBar, HorizontalRecyclerView list, TextView subtitle, TextView title){
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.progressBar = progressBar;
        this.list = list;
            // The view received as subtitle becomes the label field, and the one received as title
            // is not stored.
            this.label = subtitle;
    }
}
