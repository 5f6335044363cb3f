/*
 * Maps a payment navigation key to a NewInvoiceActivity intent built by the job-based factory with
 * a null job; no field of the key is read.
 */
package zuper.features.invoice.navigation

import android.content.Context
import android.content.Intent
import zuper.features.invoice.newinvoice.NewInvoiceActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class NewInvoiceBlankRouter : IntentResolver<NavigationKey.PaymentKey> {

    override fun buildIntent(context: Context, key: NavigationKey.PaymentKey): Intent {
        return NewInvoiceActivity.createNewInvoiceForJobIntent(
            context = context,
            job = null
        )
    }
}
