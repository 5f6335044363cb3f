/*
 * Bottom sheet that shows one time-off request and counts the requester's jobs in the requested
 * period. onViewCreated gets a TimeOffListViewModel from the host activity, reads the request from
 * the arguments and registers the job-count observer. It then calls bindTimeOff. bindTimeOff fills
 * the views and puts the request's start date, end date and requester uid into a WorkOrderFilter,
 * then asks the view model for the count. renderState switches between the loading, error and
 * content layouts. Tapping the error header repeats the request. Tapping the count row opens a
 * screen filtered by the same WorkOrderFilter.
 */
package zuper.features.timesheet.timeoff;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dagger.android.support.AndroidSupportInjection;

import java.text.ParseException;

import zuper.features.timesheet.ColorResIds;
import zuper.features.timesheet.StringRes;
import zuper.features.timesheet.TimesheetDrawables;
import zuper.features.timesheet.TimesheetLayouts;
import zuper.features.timesheet.TimesheetPlurals;
import zuper.features.timesheet.ViewIds;
import zuper.features.timesheet.binding.TimeOffDetailBinding;
import zuper.features.timesheet.timeoff.factories.TimeOffListViewModel;
import zuper.libraries.core.base.BaseBottomSheetDialog;
import zuper.libraries.data.activity.WorkOrderFilter;
import zuper.libraries.data.model.request.Request;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data_room.util.DateUtils2;
import zuper.libraries.navigation.Navigator;
import zuper.libraries.navigation.NavigationKey.FilterKey;

public class TimeOffDetailFragment extends BaseBottomSheetDialog implements View.OnClickListener {

    /**
     * Filled in by TimeOffDetailFragmentInjector during prepareDialog; onViewCreated reads it, so
     * injection must have run before then.
     */
    ViewModelProvider.Factory viewModelFactory;

    private Request timeOffEntity;
    private TimeOffListViewModel viewModel;
    private TimeOffDetailBinding binding;
    /**
     * One filter serves both the count request and the navigation in onClick. bindTimeOff puts the
     * start date in its client uid field, the end date in its status filter field and the
     * requester uid in its remarks text field.
     */
    private WorkOrderFilter jobDetails = new WorkOrderFilter();
    /**
     * Set once this dialog has asked for a count, so a state left by another request is not shown.
     */
    private boolean jobCountRequested;
    /**
     * Injected alongside viewModelFactory; it is used only to build the intent in onClick.
     */
    Navigator navigator;

    /**
     * Arguments must exist, as newInstance sets them; without them getArguments returns null and
     * this line throws.
     */
    private void loadArguments() {
        Bundle args = getArguments();
        timeOffEntity = args.getParcelable("TIME_OFF_ENTITY");
    }

    /**
     * Retry handler for the error header. It sends the filter that bindTimeOff already filled; the
     * clicked view is not read.
     */
    private void reloadDetails(View view) {
        viewModel.loadJobCount(jobDetails);
    }

