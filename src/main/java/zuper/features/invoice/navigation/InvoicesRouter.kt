/*
 * Maps a help navigation key to the intent for InvoicesActivity; the key's contents are never
 * read, so every such key opens the same screen.
 */
package zuper.features.invoice.navigation

import android.content.Context
import android.content.Intent
import zuper.features.invoice.invoices.InvoicesActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class InvoicesRouter : IntentResolver<NavigationKey.HelpKey> {

    override fun buildIntent(context: Context, key: NavigationKey.HelpKey): Intent {
        return InvoicesActivity.createIntent(context)
    }
}
