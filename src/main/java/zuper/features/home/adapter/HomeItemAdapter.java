/*
 * Shows a paged list of Broadcast items. createItemViewHolder inflates a base_article binding into
 * an ItemViewHolder, and bindItem gives that holder the item at its position along with the shared
 * Glide RequestManager. The holder fills in the author's avatar, name and designation, the
 * content, a relative date, an optional image and an optional action title. Taps on the title go
 * to the DashboardActionListener, chosen by the action type cached at bind time. Taps on the image
 * go to the ImageOpenListener. When a holder is recycled, its image request is cleared.
 */
package zuper.features.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.Date;

import app.loadmore.LoadMoreAdapter;

import zuper.features.home.BroadcastsStringIds;
import zuper.features.home.HomeLayoutIds;
import zuper.features.home.binding.BaseArticleBinding;
import zuper.features.home.dashboard.DashboardActionListener;
import zuper.features.shared.listener.ImageOpenListener;
import zuper.libraries.data.model.broadcast.Broadcast;
import zuper.libraries.data_room.util.DateUtils2;

public class HomeItemAdapter extends LoadMoreAdapter<Broadcast> {

    /**
     * All holders share these. The RequestManager is passed in on every bind, while both listeners
     * are handed to each holder once, when it is created.
     */
    private RequestManager requestManager;
    private ImageOpenListener itemClickListener2;
    private DashboardActionListener navigator;

    public HomeItemAdapter(
            RequestManager requestManager,
            ImageOpenListener itemClickListener2,
            DashboardActionListener navigator) {
        this.requestManager = requestManager;
        this.itemClickListener2 = itemClickListener2;
        this.navigator = navigator;
    }

    /**
     * The cast relies on item rows using the holders that createItemViewHolder makes. The position
     * indexes straight into getItems().
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(getItems().get(position), requestManager);
    }

    @Override
    public app.loadmore.ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        final BaseArticleBinding binding = DataBindingUtil.inflate(inflater, HomeLayoutIds.base_article, parent, false);
        return new ItemViewHolder(binding, itemClickListener2, navigator);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        // Other holder types can be recycled here too, so only article rows have their image
        // request cleared. Clearing it stops a reused row from showing the old image or receiving
        // a load that finishes late.
        if (holder instanceof ItemViewHolder) {
            requestManager.clear(((ItemViewHolder) holder).binding.image);
        }
    }

    protected static class ItemViewHolder extends app.loadmore.ItemViewHolder
            implements View.OnClickListener {

        /**
         * These hold the item and its action type and target from the most recent bind, and
         * onClick reads them back.
         */
        private Broadcast item;
        private String linkType;
        private String linkValue;

        private BaseArticleBinding binding;
        private ImageOpenListener clickListener2;
        private DashboardActionListener navigator;

        public void bind(Broadcast item, RequestManager requestManager) {
            // Each bound broadcast must have a non-null createdBy, because it is dereferenced for
            // the avatar, the designation and the name.
            this.item = item;

            // avatars
            requestManager.load(item.createdBy.getImageUrl())
                    .into(binding.avatar);

            binding.subtitle.setText(item.getContent());

            binding.summary.setText(item.createdBy.getDesignation());
            binding.author.setText(item.createdBy.getFullName());

            //date
            if (item.getCreatedAt() != null) {
                // A createdAt that cannot be converted hides the date instead of failing the bind.
                // VISIBLE is set again on success because a reused row may have been hidden.
                try {
                    Date date = DateUtils2.toUtcDate(item.getCreatedAt());
                    binding.date.setText(DateUtils2.timeAgo(date));
                    binding.date.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    binding.date.setVisibility(View.GONE);
                }

            } else {

                binding.date.setVisibility(View.GONE);
            }

            // load image
            if (!TextUtils.isEmpty(item.getImage())) {

                requestManager.load(item.getImage())
                        .into(binding.image);

                // The image click listener is attached only when a listener exists, so an image
                // tap never reaches a null clickListener2 in onClick.
                if (clickListener2 != null) {
                    binding.image.setOnClickListener(this);
                }

                binding.image.setVisibility(View.VISIBLE);
                ViewCompat.setTransitionName(binding.image, item.broadcastUid);
            } else {

                binding.image.setVisibility(View.GONE);
            }

            // Action link
            if (item.getAction() != null && item.getAction().getType() != null
                    && !TextUtils.isEmpty(item.getAction().getType())) {

                // linkType and linkValue are written only here. When an item has no action they
                // keep the previous item's values, and the hidden title is what stops those values
                // from being used.
                linkType = item.action.getType();
                linkValue = item.getAction().getRedirectTo();

                switch (linkType) {
                    case "CUSTOMER":
                        binding.title.setText(
                                binding.title.getContext().getString(BroadcastsStringIds.action_customer));
                        break;
                    case "JOB":
                        binding.title.setText(
                                binding.title.getContext().getString(BroadcastsStringIds.action_job));
                        break;
                    case "EXTERNAL_LINK":
                        binding.title.setText(
                                binding.title.getContext().getString(BroadcastsStringIds.action_external_link));
                        break;
                    // An unrecognised type, say "INVOICE", hides the title and returns early, so
                    // the VISIBLE below is skipped.
                    default:
                        binding.title.setVisibility(View.GONE);
                        return;
                }

                binding.title.setVisibility(View.VISIBLE);
            } else {

                binding.title.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // The base holder handles the click first. The tapped view's id then decides between
            // the action title and the image.
            super.onClick(v);

            if (v.getId() == binding.title.getId()) {
                switch (linkType) {
                    case "CUSTOMER":
                        navigator.openCustomer(linkValue);
                        break;
                    case "JOB":
                        navigator.openJob(linkValue);
                        break;
                    case "EXTERNAL_LINK":
                        navigator.openExternalLink(linkValue);
                        break;
                    default:
                        break;
                }
            } else if (v.getId() == binding.image.getId()) {

                // getAdapterPosition can return RecyclerView.NO_POSITION if the row is being
                // removed when the tap arrives.
                clickListener2.openImage(getAdapterPosition(), item.getImage(), binding.image);
            }
        }

        private ItemViewHolder(
                BaseArticleBinding binding,
                ImageOpenListener clickListener2,
                DashboardActionListener navigator) {
            super(binding.getRoot());

            this.binding = binding;
            this.clickListener2 = clickListener2;
            this.navigator = navigator;

            this.binding.title.setOnClickListener(this);
        }
    }
}
