/*
 * Inserts the given template list through the list DAO; the value that insert returns is discarded
 * here.
 */
package app.quaroto.coroutines

import app.shopping.model.TemplateList
import com.misadex.ui.quaroto.QuaroToViewModel

class InsertListCoroutine(private val viewModel: QuaroToViewModel, private val list: TemplateList) {

    suspend operator fun invoke() {

        viewModel.templateListStore.database.templateListDao().insert(list)
    }
}
