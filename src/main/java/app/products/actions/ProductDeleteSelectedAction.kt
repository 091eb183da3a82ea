/*
 * Deletes products through the product DAO, passing the given id and checked flag to
 * deleteCheckedProducts.
 */
package app.products.actions

import com.misadex.ui.products.ProductsViewModel

class ProductDeleteSelectedAction(private val viewModel: ProductsViewModel, private val id: Int, private val checked: Boolean) {
    suspend fun execute() {
        viewModel.productInserter.database.productDao().deleteCheckedProducts(id, checked)
    }
}
