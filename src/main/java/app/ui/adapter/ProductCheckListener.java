/*
 * Reports a tap on a product row's check box to ProductAdapter's listener, passing the Product at
 * the holder's current position and whether the box is now checked.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CheckableItemBinding;

public final class ProductCheckListener implements View.OnClickListener {
    public final ProductAdapter.ProductViewHolder holder;
    public final ProductAdapter adapter;
    public final CheckableItemBinding binding;

    public ProductCheckListener(ProductAdapter.ProductViewHolder productViewHolder, ProductAdapter productAdapter, CheckableItemBinding checkableItemBinding) {
        this.holder = productViewHolder;
        this.adapter = productAdapter;
        this.binding = checkableItemBinding;
    }

    @Override
    public final void onClick(View view) {
        ProductAdapter.ProductViewHolder productViewHolder = this.holder;
        ProductAdapter productAdapter = this.adapter;
        CheckableItemBinding checkableItemBinding = this.binding;
        int position = productViewHolder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            // CompoundButton toggles its state before it calls the click listener, so isChecked
            // gives the state after the tap: a box that was unchecked passes true. Taps with no
            // valid position are dropped.
            productAdapter.listener.onProductCheckChanged(productAdapter.getCurrentList().get(position), checkableItemBinding.checkBox.isChecked());
        }
    }
}
