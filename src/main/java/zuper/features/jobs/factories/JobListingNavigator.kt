/*
 * Turns a filter navigation key into the job listing intent by handing key.filter to
 * JobListingActivity's filtered-listing factory; the resolver keeps no state between calls.
 */
package zuper.features.jobs.factories

import android.content.Context
import android.content.Intent
import zuper.features.jobs.joblisting.JobListingActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class JobListingNavigator : IntentResolver<NavigationKey.FilterKey> {
    override fun buildIntent(context: Context, key: NavigationKey.FilterKey): Intent {
        return JobListingActivity.createFilteredListingIntent(context, key.filter)
    }
}
