package app.products.actions

import app.shopping.model.Product
import com.misadex.ui.products.ProductsViewModel

/**
 * Persists a new checked state for one product, keeping its other fields.
 */
class ProductCheckedChangedAction(
    private val viewModel: ProductsViewModel,
    private val product: Product,
    private val checked: Boolean
) {
    suspend fun execute() {
        // A copy with the same idProduct, so the DAO update hits the existing row.
        val newProduct = Product(
            idProduct = product.idProduct,
            idList = product.idList,
            name = product.name,
            quantity = product.quantity,
            unit = product.unit,
            price = product.price,
            checked = checked
        )
        viewModel.productInserter.database.productDao().updateProduct(newProduct)
    }
}
