/*
 * Gathers the view ids used by the job-edit screens into one class of constants, each copied from
 * the module's R.id. Most constants share their resource's name. A few do not, such as
 * APP_FORM_ITEM_TEXT_ID and saveButton, so when renaming a view, search by both the resource name
 * and the constant name.
 */
package zuper.features.job_edit;

/**
 * View ids.
 */
public final class ViewIds {
    /**
     * The only upper-case constant here. It still refers to app_form_item_text.
     */
    public final static int APP_FORM_ITEM_TEXT_ID = R.id.app_form_item_text;
    public final static int addressCard = R.id.addressCard;
    public final static int cardAlt = R.id.cardAlt;
    public final static int cityLayout = R.id.cityLayout;
    public final static int contentContainer = R.id.contentContainer;
    public final static int countryLayout = R.id.countryLayout;
    public final static int frameLayout = R.id.frameLayout;
    public final static int imageView = R.id.imageView;
    public final static int latitudeLayout = R.id.latitudeLayout;
    public final static int longitudeLayout = R.id.longitudeLayout;
    public final static int notesLayout = R.id.notesLayout;
    public final static int postcodeLayout = R.id.postcodeLayout;
    public final static int primarySwitch = R.id.primarySwitch;
    public final static int rootLayout = R.id.rootLayout;
    /**
     * Refers to save_button. The constant's name drops the underscore and uses camel case.
     */
    public final static int saveButton = R.id.save_button;
    public final static int scrollView = R.id.scrollView;
    public final static int stateLayout = R.id.stateLayout;
    public final static int streetLayout = R.id.streetLayout;
    /**
     * submit and saveButton refer to two different view ids.
     */
    public final static int submit = R.id.submit;
    public final static int subtitleText = R.id.subtitleText;
    public final static int subtitleTextAlt = R.id.subtitleTextAlt;
    public final static int suburbLayout = R.id.suburbLayout;
    public final static int titleText = R.id.titleText;
    public final static int titleTextAlt = R.id.titleTextAlt;
    public final static int toolbar = R.id.toolbar;
    public final static int unitLayout = R.id.unitLayout;
}
