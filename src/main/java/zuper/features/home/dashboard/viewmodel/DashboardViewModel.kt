/*
 * Backs the home dashboard by loading data from repositories and publishing it to LiveData fields,
 * which the screen reads through the observe methods. Jobs and stats are loaded with coroutines in
 * viewModelScope, so their LiveData is set directly on the main thread. User, company, timesheet,
 * device, update and broadcast calls use RxJava; each subscription that is kept is added to the
 * inherited disposables. loadUserDetailsAndConfiguration fills the preferences that most property
 * getters read, so those getters return stale or default values until it has succeeded. The save
 * methods each write one value to both configManager.timesheetStatus and preferences.
 */
package zuper.features.home.dashboard.viewmodel

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function6
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Calendar

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import app.route.JobConfigUseCase
import timber.log.Timber
import zuper.libraries.core.analytics.AnalyticsEvent
import zuper.libraries.core.analytics.AnalyticsService
import zuper.libraries.core.notifications.WorkHourNotificationHelper
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.config.EventBus
import zuper.libraries.data.config.JobState
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.activity.WorkOrderFilter
import zuper.libraries.data.model.broadcast.Broadcast
import zuper.libraries.data.model.company.Company
import zuper.libraries.data.companyconfig.CompanyConfig
import zuper.libraries.data.companyconfig.isRouteOnlyView
import zuper.libraries.data.companypolicy.CompanyPolicy
import zuper.libraries.data.model.attendance.CheckRecord
import zuper.libraries.data.user.Shift
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.device.DeviceDetails
import zuper.libraries.data.remote.device.VersionInfo
import zuper.libraries.data.remote.employee.UserResponse
import zuper.libraries.data.remote.job2.JobSchedule
import zuper.libraries.data.remote.job2.JobsPayload
import zuper.libraries.data.remote.module.CompanyModulesResponse
import zuper.libraries.data.analytics.AnalyticsStatsRepository
import zuper.libraries.data.company.CompanyRepository
import zuper.libraries.data.job.JobRepository
import zuper.libraries.data.misc.MiscRepository
import zuper.libraries.data.timesheet.TimesheetApi
import zuper.libraries.data.repository.user.UserRepository
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.util.ExceptionLogger
import zuper.libraries.data_room.db.AppDatabase
import zuper.libraries.data_room.db.dao.NotificationDao
import zuper.libraries.data_room.db.schedule.WorkHourEntity
import zuper.libraries.data_room.util.DateUtils2

/**
 * Several constructor values are only passed through to repositories and helpers. The ViewModel
 * keeps its own state only in the cached company configuration and the LiveData fields below.
 */
@Suppress("unused")
class DashboardViewModel(private val userRepository: UserRepository, private val miscRepository: MiscRepository, private val analyticsRepository: AnalyticsStatsRepository, private val timesheetRepository: TimesheetApi, private val preferencesHelper: AppPreferences, private val jobRepository: JobRepository, getJobsBasedOnViewTypeUseCase: JobConfigUseCase, private val notificationDao: NotificationDao, private val commonUtils: AppUtils, private val gson: Gson, private val notificationHelper: WorkHourNotificationHelper, private val configManager: ConfigManager, private val companyRepository: CompanyRepository, private val appDatabase: AppDatabase, private val analyticsService: AnalyticsService, private val eventEmitter: EventBus) : BaseViewModel() {

