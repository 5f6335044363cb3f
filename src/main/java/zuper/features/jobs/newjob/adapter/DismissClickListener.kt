/*
 * Dialog button listener that closes the dialog whichever button was pressed.
 */
package zuper.features.jobs.newjob.adapter

import android.content.DialogInterface

private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

    }
