/*
 * Bottom sheet that lets the user choose a sort field and a sort direction for the job list, then
 * publishes that choice. A WorkOrderFilter passed to newInstance arrives as a parcelable argument
 * and replaces the default sort in onViewCreated. setupViews then fills both dropdowns from paired
 * label and value string arrays and preselects the entries that match that sort. Each pick writes
 * the value at the same index into the shared sort object. Apply posts that object through the
 * parent fragment's JobListingViewModel and closes the sheet.
 */
package zuper.features.jobs.joblisting.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import zuper.features.jobs.JobsArrayIds;
import zuper.features.jobs.JobsLayouts;
import zuper.features.jobs.binding.JobsFilterBaseBinding;
import zuper.features.jobs.joblisting.routes.JobListingViewModel;
import zuper.features.jobs.joblisting.util.FilterAndSortEvent;
import zuper.libraries.core.base.BaseBottomSheetDialog;
import zuper.libraries.data.activity.WorkOrderFilter;

public class SortFilterFragment extends BaseBottomSheetDialog {

    /**
     * Sort being edited. It is replaced by the argument in onViewCreated, changed in place by each
     * pick, and posted as it stands on Apply.
     */
    private WorkOrderFilter sort;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private JobsFilterBaseBinding binding;
    private JobListingViewModel viewModel;
    /**
     * Value lists parallel to the label lists shown in the dropdowns. Label index i maps to value
     * index i, so each pair of resource arrays must have the same length and order.
     */
    private List<String> firstValues, secondValues;

    public SortFilterFragment() {
        this.sort = new WorkOrderFilter(); // initializing with default empty sort object
        this.firstValues = new ArrayList<>();
        this.secondValues = new ArrayList<>();
    }


    /**
     * The no-arg constructor still runs here, so its default empty sort is used only when this
     * argument is absent or null.
     */
    public static SortFilterFragment newInstance(WorkOrderFilter sort) {
        Bundle args = new Bundle();
        args.putParcelable("SORT_OBJECT", sort);

        SortFilterFragment fragment = new SortFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The position indexes both the label list passed in and firstValues. The label becomes the
     * field text and the value goes into the sort.
     */
    private void onFirstOptionPicked(ArrayList list, AdapterView<?> parent, View view, int position, long id) {
        String selected = (String) list.get(position);
        selectFirstOption(position, selected);
    }

    private void onSecondOptionPicked(ArrayList list, AdapterView<?> parent, View view, int position, long id) {
        String selected = (String) list.get(position);
        selectSecondOption(position, selected);
    }

    private void onApplyClicked(View v) {
        // hand the chosen sort to the listing screen and close the sheet
        viewModel.postSortEvent(new FilterAndSortEvent(sort, "SORT"));
        dismiss();
    }


    /**
     * Stores the value, not the label, in the sort. Passing false to setText keeps the dropdown
     * from filtering its entries on the new text.
     */
    private void selectFirstOption(int position, String selected) {
        sort.setSortBy(firstValues.get(position));
        binding.minPriceInput.setText(selected, false);

    }

    /**
     * Same index mapping as the first dropdown, applied to secondValues and the sort order.
     */
    private void selectSecondOption(int position, String selected) {
        sort.setSortOrder(secondValues.get(position));
        binding.maxPriceInput.setText(selected, false);
    }

    private void setupViews() {
        ArrayList<String> first = new ArrayList<>(Arrays.asList(getResources().getStringArray(JobsArrayIds.sortByLabels)));
        ArrayList<String> second = new ArrayList<>(Arrays.asList(getResources().getStringArray(JobsArrayIds.sortOrderLabels)));
        firstValues = new ArrayList<>(Arrays.asList(getResources().getStringArray(JobsArrayIds.sortByValues)));
        secondValues = new ArrayList<>(Arrays.asList(getResources().getStringArray(JobsArrayIds.sortOrderValues)));

        ArrayAdapter firstAdapter = new ArrayAdapter(getContext(), JobsLayouts.dropdownItem, first);
        ArrayAdapter secondAdapter = new ArrayAdapter(getContext(), JobsLayouts.dropdownItem, second);

        binding.minPriceInput.setAdapter(firstAdapter);
        binding.maxPriceInput.setAdapter(secondAdapter);

        // A sort field or order that is not in the value arrays, null included, gives -1 and falls
        // back to entry 0. For example, an unknown sortBy writes firstValues.get(0) into the sort.
        // The sheet therefore opens with a selection, and the sort holds a listed value even if
        // Apply is pressed at once.
        int indexOfFirst = firstValues.indexOf(sort.getSortBy());
        int indexOfSecond = secondValues.indexOf(sort.getSortOrder());

        indexOfFirst = indexOfFirst < 0 ? 0 : indexOfFirst;
        indexOfSecond = indexOfSecond < 0 ? 0 : indexOfSecond;

        // Preselection goes through the same path as a user pick and runs before the listeners are
        // attached.
        selectFirstOption(indexOfFirst, first.get(indexOfFirst));
        selectSecondOption(indexOfSecond, second.get(indexOfSecond));

        binding.minPriceInput.setOnItemClickListener((parent, view, position, id) -> onFirstOptionPicked(first, parent, view, position, id));
        binding.maxPriceInput.setOnItemClickListener((parent, view, position, id) -> onSecondOptionPicked(second, parent, view, position, id));

        binding.applyButton.setOnClickListener(this::onApplyClicked);
    }

    @Override
    public void prepareDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, JobsLayouts.sortSheet, container, false);
        // Scoped to the parent fragment, so the posted sort reaches whoever observes that
        // fragment's view model. The sheet therefore needs a parent fragment.
        this.viewModel = new ViewModelProvider(getParentFragment(), viewModelFactory).get(JobListingViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The argument is read before setupViews because preselection depends on it. The default
        // sort is kept when no argument is present.
        if (getArguments() != null && !(getArguments().getParcelable("SORT_OBJECT") == null)) {
            sort = getArguments().getParcelable("SORT_OBJECT");
        }
        setupViews();
    }
}
