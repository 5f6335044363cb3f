/*
 * Names the nearby feature's contact, call and due-date strings after their resource names.
 */
package zuper.features.nearby;

/**
 * String resource ids; resolve them with getString() before showing them.
 */
public final class NearbyStrings {
    public final static int contactDialogTitle = R.string.contactDialogTitle;
    public final static int contact_type_home = R.string.contact_type_home;
    public final static int contact_type_mobile = R.string.contact_type_mobile;
    public final static int contact_type_work = R.string.contact_type_work;
    public final static int homeNumber = R.string.homeNumber;
    public final static int mobileNumber = R.string.mobileNumber;
    public final static int nearby_job_due_on = R.string.nearby_job_due_on;
    /**
     * nearby_no_calling_app and noDialerApp are two separate string resources rather than two
     * names for one id, so a wording change must be made in each.
     */
    public final static int nearby_no_calling_app = R.string.nearby_no_calling_app;
    public final static int noDialerApp = R.string.noDialerApp;
    public final static int phone_call_dialog_title = R.string.phone_call_dialog_title;
    public final static int workNumber = R.string.workNumber;
}
