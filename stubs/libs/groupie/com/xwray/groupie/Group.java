// A stand-in for Groupie (com.xwray.groupie), written from the app's calls: a block of adapter rows.
package com.xwray.groupie;

/**
 * One or more rows of a {@link GroupAdapter}: a single {@link Item} or a {@link Section} of them.
 */
public interface Group {

    int getItemCount();

    Item<?> getItem(int position);

    /** The flat position of the item within this group, or -1 when it isn't in it. */
    int getPosition(Item<?> item);

    void registerGroupDataObserver(GroupDataObserver observer);

    void unregisterGroupDataObserver(GroupDataObserver observer);
}
