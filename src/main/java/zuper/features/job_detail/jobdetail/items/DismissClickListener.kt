/*
 * Provides one shared dialog click listener that only dismisses the dialog it is attached to.
 */
package zuper.features.job_detail.jobdetail.items

import android.content.DialogInterface
import android.content.DialogInterface.OnClickListener

internal class DismissClickListener {
    companion object {
        val INSTANCE : OnClickListener =
            OnClickListener { dialog: DialogInterface, which: Int -> dialog.dismiss() }
    }
}
