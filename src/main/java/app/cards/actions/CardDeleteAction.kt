/*
 * Deletes the given card through the card DAO reached via the view model's repository.
 */
package app.cards.actions

import app.shopping.model.Card
import com.misadex.ui.cards.CardsViewModel

class CardDeleteAction(private val viewModel: CardsViewModel, private val card: Card) {
    suspend fun execute() {
        viewModel.cardRepository.database.cardDao().deleteCard(card)
    }
}
