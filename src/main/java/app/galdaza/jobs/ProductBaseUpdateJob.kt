/*
 * Writes the given product base back through the DAO reached from the view model's repository
 * database, inside the calling coroutine.
 */
package app.galdaza.jobs

import app.shopping.model.ProductBase
import com.misadex.ui.galdaza.ProductBaseViewModel

class ProductBaseUpdateJob(private val viewModel: ProductBaseViewModel, private val product: ProductBase) {
    suspend operator fun invoke(){
        val dao = viewModel.productBaseRepository.database.productBaseDao()
        dao.update(product)
    }
}
