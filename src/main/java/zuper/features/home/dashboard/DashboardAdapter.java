package zuper.features.home.dashboard;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.loadmore.LoadMoreAdapter;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import androidx.core.view.ViewCompat;

import java.util.Date;

import zuper.features.home.BroadcastsStringIds;
import zuper.features.home.HomeLayoutIds;
import zuper.features.home.binding.BaseCardBinding;
import zuper.features.shared.listener.ImageOpenListener;
import zuper.libraries.data.model.broadcast.Broadcast;
import zuper.libraries.data_room.util.DateUtils2;

public class DashboardAdapter extends LoadMoreAdapter<Broadcast> {
   private RequestManager requestManager;
    private DashboardActionListener listener;
    private ImageOpenListener itemListener;
    // When true the creation time is shown relative to now, otherwise as a date and time.
    private Boolean showRelativeTime = false;

    public DashboardAdapter(RequestManager requestManager, DashboardActionListener listener, ImageOpenListener itemListener, Boolean showRelativeTime) {
        super();

        this.requestManager = requestManager;
        this.listener = listener;
        this.itemListener = itemListener;
        this.showRelativeTime =showRelativeTime;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because m always returns an ItemViewHolder.
        ItemViewHolder holder = (ItemViewHolder) viewHolder;

        holder.bind(getItems().get(position), requestManager,showRelativeTime);
    }

    @Override
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        BaseCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), HomeLayoutIds.base_card,
                parent, false);

        return new ItemViewHolder(binding,listener, itemListener);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        if (holder instanceof ItemViewHolder) {
            // Cancels any pending broadcast image load so it cannot land in this view after the
            // view is reused for another item.
            requestManager.clear(((ItemViewHolder) holder).binding.broadcastImage);
        }
    }


    protected static class ItemViewHolder extends app.loadmore.ItemViewHolder
            implements View.OnClickListener {
        private BaseCardBinding binding;
        private DashboardActionListener listener;
        private Broadcast item;
        private String linkType;
        private String linkValue;
        private ImageOpenListener itemListener;

        /**
         * Holders are reused, so every branch below sets visibility explicitly; dropping an else
         * would leave the previous item's state showing. Expects item.createdBy and the broadcast
         * type to be non-null.
         */
        public void bind(Broadcast item, RequestManager requestManager,Boolean showRelativeTime){
            this.item = item;

            requestManager.load(item.createdBy.getProfilePicture())
                    .into(binding.creatorAvatar);

            binding.contentText.setText(item.getContent());
            binding.creatorName.setText(item.createdBy.getFullName());
            binding.creatorDesignation.setText(item.createdBy.designation);

            if(item.getCreatedAt() != null) {
                // Any failure converting the timestamp hides the time instead of failing the whole
                // bind. A null showRelativeTime also ends up in the catch, through unboxing.
                try {
                    if (showRelativeTime) {
                        Date createdAt = DateUtils2.toUtcDate(item.getCreatedAt());
                        binding.timeText.setText(DateUtils2.timeAgo(createdAt));
                    } else {
                        String createdAt = DateUtils2.toDisplayDateTime(item.getCreatedAt());
                        binding.timeText.setText(createdAt);
                    }
                    binding.timeText.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    binding.timeText.setVisibility(View.GONE);
                }
            } else {
                binding.timeText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getImage())) {
                requestManager
                        .load(item.getImage())
                        .apply(new RequestOptions().centerInside())
                        .into(binding.broadcastImage);

                binding.broadcastImage.setVisibility(View.VISIBLE);
                ViewCompat.setTransitionName(binding.broadcastImage, this.item.broadcastUid);
            } else {
                binding.broadcastImage.setVisibility(View.GONE);
            }

            if(item.getBroadcastType().isImportant()) {
                binding.typeBadge.setVisibility(View.VISIBLE);
            } else {
                binding.typeBadge.setVisibility(View.GONE);
            }

            if(item.getAction() == null || TextUtils.isEmpty(item.getAction().getType())) {
                binding.actionButton.setVisibility(View.GONE);
            } else{
                // Kept for onClick, which reads them only from the action button; that button is
                // visible only after these are set for this item.
                linkType = item.action.getType();
                linkValue= item.getAction().getRedirectTo();
                // A type other than these three leaves the label as it was, and onClick then does
                // nothing.
                switch (linkType) {
                    case "CUSTOMER":
                        binding.actionButton.setText(binding.actionButton.getContext().getString(BroadcastsStringIds.view_customer));
                        break;
                    case "JOB":
                        binding.actionButton.setText(binding.actionButton.getContext().getString(BroadcastsStringIds.view_job));
                        break;
                    case "EXTERNAL_LINK":
                        binding.actionButton.setText(binding.actionButton.getContext().getString(BroadcastsStringIds.open_link));
                        break;
                }

                binding.actionButton.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            if (view.getId() == binding.actionButton.getId()) {
                switch (linkType){
                    case "CUSTOMER":
                        listener.openCustomer(linkValue);
                        break;
                    case "JOB":
                        listener.openJob(linkValue);
                        break;
                    case "EXTERNAL_LINK":
                        listener.openExternalLink(linkValue);
                        break;
                }
            }else if (view.getId() == binding.broadcastImage.getId()) {
                itemListener.openImage(getAdapterPosition(), item.getImage(), binding.broadcastImage);
            }
        }

        /**
         * Listeners are attached once per holder; bind only swaps the data they act on.
         */
        private ItemViewHolder(BaseCardBinding binding, DashboardActionListener listener, ImageOpenListener itemListener) {
            super(binding.getRoot());

            this.binding = binding;
            this.listener = listener;
            this.itemListener = itemListener;

            this.binding.actionButton.setOnClickListener(this);
            this.binding.broadcastImage.setOnClickListener(this);
        }
    }
}
