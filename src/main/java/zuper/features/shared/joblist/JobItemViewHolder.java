package zuper.features.shared.joblist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.loadmore.ItemViewHolder;
import zuper.features.shared.databinding.JobCardBaseBinding;
import zuper.features.shared.listeners.ItemClickListener;
import zuper.libraries.data.activity.Job;
import zuper.libraries.data.customer.Customer2;

/**
 * A job row of a paged list: the job card binding with the job and its customer; a tap on the card
 * is handed to the listener with the row's position and job.
 */
public class JobItemViewHolder extends ItemViewHolder {
    public final JobCardBaseBinding binding;
    private Job item;

    public JobItemViewHolder(JobCardBaseBinding binding, ItemClickListener itemClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        binding.card.setOnClickListener(v -> {
            if (item != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClicked(getAdapterPosition(), item);
            }
        });
    }

    /**
     * With isWorker false, the assignees decide what shows: the status with none, one or two
     * avatars, and the count tag past two.
     */
    public void bind(Job job, boolean isWorker) {
        this.item = job;
        binding.setProfile(job);
        if (!isWorker) {
            int count = job.getAssignees() == null ? 0 : job.getAssignees().size();
            binding.status.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
            binding.shapeImage.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            binding.shapeAvatar.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
            binding.tag.setVisibility(count > 2 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Binds a job of a customer's list: its title, and its number after the company's job prefix
     * (for example "#JOB-12").
     */
    public void bindJob(Job job, String prefix) {
        this.item = job;
        binding.setProfile(job);
        binding.title.setText(job.getTitle());
        binding.subtitle.setText("#" + (prefix == null ? "" : prefix) + job.getWorkOrderNumber());
    }

    public void bindCustomer(Customer2 customer) {
        binding.setItem(customer);
    }
}
