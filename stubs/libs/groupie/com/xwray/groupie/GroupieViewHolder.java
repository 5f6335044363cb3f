// A stand-in for Groupie (com.xwray.groupie), written from the app's calls: the holder of one row.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {

    private Item<?> item;

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    void bind(Item<?> item) {
        this.item = item;
    }

    void unbind() {
        item = null;
    }

    public Item<?> getItem() {
        return item;
    }

    public View getRoot() {
        return itemView;
    }
}
