/*
 * Binds a settings panel to one Resource. setResource stores it, sets bit 2 and schedules a
 * rebind; executeBindings then hands the resource to the included state layout and uses it for the
 * scroll view's visibility. The dirty bits are read and cleared under the instance lock, and the
 * included binding is invalidated, queried and executed along with this one.
 */
package zuper.features.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import zuper.features.settings.IdResources;
import zuper.features.settings.BR;
import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class SettingsPanelBindingImpl extends SettingsPanelBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final FrameLayout rootFrame;

    private final ScrollView scrollView;
    // 2: resource, 4: invalidate all
    private long dirtyFlags;

    public SettingsPanelBindingImpl(DataBindingComponent component, View root) {
        // There are four slots: 0 is the root frame, 1 the scroll view, 2 the included state
        // layout, and 3 the container found by id.
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private SettingsPanelBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (ScreenStateBinding) bindings[2], (LinearLayout) bindings[3]);
        this.dirtyFlags = -1L;
        // Attaches the included state binding as a contained child of this one.
        this.setContainedBinding(this.layoutStates);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.scrollView = (ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.setRootTag(root);
        // Sets bit 4, so the first pass applies the resource, even a null one, without setResource
        // ever being called.
        this.invalidateAll();
    }

    @Override
    public void setResource(Resource Resource) {
        this.mResource = Resource;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // This is reached only when no own bits are set, and returns true while the included state
        // layout still has pending work.
        return this.layoutStates.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Invalidating the child as well makes a full rebind redraw the state layout too.
        this.layoutStates.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock lets a setter called mid-rebind set a fresh
            // bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Resource Resource = this.mResource;
        // Mask 6 covers bits 2 and 4, so either setResource or invalidateAll triggers the update;
        // for example, flags of 2 give 2 & 6 = 2.
        if ((dirtyFlags & 6L) != 0L) {
            this.layoutStates.setState(Resource);
            BindingUtils.setVisibilityForStatus(this.scrollView, Status2.SUCCESS, Resource);
        }
        // Flushes the state layout's pending bindings after setState, in the same pass.
        executeBindingsOn(this.layoutStates);
    }

    static {
        (sIncludes = new IncludedLayouts(4)).setIncludes(0, new String[] { "layout_states" }, new int[] { 2 }, new int[] { zuper.libraries.core.R.layout.layout_states });
        (sViewsWithIds = new SparseIntArray()).put(IdResources.container, 3);
    }
}
