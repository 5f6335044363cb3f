/*
 * Drives sign-in against a local StubServer in two ways. One is through LoginActivity's own views;
 * the other is through view models built by hand from AuthRepository, CompanyRepository,
 * ConfigManager and the app's AppPreferences. setUp makes Schedulers.io() hand out the trampoline
 * scheduler, starts the server, clears stored preferences, and builds an in-memory Room database
 * plus a Retrofit with Gson and RxJava 2 adapters. signedIn logs in through a view model and
 * returns a Retrofit whose client carries AuthInterceptor; the profile and configuration-sync
 * tests make their calls through it.
 */
package zuper.features.auth

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textfield.TextInputLayout
import androidx.room.Room
import com.google.gson.Gson
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer
import stubserver.TestSession
import okhttp3.OkHttpClient
import zuper.features.auth.configurationsync.ConfigurationSyncActivity
import zuper.features.auth.configurationsync.ConfigurationSyncViewModel
import zuper.features.auth.forgotpassword.ForgotPasswordViewModel
import zuper.features.profiledetails.factory.ProfileDetailsViewModel
import zuper.libraries.data.config.EventBus
import zuper.libraries.data.misc.MiscRepository
import zuper.libraries.data.remote.auth.AuthInterceptor
import zuper.libraries.data.repository.user.UserRepository
import zuper.features.auth.login.LoginActivity
import zuper.features.auth.login.fragment.CompanyAuthFragment
import zuper.features.auth.login.fragment.UserAuthFragment
import zuper.features.auth.login.presentation.LoginViewModel
import zuper.libraries.core.analytics.AnalyticsService
import zuper.libraries.core.providers.ServerUrlManager
import zuper.libraries.core.util.AppUtils
import zuper.libraries.core.util.ResourceProvider
import zuper.libraries.data.auth.AuthRepository
import zuper.libraries.data.company.CompanyRepository
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.resource2.Status2
import zuper.libraries.data_room.db.AppDatabase

/**
 * The sign-in view models against the stand-in server, with Retrofit as the app sets it up (Gson,
 * RxJava 2) and the app's own preferences.
 */
