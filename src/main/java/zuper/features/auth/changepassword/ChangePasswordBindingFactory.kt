package zuper.features.auth.changepassword

import android.view.View
import zuper.features.auth.databinding.ActivityChangePasswordBinding

/**
 * Binds an already inflated activity view and does not inflate a layout.
 */
internal object ChangePasswordBindingFactory : (View) -> ActivityChangePasswordBinding {
    override fun invoke(view: View): ActivityChangePasswordBinding = ActivityChangePasswordBinding.bind(view)
}
