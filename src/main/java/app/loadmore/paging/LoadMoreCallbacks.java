package app.loadmore.paging;

/**
 * What the footer row calls back on its adapter: load the current page again.
 */
public interface LoadMoreCallbacks {
    void onLoadMore();
}