    /**
     * Cached configuration. It is set when the configuration request in
     * loadUserDetailsAndConfiguration succeeds, and it is replaced each time
     * getCompanyConfiguration parses the stored JSON.
     */
    private var companyConfiguration: CompanyConfig? = null
    /**
     * Set by loadJobs: loading first, then either success with a JobSchedule, offlineError, or a
     * plain error.
     */
    private val jobsAndStatsData = MutableLiveData<Resource<JobSchedule>>()
    /**
     * Set by loadJobStats with the same loading, success, offline and error sequence as the jobs
     * field.
     */
    private val jobStatsData = MutableLiveData<Resource<JobsPayload>>()
    /**
     * Despite its name, this holds the outcome of the six zipped calls in
     * loadUserDetailsAndConfiguration: success(null) once all six have returned, error if any one
     * of them fails.
     */
    private val appUpdateStatus = MutableLiveData<Resource<Boolean>>()
    /**
     * Set to loading when the timesheet request is subscribed and to success after the status is
     * computed. A failed request only logs, so the value stays at loading.
     */
    private val messageData = MutableLiveData<Resource<String>>()
    /**
     * Written only by checkAppUpdate, and only when the version response reports success.
     */
    private val appUpdateRequired = MutableLiveData<Boolean>()
    /**
     * Written with postValue from the background thread that loadBroadcasts runs its flatMap on.
     */
    private val importantBroadcasts = MutableLiveData<ImportantBroadcast>()
    private val broadcasts = MutableLiveData<Resource<List<Broadcast>>>()

