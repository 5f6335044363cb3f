/*
 * Writes already-built dependencies straight into fields of a NewNoteActivity, one static method
 * per field. The methods share no state, need no call order and store whatever value they receive,
 * null included.
 */
package zuper.features.notes.newnote;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.navigation.Navigator;

public final class NewNoteInjector {

    /**
     * Writes to the activity's configManager field, so that field must be visible from this
     * package.
     */
    public static void injectNoteRepository(zuper.features.notes.newnote.NewNoteActivity instance, zuper.libraries.data.config.ConfigManager configManager ) {

        instance.configManager = configManager;
    }

    public static void injectSettings(zuper.features.notes.newnote.NewNoteActivity instance, zuper.libraries.data.config.LocationCache settings) {

        instance.locationCache = settings;
    }

    public static void injectNavigator(zuper.features.notes.newnote.NewNoteActivity instance, Navigator navigator) {

        instance.navigator = navigator;
    }

    public static void injectMediaStore(zuper.features.notes.newnote.NewNoteActivity instance, zuper.libraries.data.prefs.AppPreferences settings) {

        instance.prefs = settings;
    }

    public static void injectViewModelFactory(zuper.features.notes.newnote.NewNoteActivity instance, ViewModelProvider.Factory viewModelFactory) {

        instance.viewModelFactory = viewModelFactory;
    }
}
