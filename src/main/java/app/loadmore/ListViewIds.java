/*
 * Exposes the view ids of the loading, retry and no-data views as constants.
 */
package app.loadmore;

public final class ListViewIds {
    public final static int loadingViewId = R.id.loading_progress;
    public final static int retryViewId = R.id.retry_view;
    public final static int emptyViewId = R.id.no_data_view;
}
