/*
 * Builds a bottom-sheet filter form for the job listing and turns the user's choices into a
 * WorkOrderFilter. The form has a search field, a category dropdown, a status dropdown, a period
 * dropdown, a date-range dropdown with start and end date pickers, and free-text tag chips. Each
 * choice is written to two objects. One is the WorkOrderFilter read from the arguments, which is
 * posted as a "FILTER" event on apply or clear. The other is a FilterState held by the shared
 * JobListingViewModel, which the form is rebuilt from when it opens again. Category data arrives
 * through the view model's job listings LiveData. Picking or restoring a category calls
 * loadJobStatuses, whose result fills the status dropdown through the filter options LiveData.
 */
package zuper.features.jobs.joblisting.filter;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.chip.Chip;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import zuper.features.jobs.JobStrings;
import zuper.features.jobs.JobsArrayIds;
import zuper.features.jobs.JobsLayouts;
import zuper.features.jobs.binding.JobsFormBaseBinding;
import zuper.features.jobs.joblisting.FilterState;
import zuper.features.jobs.joblisting.routes.JobListingViewModel;
import zuper.features.jobs.joblisting.util.FilterAndSortEvent;
import zuper.libraries.core.base.BaseBottomSheetDialog;
import zuper.libraries.data.activity.JobCategory;
import zuper.libraries.data.activity.JobStatus;
import zuper.libraries.data.activity.WorkOrderFilter;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;
import zuper.libraries.data_room.util.DateUtils2;

public class FilterDialogFragment extends BaseBottomSheetDialog implements View.OnClickListener {
   /**
    * Id given to the next chip view; it starts at 1 and is raised after every chip is added, so
    * chips created in one dialog session get distinct ids.
    */
   private int nextChipId = 1;
    /**
     * Tracks the selected category position
     */
    private int categoryPosition = 0;
   /**
     * Tracks the selected status position
     */
    private int statusPosition = 0;
    /**
     * Tracks the selected option position
     */
    private int optionPosition = 0;

    /**
     * Tracks the selected date range position
     */
    private int dateRangePosition = 0;

    /**
     * List of status names
     */
    private ArrayList<String> statusNames;
    /**
     * List of category names
     */

    private ArrayList<String> categoryNames;


    /**
     * Labels of the date range dropdown, loaded in onViewCreated. Index 4 is treated as the custom
     * range that shows the date pickers, and indices 1 to 3 map to the "today", "week" and "month"
     * ranges in applyDateRangeToFilter.
     */
    private ArrayList<String> dateRangeLabels;

    ArrayList<String> optionLabels;
    /**
     * Period values from periodValuesArray. Because optionLabels starts with an extra "all" entry,
     * the value for label index i is at index i - 1.
     */
    private ArrayList<String> optionValues;


    private ArrayAdapter<String> statusAdapter;

    private ArrayAdapter<String> categoryAdapter;
    /**
     * FilterObject shared via Bundle
     */
    private WorkOrderFilter filter = new WorkOrderFilter();
    /**
     * UI state held by the view model and restored when the dialog opens again, kept alongside
     * filter, which is the object actually posted to the listing.
     */
    private FilterState filterState;


    /**
     * Maps lowercase category names to their ids
     */
    private HashMap<String, String> categoryIds = new HashMap<>();

    /**
     * Maps lowercase status names to their ids
     */
    private HashMap<String, String> statusIds = new HashMap<>();


    private JobListingViewModel viewModel;
    private JobsFormBaseBinding binding;
   /**
    * Set by the start and end date buttons just before the shared picker is shown, so updateDate
    * knows which of the two dates it received.
    */
   private boolean pickingStartDate = false;
    /**
     * One picker dialog serves both dates. It is created lazily and dropped in onStop, so after a
     * restart it is rebuilt with the listener created in onStart.
     */
    private DatePickerDialog datePickerDialog;

    private LayoutInflater layoutInflater;
    private LinearLayout.LayoutParams chipLayoutParams;

    /**
     * Initialised here and recreated in onStart after onStop clears it. The picker captures the
     * listener when it is constructed.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = (datePicker, year, month, dayOfMonth) -> updateDate(datePicker, year, month, dayOfMonth);

    /**
     * Last chip view inflated, either from the keyboard action or while restoring chips.
     */
    private Chip currentChip;

    /**
     * Must be assigned before onCreateView runs, because it is used there to get the view model.
     * FilterDialogInjector is a setter in the same package that assigns it.
     */
    ViewModelProvider.Factory viewModelFactory;


