/*
 * Backs a RecyclerView of scheduled jobs with an in-memory list. Every add, remove and replace
 * edits the list and then sends the matching notify call with the same index. Binding runs in two
 * stages: the holder's bind() sets the job, time labels and assignee view visibility.
 * onBindViewHolder() then sets the recurrence badge, status colour and text, priority note and
 * icon, and assignee images, hiding all assignee views when the config's hide flag is on. A click
 * on a card reaches the shared listener with the adapter position and the bound job.
 */
package zuper.features.jobs.schedule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import zuper.features.jobs.JobStrings;
import zuper.features.jobs.JobViewIds;
import zuper.features.jobs.JobsAttrs;
import zuper.features.jobs.JobsColors;
import zuper.features.jobs.JobsDrawables;
import zuper.features.jobs.JobsLayouts;
import zuper.features.shared.databinding.JobCardBaseBinding;
import zuper.features.shared.listeners.ItemClickListener;
import zuper.libraries.core.ui.common.ViewUtilsKt;
import zuper.libraries.data.activity.Job;
import zuper.libraries.data.companyconfig.CompanyConfig;
import zuper.libraries.data.customer.Customer2;

/**
 * Adapter for the scheduled jobs list.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Starts empty. Each mutator notifies with the index it just changed, which keeps
     * RecyclerView's rows in step with the list.
     */
    private List<Job> items;
    /**
     * Read on every bind for the hide flag, so it and its getJobs() must be non-null.
     */
    private CompanyConfig userSession;
    private ItemClickListener clickListener;


    public ScheduleAdapter(Context context, CompanyConfig userSession, ItemClickListener clickListener) {
        this.context = context;
        this.userSession = userSession;
        this.clickListener = clickListener;
        items = new ArrayList<>();
    }

    private Job getItem(int position) {
        return items.get(position);
    }

    /**
     * Looks the job up through indexOf, so equals decides the match. A job not in the list is
     * ignored and sends no notification.
     */
    private void removeItem(Job item) {
        int position = items.indexOf(item);

        if (position > -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Appends and notifies the new last index; for example, after the list reaches size 3 the
     * insert is reported at position 2.
     */
    public void addItem(Job item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Sends one insert notification per job rather than a single range. An empty list changes
     * nothing.
     */
    public void addItems(List<Job> itemList) {
        for (Job item : itemList) {
            addItem(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Removes from the front one job at a time, each with its own removal notice, until the count
     * reaches 0. indexOf finds the element at index 0 itself, so each pass drops index 0.
     */
    public void clear() {
        while (getItemCount() > 0) {
            removeItem(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * position must be in the range 0 to size-1. Otherwise List.remove throws and no notification
     * is sent.
     */
    public void removeItemAt(int position) {

        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Removes only the first job whose uid equals id, and each uid compared before a match must be
     * non-null. If nothing matches, the list is unchanged.
     */
    public void removeItemById(String id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getJobUid().equals(id)) {
                removeItemAt(i);
                break;
            }
        }
    }

    /**
     * bind() runs first and sets the assignee view visibility; the hide-flag branch further down
     * then overrides it with GONE.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScheduleViewHolder scheduleViewHolder = (ScheduleViewHolder) holder;
        scheduleViewHolder.bind(items.get(position), userSession.getJobs().isHideAssignedToFe());


        scheduleViewHolder.bindStatusInfo(items.get(position).getCustomer());
        // The badge is set in both branches because holders are reused and would otherwise keep
        // the previous job's badge.
        if (items.get(position).isRecurrence()) {
            scheduleViewHolder.binding.badge.setVisibility(View.VISIBLE);
        } else {
            scheduleViewHolder.binding.badge.setVisibility(View.GONE);
        }
        // getStatusType() must be non-null, since a switch on a String throws on null. Each branch
        // sets both the colour and the status name, and any unlisted type takes the scheduled
        // colour. The failed spelling with a trailing space and the one without share the failed
        // colour.
        switch (items.get(position).getStatusType()) {

            case "COMPLETED":
            case "PAID":
            case "CLOSED":
                scheduleViewHolder.binding.extra.setBackgroundColor(context.getResources().getColor(JobsColors.status_completed));
                scheduleViewHolder.binding.extra.setText(items.get(position).getStatusName());
                break;

            case "CANCELLED":
            case "CANNOT_COMPLETE":
            case "FAILED ":
            case "FAILED":
                scheduleViewHolder.binding.extra.setBackgroundColor(context.getResources().getColor(JobsColors.status_failed));
                scheduleViewHolder.binding.extra.setText(items.get(position).getStatusName());
                break;
            case "STARTED":
            case "ON_HOLD":
            case "ON_MY_WAY":
                scheduleViewHolder.binding.extra.setBackgroundColor(context.getResources().getColor(JobsColors.status_in_progress));
                scheduleViewHolder.binding.extra.setText(items.get(position).getStatusName());
                break;
            case "OTHER":
            case "SCHEDULED":
            case "NEW":
            default:
                scheduleViewHolder.binding.extra.setBackgroundColor(context.getResources().getColor(JobsColors.status_scheduled));
                scheduleViewHolder.binding.extra.setText(items.get(position).getStatusName());
                break;
        }
        // Only the four listed priorities set the note and icon, and a null priority clears both.
        // Any other string leaves both views as they were last bound.
        if (items.get(position).getJobPriority() != null) {


            switch (items.get(position).getJobPriority()) {
                case "HIGH":
                    scheduleViewHolder.binding.note.setText(context.getResources().getString(JobStrings.priority_high));
                    scheduleViewHolder.binding.avatar.setImageDrawable(context.getResources().getDrawable(JobsDrawables.ic_priority_high));
                    break;
                case "LOW":
                    scheduleViewHolder.binding.note.setText(context.getResources().getString(JobStrings.priority_low));

                    scheduleViewHolder.binding.avatar.setImageDrawable(context.getResources().getDrawable(JobsDrawables.ic_priority_low));
                    break;

                case "MEDIUM":
                    scheduleViewHolder.binding.note.setText(context.getResources().getString(JobStrings.priority_medium));
                    scheduleViewHolder.binding.avatar.setImageDrawable(context.getResources().getDrawable(JobsDrawables.ic_priority_medium));
                    break;
                case "URGENT":
                    scheduleViewHolder.binding.note.setText(context.getResources().getString(JobStrings.priority_urgent));
                    scheduleViewHolder.binding.avatar.setImageDrawable(context.getResources().getDrawable(JobsDrawables.ic_priority_urgent));
                    break;
            }
        } else {
            scheduleViewHolder.binding.note.setText("");
            scheduleViewHolder.binding.avatar.setImageDrawable(null);
        }

        // With the flag on, the four assignee-related views are hidden whatever bind() chose, and
        // no images are loaded.
        if (userSession.getJobs().isHideAssignedToFe()) {
            scheduleViewHolder.binding.shapeImage.setVisibility(View.GONE);
            scheduleViewHolder.binding.shapeAvatar.setVisibility(View.GONE);
            scheduleViewHolder.binding.tag.setVisibility(View.GONE);
            scheduleViewHolder.binding.status.setVisibility(View.GONE);
        } else {
            // A count of 2 reads assignees at index 0 and 1, so getAssignees() must hold at least
            // that many; counts above 2 show the first two. Other counts, or a null URL, load no
            // image, and the view is left empty.
            Glide.with(context).clear(scheduleViewHolder.binding.shapeImage);
            // Both image views are cleared before loading, which cancels any pending Glide load
            // from the holder's previous job and empties them. This keeps a reused row from
            // showing another job's avatar.
            Glide.with(context).clear(scheduleViewHolder.binding.shapeAvatar);
            switch (Math.min(items.get(position).getAssigneeCount(), 2)) {
                case 2:
                    if (items.get(position).getAssignees().get(0).getUser().getImageUrl() != null) {

                        // Each avatar is decoded at 96 by 96 px and cropped to a circle.
                        Glide.with(context).load(items.get(position).getAssignees().get(0).getUser().getImageUrl())
                                .apply(new RequestOptions().circleCrop().override(96, 96))
                                .into(scheduleViewHolder.binding.shapeImage);
                    }
                    if (items.get(position).getAssignees().get(1).getUser().getImageUrl() != null) {

                        Glide.with(context).load(items.get(position).getAssignees().get(1).getUser().getImageUrl())
                                .apply(new RequestOptions().circleCrop().override(96, 96))
                                .into(scheduleViewHolder.binding.shapeAvatar);
                    }
                    break;
                case 1:
                    if (items.get(position).getAssignees().get(0).getUser().getImageUrl() != null) {

                        Glide.with(context).load(items.get(position).getAssignees().get(0).getUser().getImageUrl())
                                .apply(new RequestOptions().circleCrop().override(96, 96)).into(scheduleViewHolder.binding.shapeImage);
                    }
                    break;

            }
        }


    }

    /**
     * viewType is ignored, so every row inflates the same layout. The layout is not attached to
     * the parent, because RecyclerView attaches it itself, and each holder gets the adapter's
     * shared click listener.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ScheduleViewHolder viewHolder = new ScheduleViewHolder
                (DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        JobsLayouts.item_schedule_job, parent, false), clickListener);

        return viewHolder;


    }

    /**
     * position must be an existing index, or set throws. notifyItemChanged makes RecyclerView
     * rebind that row with the new job.
     */
    public void replaceItem(int position, Job profileItem) {
        items.set(position, profileItem);
        notifyItemChanged(position);
    }

    /**
     * Keeps the last bound job so onClick can report it. item stays null until the first bind(),
     * and clicks before then are ignored.
     */
    protected static class ScheduleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        JobCardBaseBinding binding;
        private Job item;
        private ItemClickListener clickListener;

        ScheduleViewHolder(JobCardBaseBinding binding, ItemClickListener clickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.clickListener = clickListener;
            // Only the card view gets this listener, which matches the id check in onClick.
            binding.card.setOnClickListener(this);
        }

        /**
         * Hands the customer to the layout as a binding variable; the layout decides what to show
         * from it.
         */
        public void bindStatusInfo(Customer2 customer) {
            binding.setItem(customer);
        }

        /**
         * Visibility changes only when isWorker is false. With 0 assignees (or none listed) the
         * status shows; 1 shows one image; 2 show two images; more than 2 show both
         * images plus the tag.
         */
        public void bind(Job item, boolean isWorker) {
            this.item = item;
            binding.setProfile(item);
            if (!isWorker) {
                switch (item.getAssignees() == null ? 0 : item.getAssignees().size()) {
                    case 0:
                        this.binding.status.setVisibility(View.VISIBLE);
                        this.binding.tag.setVisibility(View.GONE);
                        this.binding.shapeImage.setVisibility(View.GONE);
                        this.binding.shapeAvatar.setVisibility(View.GONE);
                        break;

                    case 1:
                        this.binding.status.setVisibility(View.GONE);
                        this.binding.tag.setVisibility(View.GONE);
                        this.binding.shapeImage.setVisibility(View.VISIBLE);
                        this.binding.shapeAvatar.setVisibility(View.GONE);
                        break;

                    case 2:
                        this.binding.status.setVisibility(View.GONE);
                        this.binding.tag.setVisibility(View.GONE);
                        this.binding.shapeImage.setVisibility(View.VISIBLE);
                        this.binding.shapeAvatar.setVisibility(View.VISIBLE);
                        break;
                    default:
                        this.binding.status.setVisibility(View.GONE);
                        this.binding.tag.setVisibility(View.VISIBLE);
                        this.binding.shapeImage.setVisibility(View.VISIBLE);
                        this.binding.shapeAvatar.setVisibility(View.VISIBLE);
                        break;


                }
            }
            // Resets the label to the secondary text colour on every bind, because the due-date
            // branch recolours it and holders are reused.
            binding.label.setTextColor(ViewUtilsKt.themeColor(binding.getRoot().getContext(),
                    android.R.attr.textColorSecondary));
            // The start and end layout needs both times to be non-empty; for example, a start time
            // alone with a due date falls to the due-date branch. That branch tests getDueDate()
            // but shows getFormattedDueDate().
            if (!TextUtils.isEmpty(item.getFormattedStartTime())
                    && !TextUtils.isEmpty(item.getFormattedEndTime())) {
                binding.label.setText(item.getFormattedStartTime());

                binding.date.setText(item.getFormattedEndTime());
                binding.date.setVisibility(View.VISIBLE);
                binding.icon.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(item.getDueDate())) {
                binding.label.setText(binding.getRoot().getResources().getString(JobStrings.due_date_format, item.getFormattedDueDate()));
                binding.label.setTextColor(ViewUtilsKt.themeColor(binding.getRoot().getContext(),
                        JobsAttrs.due_date_color));
                binding.date.setVisibility(View.GONE);
                binding.icon.setVisibility(View.GONE);
            } else {
                // With no usable times and no due date, the label shows a dash.
                binding.label.setText("-");
                binding.date.setVisibility(View.GONE);
                binding.icon.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed or rebound, and it is passed to the listener unchanged.
            if (view.getId() == JobViewIds.card && item != null) {
                clickListener.onItemClicked(getAdapterPosition(), item);
            }
        }
    }
}
