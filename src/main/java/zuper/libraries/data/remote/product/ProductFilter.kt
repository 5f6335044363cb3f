/*
 * Carries the required page and count plus optional product filters, several of which can change
 * after creation.
 */
package zuper.libraries.data.remote.product

data class ProductFilter(
    val page: Int,
    val count: Int,
    val isAvailable: Boolean? = null,
    var productCategory: String? = null,
    var productType: String? = null,
    var keyword: String? = null,
    val productId:String? = null
)
