/*
 * Shows the settings screen: it fills profile, language, date format and switch states from
 * preferencesHelper and the view model, then sends every section tap through one onClick to
 * sub-screens, web links, a configuration sync or Freshchat support chat. Outcomes the caller may
 * care about (sync done, date pattern changed, profile updated) build up in result, and
 * setResultData re-sends the whole value on each change, so the returned intent carries all of
 * them. Turning on the SOS head needs overlay permission: startSosHead sends the user to system
 * settings with request 979, and onActivityResult either retries or unchecks the switch. A local
 * broadcast receiver, active only between onStart and onStop, saves the Freshchat restore id that
 * initFreshchat later passes to identifyUser. onCreate must assign viewModel before populateViews,
 * because populateViews reads it.
 */
package zuper.features.settings.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import co.miririo.dialogs.LoadingDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.freshchat.consumer.sdk.FreshchatUser
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import zuper.features.profiledetails.ProfileDetailActivity
import zuper.features.settings.IdResources
import zuper.features.settings.LayoutResources
import zuper.features.settings.StringResources
import zuper.features.settings.databinding.ActivitySettingsBinding
import zuper.libraries.core.ColorRes
import zuper.libraries.core.backgroundjob.ClearLocalStorageWorker
import zuper.libraries.core.backgroundjob.SosHeadService
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.core.ui.common.StatusType
import zuper.libraries.core.ui.databinding.viewBinding
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.resource2.Status2 as Status
import zuper.libraries.data.util.ExceptionLogger
import zuper.libraries.data_room.util.AppDateTimeUtils
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.NavigationKey.SyncKey.Result as SyncResult
import zuper.libraries.navigation.Navigator
import zuper.libraries.utils.MessageDisplayer

/**
 * Implements View.OnClickListener itself, so every section registered in setupListeners shares the
 * single onClick, which branches on the tapped view's id.
 */
class SettingsActivity : BaseActivity(LayoutResources.activity_settings), View.OnClickListener {
    /**
     * Read in onCreate, so it must be injected before then; reading a lateinit property too early
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    private lateinit var viewModel: SettingsViewModel

    /**
     * Builds up flags across the visit: each setResultData call copies it with one more flag set.
     * For example, a successful sync followed by a date format change leaves both isSyncPerformed
     * and isDatePatternUpdated true in the final result.
     */
    private var result = SyncResult()

    private val binding: ActivitySettingsBinding by viewBinding(ActivitySettingsBinding::bind)

    /**
     * One instance is kept so that onStop can unregister the same object onStart registered.
     */
    private val receiver: SettingsReceiver = SettingsReceiver()

