/*
 * Binds an already inflated view to the add-line-item activity's generated binding class, for use
 * by the viewBinding delegate.
 */
package zuper.features.products.addlineitem

import android.view.View
import zuper.features.products.databinding.ActivityAddLineItemBinding

object ViewBindingFunction : (View) -> ActivityAddLineItemBinding {
    override fun invoke(view: View): ActivityAddLineItemBinding = ActivityAddLineItemBinding.bind(view)
}
