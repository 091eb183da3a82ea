/*
 * Suspends until the product DAO returns the products of the list with the given id, then returns
 * them.
 */
package app.products.actions

import app.shopping.model.Product
import com.misadex.ui.products.ProductsViewModel

class ProductGetAllAction(private val viewModel: ProductsViewModel, private val listId: Int) {
    suspend fun execute(): List<Product> {
        return viewModel.productInserter.database.productDao().getProductsOfList(listId)
    }
}
