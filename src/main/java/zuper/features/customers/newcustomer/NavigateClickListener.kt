/*
 * Dialog button handler that finishes the new-customer activity and starts the screen the
 * navigator builds for the customer uid held in the resource data.
 */
package zuper.features.customers.newcustomer

import android.content.DialogInterface
import zuper.libraries.data.resource2.Resource
import zuper.libraries.navigation.NavigationKey

internal class NavigateClickListener(
    private val resource: Resource<Any>,
    private val observer: ResourceObserver<*>

) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(observer.activity) {
            finish()
            // Both the !! and the cast throw if the resource has no data or holds a value that is
            // not a String.
            startActivity(navigator.createIntent(NavigationKey.CustomerUidKey(resource.data!! as String)))
        }
    }
}
