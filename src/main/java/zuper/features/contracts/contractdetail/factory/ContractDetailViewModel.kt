/*
 * Resolves a NavigationKey.ContractKey into the intent that opens ContractDetailActivity for its
 * contractId; despite the name, it holds no state and is no ViewModel.
 */
package zuper.features.contracts.contractdetail.factory

import android.content.Context
import android.content.Intent
import zuper.features.contracts.contractdetail.ContractDetailActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class ContractDetailViewModel: IntentResolver<NavigationKey.ContractKey> {
    override fun buildIntent(
        context: Context,
        key: NavigationKey.ContractKey
    ): Intent {
        return ContractDetailActivity.createIntent(context, key.contractId)
    }
}
