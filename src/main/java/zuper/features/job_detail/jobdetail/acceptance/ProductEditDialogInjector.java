/*
 * Static helper that stores an AppPreferences instance in a ProductEditDialog's preferencesHelper
 * field, replacing any existing value.
 */
package zuper.features.job_detail.jobdetail.acceptance;

import zuper.libraries.data.prefs.AppPreferences;

public final class ProductEditDialogInjector {

    public static void setPreferencesHelper(
            ProductEditDialog dialog,
            AppPreferences preferencesHelper
    ) {

        dialog.preferencesHelper = preferencesHelper;
    }
}
