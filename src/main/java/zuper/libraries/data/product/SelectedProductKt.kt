package zuper.libraries.data.product

/**
 * Selected quantity starts at 0, and getQuantity() goes to availableQuantity. Both prices take
 * getPrice(), but only price is a var and can change later.
 */
fun Product.toSelectedProduct() =
        SelectedProduct(
                isAvailable = this.isAvailable(),
                price = this.getPrice(),
                productId = this.getProductId(),
                productName = this.getProductName(),
                productUid = this.getProductUid(),
                productPrice = this.getPrice(),
                productImage = this.getProductImage(),
                productDescription = this.getProductDescription(),
                quantity = 0,
                availableQuantity = this.getQuantity(),
                isCustomProduct = false,
                productType = this.getProductType()
        )
