/*
 * Property delegate that builds an activity's view binding on the first read and caches it. Later
 * reads return the same binding without touching the view tree.
 */
package zuper.libraries.core.ui.databinding

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class ActivityViewBindingDelegate<T : ViewBinding>(
    private val activity: AppCompatActivity,
    private val viewBindingFactory: (View) -> T,
) {
    private var binding: T? = null

    operator fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        return binding ?: run {
            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                throw IllegalStateException("Should not attempt to get bindings before super.onCreate()")
            } else {
                // The layout root is the first child of the content frame, so setContentView must
                // have run before the first read.
                val v = thisRef.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
                viewBindingFactory(v).also { this.binding = it }
            }
        }
    }
}
