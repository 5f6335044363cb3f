/*
 * Checks the profile's files tab against a StubServer whose base URL is published through the
 * selronia.server property for each test. openFilesTab walks from the drawer's settings through
 * the profile header to the third tab and returns the files fragment once its view exists. The
 * first test stores one resource for the signed-in user through the server's API before opening
 * the tab. The second test stops the server after settings has opened, so the profile screen's
 * loading fails.
 */
package zuper.features.profiledetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.profiledetails.injection.ProfileFilesFragment
import zuper.features.settings.IdResources
import zuper.features.settings.R
import zuper.features.settings.ui.SettingsActivity

/** The profile's files tab, reached from the dashboard, lists the user's files from the server. */
@RunWith(RobolectricTestRunner::class)
class ProfileFilesTest {
    companion object {
        /** The files tab as a person reaches it: the drawer's settings, the profile header, then the tab. */
        fun openFilesTab(): ProfileFilesFragment {
            val settings = TestSession.fromDrawer(R.id.menu_dashboard_settings, SettingsActivity::class.java)
            settings.findViewById<View>(IdResources.profile).performClick()
            val profile = TestSession.next(settings, ProfileDetailActivity::class.java)
            profile.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
            // The fragment is attached only after the tab is selected, so the loop waits for it to
            // exist with a view; single() on the next line then fails if more than one is
            // attached.
            assertTrue(TestSession.idleUntil { profile.supportFragmentManager.fragments.any { it is ProfileFilesFragment && it.view != null } })
            return profile.supportFragmentManager.fragments.filterIsInstance<ProfileFilesFragment>().single()
        }
    }

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.startOnFreePort()
        System.setProperty("selronia.server", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("selronia.server")
    }

    @Test
    fun theFilesTabListsTheUsersFiles() {
        // The returned token authorises the resource upload on the next line.
        val token = TestSession.signIn(server)
        TestSession.call(server, "api/users/user-1/resources", JSONObject().put("resource", JSONObject()
            .put("resource_name", "Licence").put("resource_url", "files/licence.pdf")), token)

        val files = openFilesTab()
        // The list is taken as the first child of the fragment's root view, so this depends on
        // that layout order.
        val list = (files.requireView() as android.view.ViewGroup).getChildAt(0) as RecyclerView
        assertTrue(TestSession.idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        // Exactly one row is expected: the single resource uploaded above.
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun filesThatCannotBeLoadedOfferARetryRatherThanAnEmptyList() {
        TestSession.signIn(server)
        val settings = TestSession.fromDrawer(R.id.menu_dashboard_settings, SettingsActivity::class.java)
        // Stopped after sign-in and the settings screen have loaded, so only requests made from
        // the profile screen onward fail.
        server.stop()
        settings.findViewById<View>(IdResources.profile).performClick()
        val profile = TestSession.next(settings, ProfileDetailActivity::class.java)
        profile.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        // A lambda, so each poll looks the fragment up again; it may not exist yet when polling
        // starts.
        val files = { profile.supportFragmentManager.fragments.filterIsInstance<ProfileFilesFragment>().singleOrNull()?.view }
        // Either action button being shown counts as the retry offer, so the test does not fix
        // which of the two the fragment uses.
        assertTrue(TestSession.idleUntil { files()?.let { it.findViewById<View>(R.id.base_action).isShown || it.findViewById<View>(R.id.base_action_secondary).isShown } == true })
    }
}
