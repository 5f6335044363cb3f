/*
 * Shows a pageable, searchable customer list as one step of the new-job flow, and moves the flow
 * on once a customer is chosen. Pages are requested through the activity-scoped NewJobViewModel
 * and come back through its LiveData into handleCustomersState, which feeds the ContactAdapter and
 * toggles the card and the submit button. Typing in the search box writes a keyword into the view
 * model's filter, and tapping a row records the chosen customer. The save button passes that
 * customer's uid to the view model and navigates to the customer detail step. A customer created
 * in another screen is selected the same way when its result comes back.
 */
package zuper.features.jobs.newjob.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.loadmore.LoadMoreAdapter;
import app.loadmore.listener.OnItemClickListener;
import app.loadmore.paging.PageInfo;

import java.util.List;

import zuper.features.jobs.JobStrings;
import zuper.features.jobs.JobViewIds;
import zuper.features.jobs.JobsArrayIds;
import zuper.features.jobs.JobsDrawables;
import zuper.features.jobs.JobsLayouts;
import zuper.features.jobs.binding.CustomerSearchBinding;
import zuper.features.jobs.newjob.NewJobActivity;
import zuper.features.jobs.newjob.NewJobStep;
import zuper.features.jobs.newjob.NewJobViewModel;
import zuper.libraries.core.base.BaseLazyFragment;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.customer.Customer2;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.navigation.NavigationKey;
import zuper.libraries.navigation.Navigator;
import zuper.libraries.utils.MessageDisplayer;

public class CustomerSearchFragment extends BaseLazyFragment<CustomerSearchBinding> implements View.OnClickListener {
    public static String TAG = "NewJobCustomerSearchFragment";
    /**
     * These three fields are filled by CustomerSearchFragmentInjector. onStubInflated reads the
     * factory and the session, so they must be set before the stub inflates.
     */
    ViewModelProvider.Factory viewModelFactory;
    Navigator navigator;
    ConfigManager session;
    private NewJobViewModel viewModel;
    private ContactAdapter adapter;

