/*
 * Builds the follow-up job intent from a parent-job key by copying the customer id, the parent
 * job's uid, title, category id and priority, and both addresses into NewJobActivity's follow-up
 * factory.
 */
package zuper.features.jobs.factories

import android.content.Context
import android.content.Intent
import zuper.features.jobs.newjob.NewJobActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class NewJobNavigator : IntentResolver<NavigationKey.ParentJobKey> {
    override fun buildIntent(context: Context, key: NavigationKey.ParentJobKey): Intent {
        // Arguments go by position, so their order must match newFollowUpJobIntent's parameters.
        return NewJobActivity.newFollowUpJobIntent(
            context,
            key.customerId,
            key.parentJobUid,
            key.parentJobTitle,
            key.parentJobCategoryId,
            key.parentJobPriority,
            key.serviceAddress,
            key.secondaryAddress
        )
    }
}
