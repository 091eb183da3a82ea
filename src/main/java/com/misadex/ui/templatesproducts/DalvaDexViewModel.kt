/*
 * Adds TemplateProduct records from the UI through the template product DAO reached via the
 * store's database.
 */
package com.misadex.ui.templatesproducts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shopping.dao.TemplateProductStore
import app.shopping.model.TemplateProduct
import kotlinx.coroutines.launch

class DalvaDexViewModel(val templateProductRepository: TemplateProductStore) : ViewModel() {

    /**
     * Runs in viewModelScope, so the insert stops if the view model is cleared.
     */
    fun insert(product: TemplateProduct) = viewModelScope.launch {
        templateProductRepository.database.templateProductDao().insert(product)
    }
}
