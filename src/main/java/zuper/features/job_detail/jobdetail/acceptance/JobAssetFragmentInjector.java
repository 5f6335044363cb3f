/*
 * Static helper that assigns a Navigator to a JobAssetFragment's navigator field, replacing any
 * earlier value.
 */
package zuper.features.job_detail.jobdetail.acceptance;

import zuper.libraries.navigation.Navigator;

public final class JobAssetFragmentInjector {

    public static void setNavigator(
            JobAssetFragment fragment,
            Navigator navigator
    ) {
        fragment.navigator = navigator;
    }
}
