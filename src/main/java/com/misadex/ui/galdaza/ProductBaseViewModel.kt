/*
 * Saves a ProductBase from the UI through the DAO reached via the store's database.
 */
package com.misadex.ui.galdaza

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shopping.dao.ProductStore
import app.shopping.model.ProductBase
import kotlinx.coroutines.launch

class ProductBaseViewModel(val productBaseRepository: ProductStore) : ViewModel() {

    /**
     * Returns the launched Job, and clearing the view model cancels an unfinished insert.
     */
    fun insert(productBase: ProductBase) = viewModelScope.launch {
        productBaseRepository.database.productBaseDao().insert(productBase)
    }
}
