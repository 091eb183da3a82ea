/*
 * Declares the single hook a generated component uses to inject dependencies into a CardsFragment.
 */
package app.cards.actions;

import com.misadex.ui.cards.CardsFragment;

public interface CardsInjector {
    void injectCardsFragment(CardsFragment cardsFragment);
}
