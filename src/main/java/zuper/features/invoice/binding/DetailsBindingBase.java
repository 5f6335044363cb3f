package zuper.features.invoice.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of InvoiceDetailsBinding (fragment_invoice_more_options): nine option rows, each a layout, an icon and a
 * text, and a title. It binds no variable; the rows are passed in the order of the subclass's slot casts.
 */
public abstract class DetailsBindingBase extends ViewDataBinding {

    protected DetailsBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView icon3, ImageView icon7, ImageView icon6, ImageView icon5, ImageView icon9, ImageView icon4,
            ImageView icon1, ImageView icon2, ImageView icon8,
            LinearLayout row7, LinearLayout row6, LinearLayout row4, LinearLayout row9, LinearLayout row1,
            LinearLayout row5, LinearLayout row3, LinearLayout row2, LinearLayout row8,
            TextView text3, TextView text7, TextView text5, TextView text6, TextView text4, TextView text9,
            TextView text1, TextView text2, TextView text8, TextView title) {
        super(bindingComponent, root, localFieldCount);
    }
}
