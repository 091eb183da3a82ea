/*
 * Returns whatever the list DAO's getAll yields, called with no arguments, through the view
 * model's list store.
 */
package app.quaroto.coroutines

import app.shopping.model.TemplateList
import com.misadex.ui.quaroto.QuaroToViewModel

class GetAllListsCoroutine(private val viewModel: QuaroToViewModel) {

    suspend operator fun invoke(): List<TemplateList> {

        return viewModel.templateListStore.database.templateListDao().getAll()
    }
}
