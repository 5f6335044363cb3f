/*
 * Lists a job's product line items, each showing price, quantity and a thumbnail, with a close
 * button that is hidden when the adapter is read-only. Each holder gets the shared callback and
 * reports image taps and remove taps through it by adapter position. Items are only appended
 * through addItems, which refreshes the whole list.
 */
package zuper.features.job_detail.jobdetail.views;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

import zuper.features.job_detail.JobDetailIds;
import zuper.features.job_detail.JobDetailLayouts;
import zuper.features.job_detail.StringResIds;
import zuper.features.job_detail.binding.JobProductItemBinding;
import zuper.libraries.core.CoreStrings;
import zuper.libraries.core.DrawableRes;
import zuper.libraries.data.activity.LineItem;
import zuper.libraries.utils.NumberFormats;

/**
 * Adapter for a job's product line items
 */
public class ProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LineItem> items;
    private RequestManager requestManager;
    private String defaultCurrency;
    /**
     * A boxed Boolean that is unboxed in onBindViewHolder, so it must be non-null.
     */
    private Boolean readOnly;
    private ChecklistCallback callback;

    public ProductsAdapter(RequestManager requestManager, String defaultCurrency, Boolean readOnly, ChecklistCallback callback) {
        this.requestManager = requestManager;
        this.defaultCurrency = defaultCurrency;
        this.readOnly = readOnly;
        this.callback = callback;
        this.items = new ArrayList<>();
    }

    public void addItems(List<LineItem> itemList) {
        items.addAll(itemList);
        // notifyDataSetChanged redraws every row, not just the appended ones.
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder shares the one callback given to the adapter.
        return new ProductViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), JobDetailLayouts.itemProduct, parent, false), callback);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder)holder;
        productViewHolder.bind(items.get(position), requestManager, defaultCurrency);
        // Re-applied on every bind because recycled rows keep whatever visibility they had before.
        if (readOnly) {
            productViewHolder.binding.closeButton.setVisibility(View.GONE);
        } else {
            productViewHolder.binding.closeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected static class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private JobProductItemBinding binding;
        private LineItem item;
        private ChecklistCallback callback;

        ProductViewHolder(JobProductItemBinding binding, ChecklistCallback checklistCallback) {
            super(binding.getRoot());
            this.binding = binding;
            this.callback = checklistCallback;
            // Registered once per holder; bind stores the current item so the shared listener
            // always acts on the latest row.
            binding.closeButton.setOnClickListener(this);
        }

        public void bind(LineItem item, RequestManager requestManager, String defaultCurrency) {
            this.item = item;
            binding.setDetail(item);
            if (item.getPrice() != null) {
                String currency = item.getCurrency();
                // A non-empty defaultCurrency overrides the item's own: with default "USD" and
                // item "EUR" the label uses "USD", while an empty default keeps "EUR".
                currency = TextUtils.isEmpty(defaultCurrency) ? currency : defaultCurrency;
                // The price goes through twoDecimalFormat before it is inserted into the
                // priceWithCurrency string.
                binding.titleView.setText(binding.getRoot().getContext().getString(StringResIds.priceWithCurrency, currency, NumberFormats.twoDecimalFormat.format(item.getPrice())));
            } else {
                binding.titleView.setText(binding.getRoot().getResources().getString(CoreStrings.priceUnavailable));
            }

            if (item.getQuantity() != null) {
                binding.countView.setText(binding.getRoot().getResources().getString(CoreStrings.quantityLabel, NumberFormats.shortDecimalFormat.format(item.getQuantity())));
            } else {
                // A dash takes the place of a missing quantity, so the label never shows an empty
                // value.
                binding.countView.setText(binding.getRoot().getResources().getString(CoreStrings.quantityLabel, "-"));
            }


            if (!TextUtils.isEmpty(item.getProductImage())) {
                // The thumbnail listener is only set when an image exists; a recycled view may
                // keep an older listener, which onClick handles by checking the image again.
                binding.thumbnailImage.setOnClickListener(this);
                // Using the product id as transition name lets the callback run a shared-element
                // transition from this thumbnail.
                ViewCompat.setTransitionName(binding.thumbnailImage, item.getProductId());
                requestManager.load(item.getProductImage()).apply(new RequestOptions()
                        .centerCrop()).placeholder(DrawableRes.imagePlaceholder).into(binding.thumbnailImage);
            } else {
                // Setting the placeholder directly keeps a recycled view from showing the previous
                // product's image.
                binding.thumbnailImage.setImageResource(DrawableRes.imagePlaceholder);
            }
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's id; clicks from any other id are ignored.
            if (v.getId() == JobDetailIds.productImage) {
                if (item != null && !TextUtils.isEmpty(item.getProductImage())) {
                    // Passes the image view too, so the receiver can use it as the shared-element
                    // source.
                    callback.onImageClick(getAdapterPosition(), item.getProductImage(), binding.thumbnailImage);
                }
            } else if (v.getId() == JobDetailIds.removeButton) {
                if (item != null) {
                    // Only the position is reported, so the receiver must resolve the item from
                    // its own list.
                    callback.onItemClick(getAdapterPosition());
                }
            }
        }
    }
}
