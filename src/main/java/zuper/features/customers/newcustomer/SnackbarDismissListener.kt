/*
 * Click handler that dismisses the snackbar it was built with, whichever view was clicked.
 */
package zuper.features.customers.newcustomer

import android.view.View
import com.google.android.material.snackbar.Snackbar

private class SnackbarDismissListener(private val snackbar: Snackbar) : View.OnClickListener {

    override fun onClick(view: View?) {
        snackbar.dismiss()
    }
}
