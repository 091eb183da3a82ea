/*
 * Writes the given template product back through the product DAO, reached via the view model's
 * repository; nothing is returned.
 */
package app.dalvadex.coroutines

import app.shopping.model.TemplateProduct
import com.misadex.ui.templatesproducts.DalvaDexViewModel

class UpdateProductCoroutine(private val viewModel: DalvaDexViewModel, private val product: TemplateProduct) {

    suspend operator fun invoke() {

        viewModel.templateProductRepository.database.templateProductDao().update(product)
    }
}
