package zuper.features.auth.faceauth

import android.view.View
import zuper.features.auth.databinding.ActivityFacialAuthenticationBinding

object ActivityBindingFunction : (View) -> ActivityFacialAuthenticationBinding {
    /**
     * Binds the already inflated activity view, for use with viewBinding.
     */
    override fun invoke(view: View): ActivityFacialAuthenticationBinding {
        return ActivityFacialAuthenticationBinding.bind(view)
    }
}