    /**
     * Built on the first LOADING emission and reused for every later show and dismiss; it is
     * indeterminate, so it never shows a progress value.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.Builder(this).apply {
            setTitleRes(StringResources.syncing_title)
            setContentRes(StringResources.syncing_message)
            setIndeterminate(true, 0)
        }.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(SettingsViewModel::class.java)
        populateViews()
        // setupListeners runs after populateViews, so setting isChecked on the two switches there
        // fires no change listener; it does not start the service or enqueue work at launch.
        setupListeners()
        observeSyncStatus()
    }

    private fun populateViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = "Settings"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        binding.switchSosHead.isChecked = viewModel.isEnabled()
        binding.switchAutoCleanStorage.isChecked = viewModel.session.isAutoCleanLocalStorage
        binding.textVersion.text = "V 2.1.16"
        binding.textLanguage.text = preferencesHelper.selectedLanguageName
        loadProfileImage()
        binding.textUserName.text = preferencesHelper.loggedInUserName
        binding.textUserDesignation.text = preferencesHelper.loggedInUserDesignation
        // A null or blank stored format falls back to dd/MM/yyyy, shown as DD/MM/YYYY; stored
        // formats are uppercased only for display.
        if (preferencesHelper.dateFormat.isNullOrBlank()) {
            binding.textDateFormat.text = "dd/MM/yyyy".toUpperCase()
        } else {
            binding.textDateFormat.text = preferencesHelper.dateFormat.toUpperCase()
        }
    }

    private fun setupListeners() {
        binding.apply {
            sectionAccount.setOnClickListener(this@SettingsActivity)
            sectionAbout.setOnClickListener(this@SettingsActivity)
            sectionLanguage.setOnClickListener(this@SettingsActivity)
            sectionNotifications.setOnClickListener(this@SettingsActivity)
            sectionAppearance.setOnClickListener(this@SettingsActivity)
            sectionPrivacy.setOnClickListener(this@SettingsActivity)
            sectionLogout.setOnClickListener(this@SettingsActivity)
            backButton.setOnClickListener(this@SettingsActivity)
            layoutProfileHeader.setOnClickListener(this@SettingsActivity)
            sectionSupport.setOnClickListener(this@SettingsActivity)
            sectionMore.setOnClickListener(this@SettingsActivity)
            // Fades the profile header out as the app bar collapses
            appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                    // The offset goes from 0 (expanded) to minus totalScrollRange (collapsed).
                    // With a range of 300 and an offset of -150, alpha is 1 - 0.5 = 0.5; at -300
                    // it is 0.
                    binding.layoutProfileHeader.alpha =
                        (1f - kotlin.math.abs(verticalOffset / appBarLayout?.totalScrollRange?.toFloat()!!))
                }
            })

            // Unchecking stops the service at once, while checking may first go through the
            // overlay permission flow. setEnabled stores the checked state either way. If
            // permission is then denied, onActivityResult sets the switch back to false, which
            // fires this listener again, stopping the service and storing false.
            switchSosHead.setOnCheckedChangeListener { compoundButton, checked ->
                if (checked) startSosHead() else stopService(
                    Intent(
                        this@SettingsActivity,
                        SosHeadService::class.java
                    )
                )
                analyticsService.logEvent("settings_sos_toggle") {
                    putBoolean("is_enabled", checked)
                }
                viewModel.setEnabled(checked)
            }

            switchAutoCleanStorage.setOnCheckedChangeListener { compoundButton, checked ->
                if (checked) {
                    // Schedules cleanup every 30 days, only when the battery is not low. The
                    // unique name with REPLACE means turning the switch on again swaps the
                    // existing schedule instead of adding a second one. The else branch cancels by
                    // the same name, so the two strings must match.
                    viewModel.session.isAutoCleanLocalStorage = true
                    val constraints = Constraints.Builder()
                        .setRequiresBatteryNotLow(true)
                        .build()
                    val clearLocalStorageWorkRequest = PeriodicWorkRequest.Builder(
                        ClearLocalStorageWorker::class.java,
                        30L,
                        TimeUnit.DAYS
                    ).setConstraints(constraints)
                        .build()
                    WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(
                        "CLEAR_LOCAL_STORAGE_WORKER",
                        ExistingPeriodicWorkPolicy.REPLACE,
                        clearLocalStorageWorkRequest
                    )
                } else {
                    viewModel.session.isAutoCleanLocalStorage = false
                    WorkManager.getInstance(applicationContext)
                        .cancelUniqueWork("CLEAR_LOCAL_STORAGE_WORKER")
                }

                analyticsService.logEvent("settings_auto_clean_storage_toggle") {
                    putBoolean("is_enabled", checked)
                }
            }
        }
    }

    private fun observeSyncStatus() {
        // Tied to this activity's lifecycle, so updates arrive only while it is started. Null
        // emissions and statuses other than the three handled are ignored.
        viewModel.resultLiveData.observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.LOADING -> loadingDialog.show()
                    Status.SUCCESS -> {
                        loadingDialog.dismiss()
                        MessageDisplayer.showWarningMessage(
                            applicationContext,
                            resources.getString(StringResources.sync_success),
                            0
                        )
                        // Only a successful sync marks the result; an error leaves the earlier
                        // flags as they were.
                        setResultData(result.copy(isSyncPerformed = true))
                    }
                    Status.ERROR -> {
                        loadingDialog.dismiss()
                        MessageDisplayer.showInfoMessage(
                            applicationContext,
                            resources.getString(StringResources.sync_failed),
                            0
                        )
                    }

                    else -> {}
                }
            }
        })
    }

    private fun showDateFormatDialog() {
        analyticsService.logEvent("settings_update_date_format")
        // items and labels share indices, so the tapped position which picks from both. The stored
        // pattern keeps its original case; only the label is uppercased.
        val items = AppDateTimeUtils.supportedPatterns
        val labels = items.map { it.toUpperCase() }

        MaterialAlertDialogBuilder(this).apply {
            setTitle(StringResources.select_date_format)
            setItems(labels.toTypedArray()) { dialog, which ->
                preferencesHelper.dateFormat = items[which]
                AppDateTimeUtils.setDatePattern(items[which])
                binding.textDateFormat.text = labels[which]
                setResultData(result.copy(isDatePatternUpdated = true))
            }
        }.show()
    }

    /**
     * Runs in order: init with config, fill the user object, build the property map, identify with
     * the user id and stored restore id, then open conversations. Only the calls from setUser
     * onward sit inside the try, so a failure in init or in reading the user is not caught here.
     */
    private fun initFreshchat() {
        // Freshchat app id and app key
        val config =
            FreshchatConfig("YOUR_FRESHCHAT_APP_ID", "YOUR_FRESHCHAT_APP_KEY")

        // Get Freshchat instance to work with
        val freshchatInstance = Freshchat.getInstance(applicationContext)

        // Set optional parameters for advanced usage.
        config.setCameraCaptureEnabled(true)
        config.setGallerySelectionEnabled(true)
        config.setUserEventsTrackingEnabled(false)
        freshchatInstance.init(config)

        val freshChatUser: FreshchatUser = Freshchat.getInstance(applicationContext).user
        freshChatUser.setFirstName(preferencesHelper.userFirstName)
        freshChatUser.setLastName(preferencesHelper.userLastName)
        freshChatUser.setEmail(preferencesHelper.loggedInUserEmail)
        freshChatUser.setPhone(null, preferencesHelper.userContactWorkNumber)

        // Name, email, company and app fields are always put; work and home numbers only when
        // non-empty, so empty numbers never reach the properties.
        val meta: MutableMap<String, String> = HashMap<String, String>()
        meta["USER_NAME"] = preferencesHelper.loggedInUserName
        meta["USER_EMAIL"] = preferencesHelper.loggedInUserEmail
        meta["USER_COMPANY"] = preferencesHelper.companyName

        if (!TextUtils.isEmpty(preferencesHelper.userContactWorkNumber))
            meta["USER_WORK_NUMBER"] = preferencesHelper.userContactWorkNumber

        if (!TextUtils.isEmpty(preferencesHelper.userContactHomeNumber))
            meta["USER_HOME_NUMBER"] = preferencesHelper.userContactHomeNumber

        meta["APP"] = "EXAMPLE_PRO_ANDROID"
        meta["APP_VERSION"] = "2.1.16"

        try {
            freshchatInstance.setUser(freshChatUser)
            freshchatInstance.setUserProperties(meta)
            // Passes the restore id that SettingsReceiver saved from an earlier broadcast, read
            // from preferences.
            freshchatInstance.identifyUser(
                preferencesHelper.loggedInUserId,
                preferencesHelper.freshChatRestoreId
            )
            Freshchat.showConversations(this)
        } catch (ex: Exception) {
            MessageDisplayer.showInfoMessage(
                this,
                getString(StringResources.chat_support_failed),
                0
            )
            timber.log.Timber.e(ex)
            ExceptionLogger.logOtherException(ex, "EXCEPTION_ON_TRYING_TO_LAUNCH_FRESH_CHAT")
        }
    }

