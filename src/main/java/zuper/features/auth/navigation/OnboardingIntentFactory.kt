/*
 * Resolves NavigationKey.SettingsKey to an explicit intent for OnboardingActivity. The key's
 * contents are not read, and Dagger keeps one singleton instance.
 */
package zuper.features.auth.navigation

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import javax.inject.Singleton
import zuper.features.auth.onboarding.OnboardingActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

@Singleton
class OnboardingIntentFactory @Inject constructor() : IntentResolver<NavigationKey.SettingsKey> {
    override fun buildIntent(context: Context, key: NavigationKey.SettingsKey): Intent =
            Intent(context, OnboardingActivity::class.java)
}
