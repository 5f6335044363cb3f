/*
 * Declares the asset sheet's view fields and the nullable JobAsset variable that a subclass's
 * setJobAsset fills. Unlike the contract and timeline bindings, each stored text parameter already
 * carries its field's name, so the constructor copies those straight across. getJobAsset returns
 * mJobAsset, which stays null until a subclass assigns it.
 */
package zuper.features.job_detail.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import zuper.libraries.data.activity.JobAsset;

/**
 * Binding of the job's asset sheet (fragment_asset_detail): the views JobAssetFragment fills and
 * the two texts JobAssetBindingImpl binds from the asset.
 */
public abstract class JobAssetBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final ImageView icon;
    public final TextView textAssetCategory;
    public final TextView textAssetName;
    public final TextView assetQuantityText;
    public final TextView activeStatusText;
    public final TextView textExpiryDate;
    public final TextView textPurchaseDate;
    public final TextView textServiceDate;

    @Nullable
    protected JobAsset mJobAsset;

    /**
     * Callers pass views in this parameter order: the button and icon, then four detail
     * LinearLayouts, then seven TextViews. The texts share a type, so a misordered argument
     * compiles and shows one value in another's place.
     */
    protected JobAssetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton button, ImageView icon, LinearLayout firstDetailLayout,
            LinearLayout fourthDetailLayout, LinearLayout secondDetailLayout, LinearLayout thirdDetailLayout,
            TextView textAssetCategory, TextView textAssetName, TextView assetQuantityText,
            TextView activeStatusText, TextView textExpiryDate, TextView textPurchaseDate,
            TextView textServiceDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.icon = icon;
        this.textAssetCategory = textAssetCategory;
        this.textAssetName = textAssetName;
        this.assetQuantityText = assetQuantityText;
        this.activeStatusText = activeStatusText;
        this.textExpiryDate = textExpiryDate;
        this.textPurchaseDate = textPurchaseDate;
        this.textServiceDate = textServiceDate;
    }

    /**
     * Subclasses implement this method. getJobAsset reads mJobAsset directly, so an implementation
     * must assign that field for the getter to reflect the new asset.
     */
    public abstract void setJobAsset(@Nullable JobAsset jobAsset);

    @Nullable
    public JobAsset getJobAsset() {
        return mJobAsset;
    }
}