        /**
         * Copies the trimmed search text into the filter through setAssigneeUid and into
         * filterState.searchText on every edit.
         */
        private void setupSearchField(){
            binding.titleEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Text that is empty or whitespace only clears both values to null rather than
                    // storing an empty string; for example "  ab " is stored as "ab".
                    if (!TextUtils.isEmpty(editable.toString().trim())) {
                        String keyword = editable.toString().trim();
                        filter.setAssigneeUid(keyword);
                        filterState.searchText = keyword;

                        return;
                    }
                    filter.setAssigneeUid(null);
                    filterState.searchText = null;

                }
            });
        }


    /**
     * The status dropdown starts with only the placeholder entry at index 0; real statuses are
     * added by populateStatuses once a category's statuses load.
     */
    private void setupStatusDropdown() {
        statusNames = new ArrayList<>(
                Collections.singletonList(
                        getString(JobStrings.txt_entries)
                )
        );


        // Setup the dropdown
        statusAdapter = new ArrayAdapter<>(requireContext(), JobsLayouts.dropdown_item, statusNames);
        binding.statusInput.setAdapter(statusAdapter);
        binding.statusInput.setOnItemClickListener((adapterView, view, position, id) -> onStatusSelected(adapterView, view, position, id));

    }

    /**
     * Tags are entered in descriptionEdit and turned into chips when the keyboard's done action
     * fires.
     */
    private void setupChipInput() {
        binding.descriptionEdit.setOnEditorActionListener((view, actionId, event) -> onSearchEditorAction(view, actionId, event));
        }

        /**
         * Rebuilds the category dropdown from the loaded list, placeholder first, and restores the
         * chosen category from filterState. A null list leaves only the "all types" placeholder.
         */
        private void populateCategories(List<JobCategory> categoryList) {
            // Create the category list placeholder
            categoryNames = new ArrayList<>(
                    Collections.singletonList(
                            getResources().getString(JobStrings.txt_all_types)
                    )
            );

            if (categoryList != null) {
                for (JobCategory category : categoryList) {
                    // Accumulate
                    categoryNames.add(category.getName());
                    // Track names and ids for future references
                    categoryIds.put(category.getName().toLowerCase(), category.getUid());
                }
            }
            // Empty and add everything
            categoryAdapter.clear();
            categoryAdapter.addAll(categoryNames);
            // Select the item based on existing filter for the type filter

            if (!TextUtils.isEmpty(filterState.categoryId) && categoryList != null) {
                for (JobCategory category : categoryList) {
                    if (category.getUid().equals(filterState.categoryId)) {
                        binding.typeInput.setText(category.getName(), false);
                        filterState.categoryName = category.getName();
                        // Load the statuses of the selected category
                        viewModel.loadJobStatuses(filterState.categoryId);
                        binding.titleLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else if (filterState.categoryName == null || filterState.categoryName.isEmpty()) {
                binding.typeInput.setText(categoryNames.get(0), false);

            }

        }


        /**
         * Shows the label at dateRangePosition and stores it in the view model's filter and in
         * filterState; the position must already be a valid index into dateRangeLabels.
         */
        private void applyDateRangeSelection() {

            binding.categoryInput.setText(dateRangeLabels.get(dateRangePosition), false);
            viewModel.getFilter().dateRangeLabel = dateRangeLabels.get(dateRangePosition);
            filterState.dateRangeLabel = dateRangeLabels.get(dateRangePosition);


        }


        /**
         * Maps the saved option value back to its label with the one-slot shift. For example, with
         * values [a, b] and labels [All, A, B], value b is at index 1 and shows label index 2.
         * This uses a local index, so the optionPosition field is not changed.
         */
        private void restoreOptionSelection() {
            if (!TextUtils.isEmpty(filterState.optionValue)) {
                int optionPosition = optionValues.indexOf(filterState.optionValue);
                if (optionPosition != -1 && optionPosition < optionValues.size()) {
                    // Labels start with the "all" entry, so they are shifted by one
                    binding.locationInput.setText(optionLabels.get(optionPosition + 1), false);
                    filterState.optionLabel = binding.locationInput.getText().toString();
                }
            }
        }

        /**
         * Only called on a SUCCESS status result, so the filter options value and its data list
         * are expected to be non-null here.
         */
        private void populateStatuses() {
            timber.log.Timber.d("Update status for filter");
            timber.log.Timber.d(String.valueOf(viewModel.getFilterOptions().getValue().data.size()));
            // Create the status list placeholder
            statusNames = new ArrayList<>(
                    Collections.singletonList(
                            getResources().getString(JobStrings.txt_entries)
                    )
            );

            // Only statuses enabled for field executives are added to the dropdown and to
            // statusIds, while the later restore loop still searches the full data list by uid.
            for (JobStatus status : viewModel.getFilterOptions().getValue().data) {
                // Accumulate
                if (status.getEnabledForFieldExecutive()) {
                    statusNames.add(status.getStatusName());
                    // Track names and ids for future references
                    statusIds.put(status.getStatusName().toLowerCase(), status.getStatusUid());
                }
            }
            // Empty and add everything
            statusAdapter.clear();
            statusAdapter.addAll(statusNames);
            // Select the item based on existing filter for the status filter
            if (!TextUtils.isEmpty(filterState.statusId)) {
                for (JobStatus status : viewModel.getFilterOptions().getValue().data) {
                    if (status.getStatusUid().equals(filterState.statusId)) {
                        binding.statusInput.setText(status.getStatusName(), false);
                        binding.titleLayout.setVisibility(View.VISIBLE);
                        filterState.statusName =status.getStatusName();
                        break;
                    }
                }
            } else {
                if (filterState.statusName != null && !filterState.statusName.isEmpty() && statusNames.contains(filterState.statusName) ) {
                    // We found a valid position
                } else binding.statusInput.setText(statusNames.get(0), false);
            }



        }

        /**
         * Replaces the default empty filter only when the "FILTER_OBJECT" argument set by
         * newInstance is present.
         */
        private void readFilterArguments() {
            if (getArguments() != null && getArguments().getParcelable("FILTER_OBJECT") != null) {
                filter = getArguments().getParcelable("FILTER_OBJECT");
            }
        }

        /**
         * Preferred way to create the dialog; the filter travels as a Parcelable under
         * "FILTER_OBJECT" and is read back in readFilterArguments.
         */
        public static FilterDialogFragment newInstance(WorkOrderFilter filter) {
            Bundle args = new Bundle();
            // We pack the filter object and pass it
            args.putParcelable("FILTER_OBJECT", filter);
            FilterDialogFragment fragment = new FilterDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Receives the picker result and formats it with DateUtils2.dateFormat. The text is
         * written to filterState and to the matching date button, and applyDateRangeToFilter later
         * parses that button text back with the same format.
         */
        private void updateDate(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar calendar = Calendar.getInstance();
            // The month is zero-based as delivered by DatePicker. Only year, month and day are
            // set, so the time of day stays the current time.
            calendar.set(year, month, dayOfMonth);

            if (pickingStartDate) {

                filterState.startDate = DateUtils2.dateFormat.format(calendar.getTime());
                binding.deleteButton.setText(DateUtils2.dateFormat.format(calendar.getTime()));
            } else {

                filterState.endDate = DateUtils2.dateFormat.format(calendar.getTime());
                binding.saveButton.setText(DateUtils2.dateFormat.format(calendar.getTime()));
            }
        }


    /**
     * Handles a category pick. Picking any category resets the status selection to the
     * placeholder, and position 0 ("all types") also clears the status and category from both
     * filter and state.
     */
    private void onCategorySelected(AdapterView<?> adapterView, View view, int position, long id) {
        categoryPosition = position;
        statusPosition = 0;

        filterState.categoryPosition = position;
        filterState.categoryName = binding.typeInput.getText().toString();

        if (position == 0) {


            statusNames = new ArrayList<>(
                    Collections.singletonList(
                            getResources().getString(JobStrings.txt_entries)
                    )
            );

            statusAdapter.clear();
            statusAdapter.addAll(statusNames);
            binding.titleLayout.setVisibility(View.GONE);
            // With no category, the site and branch uids are cleared together, because statuses
            // belong to a category.
            filter.setSiteUid(null);
            filter.setBranchUid(null);
            filterState.statusName = null;
            filterState.statusId = null;
            filterState.categoryId = null;

        } else {
            // Reset status position
            statusNames = new ArrayList<>(
                    Collections.singletonList(
                            getResources().getString(JobStrings.txt_entries)
                    )
            );
            // Statuses are loaded and the status row shown only when the filter's search text is
            // empty; the category uid below is stored either way.
            if (TextUtils.isEmpty(filter.getSearchText())){

                // Load the statuses of the selected category
                viewModel.loadJobStatuses(categoryIds.get(categoryNames.get(position).toLowerCase()));
                binding.titleLayout.setVisibility(View.VISIBLE);
                // Reset input
                binding.statusInput.setText(statusNames.get(statusPosition), false);


            }
            // The uid is found through the lowercase name, so the name in categoryNames must match
            // a key added in populateCategories.
            String categoryUid = categoryIds.get(categoryNames.get(categoryPosition).toLowerCase());
            filter.setSiteUid(categoryUid);
            filterState.categoryId = categoryUid;

        }


        binding.typeInput.setText(categoryNames.get(categoryPosition), false);
    }


    /**
     * Only records the position and label; the filter's dates are computed later, on apply, by
     * applyDateRangeToFilter.
     */
    private void onDateRangeSelected(AdapterView<?> adapterView, View view, int position, long id) {
        dateRangePosition = position;
        // The custom range shows the date pickers
        if (position == 4) {
            binding.dateRow.setVisibility(View.VISIBLE);
        } else binding.dateRow.setVisibility(View.GONE);
        binding.categoryInput.setText(dateRangeLabels.get(dateRangePosition),false);


    }

    /**
     * Bound to the error row, so an error or offline state in renderCategoryState can be retried
     * by tapping it.
     */
    private void onRetryClicked(View view) {
        viewModel.loadJobListings();
    }

    /**
     * Applies the form. A custom range without both dates shows a message and keeps the dialog
     * open. Otherwise the date range is written into the filter, the count is updated, the state
     * is saved, the filter is posted and the dialog is dismissed.
     */
    private void onApplyClicked(View view) {
        // A custom range needs both dates
        if (dateRangePosition == 4) {
            if (TextUtils.isEmpty(filterState.startDate) || TextUtils.isEmpty(filterState.endDate)) {
                Toast.makeText(requireContext(), getResources().getString(JobStrings.msg_choose_end_date), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Runs before updateFilterCount so the count is computed after the date range fields are
        // set.
        applyDateRangeToFilter();
        // Update filter count
        filter.updateFilterCount();
        // We tell the state to update
        viewModel.setFilter(filterState);


        // We send the filter as a result and close
        viewModel.postSortEvent(new FilterAndSortEvent(filter, "FILTER"));
        dismiss();
    }

    /**
     * Resets every field of the shared filter, restores the date button labels, empties the
     * inputs, resets the view model state, then posts the cleared filter with the same "FILTER"
     * tag used by apply.
     */
    private void onClearClicked(View view) {
        // We clear the state first
        filter.setAssigneeUid(null);
        filter.setSiteUid(null);
        filter.setBranchUid(null);
        filter.setSearchText(null);
        filter.setWorkflowUid(null);
        filter.setClientUid(null);
        filter.setStatusFilter(null);
        // The date range is cleared to an empty string rather than null, the same value the
        // default case of applyDateRangeToFilter uses.
        filter.setDateRange("");
        filter.setSignature(null);
        filter.setCursor(null);
        filter.setSelectedStatuses(new ArrayList<>());
        filter.setUrgent(null);
        filter.setCreatedRange(null,null);
        filter.setUpdatedRange(null,null);
        filter.setOwnerUid(null);
        filter.setSearchKeyword(null);
        filter.setWorkflow(null);
        filter.setAuditUsers(null,null);
        filter.setGeoLocation(null,null,null,null);
        filter.setDueDate(null);
        filter.setTimeZone(null);
        filter.setScheduledRange(null,null);
        // Update the counter
        filter.updateFilterCount();

        // Date selection
        binding.deleteButton.setText(getResources().getString(JobStrings.lbl_start_date));
        // Restoring these labels matters because a custom range parses the button text; a label
        // that does not parse leaves the previous dates in place.
        binding.saveButton.setText(getResources().getString(JobStrings.lbl_end_date));

        // Field Selections
        binding.typeInput.setSelection(0);
        binding.statusInput.setSelection(0);
        binding.locationInput.setSelection(0);
        binding.categoryInput.setSelection(0);

        // Search inputs
        binding.titleEdit.setText("");
        binding.descriptionEdit.setText("");

        // Clear the state
        viewModel.resetFilter();
        viewModel.postSortEvent(new FilterAndSortEvent(filter, "FILTER"));

        // We dismiss
        dismiss();
    }

    /**
     * Marks the pick as the start date before showing the shared picker; a new picker opens on
     * today's date.
     */
    private void onStartDateClicked(View view) {
        // Define the state of the picker
        pickingStartDate = true;
        // Find out what is the current date and define it as a start point
        if (datePickerDialog == null) {
            Calendar now = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(requireContext(), dateSetListener, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        }
        datePickerDialog.show();
    }

    /**
     * Same as the start date handler but marks the pick as the end date.
     */
    private void onEndDateClicked(View view) {
        // Define the state of the picker
        pickingStartDate = false;
        // Find out what is the current date and define it as a start point
        if (datePickerDialog == null) {
            Calendar now = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(requireContext(), dateSetListener, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        }
        datePickerDialog.show();
    }

    /**
     * Clears only titleEdit; its text watcher then sets the assignee uid and searchText to null.
     */
    private void onClearSearchClicked(View view) {
        binding.titleEdit.setText("");
    }

    /**
     * Handles a period pick. Index 0 is the "all" label and clears the workflow uid. For example,
     * picking label index 2 stores optionValues index 1.
     */
    private void onPeriodSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // We store position and reflect it on ui
        optionPosition = position;
        binding.locationInput.setText(optionLabels.get(position), false);
        // Labels start with the "all" entry, so values are shifted by one
        if (optionPosition > 0) {
            filter.setWorkflowUid(optionValues.get(optionPosition - 1));
            filterState.optionLabel = binding.locationInput.getText().toString();
            filterState.optionValue = optionValues.get(optionPosition - 1);


        } else {
            filter.setWorkflowUid(null);
            filterState.optionLabel = null;
            filterState.optionValue = null;
        }


    }

    /**
     * Reacts to a status load. SUCCESS fills the dropdown. EMPTY and every other result reset it
     * to the placeholder, and the other results also show a load error message.
     */
    private void onStatusListChanged(Resource<List<JobStatus>> data) {
        if (data != null && data.status == Status2.SUCCESS) {
            timber.log.Timber.d("Observable update status for filter");
            populateStatuses();
        } else if (data != null && data.status == Status2.EMPTY) {
            timber.log.Timber.d("Observable status empty");
            // Create the status list placeholder

            statusNames = new ArrayList<>(
                    Collections.singletonList(
                            getResources().getString(JobStrings.txt_entries)
                    )
            );
            statusAdapter.clear();
            statusAdapter.addAll(statusNames);

            // After the reset the list holds only the placeholder, so a saved status name survives
            // only if it equals that placeholder; anything else is replaced by it.
            if (filterState.statusName == null || filterState.statusName.isEmpty() || !statusNames.contains(filterState.statusName)) {
                binding.statusInput.setText(statusNames.get(0), false);
            }


        } else {
            // Create the status list placeholder
            statusNames = new ArrayList<>(
                    Collections.singletonList(
                            getResources().getString(JobStrings.txt_entries)
                    )
            );
            timber.log.Timber.d("Observable status error");

            statusAdapter.clear();
            statusAdapter.addAll(statusNames);
            if (filterState.statusName == null || filterState.statusName.isEmpty() || !statusNames.contains(filterState.statusName)) {
                binding.statusInput.setText(statusNames.get(0), false);
            }


            Toast.makeText(requireContext(), getResources().getString(JobStrings.msg_cant_load_status), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Shows the loading row, the error row or the form, depending on the listing resource status.
     * SUCCESS and EMPTY both show the form, and EMPTY fills the category dropdown with just the
     * placeholder.
     */
    private void renderCategoryState(Resource<List<JobCategory>> resource) {
        switch (resource.status) {
            case LOADING:
                binding.locationRow.setVisibility(View.VISIBLE);
                binding.timeRow.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.GONE);
                break;

            case SUCCESS:
                binding.locationRow.setVisibility(View.GONE);
                binding.timeRow.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.VISIBLE);
                populateCategories(resource.data);
                break;

            case ERROR:
                binding.locationRow.setVisibility(View.GONE);
                binding.timeRow.setVisibility(View.VISIBLE);
                binding.scrollView.setVisibility(View.GONE);
                binding.errorText.setText(getString(JobStrings.txt_error_load_generic));
                break;

            case EMPTY:
                binding.locationRow.setVisibility(View.GONE);
                binding.timeRow.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.VISIBLE);
                populateCategories(null);
                break;

            case OFFLINE_ERROR:
                binding.locationRow.setVisibility(View.GONE);
                binding.timeRow.setVisibility(View.VISIBLE);
                binding.scrollView.setVisibility(View.GONE);
                binding.errorText.setText(getString(JobStrings.txt_error_offline));
                break;

            default:
                break;
        }
    }

    /**
     * Handles a status pick. Index 0 is the placeholder and clears the branch uid. Other indices
     * look up the uid by lowercase name in statusIds.
     */
    private void onStatusSelected(AdapterView<?> adapterView, View view, int position, long id) {


        statusPosition = position;
        binding.statusInput.setText(statusNames.get(position), false);
        if (position == 0) {
            filter.setBranchUid(null);
            // The placeholder text is still saved as statusName, so the contains checks in the
            // status refresh code match it and keep it displayed.
            filterState.statusName  = binding.statusInput.getText().toString();
            filterState.statusId = null;
        } else {
            String statusUid = statusIds.get(statusNames.get(statusPosition).toLowerCase());
            filter.setBranchUid(statusUid);

            filterState.statusName  = binding.statusInput.getText().toString();
            filterState.statusId = statusUid;

        }



    }

    /**
     * Registered as the close icon listener of every chip, so the view passed in is the chip being
     * removed.
     */
    @Override
    public void onClick(View v) {


        // Chip close icons remove their tag
        timber.log.Timber.d(String.valueOf(v.getId()));

        if (v instanceof Chip) {
            // The chip text is trimmed because chips show the raw typed text while tags and state
            // store the trimmed form; trimming makes both removals match.
            String chipText = ((Chip) v).getText().toString().trim();
            // Remove chip and filter based on the text
            filter.removeTag(chipText);
            binding.tagGroup.removeView(v);
            // Update state
            filterState.chips.remove(chipText);


        }

    }

    /**
     * Turns the typed tag into a chip when the done action fires. Text that is whitespace only is
     * ignored, but the action is still consumed by returning true. Other actions return false and
     * are left to the default handling.
     */
    private boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (binding.descriptionEdit.getText().toString().trim().length() > 0) {
                currentChip = (Chip) layoutInflater.inflate(JobsLayouts.chip_item, null);
                currentChip.setText(binding.descriptionEdit.getText().toString());
                currentChip.setId(nextChipId);
                currentChip.setOnCloseIconClickListener(this);
                // The layout params object is shared by all chips and gets the same margins each
                // time.
                chipLayoutParams.setMargins(0, 0, 20, 0);
                binding.tagGroup.addView(currentChip, chipLayoutParams);
                // The tag is added to the filter's own tag list and to filterState.chips, both
                // trimmed, so that they stay in step with the chips shown.
                filter.getTags().add(binding.descriptionEdit.getText().toString().trim());
                // Update state
                filterState.chips.add(binding.descriptionEdit.getText().toString().trim());
                binding.descriptionEdit.setText("");
                nextChipId++;

            }
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the form from the view model's saved state. It must run after setupViews and before
     * restoreOptionSelection, which reads the filterState assigned here.
     */
    private void restoreFilterState() {
        filterState = viewModel.getFilter();
        // Search
        binding.titleEdit.setText(filterState.searchText);
        // Selections
        binding.typeInput.setText(filterState.categoryName, false);
        binding.statusInput.setText(filterState.statusName, false);
        // The status row is shown again only when a category other than "all types" was saved and
        // the filter has no search text, matching the condition in onCategorySelected.
        if (filterState.categoryPosition > 0 && TextUtils.isEmpty(filter.getSearchText())) {
            binding.titleLayout.setVisibility(View.VISIBLE);


        }
        // Set the dropdown with the label

        binding.locationInput.setText(filterState.optionLabel, false);

        binding.categoryInput.setText(filterState.dateRangeLabel, false);
        // The field is restored before applyDateRangeSelection, which reads it to choose the label
        // when none was saved.
        this.dateRangePosition = filterState.dateRangePosition;
        // If the date label is empty we select the current position
        if (TextUtils.isEmpty(filterState.dateRangeLabel)) {
            applyDateRangeSelection();
        }
        // Prefill the date when we have a custom date range
        if (filterState.dateRangePosition == 4) {

            binding.deleteButton.setText(filterState.startDate);
            binding.saveButton.setText(filterState.endDate);
            binding.dateRow.setVisibility(View.VISIBLE);

        }


        // Chips

        if (filterState.chips.size() > 0) {
            // Only chip views are recreated here; filterState.chips is read but not changed, and
            // the filter's tags are not touched.
            for (String text :
                    filterState.chips) {
                currentChip = (Chip) layoutInflater.inflate(JobsLayouts.chip_item, null);
                currentChip.setText(text);
                currentChip.setId(nextChipId);
                currentChip.setOnCloseIconClickListener(this);
                chipLayoutParams.setMargins(0, 0, 20, 0);
                binding.tagGroup.addView(currentChip, chipLayoutParams);
                binding.descriptionEdit.setText("");
                nextChipId++;

            }
        }
    }

    /**
     * Turns the chosen date range into start and end dates on the filter. Dates are set through
     * setClientUid for the start and setStatusFilter for the end, with a range name in
     * setDateRange.
     */
    private void applyDateRangeToFilter() {
        filterState.dateRangePosition = dateRangePosition;
        filterState.dateRangeLabel = binding.categoryInput.getText().toString();


        switch (dateRangePosition) {
            // Today: start and end are the same date.
            case 1:
                Calendar today = Calendar.getInstance();
                String from = DateUtils2.formatIsoDate(today.getTime());
                String to = DateUtils2.formatIsoDate(today.getTime());
                filter.setClientUid(from);
                filter.setStatusFilter(to);
                filter.setDateRange("today");

                break;

            // This week, Sunday to Saturday. For example, a Wednesday gives the Sunday before it
            // as the start and the Saturday after it as the end.
            case 2:
                Calendar todayWeekStart = Calendar.getInstance();
                todayWeekStart.setFirstDayOfWeek(Calendar.SUNDAY);
                todayWeekStart.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                Calendar todayWeekEnd = Calendar.getInstance();
                todayWeekEnd.setFirstDayOfWeek(Calendar.SUNDAY);
                todayWeekEnd.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                String startsAt = DateUtils2.formatIsoDate(todayWeekStart.getTime());
                String endsAt = DateUtils2.formatIsoDate(todayWeekEnd.getTime());
                filter.setClientUid(startsAt);
                filter.setStatusFilter(endsAt);
                filter.setDateRange("week");

                break;

            // This month, from the first day to the last. The last day is the month's actual
            // maximum, for example 30 for a 30-day month and 28 or 29 for February.
            case 3:
                Calendar todayMonthStart = Calendar.getInstance();
                todayMonthStart.set(Calendar.DAY_OF_MONTH, todayMonthStart.getActualMinimum(Calendar.DAY_OF_MONTH));
                Calendar todayMonthEnd = Calendar.getInstance();
                todayMonthEnd.set(Calendar.DAY_OF_MONTH, todayMonthEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
                String startsAtMonth = DateUtils2.formatIsoDate(todayMonthStart.getTime());
                String nowAtMonth = DateUtils2.formatIsoDate(todayMonthEnd.getTime());
                filter.setClientUid(startsAtMonth);
                filter.setStatusFilter(nowAtMonth);
                filter.setDateRange("month");
                break;

            // The custom dates are parsed from the button text. If either text does not parse, as
            // with the default labels, the exception is caught, the previous start and end values
            // stay on the filter, and only the range name becomes "custom".
            case 4:
                Calendar startCalendar = Calendar.getInstance();
                Calendar endCalendar = Calendar.getInstance();
                String startFrom;
                String startTo;
                try {
                    startCalendar.setTime(DateUtils2.dateFormat.parse(binding.deleteButton.getText().toString()));
                    endCalendar.setTime(DateUtils2.dateFormat.parse(binding.saveButton.getText().toString()));

                    startFrom = DateUtils2.formatIsoDate(startCalendar.getTime());
                    startTo   = DateUtils2.formatIsoDate(endCalendar.getTime());

                    filter.setClientUid(startFrom);
                    filter.setStatusFilter(startTo);
                }
                catch (ParseException e){

                }
                filter.setDateRange("custom");


                break;

            // Position 0, and any position without its own case, clears both dates and sets an
            // empty range name.
            default:
                filter.setClientUid(null);
                filter.setStatusFilter(null);
                filter.setDateRange("");


        }
    }

    /**
     * The category dropdown starts with only the "all types" placeholder; real categories are
     * added by populateCategories once the listing resource loads.
     */
    private void setupCategoryDropdown() {
        categoryNames = new ArrayList<>(
                Collections.singletonList(
                        getString(JobStrings.txt_all_types)
                )
        );

        // Setup the dropdown
        categoryAdapter = new ArrayAdapter<>(requireContext(), JobsLayouts.dropdown_item, categoryNames);

        binding.typeInput.setAdapter(categoryAdapter);
        binding.typeInput.setOnItemClickListener((adapterView, view, position, id) -> onCategorySelected(adapterView, view, position, id));


    }

    /**
     * The adapter wraps dateRangeLabels, so that list must already be loaded, as onViewCreated
     * does before calling setupViews.
     */
    private void setupDateRangeDropdown() {
        ArrayAdapter<String> dateAdapter = new ArrayAdapter<>(requireContext(), JobsLayouts.dropdown_item, dateRangeLabels);
        binding.categoryInput.setAdapter(dateAdapter);
        binding.categoryInput.setOnItemClickListener((adapterView, view, position, id) -> onDateRangeSelected(adapterView, view, position, id));
    }

    /**
     * Every setup call needs the binding and, for the dropdowns, the label lists. This is why
     * onViewCreated loads the lists first.
     */
    private void setupViews() {
        setupSearchField();
        setupCategoryDropdown();
        setupStatusDropdown();
        setupPeriodDropdown();
        setupDateRangeDropdown();
        setupChipInput();
        // Retry
        binding.timeRow.setOnClickListener(v -> onRetryClicked(v));
        // Apply
        binding.cancelButton.setOnClickListener(v -> onApplyClicked(v));
        // Clear
        binding.submitButton.setOnClickListener(v -> onClearClicked(v));
        // Date
        binding.deleteButton.setOnClickListener(v -> onStartDateClicked(v));
        // Both date buttons share one picker, and the flag set by each handler decides which date
        // the result updates.
        binding.saveButton.setOnClickListener(v -> onEndDateClicked(v));
        // Clear search
        binding.descriptionLayout.setEndIconOnClickListener(v -> onClearSearchClicked(v));

    }

    /**
     * Only the values are loaded here; the labels, which carry the extra "all" entry at index 0,
     * are loaded in onViewCreated.
     */
    private void setupPeriodDropdown() {
        optionValues = new ArrayList<>(Arrays.asList(getResources().getStringArray(JobsArrayIds.periodValuesArray)));
        // Setup the dropdown
        ArrayAdapter<String> countriesAdapter = new ArrayAdapter<>(requireContext(), JobsLayouts.dropdown_item, optionLabels);
        binding.locationInput.setAdapter(countriesAdapter);
        binding.locationInput.setOnItemClickListener((adapterView, view, position, id) -> onPeriodSelected(adapterView, view, position, id));
    }

    /**
     * Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
     * LiveData delivers only once the owner is started, which comes after onViewCreated has
     * assigned filterState.
     */
    private void observeViewModel() {

        viewModel.getFilterOptions().observe(getViewLifecycleOwner(), this::onStatusListChanged);
        viewModel.getJobListings().observe(getViewLifecycleOwner(), this::renderCategoryState);

    }

    @Override
    public void prepareDialog() {

        dagger.android.support.AndroidSupportInjection.inject(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, JobsLayouts.fragment_filter, null, false);
        // Create view model
        viewModel = new ViewModelProvider(getParentFragment(), viewModelFactory).get(JobListingViewModel.class);
        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Recreated here because onStop sets it to null.
        dateSetListener = (datePicker, year, month, dayOfMonth) -> updateDate(datePicker, year, month, dayOfMonth);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Dropping the dialog forces the next date click to build a new one with the listener
        // recreated in onStart.
        datePickerDialog = null;
        dateSetListener = null;
    }

    /**
     * Order matters. Label lists come first, then the views that wrap them in adapters, then the
     * arguments, then the observers. After that, listings are loaded if needed, the state is
     * restored or created, and finally the default labels are filled in.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutInflater = getLayoutInflater();
        chipLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        optionLabels = new ArrayList<>(Arrays.asList(getResources().getStringArray(JobsArrayIds.periodLabelsArray)));
        dateRangeLabels = new ArrayList<>(Arrays.asList(getResources().getStringArray(JobsArrayIds.dateRangeLabelsArray)));
        // Setup components
        setupViews();

        readFilterArguments();
        // Observe viewmodels
        observeViewModel();

        // Listings are fetched only when there is no value yet or the last attempt failed; a
        // loaded or loading value is reused.
        if (viewModel.getJobListings().getValue() == null || viewModel.getJobListings().getValue().status == Status2.ERROR || viewModel.getJobListings().getValue().status == Status2.OFFLINE_ERROR) {
            // let's fetch the list in case it's not fetched
            viewModel.loadJobListings();
        }

        // Restore
        if (viewModel.getFilter() != null) {
            // We restore the state
            restoreFilterState();

        } else {
            // We define the state and select today
            viewModel.initFilter();
            // A new state defaults to date range position 1, the entry that applyDateRangeToFilter
            // treats as "today".
            filterState = viewModel.getFilter();
            this.dateRangePosition = 1;
            binding.categoryInput.setText(dateRangeLabels.get(1), false);
            viewModel.getFilter().dateRangeLabel = dateRangeLabels.get(1);
            filterState.dateRangePosition = 1;
            filterState.dateRangeLabel = dateRangeLabels.get(1);

        }

        // Check the option selection
        restoreOptionSelection();
        // We define option selection
        if (filterState.optionLabel == null || filterState.optionLabel.isEmpty()) {
            // We set the selection by default to be all
            binding.locationInput.setText(optionLabels.get(0), false);
        }


        // Only if no date range was chosen
        if (filterState.dateRangePosition <= 0) {
            // When no date range was ever chosen, the label at index 0 is shown, which
            // applyDateRangeToFilter treats as no date range.
            binding.categoryInput.setText(dateRangeLabels.get(0), false);
        }
    }


}