    /**
     * Replaces the stored work hours off the main thread. A non-empty list deletes every row,
     * inserts the new rows and reschedules reminders. A null or empty list only deletes, and
     * reminders are not rescheduled in that case.
     */
    private fun replaceWorkHours(workHours: List<Shift>?) {
        Completable.fromAction {
            if (workHours != null) {
                if (workHours.isNotEmpty()) {
                    appDatabase.getWorkHourDao().deleteAll()
                    val entities = ArrayList<WorkHourEntity>()
                    for (currentHour in workHours) {
                        // The day is lowercased before storing, so "Monday" is saved as "monday".
                        entities.add(WorkHourEntity(0, currentHour.day.toLowerCase(), currentHour.startTime, currentHour.endTime, currentHour.isEnabled, currentHour.isTrackLocation, currentHour.workMins))
                    }
                    appDatabase.getWorkHourDao().insertAll(entities)
                    // This runs after insertAll, inside the same action, so it happens only once
                    // the new rows are written.
                    notificationHelper.scheduleWorkHourReminders(false)
                    // Returning here skips the deleteAll below, which would otherwise wipe the
                    // rows that were just inserted.
                    return@fromAction
                }
            }
            // Reached only when workHours is null or empty.
            appDatabase.getWorkHourDao().deleteAll()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    /**
     * Reads the companyName preference. loadUserDetailsAndConfiguration stores that preference
     * from the company details response.
     */
    val loggedInUserId: String
        get() = preferencesHelper.companyName

    fun observeMessage(): LiveData<Resource<String>> {
        return messageData
    }

    fun observeJobStats(): LiveData<Resource<JobsPayload>> {
        return jobStatsData
    }

    /**
     * Emits loading, suspends on fetchStats, then publishes response.data. Any exception is sorted
     * with isNoConnectivityError into offlineError or a generic error with no data.
     */
    fun loadJobStats(startDate: String, endDate: String) {
        viewModelScope.launch {
            try {
                jobStatsData.value = Resource.loading(null)
                val response = analyticsRepository.fetchStats(startDate, endDate)
                jobStatsData.value = Resource.success(response.data)
            } catch (e: Exception) {
                Timber.e(e)
                ExceptionLogger.logApiException(e, "Dashboard - Getting job stats")
                if (commonUtils.isNoConnectivityError(e)) {
                    jobStatsData.value = Resource.offlineError()
                } else {
                    jobStatsData.value = Resource.error(null, null)
                }
            }
        }
    }

    /**
     * Reads the fcmAccessToken preference. That preference is the value saveTimezone writes, and
     * registerDeviceToken sends it as the device token.
     */
    val userEmail: String?
        get() = preferencesHelper.fcmAccessToken

    fun observeImportantBroadcasts(): LiveData<ImportantBroadcast> {
        return importantBroadcasts
    }

    /**
     * The startDate and endDate arguments reach only the stats request. The job or route query is
     * always limited to today.
     */
    fun loadJobs(startDate: String, endDate: String) {
        // Sorts by scheduled start time in ascending order. Both ends of the scheduled range are
        // set to today's ISO date, so only today's jobs match.
        val jobSortAndFilter = WorkOrderFilter().apply {
            sortBy = "scheduled_start_time"
            sortOrder = "ASC"
            val today = Calendar.getInstance()
            setScheduledRange(DateUtils2.formatIsoDate(today.time), DateUtils2.formatIsoDate(today.time))
        }
        viewModelScope.launch {
            try {
                jobsAndStatsData.value = Resource.loading(null)
                val result = coroutineScope {
                    // The stats request starts before the branch is chosen, so it runs at the same
                    // time as the route or job request.
                    val statsTask = async {
                        return@async analyticsRepository.fetchStats(startDate, endDate)
                    }
                    // A saved configuration that is null, or that is not route-only, falls through
                    // to the filtered job search.
                    val companyConfig = configManager.loadSavedConfig()
                    // Route-only companies get the employee route instead of the job list
                    return@coroutineScope if (companyConfig != null && companyConfig.isRouteOnlyView()) {
                        val routeTask = async {
                            // Passes the single-day range that was set on the filter above.
                            return@async jobRepository.getEmployeeRoute(jobSortAndFilter.scheduledFrom, jobSortAndFilter.scheduledTo)
                        }
                        // Both requests are already running, so awaiting them one after the other
                        // does not make them sequential. If either throws, coroutineScope cancels
                        // the other and the exception reaches the catch block.
                        val route = routeTask.await()
                        val analyticsPayloadResponse = statsTask.await()
                        JobSchedule(route, analyticsPayloadResponse.data)
                    } else {
                        val jobsTask = async {
                            // Uses the same today-only filter and sort, with 1 and 100 as the
                            // first two arguments.
                            return@async jobRepository.searchFilteredJobs(1, 100, jobSortAndFilter)
                        }
                        // If the search result is null, the JobSchedule is built with null jobs
                        // and the stats are still included.
                        val jobs = jobsTask.await()?.data
                        val analyticsPayloadResponse = statsTask.await()
                        JobSchedule(jobs, analyticsPayloadResponse.data)
                    }
                }
                // Reached only when both requests inside coroutineScope completed without an
                // exception.
                jobsAndStatsData.value = Resource.success(result)
            } catch (e: Exception) {
                Timber.e(e)
                ExceptionLogger.logApiException(e, "Dashboard - Getting job stats and current jobs")
                if (commonUtils.isNoConnectivityError(e)) {
                    jobsAndStatsData.value = Resource.offlineError()
                } else {
                    jobsAndStatsData.value = Resource.error(null, null)
                }
            }

        }
    }

    fun observeJobsAndStats(): LiveData<Resource<JobSchedule>> {
        return jobsAndStatsData
    }

    /**
     * Reads the designation preference, which loadUserDetailsAndConfiguration stores from the
     * user's designation.
     */
    val firstName: String
        get() = preferencesHelper.designation

    /**
     * Reads the loggedInUserEmail preference, which is stored from the user detail email.
     */
    val companyId: String
        get() = preferencesHelper.loggedInUserEmail

    /**
     * Reads the loggedInUserName preference, which holds the full name built in
     * loadUserDetailsAndConfiguration.
     */
    val companyName: String
        get() = preferencesHelper.loggedInUserName

    /**
     * Reads the loggedInUserPic preference, which is stored from the user's profile picture.
     */
    val companyUid: String
        get() = preferencesHelper.loggedInUserPic

    fun observeAppUpdateStatus(): LiveData<Resource<Boolean>> {
        return appUpdateStatus
    }

    /**
     * Does nothing, and leaves messageData unchanged, when no logged-in user id is stored.
     */
    fun loadCurrentUserTimesheet() {
        if (!TextUtils.isEmpty(preferencesHelper.loggedInUserId)) {
            val empId = preferencesHelper.loggedInUserId
            timesheetRepository.fetchUserTimesheets(empId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<ApiResponse<List<CheckRecord>>> {
                        // Only logs, so observers of messageData are not told that the request
                        // failed.
                        override fun onError(e: Throwable) {
                            Timber.d(e)
                            ExceptionLogger.logApiException(e, "Getting current user timesheet")
                        }

                        override fun onSubscribe(d: Disposable) {
                            disposables.add(d)
                            // Loading is published at subscription time, before any network result
                            // arrives.
                            messageData.value = Resource.loading(null)
                        }

                        override fun onSuccess(listGenericResponse: ApiResponse<List<CheckRecord>>) {
                            // The status is computed before success is posted, so observers
                            // reacting to success see the updated timesheet status.
                            configManager.computeTimesheetStatus(listGenericResponse.data)
                            messageData.value = Resource.success(null)
                        }
                    })
        }
    }

    val isOnboardingComplete: Boolean
        get() = preferencesHelper.isOnboardingComplete

    val isNotificationsEnabled: Boolean
        get() = preferencesHelper.isNotificationsEnabled

    val isGeofenceEnabled: Boolean
        get() = preferencesHelper.isGeofenceEnabled

    /**
     * Returns the DAO's LiveData directly, so the count follows the notification table without any
     * request from this class.
     */
    fun observeNotificationCount(): LiveData<Int> {
        return notificationDao.unreadCount
    }

    /**
     * Builds the device payload from the stored device id and the token read through userEmail.
     * The result is observed on the io scheduler because no LiveData is touched.
     */
    fun registerDeviceToken(manufacturer: String, model: String) {
        val deviceDetails = DeviceDetails().apply {
            setDeviceId(commonUtils.deviceId)
            setDeviceToken(userEmail)
            setDeviceManufacturer(manufacturer)
            setDeviceModel(model)
            setDeviceType("ANDROID")
        }
        miscRepository.updateDeviceSettings(deviceDetails)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object : SingleObserver<ApiResponse<*>> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onSuccess(registrationResponse: ApiResponse<*>) {
                        // The three registration flags are stored only for a successful response.
                        // An error leaves them unchanged.
                        if (registrationResponse.isSuccess) {
                            preferencesHelper.setDeviceRegistered(true)
                            preferencesHelper.setFcmPatchFixDone(true)
                            preferencesHelper.setDeviceId(commonUtils.deviceId)
                        }
                    }

                    override fun onError(e: Throwable) {

                    }
                })
    }

