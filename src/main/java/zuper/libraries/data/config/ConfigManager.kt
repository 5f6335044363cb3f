/*
 * Holds shared configuration state: the company policy, the enabled module list and the user's
 * punch status, each mirrored to preferences or the Room database. The constructor restores the
 * punch status from preferences at once, then loads modules and policy in background coroutines,
 * so reads made right after construction may still see empty defaults. updateEnabledModules
 * replaces the module list in memory and on LiveData first, then rewrites the database tables.
 * computeTimesheetStatus rebuilds the punch status from check records and writes it back to
 * preferences. Company configuration is not cached here and is parsed from preferences on each
 * read.
 */
package zuper.libraries.data.config

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import java.text.ParseException
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import zuper.libraries.data.backgroundjobs.CompanyConfigSyncJob
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.companyconfig.CompanyConfig
import zuper.libraries.data.companypolicy.CompanyPolicy
import zuper.libraries.data.modules.CompanyModule
import zuper.libraries.data.modules.UserModule
import zuper.libraries.data.model.attendance.CheckRecord
import zuper.libraries.data.util.ExceptionLogger
import zuper.libraries.data_room.db.AppDatabase
import zuper.libraries.data_room.db.module.CompanyModuleEntity
import zuper.libraries.data_room.db.module.UserModuleEntity
import zuper.libraries.data_room.util.DateUtils2

