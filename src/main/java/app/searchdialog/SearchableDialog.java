/*
 * Shows a modal list of SearchItems with a search box, radio-button rows and cancel and confirm
 * buttons, and reports the chosen item to an ItemSelectedListener. show builds a new dialog on
 * each call. Tapping a row marks that item selected in the shared list, disables further taps, and
 * after 300 ms reports it, closes the dialog and calls the DismissListener. Typing replaces the
 * adapter with one over the matching items, and scrolling toggles the top and bottom arrow hints.
 * selectedIndex and the items' selected flags persist after the dialog closes.
 */
package app.searchdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SearchableDialog {
    Activity activity;
    List<SearchItem> items;
    AlertDialog dialog;
    ItemSelectedListener itemSelectedListener;
    DismissListener dismissListener;
    /**
     * -1 means nothing chosen; show does not reset it, so confirm still reports a choice made
     * during an earlier show.
     */
    int selectedIndex = -1;
    SearchItem selectedItem = null;
    String hintText;
    ListView listView;
    SearchAdapter adapter;
    View topArrow;
    View bottomArrow;
    int animationStyle;

    public SearchableDialog(Activity activity, List<SearchItem> items, String hintText) {
        this.items = items;
        this.activity = activity;
        this.hintText = hintText;
    }

    /**
     * Requires show to have run first, since dialog is created there.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return (dialog != null) && (dialog.isShowing());
    }

    public void setOnDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setOnItemSelectedListener(ItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(DialogLayouts.dialogLayout, null);
        TextView cancel = dialogView.findViewById(DialogViewIds.cancelView);
        TextView confirm = dialogView.findViewById(DialogViewIds.confirmView);
        TextView title = dialogView.findViewById(DialogViewIds.titleView);
        title.setText(hintText);
        listView = dialogView.findViewById(DialogViewIds.listView);
        topArrow =  dialogView.findViewById(DialogViewIds.topArrow);
        bottomArrow =  dialogView.findViewById(DialogViewIds.bottomArrow);

        EditText editText = dialogView.findViewById(DialogViewIds.searchField);
        editText.setHint(hintText);
        adapter = new SearchAdapter(activity, DialogLayouts.itemLayout, DialogViewIds.radioButton, items);
        listView.setAdapter(adapter);
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = animationStyle;
        // Back presses and outside touches do not close it; only the row, cancel and confirm
        // handlers dismiss it.
        dialog.setCancelable(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Matches by text against the full items list, so the index refers to the full
                // list even when a search shows fewer rows. It compares with each item's toString,
                // which must yield the title for a match; with duplicate titles every match is
                // flagged and the last one's index wins.
                RadioButton radioButton = view.findViewById(DialogViewIds.radioButton);
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelected(false);
                    if ((radioButton.getText().toString()).equalsIgnoreCase(items.get(i).toString())) {
                        selectedIndex = i;
                        selectedItem = items.get(i);
                        items.get(selectedIndex).setSelected(true);
                    }
                }
                adapter.notifyDataSetChanged();
                // Removing the listener stops a second tap from starting another delayed callback
                // during the 300 ms wait.
                listView.setOnItemClickListener(null);


                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (selectedIndex != -1) {
                            // A failure in the listener is logged, so the dialog still closes and
                            // the dismiss listener still runs.
                            try {
                                itemSelectedListener.onItemSelected(selectedIndex, selectedItem);
                            } catch (Exception ex) {
                                Log.e("SearchableDialog", ex.getMessage());
                            }
                        }
                        dialog.dismiss();

                        if (dismissListener != null)
                            dismissListener.onDismiss();
                    }
                }, 300);

            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (topArrow == null || bottomArrow == null)
                    return;

                // At the top, the top arrow hides only once the first row is flush with the list's
                // edge.
                if (firstVisibleItem == 0) {
                    View item = listView.getChildAt(0);
                    int top = item == null ? 0 : item.getTop();
                    if (top == 0) {
                        topArrow.setVisibility(View.INVISIBLE);
                    }

                } else if (totalItemCount - visibleItemCount == firstVisibleItem) {
                    // getChildAt counts visible children, so with more rows than fit this returns
                    // null, top becomes 0 and the bottom arrow hides; for example 20 rows, 8
                    // visible, first visible 12.
                    View item = listView.getChildAt(totalItemCount - 1);
                    int top = item == null ? 0 : item.getTop();
                    if (top == 0) {
                        bottomArrow.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Between the ends both hints show again.
                    topArrow.setVisibility(View.VISIBLE);
                    bottomArrow.setVisibility(View.VISIBLE);
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                List<SearchItem> temp = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i)!=null){
                        SearchItem item = items.get(i);
                        // Both sides are lowercased and trimmed, so an empty or blank search
                        // matches every non-null item.
                        String itemText = item.getTitle().toLowerCase().trim();
                        String enteredText = editText.getText().toString().toLowerCase().trim();
                        if(itemText.contains(enteredText))
                        temp.add(item);
                    }
                }
                // The adapter field now points at the filtered adapter, which the row handler
                // notifies after a tap.
                adapter = new SearchAdapter(activity, DialogLayouts.itemLayout, DialogViewIds.radioButton, temp);
                listView.setAdapter(adapter);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without reporting a choice but still notifies the dismiss
                // listener.
                dialog.dismiss();
                if (dismissListener != null)
                    dismissListener.onDismiss();
            }
        });


        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the stored choice, if any, then closes and notifies like cancel.
                if (selectedIndex != -1) {
                    try {
                        itemSelectedListener.onItemSelected(selectedIndex, selectedItem);
                    } catch (Exception ex) {
                        Log.e("SearchableDialog", ex.getMessage());
                    }
                }
                dialog.dismiss();
                if (dismissListener != null)
                    dismissListener.onDismiss();
            }
        });


        dialog.show();
    }
}
