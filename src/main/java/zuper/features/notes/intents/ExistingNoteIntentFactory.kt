/*
 * Resolves a JobIndexKey navigation key into a NewNoteActivity intent for an existing job note,
 * passing the key's job uid and position unchanged.
 */
package zuper.features.notes.intents

import android.content.Context
import android.content.Intent
import zuper.features.notes.newnote.NewNoteActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey.JobIndexKey

class ExistingNoteIntentFactory: IntentResolver<JobIndexKey> {
    override fun buildIntent(context: Context, key: JobIndexKey): Intent {
        return NewNoteActivity.jobIntent(context, key.jobUid, key.position)
    }
}
