/*
 * Callbacks a product row fires on a tap, each given the tapped product and the holder's adapter
 * position.
 */
package zuper.features.products.addlineitem.adapter

import zuper.libraries.data.product.Product

interface ProductActionListener {

    fun onAdd(
        product: Product,
        position: Int
    )

    fun onSelect(
        product: Product,
        position: Int
    )

    fun onRemove(
        product: Product,
        position: Int
    )

}
