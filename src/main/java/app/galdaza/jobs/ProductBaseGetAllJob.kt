/*
 * Fetches every product base row from the DAO that the view model's repository database supplies,
 * and returns that list unchanged.
 */
package app.galdaza.jobs

import app.shopping.model.ProductBase
import com.misadex.ui.galdaza.ProductBaseViewModel

class ProductBaseGetAllJob(private val viewModel: ProductBaseViewModel) {
    suspend operator fun invoke(): List<ProductBase> {
        val dao = viewModel.productBaseRepository.database.productBaseDao()
        return dao.getAll()
    }
}
