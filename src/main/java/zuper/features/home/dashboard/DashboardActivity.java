/*
 * Runs the home screen. onCreate sets the dashboard layout, obtains the DashboardViewModel,
 * attaches the attendance manager and wires the click handlers. It then calls observe before load,
 * so every LiveData has an observer when the first requests go out. The observers fill the
 * broadcast list, the notification badge, the punch labels, the job count and the module
 * visibility. load, which pull-to-refresh also runs, requests broadcasts, the user's timesheet and
 * today's job stats. Punching goes through TimesheetManager, which reports back through
 * onAttendanceUpdated and onError; state saving, activity and permission results, and destroy are
 * forwarded to it.
 */
package zuper.features.home.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;

import java.util.List;

import javax.inject.Inject;

import zuper.features.home.HomeIds;
import zuper.features.home.HomeLayoutIds;
import zuper.features.home.R;
import zuper.features.home.adapter.BroadcastFragment;
import zuper.features.home.binding.HomeFragmentBinding;
import zuper.features.home.broadcast.BroadcastsActivity;
import zuper.features.home.broadcasthistory.BroadcastHistoryActivity;
import zuper.features.home.dashboard.viewmodel.DashboardViewModel;
import zuper.features.home.notification.NotificationActivity;
import zuper.features.shared.imageviewer.SharedImageViewerActivity;
import zuper.features.shared.listener.ImageOpenListener;
import zuper.libraries.core.attendance.AttendanceListener;
import zuper.libraries.core.attendance.TimesheetManager;
import zuper.libraries.core.base.BaseActivity;
import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.core.providers.SessionInvalidator;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.backgroundjobs.Pinger;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.config.EventBus;
import zuper.libraries.data.config.ModuleName;
import zuper.libraries.data.config.PunchStatus;
import zuper.libraries.data.model.broadcast.Broadcast;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;
import zuper.libraries.data_room.db.AppDatabase;
import zuper.libraries.data_room.util.DateUtils2;
import zuper.libraries.navigation.NavigationKey;
import zuper.libraries.navigation.Navigator;
import zuper.libraries.uploadqueue.UploadQueue;

/**
 * The home screen: the user's card with the punch state, the job and customer cards, the
 * broadcasts, the notification count, and a drawer with the way into each module the company
 * enables. An action name in the start intent (ACTION_CHECK_IN, ACTION_CHECK_OUT) starts that punch.
 */