    /**
     * Writes the time as break time to both the in-memory timesheet status and preferences.
     */
    fun saveLastSyncTime(time: Long) {
        configManager.timesheetStatus.setBreakTime(time)
        preferencesHelper.setBreakTime(time)
    }

    /**
     * Stores the value as the fcmAccessToken preference, which is what registerDeviceToken later
     * sends as the device token.
     */
    fun saveTimezone(timezone: String) {
        preferencesHelper.setFcmAccessToken(timezone)
    }

    fun setShowTutorial(showTutorial: Boolean) {
        preferencesHelper.setFirstLaunch(showTutorial)
    }

    /**
     * Writes the value as punch-in time to both the timesheet status and preferences.
     */
    fun saveJobStartTime(value: Long) {
        configManager.timesheetStatus.setPunchInTime(value)
        preferencesHelper.setPunchInTime(value)
    }

    /**
     * Writes the value as total break time to both stores.
     */
    fun saveJobEndTime(value: Long) {
        configManager.timesheetStatus.setTotalBreakTime(value)
        preferencesHelper.setTotalBreakTime(value)
    }

    /**
     * Writes the value as total work time to both stores.
     */
    fun saveBreakStartTime(value: Long) {
        configManager.timesheetStatus.setTotalWorkTime(value)
        preferencesHelper.setTotalWorkTime(value)
    }

