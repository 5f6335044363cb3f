/*
 * Resolves the recorder panel's views for RecorderBinding without any bindable variables or
 * binding expressions. The constructor locates the title, chronometer, visualizer, action button
 * and status views by id and hands them to the superclass. Only a single dirty bit is tracked, and
 * a binding pass does nothing except clear it.
 */
package zuper.features.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zuper.features.shared.SharedViewIds;
import zuper.features.shared.customview.RecorderVisualizerView;

public class RecorderPanelBindingImpl extends RecorderBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIndexes;
    static {
        viewIndexes = new SparseIntArray();
        // Each recorder view is found by id and placed in slots 1 to 5. Slot 0 is the root
        // ConstraintLayout, which gives the 6 slots passed to mapBindings.
        viewIndexes.put(SharedViewIds.recorderTitle, 1);
        viewIndexes.put(SharedViewIds.recorderChronometer, 2);
        viewIndexes.put(SharedViewIds.recorderVisualizer, 3);
        viewIndexes.put(SharedViewIds.recorderActionButton, 4);
        viewIndexes.put(SharedViewIds.recorderStatus, 5);
    }
    private long dirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;

    public RecorderPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexes));
    }
    private RecorderPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no observable fields are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ImageButton) bindings[4]
            , (Chronometer) bindings[2]
            , (TextView) bindings[1]
            , (RecorderVisualizerView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding, so only this binding's own flag decides the result.
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, a pass only clears the flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
