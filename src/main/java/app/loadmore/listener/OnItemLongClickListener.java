package app.loadmore.listener;

import app.loadmore.LoadMoreAdapter;

/**
 * Told of a long press on an item row, with the owning adapter and the row's adapter position.
 */
public interface OnItemLongClickListener {
    void onItemLongClick(LoadMoreAdapter<?> adapter, int position);
}
