/*
 * Maps a linear layout with a header title and nine option rows into 29 slots for its base class.
 * Each option row is made of a row container, an icon and a text. The layout declares no variables
 * or expressions: setVariable rejects every id and nothing is observed. executeBindings only
 * clears the dirty flags, so the binding's work is done once the views reach the base constructor.
 */
package zuper.features.invoice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InvoiceDetailsBinding extends DetailsBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes; every view except the root is found by its id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each option row n takes three consecutive slots: the container at 3n − 1, the icon at 3n
        // and the text at 3n + 1. For example, row 4 is 11, 12 and 13, and row 9 is 26, 27 and 28.
        sViewsWithIds.put(zuper.features.invoice.ViewIds.headerTitleId, 1);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow1Id, 2);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow1IconId, 3);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow1TextId, 4);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow2Id, 5);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow2IconId, 6);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow2TextId, 7);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow3Id, 8);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow3IconId, 9);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow3TextId, 10);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow4Id, 11);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow4IconId, 12);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow4TextId, 13);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow5Id, 14);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow5IconId, 15);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow5TextId, 16);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow6Id, 17);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow6IconId, 18);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow6TextId, 19);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow7Id, 20);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow7IconId, 21);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow7TextId, 22);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow8Id, 23);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow8IconId, 24);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow8TextId, 25);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow9Id, 26);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow9IconId, 27);
        sViewsWithIds.put(zuper.features.invoice.ViewIds.optionRow9TextId, 28);
    }
    @NonNull
    private final LinearLayout root;

    // Bit flags of the bindings that still have to be executed.
    private long mDirtyFlags = -1L;

    public InvoiceDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    // Initializes the binding from the mapped views.
    private InvoiceDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments are grouped by type, first the icons, then the rows, then the texts, in the
        // base constructor's parameter order rather than slot order. The first icon passed is slot
        // 9, which is row 3's icon. Swapping entries of different types throws ClassCastException.
        // Swapping two of the same type wires the wrong view without any error.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[21]
            , (ImageView) bindings[18]
            , (ImageView) bindings[15]
            , (ImageView) bindings[27]
            , (ImageView) bindings[12]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[24]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[10]
            , (TextView) bindings[22]
            , (TextView) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[13]
            , (TextView) bindings[28]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[25]
            , (TextView) bindings[1]
            );
        // Slot 0 is the root and the only tagged view. Its tag is cleared once it is held in a
        // field, and setRootTag then records this binding on it.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit, so hasPendingBindings reports true until the first, empty pass
        // runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
