/*
 * Dialog click listener whose onClick ignores the dialog and button entirely.
 */
package zuper.features.jobs.newjob.adapter

import android.content.DialogInterface

private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {}
    }
