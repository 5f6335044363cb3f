/*
 * Gives activities a view-binding property backed by ActivityViewBindingDelegate and the given
 * factory.
 */
package zuper.libraries.core.ui.databinding

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import android.view.View

fun <T : ViewBinding> AppCompatActivity.viewBinding(
    viewBindingFactory: (View) -> T
) = ActivityViewBindingDelegate(this, viewBindingFactory)
