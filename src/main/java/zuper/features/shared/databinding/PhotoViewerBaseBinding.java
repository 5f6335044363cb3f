/*
 * Exposes a photo viewer's views as final fields assigned once in the constructor: a zoomable
 * PhotoView, a ProgressBar and a MaterialToolbar. It declares no bound variables.
 */
package zuper.features.shared.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class PhotoViewerBaseBinding extends ViewDataBinding {
    public final PhotoView photo;

    public final ProgressBar progress;

    public final MaterialToolbar toolbar;

    protected PhotoViewerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     PhotoView photo, ProgressBar progress, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photo = photo;
        this.progress = progress;
        this.toolbar = toolbar;
    }
}
