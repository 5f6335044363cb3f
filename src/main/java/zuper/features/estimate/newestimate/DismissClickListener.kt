/*
 * Provides one shared dialog click listener that dismisses whichever dialog it is attached to,
 * ignoring which button was pressed.
 */
package zuper.features.estimate.newestimate

import android.content.DialogInterface

/**
 * A [DialogInterface.OnClickListener] that closes the dialog.
 */
internal class DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    companion object {
        val dismissListener = DismissClickListener()
    }
}
