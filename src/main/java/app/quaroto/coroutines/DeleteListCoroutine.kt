/*
 * Deletes the given template list through the list DAO held by the view model's list store.
 */
package app.quaroto.coroutines

import app.shopping.model.TemplateList
import com.misadex.ui.quaroto.QuaroToViewModel

class DeleteListCoroutine(private val viewModel: QuaroToViewModel, private val list: TemplateList) {

    suspend operator fun invoke() {

        viewModel.templateListStore.database.templateListDao().delete(list)
    }
}
