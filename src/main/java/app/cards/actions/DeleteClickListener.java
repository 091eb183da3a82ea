/*
 * Click listener that passes the Card captured at construction to the fragment's view model insert
 * method, so each click inserts that same card.
 */
package app.cards.actions;

import android.view.View;

import com.misadex.ui.cards.CardsFragment;

import app.shopping.model.Card;

public final class DeleteClickListener implements View.OnClickListener {
    public final CardsFragment fragment;
    public final Card item;

    public DeleteClickListener(CardsFragment cardsFragment, Card card) {
        this.fragment = cardsFragment;
        this.item = card;
    }

    @Override
    public final void onClick(View view) {
        CardsFragment cardsFragment = this.fragment;
        Card card = this.item;
        // Null captures throw here, before the view model is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardsFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(card, "$deleted");
        cardsFragment.getViewModel().insert(card);
    }
}
