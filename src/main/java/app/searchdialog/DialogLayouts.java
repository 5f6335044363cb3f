/*
 * Layout ids for the search dialog and each of its list rows.
 */
package app.searchdialog;

public final class DialogLayouts {
    public final static int itemLayout = R.layout.item_list;
    public final static int dialogLayout;

    static {
        dialogLayout =R.layout.dialog_list;
    }
}
