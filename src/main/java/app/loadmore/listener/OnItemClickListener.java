package app.loadmore.listener;

import app.loadmore.LoadMoreAdapter;

/**
 * Told of a tap on an item row, with the owning adapter and the row's adapter position.
 */
public interface OnItemClickListener {
    void onItemClick(LoadMoreAdapter<?> adapter, int position);
}
