/*
 * Abstract activity base that injects dependencies and listens to an event stream, reacting by
 * logging the user out or by showing a blocking deactivation dialog. onCreate injects, creates the
 * disposable and the debounced click listener, shows the update or deactivation dialog when
 * preferences ask for it, then subscribes to events. onDestroy disposes the subscriptions and
 * dismisses the dialogs. A shared atomic flag lets only one logout start per activity instance,
 * whether the event or the dialog button triggers it. When logout completes, a message is shown
 * and the home screen is started with the back stack cleared.
 */
package zuper.libraries.core.base

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import zuper.libraries.core.R
import zuper.libraries.core.analytics.AnalyticsService
import zuper.libraries.core.analytics.ScreenTrackable
import zuper.libraries.core.notifications.WorkHourNotificationHelper
import zuper.libraries.core.providers.SessionInvalidator
import zuper.libraries.core.ui.common.DebouncedClickListener
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.config.EventBus
import zuper.libraries.data.config.JobState
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator
import zuper.libraries.utils.MessageDisplayer

abstract class BaseActivity : AppCompatActivity, HasAndroidInjector,
    DebouncedClickListener.OnDeBouncedClickListener,
    ScreenTrackable {

    /**
     * Supplies injectors to child components such as fragments and is returned from
     * androidInjector().
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var appState: ConfigManager

    @Inject
    lateinit var eventEmitter: EventBus

    @Inject
    lateinit var screenNavigator: Navigator

    @Inject
    lateinit var sessionInvalidator: SessionInvalidator

    @Inject
    lateinit var preferencesHelper: AppPreferences

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var notificationHelper: WorkHourNotificationHelper

    /**
     * Created in onCreate with a 500 ms debounce; subclasses attach it to views, and clicks on the
     * base action ids reach onClicked.
     */
    lateinit var clickListener: DebouncedClickListener

    /**
     * Holds the event subscription and the logout call; it is created in onCreate and disposed in
     * onDestroy, so using it before onCreate throws.
     */
    lateinit var disposable: CompositeDisposable

    /**
     * Built on the first show and then reused, so repeated calls never stack dialogs.
     */
    private var updateDialog: AlertDialog? = null

    private var deactivatedDialog: AlertDialog? = null

    /**
     * Set by whichever of the event handler or the deactivation button wins compareAndSet; it is
     * never reset, so at most one logout runs per activity instance.
     */
    private val sessionEndingFlag = AtomicBoolean(false)

    /**
     * Toast text shown in navigateToLogin; it changes to the deactivation text only when the
     * dialog button starts the logout.
     */
    private var sessionMessage = "Session Expired. Please login again."

    private fun injectDependencies() {
        AndroidInjection.inject(this)
    }

    private fun subscribeToEvents() {

        // Observed on the main thread because the handlers show dialogs and start activities; the
        // subscription is added to disposable so onDestroy ends it.
        disposable.add(
            eventEmitter.getStream()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (it is JobState.JobPending) {
                        // Only the first caller flips the flag from false to true and logs out;
                        // later JobPending events, or the dialog button, see true and do nothing.
                        if (sessionEndingFlag.compareAndSet(false, true)) {
                            performLogout()
                        }
                    } else if (it is JobState.JobIdle) {
                        // Runs for every JobIdle event, but showDeactivatedDialog reuses one
                        // dialog and skips show() when it is already visible.
                        showDeactivatedDialog()
                    }
                }.subscribe()
        )

    }

    private fun showDeactivatedDialog() {
        timber.log.Timber.d("Handling User Deactivation!")
        if (deactivatedDialog == null) {
            deactivatedDialog = MaterialAlertDialogBuilder(this)
                .setTitle(R.string.account_deactivated_title)
                .setMessage(R.string.account_deactivated_message)
                .setPositiveButton(
                    R.string.account_deactivated_confirm
                ) { dialog, _ ->
                    dialog.dismiss()
                    // The dialog cannot be cancelled, so this button is the only way to close it.
                    // The message changes only if this path wins the flag; otherwise the earlier
                    // logout keeps its text.
                    if (sessionEndingFlag.compareAndSet(false, true)) {
                        sessionMessage = "Account Deactivated!"
                        performLogout()
                    }
                }
                .setCancelable(false)
                .create()
        }
        // Stops the same window from being shown twice when onCreate and a JobIdle event both ask
        // for it.
        deactivatedDialog!!.apply { if (!isShowing) show() }

    }

    private fun navigateToLogin() {
        val intent = screenNavigator.createIntent(NavigationKey.HomeKey())
        // Inside apply, addFlags acts on the copied intent, while Toast, finish and startActivity
        // resolve to the activity. CLEAR_TOP removes any activities above the home screen if it is
        // already in the task.
        Intent(intent).apply {
            Toast.makeText(applicationContext, sessionMessage, Toast.LENGTH_LONG).show()
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            finish()
            startActivity(this)
        }

    }

    private fun performLogout() {
        // This is a forced logout, so the device id is not sent to the server. The subscription is
        // added to disposable, so destroying the activity mid-logout stops these callbacks.
        sessionInvalidator.logout(true).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable.add(it) }
            .doOnComplete {
                // Uses the application context, so the toast is not tied to this activity, which
                // finishes during navigation.
                MessageDisplayer.showWarningMessage(
                    applicationContext,
                    "Logout Successful",
                    Toast.LENGTH_LONG
                )
                navigateToLogin()
            }.doOnError {
                // Connectivity failures get their own message, and any other error shows the
                // generic failure text. In both cases no navigation happens and the user stays on
                // this screen.
                if (it is NoConnectivityException)
                    MessageDisplayer.showInfoMessage(
                        applicationContext,
                        resources.getString(R.string.no_connectivity_message),
                        Toast.LENGTH_LONG
                    )
                else
                    MessageDisplayer.showInfoMessage(
                        applicationContext,
                        resources.getString(R.string.logout_failed_message),
                        Toast.LENGTH_LONG
                    )
            }.subscribe()
        // Runs as soon as subscribe returns, not after logout completes, so the analytics user id
        // is cleared even if logout fails.
        FirebaseAnalytics.getInstance(applicationContext).setUserId(null)
    }


    /**
     * Returns true here; subclasses can override it.
     */
    override fun isAuthRequired(): Boolean {
        return true
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun getScreenName(): String {
        // Reports the runtime subclass name, not BaseActivity.
        return javaClass.simpleName
    }

    override fun onBackPressed() {
        // Only launches from a notification do extra work; super.onBackPressed runs afterwards in
        // every case.
        if (intent.getBooleanExtra(
                "STARTED_FROM_NOTIFICATION",
                false
            )
        ) {
            // Deletes the stored notification entry keyed by this UID; this is skipped when the
            // extra is absent.
            intent.getStringExtra("NOTIFICATION_REDIRECTION_ACTION_UID")?.let {
                notificationHelper.deleteEntryAsync(
                    it
                )
            }
            // When this activity is the task root, the screen for OptionalNameKey is started in
            // its place so the task is not left empty.
            if (isTaskRoot) {
                finish()
                startActivity(screenNavigator.createIntent(NavigationKey.OptionalNameKey()))
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before restored
        // fragments or subclass code use them.
        injectDependencies()
        super.onCreate(savedInstanceState)
        // Both must exist before subscribeToEvents runs and before subclasses use them after
        // calling super.onCreate.
        disposable = CompositeDisposable()
        clickListener = DebouncedClickListener(500L, this)
        // Both dialog checks read preferences on every create, so a recreated activity shows them
        // again.
        if (preferencesHelper.shouldForceUpdate()) {
            this.showUpdateDialog()
        }

        if (preferencesHelper.isAccountDeactivated()) {
            this.showDeactivatedDialog()
        }

        subscribeToEvents()
    }

    override fun onDeBouncedClick(v: View) {
        timber.log.Timber.d("Handling click in base")
        when (v.id) {
            // Only the two base action ids are routed; clicks on any other view using this
            // listener are ignored unless a subclass overrides this method.
            R.id.base_action, R.id.base_action_secondary -> onClicked()
        }
    }

    /**
     * No-op hook for subclasses that have a base action button.
     */
    open fun onClicked() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends the event stream and the logout subscription, so their callbacks no
        // longer fire after destruction.
        disposable.dispose()
        dismissUpdateDialog()
        // Dismissing open dialogs keeps their windows from outliving the activity.
        deactivatedDialog?.dismiss()
    }

    fun dismissUpdateDialog() {
        // Does nothing when the dialog was never built or is not showing.
        if (updateDialog != null && updateDialog!!.isShowing!!) {
            updateDialog!!.dismiss()
        }
    }

    /**
     * Reads the same extra that onBackPressed checks; returns false when it is absent.
     */
    fun isStartedFromNotification(): Boolean {
        return intent.getBooleanExtra(
            "STARTED_FROM_NOTIFICATION",
            false
        )
    }

    fun trackScreen(activity: Activity, screenName: String) {
        analyticsService.logScreenView(activity, screenName)
    }

    fun showUpdateDialog() {
        // Built once. A no-op positive listener is passed so that the button exists, and the show
        // listener then installs the real handler.
        if (updateDialog == null) {
            updateDialog = MaterialAlertDialogBuilder(this).setTitle(
                getString(R.string.update_dialog_title)
            ).setMessage(getString(R.string.update_dialog_message)).setCancelable(false)
                .setPositiveButton(getString(R.string.update_dialog_button), DialogInterface.OnClickListener { _, _ -> })
                .create()
            // The button opens the store page itself so the dialog stays open
            updateDialog!!.setOnShowListener { dialogInterface ->
                val d = dialogInterface as AlertDialog
                // getButton returns the button only once the dialog has been shown, which is why
                // this runs in the show listener.
                val button = d.getButton(DialogInterface.BUTTON_POSITIVE)
                button.setOnClickListener {
                    val appPackageName = packageName
                    // Opens the store app by package name; if no activity handles that scheme, the
                    // store's web page is opened instead.
                    try {
                        startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("market://details?id=$appPackageName")
                            )
                        )
                    } catch (anfe: ActivityNotFoundException) {
                        startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                            )
                        )
                    }
                }
            }
        }

        // Prevents a second show when onCreate and a later caller both ask for the dialog.
        if (!updateDialog!!.isShowing!!) {
            updateDialog!!.show()
        }
    }

    /**
     * Passes the layout to AppCompatActivity, which inflates it as the content view.
     */
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    constructor() : super()

}