@RunWith(RobolectricTestRunner::class)
class AuthAgainstServerTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private lateinit var prefs: AppPreferences
    private lateinit var database: AppDatabase
    /**
     * Built once in setUp and shared by every login view model and by the forgot-password view
     * model.
     */
    private lateinit var authRepository: AuthRepository
    private val gson = Gson()

    @Before
    fun setUp() {
        // Work scheduled on Schedulers.io() now runs on the calling thread instead of a pool
        // thread. That lets a single idle() deliver the outcome; RxJavaPlugins.reset in tearDown
        // undoes it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server = StubServer.startOnFreePort()
        prefs = AppPreferences(context)
        // Cleared so that a token, user or flag left by another test cannot decide this test's
        // outcome, such as the null-token assertions.
        prefs.clearAll()
        // allowMainThreadQueries lets Room accept queries from the test thread, which it would
        // otherwise reject with an exception.
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val retrofit = Retrofit.Builder()
            .baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        authRepository = AuthRepository(retrofit)
    }

    @After
    fun tearDown() {
        // The in-memory database is left to the collector: closing it while ConfigManager's
        // background load is still opening it deadlocks Room.
        server.stop()
        RxJavaPlugins.reset()
    }

    private fun loginViewModel(): LoginViewModel {
        // Each view model gets a new ConfigManager over the shared preferences and database.
        val configManager = ConfigManager(prefs, gson, database)
        // This Retrofit, used only by CompanyRepository, has the Gson converter but no RxJava call
        // adapter, unlike the one in setUp.
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        return LoginViewModel(
            authRepository,
            CompanyRepository(retrofit, database, configManager),
            ServerUrlManager(prefs, context),
            prefs,
            AppUtils(context, prefs, gson, configManager),
            gson,
            AnalyticsService(context, emptySet()),
            ResourceProvider(context)
        )
    }

    /**
     * Runs the main looper's pending tasks. With io on the trampoline, this is all the waiting the
     * view-model tests do before reading their LiveData.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun goodCredentialsEnteredOnTheLoginScreenStoreTheTokenAndUserAndOpenTheConfigurationSync() {
        // The company's socket URL is not its API URL: the sign-in must reach the API one.
        TestSession.configureService(server) { it.addProperty("dc_socket_url", server.baseUrl() + "chat/") }
        // Set after the server's service config is changed, and cleared in finally so the property
        // does not reach later tests even when an assertion fails.
        System.setProperty("selronia.server", server.baseUrl())
        try {
            val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            // Pages are found by fragment type rather than by pager position.
            val pages = activity.supportFragmentManager.fragments
            val company = pages.first { it is CompanyAuthFragment }.requireView()
            company.findViewById<EditText>(R.id.inputField).setText("northwind")
            // Continue checks the company with the server, and idleUntil waits at most about six
            // seconds for the pager to reach page 1, the user page.
            company.findViewById<View>(AuthViewIds.continueButton).performClick()
            // The company is known to the server, so the user page follows.
            assertTrue(TestSession.idleUntil { activity.findViewById<ViewPager>(R.id.loginTabViewPager).currentItem == 1 })

            val user = pages.first { it is UserAuthFragment }.requireView()
            user.findViewById<EditText>(R.id.emailField).setText("sam.rivera@northwind.example")
            user.findViewById<EditText>(R.id.passwordField).setText("field-pass-1")
            user.findViewById<View>(AuthViewIds.signInButton).performClick()
            // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below can
            // still take it and check its target.
            assertTrue(TestSession.idleUntil { shadowOf(activity).peekNextStartedActivity() != null })

            assertFalse(prefs.apiAccessToken.isNullOrBlank())
            assertEquals("sam.rivera@northwind.example", prefs.loggedInUserEmail)
            assertEquals(ConfigurationSyncActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        } finally {
            System.clearProperty("selronia.server")
        }
    }

    @Test
    fun aCompanyWhoseServiceUrlIsMalformedIsRefusedAndTheAppStillStarts() {
        // A scheme containing a space cannot be parsed as a URL. Continuing with this company must
        // therefore put an error on the input field and leave the pager on page 0.
        TestSession.configureService(server) { it.addProperty("dc_api_url", "ht tp://northwind") }
        // Set only around the screen's use and cleared in finally, as in the test above.
        System.setProperty("selronia.server", server.baseUrl())
        try {
            val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            val company = activity.supportFragmentManager.fragments.first { it is CompanyAuthFragment }.requireView()
            company.findViewById<EditText>(R.id.inputField).setText("northwind")
            company.findViewById<View>(AuthViewIds.continueButton).performClick()
            val field = company.findViewById<TextInputLayout>(R.id.inputFieldLayout)
            assertTrue(TestSession.idleUntil { field.error != null })
            assertEquals(0, activity.findViewById<ViewPager>(R.id.loginTabViewPager).currentItem)
        } finally {
            System.clearProperty("selronia.server")
        }
        // The next start reads the stored URL, as the app's session store does when it is built.
        ServerUrlManager(prefs, context)
    }

    @Test
    fun wrongPasswordShowsTheServersErrorAndStoresNothing() {
        val viewModel = loginViewModel()
        viewModel.setCompanyName("northwind")
        viewModel.login("sam.rivera@northwind.example", "wrong-pass")
        idle()

        val state = viewModel.loginState.value!!
        assertEquals(Status2.ERROR, state.status)
        // The expected message is the server's own error text, passed through the state unchanged.
        assertEquals("Invalid email or password", state.message)
        assertNull(prefs.apiAccessToken)
    }

    @Test
    fun aSignInThatCannotReachTheServerEndsInAnErrorNotInLoading() {
        val viewModel = loginViewModel()
        viewModel.setCompanyName("northwind")
        // The server goes away, so the sign-in's connection is refused.
        server.stop()
        // The server is stopped after the view model is built but before login. The state must end
        // in ERROR, not stay in loading, and no token may be stored.
        viewModel.login("sam.rivera@northwind.example", "field-pass-1")
        idle()

        assertEquals(Status2.ERROR, viewModel.loginState.value!!.status)
        assertNull(prefs.apiAccessToken)
    }

    @Test
    fun emptyCompanyNameIsRefusedAndTheEarlierNameKept() {
        val viewModel = loginViewModel()
        viewModel.setCompanyName("northwind")

        // A refused name leaves companyName at the value set just above.
        assertFalse(viewModel.setCompanyName(""))
        assertEquals("northwind", viewModel.companyName)
    }

    @Test
    fun forgotPasswordSendsTheResetRequest() {
        val configManager = ConfigManager(prefs, gson, database)
        val viewModel = ForgotPasswordViewModel(authRepository, AppUtils(context, prefs, gson, configManager), gson)
        // No sign-in is needed. The expected data is the server's confirmation sentence naming the
        // address the reset was requested for.
        viewModel.submitResetRequest("northwind", "sam.rivera@northwind.example")
        idle()

        val result = viewModel.resultLiveData.value!!
        assertEquals(Status2.SUCCESS, result.status)
        assertEquals("Password reset instructions were sent to sam.rivera@northwind.example", result.data)
    }

    /** Signs in through the login view model and returns Retrofit with the app's auth interceptor. */
    private fun signedIn(): Retrofit {
        // The login stores its token in prefs, and the interceptor below is given that same prefs
        // instance.
        val viewModel = loginViewModel()
        viewModel.setCompanyName("northwind")
        viewModel.login("sam.rivera@northwind.example", "field-pass-1")
        idle()
        // The interceptor gets a new EventBus; only this client uses it.
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(context, prefs, EventBus())).build()
        return Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @Test
    fun profileShowsTheServersUser() {
        val retrofit = signedIn()
        val viewModel = ProfileDetailsViewModel(UserRepository(retrofit), MiscRepository(retrofit, context), prefs)
        // The result read through getWorkHours carries the user record, and its data.data.email
        // must match the address used to sign in.
        viewModel.fetchWorkHours()
        idle()

        val profile = viewModel.getWorkHours().value!!
        assertEquals(Status2.SUCCESS, profile.status)
        assertEquals("sam.rivera@northwind.example", profile.data!!.data.email)
    }

    @Test
    fun configSyncAfterLoginStoresTheUserAndCompanyConfig() {
        val retrofit = signedIn()
        val configManager = ConfigManager(prefs, gson, database)
        // Built on signedIn's Retrofit so the company and user requests go through the
        // interceptor; both repositories share the database and configManager.
        val viewModel = ConfigurationSyncViewModel(
            database, CompanyRepository(retrofit, database, configManager), UserRepository(retrofit),
            prefs, gson, configManager, AnalyticsService(context, emptySet())
        )
        // loadData must leave three things in prefs: the sync-done flag, the user's name and a
        // non-blank company configuration.
        viewModel.loadData()
        idle()

        assertEquals(Status2.SUCCESS, viewModel.resultLiveData.value!!.status)
        assertTrue(prefs.isConfigSyncDoneOnLogin)
        assertEquals("Sam Rivera", prefs.loggedInUserName)
        assertFalse(prefs.companyConfiguration.isNullOrBlank())
    }
}
