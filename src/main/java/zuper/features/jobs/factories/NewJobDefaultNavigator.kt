package zuper.features.jobs.factories

import android.content.Context
import android.content.Intent
import zuper.features.jobs.newjob.NewJobActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class NewJobDefaultNavigator : IntentResolver<NavigationKey.ContactKey> {
    override fun buildIntent(context: Context, key: NavigationKey.ContactKey): Intent {
        // The key is ignored entirely, so every ContactKey produces the same new job intent.
        return NewJobActivity.newCreateJobIntent(context)
    }
}
