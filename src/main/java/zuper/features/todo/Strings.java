/*
 * Collects the to-do screens' string resource ids under the names their callers use. Each field is
 * an R.string id, not text, and must be resolved with getString before display. Several names hold
 * one id, so rewording that string changes every alias at once.
 */
package zuper.features.todo;

/**
 * String resource ids of the to-do screens.
 */
public final class Strings {
    public static final int completedTodos = R.string.todo_completed_title;
    public static final int contentRequired = R.string.todo_content_required;
    public static final int customerRequired = R.string.todo_customer_required;
    public static final int errorMessage = R.string.todo_error_message;
    /**
     * Holds the same id as errorMessage, so the two names are interchangeable.
     */
    public static final int error_message = R.string.todo_error_message;
    public static final int jobRequired = R.string.todo_job_required;
    public static final int linkRequired = R.string.todo_link_required;
    public static final int loadingContent = R.string.todo_loading_content;
    public static final int loadingTitle = R.string.todo_loading_title;
    public static final int no_internet_message = R.string.todo_offline_message;
    public static final int offlineErrorMessage = R.string.todo_offline_message;
    public static final int offlineMessage = R.string.todo_offline_message;
    public static final int pastDueError = R.string.todo_past_due_error;
    public static final int screenTitle = R.string.todo_new_title;
    public static final int selectDueDate = R.string.todo_select_due_date;
    public static final int selectDueTime = R.string.todo_select_due_time;
    public static final int titleRequired = R.string.todo_title_required;
    public static final int todoAssignedTo = R.string.todo_assigned_to;
    public static final int todoCreatedBy = R.string.todo_created_by;
    public static final int todoDeleted = R.string.todo_deleted_message;
    public static final int todo_deleted_message = R.string.todo_deleted_message;
    public static final int todoDueDate = R.string.todo_due_date;
    public static final int todoNotFound = R.string.todo_not_found;
    public static final int todo_added_message = R.string.todo_added_message;
    public static final int todo_listing_title = R.string.todo_listing_title;
    public static final int viewCustomer = R.string.todo_view_customer;
    public static final int viewJob = R.string.todo_view_job;
}
