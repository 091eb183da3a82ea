/*
 * Forwards a long press on a ShopListAdapter row to onItemLongClick with the item at the holder's
 * current position, and always reports the press as handled.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ShoppingLongClickListener implements View.OnLongClickListener {
    public final ShopListAdapter.ShopListViewHolder holder;
    public final ShopListAdapter adapter;

    public ShoppingLongClickListener(ShopListAdapter.ShopListViewHolder shopListViewHolder, ShopListAdapter shopListAdapter) {
        this.holder = shopListViewHolder;
        this.adapter = shopListAdapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        ShopListAdapter.ShopListViewHolder shopListViewHolder = this.holder;
        ShopListAdapter shopListAdapter = this.adapter;
        int position = shopListViewHolder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            shopListAdapter.listener.onItemLongClick(shopListAdapter.getCurrentList().get(position));
        }
        // Returning true consumes the event, so no ordinary click follows the long press, even
        // when no item was forwarded.
        return true;
    }
}
