/*
 * Builds the dependency graph and then wires process-wide services at startup: logging, the RxJava
 * error handler, background job creation, location tracking, image loading for BigImageViewer and
 * the chat SDK, and an upload queue restarted on connectivity changes. Its injected fields are
 * lateinit and are filled only by injectDependencies, so every step in onCreate that reads them
 * runs after that call. Several steps launch on a shared Default-dispatcher scope and run
 * alongside the rest of startup. The class also supplies WorkManager's configuration, the process
 * lifecycle state and the date pattern that dismiss derives from preferences or the device region.
 */
package com.selronia.android.employee

import android.app.Application
import android.graphics.Bitmap
import android.util.Log
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evernote.android.job.JobManager
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatImageLoader
import com.freshchat.consumer.sdk.FreshchatImageLoaderRequest
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.google.android.play.core.missingsplits.MissingSplitsManagerFactory
import com.jakewharton.threetenabp.AndroidThreeTen
import com.selronia.android.employee.backgroundjob.MapJobCreator
import com.selronia.android.employee.backgroundjob.ProviderWorkerFactory
import com.selronia.android.employee.injection.AppComponentImpl
import com.selronia.android.employee.util.AppLogTree
import timber.log.Timber
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.ZoneId
import zuper.features.shared.livedata.ConnectivityLiveData
import zuper.libraries.core.backgroundjob.locationtracker.LocationUpdateService
import zuper.libraries.core.base.LifecycleStatusProvider
import zuper.libraries.core.base.ScreenActionListener
import zuper.libraries.data.backgroundjobs.Pinger
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.config.LocaleHelper
import zuper.libraries.data.config.SessionStore
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data_room.db.AppDatabase
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.uploadqueue.UploadQueue

class SelroNiaApp : Application(), HasAndroidInjector, Configuration.Provider, LifecycleStatusProvider, ScreenActionListener {

    /**
     * SupervisorJob keeps one failing launched task from cancelling the others; the scope is never
     * cancelled here, so it lives as long as the process.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * All lateinit fields are set by injectDependencies; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var configManager: ConfigManager
    @Inject lateinit var workerFactory: ProviderWorkerFactory
    @Inject lateinit var authenticationManager: SessionStore
    @Inject lateinit var preferencesHelper: AppPreferences
    @Inject lateinit var backgroundJobCreator: MapJobCreator
    @Inject lateinit var pinger: Pinger
    @Inject lateinit var appDatabase: AppDatabase
    @Inject lateinit var uploadQueue: UploadQueue

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    //------------------------------------------------------------------
    // INITIALISATION
    //------------------------------------------------------------------

    /**
     * Start or stop the location service depending on whether tracking is enabled
     */
    private fun checkLocationTracking() {

        // The enable check, which takes the work-hour DAO, runs on the Default dispatcher rather
        // than the main thread, and its result chooses between start and stop.
        coroutineScope.launch {
            if (LocationUpdateService.isLocationTrackingEnabled(authenticationManager, configManager, appDatabase.getWorkHourDao())) {
                LocationUpdateService.start(this@SelroNiaApp)
            } else {
                LocationUpdateService.stop(this@SelroNiaApp)
            }
        }
    }

    private fun injectDependencies() {
        // Builds a fresh component on each call and fills this object's @Inject fields.
        AppComponentImpl.builder()
                .application(this)
                .build()
                .inject(this)

    }

    /**
     * Plants an [AppLogTree] for logging.
     */
    private fun plantLogTree() {
        // Each call adds another tree, so calling it twice would log every message twice.
        Timber.plant(AppLogTree())
    }

    /**
     * Initialize the BigImageViewer
     */
    private fun initializeBigImageViewer() {
        // Launched without waiting, so initialisation may still be running when onCreate returns.
        coroutineScope.launch {
            BigImageViewer.initialize(GlideImageLoader.with(applicationContext))
        }
    }

