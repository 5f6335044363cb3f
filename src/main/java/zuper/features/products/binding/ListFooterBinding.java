/*
 * Base class for the list footer layout's binding. It holds four child views as public final
 * fields, filled once by the constructor from arguments a subclass supplies.
 */
package zuper.features.products.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ListFooterBinding extends ViewDataBinding {
public final MaterialButton button;

public final RecyclerView recyclerView;

public final TextView titleText;

public final TextView subtitleText;

/**
 * The parameter order is button, recycler, title, subtitle. ListFooterBindingImpl passes its slots
 * in this order, so reordering here needs a matching change there.
 */
protected ListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,MaterialButton button, RecyclerView recyclerView, TextView titleText, TextView subtitleText){
super(_bindingComponent,_root, _localFieldCount);
    this.button = button;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
}
}
