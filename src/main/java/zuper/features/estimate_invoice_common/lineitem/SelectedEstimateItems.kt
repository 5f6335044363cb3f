/*
 * Builds a SelectedEstimateItem from three source models. Only the Product conversion attaches a
 * Product, so items from the other two always report isProductMissing as true.
 */
package zuper.features.estimate_invoice_common.lineitem

import zuper.libraries.data.activity.LineItem
import zuper.libraries.data.estimate.EstimateInvoiceLineItem
import zuper.libraries.data.product.Product

/**
 * Copies each field one to one, including discount and location, and leaves product null.
 */
fun EstimateInvoiceLineItem.toSelectedEstimateItem(): SelectedEstimateItem {
    return SelectedEstimateItem(
        this.productUid,
        this.name,
        this.quantity,
        this.unitPrice,
        this.description,
        this.productId,
        this.image,
        this.discount,
        this. locationUid,
        this.locationName,
        null,
        this.brand,
        this.specification
    )
}

/**
 * A missing name becomes "", and a missing quantity or price becomes 0.0. Discount is fixed at 0.0
 * and location is null. Brand and specification come from the nested product when it exists.
 */
fun LineItem.toSelectedEstimateItem(): SelectedEstimateItem {
    return SelectedEstimateItem(
        this.productUid,
        this.productName ?: "",
        this.quantity ?: 0.0,
        this.price ?: 0.0,
        this.productDescription,
        this.productId,
        this.productImage,
        0.0,
        null,
        null,
        null,
        this.product?.productBrand,
        this.product?.productSpecification
    )
}

/**
 * The Int quantity is widened, e.g. 3 becomes 3.0. A missing price becomes 0.0, and this Product
 * is attached as the item's product.
 */
fun Product.toSelectedEstimateItem(quantity : Int): SelectedEstimateItem {
    return SelectedEstimateItem(
        this.productUid,
        this.productName,
        quantity.toDouble(),
        this.price ?: 0.0,
        this.productDescription,
        this.productId,
        this.productImage,
        0.0,
        null,
        null,
        this,
        this.brand,
        this.specification
    )
}
