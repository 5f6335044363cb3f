/*
 * Gives the settings and profile string resources the plain names the screens use. Each field
 * reads the settings_-prefixed resource ending in its own name. Adding a field therefore means
 * adding a matching settings_ resource, or the R reference won't compile.
 */
package zuper.features.settings;

/**
 * Strings of the settings and profile screens under the names the screens use.
 */
public final class StringResources {
    /**
     * backend_error reads settings_backend_error. The same prefix rule holds for every field
     * below.
     */
    public static final int backend_error = R.string.settings_backend_error;
    public static final int chat_support_failed = R.string.settings_chat_support_failed;
    public static final int error_cannot_launch_link_try_later = R.string.settings_error_cannot_launch_link_try_later;
    public static final int file_being_downloaded = R.string.settings_file_being_downloaded;
    public static final int file_download_started = R.string.settings_file_download_started;
    public static final int job_update_not_started_by_user = R.string.settings_job_update_not_started_by_user;
    public static final int no_application_found = R.string.settings_no_application_found;
    public static final int no_profile_data_error = R.string.settings_no_profile_data_error;
    public static final int overlay_permission_required = R.string.settings_overlay_permission_required;
    public static final int select_date_format = R.string.settings_select_date_format;
    public static final int sync_failed = R.string.settings_sync_failed;
    public static final int sync_success = R.string.settings_sync_success;
    public static final int syncing_message = R.string.settings_syncing_message;
    public static final int syncing_title = R.string.settings_syncing_title;
    /**
     * The three tab titles are separate resources, one per tab.
     */
    public static final int tab_files = R.string.settings_tab_files;
    public static final int tab_profile_details = R.string.settings_tab_profile_details;
    public static final int tab_work_hours = R.string.settings_tab_work_hours;
    public static final int you_are_offline = R.string.settings_you_are_offline;
}
