/*
 * Gives the auth screens' string resources under the names their code uses. Every value is an
 * R.string entry with an auth_ prefix, and a few strings are reachable under two names.
 */
package zuper.features.auth;

/**
 * The auth screens' strings under the names their screens use.
 */
public final class AuthStrings {
    /**
     * The constant names drop the auth_ prefix of the resource names and turn them into camel or
     * snake case.
     */
    public static final int checkingCompany = R.string.auth_checking_company;
    public static final int companyNameError = R.string.auth_company_name_error;
    public static final int companyNameRequired = R.string.auth_company_name_required;
    public static final int emailInvalid = R.string.auth_email_invalid;
    public static final int errorMessage = R.string.auth_error_message;
    public static final int facial_authentication = R.string.auth_facial_authentication;
    public static final int facial_authentication_error = R.string.auth_facial_authentication_error;
    public static final int facial_authentication_success = R.string.auth_facial_authentication_success;
    public static final int freeTrialUnavailable = R.string.auth_free_trial_unavailable;
    public static final int generic_error = R.string.auth_generic_error;
    /**
     * loadingContent and loading_message point to two different strings, even though both relate
     * to loading.
     */
    public static final int loadingContent = R.string.auth_loading_content;
    /**
     * loadingTitle and loading_title both resolve to auth_loading_title.
     */
    public static final int loadingTitle = R.string.auth_loading_title;
    public static final int loading_message = R.string.auth_loading_message;
    public static final int loading_title = R.string.auth_loading_title;
    public static final int loginSuccess = R.string.auth_login_success;
    public static final int login_failed = R.string.auth_login_failed;
    public static final int nameRequired = R.string.auth_name_required;
    /**
     * offlineMessage and offline_error are separate resources, not aliases.
     */
    public static final int offlineMessage = R.string.auth_offline_message;
    public static final int offline_error = R.string.auth_offline_error;
    /**
     * The onboarding descriptions and titles come in sets numbered 1 to 3, matching the numbered
     * onboarding drawables.
     */
    public static final int onboarding_description_1 = R.string.auth_onboarding_description_1;
    public static final int onboarding_description_2 = R.string.auth_onboarding_description_2;
    public static final int onboarding_description_3 = R.string.auth_onboarding_description_3;
    public static final int onboarding_title_1 = R.string.auth_onboarding_title_1;
    public static final int onboarding_title_2 = R.string.auth_onboarding_title_2;
    public static final int onboarding_title_3 = R.string.auth_onboarding_title_3;
    public static final int passwordInvalid = R.string.auth_password_invalid;
    /**
     * The rating prompt here goes with the mood buttons listed in AuthDrawables.
     */
    public static final int ratingRequired = R.string.auth_rating_required;
    public static final int signingIn = R.string.auth_signing_in;
}
