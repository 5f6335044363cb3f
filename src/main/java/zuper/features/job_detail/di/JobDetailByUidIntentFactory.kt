/*
 * Maps a job action navigation key to the job detail screen's action intent, handing the key's job
 * uid and action to JobDetailActivity unchanged.
 */
package zuper.features.job_detail.di

import android.content.Context
import android.content.Intent
import zuper.features.job_detail.jobdetail.JobDetailActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

/**
 * Intent resolver for [NavigationKey.JobActionKey].
 */
class JobDetailByUidIntentFactory : IntentResolver<NavigationKey.JobActionKey> {

  override fun buildIntent(
    context: Context,
    key: NavigationKey.JobActionKey,
  ): Intent {
    return JobDetailActivity.createActionIntent(context, key.jobUid, key.action)
  }
}
