/*
 * Writes the given template list's changes through the list DAO reached via the view model's list
 * store.
 */
package app.quaroto.coroutines

import app.shopping.model.TemplateList
import com.misadex.ui.quaroto.QuaroToViewModel

class UpdateListCoroutine(private val viewModel: QuaroToViewModel, private val list: TemplateList) {

    suspend operator fun invoke() {

        viewModel.templateListStore.database.templateListDao().update(list)
    }
}
