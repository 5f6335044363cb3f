package zuper.features.jobs.factories

import android.content.Context
import android.content.Intent
import zuper.features.jobs.joblisting.JobListingActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class JobListingFolderNavigator : IntentResolver<NavigationKey.ActivityKey> {
    override fun buildIntent(context: Context, key: NavigationKey.ActivityKey): Intent {
        // Folder form of the listing. The four key fields go by position, so their order must
        // match createListingIntent.
        return JobListingActivity.createListingIntent(
            context,
            key.code,
            key.title,
            key.subtitle,
            key.enabled
        )
    }
}
