/*
 * Resolves NavigationKey.CompanyKey by passing only the key's companyName to
 * ForgotPasswordActivity.createIntent, which builds the intent. Dagger keeps one singleton
 * instance of this resolver.
 */
package zuper.features.auth.navigation

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import javax.inject.Singleton
import zuper.features.auth.forgotpassword.ForgotPasswordActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

@Singleton
class ForgotPasswordIntentFactory @Inject constructor() : IntentResolver<NavigationKey.CompanyKey> {
    override fun buildIntent(context: Context, key: NavigationKey.CompanyKey): Intent =
            ForgotPasswordActivity.createIntent(context, key.companyName)
}
