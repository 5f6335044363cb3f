/*
 * Supplies a function object that turns a View into a CameraLayoutBinding, for the activity's
 * viewBinding delegate.
 */
package zuper.features.auth.faceauth

import android.view.View
import zuper.features.auth.databinding.CameraLayoutBinding

object ActivityBindingFunction : (View) -> CameraLayoutBinding {
    override fun invoke(view: View): CameraLayoutBinding {
        return CameraLayoutBinding.inflate(view)
    }
}
