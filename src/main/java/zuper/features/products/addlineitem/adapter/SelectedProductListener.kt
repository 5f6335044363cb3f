/*
 * Callbacks a chosen product row fires on a tap, each given the bound item and the holder's
 * adapter position.
 */
package zuper.features.products.addlineitem.adapter

import zuper.libraries.data.product.SelectedProduct

interface SelectedProductListener {
    fun onSelect(
        product: SelectedProduct,
        position: Int
    )

    fun onIncrease(
        product: SelectedProduct,
        position: Int
    )

    fun onDecrease(
        product: SelectedProduct,
        position: Int
    )
}
