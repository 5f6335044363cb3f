/*
 * Gives fragments a view-binding property delegate built from the given factory through
 * FragmentViewBindingDelegate.
 */
package zuper.libraries.core.ui.databinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T,
) = FragmentViewBindingDelegate(this, viewBindingFactory)
