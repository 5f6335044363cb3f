/*
 * Gives out the activity's ViewModelStore on demand, reading it at each call rather than once at
 * construction.
 */
package zuper.features.notes.newnote

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
