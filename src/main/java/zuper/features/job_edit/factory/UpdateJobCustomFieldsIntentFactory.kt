package zuper.features.job_edit.factory

import android.content.Context
import android.content.Intent
import zuper.features.job_edit.UpdateJobCustomFieldsActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class UpdateJobCustomFieldsIntentFactory : IntentResolver<NavigationKey.JobCustomFieldsKey> {
    override fun buildIntent(
        context: Context,
        key: NavigationKey.JobCustomFieldsKey,
    ): Intent {
        // Named arguments map the key's jobCategoryUid and customFields to newIntent's
        // parameters, so argument order cannot swap them.
        return UpdateJobCustomFieldsActivity.newIntent(
            context = context,
            jobUid = key.jobUid,
            jobCategoryUid = key.jobCategoryUid,
            customFields = key.customFields,
        )
    }
}
