/*
 * Turns a job navigation key into a job detail intent, picking a plain intent or one with a title
 * prefix and note.
 */
package zuper.features.job_detail.di

import android.content.Context
import android.content.Intent
import zuper.features.job_detail.jobdetail.JobDetailActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class JobDetailIntentFactory : IntentResolver<NavigationKey.JobKey> {

  override fun buildIntent(
    context: Context,
    key: NavigationKey.JobKey,
  ): Intent {
    return when (val title = key.jobTitle) {
      // Without a title only the uid is passed, so any jobNote on the key is dropped.
      null -> JobDetailActivity.createIntent(context, key.jobUid)
      else -> JobDetailActivity.createIntentWithPrefix(context, key.jobUid, title, key.jobNote)
    }
  }
}
