// A stand-in for Groupie (com.xwray.groupie), written from the app's calls: an optional header over a body of groups.
package com.xwray.groupie;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lists an optional header and then its body groups, and passes every change, its own or a
 * child's, up to its observers as one onChanged call. Groupie's Section reports exact ranges
 * instead and diffs the body in update.
 */
public class Section implements Group, GroupDataObserver {

    private final List<Group> children = new ArrayList<>();
    private final List<GroupDataObserver> observers = new ArrayList<>();
    private Group header;

    public Section() {
    }

    public void setHeader(@NonNull Group header) {
        if (this.header != null) {
            this.header.unregisterGroupDataObserver(this);
        }
        this.header = header;
        header.registerGroupDataObserver(this);
        notifyObservers();
    }

    public void add(@NonNull Group group) {
        group.registerGroupDataObserver(this);
        children.add(group);
        notifyObservers();
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
        }
        children.addAll(groups);
        notifyObservers();
    }

    public void remove(@NonNull Group group) {
        if (children.remove(group)) {
            group.unregisterGroupDataObserver(this);
            notifyObservers();
        }
    }

    /** Replaces the body with the given groups; the header stays. */
    public void update(@NonNull Collection<? extends Group> groups) {
        for (Group child : children) {
            child.unregisterGroupDataObserver(this);
        }
        children.clear();
        addAll(groups);
    }

    /** Removes the body; the header stays. */
    public void clear() {
        update(new ArrayList<Group>());
    }

    private List<Group> allGroups() {
        List<Group> groups = new ArrayList<>();
        if (header != null) {
            groups.add(header);
        }
        groups.addAll(children);
        return groups;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : allGroups()) {
            count += group.getItemCount();
        }
        return count;
    }

    @Override
    public Item<?> getItem(int position) {
        int previous = 0;
        for (Group group : allGroups()) {
            int size = group.getItemCount();
            if (position < previous + size) {
                return group.getItem(position - previous);
            }
            previous += size;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " items");
    }

    @Override
    public int getPosition(Item<?> item) {
        int previous = 0;
        for (Group group : allGroups()) {
            int position = group.getPosition(item);
            if (position >= 0) {
                return previous + position;
            }
            previous += group.getItemCount();
        }
        return -1;
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onChanged(Group group) {
        notifyObservers();
    }

    private void notifyObservers() {
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onChanged(this);
        }
    }
}
