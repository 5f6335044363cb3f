/*
 * Wraps ActivityNewEstimateBinding.bind as a function object with one shared Instance, so it can
 * be passed wherever a (View) -> binding function is expected.
 */
package zuper.features.estimate.newestimate

import android.view.View
import zuper.features.estimate.binding.ActivityNewEstimateBinding

/**
 * A function that binds [ActivityNewEstimateBinding] from a [View].
 */
internal class BindNewEstimateBinding : (View) -> ActivityNewEstimateBinding {
    override fun invoke(view: View): ActivityNewEstimateBinding = ActivityNewEstimateBinding.bind(view)

    companion object {
        val Instance = BindNewEstimateBinding()
    }
}
