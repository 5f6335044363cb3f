/*
 * Copies eight R.id values of the search dialog and its row layout into static fields under
 * plainer names; each field holds the same int as its R.id counterpart.
 */
package app.searchdialog;

/**
 * View ids inside the search dialog's layout and its rows.
 */
public final class DialogViewIds {
    public final static int titleView = R.id.dialog_title;
    public final static int searchField = R.id.search_field;
    public final static int listView = R.id.list_items;
    public final static int topArrow = R.id.top_arrow;
    public final static int bottomArrow = R.id.bottom_arrow;
    public final static int cancelView = R.id.cancel_button;
    public final static int confirmView = R.id.confirm_button;
    public final static int radioButton = R.id.item_radio;
}
