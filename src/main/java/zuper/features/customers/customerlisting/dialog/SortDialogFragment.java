/*
 * Bottom sheet for choosing the sort field and sort order of the customer list. Each dropdown
 * pairs a label array, shown to the user, with a value array at the same index, which is written
 * into the data filter, so each pair must match in length and order. onViewCreated takes the
 * filter passed through newInstance. setupSortOptions then preselects the entries matching its
 * current sort and attaches the adapters and listeners. Apply publishes the filter to the
 * activity-scoped view model under the key SORT and dismisses.
 */
package zuper.features.customers.customerlisting.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zuper.features.customers.ArrayResources;
import zuper.features.customers.CustomerLayouts;
import zuper.features.customers.binding.ActionFormBaseBinding;
import zuper.features.customers.customerlisting.viewmodel.CustomerListViewModel;
import zuper.features.customers.customerlisting.state.CustomerFilterState;
import zuper.libraries.core.base.BaseBottomSheetDialog;
import zuper.libraries.data.customer.CustomerFilter;

public class SortDialogFragment extends BaseBottomSheetDialog {


    // Activity Scoped viewModel and other variables
    private CustomerListViewModel viewModel;
    private ActionFormBaseBinding binding;

    ViewModelProvider.Factory viewModelFactory;

    // Arguments Keys
    private static final String SORT_OBJECT = "SORT_OBJECT";

    private CustomerFilter sortObject = new CustomerFilter();
    private List<String> sortByOptions = new ArrayList<>();
    private List<String> sortOrderOptions = new ArrayList<>();


    public SortDialogFragment() {
    }
    /**
     * The filter goes into the arguments so onViewCreated can restore it.
     */
    public static SortDialogFragment newInstance(CustomerFilter sortObject){
        SortDialogFragment retVal = new SortDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SORT_OBJECT,sortObject);
        retVal.setArguments(bundle);
        return retVal;
    }

    // Listener
    private void onSortByItemSelected(ArrayList sortByOptionsValues, AdapterView parent, View view, int position, long id) {
        // The dropdown position indexes the label list here and the value list inside applySortBy.
        applySortBy(position,(String)sortByOptionsValues.get(position));
    }
    private void onSortOrderItemSelected(ArrayList sortOrderOptionsValues, AdapterView parent, View view, int position, long id) {
        applySortOrder(position,(String)sortOrderOptionsValues.get(position));
    }
    private void onApplyClicked(View view) {
        // Publishes the sort state even when the user changed nothing.
        viewModel.setFilterState(new CustomerFilterState(sortObject, "SORT"));
        dismiss();
    }

    // Helpers
    private void applySortBy(int position, String label) {
        // position indexes the value array; label is shown in the field.
        sortObject.setSortField(sortByOptions.get(position));
        // The label is shown with filtering off, so the dropdown list is not narrowed to the new
        // text.
        binding.nameInput.setText(label,false);
    }

    /**
     * Same as applySortBy, but for the order dropdown: the value from sortOrderOptions goes to the
     * filter and the label to typeInput.
     */
    private void applySortOrder(int position, String label) {
        sortObject.setSortOrder(sortOrderOptions.get(position));
        binding.typeInput.setText(label,false);
    }


    private void setupSortOptions() {
        // These two lists hold the labels shown in the dropdowns; the value lists are loaded into
        // the fields below.
        ArrayList sortByOptionsValues = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(ArrayResources.sortByLabels)));
        ArrayList sortOrderOptionValues = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(ArrayResources.sortOrderLabels)));

        sortByOptions = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(ArrayResources.sortByValues)));
        sortOrderOptions = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(ArrayResources.sortOrderValues)));

        // Setup adapters for Sort Options
        ArrayAdapter<String> sortByOptionsAdapter = new ArrayAdapter<>(getContext(), CustomerLayouts.dropdownItem, sortByOptionsValues);
        ArrayAdapter<String> sortOrderOptionsAdapter = new ArrayAdapter<>(getContext(), CustomerLayouts.dropdownItem, sortOrderOptionValues);

        binding.nameInput.setAdapter(sortByOptionsAdapter);
        binding.typeInput.setAdapter(sortOrderOptionsAdapter);

        // Setup the default values for the input text field
        int sortByPos = sortByOptions.indexOf(sortObject.getSortField());
        int sortOrderPos = sortOrderOptions.indexOf(sortObject.getSortOrder());

        // indexOf returns -1 when the current sort is unset or not in the value array, and that
        // falls back to the first option.
        sortByPos = sortByPos < 0 ?  0 : sortByPos;
        sortOrderPos = sortOrderPos < 0 ?  0 : sortOrderPos;

        // Preselecting through the apply helpers also writes the chosen values into the filter, so
        // an unknown sort is replaced by the first option even if the user changes nothing.
        applySortBy(sortByPos,(String)sortByOptionsValues.get(sortByPos));
        applySortOrder(sortOrderPos,(String)sortOrderOptionValues.get(sortOrderPos));

        // Update on Selection from Dropdown
        binding.nameInput.setOnItemClickListener((parent, view, position, id) -> onSortByItemSelected(sortByOptionsValues,parent,view,position,id));
        binding.typeInput.setOnItemClickListener((parent, view, position, id) -> onSortOrderItemSelected(sortOrderOptionValues,parent,view,position,id));

        // Save Button setup Listener
        binding.saveButton.setOnClickListener(view -> onApplyClicked(view));
    }

    @Override
    public void prepareDialog() {
        // DO NOTHING
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, CustomerLayouts.sortSheet,container,false);
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(CustomerListViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The default empty filter is kept when there are no arguments or no stored filter.
        if (getArguments()!=null){
            if (getArguments().getParcelable(SORT_OBJECT)!=null){
                sortObject = getArguments().getParcelable(SORT_OBJECT);
            }
        }
        // Runs after the filter is restored, because preselection reads its current sort.
        setupSortOptions();
    }

}
