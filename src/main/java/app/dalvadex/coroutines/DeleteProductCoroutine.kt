/*
 * Removes the template product given at construction, reaching the product DAO through the view
 * model's repository.
 */
package app.dalvadex.coroutines

import app.shopping.model.TemplateProduct
import com.misadex.ui.templatesproducts.DalvaDexViewModel

class DeleteProductCoroutine(
    private val viewModel: DalvaDexViewModel,
    private val product: TemplateProduct
) {

    suspend operator fun invoke() {

        viewModel.templateProductRepository.database.templateProductDao().delete(product)
    }
}
