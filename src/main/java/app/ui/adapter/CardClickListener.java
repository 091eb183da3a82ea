/*
 * Forwards a tap on a card row to the adapter's CardListener, with the Card at the holder's
 * current adapter position.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CardClickListener implements View.OnClickListener {
    public final CardAdapter.CardViewHolder holder;
    public final CardAdapter adapter;

    public CardClickListener(CardAdapter.CardViewHolder holder, CardAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        CardAdapter.CardViewHolder cardViewHolder = this.holder;
        CardAdapter cardAdapter = this.adapter;
        int position = cardViewHolder.getAdapterPosition();
        // NO_POSITION comes back while the holder is being removed or its position awaits an
        // update; skipping it avoids calling get with -1, which would throw.
        if (position != RecyclerView.NO_POSITION) {
            cardAdapter.listener.onCardClick(cardAdapter.getCurrentList().get(position));
        }
    }
}
