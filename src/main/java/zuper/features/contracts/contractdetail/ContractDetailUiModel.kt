/*
 * Pairs a loaded contract with its visible custom fields, grouped by group name.
 */
package zuper.features.contracts.contractdetail

import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.contract.ContractDetail

data class ContractDetailUiModel(val contractDetail: ContractDetail, val groupedCustomFields: Map<String, List<FieldOption>>?)
