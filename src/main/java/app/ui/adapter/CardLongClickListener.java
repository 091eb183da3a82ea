/*
 * Forwards a long press on a card row to the adapter's CardListener with the Card at the holder's
 * current position, and always reports the press as handled.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CardLongClickListener implements View.OnLongClickListener {
    public final CardAdapter.CardViewHolder holder;
    public final CardAdapter adapter;

    public CardLongClickListener(CardAdapter.CardViewHolder holder, CardAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        CardAdapter.CardViewHolder cardViewHolder = this.holder;
        CardAdapter cardAdapter = this.adapter;
        int position = cardViewHolder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            cardAdapter.listener.onCardLongClick(cardAdapter.getCurrentList().get(position));
        }
        // Returning true consumes the long press, so no plain click is delivered for the same
        // touch, even when the position was invalid and nothing was forwarded.
        return true;
    }
}
