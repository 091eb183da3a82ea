/*
 * Loads the template products of the list whose id was given at construction, through the view
 * model's repository DAO.
 */
package app.dalvadex.coroutines

import app.shopping.model.TemplateProduct
import com.misadex.ui.templatesproducts.DalvaDexViewModel

class GetAllProductsCoroutine(private val viewModel: DalvaDexViewModel, private val listId: Int) {

    suspend operator fun invoke(): List<TemplateProduct> {

        return viewModel.templateProductRepository.database.templateProductDao().getAll(listId)
    }
}
