/*
 * Abstract binding for a home screen with a drawer, an app bar, summary cards, progress bars, a
 * swipe-to-refresh list and a state include. The subclass locates the views and passes them to the
 * constructor, which stores them in public final fields that screen code uses directly. Data
 * arrives through two abstract setters, one for a Resource and one for JobStats. How either value
 * reaches the views is left to the subclass.
 */
package zuper.features.home.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

import zuper.libraries.core.bindings.ScreenStateBinding;
import zuper.libraries.data.jobstats.JobStats;
import zuper.libraries.data.resource2.Resource;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    // AppBarLayout
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final MaterialCardView profileCard;
    @NonNull
    public final MaterialCardView statsCard;
    @NonNull
    public final MaterialCardView jobsCard;
    @NonNull
    public final MaterialCardView customersCard;
    @NonNull
    public final DrawerLayout drawer;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView settingsImage;
    @NonNull
    public final ImageView notificationsImage;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    /**
     * This is a nested binding rather than a view, so its own views are reached through it.
     */
    @NonNull
    public final ScreenStateBinding layoutStates;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final ProgressBar jobsProgress;
    @NonNull
    public final ProgressBar customersProgress;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    // TextView
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * The count and label text views come in jobs and customers pairs, alongside jobsCard and
     * customersCard and the matching progress bars.
     */
    @NonNull
    public final TextView jobsCountText;
    @NonNull
    public final TextView customersCountText;
    @NonNull
    public final TextView jobsLabel;
    @NonNull
    public final TextView customersLabel;
    @NonNull
    public final TextView welcomeText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Backs the BR.resource property. Unlike the other home bindings, this class declares no
     * getter for it.
     */
    @Bindable
    protected Resource resource;

    /**
     * The subclass passes in the views after mapping the root. Each stored field is assigned from
     * the parameter of the same name.
     */
    protected HomeFragmentBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppBarLayout appBar,
            MaterialCardView profileCard,
            MaterialCardView statsCard,
            MaterialCardView jobsCard,
            MaterialCardView customersCard,
            CardView headerView,
            CollapsingToolbarLayout collapsingToolbar,
            DrawerLayout drawer,
            ImageView logoImage,
            ImageView avatarImage,
            ImageView settingsImage,
            ImageView notificationsImage,
            ImageView searchImage,
            LinearLayout topLayout,
            LinearLayout bottomLayout,
            ScreenStateBinding layoutStates,
            NavigationView navigationView,
            ProgressBar jobsProgress,
            ProgressBar customersProgress,
            ProgressBar loadingProgress,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout,
            TextView titleText,
            TextView titleCaptionText,
            TextView subtitleText,
            TextView jobsCountText,
            TextView customersCountText,
            TextView customersCountCaptionText,
            TextView jobsLabel,
            TextView customersLabel,
            TextView welcomeText,
            TextView welcomeCaptionText,
            TextView emptyText,
            TextView errorText,
            TextView errorCaptionText,
            TextView footerText,
            MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.profileCard = profileCard;
        this.statsCard = statsCard;
        this.jobsCard = jobsCard;
        this.customersCard = customersCard;
        this.drawer = drawer;
        this.logoImage = logoImage;
        this.avatarImage = avatarImage;
        this.settingsImage = settingsImage;
        this.notificationsImage = notificationsImage;
        this.searchImage = searchImage;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.layoutStates = layoutStates;
        this.navigationView = navigationView;
        this.jobsProgress = jobsProgress;
        this.customersProgress = customersProgress;
        this.loadingProgress = loadingProgress;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.jobsCountText = jobsCountText;
        this.customersCountText = customersCountText;
        this.jobsLabel = jobsLabel;
        this.customersLabel = customersLabel;
        this.welcomeText = welcomeText;
        this.emptyText = emptyText;
        this.errorText = errorText;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

    /**
     * Both setters are abstract, so what each value changes on screen depends on the subclass.
     */
    public abstract void setResource(Resource resource);

    public abstract void setHomeData(JobStats homeData);
}
