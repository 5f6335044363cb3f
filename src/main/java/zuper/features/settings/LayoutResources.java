/*
 * Lists the settings and profile layouts under several names each, so screens, bindings and
 * mappers can use their own spelling. All names of one layout hold the same id and compare equal.
 * Renaming a layout file means updating every alias that reads it.
 */
package zuper.features.settings;

/**
 * The settings and profile layouts under the names their screens, bindings and mapper use.
 */
public final class LayoutResources {
    /**
     * activity_settings, ACTIVITY_SETTINGS and settingsDetails are three names for one layout id.
     */
    public static final int activity_settings = R.layout.activity_settings;
    public static final int ACTIVITY_SETTINGS = R.layout.activity_settings;
    public static final int settingsDetails = R.layout.activity_settings;
    public static final int activity_profile_detail = R.layout.activity_profile_detail;
    public static final int ACTIVITY_PROFILE_DETAIL = R.layout.activity_profile_detail;
    /**
     * settingsTabs resolves to the profile detail activity, not to the settings activity.
     */
    public static final int settingsTabs = R.layout.activity_profile_detail;
    public static final int fragment_profile_detail = R.layout.fragment_profile_detail;
    public static final int FRAGMENT_PROFILE_DETAIL = R.layout.fragment_profile_detail;
    public static final int settings_detail = R.layout.fragment_profile_detail;
    public static final int fragment_work_hour = R.layout.fragment_work_hour;
    public static final int FRAGMENT_WORK_HOUR = R.layout.fragment_work_hour;
    public static final int settings_panel = R.layout.fragment_work_hour;
    public static final int fragment_files = R.layout.fragment_files;
    public static final int FRAGMENT_FILES = R.layout.fragment_files;
    public static final int settingsList = R.layout.fragment_files;
    /**
     * The upload form and the two item layouts have no lowercase name, only an uppercase one and a
     * generic alias.
     */
    public static final int ACTIVITY_EMPLOYEE_FILE_UPLOAD = R.layout.activity_employee_file_upload;
    public static final int settingsForm = R.layout.activity_employee_file_upload;
    public static final int ITEM_FILE_EMPLOYEE_FILES = R.layout.item_file_employee_files;
    public static final int settings_card = R.layout.item_file_employee_files;
    public static final int ITEM_WORK_HOUR = R.layout.item_work_hour;
    /**
     * settings_summary resolves to item_work_hour.
     */
    public static final int settings_summary = R.layout.item_work_hour;
}
