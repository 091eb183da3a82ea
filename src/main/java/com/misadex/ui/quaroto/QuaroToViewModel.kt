package com.misadex.ui.quaroto

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.shopping.dao.TemplateListStore
import app.shopping.dao.TemplateProductStore
import app.shopping.model.TemplateList

/**
 * The list templates; the jobs in app.quaroto.coroutines write them through its two stores.
 */
class QuaroToViewModel(
    val templateListStore: TemplateListStore,
    val templateProductStore: TemplateProductStore
) : ViewModel() {

    /**
     * Reads every template through the DAO of the list store's database, not through either
     * store's own methods.
     */
    fun getTemplateLists(): LiveData<List<TemplateList>> =
        templateListStore.database.templateListDao().getAllTemplateLists()
}
