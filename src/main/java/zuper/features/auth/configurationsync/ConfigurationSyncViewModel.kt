/*
 * Fetches the user, company info, company configuration, user preferences, module settings and
 * company policy together. Each successful part is stored in preferences, the local database or
 * the config manager, and progress is reported through resultLiveData. loadData builds the six
 * request streams and zips them, so the storing step runs once, and only after every stream has
 * produced a value. An error in any stream or in the storing step goes to onError. Observers see
 * loading on subscribe, then either success, posted after the sync-done flag is set, or an offline
 * or generic error.
 */
package zuper.features.auth.configurationsync

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.functions.Function6
import zuper.libraries.core.analytics.AnalyticsEvent
import zuper.libraries.core.analytics.AnalyticsService
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.model.company.Company
import zuper.libraries.data.companyconfig.CompanyConfig
import zuper.libraries.data.companypolicy.CompanyPolicy
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.employee.UserResponse
import zuper.libraries.data.remote.module.CompanyModulesResponse
import zuper.libraries.data.company.CompanyRepository
import zuper.libraries.data.repository.user.UserRepository
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data_room.db.AppDatabase
import zuper.libraries.data_room.db.schedule.WorkHourEntity

class ConfigurationSyncViewModel @Inject constructor(
    private val appDatabase: AppDatabase,
    private val companyRepository: CompanyRepository,
    private val userRepository: UserRepository,
    private val preferencesHelper: AppPreferences,
    private val gson: Gson,
    private val configManager: ConfigManager,
    private val analyticsService: AnalyticsService,
) : BaseViewModel() {

    /**
     * Every value posted here carries null data, so only the status tells the values apart.
     */
    val resultLiveData = MutableLiveData<Resource<Boolean>>()

    fun loadData() {
        // Four of the streams get their own io scheduler. The preferences and policy streams have
        // none and are subscribed on the thread chosen by the outer subscribeOn below.
        val companyInfoObservable = companyRepository.fetchCompanyInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).toObservable()
        val userDetailsObservable: Observable<UserResponse> = userRepository.getUser().subscribeOn(io.reactivex.schedulers.Schedulers.io()).toObservable()
        val companyObservable: Observable<ApiResponse<CompanyConfig>> = companyRepository.fetchCompany().subscribeOn(io.reactivex.schedulers.Schedulers.io()).toObservable()
        val userPreferencesObservable: Observable<ApiResponse<Any>> = userRepository.getPreferences().toObservable()
        val companySettingsObservable: Observable<ApiResponse<CompanyModulesResponse>> = companyRepository.fetchCompanySettings().subscribeOn(io.reactivex.schedulers.Schedulers.io()).toObservable()
        val companyPolicyObservable: Observable<ApiResponse<CompanyPolicy>> = companyRepository.fetchCompanyFeatures().toObservable()

        // Stores every fetched part locally once all requests have answered
        Observable.zip(companyInfoObservable, userDetailsObservable, companyObservable, userPreferencesObservable, companySettingsObservable,
                companyPolicyObservable, object : Function6<ApiResponse<Company>, UserResponse, ApiResponse<CompanyConfig>,
                ApiResponse<Any>, ApiResponse<CompanyModulesResponse>, ApiResponse<CompanyPolicy>, Observable<Any>> {

            // Runs before observeOn moves delivery to the main thread, so the writes below run on
            // whichever source thread completed the zip. Each block checks its own isSuccess, so a
            // failed response is skipped while the others are still stored.
            override fun apply(
                companyDetailsResponse: ApiResponse<Company>,
                userDetailResponse: UserResponse,
                companyConfigurationResponse: ApiResponse<CompanyConfig>,
                userPreferenceResponse: ApiResponse<Any>,
                companyModulesResponse: ApiResponse<CompanyModulesResponse>,
                companyPolicyResponse: ApiResponse<CompanyPolicy>
            ): Observable<Any> {

                if (userDetailResponse.isSuccess) {
                    userDetailResponse.data?.let {
                        preferencesHelper.setLoggedInUserEmail(it.email)
                        // Builds the display name from the non-empty parts: "Ana" and "Ray" give
                        // "Ana Ray", "Ana" alone gives "Ana", and only "Ray" gives " Ray" with a
                        // leading space.
                        var name = ""
                        if (!TextUtils.isEmpty(it.firstName)) {
                            name += it.firstName
                        }
                        if (!TextUtils.isEmpty(it.lastName)) {
                            name += " "
                            name += it.lastName
                        }
                        preferencesHelper.setLoggedInUserName(name)
                        preferencesHelper.setUserFirstName(it.firstName)
                        preferencesHelper.setUserLastName(it.lastName)
                        preferencesHelper.setUserContactWorkNumber(it.workPhoneNumber)
                        preferencesHelper.setUserContactHomeNumber(it.homePhoneNumber)
                        preferencesHelper.setLoggedInUserPic(it.profilePicture)

                        // The stored work hours are replaced as a whole. A non-empty list clears
                        // the table and inserts one row per entry with id 0 and a lower-cased day,
                        // while a null or empty list just clears it. Nothing changes here when the
                        // user call failed or had no data.
                        val listWorkHours = userDetailResponse.workHours
                        if (listWorkHours != null && listWorkHours.size != 0) {
                            appDatabase.getWorkHourDao().deleteAll()
                            val tableData = ArrayList<WorkHourEntity>()
                            for (workHour in listWorkHours) {
                                tableData.add(
                                        WorkHourEntity(
                                                0,
                                                workHour.day.toLowerCase(),
                                                workHour.startTime,
                                                workHour.endTime,
                                                workHour.isEnabled,
                                                workHour.isTrackLocation,
                                                workHour.workMins
                                        )
                                )
                            }
                            appDatabase.getWorkHourDao().insertAll(tableData)
                        } else {
                            appDatabase.getWorkHourDao().deleteAll()
                        }
                    }
                }

                if (companyConfigurationResponse.isSuccess) {
                    companyConfigurationResponse.data?.let {
                        // Stored as a single JSON string rather than field by field.
                        val companyConfiguration = gson.toJson(it)
                        preferencesHelper.setCompanyConfiguration(companyConfiguration)
                    }

                }

                if (userPreferenceResponse.isSuccess) {
                    userPreferenceResponse.data?.let {
                        val userPreference = gson.toJson(userPreferenceResponse.data)
                        preferencesHelper.setUserPreference(userPreference)
                    }

                }

                if (companyModulesResponse.isSuccess) {
                    // Both module lists are asserted non-null. A null one throws inside apply,
                    // which sends the whole sync to onError as a generic error, even though the
                    // earlier parts were already saved.
                    configManager.updateEnabledModules(
                            companyModulesResponse.data.userModules!!,
                            companyModulesResponse.data.companyModules!!
                    )
                }

                if (companyPolicyResponse.isSuccess) {
                    // The same rule holds for the policy: a successful response with null data
                    // ends in onError.
                    configManager.saveCompanyPolicy(companyPolicyResponse.data!!)
                }

                // The analytics event needs both the user and the company info, so it is logged
                // only when both calls succeeded.
                if (userDetailResponse.isSuccess && companyDetailsResponse.isSuccess) {
                    val firstName = userDetailResponse.data.firstName
                    val lastName = userDetailResponse.data.lastName
                    val userId = userDetailResponse.data.userUid
                    val email = userDetailResponse.data.email
                    val companyId = companyDetailsResponse.data.companyUid
                    val companyName = companyDetailsResponse.data.companyName
                    val joined = userDetailResponse.data.createdAt
                    analyticsService.logEvent(
                            AnalyticsEvent(
                                    firstName,
                                    lastName,
                                    userId,
                                    email,
                                    companyId,
                                    companyName,
                                    joined
                            )
                    )
                }
                // This empty Observable is never subscribed. It is only the single item the zip
                // emits, and its arrival is what triggers onNext.
                return Observable.empty()
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : Observer<Any> {

            override fun onComplete() {
            }

            // A failing request fails the zip as a whole. NoConnectivityException maps to the
            // offline result, and anything else maps to error(null, null).
            override fun onError(e: Throwable) {
                timber.log.Timber.e(e)
                if (e is NoConnectivityException) {
                    resultLiveData.postValue(Resource.offlineError())
                } else {
                    resultLiveData.postValue(Resource.error(null, null))
                }
            }

            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                // Adding the subscription to the base class's disposables ties it to the view
                // model's other work. Loading is posted before any request answers.
                disposables.add(d)
                resultLiveData.postValue(Resource.loading(null))
            }

            override fun onNext(o: Any) {
                // The sync flag is set before success is posted, so an observer that navigates on
                // success finds the flag already stored.
                preferencesHelper.setConfigSyncDoneOnLogin(true)
                resultLiveData.postValue(Resource.success(null))
            }
        })
    }
}
