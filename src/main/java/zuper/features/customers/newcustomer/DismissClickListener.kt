/*
 * Dialog button handler with an empty body, so pressing its button runs no extra code.
 */
package zuper.features.customers.newcustomer

import android.content.DialogInterface

private object DismissClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // no implementation
    }
}
