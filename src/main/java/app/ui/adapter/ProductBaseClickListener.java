/*
 * Forwards a tap on a ProductBase row to the adapter's listener, with the item shown at the
 * holder's current adapter position as read when the tap happens.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductBaseClickListener implements View.OnClickListener {
    public final ProductBaseAdapter.ProductBaseViewHolder holder;
    public final ProductBaseAdapter adapter;

    public ProductBaseClickListener(ProductBaseAdapter.ProductBaseViewHolder productBaseViewHolder, ProductBaseAdapter productBaseAdapter) {
        this.holder = productBaseViewHolder;
        this.adapter = productBaseAdapter;
    }

    @Override
    public final void onClick(View view) {
        ProductBaseAdapter.ProductBaseViewHolder productBaseViewHolder = this.holder;
        ProductBaseAdapter productBaseAdapter = this.adapter;
        int position = productBaseViewHolder.getAdapterPosition();
        // NO_POSITION is returned while the row is being removed or its update is not yet laid
        // out; such taps are dropped instead of indexing the list with -1.
        if (position != RecyclerView.NO_POSITION) {
            productBaseAdapter.listener.onProductBaseClick(productBaseAdapter.getCurrentList().get(position));
        }
    }
}
