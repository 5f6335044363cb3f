/*
 * Data-binding implementation for the form layout with no binding expressions. mapBindings fills a
 * 22-slot array: slot 0 holds the LinearLayout root and slots 1 to 21 hold the views listed in
 * viewsWithIds. The constructor then casts each slot into the parent's parameter order. The dirty
 * flag only tracks whether a rebind is pending; executeBindings changes no views.
 */
package zuper.libraries.core.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zuper.libraries.core.ViewIds;

public class LottieFormBindingImpl extends LottieFormBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers are array indices, not field order. For example, formAnimation is slot 5 and
     * becomes lottieAnimation, while formAnimationSecondary is slot 1 and becomes
     * lottieAnimationSecondary.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.formAnimationSecondary, 1);
        viewsWithIds.put(ViewIds.formTextFive, 2);
        viewsWithIds.put(ViewIds.formTextOne, 3);
        viewsWithIds.put(ViewIds.formContainer, 4);
        viewsWithIds.put(ViewIds.formAnimation, 5);
        viewsWithIds.put(ViewIds.formLayoutFour, 6);
        viewsWithIds.put(ViewIds.formButtonSecondary, 7);
        viewsWithIds.put(ViewIds.formButtonPrimary, 8);
        viewsWithIds.put(ViewIds.formLayoutTwo, 9);
        viewsWithIds.put(ViewIds.formLayoutOne, 10);
        viewsWithIds.put(ViewIds.formImageOne, 11);
        viewsWithIds.put(ViewIds.formTextTwo, 12);
        viewsWithIds.put(ViewIds.formLayoutThree, 13);
        viewsWithIds.put(ViewIds.formImageTwo, 14);
        viewsWithIds.put(ViewIds.formTextThree, 15);
        viewsWithIds.put(ViewIds.formLayoutFive, 16);
        viewsWithIds.put(ViewIds.formImageThree, 17);
        viewsWithIds.put(ViewIds.formTextFour, 18);
        viewsWithIds.put(ViewIds.formInput, 19);
        viewsWithIds.put(ViewIds.formButtonTertiary, 20);
        viewsWithIds.put(ViewIds.formButtonQuaternary, 21);
    }
    // views
    private final LinearLayout rootLayout4;

    public LottieFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 is one root slot plus the 21 mapped ids; adding an id means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }
    private LottieFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must name the slot of the view its parameter expects. For example,
        // buttonPrimary takes slot 8 (formButtonPrimary), rootLayout takes slot 4 (formContainer)
        // and textFive takes slot 2 (formTextFive). A wrong index fails with ClassCastException
        // only when the types differ; when they match, the wrong view is wired without any error.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (Button) bindings[8]
            , (Button) bindings[7]
            , (Button) bindings[20]
            , (Button) bindings[21]
            , (EditText) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            );
        // The actual root is a LinearLayout kept privately here, apart from the parent's
        // rootLayout field.
        this.rootLayout4 = (LinearLayout) bindings[0];
        this.rootLayout4.setTag(null);
        setRootTag(root);
        // Leaves the new binding dirty with a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
