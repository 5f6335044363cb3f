/*
 * Receives the chosen item and its index in the dialog's full item list.
 */
package app.searchdialog;

public interface ItemSelectedListener {
    void onItemSelected(int selectedIndex, SearchItem item);
}
