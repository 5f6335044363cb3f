/*
 * Turns a job address navigation key into an intent for the address edit screen, passing the job
 * uid, service and billing addresses, and customer uid.
 */
package zuper.features.job_edit.factory

import android.content.Context
import android.content.Intent
import zuper.features.job_edit.JobEditAddressActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class JobEditAddressIntentFactory : IntentResolver<NavigationKey.JobAddressKey> {

  override fun buildIntent(
    context: Context,
    key: NavigationKey.JobAddressKey,
  ): Intent {
    return JobEditAddressActivity.newIntent(
      context,
      key.jobUid,
      key.serviceAddress,
      key.billingAddress,
      key.customerUid,
    )
  }
}
