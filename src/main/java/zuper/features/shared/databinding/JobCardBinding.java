/*
 * setItem and setProfile each store their value, OR a bit into mDirtyFlags under the lock, notify
 * listeners and request a rebind. setVariable routes the generic variable ids to those two
 * setters. executeBindings later takes and clears the flags in one locked step and refreshes only
 * the text views whose inputs changed. invalidateAll sets a bit that both checks accept, so after
 * construction every bound text is refreshed.
 */
package zuper.features.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import zuper.features.shared.BindingVariables;
import zuper.features.shared.R;
import zuper.libraries.data.activity.Job;
import zuper.libraries.data.customer.Customer2;

/**
 * Binds item_job_card: the job card root at slot 0 and its views by id in slots 1 to 22. The item
 * and profile variables are stored for the items that bind them, and bound: the job's title and number, its customer's name.
 */
public class JobCardBinding extends JobCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the base constructor's parameter order, so the private constructor can cast
        // bindings[1] to bindings[22] in sequence.
        sViewsWithIds.put(R.id.emptyView, 1);
        sViewsWithIds.put(R.id.guidelineBottom, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.shapeAvatar, 7);
        sViewsWithIds.put(R.id.shapeImage, 8);
        sViewsWithIds.put(R.id.statusView, 9);
        sViewsWithIds.put(R.id.topBadge, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.subtitle, 12);
        sViewsWithIds.put(R.id.date, 13);
        sViewsWithIds.put(R.id.time, 14);
        sViewsWithIds.put(R.id.count, 15);
        sViewsWithIds.put(R.id.author, 16);
        sViewsWithIds.put(R.id.tag, 17);
        sViewsWithIds.put(R.id.status, 18);
        sViewsWithIds.put(R.id.note, 19);
        sViewsWithIds.put(R.id.label, 20);
        sViewsWithIds.put(R.id.extra, 21);
        sViewsWithIds.put(R.id.footer, 22);
    }

    public JobCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 is the root at slot 0 plus the 22 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private JobCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 registers no observers. Changes made inside a Customer2 or Job
        // after it is set reach the views only on a later pass, started by a setter or by
        // invalidateAll.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // card is bindings[0], the root, so clearing its tag removes the marker that mapBindings
        // used to find it.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 & 0x6 and 0x4 & 0x5 are both non-zero, so a single pass sets the title, subtitle
            // and author.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An id that this layout does not use returns false and leaves both fields untouched.
        if (BindingVariables.item == variableId) {
            setItem((Customer2) variable);
        } else if (BindingVariables.details == variableId) {
            setProfile((Job) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(Customer2 item) {
        this.item = item;
        synchronized(this) {
            // OR keeps earlier bits until the pass clears them. For example, setItem then
            // setProfile before a frame leaves 0x3; since 0x3 & 0x6 = 0x2 and 0x3 & 0x5 = 0x1, one
            // pass updates all three texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        // Several setter calls made before the scheduled pass share that one pass.
        super.requestRebind();
    }

    @Override
    public void setProfile(Job profile) {
        this.profile = profile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.details);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step means a setter that runs during the pass
            // sets a bit for the next pass instead of having it wiped.
            mDirtyFlags = 0;
        }
        Job profile = this.profile;
        // Each variable is read once into a local, so both branches see the same value even if a
        // setter runs meanwhile.
        Customer2 item = this.item;
        // profile (0x2) or everything (0x4): the job's title and its number after its prefix ("#JOB-12")
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.title, profile == null ? null : profile.getTitle());
            // A null prefix becomes an empty string, so work order number 12 with no prefix shows
            // "#12". A null profile clears both the title and the subtitle.
            TextViewBindingAdapter.setText(this.subtitle, profile == null ? null
                    : "#" + (profile.getPrefix() == null ? "" : profile.getPrefix()) + profile.getWorkOrderNumber());
        }
        // item (0x1) or everything (0x4): the customer's name
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item clears the author text.
            TextViewBindingAdapter.setText(this.author, item == null ? null : item.getFullName());
        }
    }
    // dirty flag: 0x1L item, 0x2L profile, 0x4L everything
    private long mDirtyFlags = 0xffffffffffffffffL;
}