    /**
     * Setup FreshChat SDK image loader
     */
    private fun setupFreshchatImageLoader() {
        val freshchatImageLoader = object : FreshchatImageLoader {
            /**
             * This method is used to fetch and cache the image into disk or memory for later use
             * @param request FreshchatImageLoaderRequest
             */

            override fun fetch(request: FreshchatImageLoaderRequest) {
                // Warms Glide's cache at the requested size without loading into any target.
                Glide.with(applicationContext)
                        .load(request.uri)
                        .apply(RequestOptions().override(request.targetWidth, request.targetHeight))
                        .preload()
            }


            /**
             * This method is used to get the image as a Bitmap
             * @param request FreshchatImageLoaderRequest
             * @return Bitmap
             */

            override fun get(request: FreshchatImageLoaderRequest): Bitmap {
                val futureTarget = Glide.with(applicationContext)
                        .asBitmap()
                        .load(request.uri)
                        .apply(RequestOptions().override(request.targetWidth, request.targetHeight))

                // Blocks the calling thread until the bitmap is ready; a failed load surfaces as
                // an exception from get.
                return futureTarget.submit().get()
            }


            /**
             * This method is used to load the image into the Target ImageView
             * @param request FreshchatImageLoaderRequest
             * @param imageView ImageView
             */

            override fun load(request: FreshchatImageLoaderRequest, imageView: ImageView) {
                // Unlike fetch and get, no size override is applied, so Glide sizes the image to
                // the ImageView.
                Glide.with(applicationContext)
                        .load(request.uri)
                        .into(imageView)
            }


        }

        Freshchat.setImageLoader(freshchatImageLoader)
    }

    /**
     * Apply the tracking preference
     */
    private fun applyTrackingPreference() {

        // configLoaded simply mirrors the training-mode preference.
        when (preferencesHelper.isTrainingModeEnabled()) {
            true -> configManager.configLoaded = true
            else -> configManager.configLoaded = false
        }
    }


    private fun placeholder() {

    }

    //------------------------------------------------------------------
    // OVERRIDE
    //------------------------------------------------------------------

    override fun onCreate() {
        // Skip initialisation when required splits are missing
        if (MissingSplitsManagerFactory.create(this).disableAppIfMissingRequiredSplits()) {
            // Returning before super.onCreate skips every step below, leaving the injected fields
            // unset.
            return
        }

        super.onCreate()
        placeholder()

        // Handle some initial configs
        coroutineScope.launch {
            // ThreeTen is set up and the default zone rules are touched on the IO dispatcher so
            // that they load early; nothing below waits for this block.
            AndroidThreeTen.init(applicationContext)
            withContext(Dispatchers.IO) {
                ZoneId.systemDefault().rules
            }
        }

        // Must run before the steps below that read injected fields, such as the preferences used
        // in applyTrackingPreference and dismiss.
        injectDependencies()
        plantLogTree()
        applyTrackingPreference()
        dismiss()
        // Installs RxErrorHandler as RxJava's global error handler.
        setupRxErrorHandler()

        // Registers the injected creator with the job library so that scheduled jobs can be built.
        JobManager.create(this).addJobCreator(backgroundJobCreator)
        checkLocationTracking()
        initializeBigImageViewer()
        // observeForever is never removed, so this observer lasts for the process. Every
        // connectivity change calls forceStartQueue, and the emitted value is ignored.
        ConnectivityLiveData(this).observeForever(Observer {
            uploadQueue.forceStartQueue()
        })
        setupFreshchatImageLoader()
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.d("onConfigurationChanged")
        // Reapplies the saved locale, then reruns dismiss; a stored date format is kept as it is,
        // and only a blank one is recomputed.
        LocaleHelper.applySavedLocale(this)
        dismiss()
    }

    private fun setupRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(RxErrorHandler)
    }

    //------------------------------------------------------------------
    // INTERFACE
    //------------------------------------------------------------------
    /**
     * Implement [WorkManager]
     */
    override fun getWorkManagerConfiguration(): Configuration {
        // WorkManager reads this when it first initialises: the injected workerFactory builds the
        // workers, and only ERROR-level messages from WorkManager are logged.
        return Configuration.Builder()
                .setMinimumLoggingLevel(Log.ERROR)
                .setWorkerFactory(workerFactory)
                .build()

    }

    override fun getScreenName(): String = this.getString(R.string.google_maps_key)

    override fun getLifecycleStatus(): Lifecycle.State {
        // Process-wide state from ProcessLifecycleOwner, not the state of any single activity.
        return ProcessLifecycleOwner.get().lifecycle.currentState
    }

    /**
     * Example: with no stored dateFormat, the region pattern is saved and applied, and later calls
     * reuse the saved value; a stored pattern is applied unchanged.
     */
    override fun dismiss() {
        Timber.d("Preferences default pattern: ${preferencesHelper.dateFormat}")
        if (preferencesHelper.dateFormat.isNullOrBlank()) {
            val pattern = DateUtils2.getLocalDatePattern(this)
            Timber.d("Region default pattern: $pattern")
            preferencesHelper.dateFormat = pattern
            DateUtils2.setDatePattern(pattern)
        } else {
            DateUtils2.setDatePattern(preferencesHelper.dateFormat)

        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        // Returns the injector filled by injectDependencies; calling it before injection has run
        // throws.
        return androidInjector
    }

}
