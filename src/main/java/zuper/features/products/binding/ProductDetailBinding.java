/*
 * Holds the views of the product detail sheet as public final fields. The protected constructor
 * sets each one exactly once from the views a subclass passes in, and forwards the component, root
 * and field count to ViewDataBinding. Callers then read the views directly with no lookups of
 * their own. Because the fields are final, swapping a view means changing this constructor and
 * every subclass call together.
 */
package zuper.features.products.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the product detail sheet (LineItemFormBindingImpl): its views, named as
 * ProductDetailFragment reads them. Nothing is bound from variables.
 */
public abstract class ProductDetailBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout helper that positions other views against the edge of a group. It is held
     * here like any other view.
     */
    public final Barrier barrier;
    public final ImageButton imageEdit;
    public final ImageView imageMinus;
    public final ImageView imagePlus;
    public final ImageView imageQrCode;
    public final ImageView imageProduct;
    /**
     * Only the container is held. Any rows placed inside it have to be reached through this view.
     */
    public final LinearLayout layoutLocations;
    public final LinearLayout layoutQuantityControl;
    public final TextView textProductDescription;
    public final TextView textProductUnavailable;
    public final TextView textProductName;
    public final TextView textProductPrice;
    public final TextView textQuantity;
    public final TextView textProductId;
    public final TextView textAvailableQuantity;
    public final TextView textTitleLocationAvailability;
    /**
     * Typed as plain View, so any view type the subclass passes is accepted here.
     */
    public final View viewDivider;

    /**
     * Each argument lands in the field of the same name. A subclass must pass views in this
     * parameter order, and swapping two views of the same type still compiles but wires the wrong
     * view to the field.
     */
    protected ProductDetailBinding(Object bindingComponent, View root, int localFieldCount,
            Barrier barrier, ImageButton imageEdit, ImageView imageMinus, ImageView imagePlus,
            ImageView imageQrCode, ImageView imageProduct, LinearLayout layoutLocations,
            LinearLayout layoutQuantityControl, TextView textProductDescription,
            TextView textProductUnavailable, TextView textProductName, TextView textProductPrice,
            TextView textQuantity, TextView textProductId, TextView textAvailableQuantity,
            TextView textTitleLocationAvailability, View viewDivider) {
        // The field count is handed to ViewDataBinding, which uses it to size its tracking of
        // observable fields.
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.imageEdit = imageEdit;
        this.imageMinus = imageMinus;
        this.imagePlus = imagePlus;
        this.imageQrCode = imageQrCode;
        this.imageProduct = imageProduct;
        this.layoutLocations = layoutLocations;
        this.layoutQuantityControl = layoutQuantityControl;
        this.textProductDescription = textProductDescription;
        this.textProductUnavailable = textProductUnavailable;
        this.textProductName = textProductName;
        this.textProductPrice = textProductPrice;
        this.textQuantity = textQuantity;
        this.textProductId = textProductId;
        this.textAvailableQuantity = textAvailableQuantity;
        this.textTitleLocationAvailability = textTitleLocationAvailability;
        this.viewDivider = viewDivider;
    }
}
