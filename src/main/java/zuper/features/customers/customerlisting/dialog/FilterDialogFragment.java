/*
 * Bottom sheet that edits customer-list filters and keeps two objects in step. One is a parcelable
 * data filter, sent to the view model as a CustomerFilterState. The other is a view-model-held
 * CustomerFilter of UI selections that lets the sheet redraw itself when reopened. onCreateView
 * binds the layout and fetches the activity-scoped view model, and onViewCreated wires listeners,
 * observes the category resource, loads it when needed and obtains the shared UI filter. Every
 * input handler writes to both objects, and apply or clear publishes the result and dismisses.
 */
package zuper.features.customers.customerlisting.dialog;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import zuper.features.customers.ArrayResources;
import zuper.features.customers.CustomerLayouts;
import zuper.features.customers.StringResources;
import zuper.features.customers.binding.CustomerFormBaseBinding;
import zuper.features.customers.customerlisting.viewmodel.CustomerListViewModel;
import zuper.features.customers.customerlisting.state.CustomerFilterState;
import zuper.libraries.core.base.BaseBottomSheetDialog;
import zuper.libraries.data.customer.Category;
import zuper.libraries.data.customer.CustomerFilter;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class FilterDialogFragment extends BaseBottomSheetDialog implements View.OnClickListener {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    // KEYS FOR FILTER STATE
    public static final String FILTER_KEY = "FILTER";
    // Bundle key for passing the filter object to the sheet
    private static final String FILTER_OBJECT = "FILTER_OBJECT";

    // Activity Scoped viewModel and other variables
    private CustomerListViewModel viewModel;
    private CustomerFormBaseBinding binding;
    // Local Variables
    private ArrayAdapter<String> typeAdapter, jobCountAdapter;
    private LayoutInflater inflater;
    /**
     * Most recently inflated tag chip; cleared in onDestroy so the fragment stops referencing the
     * view.
     */
    private Chip lastChip;
    /**
     * Data filter published on apply or clear; starts empty and is replaced by the one passed
     * through newInstance when the arguments hold one.
     */
    private CustomerFilter filterObject = new CustomerFilter();
    private ArrayList<String> typeOptions, jobCountOptions;
    /**
     * Id for the next chip; it only grows, so chips added across redraws get distinct ids within
     * this instance.
     */
    private int nextChipId = 1;
    /**
     * -1 means no category picked; set from the dropdown position and reset by clear.
     */
    private int typePosition = -1;
    /**
     * Selected job-count option index, -1 after clear; bindFilterState copies it from the shared
     * UI filter. Index 4 is the custom range whose bounds come from the two text inputs.
     */
    private int jobCountMode = -1;
    /**
     * Maps a lower-cased category name to its uid; filled by populateTypeDropdown and read by
     * onTypeSelected.
     */
    private HashMap<String,String> typeValues = new HashMap<>();
    /**
     * One layout params object is reused for every chip, and its right margin is set to 20 before
     * each add.
     */
    private LinearLayout.LayoutParams chipLayoutParams;
    /**
     * UI selections shared with the view model; assigned in onViewCreated after the listeners are
     * wired, before user input can reach the handlers that write to it.
     */
    private zuper.features.customers.customerlisting.CustomerFilter filter;

    public FilterDialogFragment() {
    }
    /**
     * The data filter goes into the arguments bundle so it survives fragment recreation;
     * loadFilterFromArguments reads it back.
     */
    public static FilterDialogFragment newInstance(CustomerFilter filterObject){
        Bundle args = new Bundle();
        args.putParcelable(FILTER_OBJECT,filterObject);
        FilterDialogFragment filterDialogFragment = new FilterDialogFragment();
        filterDialogFragment.setArguments(args);
        return filterDialogFragment;
    }
    private void loadFilterFromArguments(){
        // Load the filter object if one was passed
        if (getArguments()!=null && getArguments().getParcelable(FILTER_OBJECT)!=null){
            filterObject = getArguments().getParcelable(FILTER_OBJECT);
        }
    }
    @Override
    public void prepareDialog() {
        // Supplies viewModelFactory, which onCreateView passes to ViewModelProvider.
        AndroidSupportInjection.inject(this);
    }
    private void setupTypeDropdown(){

        // Starts with only the default category entry; populateTypeDropdown refills the adapter
        // once categories load.
        typeOptions = new ArrayList<>(Collections.singletonList(getString(StringResources.defaultCategory)));

        typeAdapter = new ArrayAdapter<>(getContext(), CustomerLayouts.dropdownItem,
                typeOptions);
        binding.categoryInput.setAdapter(typeAdapter);
        binding.categoryInput.setOnItemClickListener((parent, selectedView, position, id) -> onTypeSelected(parent, selectedView, position, id));
    }
    private void setupListeners(){
        // Set up inputs and click handlers
        setupNameInput();
        setupTypeDropdown();
        setupChipInput();
        setupJobCountDropdown();

        // Contacts Layout retry
        binding.contactsLayout.setOnClickListener(v -> onSearchRetryClicked(v));

        // Handle Save when User clicks apply
        binding.saveButton.setOnClickListener(v -> onApplyClicked(v));

        // Handle clear click and clear all the filter data
        binding.cancelButton.setOnClickListener(v -> onClearClicked(v));

        // Handle name clear from text field
        binding.emailLayout.setEndIconOnClickListener(v->onClearNameClicked(v));
    }
    private void setupJobCountDropdown() {

        // Option order matters: onJobCountSelected maps indexes 0 to 3 to fixed ranges and index 4
        // to a custom range.
        jobCountOptions = new ArrayList<>(Arrays.asList(getResources().getStringArray(ArrayResources.jobCountOptions)));

        jobCountAdapter = new ArrayAdapter<>(getContext(), CustomerLayouts.dropdownItem,
                jobCountOptions);
        binding.typeInput.setAdapter(jobCountAdapter);
        binding.typeInput.setOnItemClickListener((parent, selectedView, position, id) -> onJobCountSelected(parent,selectedView,position,id));
    }
    private void observeViewState() {
        // Each emission of the category resource toggles the loading, error and content views
        // through renderState.
        viewModel.getCustomers().observe(getViewLifecycleOwner(),resource -> renderState(resource));


    }
    private void setupNameInput() {
        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Whitespace-only text counts as empty, so both filters get null rather than a
                // blank keyword; other text is stored trimmed, e.g. "  north " becomes "north".
                if(!TextUtils.isEmpty(s.toString().trim())){
                    String text=s.toString().trim();
                    filterObject.setKeyword(text);
                    filter.name=text;
                }
                else {
                    filterObject.setKeyword(null);
                    filter.name=null;
                }
            }
        });


    }
    private void setupChipInput() {

        binding.phoneInput.setOnEditorActionListener((v, actionId, event) -> onChipInputSubmitted(v, actionId, event));
    }
    private boolean onChipInputSubmitted(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the Done action is consumed. It returns true even when the field is blank, while
        // other actions return false so the system handles them.
        if (actionId == EditorInfo.IME_ACTION_DONE) {

            // A tag is made only from non-blank trimmed text. The same trimmed text goes to the
            // chip, the data filter and the UI filter, so onClick can later remove it from both
            // lists by the chip's text.
            if (binding.phoneInput.getText().toString().trim().length() > 0) {
                // Creating New Chip
                lastChip = (Chip) inflater.inflate(CustomerLayouts.tagChip,
                        null);
                lastChip.setText(binding.phoneInput.getText().toString().trim());
                lastChip.setId(nextChipId);
                // The fragment's onClick receives the close-icon tap and removes the tag.
                lastChip.setOnCloseIconClickListener(this);
                chipLayoutParams.setMargins(0, 0, 20, 0);
                binding.tagGroup.addView(lastChip, chipLayoutParams);
                // Add to list
                filterObject.getTags().add(binding.phoneInput.getText().toString().trim());
                // Keep the tag in the filter state
                filter.tags.add(binding.phoneInput.getText().toString().trim());
                // Clear the input
                binding.phoneInput.setText("");
                nextChipId++;
            }
            handled = true;
        }
        return handled;
}

    /**
     * Resets every field of the data filter, including paging back to 0, empties all inputs and
     * selections, calls clearFilter on the view model, then publishes the reset data filter under
     * FILTER_KEY and closes.
     */
    private void onClearClicked(View v) {

        filterObject.setKeyword(null);
        filterObject.setCategory(null);
        filterObject.setRangeBounds(null,null);
        filterObject.setRangeFilter(null,null,null,null);
        filterObject.setDateFrom(null);
        filterObject.setDateTo(null);
        filterObject.setTags(new ArrayList<>());
        filterObject.setNotes(null);
        filterObject.setArchived(null);
        filterObject.setStatus(null);
        filterObject.setAssignee(null);
        filterObject.setSource(null);
        filterObject.setPage(0);

        // Clear the fields
        binding.nameInput.setText("");
        binding.addressInput.setText("");
        binding.emailInput.setText("");
        typePosition = -1;
        jobCountMode = -1;
        binding.categoryInput.setText("",false);
        binding.typeInput.setText("",false);
        binding.phoneInput.setText("");

        viewModel.clearFilter();
        viewModel.setFilterState(new CustomerFilterState(filterObject,FILTER_KEY));
        dismiss();
    }

    private void onClearNameClicked(View v) {
        binding.emailInput.setText("");
    }

    /**
     * Records the choice in both objects. Position 4 reveals the min and max inputs and leaves the
     * range for onApplyClicked to read. Positions 0 to 3 set fixed bounds at once, e.g. position 2
     * stores min "1" and max "10", and position 0 stores null for both.
     */
    private void onJobCountSelected(AdapterView parent, View selectedView, int position, long id) {


        jobCountMode = position;
        filter.jobCountPosition=position;
        filter.jobCountLabel=jobCountOptions.get(position);


        if (position==4){
            setJobCountVisibility(View.VISIBLE);
        }
        else {
            setJobCountVisibility(View.GONE);
        }
        switch (jobCountMode){
            case 0:{
                updateJobCountRange(null,null);
                break;
            }
            case 1:{
                updateJobCountRange("0","0");
                break;
            }
            case 2: {
                updateJobCountRange("1","10");
                 break;
            }
            case 3:{
                updateJobCountRange("10","25");
             break;
            }
        }
    }

    /**
     * Writes the job-count bounds into the data filter's dateFrom and dateTo fields and into the
     * UI filter's minJobs and maxJobs; null means no bound.
     */
    private void updateJobCountRange(String min, String max) {
    filterObject.setDateFrom(min);
    filterObject.setDateTo(max);
    filter.minJobs=min;
    filter.maxJobs=max;
     }

    /**
     * In custom mode both bounds are required. An empty min or max shows an error and returns
     * without dismissing, so the user can correct it; the min error goes on nameLayout and the max
     * error on phoneLayout.
     */
    private void onApplyClicked(View v) {

        if (jobCountMode == 4) {

            if (TextUtils.isEmpty(binding.nameInput.getText().toString())) {
                binding.nameLayout.setErrorEnabled(true);
                binding.nameLayout.setError("Provide min no of jobs");
                return;
            }
            if (TextUtils.isEmpty(binding.addressInput.getText().toString())) {
                binding.phoneLayout.setErrorEnabled(true);
                binding.phoneLayout.setError("Provide max no of jobs");
                return;
            }
            // The bounds are taken exactly as typed, without trimming.
            updateJobCountRange(binding.nameInput.getText().toString(), binding.addressInput.getText().toString());
        }

        // Publishes the UI filter first, then the data filter under FILTER_KEY.
        viewModel.setFilter(filter);
        viewModel.setFilterState(new CustomerFilterState(filterObject,FILTER_KEY));
        dismiss();
    }

    /**
     * Retry from the error view reloads the category resource.
     */
    private void onSearchRetryClicked(View v) {
        viewModel.loadCustomers();
    }

    /**
     * Resolves the uid through typeValues by the option's lower-cased name. With a category
     * "Retail" of uid "u1", choosing position 1 stores "u1" as typeValue and category. Position 0
     * is the default entry and has no key unless a category shares its name, so both get null.
     */
    private void onTypeSelected(AdapterView parent, View view, int position, long id) {

        typePosition = position;
        filter.typePosition=position;
        filter.typeValue=typeValues.get(typeOptions.get(position).toLowerCase());
        filter.typeLabel=binding.categoryInput.getText().toString();
        filterObject.setCategory(typeValues.get(typeOptions.get(typePosition).toLowerCase()));
        binding.categoryInput.setText(typeOptions.get(typePosition),false);
    }

    /**
     * tagsLayout serves as the loading view and contactsLayout as the error view with retry; the
     * scroll view holding the form is shown only on SUCCESS and EMPTY.
     */
    private void renderState(Resource resources){
        switch (resources.status) {

            case LOADING: {

                // Show progress until the data is loaded
                binding.tagsLayout.setVisibility(View.VISIBLE);
                binding.contactsLayout.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.GONE);
                break;
            }
            case SUCCESS: {
                binding.tagsLayout.setVisibility(View.GONE);
                binding.contactsLayout.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.VISIBLE);
                // The resource data is cast unchecked to a list of Category.
                List<Category> result = (List<Category>) resources.data;
                populateTypeDropdown(result);
                break;
            }
            case EMPTY: {

                binding.tagsLayout.setVisibility(View.GONE);
                binding.contactsLayout.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.VISIBLE);
                // EMPTY still rebuilds the dropdown, leaving only the default entry.
                populateTypeDropdown(null);
                break;
            }
            case ERROR: {
                binding.tagsLayout.setVisibility(View.GONE);
                binding.contactsLayout.setVisibility(View.VISIBLE);
                binding.scrollView.setVisibility(View.GONE);
                binding.errorText.setText(getString(zuper.features.customers.StringResources.loadError));
                break;
            }
            case OFFLINE_ERROR: {
                binding.tagsLayout.setVisibility(View.GONE);
                binding.contactsLayout.setVisibility(View.VISIBLE);
                binding.scrollView.setVisibility(View.GONE);
                binding.errorText.setText(getString(zuper.features.customers.StringResources.offlineError));
                break;
            }
        }
    }
    @Override
    public void onClick(View v) { // Called when the close icon of a tag chip is clicked


        // Only chips are handled. The tag is removed by its displayed text from the data filter,
        // the chip group and the UI filter, where List.remove drops only the first equal entry.
        if (v instanceof Chip) {

            String jobCategoryName = ((Chip) v).getText().toString();
            filterObject.removeTag(jobCategoryName);
            binding.tagGroup.removeView(v);
            filter.tags.remove(jobCategoryName);

        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, zuper.features.customers.CustomerLayouts.filterSheet,container,false);
        // Scoped to the activity, so this sheet shares one view model and its UI filter with the
        // activity and the sort sheet.
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(CustomerListViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        lastChip = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Redraws the fields from the shared UI filter each time the sheet starts; onViewCreated
        // has already ensured that filter exists.
        bindFilterState();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for inflating chips later, inside handlers.
        inflater = getLayoutInflater();
        chipLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Arguments are read before the listeners are wired, so the handlers update the passed-in
        // filter.
        loadFilterFromArguments();
        setupListeners();

        // Observe the model state
        observeViewState();

        // Load customers unless they were already loaded successfully

        if (viewModel.getCustomers().getValue()==null || (viewModel.getCustomers().getValue()!=null && (viewModel.getCustomers().getValue().data == null
                || viewModel.getCustomers().getValue().status != Status2.SUCCESS ))) {
            // Reached when there is no value yet, the value has no data, or its status is not
            // SUCCESS; an earlier successful load is reused.
            viewModel.loadCustomers();
        }

        // Reuses the UI filter the view model kept from an earlier opening; otherwise creates one
        // so the handlers have an object to write into.
        if (viewModel.getFilter()!=null){
            bindFilterState();
        }
        else {
            viewModel.createFilter();
            filter = viewModel.getFilter();
        }

    }

    /**
     * Removing all chips first means repeated calls, from onViewCreated and onStart, rebuild the
     * chips rather than duplicate them. Setting the name text fires the text watcher, which copies
     * the name into the data filter's keyword.
     */
    private void bindFilterState() {
        filter = viewModel.getFilter();
        binding.tagGroup.removeAllViews();
        // Set information into their fields
        binding.emailInput.setText(filter.name);
        binding.categoryInput.setText(filter.typeLabel,false);
        jobCountMode=filter.jobCountPosition;
        // An empty saved label is filled from the option at jobCountPosition, which defaults to 0,
        // so a fresh filter shows the first job-count option.
        if (TextUtils.isEmpty(filter.jobCountLabel)){
            syncJobCountLabel();
        }
        else {
            binding.typeInput.setText(filter.jobCountLabel,false);
        }
        // Only the custom range restores the min and max inputs and makes them visible.
        if (filter.jobCountPosition==4){
            setJobCountVisibility(View.VISIBLE);
            binding.nameInput.setText(filter.minJobs);
            binding.addressInput.setText(filter.maxJobs);
        }
        if (filter.tags.size()>0){
                for (String tag: filter.tags) {
                    lastChip = (Chip) inflater.inflate(CustomerLayouts.tagChip,
                            null);
                    lastChip.setText(tag);
                    lastChip.setId(nextChipId);
                    lastChip.setOnCloseIconClickListener(this);
                    chipLayoutParams.setMargins(0, 0, 20, 0);
                    binding.tagGroup.addView(lastChip, chipLayoutParams);
                    // Clear the input
                    binding.phoneInput.setText("");
                    nextChipId++;
                }
            }
    }
    private void setJobCountVisibility(int visibility) {
        binding.nameLayout.setVisibility(visibility);
        binding.phoneLayout.setVisibility(visibility);
    }
    /**
     * Rebuilds the options with the default entry first and adds each category name, recording its
     * uid under the lower-cased name. If the UI filter holds a uid, the matching category's name
     * is shown and saved as typeLabel; otherwise, when no label was chosen, the default entry is
     * shown.
     */
    private void populateTypeDropdown(List<Category> result) {

        typeOptions = new ArrayList<>(Collections.singletonList(getResources().getString(StringResources.defaultCategory)));

        // If result is not null, add the categories
        if (result != null) {
            for (Category jobCategory : result) {

                typeOptions.add(jobCategory.getCategoryName());
                typeValues.put(jobCategory.getCategoryName().toLowerCase(),jobCategory.getCategoryUid());
            }
        }

        // Notify the adapter of changes
        typeAdapter.clear();
        typeAdapter.addAll(typeOptions);

        // Select the correct category
        if (!TextUtils.isEmpty(filter.typeValue) && result != null) {
            for (Category jobCategory : result) {
                if (jobCategory.getCategoryUid().equals(filter.typeValue)) {
                    binding.categoryInput.setText(jobCategory.getCategoryName(), false);
                    filter.typeLabel = jobCategory.getCategoryName();
                    break;
                }
            }
        }
        else if (filter.typeLabel==null || filter.typeLabel.isEmpty()){
            // Nothing is selected by the user
            binding.categoryInput.setText(typeOptions.get(0),false);
        }
    }
    /**
     * Shows the label for jobCountMode and stores it both in the view model's filter and in the
     * local filter reference.
     */
    private void syncJobCountLabel() {
        binding.typeInput.setText(jobCountOptions.get(jobCountMode),false);
        viewModel.getFilter().jobCountLabel = jobCountOptions.get(jobCountMode);
        filter.jobCountLabel = jobCountOptions.get(jobCountMode);
    }

}
