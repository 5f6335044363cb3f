/*
 * Shows the stored notification records as a list and opens another screen for a tapped record.
 * onCreate binds the layout, gets the view model from the injected factory, and then wires the
 * adapter and the LiveData observer. Each list the observer receives either fills the adapter or
 * shows the empty-state container. A tap reaches openNotification, which picks a destination from
 * the record's model string and builds the intent through the injected Navigator. Pausing the
 * screen marks all records read.
 */
package zuper.features.home.notification;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import zuper.features.home.BroadcastsStringIds;
import zuper.features.home.HomeLayoutIds;
import zuper.features.home.binding.BaseRecyclerBinding;
import zuper.features.home.notification.viewmodel.NotificationViewModel;
import zuper.libraries.core.base.BaseActivity;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.customfield.CheckedOption;
import zuper.libraries.data_room.tracking.records.DeviceInfo;
import zuper.libraries.navigation.Navigator;
import zuper.libraries.navigation.NavigationKey.BroadcastKey;
import zuper.libraries.navigation.NavigationKey.JobKey;
import zuper.libraries.navigation.NavigationKey.ScanKey;
import zuper.libraries.navigation.NavigationKey.TimeOffKey;
import zuper.libraries.utils.MessageDisplayer;

public class NotificationActivity extends BaseActivity {
    private BaseRecyclerBinding binding;
    private NotificationAdapter adapter;

    /**
     * NotificationActivityInjector sets this and the next two fields, which is why they are
     * package-private. viewModelFactory must be set before onCreate reads it.
     */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Used only in the JOB branch of openNotification, to decide whether a job screen may open.
     */
    AppUtils appSession;

    /**
     * Builds the intent for every destination except external links, which use a plain ACTION_VIEW
     * intent.
     */
    Navigator navigator;

    private NotificationViewModel viewModel;

    /**
     * Needs binding and viewModel already set, so onCreate calls it only after both. It ends by
     * subscribing to the list, so the adapter exists before the first list arrives.
     */
    private void setUpRecyclerView() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adapter = new NotificationAdapter(this::openNotification);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        observeNotifications();
    }

    /**
     * Up goes back like the system back button. Any item returns true, so the event is treated as
     * handled whichever item it was.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }

    /**
     * Picks the target from the model string and reads the target id from osName. For JOB,
     * osVersion is the fallback id; for EXTERNAL_LINK, osVersion is the URL. An empty id opens
     * nothing, and a model string matching no case does nothing. Example: model "BROADCAST" with
     * osName "42" starts the screen for BroadcastKey("42").
     */
    private void openNotification(DeviceInfo device) {
        switch (device.getModel()) {
            case "TODO":
                if (!TextUtils.isEmpty(device.getOsName())) {
                    startActivity(navigator.createIntent(new ScanKey()));
                }
                break;

            case "BROADCAST":
                if (!TextUtils.isEmpty(device.getOsName())) {
                    startActivity(navigator.createIntent(new BroadcastKey(device.getOsName())));
                }
                break;

            case "TIMEOFF_REQUEST":
                if (!TextUtils.isEmpty(device.getOsName())) {
                    startActivity(navigator.createIntent(new TimeOffKey(device.getOsName())));
                }
                break;

            case "JOB":
                // Job screens open only when the session grants job access
                CheckedOption checkedOption = appSession.checkJobAccess();
                // A null option means access could not be read, so an error message is shown and
                // nothing opens.
                if (checkedOption == null) {
                    MessageDisplayer.showErrorMessage(this, getString(BroadcastsStringIds.jobAccessUnavailable), 0);
                } else if (checkedOption.isSelected()) {
                    if (!TextUtils.isEmpty(device.getOsName())) {
                        startActivity(navigator.createIntent(new JobKey(device.getOsName(), null, null)));
                    } else if (!TextUtils.isEmpty(device.getOsVersion())) {
                        startActivity(navigator.createIntent(new JobKey(device.getOsVersion(), null, null)));
                    }
                } else {
                    // If access is present but not selected, the option's value text is shown as
                    // an info message instead of opening the job.
                    MessageDisplayer.showInfoMessage(getApplicationContext(), checkedOption.getValue(), 0);
                }
                break;

            case "EXTERNAL_LINK":
                // The stored string is parsed as a URI without changes, and whatever app answers
                // ACTION_VIEW for it opens it.
                if (!TextUtils.isEmpty(device.getOsVersion())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(device.getOsVersion())));
                    } catch (ActivityNotFoundException ignored) {
                        // No installed app handles this link, so nothing opens.
                    }
                }
                break;
        }
    }

    /**
     * An empty list only swaps visibility, so the adapter keeps its previous items behind the
     * empty-state container.
     */
    private void showNotifications(List<DeviceInfo> notifications) {
        if (notifications.size() > 0) {
            adapter.setItems(notifications);
            binding.container.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.container.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The intent carries no extras, because the screen loads everything from its view model.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, NotificationActivity.class);
    }

    private void observeNotifications() {
        // The observer is tied to this activity's lifecycle, so updates stop once it is destroyed
        // and resume with the latest list when it starts again.
        viewModel.getNotifications().observe(this, this::showNotifications);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setUpRecyclerView touches its views, and the view model
        // must exist before observeNotifications reads it.
        binding = DataBindingUtil.setContentView(this, HomeLayoutIds.notificationActivity);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(NotificationViewModel.class);
        setUpRecyclerView();
    }

    @Override
    public void onPause() {
        // Opening a notification starts another activity and pauses this one, so a tap also marks
        // the remaining records read.
        super.onPause();
        // Leaving the screen counts every shown notification as read
        viewModel.markAllAsRead();
    }

    @Override
    public String getScreenName() {
        // Constant identifier returned for this screen.
        return "NOTIFICATION";
    }
}
