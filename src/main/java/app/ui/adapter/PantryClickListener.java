/*
 * Forwards a row tap from a ProductAdapter2 holder to that adapter's listener through
 * onProductClick, passing the item at the holder's current adapter position.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PantryClickListener implements View.OnClickListener {
    public final ProductAdapter2.ProductViewHolder holder;
    public final ProductAdapter2 adapter;

    public PantryClickListener(ProductAdapter2.ProductViewHolder productViewHolder, ProductAdapter2 productAdapter2) {
        this.holder = productViewHolder;
        this.adapter = productAdapter2;
    }

    @Override
    public final void onClick(View view) {
        ProductAdapter2.ProductViewHolder productViewHolder = this.holder;
        ProductAdapter2 productAdapter2 = this.adapter;
        int position = productViewHolder.getAdapterPosition();
        // A position is invalid while the row is being removed or rebound, and get would fail on
        // it, so such taps are dropped.
        if (position != RecyclerView.NO_POSITION) {
            productAdapter2.listener.onProductClick(productAdapter2.getCurrentList().get(position));
        }
    }
}
