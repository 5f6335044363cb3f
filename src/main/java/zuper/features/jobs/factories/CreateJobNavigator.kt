/*
 * Maps a customer-uid navigation key to the new-job screen intent, passing only key.customerUid to
 * NewJobActivity's create-for-customer factory; nothing else on the key is read.
 */
package zuper.features.jobs.factories

import android.content.Context
import android.content.Intent
import zuper.features.jobs.newjob.NewJobActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class CreateJobNavigator : IntentResolver<NavigationKey.CustomerUidKey> {
    override fun buildIntent(context: Context, key: NavigationKey.CustomerUidKey): Intent {
        return NewJobActivity.newCreateJobForCustomerIntent(context, key.customerUid)
    }
}
