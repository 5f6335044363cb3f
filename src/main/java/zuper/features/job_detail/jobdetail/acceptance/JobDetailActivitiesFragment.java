/*
 * Shows one job's activity list in a RecyclerView. newInstance stores the job UID in the
 * arguments. onViewCreated uses the injected factory to get two JobDetailViewModel instances, one
 * scoped to this fragment and one to the host activity; it then reads the UID, builds the list,
 * subscribes and starts a load. The fragment-scoped model's jobs LiveData drives rendering. The
 * activity-scoped model's loadingState acts as a reload signal.
 */
package zuper.features.job_detail.jobdetail.acceptance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zuper.features.job_detail.JobDetailLayouts;
import zuper.features.job_detail.binding.JobDetailItemsBinding;
import zuper.features.job_detail.jobdetail.views.JobActivitiesAdapter;
import zuper.features.job_detail.jobdetail.viewmodel.JobDetailViewModel;
import zuper.libraries.core.base.BaseFragment2;
import zuper.libraries.data.resource2.Resource;
import zuper.libraries.data.resource2.Status2;

public class JobDetailActivitiesFragment extends BaseFragment2 {

    private String jobUid;

    private JobActivitiesAdapter adapter;

    private JobDetailItemsBinding binding;
    private JobDetailViewModel viewModel;
    private JobDetailViewModel sharedViewModel;

    /**
     * Package-visible so JobDetailActivitiesFragmentInjector can set it. onViewCreated reads it,
     * so it must be assigned before the view is created.
     */
    ViewModelProvider.Factory viewModelFactory;

    private void readJobUid() {
        Bundle args = getArguments();
        // Assumes the arguments exist, as newInstance sets them; a fragment created without
        // newInstance gets a null Bundle here.
        jobUid = args.getString("ARGS_JOB_DETAIL_ACTIVITY_JOB_UID");

    }


    private void setupRecyclerView() {
        adapter = new JobActivitiesAdapter(getContext());

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false);
        binding.listView.setLayoutManager(manager);
        binding.listView.setAdapter(adapter);
        binding.listView.setItemAnimator(new DefaultItemAnimator());
    }


    public static JobDetailActivitiesFragment newInstance(String jobUid) {
        Bundle args = new Bundle();
        // This key must match the one readJobUid reads.
        args.putString("ARGS_JOB_DETAIL_ACTIVITY_JOB_UID", jobUid);
        JobDetailActivitiesFragment fragment = new JobDetailActivitiesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void observeViewModels() {
        // Both observers are bound to the view lifecycle, so they stop receiving updates when the
        // view and its binding are torn down.
        sharedViewModel.loadingState.observe(getViewLifecycleOwner(), this::onSyncChanged);
        viewModel.getJobs().observe(getViewLifecycleOwner(), this::renderState);


    }

    // Reloads the activities when the shared view model signals a sync, then resets the signal.
    private void onSyncChanged(Boolean isSync){
        if (isSync!=null&&isSync) {
            loadJob();
            // Setting null rather than leaving true matters because LiveData keeps its last value;
            // otherwise a re-attached observer would get true again and reload a second time.
            sharedViewModel.loadingState.setValue(null);

        }
    }

    private void renderState(Resource resource) {
        if (resource != null) {
            // The adapter is cleared on every non-null resource, including loading or error
            // states. For example, a loading emission empties the list until the next SUCCESS with
            // data refills it.
            adapter.clearItems();
            // The whole resource goes to the layout binding, whatever its status.
            binding.setListItem(resource);
            if (resource.data != null && resource.status == Status2.SUCCESS) {
                // The data is cast to a raw List, so its element type is not checked here.
                adapter.addItems((List) resource.data);
                adapter.notifyDataSetChanged();
            }
        }

    }

    private void loadJob() {
        viewModel.loadJobs(jobUid);
    }


    @Override
    public String getScreenName() {
        return "JOB_ACTIVITIES";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, JobDetailLayouts.ACTIVITIES_LAYOUT, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view; the view-lifecycle observers keep
        // renderState from touching it afterwards.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both models have the same class but different owners: the activity-scoped one is the
        // same instance any fragment of this activity gets by asking with the activity as owner.
        viewModel = new ViewModelProvider(this,
                viewModelFactory).get(JobDetailViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity(),
                viewModelFactory).get(JobDetailViewModel.class);

        // Order matters: the UID must be read before loadJob, and the adapter must exist before
        // the observers can render into it.
        readJobUid();
        setupRecyclerView();
        observeViewModels();
        loadJob();

    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }
}
