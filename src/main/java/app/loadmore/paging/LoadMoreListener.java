package app.loadmore.paging;

/**
 * Asked for the given page when the list nears its end, or when the footer's retry is tapped.
 */
public interface LoadMoreListener {
    void onLoadMore(int page);
}
