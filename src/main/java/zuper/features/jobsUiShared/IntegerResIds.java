/*
 * Holds two int ids: one fixed value and the theme's colorPrimary attribute.
 */
package zuper.features.jobsUiShared;

public final class IntegerResIds {

    public static final int location_dialog_gravity_param = 2130968905;

    public static final int themeColorAttr = R.attr.colorPrimary;

}
