/*
 * Inserts a shop list and then copies the given products into it one at a time. The value returned
 * by the list insert, narrowed to Int, becomes the list id of every copy. So the list row must be
 * written before any product.
 */
package app.shoplists.jobs

import app.shopping.model.Product
import app.shopping.model.ShopList
import com.misadex.ui.shoplists.ShopListViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ShopListInsertItemsJob(private val viewModel: ShopListViewModel,
                             private val shopList: ShopList,
                             private val items: List<Product>) {
    suspend operator fun invoke() {
        val id = viewModel.shopListRepository.database.shopListDao().insert(shopList).toInt()
        // With no items the new list stays inserted; only the copying is skipped.
        if (items.isEmpty()) return
        for (item in items) {
            // Copies each item under the new list id with its check flag; the original item is
            // not reused.
            val p = Product(
                0,
                id,
                item.name,
                item.quantity,
                item.unit,
                item.price,
                item.flagChecked
            )
            // Hands the current continuation to insertProduct; its return value decides whether
            // this coroutine suspends or carries on at once.
            suspendCoroutineUninterceptedOrReturn { viewModel.productRepository.insertProduct(p, it) }
        }
    }
}