    /**
     * Skips loading when the picture path is null or empty, leaving the view as it is. Both
     * listener methods return false, so Glide goes on with its default handling of the bitmap or
     * failure. It is called again after a profile edit returns OK.
     */
    private fun loadProfileImage() {
        if (!TextUtils.isEmpty(preferencesHelper.loggedInUserPic)) {
            Glide.with(this)
                .asBitmap()
                .load(preferencesHelper.loggedInUserPic)
                .listener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any,
                        target: Target<Bitmap>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                }).into(binding.profileImage)
        }
    }

    private fun openNotificationSettings() {
        val intent = Intent()
        // On API 26 and above the package goes in the android.provider.extra.APP_PACKAGE extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //for Android 8 and above
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", applicationContext.packageName)
        } else if (Build.VERSION.SDK_INT >= 21) {
            //for Android 5-7
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            // API 21 to 25 reads the package and uid from the app_package and app_uid extras
            // instead.
            intent.putExtra("app_package", applicationContext.packageName)
            intent.putExtra("app_uid", applicationContext.applicationInfo.uid)
        } else {
            // Below API 21 there is no notification settings action, so this opens the app details
            // page for this package.
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:" + applicationContext.packageName)
        }

        // Started without a resolveActivity check, unlike the link handlers in onClick.
        startActivity(intent)
    }

    private fun startSosHead() {
        if (!AppUtils.canDrawOverlays(this)) {
            // Asks for the overlay permission; the result comes back in onActivityResult
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            intent.data = Uri.parse("package:" + packageName)
            // Request code 979 is matched in onActivityResult, which re-checks permission when the
            // user returns.
            startActivityForResult(intent, 979)
        } else {
            startService(
                Intent(
                    this,
                    SosHeadService::class.java
                )
            )
        }
    }

    /**
     * Stores the merged value and replaces the pending result with it. Because result only gains
     * flags, the latest call always carries every earlier outcome.
     */
    private fun setResultData(result: SyncResult) {
        this.result = result
        val returnIntent = Intent()
        returnIntent.putExtra("RESULT_DATA", this.result)
        setResult(Activity.RESULT_OK, returnIntent)
    }

    /**
     * Both branches go by the current state, not by resultCode, for request 979: the overlay grant
     * is checked again directly.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            979 -> {
                if (!AppUtils.canDrawOverlays(this)) {
                    MessageDisplayer.showInfoMessage(
                        applicationContext,
                        resources.getString(StringResources.overlay_permission_required),
                        0
                    )
                    binding.switchSosHead.isChecked = false
                } else {
                    // Permission now granted, so this call takes the startService branch.
                    startSosHead()
                }
            }
            223 -> {
                // 223 is the profile edit started from onClick; only an OK result flags the update
                // and reloads the header image.
                if (resultCode == Activity.RESULT_OK) {
                    setResultData(result.copy(isProfileUpdated = true))
                    loadProfileImage()
                }
            }
        }
    }

    /**
     * Returns true for every item, so all menu selections are treated as handled here, not only
     * home.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return true
    }

    override fun onClick(v: View) {
        when (v.id) {
            IdResources.profile -> {
                startActivityForResult(
                    ProfileDetailActivity.createIntent(
                        this
                    ),
                    223
                )
            }
            IdResources.syncConfiguration -> {
                analyticsService.logEvent("settings_sync_configuration")
                // The sync itself is started through the view model; its progress and outcome come
                // back through resultLiveData into observeSyncStatus.
                viewModel.loadSettings()
            }
            IdResources.chatSupport -> {
                analyticsService.logEvent("settings_chat_support")
                initFreshchat()
            }
            IdResources.dateFormat -> {
                showDateFormatDialog()
            }
            IdResources.notificationsSettings -> {
                openNotificationSettings()
            }
            IdResources.rateUs -> {
                // Tries the store app's market scheme first, then the web listing. If neither
                // resolves, nothing happens, and analytics are logged only on the market path.
                val appPackageName = "com.example.android.employee";
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
                if (intent.resolveActivity(packageManager) != null) {
                    analyticsService.logEvent("settings_rate_us")
                    startActivity(intent)
                } else {
                    // Built by AppUtils; only started when some activity can handle it.
                    val playStoreIntent = AppUtils.createWebIntent("https://play.google.com/store/apps/details?id=$appPackageName")
                    if (playStoreIntent.resolveActivity(packageManager) != null) {
                        startActivity(playStoreIntent)
                    }
                }
            }
            IdResources.navigationButton -> {
                startActivity(
                    navigator.createIntent(
                        NavigationKey.EmptyKey()
                    )
                )
            }
            IdResources.whatsNew -> {
                // If no app can open the link, a message is shown instead of starting the
                // activity.
                val intent =
                    AppUtils.createWebIntent("https://updates.example/app-updates/pro-android-v2-1-16-189377")
                if (intent.resolveActivity(packageManager) != null) {
                    analyticsService.logEvent("settings_whats_new")
                    startActivity(intent)
                } else {
                    MessageDisplayer.showInfoMessage(
                        applicationContext,
                        getString(StringResources.error_cannot_launch_link_try_later),
                        0
                    )
                }
            }
            IdResources.helpCenter -> {
                val intent =
                    AppUtils.createWebIntent("https://support.example/support/solutions/folders/43000556649")
                // Unlike the other link handlers, this one shows nothing when no app can open the
                // link.
                if (intent.resolveActivity(packageManager) != null) {
                    analyticsService.logEvent("settings_help_center")
                    startActivity(intent)
                }
            }
            IdResources.privacyPolicy -> {
                // When no browser resolves, a long snackbar is shown instead, tinted with the
                // error background and action colors, with its text allowed up to five lines.
                val intent = AppUtils.createWebIntent("https://company.example/privacy-policy/")
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    val root = binding.root
                    val message = root.resources.getString(StringResources.error_cannot_launch_link_try_later)
                    val statusType = StatusType.ERROR
                    val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
                    if (statusType == StatusType.ERROR) {
                        snackbar.setBackgroundTint(root.resources.getColor(ColorRes.errorBackground))
                        snackbar.setTextColor(root.resources.getColor(ColorRes.errorAction))
                    }
                    val snackbarText = snackbar.view
                        .findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
                    snackbarText?.maxLines = 5
                    snackbar.show()
                }
            }
            IdResources.termsAndConditions -> {
                // Same fallback as the privacy policy branch, for the terms link.
                val intent = AppUtils.createWebIntent("https://company.example/terms-conditions/")
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    val root = binding.root
                    val message = root.resources.getString(StringResources.error_cannot_launch_link_try_later)
                    val statusType = StatusType.ERROR
                    val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
                    if (statusType == StatusType.ERROR) {
                        snackbar.setBackgroundTint(root.resources.getColor(ColorRes.errorBackground))
                        snackbar.setTextColor(root.resources.getColor(ColorRes.errorAction))
                    }
                    val snackbarText = snackbar.view
                        .findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
                    snackbarText?.maxLines = 5
                    snackbar.show()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val restoreFilter = IntentFilter("com.freshchat.consumer.sdk.UserRestoreIdGenerated")
        // The receiver is only registered while the activity is started; a restore id broadcast
        // sent while it is stopped is not received here.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, restoreFilter)
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    // Stores the restore id Freshchat generates for the user
    private inner class SettingsReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reads the id from the SDK's current user, not from the intent, then saves it in
            // preferences for later identifyUser calls.
            val restoreId = Freshchat.getInstance(context).user.restoreId
            preferencesHelper.freshChatRestoreId = restoreId
        }
    }

    companion object {
        /**
         * Callers pass this to startActivity or startActivityForResult; nothing is added to the
         * intent beyond the target class.
         */
        fun createIntent(context: Context?): Intent {
            return Intent(context, SettingsActivity::class.java)
        }
    }

    override fun getScreenName(): String {
        return "SETTINGS"
    }
}
