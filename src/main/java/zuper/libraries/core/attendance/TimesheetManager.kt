/*
 * Runs the attendance actions (check-in, check-out, break and resume work) for an attached
 * activity. A public entry point checks the config and location access, then shows a
 * PunchActionDialog. The dialog's callback sets `status` and either posts the update at once or
 * first opens a facial-auth screen, whose result `onFacialAuthResult` turns back into the same
 * update. `updateTimesheet` sends the punch on IO and refreshes `configManager.timesheetStatus`
 * from the fetched timesheets. The host must call `attachActivity` before any action and forward
 * permission results, activity results and saved state. `release` ends the session.
 */
package zuper.libraries.core.attendance

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import co.miririo.dialogs.LoadingDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.location.LocationSyncUseCase
import timber.log.Timber
import zuper.libraries.core.R
import zuper.libraries.core.analytics.AnalyticsBundle
import zuper.libraries.core.analytics.AnalyticsService
import zuper.libraries.core.backgroundjob.locationtracker.OnLocationListener
import zuper.libraries.core.util.AppUtils
import zuper.libraries.core.util.PermissionUtils
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.config.LocationCache
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.attendance.AttendanceCheck
import zuper.libraries.data.timesheet.TimesheetApi
import zuper.libraries.data_room.util.AppDateTimeUtils
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator
import zuper.libraries.utils.MessageDisplayer

/**
 * Class to manage attendance.
 * <p>
 *     Supports check-in, check-out, break and resume work, each optionally guarded by
 *     facial authentication as configured for the company.
 * </p>
 */
