/*
 * Handles the save button of the card edit dialog: it checks the name and code fields, then
 * updates the card passed in or inserts a new one. Either way it refreshes the fragment's adapter
 * and closes the dialog.
 */
package app.cards.actions

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.shopping.model.Card
import app.ui.binding.EditProductDialogBinding
import com.misadex.R
import com.misadex.ui.cards.CardsFragment
import kotlinx.coroutines.launch

class CardSaveClickListener(
    private val binding: EditProductDialogBinding,
    private val fragment: CardsFragment,
    private val card: Card?,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        val name = binding.nameInput.text.toString()
        val code = binding.codeInput.text.toString()
        // Name is tested before code, so if both are blank only the name field shows the error;
        // whitespace-only input counts as blank.
        val emptyField = when {
            name.trim().isEmpty() -> binding.nameInput
            code.trim().isEmpty() -> binding.codeInput
            else -> null
        }

        if (emptyField != null) {
            emptyField.error = fragment.requireContext().getString(R.string.required)
        } else {
            // The chosen colour is read back from the swatch's background.
            if (card != null) {
                // The card is changed in place, and its stored code is trimmed and uppercased, so
                // " ab1 " becomes "AB1".
                card.apply {
                    this.name = name.trim()
                    this.code = code.trim().uppercase()
                    this.color = (binding.colorButton.background as GradientDrawable).color!!.defaultColor
                }

                // The update runs in the view model's scope, so the refresh and dismissal below do
                // not wait for it.
                fragment.viewModel.viewModelScope.launch {
                    CardUpdateAction(fragment.viewModel, card).execute()
                }
            } else {
                // A null card means a new one, built with 0 as its first argument.
                fragment.viewModel.insert(
                    Card(
                        0, code.trim().uppercase(), name.trim(),
                        (binding.colorButton.background as GradientDrawable).color!!.defaultColor
                    )
                )
            }
            fragment.adapter.notifyDataSetChanged()
            dialog.dismiss()
        }
    }
}
