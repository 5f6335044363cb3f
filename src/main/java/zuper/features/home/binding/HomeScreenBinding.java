/*
 * Binds the home screen layout. It finds 38 slots, one of which is a nested states binding built
 * from an include, and applies a Resource value to that states binding and, through BindingUtils,
 * to the recycler view. setResource stores the value, sets a dirty bit and requests a rebind.
 * executeBindings later takes a snapshot of the bits and clears them, applies the resource if bit
 * 0x4 or 0x8 was set, and always flushes the nested binding. invalidateAll and hasPendingBindings
 * also reach the nested binding, so the two act as one.
 */
package zuper.features.home.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zuper.features.home.HomeConstants;
import zuper.features.home.HomeIds;
import zuper.libraries.core.CoreLayoutIds;
import zuper.libraries.core.ui.common.BindingUtils;
import zuper.libraries.data.jobstats.JobStats;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class HomeScreenBinding extends HomeFragmentBinding {

    /**
     * Neither stores the model nor touches mDirtyFlags, so calling it never schedules a rebind.
     */
    @Override
    public void setHomeData(JobStats model) {
        // Not bound by this layout.
    }

    /**
     * Sized for the 38 slots that mapBindings fills, the same count the constructor passes.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(
            38
    );

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Declares that the view in slot 1, the coordinator, contains an include tagged
        // layout_states whose binding goes into slot 3. The constructor later casts that slot to
        // ScreenStateBinding.
        INCLUDES.setIncludes(1, new String[]{"layout_states"}, new int[]{3}, new int[]{CoreLayoutIds.layout_states});

        VIEWS_WITH_IDS = new SparseIntArray();
        // Views mapped by id take slots 4 to 37. Slots 0 to 2 (drawer, coordinator, recycler) and
        // the included slot 3 are filled by mapBindings without an entry here.
        VIEWS_WITH_IDS.put(HomeIds.APP_BAR, 4);
        VIEWS_WITH_IDS.put(HomeIds.COLLAPSING_TOOLBAR, 5);
        VIEWS_WITH_IDS.put(HomeIds.BOTTOM_LAYOUT, 6);
        VIEWS_WITH_IDS.put(HomeIds.NAME_TEXT, 7);
        VIEWS_WITH_IDS.put(HomeIds.EMAIL_TEXT, 8);
        VIEWS_WITH_IDS.put(HomeIds.SUMMARY_TEXT, 9);
        VIEWS_WITH_IDS.put(HomeIds.SEARCH_CARD, 10);
        VIEWS_WITH_IDS.put(HomeIds.SEARCH_IMAGE, 11);
        VIEWS_WITH_IDS.put(HomeIds.SEARCH_TEXT, 12);
        VIEWS_WITH_IDS.put(HomeIds.TOP_LAYOUT, 13);
        VIEWS_WITH_IDS.put(HomeIds.LOADING_PROGRESS, 14);
        VIEWS_WITH_IDS.put(HomeIds.NOTIFICATIONS_IMAGE, 15);
        VIEWS_WITH_IDS.put(HomeIds.NOTIFICATIONS_TEXT, 16);
        VIEWS_WITH_IDS.put(HomeIds.SETTINGS_IMAGE, 17);
        VIEWS_WITH_IDS.put(HomeIds.LOGO_IMAGE, 18);
        VIEWS_WITH_IDS.put(HomeIds.JOBS_CARD, 19);
        VIEWS_WITH_IDS.put(HomeIds.JOBS_TITLE, 20);
        VIEWS_WITH_IDS.put(HomeIds.JOBS_COUNT, 21);
        VIEWS_WITH_IDS.put(HomeIds.CUSTOMERS_CARD, 22);
        VIEWS_WITH_IDS.put(HomeIds.CUSTOMERS_TITLE, 23);
        VIEWS_WITH_IDS.put(HomeIds.CUSTOMERS_COUNT, 24);
        VIEWS_WITH_IDS.put(HomeIds.STATS_CARD, 25);
        VIEWS_WITH_IDS.put(HomeIds.STATS_TITLE, 26);
        VIEWS_WITH_IDS.put(HomeIds.STATS_COUNT, 27);
        VIEWS_WITH_IDS.put(HomeIds.CUSTOMERS_PROGRESS, 28);
        VIEWS_WITH_IDS.put(HomeIds.PROFILE_CARD, 29);
        VIEWS_WITH_IDS.put(HomeIds.PROFILE_NAME, 30);
        VIEWS_WITH_IDS.put(HomeIds.PROFILE_EMAIL, 31);
        VIEWS_WITH_IDS.put(HomeIds.JOBS_PROGRESS, 32);
        VIEWS_WITH_IDS.put(HomeIds.TOOLBAR, 33);
        VIEWS_WITH_IDS.put(HomeIds.AVATAR_IMAGE, 34);
        VIEWS_WITH_IDS.put(HomeIds.GREETING_TEXT, 35);
        VIEWS_WITH_IDS.put(HomeIds.REFRESH_LAYOUT, 36);
        VIEWS_WITH_IDS.put(HomeIds.NAVIGATION_VIEW, 37);
    }

    /**
     * Bit 0x4 marks a new resource and bit 0x8 a full invalidation. The start value of -1 sets
     * every bit, so the first pass applies the resource whatever happens before it.
     */
    private long mDirtyFlags = -1L;

    private final CoordinatorLayout coordinator;

    public HomeScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * The field is assigned before requestRebind, so the scheduled executeBindings reads the new
     * value. Setting the same resource twice still marks it dirty and rebinds.
     */
    @Override
    public void setResource(Resource resource) {
        this.resource = resource;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(HomeConstants.RESOURCE_VARIABLE_ID);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags under the lock, so a setResource that arrives during the
        // pass raises fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        Resource resource = this.resource;

        // 0xc is 0x4 | 0x8. For example, after setResource the flags are 0x4, and 0x4 & 0xc is
        // 0x4, so both calls run; with flags of 0 they are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutStates.setState(resource);
            BindingUtils.setVisibilityForStatus(this.recyclerView, Status2.SUCCESS, resource);
        }
        // Runs outside the check, so the nested binding's own pending changes are flushed even
        // when this binding's flags are clear.
        ViewDataBinding.executeBindingsOn(this.layoutStates);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding is clean, pending work in the nested states binding still counts as
        // pending.
        return this.layoutStates.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x8 rather than ORing it in; that bit alone passes the 0xc
            // check on the next pass.
            this.mDirtyFlags = 0x8L;
        }
        this.layoutStates.invalidateAll();
        requestRebind();
    }

    private HomeScreenBinding(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        // Arguments are passed by position and cast to the types the superclass expects. For
        // example, slot 33 (HomeIds.TOOLBAR) becomes the MaterialToolbar argument, slot 0 the
        // DrawerLayout, and slot 3 the included ScreenStateBinding.
        super(bindingComponent, root, 1,
                (com.google.android.material.appbar.AppBarLayout) bindings[4],
                (com.google.android.material.card.MaterialCardView) bindings[29],
                (com.google.android.material.card.MaterialCardView) bindings[25],
                (com.google.android.material.card.MaterialCardView) bindings[19],
                (com.google.android.material.card.MaterialCardView) bindings[22],
                (androidx.cardview.widget.CardView) bindings[10],
                (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5],
                (androidx.drawerlayout.widget.DrawerLayout) bindings[0],
                (android.widget.ImageView) bindings[34],
                (android.widget.ImageView) bindings[18],
                (android.widget.ImageView) bindings[15],
                (android.widget.ImageView) bindings[17],
                (android.widget.ImageView) bindings[11],
                (android.widget.LinearLayout) bindings[13],
                (android.widget.LinearLayout) bindings[6],
                (zuper.libraries.core.bindings.ScreenStateBinding) bindings[3],
                (com.google.android.material.navigation.NavigationView) bindings[37],
                (android.widget.ProgressBar) bindings[32],
                (android.widget.ProgressBar) bindings[28],
                (android.widget.ProgressBar) bindings[14],
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[36],
                (android.widget.TextView) bindings[35],
                (android.widget.TextView) bindings[31],
                (android.widget.TextView) bindings[30],
                (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[27],
                (android.widget.TextView) bindings[26],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[20],
                (android.widget.TextView) bindings[21],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[23],
                (android.widget.TextView) bindings[24],
                (android.widget.TextView) bindings[9],
                (com.google.android.material.appbar.MaterialToolbar) bindings[33]);

        // Clears the tags left on the drawer, coordinator and recycler, the views found without an
        // id entry.
        this.drawer.setTag(null);
        // Registers the included states binding as contained by this one, so it is driven through
        // this binding's rebind passes.
        setContainedBinding(this.layoutStates);
        this.coordinator = (CoordinatorLayout) bindings[1];
        this.coordinator.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets 0x8 and invalidates the nested binding, so the first pass applies whatever resource
        // is current.
        invalidateAll();
    }
}
