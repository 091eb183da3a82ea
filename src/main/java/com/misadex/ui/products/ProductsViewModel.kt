package com.misadex.ui.products

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.products.actions.ProductsFlatMapAction
import app.shopping.dao.ProductInserter
import app.shopping.model.Product
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * The products of a shop list: [searchQuery] filters them by name and [sortByName] picks the
 * order (by name, else as they were added); [save] inserts a product or writes it back.
 */
class ProductsViewModel(val productInserter: ProductInserter) : ViewModel() {

    val searchQuery = MutableStateFlow("")
    val sortByName = MutableStateFlow(false)

    /**
     * combine emits when either flow changes. transformLatest cancels a running query when a newer
     * pair arrives, so only the latest search and order reach the LiveData. asLiveData collects
     * only while the LiveData is observed.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getProducts(shoppingListId: Int): LiveData<List<Product>> =
        combine(searchQuery, sortByName) { query, byName -> Pair(query, byName) }
            .transformLatest { (query, byName) ->
                ProductsFlatMapAction(this, query, this@ProductsViewModel, shoppingListId, byName).execute()
            }
            .asLiveData()

    /**
     * Hands this coroutine's continuation to the suspending insert and resumes when it completes.
     */
    fun save(product: Product) = viewModelScope.launch {
        suspendCoroutineUninterceptedOrReturn { productInserter.insertProduct(product, it) }
    }
}
