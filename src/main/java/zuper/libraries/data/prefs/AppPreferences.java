/*
 * Typed getters and setters over two SharedPreferences files. The employee file holds the
 * signed-in user's profile, tokens, company settings, punch timings and location bookkeeping. The
 * app file holds install-level flags such as first launch, onboarding, update prompts, the company
 * DC URLs and training mode. Each accessor reads or writes one key, and a block of aliases
 * forwards to these accessors under other names. Most writes use apply, which updates memory at
 * once and persists in the background; a few use commit so the value is persisted before the
 * method returns.
 */
package zuper.libraries.data.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import zuper.libraries.data.config.PunchType;

public class AppPreferences {
    /**
     * Install-level file; clearAll never empties it.
     */
    private final SharedPreferences appPrefs;
    /**
     * Per-user file; LocaleHelper opens this same file by name to read the saved language.
     */
    private final SharedPreferences employeePrefs;

    /**
     * Both files are private to the app. Android hands out one shared SharedPreferences object per
     * file name within a process, so separate AppPreferences instances see each other's writes.
     */
    public AppPreferences(Context context) {
        this.employeePrefs = context.getSharedPreferences("zuper_pro_employee_prefs", Context.MODE_PRIVATE);
        this.appPrefs = context.getSharedPreferences("zuper_app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Returns -1 when no sync time was ever stored. The ping, location-fetch,
     * high-accuracy-request and in-app-update timestamps share this -1 default, while punch-in,
     * face-auth, break and work times fall back to 0. A key stored under another type makes the
     * typed getter throw ClassCastException.
     */
    public long getLastLocationSyncTime() {
        return this.employeePrefs.getLong("LAST_LOCATION_SYNC_TIME", -1);
    }

    public void setLoggedInUserName(String userName) {
        this.employeePrefs.edit().putString("LOGGED_IN_USER_NAME", userName).apply();
    }

    public long getLocationTrackingHighAccuracyRequestTime() {
        return this.employeePrefs.getLong("LOCATION_TRACKING_HIGH_ACCURACY_REQUEST_TIME", -1);
    }

    public void setLoggedInUserPic(String userPic) {
        this.employeePrefs.edit().putString("LOGGED_IN_USER_PIC", userPic).apply();
    }

    public String getLoggedInUserName() {
        return this.employeePrefs.getString("LOGGED_IN_USER_NAME", null);
    }

    public void setLoggedInUserRole(String role) {
        this.employeePrefs.edit().putString("LOGGED_IN_USER_ROLE", role).apply();
    }

    public int getFakeLocationCount() {
        return this.employeePrefs.getInt("FAKE_LOCATION_COUNT", 0);
    }

    /**
     * Stores the count exactly as given, so incrementing means the caller reads, adds one and
     * writes back; the getter starts from 0.
     */
    public void setFakeLocationCount(int count) {
        this.employeePrefs.edit().putInt("FAKE_LOCATION_COUNT", count).apply();
    }

    public String getMostRecentLocation() {
        return this.employeePrefs.getString("MOST_RECENT_LOCATION", null);
    }

    @SuppressLint("ApplySharedPref")
    public void setMostRecentLocation(String location) {
        this.employeePrefs.edit().putString("MOST_RECENT_LOCATION", location).commit();
    }

    public long getMostRecentLocationFetchTime() {
        return this.employeePrefs.getLong("MOST_RECENT_LOCATION_FETCH_TIME", -1);
    }

    /**
     * Committed like the location string above, so the fetch time is on disk before this returns.
     */
    @SuppressLint("ApplySharedPref")
    public void setMostRecentLocationFetchTime(long time) {
        this.employeePrefs.edit().putLong("MOST_RECENT_LOCATION_FETCH_TIME", time).commit();
    }

    /**
     * Returns 0 when nothing is stored, which is also what a file emptied by clearAll gives.
     */
    public long getPunchInTime() {
        return this.employeePrefs.getLong("PUNCH_IN_TIME", 0);
    }

    public void setLastKnownPingTime(long time) {
        this.employeePrefs.edit().putLong("LAST_KNOWN_PING_TIME", time).apply();
    }

    public String getMostRecentWhatsNewVersion() {
        return this.appPrefs.getString("MOST_RECENT_WHATS_NEW_VERSION", null);
    }

    /**
     * Applied rather than committed, unlike the location writes, so the value reaches disk
     * asynchronously while reads see it at once.
     */
    public void setPunchInTime(long punchInTime) {
        this.employeePrefs.edit().putLong("PUNCH_IN_TIME", punchInTime).apply();
    }

    public String getShownImportantBroadcastIds() {
        return this.employeePrefs.getString("PREFS_SHOWN_IMPORTANT_BROADCAST_IDS", null);
    }

    public void setMostRecentWhatsNewVersion(String version) {
        this.appPrefs.edit().putString("MOST_RECENT_WHATS_NEW_VERSION", version).apply();
    }

    /**
     * Break and work totals default to 0. The class stores them as given and does no arithmetic,
     * so folding the current break time into the total is left to the caller.
     */
    public long getTotalBreakTime() {
        return this.employeePrefs.getLong("TOTAL_BREAK_TIME", 0);
    }

    /**
     * Overwrites the whole id string, just as setReadBroadCast does.
     */
    public void setShownImportantBroadcastIds(String broadcastIds) {
        this.employeePrefs.edit().putString("PREFS_SHOWN_IMPORTANT_BROADCAST_IDS", broadcastIds).apply();
    }

    public long getTotalWorkTime() {
        return this.employeePrefs.getLong("TOTAL_WORK_TIME", 0);
    }

    public void setTotalBreakTime(long totalBreakTime) {
        this.employeePrefs.edit().putLong("TOTAL_BREAK_TIME", totalBreakTime).apply();
    }

    /**
     * Falls back to "CHECK_OUT", which is PunchType.PUNCHED_OUT.toString(), so a fresh or cleared
     * file reads as punched out. The stored mode matches PunchStatus's checks only if it is one of
     * PunchType's toString strings.
     */
    public String getUserCurrentMode() {
        return this.employeePrefs.getString("USER_CURRENT_MODE", PunchType.PUNCHED_OUT.toString());
    }

    public void setTotalWorkTime(long totalWorkTime) {
        this.employeePrefs.edit().putLong("TOTAL_WORK_TIME", totalWorkTime).apply();
    }

    public String getUserContactHomeNumber() {
        return this.employeePrefs.getString("USER_CONTACT_HOME_NUMBER", null);
    }

    public void setUserCurrentMode(String mode) {
        this.employeePrefs.edit().putString("USER_CURRENT_MODE", mode).apply();
    }

    public String getUserContactWorkNumber() {
        return this.employeePrefs.getString("USER_CONTACT_WORK_NUMBER", null);
    }

    public void setLoggedInUserEmail(String email) {
        this.employeePrefs.edit().putString("LOGGED_IN_USER_EMAIL", email).apply();
    }

    public boolean isAccountDeactivated() {
        return this.employeePrefs.getBoolean("IS_ACCOUNT_DEACTIVATED", false);
    }

    public void setUserFirstName(String firstName) {
        this.employeePrefs.edit().putString("USER_FIRST_NAME", firstName).apply();
    }

    /**
     * Defaults to true, unlike most boolean flags in this class, which default to false.
     */
    public boolean isAutoCleanLocalStorage() {
        return this.employeePrefs.getBoolean("AUTO_CLEAN_LOCAL_STORAGE", true);
    }

    public void setUserContactHomeNumber(String homeNumber) {
        this.employeePrefs.edit().putString("USER_CONTACT_HOME_NUMBER", homeNumber).apply();
    }

    public boolean isConfigSyncDoneOnLogin() {
        return this.employeePrefs.getBoolean("IS_CONFIG_SYNC_DONE_ON_LOGIN", false);
    }

    public void setLoggedInUserId(String userId) {
        this.employeePrefs.edit().putString("LOGGED_IN_USER_ID", userId).apply();
    }

    public boolean isDeviceRegistered() {
        return this.employeePrefs.getBoolean("IS_DEVICE_REGISTERED", false);
    }

    public void setUserLastName(String lastName) {
        this.employeePrefs.edit().putString("USER_LAST_NAME", lastName).apply();
    }

    public boolean isFcmPatchFixDone() {
        return this.employeePrefs.getBoolean("IS_FCM_PATCH_FIX_DONE", false);
    }

    public void setUserPreference(String preference) {
        this.employeePrefs.edit().putString("USER_PREFERENCE", preference).apply();
    }

    /**
     * Stays true until setFirstLaunch(false) is stored; it lives in the app file, so clearAll does
     * not reset it.
     */
    public boolean isFirstLaunch() {
        return this.appPrefs.getBoolean("IS_FIRST_LAUNCH", true);
    }

    public void setUserContactWorkNumber(String workNumber) {
        this.employeePrefs.edit().putString("USER_CONTACT_WORK_NUMBER", workNumber).apply();
    }

    public boolean isNotificationsEnabled() {
        return this.employeePrefs.getBoolean("NOTIFICATIONS_ENABLED", true);
    }

    public boolean isGeofenceEnabled() {
        return this.employeePrefs.getBoolean("GEOFENCE_ENABLED", false);
    }

    public boolean isSosHeadEnabled() {
        return this.employeePrefs.getBoolean("SOS_HEAD_ENABLED", false);
    }

    public boolean shouldForceUpdate() {
        return this.appPrefs.getBoolean("SHOULD_FORCE_UPDATE", false);
    }

    public boolean isTrainingModeEnabled() {
        return this.appPrefs.getBoolean("PREFS_KEY_IS_TRAINING_MODE_ENABLED", false);
    }

    /**
     * Defaults to true, so a fresh install shows onboarding; isOnboardingComplete is simply its
     * negation.
     */
    public boolean shouldShowOnboardingScreen() {
        return this.appPrefs.getBoolean("SHOW_ONBOARDING_SCREEN", true);
    }

    /**
     * Kept in the employee file, so clearAll removes the token together with the profile fields.
     */
    public void setApiAccessToken(String accessToken) {
        this.employeePrefs.edit().putString("API_ACCESS_TOKEN", accessToken).apply();
    }

    public void setShowOnboardingScreen(boolean show) {
        this.appPrefs.edit().putBoolean("SHOW_ONBOARDING_SCREEN", show).apply();
    }

    /**
     * Stored as an int in the app file; getAppUpdateType returns -1 until the first write.
     */
    public void setAppUpdateType(int updateType) {
        this.appPrefs.edit().putInt("APP_UPDATE_TYPE", updateType).apply();
    }

    public void setAutoCleanLocalStorage(boolean autoClean) {
        this.employeePrefs.edit().putBoolean("AUTO_CLEAN_LOCAL_STORAGE", autoClean).apply();
    }

    public void setBreakTime(long breakTime) {
        this.employeePrefs.edit().putLong("BREAK_TIME", breakTime).apply();
    }

    public String getLoggedInUserDesignation() {
        return this.employeePrefs.getString("LOGGED_IN_USER_DESIGNATION", null);
    }

    public void setCompanyConfiguration(String configuration) {
        this.employeePrefs.edit().putString("COMPANY_CONFIGURATION", configuration).apply();
    }

    public String getUserFirstName() {
        return this.employeePrefs.getString("USER_FIRST_NAME", null);
    }

    public void setCompanyCurrency(String currency) {
        this.employeePrefs.edit().putString("COMPANY_CURRENCY", currency).apply();
    }

    public String getUserLastName() {
        return this.employeePrefs.getString("USER_LAST_NAME", null);
    }

    /**
     * Committed rather than applied, so the new URL is on disk before the call returns; being in
     * the app file, it survives clearAll.
     */
    @SuppressLint("ApplySharedPref")
    public void setCompanyDcApiUrl(String apiUrl) {
        this.appPrefs.edit().putString("COMPANY_DC_API_URL", apiUrl).commit();
    }

    public String getLoggedInUserEmployeeCode() {
        return this.employeePrefs.getString("LOGGED_IN_USER_EMPLOYEE_CODE", null);
    }

    /**
     * Committed synchronously and kept in the app file, the same way as the API URL.
     */
    @SuppressLint("ApplySharedPref")
    public void setCompanyDcSocketUrl(String socketUrl) {
        this.appPrefs.edit().putString("COMPANY_DC_SOCKET_URL", socketUrl).commit();
    }

    public String getLoggedInUserPic() {
        return this.employeePrefs.getString("LOGGED_IN_USER_PIC", null);
    }

    public void setCompanyUid(String uid) {
        this.employeePrefs.edit().putString("COMPANY_UID", uid).apply();
    }

    public String getLoggedInUserEmail() {
        return this.employeePrefs.getString("LOGGED_IN_USER_EMAIL", null);
    }

    public void setCompanyLogo(String logo) {
        this.employeePrefs.edit().putString("COMPANY_LOGO", logo).apply();
    }

    public String getLoggedInUserId() {
        return this.employeePrefs.getString("LOGGED_IN_USER_ID", null);
    }

    public void setCompanyName(String companyName) {
        this.employeePrefs.edit().putString("COMPANY_NAME", companyName).apply();
    }

    /**
     * Only the employee file is cleared; app-file keys such as first launch, onboarding, training
     * mode, update type and the DC URLs keep their values. Because of apply, the clear reaches
     * disk later, though reads through the same object see it at once.
     */
    public void clearAll() {
        this.employeePrefs.edit().clear().apply();
    }

    public void setCompanyPolicy(String policyUrl) {
        this.employeePrefs.edit().putString("COMPANY_POLICY", policyUrl).apply();
    }

    public String getApiAccessToken() {
        return this.employeePrefs.getString("API_ACCESS_TOKEN", null);
    }

    public void setDateFormat(String dateFormat) {
        this.employeePrefs.edit().putString("DATE_FORMAT", dateFormat).apply();
    }

    public int getAppUpdateType() {
        return this.appPrefs.getInt("APP_UPDATE_TYPE", -1);
    }

    public String getDeviceId() {
        return this.employeePrefs.getString("PREFS_KEY_DEVICE_ID", "");
    }

    public void setFaceAuthTime(long lastCheckInTime) {
        this.employeePrefs.edit().putLong("FACE_AUTH_TIME", lastCheckInTime).apply();
    }

    public long getBreakTime() {
        return this.employeePrefs.getLong("BREAK_TIME", 0);
    }

    public String getCompanyConfiguration() {
        return this.employeePrefs.getString("COMPANY_CONFIGURATION", null);
    }

    public void setDeviceId(String deviceId) {
        this.employeePrefs.edit().putString("PREFS_KEY_DEVICE_ID", deviceId).apply();
    }

    public String getCompanyCurrency() {
        return this.employeePrefs.getString("COMPANY_CURRENCY", null);
    }

    public void setFcmAccessToken(String fcmAccessToken) {
        this.employeePrefs.edit().putString("KEY_FCM_ACCESS_TOKEN", fcmAccessToken).apply();
    }

    public String getCompanyDcApiUrl() {
        return this.appPrefs.getString("COMPANY_DC_API_URL", null);
    }

    public void setShouldForceUpdate(boolean forceUpdate) {
        this.appPrefs.edit().putBoolean("SHOULD_FORCE_UPDATE", forceUpdate).apply();
    }

    public long getFaceAuthTime() {
        return this.employeePrefs.getLong("FACE_AUTH_TIME", 0);
    }

    public void setFreshChatRestoreId(String freshChatRestoreId) {
        this.employeePrefs.edit().putString("PREF_KEY_FRESH_CHAT_RESTORE_ID", freshChatRestoreId).apply();
    }

    public void setFirstLaunch(boolean firstLaunch) {
        this.appPrefs.edit().putBoolean("IS_FIRST_LAUNCH", firstLaunch).apply();
    }

    public String getFcmAccessToken() {
        return this.employeePrefs.getString("KEY_FCM_ACCESS_TOKEN", null);
    }

    public void setSosHeadEnabled(boolean enabled) {
        this.employeePrefs.edit().putBoolean("SOS_HEAD_ENABLED", enabled).apply();
    }

    public String getCompanyLogo() {
        return this.employeePrefs.getString("COMPANY_LOGO", null);
    }

    public void setTrainingModeEnabled(boolean isEnabled) {
        this.appPrefs.edit().putBoolean("PREFS_KEY_IS_TRAINING_MODE_ENABLED", isEnabled).apply();
    }

    public String getFreshChatRestoreId() {
        return this.employeePrefs.getString("PREF_KEY_FRESH_CHAT_RESTORE_ID", null);
    }

    /**
     * Kept in the app file, so the last prompt time survives clearAll; getInAppUpdateShownTime
     * returns -1 until the first write.
     */
    public void setInAppUpdateShownTime(long time) {
        this.appPrefs.edit().putLong("IN_APP_UPDATE_SHOWN_TIME", time).apply();
    }

    public String getCompanyName() {
        return this.employeePrefs.getString("COMPANY_NAME", null);
    }

    public String getCustomerAlias() {
        return this.employeePrefs.getString("CUSTOMER_ALIAS", null);
    }

    /**
     * The header texts a form screen binds (title, subtitle, description); null until stored.
     */
    public String getTitle() {
        return this.employeePrefs.getString("TITLE", null);
    }

    public String getSubtitle() {
        return this.employeePrefs.getString("SUBTITLE", null);
    }

    public String getDescription() {
        return this.employeePrefs.getString("DESCRIPTION", null);
    }

    public long getInAppUpdateShownTime() {
        return this.appPrefs.getLong("IN_APP_UPDATE_SHOWN_TIME", -1);
    }

    public void setAccountDeactivated(boolean z) {
        this.employeePrefs.edit().putBoolean("IS_ACCOUNT_DEACTIVATED", z).apply();
    }

    public void setLastLocationSyncTime(long time) {
        this.employeePrefs.edit().putLong("LAST_LOCATION_SYNC_TIME", time).apply();
    }

    public String getCompanyPolicy() {
        return this.employeePrefs.getString("COMPANY_POLICY", null);
    }

    /**
     * The display name paired with the code under SELECTED_LANGUAGE. It defaults to "English",
     * which matches getSelectedLanguage's "en" default, and LocaleHelper.LANGUAGE_CODES maps one
     * to the other.
     */
    public String getSelectedLanguageName() {
        return this.employeePrefs.getString("SELECTED_LANGUAGE_NAME", "English");
    }

    public void setConfigSyncDoneOnLogin(boolean isConfigSyncDoneOnLogin) {
        this.employeePrefs.edit().putBoolean("IS_CONFIG_SYNC_DONE_ON_LOGIN", isConfigSyncDoneOnLogin).apply();
    }

    public String getDateFormat() {
        return this.employeePrefs.getString("DATE_FORMAT", null);
    }

    /**
     * This key and fallback are the ones LocaleHelper reads when it builds a localized Context.
     */
    public String getSelectedLanguage() {
        return this.employeePrefs.getString("SELECTED_LANGUAGE", "en");
    }

    public void setDeviceRegistered(boolean isDeviceRegistered) {
        this.employeePrefs.edit().putBoolean("IS_DEVICE_REGISTERED", isDeviceRegistered).apply();
    }

    public void setLocationTrackingHighAccuracyRequestTime(long time) {
        this.employeePrefs.edit().putLong("LOCATION_TRACKING_HIGH_ACCURACY_REQUEST_TIME", time).apply();
    }

    public void setFcmPatchFixDone(boolean isFcmPatchFixDone) {
        this.employeePrefs.edit().putBoolean("IS_FCM_PATCH_FIX_DONE", isFcmPatchFixDone).apply();
    }

    public void setLoggedInUserDesignation(String loggedInUserDesignation) {
        this.employeePrefs.edit().putString("LOGGED_IN_USER_DESIGNATION", loggedInUserDesignation).apply();
    }

    public long getLastKnownPingTime() {
        return this.employeePrefs.getLong("LAST_KNOWN_PING_TIME", -1);
    }

    public void setLoggedInUserEmployeeCode(String loggedInUserEmployeeCode) {
        this.employeePrefs.edit().putString("LOGGED_IN_USER_EMPLOYEE_CODE", loggedInUserEmployeeCode).apply();
    }

    // The names the screens read these values by.

    public String getUserUid() {
        // getUserUid and getUserId both return the LOGGED_IN_USER_ID value, so the two can never
        // differ.
        return getLoggedInUserId();
    }

    public String getUserId() {
        return getLoggedInUserId();
    }

    public String getDesignation() {
        return getLoggedInUserDesignation();
    }

    public String getCurrency() {
        return getCompanyCurrency();
    }

    /**
     * Returns the same stored currency string as getCurrency; no symbol lookup happens here.
     */
    public String getCurrencySymbol() {
        return getCompanyCurrency();
    }

    public String getDatePattern() {
        return getDateFormat();
    }

    /**
     * Writes through to DATE_FORMAT, so getDateFormat and getDatePattern see a value set by either
     * setter.
     */
    public void setDatePattern(String pattern) {
        setDateFormat(pattern);
    }

    public String getUserWorkContactNumber() {
        return getUserContactWorkNumber();
    }

    public String getUserHomeContactNumber() {
        return getUserContactHomeNumber();
    }

    /**
     * Becomes true once setShowOnboardingScreen(false) is stored; on a fresh install it is false
     * because the underlying flag defaults to true.
     */
    public boolean isOnboardingComplete() {
        return !shouldShowOnboardingScreen();
    }

    /**
     * Comma-separated uids of the broadcasts the user has opened.
     */
    public String getReadBroadCast() {
        // Returns null until the first write. The list is held as one string, so recording another
        // uid means reading, appending and writing back the whole value.
        return this.employeePrefs.getString("READ_BROADCAST", null);
    }

    /**
     * Replaces the whole stored string; it does not append.
     */
    public void setReadBroadCast(String broadcastUids) {
        this.employeePrefs.edit().putString("READ_BROADCAST", broadcastUids).apply();
    }
}
