/*
 * Dialog button handler that closes the new-customer activity, returning the resource's data, cast
 * to a nullable String, as the result.
 */
package zuper.features.customers.newcustomer

import android.content.DialogInterface
import zuper.libraries.data.resource2.Resource

internal class ContinueClickListener(
    private val resource: Resource<Any>,
    private val observer: ResourceObserver<*>

) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        observer.activity.finishWithResult(resource.data as String?)
    }
}
