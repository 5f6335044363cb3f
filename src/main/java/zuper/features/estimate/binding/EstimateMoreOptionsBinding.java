package zuper.features.estimate.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of EstimateDetailBindingImpl (fragment_estimate_more_options): ten option rows, each a layout, an icon and a
 * text, and a title. It binds no variable; the rows are passed in the order of the subclass's slot casts and held
 * under the actions the options sheet (EstimateDetailDialog) gives them.
 */
public abstract class EstimateMoreOptionsBinding extends ViewDataBinding {
    public final LinearLayout layoutConvertToInvoice, layoutMarkAsAccepted, layoutSendToCustomer, layoutSkipSendAccept,
            layoutEdit, layoutClone, layoutArchive, layoutShare, layoutDownloadPdf, layoutCancel;

    protected EstimateMoreOptionsBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView icon4, ImageView icon8, ImageView icon7, ImageView icon6, ImageView icon10, ImageView icon1,
            ImageView icon5, ImageView icon2, ImageView icon9, ImageView icon3,
            LinearLayout row8, LinearLayout row7, LinearLayout row6, LinearLayout row5, LinearLayout row10,
            LinearLayout row1, LinearLayout row4, LinearLayout row2, LinearLayout row9, LinearLayout row3,
            TextView text4, TextView text8, TextView text7, TextView text6, TextView text5, TextView text10,
            TextView text1, TextView text2, TextView text9, TextView text3, TextView title) {
        super(bindingComponent, root, localFieldCount);
        layoutConvertToInvoice = row1; layoutMarkAsAccepted = row2; layoutSendToCustomer = row3; layoutSkipSendAccept = row4;
        layoutEdit = row5; layoutClone = row6; layoutArchive = row7; layoutShare = row8; layoutDownloadPdf = row9; layoutCancel = row10;
    }
}
