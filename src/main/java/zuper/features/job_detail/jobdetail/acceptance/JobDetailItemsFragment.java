/*
 * Shows a list of JobAssignee entries in a vertical RecyclerView. Callers pass the assignees
 * through setItems, which copies them into the fragment's own list. onViewCreated then wraps that
 * list in a JobAssigneeAdapter.
 */
package zuper.features.job_detail.jobdetail.acceptance;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import zuper.features.job_detail.JobDetailLayouts;
import zuper.features.job_detail.binding.JobDetailRecyclerBinding;
import zuper.features.job_detail.jobdetail.views.JobAssigneeAdapter;
import zuper.libraries.core.base.BaseFragment;
import zuper.libraries.data.activity.JobAssignee;

public class JobDetailItemsFragment extends BaseFragment<JobDetailRecyclerBinding> {

    /**
     * Held in a field rather than the arguments Bundle, so if the system recreates the fragment
     * the new instance starts with an empty list.
     */
    private ArrayList<JobAssignee> items=new ArrayList<>();
    public void setItems( List<JobAssignee> items) {
        // Clearing first means the call replaces the items rather than appending; a null argument
        // makes addAll throw NullPointerException.
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public void handleClick() {

    }

    @Override
    public int getLayoutId() {
        return JobDetailLayouts.ITEMS_LAYOUT;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is given this same list object. setItems should run before the view is
        // created, because later calls change the list but nothing here notifies the adapter.
        JobAssigneeAdapter itemsAdapter = new JobAssigneeAdapter(
                getContext(),
                items
        );


        getBinding().recyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        getBinding().recyclerView.setAdapter(itemsAdapter);
    }
}
