/*
 * Deletes the given shop list through the DAO obtained from the view model's repository database,
 * inside the calling coroutine.
 */
package app.shoplists.jobs

import app.shopping.model.ShopList
import com.misadex.ui.shoplists.ShopListViewModel

class ShopListDeleteJob(private val viewModel: ShopListViewModel, private val shopList: ShopList) {
    suspend operator fun invoke(){
        val dao = viewModel.shopListRepository.database.shopListDao()
        dao.delete(shopList)
    }
}
