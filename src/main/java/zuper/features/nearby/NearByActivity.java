/*
 * Screen that finds the device's location, centres a map on it, and then shows places, customers
 * or jobs around it in a pager tied to the map's markers. The map loads asynchronously. Once it is
 * ready, the screen asks for fine location permission and, if location services are on, requests a
 * fix through a LocationTracker. A fix received in onLocation moves the camera and opens the
 * filter sheet. Filters arriving through the view model's LiveData start searches around the last
 * fix, and each result state drives a loading dialog, a snackbar or the shared MapViewPager.
 */
package zuper.features.nearby;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import co.miririo.dialogs.LoadingDialog;

import com.github.nitrico.mapviewpager.MapViewPager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import zuper.features.nearby.adapter.CustomerMapAdapter;
import zuper.features.nearby.adapter.JobMapAdapter;
import zuper.features.nearby.adapter.ResultMapAdapter;
import zuper.features.nearby.binding.NearbyToolbarBinding;
import zuper.features.nearby.viewmodel.NearbyPlacesViewModel;
import zuper.features.nearby.viewmodel.NearbySearchViewModel;
import zuper.features.shared.listener.JobStatusUpdateListener;
import zuper.libraries.core.analytics.AnalyticsBundle;
import zuper.libraries.core.backgroundjob.locationtracker.LocationTracker;
import zuper.libraries.core.backgroundjob.locationtracker.OnLocationListener;
import zuper.libraries.core.base.BaseActivity;
import zuper.libraries.core.base.ScreenActionListener;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.core.util.PermissionUtils;
import zuper.libraries.data.model.nearby.NearByCustomer;
import zuper.libraries.data.model.nearby.NearByJob;
import zuper.libraries.data.model.nearby.NearByResultEntity;
import zuper.libraries.data.remote.filter.NearByCustomerFilter;
import zuper.libraries.data.remote.filter.NearByJobFilter;
import zuper.libraries.data.remote.filter.NearByLocationFilter;
import zuper.libraries.data.resource2.Resource;

public class NearByActivity extends BaseActivity implements OnMapReadyCallback, MapViewPager.Callback, OnLocationListener, JobStatusUpdateListener {

    // Request code for the fine location permission prompt.
    private static final int REQUEST_LOCATION_PERMISSION = 978;
    // Request code for returning from the system location settings screen.
    private static final int REQUEST_LOCATION = 218;

    /**
     * Written by NearByActivityInjector, and onCreate reads it to get both view models.
     */
    ViewModelProvider.Factory viewModelFactory;
    private LocationTracker locationTracker;
    /**
     * The last job filter sent, kept so that onJobStatusUpdated can repeat the same search.
     */
    private NearByJobFilter lastJobRequest;
    private LoadingDialog loadingDialog;

    /**
     * Each list is replaced by the latest successful response, while the adapters built in
     * onCreate start with these empty lists.
     */
    private List<NearByResultEntity> results = new ArrayList<>();
    private List<NearByJob> jobs = new ArrayList<>();
    private List<NearByCustomer> customers = new ArrayList<>();

