/*
 * Maps a job summary key to a NewInvoiceActivity intent through the job-based factory, passing the
 * key's jobDetail as the job argument.
 */
package zuper.features.invoice.navigation

import android.content.Context
import android.content.Intent
import zuper.features.invoice.newinvoice.NewInvoiceActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class NewInvoiceCopyRouter : IntentResolver<NavigationKey.JobSummaryKey> {

    override fun buildIntent(context: Context, key: NavigationKey.JobSummaryKey): Intent {
        return NewInvoiceActivity.createNewInvoiceForJobIntent(
            context = context,
            job = key.jobDetail
        )
    }
}
