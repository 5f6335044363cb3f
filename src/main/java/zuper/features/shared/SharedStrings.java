/*
 * Gives each shared string resource a constant name that screens and items pass wherever a string
 * id is expected. Each constant reads a shared_-prefixed resource, and only the due-date text has
 * two names.
 */
package zuper.features.shared;

/**
 * String resources of the shared screens and items.
 */
public final class SharedStrings {
    /**
     * The names mix camelCase and snake_case. The int value selects the text, not the constant's
     * name, so renaming a constant here leaves the shown text unchanged.
     */
    public static final int cancel = R.string.shared_cancel;
    public static final int confirm = R.string.shared_confirm;
    /**
     * The discard-changes pair and the plain discard pair below are separate resources, so editing
     * one title or message leaves the other pair as it was.
     */
    public static final int discardChangesMessage = R.string.shared_discard_changes_message;
    public static final int discardChangesTitle = R.string.shared_discard_changes_title;
    public static final int discardMessage = R.string.shared_discard_message;
    public static final int discardTitle = R.string.shared_discard_title;
    public static final int download_failed = R.string.shared_download_failed;
    public static final int downloading_message = R.string.shared_downloading_message;
    public static final int downloading_title = R.string.shared_downloading_title;
    /**
     * due_date_format and dueDateFormat hold the same id, so any change to shared_due_date reaches
     * callers of both names.
     */
    public static final int due_date_format = R.string.shared_due_date;
    public static final int dueDateFormat = R.string.shared_due_date;
    public static final int error_saving_image = R.string.shared_error_saving_image;
    public static final int imageEditorPermissionCancelMessage = R.string.shared_image_editor_permission_cancel_message;
    public static final int imageEditorPermissionMessage = R.string.shared_image_editor_permission_message;
    public static final int imageLoadFailed = R.string.shared_image_load_failed;
    public static final int imageRotateFailed = R.string.shared_image_rotate_failed;
    public static final int imageSaveFailed = R.string.shared_image_save_failed;
    public static final int image_viewer_grant_permission = R.string.shared_image_viewer_grant_permission;
    public static final int image_viewer_permission_dialog = R.string.shared_image_viewer_permission_dialog;
    public static final int loadingImageMessage = R.string.shared_loading_image_message;
    public static final int loadingImageTitle = R.string.shared_loading_image_title;
    public static final int loading_dialog_message = R.string.shared_loading_dialog_message;
    public static final int loading_dialog_title = R.string.shared_loading_dialog_title;
    public static final int noRecording = R.string.shared_no_recording;
    public static final int note_private_tooltip = R.string.shared_note_private_tooltip;
    /**
     * The permission strings from here to permissionsRequired are each distinct resources.
     * permission_dialog_title and permissionRequiredTitle are two separate titles, not aliases.
     */
    public static final int openSettings = R.string.shared_open_settings;
    public static final int permissionDeniedMessage = R.string.shared_permission_denied_message;
    public static final int permissionDeniedToast = R.string.shared_permission_denied_toast;
    public static final int permissionGranted = R.string.shared_permission_granted;
    public static final int permissionRequiredTitle = R.string.shared_permission_required_title;
    public static final int permission_dialog_title = R.string.shared_permission_dialog_title;
    public static final int permissionsRequired = R.string.shared_permissions_required;
    public static final int saveTitle = R.string.shared_save_title;
    public static final int settings = R.string.shared_settings;
    /**
     * The customer and job update messages read separate resources.
     */
    public static final int updateForCustomerMessage = R.string.shared_update_for_customer_message;
    public static final int updateForJobMessage = R.string.shared_update_for_job_message;
    public static final int uploadInProgress = R.string.shared_upload_in_progress;
}
