package zuper.features.todo.detail;

import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.navigation.Navigator;

public final class ActivityFieldInjector {

    /**
     * Despite the method name, this fills preferencesHelper with the AppPreferences instance.
     */
    public static void setRepository(TodoDetailFragment injectedObject, AppPreferences preferencesHelper) {
        injectedObject.preferencesHelper = preferencesHelper;
    }

    public static void setNavigator(TodoDetailFragment injectedObject, Navigator navigator) {
        injectedObject.navigator = navigator;
    }

}