class ConfigManager(
    private val preferencesHelper: AppPreferences,
    private val gson: Gson,
    private val appDatabase: AppDatabase
) {

    /**
     * Runs database and preference work on the IO dispatcher; SupervisorJob keeps one failed
     * launch from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Starts as an empty policy and is replaced by the background load in init or by
     * saveCompanyPolicy, whichever writes last.
     */
    var companyPolicy: CompanyPolicy = CompanyPolicy(null)
        private set

    var configLoaded = false

    /**
     * Holds user module names followed by company module names; a name present in both appears
     * twice, which contains ignores.
     */
    private var enabledModules = listOf<String>()

    // Set once updateEnabledModules has run, so the initial database load does not replace its list.
    private var modulesUpdated = false

    /**
     * Only the read-only view below is exposed, and postValue lets background threads publish to
     * it.
     */
    private val enabledModulesData = MutableLiveData<List<String>>()

    val enabledModulesLiveData: LiveData<List<String>>
        get() = enabledModulesData

    var timesheetStatus: PunchStatus
        private set

    /**
     * The punch status is restored synchronously so it is usable straight after construction, from
     * the same keys computeTimesheetStatus saves to.
     */
    init {
        timesheetStatus = PunchStatus().apply {
            currentStatus = preferencesHelper.getUserCurrentMode().toString()
            punchInTime = preferencesHelper.getPunchInTime()
            breakTime = preferencesHelper.getBreakTime()
            totalWorkTime = preferencesHelper.getTotalWorkTime()
            totalBreakTime = preferencesHelper.getTotalBreakTime()
        }
        scope.launch {
            try {
                val moduleList = mutableListOf<String>()
                val companyModules =
                    appDatabase.getModuleDao().getCompanyModules().map { x ->
                        x.moduleName
                    }
                val userModules =
                    appDatabase.getModuleDao().getUserModules().map { x ->
                        x.moduleName
                    }
                if (userModules.isNotEmpty()) moduleList.addAll(userModules)
                if (companyModules.isNotEmpty()) moduleList.addAll(companyModules)
                // Shares the lock with updateEnabledModules, so if server data has already
                // arrived, this older database list is dropped instead of overwriting it.
                synchronized(this@ConfigManager) {
                    if (!modulesUpdated) {
                        enabledModules = moduleList
                        enabledModulesData.postValue(enabledModules)
                    }
                }
            } catch (e: Exception) {
                ExceptionLogger.logOtherException(e, "CONFIG_MANAGER_MODULES_INIT")
            }
        }
        scope.launch {
            try {
                // A blank stored string keeps an empty policy; malformed JSON is logged and leaves
                // the current value in place.
                companyPolicy =
                    if (!TextUtils.isEmpty(preferencesHelper.getCompanyPolicy()))
                        gson.fromJson(preferencesHelper.getCompanyPolicy(), CompanyPolicy::class.java)
                    else CompanyPolicy(null)
            } catch (e: Exception) {
                ExceptionLogger.logOtherException(e, "CONFIG_MANAGER_COMPANY_POLICY_INIT")
            }
        }
    }

    /**
     * Updates memory and preferences together, so the next process start reloads this policy in
     * init.
     */
    fun saveCompanyPolicy(companyPolicy: CompanyPolicy) {
        this.companyPolicy = companyPolicy
        val json = gson.toJson(companyPolicy)
        preferencesHelper.setCompanyPolicy(json)
    }

    /**
     * Gson returns null for a missing or empty stored value; each null result schedules a
     * CompanyConfigSyncJob, and the caller still receives null.
     */
    fun loadSavedConfig(): CompanyConfig? {
        val companyConfiguration = preferencesHelper.getCompanyConfiguration()
        val result = gson.fromJson(companyConfiguration, CompanyConfig::class.java)
        if (result == null) {
            CompanyConfigSyncJob.buildRequest().schedule()
        }
        return result
    }

    /**
     * The stored company configuration, as the screens read it; null while none is stored.
     */
    val companyConfiguration: CompanyConfig?
        get() = loadSavedConfig()

    // With no module list stored yet, every module counts as enabled.
    fun isModuleEnabled(module: ModuleName) =
        enabledModules.isEmpty() || enabledModules.contains(module.moduleName)

    /**
     * DAY_OF_WEEK runs from 1 to 7 starting on Sunday; the lowercased day name is the lookup key,
     * and a missing row counts as not a working day. The query runs on the caller's thread.
     */
    fun isTodayWorkingDay(): Boolean {
        val calendar = Calendar.getInstance()
        val dow = calendar.get(Calendar.DAY_OF_WEEK)
        val dayName: String = DateUtils2.getDayName(dow)
        return appDatabase.getWorkHourDao().findByDay(dayName.lowercase(Locale.getDefault()))?.isEnabled ?: false
    }

    fun updateEnabledModules(
        userModules: List<UserModule>,
        companyModules: List<CompanyModule>
    ) {

        // Modules without a name are skipped for the in-memory list, while the database write
        // below needs every field present.
        val cMods = companyModules.mapNotNull {
            it.module?.moduleName
        }
        val pMods = userModules.mapNotNull {
            it.module?.moduleName
        }
        // Setting the flag under the lock stops the init load from later replacing this list. For
        // example, user modules [A] and company modules [B] give [A, B].
        synchronized(this) {
            modulesUpdated = true
            enabledModules = mutableListOf<String>().apply {
                if (userModules.isNotEmpty()) addAll(pMods)
                if (companyModules.isNotEmpty()) addAll(cMods)
            }
            enabledModulesData.postValue(enabledModules)
        }

        // The database is rewritten after memory, so isModuleEnabled sees the new list before the
        // write finishes. A null id or module field throws here, and the exception is caught and
        // logged.
        scope.launch {
            try {
                appDatabase.getModuleDao().deleteAll()
                appDatabase.getModuleDao().deleteAllUserModules()
                appDatabase.getModuleDao().insertCompanyModules(
                    companyModules.map {
                        CompanyModuleEntity(
                            it.companyModuleUid!!,
                            it.module!!.moduleName!!,
                            it.module.moduleKey!!,
                            it.module.moduleUid!!
                        )
                    }
                )
                appDatabase.getModuleDao().insertUserModules(
                    userModules.map {
                        UserModuleEntity(
                            it.userModulesUid!!,
                            it.module!!.moduleName!!,
                            it.module.moduleKey!!,
                            it.module.moduleUid!!,

                            )
                    }
                )
            } catch (e: Exception) {
                ExceptionLogger.logOtherException(e, "CONFIG_MANAGER_SET_MODULES")
            }
        }
    }

    /**
     * Walks the check records in order to rebuild the punch status. TAKE_BREAK and RESUME_WORK
     * each measure whole minutes from the previous record to themselves. For example, PUNCHED_IN
     * 09:00, TAKE_BREAK 11:00, RESUME_WORK 11:30 gives breakTime 120, workTime 30, breakTimeC
     * 11:00 and punchInTime 11:30.
     */
    fun computeTimesheetStatus(timesheetEntityList: List<CheckRecord>) {
        val timesheetStatus = PunchStatus()
        var breakTime = 0L
        var workTime = 0L
        var punchInTime: Long = 0
        var breakTimeC: Long = 0
        for (i in timesheetEntityList.indices) {
            Timber.d(timesheetEntityList[i].typeOfCheck)
            // Record types are matched as strings against PunchType names; any other type is
            // skipped in the loop but can still be the last record.
            if (timesheetEntityList[i].typeOfCheck == PunchType.PUNCHED_IN.toString()) {
                try {
                    punchInTime = DateUtils2.toUtcDate(timesheetEntityList[i].checkedTime).time
                } catch (e: ParseException) {
                    Timber.w(e)
                    // A parse failure stops the walk; this status survives only if no punch-in
                    // time was found, otherwise it is replaced below.
                    timesheetStatus.currentStatus = PunchType.PUNCHED_OUT.toString()
                    ExceptionLogger.logOtherException(e, "Getting current user timesheet status - Parsing checked time in PUNCHED IN")
                    break
                }
            } else if (timesheetEntityList[i].typeOfCheck == PunchType.TAKE_BREAK.toString()) {
                val breakInTime: Long
                val breakOutTime: Long
                try {
                    breakInTime =
                        DateUtils2.toUtcDate(timesheetEntityList[i - 1].checkedTime).time
                    breakOutTime =
                        DateUtils2.toUtcDate(timesheetEntityList[i].checkedTime).time
                    breakTime += TimeUnit.MILLISECONDS.toMinutes(breakOutTime - breakInTime)
                } catch (e: ParseException) {
                    Timber.w(e)
                    timesheetStatus.currentStatus = PunchType.PUNCHED_OUT.toString()
                    ExceptionLogger.logOtherException(e, "Getting current user timesheet status - Parsing checked time in BREAK")
                    break
                }
                // Keeps the break record's own time as the latest break start.
                breakTimeC = breakOutTime
            } else if (timesheetEntityList[i].typeOfCheck == PunchType.RESUME_WORK.toString()) {
                val resumeWorkTime: Long
                val workStartTime: Long
                try {
                    resumeWorkTime =
                        DateUtils2.toUtcDate(timesheetEntityList[i - 1].checkedTime).time
                    workStartTime =
                        DateUtils2.toUtcDate(timesheetEntityList[i].checkedTime).time
                    workTime += TimeUnit.MILLISECONDS.toMinutes(workStartTime - resumeWorkTime)
                    // Resuming moves the reference start to the resume time.
                    punchInTime = workStartTime
                } catch (e: ParseException) {
                    Timber.w(e)
                    timesheetStatus.currentStatus = PunchType.PUNCHED_OUT.toString()
                    ExceptionLogger.logOtherException(e, "Getting current user timesheet status - Parsing checked time in RESUME WORK")
                    break
                }
            }
        }
        // Zero means no PUNCHED_IN or RESUME_WORK time was parsed, as with an empty list, so the
        // user counts as punched out and only the mode is saved.
        if (punchInTime != 0L) {
            timesheetStatus.punchInTime = punchInTime
            timesheetStatus.breakTime = breakTimeC
            timesheetStatus.totalWorkTime = breakTime
            timesheetStatus.totalBreakTime = workTime
            // The list is non-empty here because a time was parsed from it; the status is the last
            // record's type, whatever it is.
            timesheetStatus.currentStatus =
                timesheetEntityList[timesheetEntityList.size - 1].typeOfCheck
            this.timesheetStatus = timesheetStatus
            preferencesHelper.setUserCurrentMode(
                timesheetEntityList[timesheetEntityList.size - 1].typeOfCheck
            )
            preferencesHelper.setPunchInTime(timesheetStatus.punchInTime)
            preferencesHelper.setBreakTime(timesheetStatus.breakTime)
            preferencesHelper.setTotalWorkTime(timesheetStatus.totalWorkTime)
            preferencesHelper.setTotalBreakTime(timesheetStatus.totalBreakTime)
        } else {
            timesheetStatus.currentStatus = PunchType.PUNCHED_OUT.toString()
            this.timesheetStatus = timesheetStatus
            preferencesHelper.setUserCurrentMode(PunchType.PUNCHED_OUT.toString())
        }
    }
}
