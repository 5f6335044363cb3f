/*
 * Injects its fields and then picks the next screen from stored preferences, finishing itself in
 * every case. Users without an API access token go to the settings onboarding screen or to login.
 * Those with a token and a completed config sync go to the dashboard. Those with a token but no
 * completed sync are sent to logout.
 */
package com.selronia.android.employee.ui.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator
import zuper.libraries.uploadqueue.UploadQueue

class SplashActivity: AppCompatActivity() {
    @Inject
    lateinit var preferencesHelper: AppPreferences
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var uploadQueue: UploadQueue

    private fun routeFromSplash() {
        if (preferencesHelper.getApiAccessToken() == null) {
            if(preferencesHelper.shouldShowOnboardingScreen()) {
                startActivity(navigator.createIntent(NavigationKey.SettingsKey()))
                finish()
            } else {
                startActivity(navigator.createIntent(NavigationKey.LoginKey()))
                finish()
            }
        } else if(preferencesHelper.isConfigSyncDoneOnLogin()){
            // The dashboard opens through its navigation key (the home feature's DashboardNavigation
            // resolves OptionalNameKey with no name to the plain dashboard).
            startActivity(navigator.createIntent(NavigationKey.OptionalNameKey()))
            this.finish()
        } else {
            // Calling finish before startActivity still launches logout, since finish only marks
            // the activity to close once this method returns.
            finish()
            startActivity(navigator.createIntent(NavigationKey.LogoutKey()))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected before super.onCreate, as dagger-android expects. routeFromSplash
        // reads them right after, and an uninjected lateinit field would throw there.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        routeFromSplash()
    }
}
