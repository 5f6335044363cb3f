/*
 * Two compile-time int constants, named as the settings title and summary string ids.
 */
package zuper.features.settings;

public final class SettingsStringIds {

    public static final int SETTINGS_TITLE = 2131951926;
    public static final int SETTINGS_SUMMARY = 2131951928;

}
