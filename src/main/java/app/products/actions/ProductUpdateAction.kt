/*
 * Persists the given product's current field values through the product DAO's updateProduct call.
 */
package app.products.actions

import app.shopping.model.Product
import com.misadex.ui.products.ProductsViewModel

class ProductUpdateAction(
    private val viewModel: ProductsViewModel,
    private val product: Product
) {
    suspend fun execute() {
        viewModel.productInserter.database.productDao().updateProduct(product)
    }
}
