/*
 * Writes the card's current field values back through the card DAO's update call.
 */
package app.cards.actions

import app.shopping.model.Card
import com.misadex.ui.cards.CardsViewModel

class CardUpdateAction(private val viewModel: CardsViewModel, private val card: Card) {
    suspend fun execute() {
        viewModel.cardRepository.database.cardDao().updateCard(card)
    }
}
