/*
 * Keeps an in-memory list of ActivityEntry rows and shows each through a data-bound layout,
 * loading the profile picture with Glide. Every change to the list goes through addItem or
 * removeItem, and each of them sends a matching fine-grained notify call, so the RecyclerView can
 * animate single rows rather than redraw the whole list. clearItems reuses removeItem, and the
 * same per-row notifications come out of it.
 */
package zuper.features.job_detail.jobdetail.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import zuper.features.job_detail.JobDetailLayouts;
import zuper.features.job_detail.binding.JobDetailHeaderBinding;
import zuper.libraries.data.activity.ActivityEntry;

/**
 * Lists ActivityEntry items, each with a profile thumbnail. The list starts empty and is filled only
 * through addItem or addItems.
 */
public class JobActivitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ActivityEntry> items;
    /**
     * Used only as the Glide context when loading thumbnails.
     */
    private Context context;

    public JobActivitiesAdapter(Context context){
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..size-1.
     */
    private ActivityEntry getItem(int position) {
        return items.get(position);
    }

    /**
     * indexOf matches by equals and removes only the first match; an item not in the list gives -1
     * and nothing changes or is notified.
     */
    private void removeItem(ActivityEntry item) {
        int position = items.indexOf(item);
        if (position > -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void addItem(ActivityEntry item) {
        items.add(item);
        // The new row sits at the last index, for example after adding to a list of 2 the size is
        // 3 and position 2 is reported.
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<ActivityEntry> activitys) {
        // Adds one at a time, so N items produce N separate notifyItemInserted calls; a null list
        // throws NullPointerException.
        for (ActivityEntry activity : activitys) {
            addItem(activity);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clearItems() {
        // Always removes the row at index 0 until none remain, e.g. 3 items give three
        // notifyItemRemoved(0) calls; the loop ends because each pass shrinks the list by one.
        while (getItemCount() > 0) {
            removeItem(getItem(0));
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ChecklistViewHolder.
        ChecklistViewHolder checklistViewHolder = (ChecklistViewHolder)holder;
        checklistViewHolder.bind(items.get(position));
        if (items.get(position).getUserProfilePicture()!=null){
            Glide.with(context).load(items.get(position).getUserProfilePicture()).into(checklistViewHolder.binding.thumbnail);
        }
        else{
            // Clearing the image matters because views are recycled, and without it a row lacking
            // a picture would keep the previous row's thumbnail.
            checklistViewHolder.binding.thumbnail.setImageDrawable(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only for layout params.
        return new ChecklistViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), JobDetailLayouts.itemActivity, parent, false));
    }

    protected static class ChecklistViewHolder extends RecyclerView.ViewHolder {
        JobDetailHeaderBinding binding;

        ChecklistViewHolder(JobDetailHeaderBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(ActivityEntry activity) {
            // Hands the whole entry to the binding, which fills the row's bound views from it.
            this.binding.setSummary(activity);
        }
    }

}
