/*
 * Single compile-time int constant, named as the id of a settings view.
 */
package zuper.features.settings;

public final class SettingsViewIds {

    public static final int SETTINGS_VIEW = 2131623965;

}
