/*
 * Shows Job items as job cards in a load-more list. createItemViewHolder inflates a
 * JobCardBaseBinding and wraps it in a JobItemViewHolder that shares one click listener. bindItem
 * first passes the common job and customer fields to the holder. It then fills the label, date and
 * icon in one of three ways: a start-to-end range, a due date, or a dash.
 */
package zuper.features.jobs.joblisting.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.loadmore.ItemViewHolder;
import app.loadmore.LoadMoreAdapter;
import zuper.features.jobs.JobColors;
import zuper.features.jobs.JobStrings;
import zuper.features.jobs.JobsLayouts;
import zuper.features.shared.databinding.JobCardBaseBinding;
import zuper.features.shared.listeners.ItemClickListener;
import zuper.features.shared.joblist.JobItemViewHolder;
import zuper.libraries.core.ui.common.ViewUtilsKt;
import zuper.libraries.data.activity.Job;
import zuper.libraries.data.companyconfig.CompanyConfig;

public class JobListAdapter extends LoadMoreAdapter<Job> {

    private CompanyConfig companyConfig;
    private ItemClickListener itemClickListener;

    public JobListAdapter(CompanyConfig companyConfig, ItemClickListener itemClickListener) {
        this.companyConfig = companyConfig;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        JobItemViewHolder itemViewHolder = (JobItemViewHolder) holder;
        // The hide flag is read from companyConfig.getJobs() on every bind, so companyConfig and
        // its jobs settings must be non-null by then.
        itemViewHolder.bind(getItems().get(position), companyConfig.getJobs().isHideAssignedToFe());
        itemViewHolder.bindCustomer(getItems().get(position).getCustomer());
        Job job = getItems().get(position);
        // The label is first reset to the secondary text colour because a recycled holder may
        // still have the due-date colour set by the branch below.
        itemViewHolder.binding.label.setTextColor(ViewUtilsKt.themeColor(itemViewHolder.binding.getRoot().getContext(), android.R.attr.textColorSecondary));
        // A range is shown only when both formatted times are non-empty; for example, start
        // "09:00" and end "10:30" give label "09:00" and date "10:30", with date and icon visible.
        if (!TextUtils.isEmpty(job.getFormattedStartTime()) && !TextUtils.isEmpty(job.getFormattedEndTime()) ) {
            itemViewHolder.binding.label.setText(job.getFormattedStartTime());
            itemViewHolder.binding.date.setText(job.getFormattedEndTime());
            itemViewHolder.binding.date.setVisibility(View.VISIBLE);
            itemViewHolder.binding.icon.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(job.getDueDate())) {
            itemViewHolder.binding.label.setText(itemViewHolder.binding.getRoot().getResources().getString(JobStrings.dueDateFormat, job.getFormattedDueDate()));
            itemViewHolder.binding.label.setTextColor(ViewUtilsKt.themeColor(itemViewHolder.binding.getRoot().getContext(), JobColors.DUE_DATE));
            itemViewHolder.binding.date.setVisibility(View.GONE);
            itemViewHolder.binding.icon.setVisibility(View.GONE);
        } else {
            itemViewHolder.binding.label.setText("-");
            itemViewHolder.binding.date.setVisibility(View.GONE);
            itemViewHolder.binding.icon.setVisibility(View.GONE);
        }
    }

    @Override
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches item views itself.
        return new JobItemViewHolder(
                (JobCardBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), JobsLayouts.jobItemLayout, parent, false),
                itemClickListener
        );
    }
}
