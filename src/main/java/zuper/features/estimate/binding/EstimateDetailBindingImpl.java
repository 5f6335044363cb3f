/*
 * Binds a layout holding a title and ten rows, each row with an icon and a text view, to the view
 * fields declared by EstimateMoreOptionsBinding. The constructor maps the inflated tree once
 * through mapBindings, passes every row, icon and text view to the superclass, then marks the
 * binding dirty. The layout has no data variables, so after construction the flag methods only
 * record whether a rebind was requested since the last executeBindings pass.
 */
package zuper.features.estimate.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import zuper.features.estimate.ResourceIds;

public class EstimateDetailBindingImpl extends EstimateMoreOptionsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 holds the root, so
     * slots 1 to 31 are used and 32 is passed as the size below. Each row takes three consecutive
     * slots, row then icon then text, so the first row sits at 2, 3 and 4 and the tenth at 29, 30
     * and 31.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.detailTitle, 1);
        sViewsWithIds.put(ResourceIds.detailFirstRow, 2);
        sViewsWithIds.put(ResourceIds.detailFirstRowIcon, 3);
        sViewsWithIds.put(ResourceIds.detailFirstRowText, 4);
        sViewsWithIds.put(ResourceIds.detailSecondRow, 5);
        sViewsWithIds.put(ResourceIds.detailSecondRowIcon, 6);
        sViewsWithIds.put(ResourceIds.detailSecondRowText, 7);
        sViewsWithIds.put(ResourceIds.detailThirdRow, 8);
        sViewsWithIds.put(ResourceIds.detailThirdRowIcon, 9);
        sViewsWithIds.put(ResourceIds.detailThirdRowText, 10);
        sViewsWithIds.put(ResourceIds.detailFourthRow, 11);
        sViewsWithIds.put(ResourceIds.detailFourthRowIcon, 12);
        sViewsWithIds.put(ResourceIds.detailFourthRowText, 13);
        sViewsWithIds.put(ResourceIds.detailFifthRow, 14);
        sViewsWithIds.put(ResourceIds.detailFifthRowIcon, 15);
        sViewsWithIds.put(ResourceIds.detailFifthRowText, 16);
        sViewsWithIds.put(ResourceIds.detailSixthRow, 17);
        sViewsWithIds.put(ResourceIds.detailSixthRowIcon, 18);
        sViewsWithIds.put(ResourceIds.detailSixthRowText, 19);
        sViewsWithIds.put(ResourceIds.detailSeventhRow, 20);
        sViewsWithIds.put(ResourceIds.detailSeventhRowIcon, 21);
        sViewsWithIds.put(ResourceIds.detailSeventhRowText, 22);
        sViewsWithIds.put(ResourceIds.detailEighthRow, 23);
        sViewsWithIds.put(ResourceIds.detailEighthRowIcon, 24);
        sViewsWithIds.put(ResourceIds.detailEighthRowText, 25);
        sViewsWithIds.put(ResourceIds.detailNinthRow, 26);
        sViewsWithIds.put(ResourceIds.detailNinthRowIcon, 27);
        sViewsWithIds.put(ResourceIds.detailNinthRowText, 28);
        sViewsWithIds.put(ResourceIds.detailTenthRow, 29);
        sViewsWithIds.put(ResourceIds.detailTenthRowIcon, 30);
        sViewsWithIds.put(ResourceIds.detailTenthRowText, 31);
    }

    private final LinearLayout mboundView0;
    /**
     * Starts as -1L, every bit set, so the binding reads as pending; the constructor's
     * invalidateAll then narrows it to the single bit 1L.
     */
    private long mDirtyFlags = -1L;



    public EstimateDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks the tree under root once and returns 32 entries placed by the slot numbers in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private EstimateDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order: ten
        // icons, then ten rows, then ten texts, then the title at slot 1. Swapping two entries
        // puts a view in the wrong field, or throws ClassCastException when their types differ.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root LinearLayout; its tag is cleared after mapping, and setRootTag then
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which here only clears mDirtyFlags.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only resets the flag; hasPendingBindings then returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }


}
