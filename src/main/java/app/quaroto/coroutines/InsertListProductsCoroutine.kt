/*
 * Inserts a template list, then inserts a copy of each given product, tied to the id that the list
 * insert returned.
 */
package app.quaroto.coroutines

import app.shopping.model.TemplateList
import app.shopping.model.TemplateProduct
import com.misadex.ui.quaroto.QuaroToViewModel

class InsertListProductsCoroutine(
    private val viewModel: QuaroToViewModel,
    private val list: TemplateList,
    private val products: List<TemplateProduct>
) {

    suspend operator fun invoke() {

        val listId = viewModel.templateListStore.database.templateListDao().insert(list).toInt()

        if (products.isNotEmpty())
            products.forEach {
                // Each copy takes id 0 and the new list id, keeping the source product's name,
                // quantity, unit and price.
                val templateProduct = TemplateProduct(0, listId, it.name, it.quantity, it.unit, it.price)
                viewModel.templateProductStore.database.templateProductDao().insert(templateProduct)
            }
    }
}