public class DashboardActivity extends BaseActivity
        implements DashboardActionListener, ImageOpenListener, AttendanceListener {

    /**
     * Key of the extra that createIntentWithAction sets and handleAction reads and then removes.
     */
    private static final String EXTRA_ACTION = "DASHBOARD_ACTION";

    @Inject ConfigManager session;
    @Inject Navigator navigator;
    @Inject Pinger pinger;
    @Inject AppUtils statusProvider;
    @Inject SessionInvalidator logoutUseCase;
    @Inject EventBus repository;
    @Inject UploadQueue uploadQueue;
    @Inject AppPreferences preferences;
    @Inject WorkHourNotificationHelper connectivityMonitor;
    @Inject TimesheetManager attendanceManager;
    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject AppDatabase appDatabase;

    private HomeFragmentBinding binding;
    private DashboardViewModel viewModel;
    private DashboardAdapter adapter;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, DashboardActivity.class);
        // CLEAR_TOP clears any activities above an existing dashboard. handleAction runs from both
        // onCreate and onNewIntent, so the action is honoured whichever way the launch arrives.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent createIntentWithAction(Context context, String action) {
        // Only "ACTION_CHECK_IN" and "ACTION_CHECK_OUT" cause a punch; any other value is ignored.
        return createIntent(context).putExtra(EXTRA_ACTION, action);
    }

    @Override
    public String getScreenName() {
        return "DASHBOARD";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, HomeLayoutIds.ACTIVITY_DASHBOARD);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(DashboardViewModel.class);
        // Attached before state is restored and before handleAction can call punchIn or punchOut.
        attendanceManager.attachActivity(this);
        // Only on re-creation; a fresh start has no saved manager state.
        if (savedInstanceState != null) {
            attendanceManager.restoreState(savedInstanceState);
        }

        // HomeScreenBinding's fields stand on other ids than their names say (titleText is
        // greeting_text, emptyText name_text, jobsLabel stats_title, jobsCountText
        // notifications_text, settingsImage notifications_image, notificationsImage settings_image,
        // logoImage avatar_image); each view is used as its id says.
        setSupportActionBar(binding.toolbar);
        binding.titleText.setText(preferences.getLoggedInUserName());
        binding.emptyText.setText(preferences.getCompanyName());

        // Glide's request manager is tied to this activity's lifecycle.
        adapter = new DashboardAdapter(Glide.with(this), this, this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Pull-to-refresh reruns load. The broadcasts observer turns the spinner off when a result
        // arrives, whatever its status.
        binding.refreshLayout.setOnRefreshListener(this::load);

        // 111 is the all-jobs listing (JobListingFragment.JOB_LISTING_TYPE_JOB_ALL), with its filter, sort and quick filters.
        binding.jobsCard.setOnClickListener(v -> open(new NavigationKey.ActivityKey(111)));
        binding.customersCard.setOnClickListener(v -> open(new NavigationKey.CustomerListKey()));
        // The stats card is the punch toggle, and showPunchState writes its action text.
        binding.statsCard.setOnClickListener(v -> togglePunch());
        binding.settingsImage.setOnClickListener(v -> startActivity(NotificationActivity.createIntent(this)));
        binding.notificationsImage.setOnClickListener(v -> open(new NavigationKey.SyncKey()));
        binding.logoImage.setOnClickListener(v -> binding.drawer.openDrawer(GravityCompat.START));
        binding.navigationView.setNavigationItemSelectedListener(this::onModuleSelected);

        observe();
        load();
        viewModel.loadUserDetailsAndConfiguration();
        viewModel.checkAppUpdate();
        // Skipped once preferences report the device as registered, so the token is not sent again
        // on each launch.
        if (!preferences.isDeviceRegistered()) {
            viewModel.registerDeviceToken(Build.MANUFACTURER, Build.MODEL);
        }
        handleAction(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleAction(intent);
    }

    private void handleAction(Intent intent) {
        // Null when no action was passed. Calling equals on the literals makes null fall through
        // both branches.
        String action = intent.getStringExtra(EXTRA_ACTION);
        if ("ACTION_CHECK_IN".equals(action)) {
            attendanceManager.punchIn();
        } else if ("ACTION_CHECK_OUT".equals(action)) {
            attendanceManager.punchOut();
        }
        // Removing the extra means a later read of this same Intent finds no action, so the punch
        // is not repeated.
        intent.removeExtra(EXTRA_ACTION);
    }

    private void observe() {
        viewModel.observeBroadcasts().observe(this, resource -> {
            // The list contents are not bound through this variable; they are replaced by hand
            // below.
            binding.setResource(resource);
            binding.refreshLayout.setRefreshing(false);
            // On success with data the list is cleared and refilled. EMPTY only clears it. Any
            // other status leaves the current items shown.
            if (resource.status == Status2.SUCCESS && resource.data != null) {
                adapter.clearItems();
                adapter.addItems(resource.data, true);
            } else if (resource.status == Status2.EMPTY) {
                adapter.clearItems();
            }
        });
        viewModel.observeImportantBroadcasts().observe(this, important -> {
            // The emitted value is not read. The tag check stops repeated emissions from stacking
            // dialogs.
            if (getSupportFragmentManager().findFragmentByTag("IMPORTANT_BROADCAST") == null) {
                new BroadcastFragment().show(getSupportFragmentManager(), "IMPORTANT_BROADCAST");
            }
        });
        viewModel.observeNotificationCount().observe(this, count -> {
            // Null or 0 hides the badge; for example, a count of 3 shows "3".
            boolean unread = count != null && count > 0;
            binding.jobsCountText.setText(unread ? String.valueOf(count) : "");
            binding.jobsCountText.setVisibility(unread ? View.VISIBLE : View.GONE);
        });
        // Any emission refreshes the punch labels from the session; the emitted resource is not
        // read.
        viewModel.observeMessage().observe(this, resource -> showPunchState());
        viewModel.observeJobStats().observe(this, resource -> {
            // The count changes only on a success that carries job data; otherwise the previous
            // number stays.
            if (resource.status == Status2.SUCCESS && resource.data != null && resource.data.getJobs() != null) {
                TextView jobsCount = binding.jobsCard.findViewById(HomeIds.JOBS_COUNT);
                jobsCount.setText(String.valueOf(resource.data.getJobs().getTotalJobs()));
            }
        });
        // Visibility is recomputed whenever the enabled modules change, not just once at start.
        session.getEnabledModulesLiveData().observe(this, modules -> showModules());
        // Rewrites the company name on each update-status emission; the emitted value is not used.
        viewModel.observeAppUpdateStatus().observe(this, loaded -> binding.emptyText.setText(preferences.getCompanyName()));
    }

    private void load() {
        // Both ends of the range are today's ISO date, so the stats cover a single day.
        String today = DateUtils2.formatIsoDate(DateUtils2.now());
        viewModel.loadBroadcasts();
        viewModel.loadCurrentUserTimesheet();
        viewModel.loadJobStats(today, today);
    }

    /** Shows the cards and drawer items of the modules the company and the user have enabled. */
    private void showModules() {
        // GONE hides a card and also frees its space in the layout.
        binding.jobsCard.setVisibility(visibleIf(ModuleName.JOBS));
        binding.customersCard.setVisibility(visibleIf(ModuleName.CUSTOMERS));
        binding.statsCard.setVisibility(visibleIf(ModuleName.TIMESHEET));
        binding.navigationView.getMenu().findItem(R.id.menu_dashboard_jobs).setVisible(session.isModuleEnabled(ModuleName.JOBS));
        binding.navigationView.getMenu().findItem(R.id.menu_dashboard_customers).setVisible(session.isModuleEnabled(ModuleName.CUSTOMERS));
        binding.navigationView.getMenu().findItem(R.id.menu_dashboard_estimates).setVisible(session.isModuleEnabled(ModuleName.ESTIMATES));
        binding.navigationView.getMenu().findItem(R.id.menu_dashboard_invoices).setVisible(session.isModuleEnabled(ModuleName.INVOICE));
        binding.navigationView.getMenu().findItem(R.id.menu_dashboard_timesheet).setVisible(session.isModuleEnabled(ModuleName.TIMESHEET));
        binding.navigationView.getMenu().findItem(R.id.menu_dashboard_nearby).setVisible(session.isModuleEnabled(ModuleName.NEAR_BY));
    }

    private int visibleIf(ModuleName module) {
        return session.isModuleEnabled(module) ? View.VISIBLE : View.GONE;
    }

    /**
     * Each known item id leads to one destination. Unknown ids still close the drawer, and
     * returning true shows the item as selected.
     */
    private boolean onModuleSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_dashboard_jobs) {
            open(new NavigationKey.ActivityKey(111));
        } else if (id == R.id.menu_dashboard_customers) {
            open(new NavigationKey.CustomerListKey());
        } else if (id == R.id.menu_dashboard_estimates) {
            open(new NavigationKey.TutorialKey());
        } else if (id == R.id.menu_dashboard_invoices) {
            open(new NavigationKey.HelpKey());
        } else if (id == R.id.menu_dashboard_timesheet) {
            open(new NavigationKey.ReceiptKey());
        } else if (id == R.id.menu_dashboard_todos) {
            open(new NavigationKey.ScanKey());
        } else if (id == R.id.menu_dashboard_nearby) {
            open(new NavigationKey.HistoryKey());
        } else if (id == R.id.menu_dashboard_broadcasts) {
            startActivity(new Intent(this, BroadcastsActivity.class));
        } else if (id == R.id.menu_dashboard_history) {
            // createIntent lives on the Kotlin companion object, so Java reaches it through
            // Companion.
            startActivity(BroadcastHistoryActivity.Companion.createIntent(this));
        } else if (id == R.id.menu_dashboard_settings) {
            open(new NavigationKey.SyncKey());
        }
        binding.drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void open(NavigationKey key) {
        startActivity(navigator.createIntent(key));
    }

    private void togglePunch() {
        // A null status counts as punched out, so the tap punches in.
        PunchStatus status = session.getTimesheetStatus();
        if (status != null && status.isPunchedIn()) {
            attendanceManager.punchOut();
        } else {
            attendanceManager.punchIn();
        }
    }

    private void showPunchState() {
        PunchStatus status = session.getTimesheetStatus();
        boolean punchedIn = status != null && status.isPunchedIn();
        // A null status shows the punched-out texts. The label states the current state, while the
        // card's count view offers the opposite action.
        binding.jobsLabel.setText(punchedIn ? R.string.dashboard_punched_in : R.string.dashboard_punched_out);
        TextView action = binding.statsCard.findViewById(HomeIds.STATS_COUNT);
        action.setText(punchedIn ? R.string.dashboard_punch_out : R.string.dashboard_punch_in);
    }

    @Override
    public void onAttendanceUpdated() {
        showPunchState();
        // Reloads the timesheet so the view model reflects the new punch.
        viewModel.loadCurrentUserTimesheet();
    }

    /** A failure reported by the attendance manager; the punch state is shown anew. */
    @Override
    public void onError(@NonNull String message) {
        showPunchState();
    }

    @Override
    public void openCustomer(String customerUid) {
        open(new NavigationKey.CustomerIdKey(customerUid));
    }

    @Override
    public void openJob(String jobUid) {
        open(new NavigationKey.JobKey(jobUid));
    }

    @Override
    public void openExternalLink(String link) {
        Intent intent = AppUtils.createWebIntent(link);
        // resolveActivity returns null when no installed app can handle the web intent. The link
        // is then dropped quietly rather than startActivity throwing ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void openImage(int position, String imageUrl, ImageView sharedImageView) {
        // The viewer intent and the scene animation get the same transition name, so the tapped
        // image can animate into the viewer.
        String transitionName = ViewCompat.getTransitionName(sharedImageView);
        Intent intent = SharedImageViewerActivity.IntentFactory.createIntent(this, imageUrl, transitionName);
        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, sharedImageView, transitionName).toBundle());
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The manager's state saved here is read back by restoreState in onCreate after
        // re-creation.
        attendanceManager.saveState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request code; the manager decides which ones
        // concern it.
        attendanceManager.onFacialAuthResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        attendanceManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, pairing the attachActivity call in onCreate.
        attendanceManager.release();
        super.onDestroy();
    }
}
