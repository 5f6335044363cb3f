/*
 * Dialog click listener whose onClick does nothing, whatever button or dialog it receives.
 */
package zuper.features.jobs.newjob.adapter

import android.content.DialogInterface

private object SecondNoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {}
    }
