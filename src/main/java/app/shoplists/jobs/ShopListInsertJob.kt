/*
 * Creates a shop list from a template. It loads the template's products and records their count on
 * the list. It then inserts the list and adds an unchecked copy of each template product under the
 * new list's id.
 */
package app.shoplists.jobs

import app.shopping.model.Product
import app.shopping.model.ShopList
import app.shopping.model.TemplateList
import com.misadex.ui.shoplists.ShopListViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ShopListInsertJob(
    private val template: TemplateList,
    private val viewModel: ShopListViewModel,
    private val shopList: ShopList
) {
    suspend operator fun invoke() {
        // An idTemplate of zero or below skips the lookup, which gives an empty product list and a
        // count of zero.
        val templateProducts = if(template.idTemplate > 0) viewModel.templateProductRepository.database.templateProductDao().getByTemplateId(template.idTemplate) else listOf()
        // Set before the insert so the stored row carries the count; a template with 3 products
        // gives numTotalProducts 3.
        shopList.numTotalProducts = templateProducts.size
        val id = viewModel.shopListRepository.database.shopListDao().insert(shopList).toInt()
        for(templateProduct in templateProducts){
            // Every copy starts with its check flag false, whatever state the template product is
            // in.
            val p = Product(
                0,
                id,
                templateProduct.name,
                templateProduct.quantity,
                templateProduct.unit,
                templateProduct.price,
                false
            )
            // Passes the current continuation to insertProduct, so the next copy starts only after
            // that call returns a value or resumes this coroutine.
            suspendCoroutineUninterceptedOrReturn { viewModel.productRepository.insertProduct(p, it) }
        }
    }
}
