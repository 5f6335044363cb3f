/*
 * Returns the schedule screen intent for any note key; the key's contents are never read, so every
 * NoteKey yields the same intent.
 */
package zuper.features.jobs.factories

import android.content.Context
import android.content.Intent
import zuper.features.jobs.schedule.ScheduleActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class ScheduleNavigator : IntentResolver<NavigationKey.NoteKey> {
    override fun buildIntent(context: Context, key: NavigationKey.NoteKey): Intent {
        return ScheduleActivity.createIntent(context)
    }
}
