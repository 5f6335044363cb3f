/*
 * Shows a growing list of items in a RecyclerView and asks a listener for the next page as the
 * user scrolls toward the end. The flag loading means a footer row sits at position items.size(),
 * so getItemCount adds one and getItemViewType reports that last position as the footer. Binding
 * an item runs checkLoadMore, which requests currentPage and shows the footer. The caller then
 * appends results with addItems and calls nextPage, or calls onLoadFailed to show a retry or
 * no-data footer.
 */
package app.loadmore;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.loadmore.listener.OnItemClickListener;
import app.loadmore.listener.OnItemLongClickListener;
import app.loadmore.paging.FooterViewHolder;
import app.loadmore.paging.LoadMoreCallbacks;
import app.loadmore.paging.LoadMoreListener;
import app.loadmore.paging.PageInfo;

public abstract class LoadMoreAdapter<D> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements LoadMoreCallbacks {

    private final static int TYPE_FOOTER = 0;
    private final static int TYPE_ITEM = 1;

    // Footer states
    private final static int STATE_EMPTY = 0;
    /**
     * footerState gates paging: only STATE_LOADING lets checkLoadMore fire, so each page is
     * requested once until nextPage restores it.
     */
    private final static int STATE_LOADING = 1;
    private final static int STATE_RETRY = 2;
    private final static int STATE_NODATA = 3;

    // Load failure reason that shows the "no data" footer
    private final static int REASON_NODATA = 3;

    private int initialPage = 1;
    private int currentPage = initialPage;

    private boolean loadMoreEnabled = false;
    private boolean loading = false;
    private boolean autoLoad = true;
    private boolean showErrorFooter = true;

    private int footerState = STATE_LOADING;
    private int footerLayoutId = FooterLayouts.footerLayout;

    private List<D> items = new ArrayList<>();
    private PageInfo pageInfo;
    private LoadMoreListener loadMoreListener;

    /**
     * Bound to the Looper of the thread that builds the adapter, so the adapter must be built on a
     * thread that has one, normally the main thread.
     */
    private Handler handler = new Handler();
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    public abstract ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * Maps REASON_NODATA to the no-data footer and every other reason to the retry footer.
     */
    private void showFooterState(int reason) {
        if (reason == REASON_NODATA) {
            footerState = STATE_NODATA;
        } else {
            footerState = STATE_RETRY;
        }
        loading = true;
        notifyFooterInserted();
    }

    public void showEmptyFooter() {
        footerState = STATE_EMPTY;
        loading = true;
        notifyFooterInserted();
    }

    /**
     * Posted because checkLoadMore runs inside onBindViewHolder, where RecyclerView rejects change
     * notices during layout; the footer's slot is items.size(), just after the last item.
     */
    private void notifyFooterInserted() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyItemInserted(items.size());
            }
        });
    }

    /**
     * Adds to the end like the other branch of addItems, but refreshes the whole list instead of a
     * range.
     */
    private void appendItems(List<D> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    private boolean isLoading() {
        return loading;
    }

    /**
     * pageInfo and loadMoreListener must be set first. Example: page size 10, 20 items, no footer;
     * binding position 10 gives 20 - 10 = 10, so currentPage is requested and, with autoLoad, the
     * footer appears and footerState becomes STATE_EMPTY. Fewer items than one page, or
     * currentPage past the last page, mean no request.
     */
    private void checkLoadMore(final int position) {

        if (getItemCount() == 0) {
            return;
        }

        if (footerState != STATE_LOADING) {
            return;
        }

        if (currentPage > pageInfo.getLastPage()) {
            return;
        }

        if (pageInfo.getPageSize() > getItemCount()) {
            return;
        }

        if (getItemCount() - position == pageInfo.getPageSize()) {
            loadMoreListener.onLoadMore(currentPage);
            if (autoLoad) {
                showEmptyFooter();
            }
        }
    }

    /**
     * Removes the first element equal to item and does nothing when it is absent.
     */
    private void removeItem(D item) {
        int oldPosition = items.indexOf(item);
        if (oldPosition > -1) {
            items.remove(oldPosition);
            notifyItemRemoved(oldPosition);
        }
    }

    private void notifyFooterRemoved() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyItemRemoved(items.size());
            }
        });
    }

    private void hideFooter() {
        if (loading) {
            loading = false;
            notifyFooterRemoved();
        }
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setItem(int position, D item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    /**
     * Requests currentPage again; only nextPage advances the page, so a repeat call asks for the
     * same page.
     */
    @Override
    public void onLoadMore() {
        loadMoreListener.onLoadMore(currentPage);
    }

    /**
     * Both branches append; the false branch notifies just the new range starting at the old size,
     * the true branch refreshes everything.
     */
    public void addItems(List<D> items, boolean resetList) {

        if (!resetList) {
            int start = this.items.size();
            for (D result : items) {
                this.items.add(result);
            }
            notifyItemRangeInserted(start, items.size());
        } else
            appendItems(items);
    }

    public D getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return isLoading() ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == (getItemCount() - 1) && loading ? TYPE_FOOTER : TYPE_ITEM;
    }

    /**
     * Removes index 0 one at a time with a removal notice each; checking items.size() ends the
     * loop even while the footer keeps getItemCount above zero.
     */
    public void clearItems() {
        while (getItemCount() > 0 && items.size() > 0) {
            removeItem(getItem(0));
        }
    }

    /**
     * Returns the backing list itself; changing it directly sends no notifications.
     */
    public List<D> getItems() {
        return this.items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast also covers the footer, because onCreateViewHolder returns an ItemViewHolder
        // for both view types.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.setAdapter(this);
        if (getItemViewType(position) != TYPE_FOOTER) {

            if (itemClickListener != null) {
                itemViewHolder.setOnItemClickListener(itemClickListener);
            }

            if (itemLongClickListener != null) {
                itemViewHolder.setOnItemLongClickListener(itemLongClickListener);
            }

            bindItem(holder, position);
            if (loadMoreEnabled) {
                checkLoadMore(position);
            }
        } else {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            switch (footerState) {
                case STATE_RETRY:
                    footerViewHolder.showState(STATE_RETRY);
                    break;
                case STATE_EMPTY:
                    footerViewHolder.showEmpty();
                    break;
                case STATE_NODATA:
                    footerViewHolder.showState(STATE_NODATA);
                    break;
            }
        }
    }

    /**
     * Counts the footer, so a showing footer makes this false even with no items.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(footerLayoutId, parent, false);
            return new FooterViewHolder(itemView, this);
        } else {
            return createItemViewHolder(parent, viewType);
        }
    }

    /**
     * Called after a page succeeds: advances the page, re-arms checkLoadMore and removes the
     * footer if present.
     */
    public void nextPage() {
        this.currentPage++;
        this.footerState = STATE_LOADING;
        hideFooter();
    }

    /**
     * hideFooter posts the removal before showFooterState posts the insertion, so the Handler runs
     * them in that order; with showErrorFooter false only the removal happens.
     */
    public void onLoadFailed(int reason) {
        hideFooter();
        if (showErrorFooter) {
            showFooterState(reason);
        }
    }

    /**
     * Positions at or past items.size(), such as the footer's, are ignored.
     */
    public void removeItemAt(int position) {
        if (position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void reset() {
        if (!isEmpty()) {
            clearItems();
        }
        this.currentPage = initialPage;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
