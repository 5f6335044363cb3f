/*
 * Displays a list of FaqItem entries passed in through the fragment arguments. newInstance puts
 * the list into the Bundle as a parcelable array list. onViewCreated reads it back, sets up a
 * vertical list with a ChecklistAdapter and adds every item in one call. The layout comes from
 * getLayoutId and the binding from the BaseFragment superclass.
 */
package zuper.features.job_detail.jobdetail.acceptance;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import zuper.features.job_detail.JobDetailLayouts;
import zuper.features.job_detail.binding.AbstractJobDetailListBinding;
import zuper.features.job_detail.jobdetail.views.ChecklistAdapter;
import zuper.libraries.core.base.BaseFragment;
import zuper.libraries.data.activity.FaqItem;

public class JobDetailCheckListFragment extends BaseFragment<AbstractJobDetailListBinding> {

    /**
     * Starts empty so the adapter has a list when no arguments are set; readCheckList replaces it
     * when they are.
     */
    private List<FaqItem> checkList = new ArrayList<>();
    private ChecklistAdapter adapter;

    private void readCheckList() {
        Bundle args = getArguments();
        if (args != null) {
            // If the Bundle lacks the key, getParcelableArrayList returns null, and that null is
            // what the adapter then receives.
            checkList = args.getParcelableArrayList("CHECK_LIST");
        }
    }

    @Override
    public void handleClick() {

    }

    @Override
    public int getLayoutId() {
        return JobDetailLayouts.CHECKLIST_LAYOUT;
    }


    private void onSetupExtra() {

    }

    public static JobDetailCheckListFragment newInstance(List<FaqItem> checkList) {
        JobDetailCheckListFragment fragment = new JobDetailCheckListFragment();
        Bundle args = new Bundle();
        // The cast needs the caller's list to be an ArrayList; any other List implementation
        // throws ClassCastException here.
        args.putParcelableArrayList("CHECK_LIST", (ArrayList<? extends Parcelable>) checkList);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupAdapter() {
        adapter = new ChecklistAdapter();
        // Paging is switched off because the full list is added in one call.
        adapter.setLoadMoreEnabled(false);
        getBinding().list.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().list.setAdapter(adapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readCheckList();
        onSetupExtra();
        setupAdapter();
        adapter.addItems(checkList, true);
    }
}
