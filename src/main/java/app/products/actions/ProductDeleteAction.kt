/*
 * Removes the given product through the product DAO reached via the view model's productInserter.
 */
package app.products.actions

import app.shopping.model.Product
import com.misadex.ui.products.ProductsViewModel

class ProductDeleteAction(private val viewModel: ProductsViewModel, private val product: Product) {
    suspend fun execute() {
        viewModel.productInserter.database.productDao().deleteProduct(product)
    }
}
