/*
 * A click handler that dismisses the snackbar it holds, whichever view was clicked.
 */
package zuper.features.notes.newnote

import android.view.View
import com.google.android.material.snackbar.Snackbar

private class SnackbarDismisserAlt(private val snackbar: Snackbar) : (View) -> Unit {
    override fun invoke(view: View) {
        snackbar.dismiss()
    }
}
