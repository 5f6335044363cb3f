/*
 * Wraps ActivityNewCustomerBinding.bind as a function object that turns an inflated view into its
 * generated binding.
 */
package zuper.features.customers.newcustomer

import android.view.View
import zuper.features.customers.databinding.ActivityNewCustomerBinding

private object BindFunction : (View) -> ActivityNewCustomerBinding {

    override fun invoke(view: View) = ActivityNewCustomerBinding.bind(view)
}
