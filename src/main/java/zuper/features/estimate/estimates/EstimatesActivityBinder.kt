package zuper.features.estimate.estimates

import android.view.View
import zuper.features.estimate.binding.ActivityEstimatesBinding

/**
 * This is given to viewBinding so the delegate can create ActivityEstimatesBinding from the
 * activity's root view.
 */
internal object EstimatesActivityBinder : (View) -> ActivityEstimatesBinding {
    override fun invoke(view: View): ActivityEstimatesBinding = ActivityEstimatesBinding.bind(view)
}
