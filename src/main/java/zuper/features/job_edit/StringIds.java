package zuper.features.job_edit;

/** The strings the custom-field edit screen shows, by the names it reads them under. */
final class StringIds {
    static final int pleaseWait = R.string.please_wait;
    static final int pleaseWaitDetail = R.string.saving_job_details;
    static final int error = R.string.error_message;
    static final int canNotPerformAction = R.string.cannot_perform_action_offline;
    static final int confirm = R.string.confirm;
    static final int yes = R.string.yes;
    static final int no = R.string.no;
}
