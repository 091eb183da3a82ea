/*
 * Writes changes to a ShopList in the background, through the shop list DAO reached via the
 * store's database.
 */
package com.misadex.ui.shoplists

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shopping.dao.ProductInserter
import app.shopping.dao.ShopListStore
import app.shopping.dao.TemplateProductStore
import app.shopping.model.ShopList
import kotlinx.coroutines.launch

class ShopListViewModel(
        val shopListRepository: ShopListStore,
        val productRepository: ProductInserter,
        val templateProductRepository: TemplateProductStore
) : ViewModel() {

    /**
     * Runs in viewModelScope and returns its Job, so the update is cancelled if the view model is
     * cleared first.
     */
    fun update(shopList: ShopList) = viewModelScope.launch {
        shopListRepository.database.shopListDao().update(shopList)
    }
}
