/*
 * Resolves NavigationKey.ReportKey to an explicit intent for FacialAuthenticationActivity. The
 * key's contents are not read, and Dagger keeps one singleton instance.
 */
package zuper.features.auth.navigation

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import javax.inject.Singleton
import zuper.features.auth.faceauth.FacialAuthenticationActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

@Singleton
class FacialAuthIntentFactory @Inject constructor() : IntentResolver<NavigationKey.ReportKey> {
    override fun buildIntent(context: Context, key: NavigationKey.ReportKey): Intent =
            Intent(context, FacialAuthenticationActivity::class.java)
}
