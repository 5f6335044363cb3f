package app.loadmore.paging;

/**
 * Paging bounds read by LoadMoreAdapter on each bind: no page past getLastPage() is asked for, and a
 * page is asked for when binding reaches getPageSize() rows from the end.
 */
public interface PageInfo {
    int getLastPage();

    int getPageSize();
}
