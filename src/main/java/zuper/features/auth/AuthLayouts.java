/*
 * Gives the auth screens' layout resources under the names their code uses; some layouts appear
 * under two names.
 */
package zuper.features.auth;

/**
 * The auth screens' layouts under the names their screens and bindings use.
 */
public final class AuthLayouts {
    /**
     * activityConfigurationSync and statusLayout hold the same layout id, so either name reaches
     * the same screen.
     */
    public static final int activityConfigurationSync = R.layout.activity_configuration_sync;
    public static final int statusLayout = R.layout.activity_configuration_sync;
    /**
     * activity_facial_authentication and cameraLayout both point to the facial authentication
     * layout.
     */
    public static final int activity_facial_authentication = R.layout.activity_facial_authentication;
    public static final int cameraLayout = R.layout.activity_facial_authentication;
    public static final int activity_onboarding = R.layout.activity_onboarding;
    /**
     * auth_buttons maps to dialog_image_confirmation, not to a layout of its own name.
     */
    public static final int auth_buttons = R.layout.dialog_image_confirmation;
    public static final int companyAuth = R.layout.fragment_company_authentication;
    public static final int userAuth = R.layout.fragment_user_authentication;
    /**
     * ActivityLoginBinding.inflate binds against this id.
     */
    public static final int pagerLayout = R.layout.activity_login;
    public static final int passwordLayout = R.layout.activity_forgot_password;
    /**
     * signatureLayout and signature_layout are the same customer signature layout under two
     * spellings.
     */
    public static final int signatureLayout = R.layout.activity_customer_signature;
    public static final int signature_layout = R.layout.activity_customer_signature;
}
