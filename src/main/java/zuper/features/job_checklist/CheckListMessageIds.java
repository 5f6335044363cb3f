/*
 * Collects the checklist screen's string resource ids as int constants, so callers reach each
 * string through one name here instead of through R.string directly. Every field just copies an
 * R.string id, with no logic, state or call order involved.
 */
package zuper.features.job_checklist;

/**
 * Strings of the checklist screen: its title, dialogs and messages.
 */
public final class CheckListMessageIds {
    /**
     * Each value is a resource id, not text, so it must be resolved through a Context, for example
     * with getString, before it is shown.
     */
    public static final int ERROR_MESSAGE = R.string.checklist_error_message;
    public static final int EXIT_CONFIRM_MESSAGE = R.string.checklist_exit_confirm_message;
    public static final int EXIT_CONFIRM_TITLE = R.string.checklist_exit_confirm_title;
    public static final int LOADING_CONTENT = R.string.checklist_loading_content;
    public static final int LOADING_TITLE = R.string.checklist_loading_title;
    public static final int NEGATIVE_BUTTON = R.string.checklist_negative_button;
    public static final int OFFLINE_ERROR_MESSAGE = R.string.checklist_offline_error_message;
    public static final int POSITIVE_BUTTON = R.string.checklist_positive_button;
    /**
     * Each draft and submit id here has a _DETAIL partner with the same prefix, which holds the
     * longer text for the same prompt.
     */
    public static final int RESTORE_DRAFT = R.string.checklist_restore_draft;
    public static final int RESTORE_DRAFT_DETAIL = R.string.checklist_restore_draft_detail;
    public static final int SAVE_DRAFT_CONFIRM = R.string.checklist_save_draft_confirm;
    public static final int SAVE_DRAFT_CONFIRM_DETAIL = R.string.checklist_save_draft_confirm_detail;
    public static final int SCREEN_TITLE = R.string.checklist_screen_title;
    public static final int SUBMIT_CONFIRM = R.string.checklist_submit_confirm;
    public static final int SUBMIT_CONFIRM_DETAIL = R.string.checklist_submit_confirm_detail;
}
