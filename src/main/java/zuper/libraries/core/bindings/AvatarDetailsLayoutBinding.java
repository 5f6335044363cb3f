/*
 * Binds an image URL, a name and a description onto an avatar row inside a ConstraintLayout. Each
 * setter stores its value, marks one dirty bit under the object's lock and asks ViewDataBinding
 * for a rebind; executeBindings later takes and clears the bits in one step and updates only the
 * views whose own bit, or the full-rebind bit, is set. The image goes through
 * BindingUtils.loadImageWithPlaceholder and both texts through TextViewBindingAdapter.setText.
 */
package zuper.libraries.core.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import zuper.libraries.core.BindingVariables;
import zuper.libraries.core.ui.common.BindingUtils;

public class AvatarDetailsLayoutBinding extends AvatarDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    /**
     * The bits are 0x1 for imageUrl, 0x2 for name, 0x4 for description and 0x8 for a full rebind
     * from invalidateAll(). Starting at -1 sets all of them, so the first pass fills every view.
     */
    private long mDirtyFlags = -1L;

    public AvatarDetailsLayoutBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // No ids are mapped, so mapBindings fills all four slots without ids: slot 0 is the root,
        // 1 the image, 2 the name text and 3 the description text.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                        sViewsWithIds));
    }

    private AvatarDetailsLayoutBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                                       final Object[] bindings) {
        super(bindingComponent, root, 0,
                (ShapeableImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]
        );
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDescription(final String description) {
        this.description = description;
        // The field is written before the bit is set under the lock, so a pass that later takes
        // the lock and sees the bit also sees the new value.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.description);
        super.requestRebind();
    }

    @Override
    public void setName(final String name) {
        this.name = name;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.name);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.imageUrl);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String imageUrl;
        String name;
        String description;

        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a setter called during this
            // pass sets a fresh bit and gets another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        imageUrl = this.imageUrl;
        name = this.name;
        description = this.description;
        // Each mask joins one variable's bit with the 0x8 full-rebind bit. For example, after only
        // setName the flags are 0x2: 0x2 & 0xA is 2, so the name is set, while 0x2 & 0xC and 0x2 &
        // 0x9 are 0, so the description and image are left alone.
        final long dirtyFlagsName = 0xAL & dirtyFlags;
        final long dirtyFlagsDescription = 0xCL & dirtyFlags;
        if ((dirtyFlags & 0x9L) != 0) {
            BindingUtils.loadImageWithPlaceholder(this.avatarImage, imageUrl);
        }
        if (dirtyFlagsDescription != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if (dirtyFlagsName != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    /**
     * Check to see if there are pending bindings.
     *
     * @return true if there are pending bindings, false otherwise.
     */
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
            // Assigning 8 drops any pending variable bits, which loses nothing, because 8 alone
            // passes all three masks and every field is read anyway.
            mDirtyFlags = 8;
        }
        requestRebind();
    }
}
