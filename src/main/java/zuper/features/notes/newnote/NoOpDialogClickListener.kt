/*
 * A dialog button listener that ignores every click, whatever button index it gets.
 */
package zuper.features.notes.newnote

import android.content.DialogInterface

private object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