    /**
     * Writes the value as the current status and the user's current mode.
     */
    fun saveJobSortOrder(value: String) {
        configManager.timesheetStatus.setCurrentStatus(value)
        preferencesHelper.setUserCurrentMode(value)
    }

    /**
     * Each of the six requests is turned into an Observable so that zip can combine them. zip
     * waits for one item from every source, then runs the combiner once. The first error cancels
     * the remaining requests and goes to onError.
     */
    fun loadUserDetailsAndConfiguration() {
        val userDetailResponseSingle = userRepository.getUser()
                .subscribeOn(Schedulers.io()).toObservable()
        val oldCompanyConfigurationResponseSingle = companyRepository.fetchCompany()
                .subscribeOn(Schedulers.io()).toObservable()
        // This source has no subscribeOn of its own, so it is subscribed on the io thread chosen
        // by the subscribeOn after zip.
        val userPreferenceResponseSingle = userRepository.getPreferences()
                .toObservable()
        val companyDetailResponseSingle = companyRepository.fetchCompanyInfo()
                .subscribeOn(Schedulers.io()).toObservable()
        val companyModulesResponseSingle = companyRepository.fetchCompanySettings()
                .subscribeOn(Schedulers.io()).toObservable()
        val companyPolicyResponseSingle = companyRepository.fetchCompanyFeatures()
                .toObservable().subscribeOn(Schedulers.io())

        Observable.zip(userDetailResponseSingle,
                oldCompanyConfigurationResponseSingle,
                userPreferenceResponseSingle,
                companyDetailResponseSingle,
                companyModulesResponseSingle, companyPolicyResponseSingle,
                Function6<UserResponse, ApiResponse<CompanyConfig>, ApiResponse<Any>, ApiResponse<Company>, ApiResponse<CompanyModulesResponse>, ApiResponse<CompanyPolicy>, Any> { userDetailResponse, companyConfigurationResponse, userPreferenceResponse, companyDetailsResponse, companyModulesResponse, companyPolicyResponse ->
                    if (userDetailResponse.isSuccess && userDetailResponse.data != null) {
                        val detailResponse = userDetailResponse.data
                        preferencesHelper.setLoggedInUserEmail(detailResponse.email)
                        // Example: first "Ann" and last "Lee" give "Ann Lee". Only a last name
                        // gives " Lee" with a leading space. Neither gives an empty string.
                        var userFullName = ""
                        if (!TextUtils.isEmpty(detailResponse.firstName)) {
                            userFullName += detailResponse.firstName
                        }
                        if (!TextUtils.isEmpty(detailResponse.lastName)) {
                            userFullName += " " + detailResponse.lastName
                        }
                        preferencesHelper.setLoggedInUserName(userFullName)
                        preferencesHelper.setUserFirstName(detailResponse.firstName)
                        preferencesHelper.setUserLastName(detailResponse.lastName)
                        preferencesHelper.setUserContactWorkNumber(detailResponse.workPhoneNumber)
                        preferencesHelper.setUserContactHomeNumber(detailResponse.homePhoneNumber)
                        preferencesHelper.setLoggedInUserPic(detailResponse.profilePicture)
                        preferencesHelper.setLoggedInUserDesignation(detailResponse.designation)
                        preferencesHelper.setLoggedInUserEmployeeCode(detailResponse.empCode)
                        // Work hours are read from the response wrapper rather than from data.
                        replaceWorkHours(userDetailResponse.workHours)
                    }
                    if (companyConfigurationResponse.isSuccess && companyConfigurationResponse.data != null) {
                        // The configuration is stored as JSON so that getCompanyConfiguration can
                        // rebuild it later, and it is also cached in the field.
                        val companyConfiguration = gson.toJson(companyConfigurationResponse.data)
                        preferencesHelper.setCompanyConfiguration(companyConfiguration)
                        this@DashboardViewModel.companyConfiguration = companyConfigurationResponse.data
                    }

                    if (userPreferenceResponse.isSuccess && userPreferenceResponse.data != null) {
                        val preferenceJson = gson.toJson(userPreferenceResponse.data)
                        preferencesHelper.setUserPreference(preferenceJson)
                    }
                    // Only isSuccess is checked here before data is read.
                    if (companyDetailsResponse.isSuccess) {
                        val company = companyDetailsResponse.data
                        preferencesHelper.setCompanyUid(company.companyUid)
                        preferencesHelper.setCompanyName(company.companyName)
                        preferencesHelper.setCompanyLogo(company.companyLogo)
                        preferencesHelper.setCompanyCurrency(company.companyCurrency)
                    }

                    // User identification needs both the user and the company responses to have
                    // succeeded.
                    if (userDetailResponse.isSuccess && companyDetailsResponse.isSuccess) {
                        val event = AnalyticsEvent(userDetailResponse.data.firstName,
                                userDetailResponse.data.lastName, userDetailResponse.data.userUid,
                                userDetailResponse.data.email, companyDetailsResponse.data.companyUid,
                                companyDetailsResponse.data.companyName, userDetailResponse.data.createdAt)
                        analyticsService.identifyUser(event)
                    }
                    if (companyModulesResponse.isSuccess) {
                        // Null module lists are passed on as empty lists.
                        configManager.updateEnabledModules(companyModulesResponse.data.userModules.orEmpty(), companyModulesResponse.data.companyModules.orEmpty())
                    }
                    if (companyPolicyResponse.isSuccess) {
                        configManager.saveCompanyPolicy(companyPolicyResponse.data!!)
                    }
                    // Only an explicit false marks the account as deactivated and posts JobIdle. A
                    // null active value leaves the flag alone, and this code never sets the flag
                    // back to false.
                    if (userDetailResponse.data != null && userDetailResponse.data.active != null) {
                        if (!userDetailResponse.data.active) {
                            preferencesHelper.setAccountDeactivated(true)
                            eventEmitter.post(JobState.JobIdle)
                        }
                    }
                    Any()
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        // Any failure among the six requests, or inside the combiner, produces an
                        // error with no data.
                        appUpdateStatus.value = Resource.error(null, null)
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNext(o: Any) {
                        // zip emits once, because each source comes from a single request, so
                        // success is posted once.
                        appUpdateStatus.value = Resource.success(null)
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**
     * Compares the server's minimum version with the constant below. For example, a minVersion one
     * higher than the constant sets update required to true, while an equal or lower value sets it
     * to false. A non-success response, or an error, changes nothing.
     */
    fun checkAppUpdate() {
        miscRepository.registerDevice("ANDROID", "PRO")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<VersionInfo>> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onSuccess(appUpdateResponse: ApiResponse<VersionInfo>) {
                        if (appUpdateResponse.isSuccess) {
                            // minVersion arrives as a string and is parsed to an Integer before
                            // the comparison.
                            val minVersion = Integer.valueOf(appUpdateResponse.data.minVersion)

                            // 210020116 is the version code of this build
                            if (210020116 < minVersion) {
                                appUpdateRequired.value = true
                                preferencesHelper.setShouldForceUpdate(true)
                            } else {
                                appUpdateRequired.value = false
                                preferencesHelper.setShouldForceUpdate(false)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {

                    }
                })
    }

    fun observeBroadcasts(): LiveData<Resource<List<Broadcast>>> {
        return broadcasts
    }

    fun observeAppUpdateRequired(): LiveData<Boolean> {
        return appUpdateRequired
    }

    /**
     * Fetches broadcasts and, on the io thread, finds the important ones not yet shown. It also
     * prunes the stored shown-id list to ids still present in the response. The new important ids
     * are published but are not added to the stored list here.
     */
    fun loadBroadcasts() {
        miscRepository.getMyBroadcasts()
                .flatMap { broadcastResponse ->
                    if (broadcastResponse.data != null && broadcastResponse.data!!.isNotEmpty()) {
                        // Collect important broadcasts that have not been shown yet
                        val importantBroadcasts = ArrayList<Broadcast>()
                        // This is a comma-separated string of ids, or null when none are stored.
                        val shownBroadcastIds = preferencesHelper.shownImportantBroadcastIds
                        // Holds every broadcast uid in the response and is used below to prune
                        // stale stored ids.
                        val broadcastUids = ArrayList<String?>()
                        for (broadcastEntity in broadcastResponse.data!!) {
                            broadcastUids.add(broadcastEntity.broadcastUid)
                            if (broadcastEntity.broadcastType.important) {
                                // A null stored list makes every important broadcast count as
                                // unseen. Otherwise a broadcast counts as seen only on an exact id
                                // match after splitting on commas.
                                if (shownBroadcastIds == null || !shownBroadcastIds.split(",").contains(broadcastEntity.broadcastUid)) {
                                    importantBroadcasts.add(broadcastEntity)
                                }
                            }
                        }

                        // Example: unseen ids a and b are joined as "a,b", with a comma between
                        // items and none at the end.
                        if (importantBroadcasts.size > 0) {
                            val broadcastIds = StringBuilder()
                            for (broadCastId in importantBroadcasts.indices) {
                                broadcastIds.append(importantBroadcasts[broadCastId].broadcastUid)
                                if (broadCastId != importantBroadcasts.size - 1) {
                                    broadcastIds.append(",")
                                }
                            }
                            // Publish the unseen important broadcasts together with their comma separated ids
                            this.importantBroadcasts.postValue(ImportantBroadcast(importantBroadcasts, broadcastIds.toString()))
                        }

                        // Clean up previous broadcasts that are no longer valid
                        if (!TextUtils.isEmpty(shownBroadcastIds)) {
                            // Example: stored "a,x" with a response holding a and b keeps only
                            // "a". If nothing survives, the stored list is set to null.
                            val existingBroadcastIds = shownBroadcastIds!!.split(",".toRegex()).toTypedArray()
                            val stringBuilder = StringBuilder()
                            for (existingBroadcastId in existingBroadcastIds) {
                                if (broadcastUids.contains(existingBroadcastId)) {
                                    stringBuilder.append(existingBroadcastId)
                                    stringBuilder.append(",")
                                }
                            }
                            if (stringBuilder.isNotEmpty()) {
                                // Drops the trailing comma added after the last kept id.
                                stringBuilder.setLength(stringBuilder.length - 1)
                                preferencesHelper.setShownImportantBroadcastIds(stringBuilder.toString())
                            } else {
                                preferencesHelper.setShownImportantBroadcastIds(null)
                            }
                        }

                    } else {
                        // A null or empty response clears the stored shown ids.
                        preferencesHelper.setShownImportantBroadcastIds(null)
                    }
                    // The response is passed on unchanged so the success handler can publish it.
                    Single.just(broadcastResponse)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposables.add(it) }
                .doOnSuccess {
                    // Runs on the main thread, so the value is set directly. A null or empty list
                    // is published as empty rather than as success.
                    if (it.data != null && it.data!!.isNotEmpty()) {
                        broadcasts.value = Resource.success(it.data)
                    } else {
                        broadcasts.value = Resource.empty(null)
                    }
                }.subscribe({}, { e ->
                    Timber.e(e)
                    broadcasts.value = Resource.error(null, null)
                })
    }

    /**
     * Parses the stored JSON on every call and overwrites the cached field. If no JSON string is
     * stored, Gson returns null, and the cached field becomes null as well.
     */
    fun getCompanyConfiguration(): CompanyConfig? {
        companyConfiguration = gson.fromJson(preferencesHelper.companyConfiguration,
                CompanyConfig::class.java)
        return companyConfiguration
    }

    /**
     * Reads the companyLogo preference, which loadUserDetailsAndConfiguration stores from the
     * company details response.
     */
    val userUid: String?
        get() {
            return preferencesHelper.companyLogo
        }
}
