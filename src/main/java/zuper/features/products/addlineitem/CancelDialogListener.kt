/*
 * Button listener that only dismisses its dialog, used by the add-product dialog.
 */
package zuper.features.products.addlineitem

import android.content.DialogInterface

object CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        di?.dismiss()
    }
}
