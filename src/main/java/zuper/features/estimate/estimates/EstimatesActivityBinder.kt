package zuper.features.estimate.estimates

import android.view.View
import zuper.features.estimate.binding.EstimateListBinding

/**
 * This is given to viewBinding so the delegate can create EstimateListBinding from the
 * activity's root view.
 */
internal object EstimatesActivityBinder : (View) -> EstimateListBinding {
    override fun invoke(view: View): EstimateListBinding = EstimateListBinding.bind(view)
}
