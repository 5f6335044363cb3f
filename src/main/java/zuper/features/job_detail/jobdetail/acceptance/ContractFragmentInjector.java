/*
 * Static helper that writes a Navigator straight into the navigator field of a given
 * ContractFragment, overwriting any previous value.
 */
package zuper.features.job_detail.jobdetail.acceptance;

import zuper.libraries.navigation.Navigator;

public final class ContractFragmentInjector {

    public static void setNavigator(
            ContractFragment contractFragment,
            Navigator navigator
    ) {
        contractFragment.navigator = navigator;
    }

}
