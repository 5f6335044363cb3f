/*
 * Pairs a loaded asset with its custom fields, grouped under string keys; the map may be null.
 */
package zuper.features.asset.assetdetail

import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.asset.AssetDetail

data class AssetDetailUiModel(
    val assetDetail: AssetDetail,
    val groupedCustomFields: Map<String, List<FieldOption>>?
)
