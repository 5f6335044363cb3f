/*
 * Base binding for the chat layout, holding its ChatView and a Resource variable whose setter
 * subclasses implement. The static inflate methods create no views: they bind the view tree
 * already under root against the layout_chat layout and cast the result to this type.
 */
package zuper.features.job_detail.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.miririo.view.chatview.ChatView;
import zuper.features.job_detail.JobDetailLayouts;
import zuper.libraries.data.resource2.Resource;

public abstract class AbstractJobDetailChatBinding extends ViewDataBinding {
    
    public final ChatView chat;
    protected Resource data;

    protected AbstractJobDetailChatBinding(Object _bindingComponent, 
            View _root, 
            int _localFieldCount
        , 
ChatView chat){
        super(_bindingComponent, _root, _localFieldCount);
        this.chat = chat;
    }

    public abstract void setData(Resource data);

    public Resource getData() {
        return data;
    }

    
    /**
     * Supplies the library's default binding component and defers to the two-argument overload.
     */
    public static AbstractJobDetailChatBinding inflate(View root) {
        return inflate(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static AbstractJobDetailChatBinding inflate(View root, Object bindingComponent) {
        return (AbstractJobDetailChatBinding) ViewDataBinding.bind(bindingComponent, root, JobDetailLayouts.layout_chat);
    }
}
