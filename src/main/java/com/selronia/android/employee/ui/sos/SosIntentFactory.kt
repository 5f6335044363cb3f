package com.selronia.android.employee.ui.sos

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import javax.inject.Singleton
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

@Singleton
class SosIntentFactory @Inject constructor() : IntentResolver<NavigationKey.ShareKey> {
    /**
     * Opens the SOS screen, as a double tap on the SOS head asks; the key carries nothing.
     */
    override fun buildIntent(context: Context, key: NavigationKey.ShareKey): Intent =
            Intent(context, SosActivity::class.java)
}
