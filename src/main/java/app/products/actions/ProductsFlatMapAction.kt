/*
 * Feeds product search results into the given collector, with the checked flag choosing which DAO
 * search builds the flow.
 */
package app.products.actions

import app.shopping.model.Product
import com.misadex.ui.products.ProductsViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ProductsFlatMapAction(
    private val collector: FlowCollector<List<Product>>,
    private val query: String,
    private val viewModel: ProductsViewModel,
    private val shoppingListId: Int,
    private val checked: Boolean
) {
    suspend fun execute() {
        // True selects searchProductsByName, false selects searchProductsById, both with the same
        // list id and query.
        val productFlow = if (checked) {
            viewModel.productInserter.database.productDao().searchProductsByName(shoppingListId, query)
        } else {
            viewModel.productInserter.database.productDao().searchProductsById(shoppingListId, query)
        }
        // emitAll forwards each list the flow produces and suspends until that flow completes.
        collector.emitAll(productFlow)
    }
}
