/*
 * Maps a NavigationKey.TimeOffKey to the intent for TimeoffActivity, passing along the key's
 * timeOffUid so the screen opens for that time-off entry.
 */
package zuper.features.timesheet.factories

import android.content.Context
import android.content.Intent
import zuper.features.timesheet.timeoff.TimeoffActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class TimeoffIntentFactory : IntentResolver<NavigationKey.TimeOffKey> {

    override fun buildIntent(context: Context, key: NavigationKey.TimeOffKey): Intent {
        return TimeoffActivity.createIntentWithUid(context, key.timeOffUid)
    }
}