class TimesheetManager(
    val context: Context,
    val configManager: ConfigManager,
    val preferencesHelper: AppPreferences,
    private val navigator: Navigator,
    private val analyticsService: AnalyticsService,
    val timesheetRepository: TimesheetApi,
    private val locationCache: LocationCache,
    val locationSyncUseCase: LocationSyncUseCase
) : OnLocationListener {
    /**
     * Pending status string set by checkInOrResume, checkOut or startBreak. It is read after
     * facial auth to pick the update to send, and for the analytics type. It survives recreation
     * through saveState/restoreState.
     */
    private var status: String? = null
    /**
     * Filled by onLocation. Coordinates go into a check only when both this and longitude are
     * non-null.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * Set by attachActivity and cleared by release. Every dialog, permission request and
     * facial-auth launch goes through it.
     */
    private var activity: AppCompatActivity? = null
    private var view: AttendanceListener? = null
    private var loadingDialog: LoadingDialog? = null

    /**
     * Hold the check-out mood and feedback only while facial auth runs, because the update is sent
     * later from onFacialAuthResult.
     */
    private var punchOutMood: String? = null
    private var punchOutFeedback: String? = null
    /**
     * Last public entry point called, so a granted location permission can rerun that same entry
     * point.
     */
    private var action: AttendanceType? = null
    /**
     * Runs on the main thread. With a SupervisorJob, a failed child does not cancel the scope.
     * Once release cancels it, later launches here are cancelled at start.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Maps PunchActionDialog choices to flows as named. onPunchOut starts a break, onPunchIn
     * checks in or resumes, onSubmit checks out, and onCancel opens the facial-auth screen under
     * the record request code.
     */
    private val callback = object : PunchListener {
        override fun onPunchOut() {
            startBreak()
        }

        override fun onPunchIn() {
            checkInOrResume()
        }

        override fun onCancel() {
            startFacialAuthRecord()
        }

        override fun onSubmit(selectedMood: String, feedback: String?) {
            checkOut(selectedMood, feedback)
        }
    }

    /**
     * Resumes work
     */
    fun resumeWork() {
        // Set before the access check, so a permission granted later reruns resumeWork. The dialog
        // uses the PUNCH_IN type with no message, and checkInOrResume then picks resume because
        // the current status is BREAK.
        action = AttendanceType.RESUME_WORK
        if (checkLocationAccess()) {
            showActionDialog(AttendanceType.PUNCH_IN, null)
        }
    }

    /**
     * Restores the previous action.
     */
    fun restoreState(savedInstanceState: Bundle) {
        // Keys must match saveState. A missing coordinate key leaves the current value untouched
        // rather than clearing it.
        status = savedInstanceState.getString("STATUS_TO_UPDATE")
        punchOutFeedback = savedInstanceState.getString("PUNCH_OUT_FEEDBACK")
        punchOutMood = savedInstanceState.getString("PUNCH_OUT_MOOD")
        if (savedInstanceState.containsKey("LATITUDE")) {
            latitude = savedInstanceState.getDouble("LATITUDE")
        }
        if (savedInstanceState.containsKey("LONGITUDE")) {
            longitude = savedInstanceState.getDouble("LONGITUDE")
        }
    }


    /**
     * Saves the status in bundle.
     */
    fun saveState(outState: Bundle) {
        outState.putString("STATUS_TO_UPDATE", status)
        outState.putString("PUNCH_OUT_FEEDBACK", punchOutFeedback)
        outState.putString("PUNCH_OUT_MOOD", punchOutMood)
        // The location is only saved when both coordinates are known.
        if (latitude != null && longitude != null) {
            outState.putDouble("LATITUDE", latitude!!)
            outState.putDouble("LONGITUDE", longitude!!)
        }
    }

    /**
     * Handles start action by type.
     */
    fun startActionByType(type: String, message: String?) {
        // A type string that AttendanceType.parse rejects yields null, and nothing is shown.
        // `action` is not changed, so a permission grant will not rerun this.
        AttendanceType.parse(type)?.let {
            showActionDialog(it, message)
        }
    }

    /**
     * Handles take-break event.
     */
    fun takeBreak() {
        action = AttendanceType.TAKE_BREAK
        // isConfigLoaded shows an error toast itself when no company configuration exists. The
        // message is then null.
        val hasConfigLoaded = isConfigLoaded()
        val message = if (hasConfigLoaded) {
            configManager.companyConfiguration?.timesheet?.getBreakSettings()?.breakMessage
        } else {
            null
        }
        if (checkLocationAccess()) {
            // Runs only when location services are on and fine location is granted. Otherwise
            // checkLocationAccess has shown a toast or sent a permission request.
            showActionDialog(AttendanceType.TAKE_BREAK, message)
        }
    }

    /**
     * Cancels the running jobs and releases the attached activity.
     */
    fun release() {
        // Cancels any in-flight updateTimesheet. The loading dialog is dismissed before its
        // reference is dropped so that it does not outlive the activity.
        scope.coroutineContext.cancel(CancellationException("Unregistered from Timesheet Manager!"))
        loadingDialog?.dismiss()
        loadingDialog = null
        activity = null
        view = null
    }


    /**
     * Handles facial auth result.
     */
    fun onFacialAuthResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Results other than RESULT_OK are ignored. A punch result needs a non-blank
        // FACIAL_AUTH_URL extra. A record result needs only non-null data and posts no timesheet
        // entry.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PUNCH_FACIAL_AUTH && data != null) {
                val url = data.getStringExtra("FACIAL_AUTH_URL")
                if (!url.isNullOrBlank()) {
                    updateAfterFacialAuth(url)
                }
            } else if (requestCode == REQUEST_TIMESHEET_FACIAL_AUTH && data != null) {
                onTimesheetUpdated()
            }
        }
    }

    private fun updateAfterFacialAuth(facialAuthUrl: String) {
        // Replays the update chosen before facial auth. A null or unknown status sends nothing.
        // Only CHECK_OUT takes the mood and feedback held in the fields by checkOut.
        when (status) {
            "CHECK_IN" -> {
                updateTimesheet("CHECK_IN", facialAuthUrl, null, null)
            }
            "CHECK_OUT" -> {
                updateTimesheet("CHECK_OUT", facialAuthUrl, punchOutMood, punchOutFeedback)
            }
            "BREAK" -> {
                updateTimesheet("BREAK", facialAuthUrl, null, null)
            }
            "RESUME_WORK" -> {
                updateTimesheet("RESUME_WORK", facialAuthUrl, null, null)
            }
            else -> {
                // We don't need to handle the case here.
            }
        }
    }

    /**
     * Handles Timesheet updated.
     */
    private fun onTimesheetUpdated() {
        // Stores the current time in milliseconds as the last facial-auth time, then tells the
        // listener.
        val currentDateTime = AppDateTimeUtils.getCurrentTime()
        preferencesHelper.faceAuthTime = currentDateTime.time
        view?.onAttendanceUpdated()
    }

    /**
     * Receives the device location.
     */
    override fun onLocation(location: Location?) {
        // A null location clears both coordinates, so stale values are not attached to the next
        // check.
        if (location != null) {
            latitude = location.latitude
            longitude = location.longitude
        } else {
            longitude = null
            // Assigns null, since longitude was just set to null.
            latitude = longitude
        }
    }

    /**
     * Handles callback for permission request.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only one permission is asked for here, so only the first result is read. An empty array
        // counts as denied.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            var granted = false
            if (grantResults.isNotEmpty()) {
                granted = grantResults[0] == PackageManager.PERMISSION_GRANTED
            }
            if (granted) {
                // Reruns the entry point recorded in `action`. A null action does nothing.
                when (action) {
                    AttendanceType.PUNCH_IN -> {
                        punchIn()
                    }
                    AttendanceType.PUNCH_OUT -> {
                        punchOut()
                    }
                    AttendanceType.RESUME_WORK -> {
                        resumeWork()
                    }
                    AttendanceType.TAKE_BREAK -> {
                        takeBreak()
                    }
                    else -> {}
                }
            } else {
                // The settings dialog appears only while the system would still show a rationale.
                // An interrupted request names no permission, so the one that was asked for is passed.
                showLocationSettingsDialog(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        } else if (requestCode == PERMISSION_REQUEST_CODE) {
            var granted = false
            // getOrNull keeps short or empty arrays from throwing. Storage and camera must both be
            // granted. On success nothing is retried here, so the user has to trigger the action
            // again.
            if (grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
                granted = true
            }
            var granted2 = false
            if (grantResults.getOrNull(1) == PackageManager.PERMISSION_GRANTED) {
                granted2 = true
            }
            if (grantResults.isEmpty() || !granted || !granted2) {
                // An interrupted request names no permission, so the pair that was asked for is passed.
                showSettingsPermissionDialog(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA))
            }
        }
    }

    /**
     * Builds an AttendanceCheck with the given type, an optional auth picture URL, the current UTC
     * time and, when both are known, the coordinates. Called on IO by updateTimesheet.
     */
    suspend fun syncTimesheetUpdate(checkType: String, facialAuthUrl: String?) {
        val checked = AttendanceCheck().also {
            it.setCheckType(checkType)
            if (facialAuthUrl != null) {
                it.setAuthPic(facialAuthUrl)
            }
            it.setCheckedTime(AppDateTimeUtils.nowIsoUtc())
            latitude?.let { lat ->
                longitude?.let { lng ->
                    it.setLatitude(lat)
                    it.setLongitude(lng)
                }
            }
        }

        AnalyticsBundle().apply {
            putBoolean("using_facial_auth", facialAuthUrl != null)
            // The analytics type comes from the `status` field, not from checkType. RESUME_WORK is
            // logged as RESUME, and an unknown status logs nothing.
            when (status) {
                "CHECK_IN" -> {
                    putString("type", "CHECK_IN")
                    analyticsService.logEvent("timesheet_update", this)
                }
                "CHECK_OUT" -> {
                    putString("type", "CHECK_OUT")
                    analyticsService.logEvent("timesheet_update", this)
                }
                "BREAK" -> {
                    putString("type", "BREAK")
                    analyticsService.logEvent("timesheet_update", this)
                }
                "RESUME_WORK" -> {
                    putString("type", "RESUME")
                    analyticsService.logEvent("timesheet_update", this)
                }
                else -> {
                    // We don't need to handle the case here.
                }
            }
        }
        // Runs after the event is logged, so the event is recorded even if this call throws.
        timesheetRepository.createTimesheet(checked)
    }

    /**
     * Handles punch-in event.
     */
    fun punchIn() {
        // Recorded first so that a permission grant reruns punchIn. The dialog message comes from
        // the check-in configuration when it is loaded.
        action = AttendanceType.PUNCH_IN
        val hasConfigLoaded = isConfigLoaded()
        val message = if (hasConfigLoaded) {
            configManager.companyConfiguration?.timesheet?.checkIn?.checkInMessage
        } else {
            null
        }
        if (checkLocationAccess()) {
            showActionDialog(AttendanceType.PUNCH_IN, message)
        }
    }

    /**
     * Handles punch-out event.
     */
    fun punchOut() {
        // Same shape as punchIn, with the check-out message and the PUNCH_OUT action.
        action = AttendanceType.PUNCH_OUT
        val hasConfigLoaded = isConfigLoaded()
        val message = if (hasConfigLoaded) {
            configManager.companyConfiguration?.timesheet?.checkOut?.checkOutMessage
        } else {
            null
        }
        if (checkLocationAccess()) {
            showActionDialog(AttendanceType.PUNCH_OUT, message)
        }
    }


    /**
     * activity!! throws unless attachActivity has run. The manager passes itself as the
     * OnLocationListener and passes the callback for the user's choice.
     */
    private fun showActionDialog(type: AttendanceType, message: String?) {
        if (isConfigLoaded()) {
            PunchActionDialog(
                activity!!,
                type,
                configManager.timesheetStatus.currentStatus,
                message,
                locationCache,
                this,
                callback
            ).show()
        }
    }

    /**
     * Starts facial authentication for check-in flow.
     */
    private fun startFacialAuthCheckIn() {
        // Used for all four statuses, not only check-in. Its REQUEST_PUNCH_FACIAL_AUTH result is
        // what sends the pending update. Without storage and camera it only requests them, and
        // onRequestPermissionsResult handles the answer.
        if (PermissionUtils.hasPermissions(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            val intent = navigator.createIntent(NavigationKey.ReportKey())
            activity?.startActivityForResult(intent, REQUEST_PUNCH_FACIAL_AUTH)
        } else {
            PermissionUtils.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ),
                PERMISSION_REQUEST_CODE
            )
        }
    }

    /**
     * Starts facial authentication for record in progress.
     */
    private fun startFacialAuthRecord() {
        // Identical except for the request code. Its result only refreshes faceAuthTime and the
        // listener.
        if (PermissionUtils.hasPermissions(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            val intent = navigator.createIntent(NavigationKey.ReportKey())
            activity?.startActivityForResult(intent, REQUEST_TIMESHEET_FACIAL_AUTH)
        } else {
            PermissionUtils.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ),
                PERMISSION_REQUEST_CODE
            )
        }
    }

    /**
     * Updates the timesheet with the given status.
     */
    private fun updateTimesheet(
        status: String,
        facialAuthUrl: String?,
        punchOutMood: String?,
        punchOutFeedback: String?,
    ) {
        // The dialog is shown and dismissed on the main thread, and network work runs on IO. Any
        // exception, including one from the status refresh after the punch was sent, ends in a
        // toast.
        scope.launch {
            loadingDialog?.show()
            try {
                withContext(Dispatchers.IO) {
                    // For check-out, the feedback submit and the location sync run in parallel and
                    // must both finish first. If either throws, coroutineScope cancels the other,
                    // and the punch is not sent.
                    if (status == "CHECK_OUT") {
                        coroutineScope {
                            awaitAll(
                                async {
                                    timesheetRepository.submitFeedback(
                                        punchOutMood!!,
                                        punchOutFeedback
                                    )
                                },
                                async {
                                    locationSyncUseCase.syncLocation()
                                }
                            )
                        }
                    }
                    // After the punch, the user's timesheets are fetched and fed to
                    // computeTimesheetStatus. That refreshes currentStatus, which decides check-in
                    // versus resume next time.
                    syncTimesheetUpdate(status, facialAuthUrl)
                    val checkInOutRecord =
                        timesheetRepository.fetchUserTimesheets(preferencesHelper.loggedInUserId)
                    // blockingGet and data!! send a failed or empty shift fetch to the catch below.
                    // By then the punch itself has already been sent.
                    configManager.computeTimesheetStatus(
                        checkInOutRecord.blockingGet()
                            .data!!
                    )
                }
                loadingDialog?.dismiss()
                // Shown only on success, and always after the loading dialog is dismissed.
                showDialogForStatus(status)
            } catch (e: Exception) {
                loadingDialog?.dismiss()
                Timber.e(e)
                // A missing connection gets its own message. Every other failure shows the generic
                // error.
                if (e is NoConnectivityException) {
                    MessageDisplayer.showInfoMessage(
                        context,
                        context.getString(R.string.att_network_error),
                        Toast.LENGTH_SHORT
                    )
                } else {
                    MessageDisplayer.showInfoMessage(
                        context,
                        context.getString(R.string.err_unknown),
                        Toast.LENGTH_SHORT
                    )
                }
            }
        }
    }

    private fun checkInOrResume() {
        if (isConfigLoaded()) {
            // For example, a currentStatus of BREAK makes the punch-in button resume work, and any
            // other status checks in.
            if (configManager.timesheetStatus.currentStatus == "BREAK") {
                status = "RESUME_WORK"
                // Non-null here because isConfigLoaded returned true just before.
                val resumeWork = configManager.companyConfiguration!!.timesheet.resumeWork
                if (resumeWork.isRequireFacialAuth) {
                    startFacialAuthCheckIn()
                } else {
                    updateTimesheet("RESUME_WORK", null, null, null)
                }
            } else {
                status = "CHECK_IN"
                val checkIn = configManager.companyConfiguration!!.timesheet.checkIn
                if (checkIn.isRequireFacialAuth) {
                    startFacialAuthCheckIn()
                } else {
                    updateTimesheet("CHECK_IN", null, null, null)
                }
            }
        }
    }

    private fun checkOut(mood: String, feedback: String?) {
        if (isConfigLoaded()) {
            status = "CHECK_OUT"
            val checkOut = configManager.companyConfiguration!!.timesheet.checkOut
            if (checkOut.isRequireFacialAuth) {
                // Stored only on the facial-auth path, because the update is sent later from the
                // activity result. The direct path passes the values straight in.
                this.punchOutMood = mood
                this.punchOutFeedback = feedback
                startFacialAuthCheckIn()
            } else {
                updateTimesheet("CHECK_OUT", null, mood, feedback)
            }
        }
    }


    private fun startBreak() {
        if (isConfigLoaded()) {
            status = "BREAK"
            // Break settings decide whether facial auth is needed before the BREAK update.
            val breakSettings = configManager.companyConfiguration!!.timesheet.getBreakSettings()
            if (breakSettings.isRequireFacialAuth) {
                startFacialAuthCheckIn()
            } else {
                updateTimesheet("BREAK", null, null, null)
            }
        }
    }

    /**
     * Check if we have location access.
     */
    private fun checkLocationAccess(): Boolean {
        // Returns true only when location services are on and fine location is held. If the
        // permission is missing it is requested and false is returned; the grant then reruns
        // `action`. If location services are off it shows a toast with no retry.
        var hasAccess = false
        val isLocationEnabled = AppUtils.isLocationEnabled2(context)
        if (isLocationEnabled) {
            if (PermissionUtils.hasPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                hasAccess = true
            } else {
                PermissionUtils.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            }
        } else {
            MessageDisplayer.showInfoMessage(
                context,
                context.getString(R.string.att_location_settings),
                Toast.LENGTH_SHORT
            )
        }
        return hasAccess
    }

    /**
     * Has a side effect: each call that finds no configuration shows an error toast.
     */
    private fun isConfigLoaded(): Boolean {
        return if (configManager.companyConfiguration == null) {
            MessageDisplayer.showErrorMessage(
                context,
                context.getString(R.string.site_config_error),
                Toast.LENGTH_SHORT
            )
            false
        } else {
            true
        }
    }

    private fun showSettingsPermissionDialog(permissions: Array<out String>) {
        activity?.let {
            // Expects at least two permissions, read by index. The settings dialog appears only
            // while a rationale would still be shown for either one.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    it, permissions[0]
                ) || ActivityCompat.shouldShowRequestPermissionRationale(it, permissions[1])
            ) {
                val message =
                    "Fieldmate needs access to your Storage and Camera to begin Facial Authentication. Do you want to enable those permissions for Fieldmate from App Settings?"
                MaterialAlertDialogBuilder(it)
                    .setTitle(R.string.permission_required)
                    .setMessage(message)
                    .setPositiveButton(R.string.permission_settings) { _, _ ->
                        it.startActivity(AppUtils.createAppSettingsIntent(context))
                    }
                    .setNegativeButton(R.string.skip, null)
                    .show()
            }
        }
    }

    /**
     * Same as the storage and camera dialog, but for the single location permission.
     */
    private fun showLocationSettingsDialog(permission: String) {
        activity?.let {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    it, permission
                )
            ) {
                val message =
                    "Fieldmate needs access to your current location to update timesheet. Do you want to enable permission for Fieldmate from App Settings?"
                MaterialAlertDialogBuilder(it)
                    .setTitle(R.string.permission_required)
                    .setMessage(message)
                    .setPositiveButton(R.string.permission_settings) { _, _ ->
                        it.startActivity(AppUtils.createAppSettingsIntent(context))
                    }
                    .setNegativeButton(R.string.skip, null)
                    .show()
            }
        }
    }

    /**
     * Only CHECK_IN and CHECK_OUT get a confirmation dialog. BREAK and RESUME_WORK only notify the
     * listener, which is notified even when no activity is attached.
     */
    private fun showDialogForStatus(type: String) {
        activity?.let {
            if (type == "CHECK_IN") {
                PunchDialog.forPunchIn(it).show()
            } else if (type == "CHECK_OUT") {
                PunchDialog.forPunchOut(it).show()
            }
        }
        view?.onAttendanceUpdated()
    }

    /**
     * Must run before any action. `view` is replaced only when the activity implements
     * AttendanceListener and is otherwise left as it was; release clears it.
     */
    fun attachActivity(activity: AppCompatActivity) {
        this.activity = activity
        if (activity is AttendanceListener) {
            view = activity
        }

        // A new indeterminate loading dialog is built per attach, tied to this activity.
        loadingDialog = LoadingDialog.Builder(activity).apply {
            setTitleRes(R.string.work_in_progress)
            setContentRes(R.string.exec_work)
            setIndeterminate(true, 0)
        }.build()

    }

    /**
     * The codes must stay distinct. They tell apart the storage/camera request, the two
     * facial-auth results and the location request in the two result handlers.
     */
    private companion object Constants {
        const val PERMISSION_REQUEST_CODE = 1000
        const val REQUEST_PUNCH_FACIAL_AUTH = 1001
        const val REQUEST_TIMESHEET_FACIAL_AUTH = 1002
        const val LOCATION_PERMISSION_REQUEST_CODE = 1003
    }

}
