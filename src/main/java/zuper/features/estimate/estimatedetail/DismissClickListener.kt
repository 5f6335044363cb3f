/*
 * Gives dialogs a shared button listener that only closes them.
 */
package zuper.features.estimate.estimatedetail

import android.content.DialogInterface

internal val DismissClickListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
