/*
 * Declares the data-binding type for the camera screen and exposes its camera preview, capture
 * button and toolbar as public fields set once by the constructor. A concrete subclass supplies
 * those views and the binding logic. The static helpers attach a binding to an existing view using
 * the camera layout id.
 */
package zuper.features.auth.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.otaliastudios.cameraview.CameraView;

import zuper.features.auth.AuthLayouts;

public abstract class CameraLayoutBinding extends ViewDataBinding {
    public final CameraView cameraView;

    public final FloatingActionButton captureButton;

    public final MaterialToolbar toolbar;

    protected CameraLayoutBinding(final Object bindingComponent,
                                  final View root,
                                  final int localFieldCount,
                                  final CameraView cameraView,
                                  final FloatingActionButton captureButton,
                                  final MaterialToolbar materialToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.cameraView = cameraView;
        this.captureButton = captureButton;
        this.toolbar = materialToolbar;
    }

    /**
     * Delegates to the two-argument overload, using DataBindingUtil's default component.
     */
    public static CameraLayoutBinding inflate(final View view) {
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the view and the camera layout id to ViewDataBinding.bind. The cast assumes the
     * binding registered for that layout id is a CameraLayoutBinding.
     */
    @Deprecated
    public static CameraLayoutBinding inflate(final View view, final Object component) {
        return (CameraLayoutBinding) ViewDataBinding.bind(component, view, AuthLayouts.cameraLayout);
    }
}
