/*
 * Forwards a row tap from a ShopListAdapter holder to the adapter's listener through onItemClick,
 * passing the item at the holder's current position.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ShoppingClickListener implements View.OnClickListener {
    public final ShopListAdapter.ShopListViewHolder holder;
    public final ShopListAdapter adapter;

    public ShoppingClickListener(ShopListAdapter.ShopListViewHolder shopListViewHolder, ShopListAdapter shopListAdapter) {
        this.holder = shopListViewHolder;
        this.adapter = shopListAdapter;
    }

    @Override
    public final void onClick(View view) {
        ShopListAdapter.ShopListViewHolder shopListViewHolder = this.holder;
        ShopListAdapter shopListAdapter = this.adapter;
        int position = shopListViewHolder.getAdapterPosition();
        // Taps made while the holder is being removed or rebound give NO_POSITION and are ignored
        // rather than indexing the list with -1.
        if (position != RecyclerView.NO_POSITION) {
            shopListAdapter.listener.onItemClick(shopListAdapter.getCurrentList().get(position));
        }
    }
}
