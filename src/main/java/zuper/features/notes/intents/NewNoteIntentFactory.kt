/*
 * Resolves a CustomerLinkKey navigation key into a NewNoteActivity intent for a customer note,
 * passing the customer uid and linked uid from the key.
 */
package zuper.features.notes.intents

import android.content.Context
import android.content.Intent
import zuper.features.notes.newnote.NewNoteActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey.CustomerLinkKey

class NewNoteIntentFactory: IntentResolver<CustomerLinkKey> {
    override fun buildIntent(context: Context, key: CustomerLinkKey): Intent {
        return NewNoteActivity.customerIntent(context, key.customerUid, key.linkedUid)
    }
}