    /**
     * Set by the last row tap. The save button uses it only while the adapter also reports a
     * selected position.
     */
    private Customer2 selectedCustomer = null;
    private CustomerSearchBinding binding;
    /**
     * Copied from each response's errorCode and stays -1 until the first response arrives. The
     * scroll listener checks it against 1.
     */
    int currentPage = -1;

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(binding.titleInput.getWindowToken(), 0);
    }

    private void loadPage(int page) {
        viewModel.loadJobs(page);
    }

    private boolean onRecyclerTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls and its
        // rows still get clicks after the keyboard is dismissed.
        binding.titleInput.clearFocus();
        hideKeyboard();
        return false;

    }

    private void handleCustomersState(Resource<List<Customer2>> customersResource) {
        if (customersResource != null) {
            binding.setStatus(customersResource);
            // The response's errorCode is read as the page it answers, and 1 marks a first-page
            // result here and in the cases below.
            currentPage = customersResource.errorCode;
            switch (customersResource.status) {
                case OFFLINE_ERROR:
                    // Offline failures pass 3 to the adapter, and every other failure passes 2.
                    adapter.onLoadFailed(3);
                    break;
                case ERROR:
                    adapter.onLoadFailed(2);
                    break;
                case SUCCESS:
                    // A first-page result arriving while the adapter already holds items replaces
                    // the list instead of adding to it. For example, after a new search keyword,
                    // the selection is cleared, the items are reset, the card is hidden and the
                    // button is extended.
                    if (customersResource.errorCode == 1 && !adapter.isEmpty()) {
                        adapter.setSelectedPosition(-1);
                        adapter.reset();
                        binding.cardView.setVisibility(View.GONE);
                        binding.submitButton.extend();
                    }

                    adapter.nextPage();
                    adapter.addItems(customersResource.data, false);
                    // If the view model's category value is set, the adapter selects the row
                    // matching it and the card is shown, so a selection is restored after each
                    // page or search result.
                    if (!TextUtils.isEmpty(viewModel.getCategoryLiveData().getValue())) {
                        adapter.selectByName(viewModel.getCategoryLiveData().getValue());
                        binding.cardView.setVisibility(View.VISIBLE);
                    }
                    // Return and break behave the same here because nothing follows the switch.
                    return;
                case EMPTY:
                    // Only an empty first page hides the content layout. An empty later page
                    // leaves the rows already shown.
                    if (customersResource.errorCode == 1)
                        binding.contentLayout.setVisibility(View.GONE);
                    break;

            }
        }
    }

    public static CustomerSearchFragment newInstance() {
        return new CustomerSearchFragment();
    }

    private void setupRecycler() {
        adapter = new ContactAdapter(getResources().getIntArray(JobsArrayIds.colors));
        adapter.setLoadMoreEnabled(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(LoadMoreAdapter self, int position) {
                // Records the tapped customer, moves the adapter's selection to that row and shows
                // the card.
                selectedCustomer = ((ContactAdapter) self).getItem(position);
                ((ContactAdapter) self).changeSelection(position);
                binding.cardView.setVisibility(View.VISIBLE);
            }
        });

        adapter.setPageInfo(new PageInfo() {
            @Override
            public int getLastPage() {
                // Read on each call, so the last page follows whatever totalPages the view model
                // last stored.
                return viewModel.totalPages;
            }

            @Override
            public int getPageSize() {
                return 2;
            }
        });

        // The page number the adapter asks for goes straight to loadPage, and its result returns
        // through the same LiveData observer.
        adapter.setLoadMoreListener(i -> {
            loadPage(i);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Expand the button when scrolling up, collapse it when scrolling down past the first page
                if (dy < 0) {
                    if (!binding.submitButton.isExtended()) {
                        binding.submitButton.extend();

                    }
                } else {
                    if (binding.submitButton.isExtended() && currentPage != 1) {
                        binding.submitButton.shrink();
                    }
                }

            }
        });
    }

    private void setupListeners() {
        binding.submitButton.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.stateLayout.secondaryButton.setOnClickListener(getDebouncer());
        binding.stateLayout.primaryButton.setOnClickListener(getDebouncer());
        binding.recyclerView.setOnTouchListener((v, event) -> onRecyclerTouch(v, event));
        binding.titleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text sets the keyword to null, reloads page 1 directly and clears
                // the selection. Non-empty text is trimmed and applied through applyFilter.
                if (TextUtils.isEmpty(s)) {
                    viewModel.getJobFilter().setKeyword(null);
                    viewModel.loadJobs(1);
                    adapter.setSelectedPosition(-1);
                } else {
                    viewModel.getJobFilter().setKeyword(s.toString().trim());
                    viewModel.applyFilter();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void observeCustomers() {
        // Observed with the fragment as lifecycle owner, so results are delivered only while the
        // fragment is active.
        viewModel.getJobsLiveData().observe(this, customers -> {
            handleCustomersState(customers);
        });
    }

    @Override
    protected int getStubLayoutId() {
        return JobsLayouts.fragment_new_job_customer_search;
    }

    @Override
    public void onContentClick() {
        super.onContentClick();
        // The retry from the state layout restarts the list at page 1.
        viewModel.loadJobs(1);
    }

    @Override
    protected void onStubInflated(CustomerSearchBinding binding, Bundle savedInstanceState) {
        // Stored first because the setup methods, the listeners and the observer all read this
        // field. The loading status lets the state layout show progress before any response
        // arrives.
        this.binding = binding;
        binding.setStatus(Resource.loading(null));
        // Scoped to the activity, so the filter, category value and paging state are shared with
        // anything else that gets NewJobViewModel from the same activity.
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(NewJobViewModel.class);
        binding.stateLayout.icon.setImageResource(JobsDrawables.ic_empty_customers);
        // When the saved config allows creating customers, the create button and the add hint are
        // shown. Otherwise the button and the list content are hidden and the empty state reports
        // that none were found.
        if (session.loadSavedConfig() != null && session.loadSavedConfig().getCustomers().isAllowFeCreate()) {
            binding.submitButton.setVisibility(View.VISIBLE);
            binding.stateLayout.titleText.setText(getText(JobStrings.no_customers_add_hint));
            binding.stateLayout.emptyAddButton.setOnClickListener(this);
        } else {
            binding.submitButton.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.stateLayout.titleText.setText(getText(JobStrings.no_customers_found));
        }
        setupListeners();
        setupRecycler();
        observeCustomers();
        // The first page is requested only after the observer is attached and the adapter exists.
        viewModel.loadJobs(1);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 209: result of the new customer screen
        if (requestCode == 209 && resultCode == Activity.RESULT_OK) {
            // Page 1 is reloaded so the list can include the customer just created.
            viewModel.loadJobs(1);
            // Assumes the result Intent is non-null whenever RESULT_OK is returned. The new
            // customer is selected and the flow goes on to its address page.
            viewModel.selectCategoryAndLoad(data.getStringExtra("CUSTOMER_UUID"));
            ((NewJobActivity) getActivity()).navigateToStep(NewJobStep.UPDATE_CUSTOMER_DETAIL);
            viewModel.setFlagged(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == JobViewIds.submit_button) {
            // The config is checked again at click time, so no creation screen starts when the
            // setting does not allow it.
            if (session.loadSavedConfig() != null && session.loadSavedConfig().getCustomers().isAllowFeCreate())
                startActivityForResult(navigator.createIntent(new NavigationKey.NewCustomerKey()), 209);

        } else if (id == JobViewIds.save_button) {
            // There are three outcomes. A tapped row sends that customer's uid to the view model
            // and advances the flow. An already set category value advances the flow without a new
            // selection. Otherwise an error message is shown and the step stays.
            if (adapter.getSelectedPosition() >= 0 && selectedCustomer != null && getActivity() instanceof NewJobActivity) {
                ((NewJobActivity) getActivity()).navigateToStep(NewJobStep.UPDATE_CUSTOMER_DETAIL);
                viewModel.selectCategoryAndLoad(selectedCustomer.getUid());
            } else if (!TextUtils.isEmpty(viewModel.getCategoryLiveData().getValue()) && getActivity() instanceof NewJobActivity) {
                ((NewJobActivity) getActivity()).navigateToStep(NewJobStep.UPDATE_CUSTOMER_DETAIL);
            } else {
                MessageDisplayer.showErrorMessage(getContext(), "Please choose a customer to proceed", 0);
            }

        } else if (id == JobViewIds.empty_add_button) {
            // The empty-state add button starts the same creation screen as the submit button,
            // under the same config check.
            if (session.loadSavedConfig() != null && session.loadSavedConfig().getCustomers().isAllowFeCreate())
                startActivityForResult(navigator.createIntent(new NavigationKey.NewCustomerKey()), 209);
        }
    }
}
