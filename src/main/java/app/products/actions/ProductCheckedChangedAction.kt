/*
 * Sets a product's checked flag by building a new Product with every other field copied from the
 * given one. It then passes that product to the product DAO's update.
 */
package app.products.actions

import app.shopping.model.Product
import com.misadex.ui.products.ProductsViewModel

class ProductCheckedChangedAction(
    private val viewModel: ProductsViewModel,
    private val product: Product,
    private val checked: Boolean
) {
    suspend fun execute() {
        val newProduct = Product(
            product.idProduct,
            product.idList,
            product.name,
            product.quantity,
            product.unit,
            product.price,
            checked
        )
        viewModel.productInserter.database.productDao().updateProduct(newProduct)
    }
}
