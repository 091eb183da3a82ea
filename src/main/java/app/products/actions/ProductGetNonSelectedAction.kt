/*
 * Suspends until the product DAO returns the unchecked products of the given list, then returns
 * them.
 */
package app.products.actions

import app.shopping.model.Product
import com.misadex.ui.products.ProductsViewModel

class ProductGetNonSelectedAction(private val viewModel: ProductsViewModel, private val listId: Int) {
    suspend fun execute(): List<Product> {
        return viewModel.productInserter.database.productDao().getUncheckedProducts(listId)
    }
}
