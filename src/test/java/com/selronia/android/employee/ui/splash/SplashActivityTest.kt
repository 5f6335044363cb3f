/*
 * Launches SplashActivity and records which NavigationKey it asks for under four mixes of stored
 * token, onboarding flag and config-sync flag. Before each test, the app's androidInjector is
 * replaced by a DispatchingAndroidInjector whose only entry is SplashActivity. That entry first
 * runs the app's original wiring, then swaps in a Navigator that appends each requested key to
 * keys and returns an empty Intent.
 */
package com.selronia.android.employee.ui.splash

import android.content.Context
import android.content.Intent
import com.selronia.android.employee.SelroNiaApp
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator

/**
 * The splash screen's routing, through the app's own start and wiring; only the navigator is
 * replaced by one that records the key it is asked for, since the screens it opens belong to
 * feature parts.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private lateinit var app: SelroNiaApp
    private val keys = mutableListOf<NavigationKey>()

    @Before
    fun recordNavigation() {
        app = RuntimeEnvironment.getApplication() as SelroNiaApp
        // Captured before the replacement below, so the new injector delegates to the app's real
        // one rather than to itself.
        val wired = app.androidInjector
        val recorder = object : Navigator(app, emptyMap()) {
            override fun createIntent(key: NavigationKey): Intent {
                keys += key
                return Intent()
            }
        }
        val splashInjector = AndroidInjector.Factory<SplashActivity> {
            AndroidInjector { activity ->
                wired.inject(activity)
                // Assigned after wired.inject; in the reverse order, the injected navigator would
                // overwrite the recorder.
                activity.navigator = recorder
            }
        }
        // SplashActivity is the only type with a factory here, so any other activity injected
        // through the app finds no entry.
        app.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
                mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(SplashActivity::class.java to Provider { splashInjector }),
                emptyMap())
    }

    /**
     * Only create is driven, so all four outcomes, including isFinishing, must already be settled
     * in onCreate.
     */
    private fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).create().get()

    @Test
    fun withoutTokenOpensLoginOnceOnboardingIsDone() {
        app.preferencesHelper.setShowOnboardingScreen(false)
        val activity = launch()
        assertEquals(listOf(NavigationKey.LoginKey::class.java), keys.map { it.javaClass })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutTokenOpensOnboardingOnFirstStart() {
        // The onboarding flag keeps its stored default, and with no token that routes to
        // SettingsKey.
        launch()
        assertEquals(listOf(NavigationKey.SettingsKey::class.java), keys.map { it.javaClass })
    }

    @Test
    fun withTokenAndSyncedConfigOpensDashboard() {
        app.preferencesHelper.setApiAccessToken("token")
        app.preferencesHelper.setConfigSyncDoneOnLogin(true)
        launch()
        assertEquals(listOf(NavigationKey.OptionalNameKey::class.java), keys.map { it.javaClass })
        // The dashboard key carries no name on this path.
        assertEquals(null, (keys.single() as NavigationKey.OptionalNameKey).name)
    }

    @Test
    fun withTokenButNoSyncedConfigLogsOut() {
        app.preferencesHelper.setApiAccessToken("token")
        launch()
        assertEquals(listOf(NavigationKey.LogoutKey::class.java), keys.map { it.javaClass })
    }
}
