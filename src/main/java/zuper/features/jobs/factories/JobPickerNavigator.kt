/*
 * Resolves an item key to the job picker intent, choosing the filtered picker when the key carries
 * an item and the plain picker otherwise.
 */
package zuper.features.jobs.factories

import android.content.Context
import android.content.Intent
import zuper.features.jobs.jobpicker.JobPickerActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class JobPickerNavigator : IntentResolver<NavigationKey.ItemKey> {
    override fun buildIntent(context: Context, key: NavigationKey.ItemKey): Intent {

        return when {
            // Reached only when key.item was non-null at the check just made.
            key.item!=null-> JobPickerActivity.createIntentWithFilter(context,key.item!!)
            else -> JobPickerActivity.createIntent(context)
        }

    }
}
