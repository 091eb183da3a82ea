/*
 * Shows a list of Card objects in a RecyclerView, one inflated card per row with the card's name
 * and background color. ListAdapter holds the current list and uses CardDiffCallback to work out
 * which rows changed when a new list is submitted. Each view holder wires its click and long-click
 * handlers once, when it is created. Those handlers look up the row's position when the event
 * happens and pass the matching Card to the CardListener given to the constructor.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.misadex.R;

import app.ui.binding.ShopListItemBinding;
import app.shopping.model.Card;
import kotlin.jvm.internal.Intrinsics;

public final class CardAdapter extends ListAdapter<Card, CardAdapter.CardViewHolder> {
    public final CardListener listener;

    public CardAdapter(CardListener cardListener) {
        super(new CardDiffCallback());
        this.listener = cardListener;
    }

    public interface CardListener {
        void onCardClick(Card card);

        void onCardLongClick(Card card);
    }

    /**
     * Rows count as the same card when idCard matches, and their contents are compared with Card's
     * equals through a null-safe check. A card whose id stays the same but whose fields change is
     * therefore redrawn in place rather than removed and added again.
     */
    public static final class CardDiffCallback extends DiffUtil.ItemCallback<Card> {
        @Override
        public boolean areContentsTheSame(Card oldItem, Card newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Card oldItem, Card newItem) {
            return oldItem.idCard == newItem.idCard;
        }
    }

    public final class CardViewHolder extends RecyclerView.ViewHolder {
        public final ShopListItemBinding binding;

        public CardViewHolder(ShopListItemBinding shopListItemBinding) {
            super(shopListItemBinding.card);
            this.binding = shopListItemBinding;
            // Listeners are set once per holder, not on every bind; because they read the position
            // at click time, a recycled holder reports whichever card it shows now.
            shopListItemBinding.card.setOnClickListener(new CardClickListener(this, CardAdapter.this));
            shopListItemBinding.card.setOnLongClickListener(new CardLongClickListener(this, CardAdapter.this));
        }
    }

    @Override
    public void onBindViewHolder(CardViewHolder cardViewHolder, int position) {
        Card card = getItem(position);
        ShopListItemBinding shopListItemBinding = cardViewHolder.binding;
        shopListItemBinding.nameText.setText(card.name);
        shopListItemBinding.contentCard.setCardBackgroundColor(card.color);
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card, viewGroup, false);
        int id = R.id.card_name;
        TextView textView = (TextView) inflate.findViewById(R.id.card_name);
        if (textView != null) {
            CardView cardView = (CardView) inflate;
            ShopListItemBinding shopListItemBinding = new ShopListItemBinding(cardView, textView, cardView);
            return new CardViewHolder(shopListItemBinding);
        }
        // Reached only when card_name is absent from the inflated layout; the message gives that
        // resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
