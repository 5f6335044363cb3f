/*
 * Single compile-time int constant, named as the id of a settings layout.
 */
package zuper.features.settings;

public final class SettingsLayoutIds {

    public static final int SETTINGS_LAYOUT = 2130968904;

}
