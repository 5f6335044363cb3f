/*
 * Gives the auth screens' drawable resources under short names, in three mood pairs and three
 * numbered onboarding images and icons.
 */
package zuper.features.auth;

/**
 * Drawables of the auth screens: onboarding art and the signature screen's mood buttons.
 */
public final class AuthDrawables {
    /**
     * Each mood has a selected and an unselected drawable, giving three pairs in all.
     */
    public static final int happySelected = R.drawable.ic_happy_selected;
    public static final int happyUnselected = R.drawable.ic_happy_unselected;
    public static final int neutralSelected = R.drawable.ic_neutral_selected;
    public static final int neutralUnselected = R.drawable.ic_neutral_unselected;
    public static final int unhappySelected = R.drawable.ic_unhappy_selected;
    public static final int unhappyUnselected = R.drawable.ic_unhappy_unselected;
    /**
     * Images and icons are numbered 1 to 3, like the onboarding titles and descriptions in
     * AuthStrings.
     */
    public static final int onboarding_image_1 = R.drawable.onboarding_image_1;
    public static final int onboarding_image_2 = R.drawable.onboarding_image_2;
    public static final int onboarding_image_3 = R.drawable.onboarding_image_3;
    public static final int onboarding_icon_1 = R.drawable.onboarding_icon_1;
    public static final int onboarding_icon_2 = R.drawable.onboarding_icon_2;
    public static final int onboarding_icon_3 = R.drawable.onboarding_icon_3;
}
