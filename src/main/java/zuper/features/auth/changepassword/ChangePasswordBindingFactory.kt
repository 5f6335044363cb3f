/*
 * Binds an inflated view to the auth layout binding, used as the activity's view-binding factory.
 */
package zuper.features.auth.changepassword

import android.view.View
import zuper.features.auth.databinding.AuthLayoutBinding

internal object ChangePasswordBindingFactory : (View) -> AuthLayoutBinding {
    override fun invoke(view: View): AuthLayoutBinding = AuthLayoutBinding.bind(view)
}