    /**
     * Replaced each time a new message is shown, and onLocation dismisses only whichever one is
     * current.
     */
    private Snackbar snackbar;
    NearbyToolbarBinding binding;
    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;
    private NearbySearchViewModel viewModel;
    /**
     * Null until the first fix, and every fetch method skips its search while it is null, because
     * the search location comes from it.
     */
    private Location lastLocation;
    /**
     * Built by the first show method to get a successful response and reused after that, with its
     * adapter swapped for the current kind of result.
     */
    private MapViewPager viewPager;
    private ResultMapAdapter resultAdapter;
    private JobMapAdapter jobAdapter;
    private CustomerMapAdapter customerAdapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, NearByActivity.class);
    }

    @Override
    public String getScreenName() {
        return "NEAR_BY";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, NearByLayoutIds.ACTIVITY_NEAR_BY);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(NearbySearchViewModel.class);
        NearbyPlacesViewModel placeViewModel = new ViewModelProvider(this, viewModelFactory).get(NearbyPlacesViewModel.class);

        setupToolbar();
        // Places is set up only once per process, so coming back to this screen does not
        // initialize it again.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), ((ScreenActionListener) getApplicationContext()).getScreenName());
        }

        // Created here so that snackbar is never null before a location message replaces it.
        snackbar = Snackbar.make(binding.getRoot(), getString(NearByStringIds.FETCHING_LOCATION), Snackbar.LENGTH_INDEFINITE);
        locationTracker = new LocationTracker(getApplicationContext(), this);

        // Registered with this activity as lifecycle owner, so LiveData delivers only while the
        // activity is started and drops the observers on destroy.
        observeViewModel();

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(NearByViewId.MAP);
        // onMapReady is called later on the main thread, and the permission and location flow
        // starts there, not here.
        mapFragment.getMapAsync(this);

        LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
        builder.setTitleRes(NearByStringIds.LOADING_TITLE);
        builder.setContentRes(NearByStringIds.LOADING_MESSAGE);
        // The dialog shows an indeterminate spinner. The same dialog is shown on LOADING and
        // dismissed on SUCCESS, EMPTY, ERROR and OFFLINE_ERROR by all three result handlers.
        builder.setIndeterminate(true, 0);
        loadingDialog = builder.build();

        // These starting adapters wrap the empty lists, and the show methods rebuild or refill
        // them once results arrive.
        resultAdapter = new ResultMapAdapter(getSupportFragmentManager(), results);
        jobAdapter = new JobMapAdapter(getSupportFragmentManager(), jobs, this);
        customerAdapter = new CustomerMapAdapter(getSupportFragmentManager(), customers);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        // Shows the up arrow, which onOptionsItemSelected handles as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(NearByMenuIds.NEAR_BY_MENU, menu);

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationTracker.clearListener();
        locationTracker = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The result code is ignored, because ensureLocationReady checks the location setting
        // again on its own.
        if (requestCode == REQUEST_LOCATION) {
            ensureLocationReady();
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {

        googleMap = map;

        // Prompts only when the permission is missing, and the answer comes back in
        // onRequestPermissionsResult.
        requestLocationPermission();

        // A location request is started only while no fix has been stored yet.
        if (lastLocation == null) {
            ensureLocationReady();
        }
    }

    /**
     * Required by MapViewPager.Callback, and nothing has to happen when the pager is ready.
     */
    @Override
    public void onMapViewPagerReady() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == NearByViewId.FILTER_CHECKBOX) {
            // The filter sheet is shown under a fixed tag, the same one that onLocation uses.
            NearbyFilterFragment.Companion.create().show(getSupportFragmentManager(), "NEAR_BY_FILTER_BOTTOM_SHEET_DIALOG");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        // Only a grant for this request code continues. A denial, or the empty result of an
        // interrupted prompt, leaves the screen without a location request.
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ensureLocationReady();
        }
    }

    @Override
    public void onLocation(Location location) {
        // Stored first, because every fetch method builds its search location from this fix.
        this.lastLocation = location;
        googleMap.setMyLocationEnabled(true);
        // The camera jumps to the fix without animation, at a fixed zoom level of 15.
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15f)));
        if (snackbar.isShown()) {
            snackbar.dismiss();
        }
        // Stops and hides the loading content now that a location is known.
        binding.loadingAnimation.cancelAnimation();
        binding.contentLayout.setVisibility(View.GONE);
        // Each fix opens the filter sheet under the same tag that the menu item uses.
        NearbyFilterFragment.Companion.create().show(getSupportFragmentManager(), "NEAR_BY_FILTER_BOTTOM_SHEET_DIALOG");
    }

    private void requestLocationPermission() {
        // Does nothing when fine location is already granted.
        if (!PermissionUtils.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
        }
    }

    private void ensureLocationReady() {
        // There are three outcomes. With services on and permission granted, a fix is requested
        // under an indefinite snackbar. With services on but no permission, the permission is
        // asked for again. With services off, a snackbar offers to open the settings.
        if (AppUtils.isLocationEnabled2(getApplicationContext())) {
            if (PermissionUtils.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // A new snackbar is made because the previous one may carry a different message or
                // action.
                snackbar = Snackbar.make(binding.getRoot(), getString(NearByStringIds.FETCHING_LOCATION), Snackbar.LENGTH_INDEFINITE);
                snackbar.show();
                locationTracker.requestLocation();
            } else {
                PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            }
        } else {
            snackbar = Snackbar.make(binding.getRoot(), getString(NearByStringIds.LOCATION_SERVICE_NOT_ENABLED), Snackbar.LENGTH_INDEFINITE);
            // The TURN_ON action leads to openLocationSettings, whose result comes back to
            // onActivityResult as REQUEST_LOCATION.
            snackbar.setAction(NearByStringIds.TURN_ON, view -> openLocationSettings(view));
            snackbar.show();
        }
    }

    /**
     * Builds a "lat,lng" string; for example, 12.5 and 77.25 give "12.5,77.25". Callers check
     * lastLocation first because it is dereferenced here.
     */
    private String getLatLngString() {
        return "".concat(String.valueOf(lastLocation.getLatitude()))
            .concat(",")
            .concat(String.valueOf(lastLocation.getLongitude()));
    }

    private void observeViewModel() {
        // The first observer handles place results. The next three take filters and start place,
        // customer and job searches. The last two handle customer and job result states.
        viewModel.getSearchResults().observe(this, this::handleResults);
        viewModel.getPhotoData().observe(this, this::fetchLocationResults);
        viewModel.getNearbyData().observe(this, this::fetchCustomers);
        viewModel.getPlaceData().observe(this, this::fetchJobs);
        viewModel.getCustomers().observe(this, this::handleCustomersState);
        viewModel.getJobs().observe(this, this::handleJobsState);
    }

    private void fetchLocationResults(NearByLocationFilter filter) {
        // A filter that arrives before the first fix is dropped, not queued.
        if (lastLocation != null) {
            AnalyticsBundle bundle = new AnalyticsBundle();
            bundle.putString("type", "LOCATION");
            analyticsService.logEvent("nearby_filter", bundle);
            // Places are searched by passing the location string, radius and type straight to the
            // view model, while customer and job filters get the location written into them.
            viewModel.searchNearby(getLatLngString(), filter.getRadius(), filter.getType());
        }
    }

    private void fetchCustomers(NearByCustomerFilter filter) {
        if (lastLocation != null) {
            AnalyticsBundle bundle = new AnalyticsBundle();
            bundle.putString("type", "CUSTOMERS");
            analyticsService.logEvent("nearby_filter", bundle);
            filter.setLocation(getLatLngString());
            viewModel.loadCustomers(filter);
        }
    }

    private void fetchJobs(NearByJobFilter filter) {
        if (lastLocation != null) {
            AnalyticsBundle bundle = new AnalyticsBundle();
            bundle.putString("type", "JOBS");
            analyticsService.logEvent("nearby_filter", bundle);
            filter.setLocation(getLatLngString());
            // Kept after the location is set, so a repeat through onJobStatusUpdated searches
            // around the same spot.
            lastJobRequest = filter;
            viewModel.loadJobs(filter);
        }
    }

    private void handleResults(Resource resource) {

        if (resource != null) {

            // LOADING shows the dialog, every other listed state dismisses it, and an unlisted
            // state changes nothing.
            switch (resource.status) {

                case LOADING: {
                    loadingDialog.show();
                    break;
                }

                case SUCCESS: {
                    loadingDialog.dismiss();
                    // Replaces the field, so the info window adapter and the pager set up next see
                    // the new list.
                    results = (List<NearByResultEntity>) resource.data;
                    showResults();
                    break;
                }

                case EMPTY: {
                    // Clears the markers and hides the pager, so the results of an earlier search
                    // are not left on the map.
                    googleMap.clear();
                    binding.pager.setVisibility(View.GONE);
                    loadingDialog.dismiss();
                    snackbar = Snackbar.make(binding.getRoot(), getString(NearByStringIds.NO_PLACE_FOUND), Snackbar.LENGTH_LONG);
                    snackbar.show();
                    break;
                }

                case ERROR: {
                    loadingDialog.dismiss();
                    snackbar = Snackbar.make(binding.getRoot(), getString(NearByStringIds.FETCH_ERROR), Snackbar.LENGTH_LONG);
                    snackbar.show();
                    break;
                }

                case OFFLINE_ERROR: {
                    loadingDialog.dismiss();
                    snackbar = Snackbar.make(binding.getRoot(), getString(NearByStringIds.OFFLINE_ERROR), Snackbar.LENGTH_LONG);
                    snackbar.show();
                    break;
                }

                default: {
                    break;
                }
            }
        }
    }

    private void showResults() {

        binding.pager.setVisibility(View.VISIBLE);

        // Set on every call, replacing a customer or job adapter that a previous search may have
        // installed.
        googleMap.setInfoWindowAdapter(new LocationInfoWindowAdapter(this, results));

        // The first successful search of any kind builds the MapViewPager with that kind's
        // adapter. Later calls clear the map, hand the pager the refilled adapter, and populate it
        // again.
        if (viewPager == null) {

            resultAdapter = new ResultMapAdapter(getSupportFragmentManager(), results);
            viewPager = new MapViewPager.Builder(this)
                .mapFragment(mapFragment)
                .viewPager(binding.pager)
                .position(0)
                .adapter(resultAdapter)
                .callback(this)
                .build();

        } else {
            googleMap.clear();

            resultAdapter.clearResults();
            resultAdapter.addResults(results);
            resultAdapter.notifyDataSetChanged();
            viewPager.setAdapter(resultAdapter);
            viewPager.populate();
        }
    }

    private void showCustomers() {

        binding.pager.setVisibility(View.VISIBLE);

        // The info window adapter gets the list just received, which its getInfoContents indexes
        // by marker title.
        googleMap.setInfoWindowAdapter(new CustomerInfoWindowAdapter(this, customers));

        // Uses the same create-or-refill pattern as showResults.
        if (viewPager == null) {

            customerAdapter = new CustomerMapAdapter(getSupportFragmentManager(), customers);
            viewPager = new MapViewPager.Builder(this)
                .mapFragment(mapFragment)
                .viewPager(binding.pager)
                .position(0)
                .adapter(customerAdapter)
                .callback(this)
                .build();

        } else {
            googleMap.clear();

            customerAdapter.clearCustomers();
            customerAdapter.addCustomers(customers);
            customerAdapter.notifyDataSetChanged();
            viewPager.setAdapter(customerAdapter);
            viewPager.populate();
        }
    }

    private void showJobs() {

        binding.pager.setVisibility(View.VISIBLE);

        googleMap.setInfoWindowAdapter(new JobInfoWindowAdapter(this, jobs));

        if (viewPager == null) {

            // Only the job adapter is given this activity, which implements
            // JobStatusUpdateListener.
            jobAdapter = new JobMapAdapter(getSupportFragmentManager(), jobs, this);
            viewPager = new MapViewPager.Builder(this)
                .mapFragment(mapFragment)
                .viewPager(binding.pager)
                .position(0)
                .adapter(jobAdapter)
                .callback(this)
                .build();

        } else {
            googleMap.clear();

            jobAdapter.clearJobs();
            jobAdapter.addJobs(jobs);
            jobAdapter.notifyDataSetChanged();
            viewPager.setAdapter(jobAdapter);
            viewPager.populate();
        }
    }

    private void handleCustomersState(Resource resource) {

        // Follows handleResults, with customer messages for the empty and error states.
        switch (resource.status) {

            case LOADING: {
                loadingDialog.show();
                break;
            }

            case SUCCESS: {
                loadingDialog.dismiss();
                customers = (List<NearByCustomer>) resource.data;
                showCustomers();
                break;
            }

            case EMPTY: {
                googleMap.clear();
                binding.pager.setVisibility(View.GONE);
                loadingDialog.dismiss();
                snackbar = Snackbar.make(binding.getRoot(), getString(NearByStringIds.NO_CUSTOMER_FOUND), Snackbar.LENGTH_LONG);
                snackbar.show();
                break;
            }

            case ERROR: {
                loadingDialog.dismiss();
                snackbar = Snackbar.make(binding.getRoot(), getString(NearByStringIds.CUSTOMER_FETCH_ERROR), Snackbar.LENGTH_LONG);
                snackbar.show();
                break;
            }

            case OFFLINE_ERROR: {
                loadingDialog.dismiss();
                snackbar = Snackbar.make(binding.getRoot(), getString(NearByStringIds.OFFLINE_ERROR), Snackbar.LENGTH_LONG);
                snackbar.show();
                break;
            }

            default: {
                break;
            }
        }
    }

    private void handleJobsState(Resource resource) {

        // Mirrors the customer handler with job messages, and a SUCCESS replaces jobs and
        // refreshes the pager.
        switch (resource.status) {

            case LOADING: {
                loadingDialog.show();
                break;
            }

            case SUCCESS: {
                loadingDialog.dismiss();
                jobs = (List<NearByJob>) resource.data;
                showJobs();
                break;
            }

            case EMPTY: {
                googleMap.clear();
                binding.pager.setVisibility(View.GONE);
                loadingDialog.dismiss();
                snackbar = Snackbar.make(binding.getRoot(), getString(NearByStringIds.NO_JOB_FOUND), Snackbar.LENGTH_LONG);
                snackbar.show();
                break;
            }

            case ERROR: {
                loadingDialog.dismiss();
                snackbar = Snackbar.make(binding.getRoot(), getString(NearByStringIds.JOB_FETCH_ERROR), Snackbar.LENGTH_LONG);
                snackbar.show();
                break;
            }

            case OFFLINE_ERROR: {
                loadingDialog.dismiss();
                snackbar = Snackbar.make(binding.getRoot(), getString(NearByStringIds.OFFLINE_ERROR), Snackbar.LENGTH_LONG);
                snackbar.show();
                break;
            }

            default: {
                break;
            }
        }
    }

    @Override
    public void onJobStatusUpdated() {
        // Repeats the last job search with its stored filter and location, so fetchJobs must have
        // run at least once before this.
        viewModel.loadJobs(lastJobRequest);
    }

    private void openLocationSettings(View view) {
        Intent location = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Started only when some activity can handle the settings intent; otherwise the tap does
        // nothing.
        if (location.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(location, REQUEST_LOCATION);
        }
    }
}
