package zuper.libraries.data.product

/**
 * Selected quantity starts at 0, and quantity goes to availableQuantity. Both prices take
 * price, but only price is a var and can change later.
 */
fun Product.toSelectedProduct() =
        SelectedProduct(
                isAvailable = this.isAvailable,
                price = this.price,
                productId = this.productId,
                productName = this.productName,
                productUid = this.productUid,
                productPrice = this.price,
                productImage = this.productImage,
                productDescription = this.productDescription,
                quantity = 0,
                availableQuantity = this.quantity,
                isCustomProduct = false,
                productType = this._productType
        )
