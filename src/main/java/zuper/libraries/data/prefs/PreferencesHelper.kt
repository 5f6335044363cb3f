package zuper.libraries.data.prefs

/**
 * The name the screens use for the app's preferences; AppPreferences holds them.
 */
typealias PreferencesHelper = AppPreferences
