/*
 * Base class for a scrolling content binding that stores a LinearLayout and a title TextView as
 * public fields set by its constructor.
 */
package zuper.features.products.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollContentBinding extends ViewDataBinding {
public final LinearLayout rootLayout;

public final TextView titleText;

/**
 * ScrollContentBindingImpl fills linearLayout from the scrollLayout id, so rootLayout is an inner
 * layout, not the view root.
 */
protected ScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout,NestedScrollView nestedScrollView, TextView textView){
super(_bindingComponent,_root, _localFieldCount);
    this.rootLayout = linearLayout;
    this.titleText = textView;
}
}
