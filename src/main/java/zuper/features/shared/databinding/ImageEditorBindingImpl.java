/*
 * Gives the image editor screen typed references to its views, each found once by id when the
 * binding is built. The public constructor has mapBindings walk the inflated tree into a 66-slot
 * array, guided by sViewsWithIds. The private constructor casts those slots to their view types
 * and hands them to the superclass. Besides the views, its only state is the dirty field, which
 * invalidateAll sets, hasPendingBindings reports and executeBindings clears.
 */
package zuper.features.shared.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binds the image editor layout to the view fields of ImageEditorBinding. It has no binding
 * variables, so a rebind only clears the dirty flag.
 */
public class ImageEditorBindingImpl extends ImageEditorBinding {

    /**
     * Null tells mapBindings that the layout has no included bindings to place into slots, so
     * every slot comes from the root or from sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids fill
     * slots 1 to 65 and no two may share a slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indexes. mapBindings reads this table to decide
        // where each view it finds goes. An id that is absent from the layout leaves its slot
        // null, and the later cast passes that null through unchanged.
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar takes slot 1, the first after the root. Slot numbers follow the order of
        // this list, not the order of the arguments in the super call.
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.toolbar, 1);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.content, 2);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.progress, 3);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.progressText, 4);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.editorGroup, 5);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.photoEditor, 6);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.toolsPanel, 7);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.toolsRow, 8);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.toolsContainer, 9);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.firstToolIcon, 10);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.firstToolLabel, 11);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.secondToolIcon, 12);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.secondToolLabel, 13);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.thirdToolIcon, 14);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.thirdToolLabel, 15);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.fourthToolIcon, 16);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.fourthToolLabel, 17);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.colorPanel, 18);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.colorPanelTitle, 19);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.colorPicker, 20);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.sizeLabel, 21);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.sizeSeekBar, 22);
        // Slots 44 to 59 alternate each tool's container and its text. The super call casts
        // containers 44, 46, 48 and 50 to LinearLayout and 52 to 60 to ImageView, so if a tool's
        // view type changes in the layout, its cast must change too.
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.optionsPanel, 23);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.firstOptionGroup, 24);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.secondOptionGroup, 25);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.thirdOptionGroup, 26);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.fourthOptionGroup, 27);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.fifthOptionGroup, 28);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.firstOptionIcon, 29);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.firstOptionLabel, 30);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.secondOptionIcon, 31);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.secondOptionLabel, 32);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.thirdOptionIcon, 33);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.thirdOptionLabel, 34);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.fourthOptionIcon, 35);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.fourthOptionLabel, 36);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.fifthOptionIcon, 37);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.fifthOptionLabel, 38);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.textPanel, 39);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.textInput, 40);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.textColorPicker, 41);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.textSecondaryButton, 42);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.textPrimaryButton, 43);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.layoutDraw, 44);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.textDraw, 45);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.layoutRotate, 46);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.textRotate, 47);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.layoutReset, 48);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.textReset, 49);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.layoutAddText, 50);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.textAddText, 51);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.layoutBrush, 52);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.textBrush, 53);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.layoutEraser, 54);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.textEraser, 55);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.layoutUndo, 56);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.textUndo, 57);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.layoutCloseDraw, 58);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.textCloseDraw, 59);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.layoutDoneDraw, 60);
        // Slots 61 to 65 are single views with no text partner. Slot 63 is cast to
        // SeekColorPicker, like slots 20 and 41.
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.cancelAddedText, 61);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.doneAddedText, 62);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.colorSeekBar, 63);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.textColor, 64);
        sViewsWithIds.put(zuper.features.shared.SharedViewIds.textSize, 65);
    }
    /**
     * The CoordinatorLayout at slot 0 is not passed to the superclass, so this class keeps it.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    /**
     * mapBindings runs once per binding, so later code reads the stored fields instead of
     * searching the tree; the array it returns goes straight to the private constructor.
     */
    public ImageEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 66 is the slot count: the root at 0 plus the 65 id slots. Adding an id above means
        // raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array that mapBindings filled. Slots 3, 6, 7, 18, 23, 39 and 40 are each cast
     * twice, so two superclass parameters receive the same view object. Changing the type of one
     * of those views means updating both of its casts.
     */
    private ImageEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Each cast index must
        // match the slot its view id got above, or the cast fails at runtime.
        super(bindingComponent, root, 0
            , (zuper.features.shared.imageeditor.SeekColorPicker) bindings[41]
            , (com.google.android.material.button.MaterialButton) bindings[43]
            , (com.google.android.material.button.MaterialButton) bindings[42]
            , (zuper.features.shared.imageeditor.SeekColorPicker) bindings[20]
            , (android.widget.EditText) bindings[40]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[33]
            , (ja.burhanrashid52.photoeditor.PhotoEditorView) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[34]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (ja.burhanrashid52.photoeditor.PhotoEditorView) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.EditText) bindings[40]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[62]
            , (zuper.features.shared.imageeditor.SeekColorPicker) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            );
        // bindings[0] is the root view itself, so this cast fails during construction if the
        // layout's outermost view is not a CoordinatorLayout.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that was used to find this view during mapping.
        this.rootLayout.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Marks everything dirty so the first rebind runs.
        invalidateAll();
    }

    /**
     * The constructor calls this last, after the dirty field's own initializer has run, so a new
     * binding starts with the flag at 0x1 and one pass requested.
     */
    @Override
    public void invalidateAll() {
        // The field starts as all ones; here it becomes 0x1L. Any non-zero value means a rebind is
        // pending, and every read or write of it happens under this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. requestRebind does not run executeBindings itself,
        // and executeBindings takes the same lock to clear the flag.
        requestRebind();
    }

    /**
     * Only the initial value and invalidateAll set the flag, so this is true from construction
     * until the first executeBindings, and again after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the flag is zero, that is, when an executeBindings has run since the
        // last invalidateAll.
        return false;
    }

    /**
     * Runs when the superclass executes a pending rebind. There are no expressions to evaluate, so
     * the whole pass is the reset that makes hasPendingBindings return false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
