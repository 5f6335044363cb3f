/*
 * Dialog button listener that closes its dialog and ignores which button was pressed.
 */
package zuper.features.invoice.newinvoice

import android.content.DialogInterface

private val DismissListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
