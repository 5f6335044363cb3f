/*
 * Callback run after the searchable dialog closes through cancel, confirm or selection.
 */
package app.searchdialog;

public interface DismissListener {
    void onDismiss();
}
