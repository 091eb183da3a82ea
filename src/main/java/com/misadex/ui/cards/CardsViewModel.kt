package com.misadex.ui.cards

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shopping.model.Card
import app.shopping.dao.CardStore
import kotlinx.coroutines.launch

/**
 * Thin wrapper that runs CardStore writes in viewModelScope. They are cancelled if the ViewModel
 * is cleared.
 */
class CardsViewModel @ViewModelInject constructor(
    private val cardRepository: CardStore
) : ViewModel() {

  /**
   * Hands back the store's LiveData directly, without copying or mapping it.
   */
  fun getCardList() = cardRepository.getCardLiveData()

  fun insert(card: Card) = viewModelScope.launch {
    cardRepository.insert(card)
  }

  fun deleteCard(card: Card) = viewModelScope.launch {
    cardRepository.delete(card)
  }
}
