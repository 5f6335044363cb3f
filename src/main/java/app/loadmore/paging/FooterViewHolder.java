/*
 * Drives the footer row's three state views so that at most one shows at a time. The adapter calls
 * showState or showEmpty. A retry tap switches the row back to loading by itself before calling
 * LoadMoreCallbacks.onLoadMore.
 */
package app.loadmore.paging;

import android.view.View;

import app.loadmore.ItemViewHolder;
import app.loadmore.ListViewIds;

/**
 * The footer row of LoadMoreAdapter: a loading view, a retry view that asks the adapter for the page
 * again, and a no-data view. It starts showing the loading view.
 */
public class FooterViewHolder extends ItemViewHolder {

    /**
     * These are the state codes that showState tests for. Any other value, such as 1, hides all
     * three views, the same as showEmpty.
     */
    private final static int STATE_RETRY = 2;
    private final static int STATE_NODATA = 3;

    private final View loadingView;
    private final View retryView;
    private final View emptyView;

    public FooterViewHolder(View itemView, final LoadMoreCallbacks callbacks) {
        super(itemView);
        loadingView = itemView.findViewById(ListViewIds.loadingViewId);
        retryView = itemView.findViewById(ListViewIds.retryViewId);
        emptyView = itemView.findViewById(ListViewIds.emptyViewId);
        show(true, false, false);
        // Loading is shown before the callback runs, so the retry view is already gone and cannot
        // be tapped again while the page reloads.
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(true, false, false);
                callbacks.onLoadMore();
            }
        });
    }

    public void showState(int state) {
        show(false, state == STATE_RETRY, state == STATE_NODATA);
    }

    public void showEmpty() {
        show(false, false, false);
    }

    private void show(boolean loading, boolean retry, boolean empty) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        retryView.setVisibility(retry ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
