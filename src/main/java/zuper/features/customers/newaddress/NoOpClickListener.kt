/*
 * Dialog click listener with an empty body, for buttons that only dismiss.
 */
package zuper.features.customers.newaddress

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
