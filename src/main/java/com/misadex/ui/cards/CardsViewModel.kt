/*
 * Gives the fragment the card list from the DAO and runs card inserts and deletes as coroutines in
 * viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
package com.misadex.ui.cards

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shopping.model.Card
import app.shopping.dao.CardStore
import app.cards.actions.CardDeleteAction
import kotlinx.coroutines.launch

class CardsViewModel @ViewModelInject constructor(
    val cardRepository: CardStore
) : ViewModel() {

  fun getCardList() = cardRepository.database.cardDao().getAllCards()

  fun insert(card: Card) = viewModelScope.launch {
    cardRepository.database.cardDao().insertCard(card)
  }

  /**
   * Deletion goes through CardDeleteAction rather than the DAO directly.
   */
  fun deleteCard(card: Card) = viewModelScope.launch {
    CardDeleteAction(this@CardsViewModel, card).execute()
  }
}
