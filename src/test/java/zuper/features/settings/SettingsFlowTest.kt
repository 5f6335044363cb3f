/*
 * Exercises the settings screen opened from the dashboard drawer against a StubServer, with
 * RxJava's IO scheduler replaced by trampoline so that IO work runs on the subscribing thread. The
 * @Before signs in before each test, and each test opens settings through openSettings. The tests
 * check outcomes in the app's preferencesHelper, or, for the password change, by logging in again
 * through the server's API.
 */
package zuper.features.settings

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.selronia.android.employee.SelroNiaApp
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.auth.AuthViewIds
import zuper.features.auth.changepassword.ChangePasswordActivity
import zuper.features.settings.ui.SettingsActivity

/**
 * Settings as the dashboard's drawer opens it, signed in against the stand-in server. Its last
 * row, section_logout, is wired to the configuration sync in the code.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsFlowTest {
    private lateinit var server: StubServer
    private lateinit var app: SelroNiaApp

    @Before
    fun signIn() {
        // RxJavaPlugins handlers are global, so this is set before anything subscribes and reset
        // in tearDown to keep it from leaking into other test classes.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server = StubServer.startOnFreePort()
        System.setProperty("selronia.server", server.baseUrl())
        // Cast to the app class to reach preferencesHelper, which the tests both clear and read.
        app = RuntimeEnvironment.getApplication() as SelroNiaApp
        TestSession.signIn(server)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
        RxJavaPlugins.reset()
    }

    private fun openSettings() = TestSession.fromDrawer(R.id.menu_dashboard_settings, SettingsActivity::class.java)

    @Test
    fun aDateFormatChosenIsStoredAndShown() {
        val settings = openSettings()
        settings.findViewById<android.view.View>(IdResources.dateFormat).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Clicks list position 1; the expected value is read from the same index of
        // supportedPatterns, so the test follows that list's order.
        dialog.listView.performItemClick(null, 1, 1)
        val chosen = zuper.libraries.data_room.util.AppDateTimeUtils.supportedPatterns[1]
        assertEquals(chosen, app.preferencesHelper.dateFormat)
    }

    @Test
    fun settingsOpenedFromTheDashboardSyncsTheUserFromTheServer() {
        val settings = openSettings()
        // Cleared first, so a non-null email afterwards can only have come from the sync that the
        // click starts.
        app.preferencesHelper.setLoggedInUserEmail(null)
        settings.findViewById<android.view.View>(R.id.section_logout).performClick()
        // Polls up to 100 times with 20 ms sleeps, about two seconds, because the sync may
        // complete after the click returns.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (app.preferencesHelper.loggedInUserEmail != null) break
            Thread.sleep(20)
        }
        assertEquals("sam.rivera@northwind.example", app.preferencesHelper.loggedInUserEmail)
    }

    @Test
    fun aPasswordChangedFromItsRowSignsInAndAWrongCurrentOneIsRefused() {
        val settings = openSettings()
        settings.findViewById<View>(IdResources.navigationButton).performClick()
        val screen = TestSession.next(settings, ChangePasswordActivity::class.java)
        // Fills the current, new and confirmation fields, submits, and drains the main looper so
        // the toast or the finish is in place before the asserts.
        fun submit(current: String) {
            screen.findViewById<EditText>(AuthViewIds.firstEditText).setText(current)
            screen.findViewById<EditText>(AuthViewIds.secondEditText).setText("field-pass-2")
            screen.findViewById<EditText>(AuthViewIds.thirdEditText).setText("field-pass-2")
            screen.findViewById<View>(AuthViewIds.submitButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        submit("not-the-password")
        assertEquals("Current password is incorrect", (ShadowToast.getLatestToast().view as TextView).text.toString())
        // A refused change leaves the screen open for another try.
        assertFalse(screen.isFinishing)

        submit("field-pass-1")
        assertTrue(screen.isFinishing)
        // Logging in with the new password confirms the server stored it, not only that the screen
        // closed.
        val login = TestSession.call(server, "api/user/login", JSONObject().put("company_login_name", "northwind")
            .put("email", "sam.rivera@northwind.example").put("password", "field-pass-2"))
        assertTrue(login.toString(), login.has("auth_token"))
    }
}
