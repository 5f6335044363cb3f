/*
 * Pairs an optional product with its UID and list position.
 */
package zuper.features.products.addlineitem.fragments

import zuper.libraries.data.product.Product

data class ProductData(val product: Product?, val productUid: String, val position: Int)
