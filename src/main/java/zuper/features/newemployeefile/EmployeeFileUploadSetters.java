/*
 * Writes the three injected collaborators straight into fields of EmployeeFileUploadActivity, one
 * static setter each, so those fields must be visible from this package.
 */
package zuper.features.newemployeefile;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.navigation.Navigator;

/**
 * Injects the dependencies of {@link EmployeeFileUploadActivity}.
 */
public final class EmployeeFileUploadSetters {
    public static void setViewModelFactory(EmployeeFileUploadActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    public static void setNavigator(EmployeeFileUploadActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }

    /**
     * The ConfigManager argument is stored in the activity's configManager field.
     */
    public static void setDataSource(EmployeeFileUploadActivity activity, ConfigManager dataSource) {
        activity.configManager = dataSource;
    }
}
