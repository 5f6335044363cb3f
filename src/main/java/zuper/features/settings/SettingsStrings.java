package zuper.features.settings;

/**
 * Strings of the employee file upload under the names the upload task uses.
 */
public final class SettingsStrings {
    public static final int employee_file_upload_failed = R.string.settings_employee_file_upload_failed;
    public static final int employee_file_upload_success = R.string.settings_employee_file_upload_success;
    public static final int uploading_employee_file = R.string.settings_uploading_employee_file;
}
