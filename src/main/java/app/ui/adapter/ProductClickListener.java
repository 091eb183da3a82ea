/*
 * Forwards a tap on a product row, outside its check box, to ProductAdapter's listener through
 * onProductClick, with the Product at the holder's current position.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductClickListener implements View.OnClickListener {
    public final ProductAdapter.ProductViewHolder holder;
    public final ProductAdapter adapter;

    public ProductClickListener(ProductAdapter.ProductViewHolder productViewHolder, ProductAdapter productAdapter) {
        this.holder = productViewHolder;
        this.adapter = productAdapter;
    }

    @Override
    public final void onClick(View view) {
        ProductAdapter.ProductViewHolder productViewHolder = this.holder;
        ProductAdapter productAdapter = this.adapter;
        int position = productViewHolder.getAdapterPosition();
        // Taps that arrive while the holder has no valid position are skipped, since they would
        // index the list with -1.
        if (position != RecyclerView.NO_POSITION) {
            productAdapter.listener.onProductClick(productAdapter.getCurrentList().get(position));
        }
    }
}
