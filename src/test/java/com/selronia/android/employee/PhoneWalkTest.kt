/*
 * A Robolectric walk through the app at a fixed phone size, backed by a stub server whose address
 * is passed in a system property. Each screen is reached from the previous one with
 * TestSession.next. check lets slides finish, then records every shown control that has zero size
 * or lies off the window. tap sends a real down and up at the control's centre through the root
 * view. Faults are collected across all screens and asserted empty once at the end, so one run
 * lists them all.
 */
package com.selronia.android.employee

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.selronia.android.employee.ui.splash.SplashActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.auth.configurationsync.ConfigurationSyncActivity
import zuper.features.auth.login.LoginActivity
import zuper.features.auth.onboarding.OnboardingActivity
import zuper.features.home.R
import zuper.features.home.dashboard.DashboardActivity
import zuper.features.job_detail.jobdetail.JobDetailActivity
import zuper.features.jobs.joblisting.JobListingActivity

/**
 * The app on a phone of 360 x 740 dp, walked by touch from its first start to a job's tabs: every control that a
 * screen shows has a size and lies on the screen (or in a list or scroller), and every tap lands on its control.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneWalkTest {
    /**
     * Started for each test instance and stopped in tearDown.
     */
    private val server = StubServer.startOnFreePort()

    @After
    fun tearDown() {
        server.stop()
        // Clears the address so that no later test reaches the stopped server.
        System.clearProperty("selronia.server")
    }

    /**
     * Advances the main looper clock by 500 ms, running anything posted within that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun scrolls(view: Any?) = view is ScrollView || view is NestedScrollView || view is HorizontalScrollView ||
        view is RecyclerView || view is AbsListView || view is ViewPager

    /**
     * Walks every parent up past the decor view to the window's root parent, which is not a View;
     * this is why scrolls takes Any?.
     */
    private fun inScroller(view: View): Boolean = generateSequence(view.parent) { it.parent }.any { scrolls(it) }

    private fun onScreen(view: View): Rect {
        // Uses window coordinates, the same space as the window bounds that check builds from the
        // decor view. For example, a 100 x 40 px view at (20, 700) gives Rect(20, 700, 120, 740).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    private fun isControl(view: View) = view.isClickable || view is EditText || (view is TextView && view.text.isNotBlank())

    private val faults = mutableListOf<String>()

    /** Notes each shown control or text of [screen] that is 0 px, or off the screen outside a list or scroller. */
    private fun checkShown(screen: String, view: View, window: Rect) {
        // isShown is false if this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown) return
        if (isControl(view)) {
            // Only ids whose top byte is 1 to 0x7f get a resource name. View.NO_ID (-1) shifts to
            // 255 and generated ids shift to 0, so neither prints a name.
            val where = "$screen: ${view.javaClass.simpleName} ${if (view.id ushr 24 in 1..0x7f) view.resources.getResourceEntryName(view.id) else ""}"
            // Zero size is reported first. Position off the window counts only for views outside
            // any scroller, and the whole rectangle must fit.
            if (view.width == 0 || view.height == 0) faults += "$where is 0 px"
            else if (!inScroller(view) && !window.contains(onScreen(view))) faults += "$where is off the screen at ${onScreen(view)}"
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { checkShown(screen, view.getChildAt(it), window) }
    }

    /** The host draws no frames, so a slide (pager, drawer) is ended here, as the next drawn frame would end it. */
    private fun frame(view: View) {
        idle()
        // Ends any running scroll or slide by calling computeScroll on every view in the tree; the
        // second idle then runs whatever that posts.
        fun settle(v: View) { v.computeScroll(); (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { settle(g.getChildAt(it)) } } }
        settle(view.rootView)
        idle()
    }

    private fun check(activity: Activity) {
        frame(activity.window.decorView)
        val root = activity.window.decorView
        checkShown(activity.javaClass.simpleName, root, Rect(0, 0, root.width, root.height))
    }

    /** Taps [view] where it shows, as a finger does: the touch goes to whatever lies on top there. */
    private fun tap(view: View) {
        val spot = onScreen(view)
        // Only the centre must lie within the root's bounds. An empty rectangle means the view has
        // zero size.
        assertTrue("$view is 0 px or off the screen", !spot.isEmpty && Rect(0, 0, view.rootView.width, view.rootView.height).contains(spot.centerX(), spot.centerY()))
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Sent to the root at window coordinates, so hit-testing picks whatever view is on top
            // at that point, which may not be view.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, spot.exactCenterX(), spot.exactCenterY(), 0))
        }
        frame(view)
    }

    @Test
    fun fromTheFirstStartToAJobsTabsEveryControlShowsAndEveryTapLands() {
        // Set before the splash screen starts, so the app reads the stub server's address.
        System.setProperty("selronia.server", server.baseUrl())
        val onboarding = TestSession.next(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), OnboardingActivity::class.java)
        check(onboarding)
        tap(onboarding.findViewById(R.id.skip))

        val login = TestSession.next(onboarding, LoginActivity::class.java)
        check(login)
        login.findViewById<EditText>(R.id.inputField).setText("northwind")
        tap(login.findViewById(R.id.formPrimaryButton))
        val pages = login.findViewById<ViewPager>(R.id.loginTabViewPager)
        // The primary button is expected to move the login pager to its second page.
        assertTrue(TestSession.idleUntil { pages.currentItem == 1 })
        frame(pages)
        check(login)
        login.findViewById<EditText>(R.id.emailField).setText("sam.rivera@northwind.example")
        login.findViewById<EditText>(R.id.passwordField).setText("field-pass-1")
        tap(login.findViewById(R.id.signInButton))
        assertTrue(TestSession.idleUntil { shadowOf(login).peekNextStartedActivity() != null })

        val sync = TestSession.next(login, ConfigurationSyncActivity::class.java)
        assertTrue(TestSession.idleUntil { shadowOf(sync).peekNextStartedActivity() != null })
        val dashboard = TestSession.next(sync, DashboardActivity::class.java)
        check(dashboard)
        tap(dashboard.findViewById(R.id.avatar_image)) // the binding's logoImage, which opens the drawer
        check(dashboard)
        tap(dashboard.findViewById(R.id.menu_dashboard_jobs))

        val listing = TestSession.next(dashboard, JobListingActivity::class.java)
        assertTrue(TestSession.idleUntil { (TestSession.recyclerIn(listing.window.decorView)?.childCount ?: 0) > 0 })
        check(listing)
        tap(TestSession.recyclerIn(listing.window.decorView)!!.getChildAt(0))

        val detail = TestSession.next(listing, JobDetailActivity::class.java)
        val tabs = detail.findViewById<TabLayout>(R.id.tabs)
        for (tab in 0 until tabs.tabCount) {
            // Scrolls the tab strip so the tab lies on screen; tap would fail on a tab outside it.
            tabs.setScrollPosition(tab, 0f, false)
            tap(tabs.getTabAt(tab)!!.view)
            assertEquals(tab, tabs.selectedTabPosition)
            check(detail)
        }
        // Compared with an empty list so that a failure prints every fault.
        assertEquals(emptyList<String>(), faults)
    }
}
