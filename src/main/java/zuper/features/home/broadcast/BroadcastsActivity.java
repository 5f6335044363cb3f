/*
 * Screen that lists broadcasts. onCreate inflates the layout through data binding, obtains a
 * BroadcastsViewModel from the injected factory, sets up the toolbar, the observer and the state
 * buttons, then starts a load. Each Resource the view model emits is bound to the layout and, on
 * success, shown in a new DashboardAdapter. Item actions return through DashboardActionListener to
 * open a job, a customer, an external link or an image viewer with a shared-element transition.
 */
package zuper.features.home.broadcast;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;

import zuper.features.home.BroadcastsStringIds;
import zuper.features.home.HomeLayoutIds;
import zuper.features.home.dashboard.DashboardActionListener;
import zuper.features.home.dashboard.DashboardAdapter;
import zuper.features.home.binding.HomeContentBinding;
import zuper.features.shared.imageviewer.SharedImageViewerActivity;
import zuper.libraries.core.base.BaseActivity;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.model.broadcast.Broadcast;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;
import zuper.libraries.navigation.NavigationKey;
import zuper.libraries.navigation.Navigator;

public class BroadcastsActivity extends BaseActivity implements DashboardActionListener {

    private BroadcastsViewModel viewModel;

    /**
     * These are package-visible so BroadcastsActivityInjector can assign them; viewModelFactory
     * must be set before onCreate reaches the ViewModelProvider call, and navigator before any
     * openJob or openCustomer callback.
     */
    Navigator navigator;
    ViewModelProvider.Factory viewModelFactory;
    HomeContentBinding binding;

    @Override
    public String getScreenName() {
        return "BROADCAST";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must exist before init, subscribeToEvents and bindClickListeners, because all
        // three read it; the ViewModelProvider ties the view model to this activity, so it and its
        // LiveData survive configuration changes.
        binding = DataBindingUtil.setContentView(this, HomeLayoutIds.ACTIVITY_BROADCASTS);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(BroadcastsViewModel.class);

        init();
        subscribeToEvents();
        bindClickListeners();

        viewModel.loadBroadcasts();
    }

    private void subscribeToEvents() {

        viewModel.getBroadcasts().observe(this, this::renderBroadcasts);
    }

    private void openImageViewer(int position, String photoUrl, ImageView imageView) {
        // The ImageView's transition name goes both into the viewer's intent and into the
        // shared-element options, so the transition can pair the thumbnail with the viewer's
        // image.
        Intent i = SharedImageViewerActivity.IntentFactory.createIntent(getApplicationContext(), photoUrl, ViewCompat.getTransitionName(imageView));

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView,
            ViewCompat.getTransitionName(imageView));

        startActivity(i, options.toBundle());
    }


    private void renderBroadcasts(Resource<List<Broadcast>> broadcasts) {
        // On SUCCESS the list gets a new layout manager and adapter every time, replacing any
        // earlier ones; data is non-null here because the view model reports success only with a
        // non-null list, and other states reach the screen only through the binding's resource.
        if (broadcasts != null) {

            binding.setResource(broadcasts);

            if (broadcasts.status == Status2.SUCCESS) {
                binding.list.setVisibility(View.VISIBLE);
                binding.list.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                DashboardAdapter adapter = new DashboardAdapter( Glide.with(this),this, (position, photoUrl, imageView) -> openImageViewer(position, photoUrl, imageView), Boolean.TRUE);
                adapter.addItems(new ArrayList<>(broadcasts.data), false);
                binding.list.setAdapter(adapter);
            }
        }
    }

    private void bindClickListeners() {
        binding.layoutStates.primaryButton.setOnClickListener(getClickListener());
        binding.layoutStates.secondaryButton.setOnClickListener(getClickListener());
    }

    private void init() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(BroadcastsStringIds.TITLE));
    }

    @Override
    public void onClicked() {
        // Starts a fresh request, so the screen sees loading again before the new result.
        viewModel.loadBroadcasts();
    }

    @Override
    public void openJob(String jobId) {
        startActivity(navigator.createIntent(new NavigationKey.JobKey(jobId, null, null)));
    }

    @Override
    public void openCustomer(String customerId) {
        startActivity(navigator.createIntent(new NavigationKey.CustomerIdKey(customerId)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled because true is returned in all cases; only Up
        // does anything, behaving like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void openExternalLink(String url) {
        Intent intent = AppUtils.createWebIntent(url);
        // With no app to resolve the intent, the link is ignored instead of startActivity throwing
        // ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
