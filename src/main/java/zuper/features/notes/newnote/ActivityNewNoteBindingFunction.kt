/*
 * Adapts ActivityNewNoteBinding.bind to a plain (View) -> binding function for a view that is
 * already inflated.
 */
package zuper.features.notes.newnote

import android.view.View
import zuper.features.notes.binding.ActivityNewNoteBinding

private object ActivityNewNoteBindingFunction : (View) -> ActivityNewNoteBinding {
    override fun invoke(view: View): ActivityNewNoteBinding {
        return ActivityNewNoteBinding.bind(view)
    }
}