    /**
     * Null, or any state delivered before this dialog asked for a count, is ignored. Each state
     * shows only one of loading, error or content. EMPTY shows the content but hides the job count
     * row.
     */
    private void renderState(Resource resource) {
        if (resource == null || !jobCountRequested) return;
        switch (resource.status) {
            case LOADING:
                binding.timeLayout.setVisibility(View.VISIBLE);
                binding.headerLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);
                break;
            case EMPTY:
                binding.timeLayout.setVisibility(View.GONE);
                binding.headerLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                // actionLayout changes only in EMPTY and SUCCESS; after LOADING or an error it
                // keeps whatever visibility it had before.
                binding.actionLayout.setVisibility(View.GONE);
                break;
            case ERROR:
                binding.timeLayout.setVisibility(View.GONE);
                binding.headerLayout.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
                // The header doubles as the error banner, and tapping it calls reloadDetails.
                binding.overtimeText.setText(getString(StringRes.genericError));
                break;
            case OFFLINE_ERROR:
                binding.timeLayout.setVisibility(View.GONE);
                binding.headerLayout.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
                binding.overtimeText.setText(getString(StringRes.offlineError));
                break;
            case SUCCESS:
                binding.timeLayout.setVisibility(View.GONE);
                binding.headerLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                // The data is cast to int. With 3 the count row appears and jobCountMessage wraps
                // the jobs plural for 3; with 0 or null the row is hidden.
                if (resource.data != null && ((int) resource.data > 0)) {
                    binding.actionLayout.setVisibility(View.VISIBLE);
                    binding.amountText.setText(getString(StringRes.jobCountMessage,
                            getResources().getQuantityString(TimesheetPlurals.jobs, (int) resource.data,
                                    resource.data)));
                } else {
                    binding.actionLayout.setVisibility(View.GONE);
                }
                break;
            // Any other status leaves every view as it is.
            default:
                break;


        }
    }

    /**
     * Use this to create the dialog, because loadArguments reads the request back under the same
     * TIME_OFF_ENTITY key.
     */
    public static TimeOffDetailFragment newInstance(Request timeOffEntity) {
        TimeOffDetailFragment trackServiceDialog = new TimeOffDetailFragment();
        final Bundle args = new Bundle();
        args.putParcelable("TIME_OFF_ENTITY", timeOffEntity);
        trackServiceDialog.setArguments(args);
        return trackServiceDialog;
    }

    @Override
    public void prepareDialog() {
        // Fills viewModelFactory and navigator through Dagger-Android; onViewCreated and onClick
        // depend on both.
        AndroidSupportInjection.inject(this);
    }


    private void bindListeners() {
        binding.headerLayout.setOnClickListener(view -> this.reloadDetails(view));
        // onClick acts only when the clicked view's id equals ViewIds.jobCountLayout, so the
        // action row must carry that id.
        binding.actionLayout.setOnClickListener(this);
    }

    private void observeViewModel() {
        // The dialog, not its view, is the lifecycle owner, so updates stop when the dialog is
        // destroyed.
        viewModel.getJobCount().observe(this, this::renderState);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.jobCountLayout) {
            // The intent gets the same filter that produced the count, so the opened screen covers
            // the same dates and requester.
            startActivity(navigator.createIntent(new FilterKey(jobDetails)));
        }

    }

    /**
     * Each date is parsed in its own try block, so a bad start date does not stop the end date
     * from showing. A parse failure is only logged; it leaves that filter field unset, and the
     * check below then skips the count.
     */
    private void bindTimeOff(Request timeOff) {
        binding.noteText.setText(timeOff.getReason());

        // A switch on a String throws NullPointerException if the status is null. A value other
        // than these three keeps the layout's default chip, subtitle and icons.
        switch (timeOff.getApprovalStatus()) {
            case "APPROVED":
                binding.statusChip.setText(getString(StringRes.approvedTitle));
                binding.dateText.setText(getString(StringRes.approvedSubtitle));
                break;
            case "REJECTED":
                // REJECTED recolors both dividers and puts the rejected icon on badge, indicator
                // and icon.
                binding.divider.setBackgroundColor(getResources().getColor(ColorResIds.rejectedColor));
                binding.bottomDivider.setBackgroundColor(getResources().getColor(ColorResIds.rejectedColor));
                binding.badge.setImageDrawable(
                        getResources().getDrawable(TimesheetDrawables.rejectedIcon));
                binding.indicator.setImageDrawable(
                        getResources().getDrawable(TimesheetDrawables.rejectedIcon));
                binding.icon.setImageDrawable(
                        getResources().getDrawable(TimesheetDrawables.rejectedIcon));
                binding.statusChip.setText(getString(StringRes.rejectedTitle));
                binding.dateText.setText(getString(StringRes.rejectedSubtitle));
                break;
            case "AWAIT_APPROVAL":
                // AWAIT_APPROVAL only changes the bottom divider and the icon; the chip and
                // subtitle keep their layout text.
                binding.bottomDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), ColorResIds.pendingColor));
                binding.icon.setImageResource(TimesheetDrawables.pendingIcon);
                break;
        }
        try {
            // requestFrom is parsed with UTC_ISO_FORMAT and reformatted as a day name; if parsing
            // fails, the rest of this block is skipped.
            String start = DateUtils2.DAY_NAME_FORMAT
                    .format(DateUtils2.UTC_ISO_FORMAT.parse(timeOff.getRequestFrom()));
            // allDay is a Boolean, so null counts as not all day and shows the date with the time.
            if(timeOff.allDay != null && timeOff.allDay) {
                binding.startText.setText(getString(StringRes.dayDateFormat,
                        start,
                        DateUtils2.toDisplayDate(timeOff.getRequestFrom())
                ));
            } else {
                binding.startText.setText(getString(StringRes.dayDateFormat,
                        start,
                        DateUtils2.toDisplayDateTime(timeOff.getRequestFrom())
                ));
            }
            // The filter's client uid field carries the start date in ISO_DATE_FORMAT.
            jobDetails.setClientUid(DateUtils2.ISO_DATE_FORMAT
                    .format(DateUtils2.UTC_ISO_FORMAT.parse(timeOff.getRequestFrom())));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            String end = DateUtils2.DAY_NAME_FORMAT
                    .format(DateUtils2.UTC_ISO_FORMAT.parse(timeOff.getRequestTo()));
            if(timeOff.allDay != null && timeOff.allDay) {
                binding.endText.setText(getString(StringRes.dayDateFormat,
                        end,
                        DateUtils2.toDisplayDate(timeOff.getRequestTo())
                ));
            } else {
                binding.endText.setText(getString(StringRes.dayDateFormat,
                        end,
                        DateUtils2.toDisplayDateTime(timeOff.getRequestTo())
                ));
            }
            // The filter's status filter field carries the end date in ISO_DATE_FORMAT.
            jobDetails.setStatusFilter(DateUtils2.ISO_DATE_FORMAT
                    .format(DateUtils2.UTC_ISO_FORMAT.parse(timeOff.getRequestTo())));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // A count needs all four values. If any is missing, only a toast appears and
        // jobCountRequested stays false, so renderState ignores every state and the count rows
        // keep their layout visibility.
        if (jobDetails.getClientUid() == null || jobDetails.getStatusFilter() == null || timeOff.getRequestedBy() == null || timeOff.getRequestedBy().getUserUid() == null) {
            Toast.makeText(getContext(), "Couldn't get job details.", Toast.LENGTH_SHORT).show();
        } else {
            jobDetails.setRemarksText(timeOff.getRequestedBy().getUserUid());
            // Set before loadJobCount so that states caused by this request pass the guard in
            // renderState.
            jobCountRequested = true;
            viewModel.loadJobCount(jobDetails);
        }


        // Null or empty remarks hide both texts; otherwise only totalText is filled, and breakText
        // keeps its layout visibility.
        if (TextUtils.isEmpty(timeOff.getRemarks())) {
            binding.totalText.setVisibility(View.GONE);
            binding.breakText.setVisibility(View.GONE);
        } else {
            binding.totalText.setText(timeOff.getRemarks());
        }

        // When no approver is set, dateText is hidden here, which also hides the subtitle the
        // status switch wrote.
        if (timeOff.getApprovedByUser() != null) {
            binding.dateText.setVisibility(View.VISIBLE);
            binding.tagLayout.setVisibility(View.VISIBLE);
            // Glide ties the load to this fragment's lifecycle and shows the placeholder until the
            // picture arrives.
            Glide.with(this)
                    .load(timeOff.getApprovedByUser().getProfilePicture()).apply(new RequestOptions()
                    .placeholder(getResources().getDrawable(TimesheetDrawables.avatarPlaceholder)))
                    .into(binding.avatar);
            binding.payText.setText(timeOff.getApprovedByUser().getFullName());
            binding.totalAmountText.setText(timeOff.getApprovedByUser().getDesignation());
            binding.label.setText(timeOff.getApprovalRemarks());
        } else {
            binding.dateText.setVisibility(View.GONE);
            binding.tagLayout.setVisibility(View.GONE);
        }

        if (timeOff.requestedByTeam != null) {
            binding.extraText.setText(timeOff.requestedByTeam.getTeamName());
            binding.group.setVisibility(View.VISIBLE);
        } else {
            binding.group.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = DataBindingUtil
                .inflate(inflater, TimesheetLayouts.timeOffDetail, container,
                        false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModelProvider is scoped to the host activity, so the view model and its
        // job-count data are shared with the activity and with other fragments that request it.
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(TimeOffListViewModel.class);

        // Order matters. The request must be read and the observer registered before bindTimeOff
        // starts the load whose states renderState shows.
        loadArguments();
        bindListeners();
        observeViewModel();

        bindTimeOff(timeOffEntity);

    }
}
