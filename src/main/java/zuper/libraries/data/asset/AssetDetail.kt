/*
 * Gson-mapped view of one asset's full record. It nests this package's category, useful-life,
 * attachment and part types alongside a customer address, custom fields and the creating User.
 * Every field is nullable except isActive, so callers must null-check lists and nested objects
 * before using them.
 */
package zuper.libraries.data.asset

import com.google.gson.annotations.SerializedName
import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.customer.Address2
import zuper.libraries.data.customfield.User

/**
 * isActive is a non-null Boolean, so a missing is_active key leaves the JVM default false rather
 * than null.
 */
data class AssetDetail(

	@SerializedName("owned_by_customer")
	val ownedByCustomer: Boolean?,

	@SerializedName("is_active")
	val isActive: Boolean,

	@SerializedName("asset_category")
	val assetCategory: AssetCategory?,

	@SerializedName("asset_code")
	val assetCode: String?,

	@SerializedName("asset_name")
	val assetName: String?,

	@SerializedName("purchase_date")
	val purchaseDate: String?,

	@SerializedName("purchase_price")
	val purchasePrice: Double?,

	@SerializedName("residual_price")
	val residualPrice: Double?,

	@SerializedName("useful_life")
	val usefulLife: UsefulLife?,

	@SerializedName("asset_location")
	val assetLocation: Address2?,

	@SerializedName("asset_attachments")
	val assetAttachments: List<AssetAttachment>?,

	@SerializedName("asset_parts")
	val assetParts: List<AssetPart>?,

	@SerializedName("warranty_expiry_date")
	val warrantyExpiryDate: String?,

	@SerializedName("placed_in_service")
	val placedInService: String?,

	@SerializedName("custom_fields")
	val customFields: List<FieldOption>?,

	@SerializedName("created_by")
	val createdBy: User?,

	@SerializedName("created_at")
	val createdAt: String?
)
