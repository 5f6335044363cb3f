/*
 * Gives the auth layouts' view ids under the names their screens and bindings use. Most constants
 * share their R.id name. Some rename an id, and several ids have a second upper-case or snake-case
 * alias.
 */
package zuper.features.auth;

/**
 * View ids of the auth layouts under the names their screens and bindings use.
 */
public final class AuthViewIds {
    public static final int toolbar = R.id.toolbar;
    public static final int cameraView = R.id.cameraView;
    public static final int captureButton = R.id.captureButton;
    /**
     * iconButton and primaryButton rename back_button and continue_button; their names differ from
     * the resource names.
     */
    public static final int iconButton = R.id.back_button;
    public static final int primaryButton = R.id.continue_button;
    public static final int headerImage = R.id.headerImage;
    public static final int titleText = R.id.titleText;
    public static final int subtitleText = R.id.subtitleText;
    /**
     * The upper, lower and middle edit texts and input layouts are ids from the form layouts.
     */
    public static final int upperInputLayout = R.id.upperInputLayout;
    public static final int upperEditText = R.id.upperEditText;
    public static final int lowerInputLayout = R.id.lowerInputLayout;
    public static final int lowerEditText = R.id.lowerEditText;
    public static final int guideline = R.id.guideline;
    public static final int contentLayout = R.id.contentLayout;
    public static final int headerText = R.id.headerText;
    /**
     * Each of the three rows has a row, image and text id. The mood aliases further down use the
     * row ids.
     */
    public static final int firstRow = R.id.firstRow;
    public static final int firstRowImage = R.id.firstRowImage;
    public static final int firstRowText = R.id.firstRowText;
    public static final int secondRow = R.id.secondRow;
    public static final int secondRowImage = R.id.secondRowImage;
    public static final int secondRowText = R.id.secondRowText;
    public static final int thirdRow = R.id.thirdRow;
    public static final int thirdRowImage = R.id.thirdRowImage;
    public static final int thirdRowText = R.id.thirdRowText;
    public static final int middleEditText = R.id.middleEditText;
    public static final int clearButton = R.id.clearButton;
    public static final int signaturePad = R.id.signaturePad;
    public static final int bottomLayout = R.id.bottomLayout;
    public static final int bottomEditText = R.id.bottomEditText;
    public static final int submitButton = R.id.submitButton;
    public static final int infoText = R.id.infoText;
    /**
     * The first, second and third edit text and input layout ids are separate from the upper and
     * lower ones above.
     */
    public static final int firstEditText = R.id.firstEditText;
    public static final int secondEditText = R.id.secondEditText;
    public static final int thirdEditText = R.id.thirdEditText;
    public static final int scrollView = R.id.scrollView;
    public static final int firstInputLayout = R.id.firstInputLayout;
    public static final int secondInputLayout = R.id.secondInputLayout;
    public static final int thirdInputLayout = R.id.thirdInputLayout;
    /**
     * continueButton and signUpButton map to formPrimaryButton and formSecondaryButton.
     */
    public static final int continueButton = R.id.formPrimaryButton;
    public static final int signUpButton = R.id.formSecondaryButton;
    public static final int signInButton = R.id.signInButton;
    public static final int registerButton = R.id.registerButton;
    /**
     * CLEAR_BUTTON and SUBMIT_BUTTON are upper-case aliases of clearButton and submitButton.
     */
    public static final int CLEAR_BUTTON = R.id.clearButton;
    public static final int SUBMIT_BUTTON = R.id.submitButton;
    /**
     * The happy, neutral and unhappy buttons are the first, second and third row ids.
     */
    public static final int HAPPY_BUTTON = R.id.firstRow;
    public static final int NEUTRAL_BUTTON = R.id.secondRow;
    public static final int UNHAPPY_BUTTON = R.id.thirdRow;
    public static final int onboarding_container = R.id.onboarding_container;
    public static final int proceed = R.id.proceed;
    public static final int skip = R.id.skip;
    /**
     * primary_button is R.id.primaryButton, which is a different id from the primaryButton
     * constant above, since that one is continue_button.
     */
    public static final int primary_button = R.id.primaryButton;
    public static final int secondary_button = R.id.secondaryButton;
}
