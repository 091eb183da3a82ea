/*
 * Shows ProductBase rows in a RecyclerView as a single line holding the name. ListAdapter holds
 * the current list and diffs updates by idProduct and equals. Each holder attaches one click
 * handler when it is created. That handler resolves the row's ProductBase from the holder's
 * position at tap time and passes it to the ProductBaseListener given to the constructor.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.misadex.R;

import app.ui.binding.ListItemBinding;
import app.shopping.model.ProductBase;
import kotlin.jvm.internal.Intrinsics;

public final class ProductBaseAdapter extends ListAdapter<ProductBase, ProductBaseAdapter.ProductBaseViewHolder> {
    public final ProductBaseListener listener;

    public ProductBaseAdapter(ProductBaseListener productBaseListener) {
        super(new ProductBaseDiffCallback());
        this.listener = productBaseListener;
    }

    public interface ProductBaseListener {
        void onProductBaseClick(ProductBase productBase);
    }

    public static final class ProductBaseDiffCallback extends DiffUtil.ItemCallback<ProductBase> {
        @Override
        public boolean areContentsTheSame(ProductBase oldItem, ProductBase newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(ProductBase oldItem, ProductBase newItem) {
            // The same idProduct means the same row; changed contents under one id rebind that row
            // instead of moving it.
            return oldItem.idProduct == newItem.idProduct;
        }
    }

    public final class ProductBaseViewHolder extends RecyclerView.ViewHolder {
        public final ListItemBinding binding;

        public ProductBaseViewHolder(ListItemBinding listItemBinding) {
            super(listItemBinding.root);
            this.binding = listItemBinding;
            // Attached once per holder; the handler reads the position when tapped, so the
            // listener need not be set again when the holder is reused.
            listItemBinding.root.setOnClickListener(new ProductBaseClickListener(this, ProductBaseAdapter.this));
        }
    }

    @Override
    public void onBindViewHolder(ProductBaseViewHolder productBaseViewHolder, int position) {
        ProductBase productBase = getItem(position);
        productBaseViewHolder.binding.nameText.setText(productBase.name);
    }

    @Override
    public ProductBaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_base, viewGroup, false);
        int id = R.id.name;
        TextView textView = (TextView) inflate.findViewById(R.id.name);
        // The root of item_product_base must be a LinearLayout that holds a TextView with the id
        // name; if name is absent, the exception below gives that resource's name.
        if (textView != null) {
            ListItemBinding listItemBinding = new ListItemBinding((LinearLayout) inflate, textView);
            return new ProductBaseViewHolder(listItemBinding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
