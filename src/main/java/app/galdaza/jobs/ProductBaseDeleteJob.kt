/*
 * Deletes the given product base through the DAO reached from the view model's repository
 * database, inside the calling coroutine.
 */
package app.galdaza.jobs

import app.shopping.model.ProductBase
import com.misadex.ui.galdaza.ProductBaseViewModel

class ProductBaseDeleteJob(private val viewModel: ProductBaseViewModel, private val product: ProductBase) {
    suspend operator fun invoke(){
        val dao = viewModel.productBaseRepository.database.productBaseDao()
        dao.delete(product)
    }
}
