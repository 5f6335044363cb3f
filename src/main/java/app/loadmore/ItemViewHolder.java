/*
 * Wraps a list row and forwards its clicks and long clicks to listeners, passing the owning
 * LoadMoreAdapter and the row's adapter position. LoadMoreAdapter sets the adapter on every bind
 * and then registers its listeners. Registering a listener makes the row clickable and makes this
 * holder the view's handler.
 */
package app.loadmore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.loadmore.listener.OnItemClickListener;
import app.loadmore.listener.OnItemLongClickListener;

public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private View itemView;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;
    private LoadMoreAdapter adapter;

    public ItemViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    /**
     * Called on each bind, so callbacks always receive the adapter that last bound this row.
     */
    void setAdapter(LoadMoreAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.clickListener = listener;
        if (!itemView.isClickable()) {
            itemView.setClickable(true);
        }
        itemView.setOnClickListener(this);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener){
        this.longClickListener = listener;
        if (!itemView.isClickable()) {
            itemView.setClickable(true);
        }
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(clickListener!=null){
            clickListener.onItemClick(adapter, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if(longClickListener!=null){
            longClickListener.onItemLongClick(adapter, getAdapterPosition());
            return true;
        }
        return false;
    }
}
