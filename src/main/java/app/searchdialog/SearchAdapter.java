/*
 * Backs the dialog's ListView with SearchItem rows, each shown as a radio button carrying the
 * title and checked when the item's selected flag is set. getCount, getItem and getView read the
 * items list directly rather than the superclass storage. Its filter collects matching items into
 * filteredItems, while SearchableDialog narrows the list by building a new adapter over the
 * matches.
 */
package app.searchdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends ArrayAdapter {

    public List<SearchItem> items;
    LayoutInflater inflater;
    private int textViewId;
    List<SearchItem> filteredItems = new ArrayList<>();
    ItemFilter filter = new ItemFilter();

    public SearchAdapter(Context context, int resource, int textViewResourceId, List objects) {
        super(context, resource, textViewResourceId, objects);
        this.items = objects;
        this.textViewId = textViewResourceId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Returns the title string, not the SearchItem.
     */
    @Override
    public Object getItem(int position) {
        return items.get(position).getTitle();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when given one; both checked branches are needed because a reused
        // radio button keeps its old state.
        if (convertView == null) {
            convertView = inflater.inflate(DialogLayouts.itemLayout, null);
        }
        RadioButton radioButton = convertView.findViewById(textViewId);
        radioButton.setText(items.get(position).getTitle());

        if (items.get(position).selected) {
            radioButton.setChecked(true);
        }else
            radioButton.setChecked(false);
        return convertView;
    }


    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            filteredItems.clear();
            if ((items != null) && (constraint != null)) {
                for (int i = 0; i < items.size(); i++) {
                    if ((items.get(i).getTitle().toLowerCase()).contains(constraint))
                        filteredItems.add(items.get(i));
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredItems;
            results.count = filteredItems.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results.count > 0)
                notifyDataSetChanged();
            else
                notifyDataSetInvalidated();

        }
    }

}
