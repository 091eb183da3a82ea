package app.shoplists.jobs

import app.shopping.model.Product
import app.shopping.model.ShopList
import com.misadex.ui.shoplists.ShopListViewModel

class ShopListInsertItemsJob(private val viewModel: ShopListViewModel,
                             private val shopList: ShopList,
                             private val items: List<Product>) {
    suspend operator fun invoke() {
        // The list row is always inserted, even when there are no items.
        val id = viewModel.shopListRepository.database.shopListDao().insert(shopList).toInt()
        // With no items, only the empty list is stored.
        if (items.isEmpty()) return
        for (item in items) {
            // Copies each item under the new list id as unchecked; the original item is not
            // reused.
            val p = Product(
                name = item.name,
                idList = id,
                quantity = item.quantity,
                unit = item.unit,
                price =  item.price,
                isChecked = false
            )
            viewModel.productRepository.insertProduct(p)
        }
    }
}
