/*
 * Shows shop lists as cards in a RecyclerView through a ListAdapter whose differ treats rows with
 * equal idList as the same list and rebinds them when equals reports a change. onCreateViewHolder
 * resolves four child views into a ShopListCardBinding held by a ShopListViewHolder, which
 * attaches click and long-click handlers once. onBindViewHolder hands the item at each position to
 * bindTo, which sets the name and, for lists with products, the checked and total counters. The
 * ShopListListener passed in is kept in a public field, and both handlers receive the adapter
 * itself.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.misadex.R;

import app.shopping.model.ShopList;
import app.ui.binding.ShopListCardBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ShopListAdapter extends ListAdapter<ShopList, RecyclerView.ViewHolder> {

    public final ShopListListener listener;

    public interface ShopListListener {
        void onItemClick(final ShopList shopList);
        void onItemLongClick(final ShopList shopList);
    }

    /**
     * Until submitList is first called, the current list is empty and no cards are shown.
     */
    public ShopListAdapter(@NonNull final ShopListListener listener) {
        super(new ShopListDiffCallback());

        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
                                                      final int viewType) {
        // Inflated detached because RecyclerView attaches row views itself; parent is passed so
        // the card's layout params are resolved against it.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shoplist, parent, false);
        // id tracks the lookup in progress, so the exception names the first missing view. For
        // example, with layout_number_products and number_products_checked present but
        // number_total_products absent, the message names number_total_products.
        int id = R.id.layout_number_products;
        final LinearLayout numberProductsLayout = view.findViewById(id);
        if (numberProductsLayout != null) {
            id = R.id.number_products_checked;
            final TextView numberProductsCheckedText = view.findViewById(id);
            if (numberProductsCheckedText != null) {
                id = R.id.number_total_products;
                final TextView numberTotalProductsText = view.findViewById(id);
                if (numberTotalProductsText != null) {
                    id = R.id.shoplist_name;
                    final TextView shopListNameText = view.findViewById(id);
                    if (shopListNameText != null) {
                        // The inflated top view must be a CardView for this cast, else
                        // ClassCastException; unlike the product row, every looked-up view is kept
                        // in the binding.
                        ShopListCardBinding itemBinding = new ShopListCardBinding(
                                (CardView) view,
                                numberProductsLayout,
                                numberProductsCheckedText,
                                numberTotalProductsText,
                                shopListNameText
                        );
                        return new ShopListViewHolder(itemBinding);
                    }
                }
            }
        }
        // Reached only after a failed lookup; the name comes from the id held at that moment.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The cast holds because this adapter creates only ShopListViewHolder, whatever the viewType.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
                                 final int position) {
        // item at this position in the differ's current list
        ShopList currentItem = (ShopList) getCurrentList().get(position);
        ((ShopListViewHolder) holder).bindTo(currentItem);
    }

    public final class ShopListViewHolder extends RecyclerView.ViewHolder {

        public final ShopListCardBinding binding;

        public ShopListViewHolder(@NonNull final ShopListCardBinding binding) {
            super(binding.root);

            this.binding = binding;
            // Handlers are set once per holder, so a recycled holder keeps them. On Android the
            // long-click handler's return value decides whether a click also fires after a long
            // press.
            this.binding.root.setOnClickListener(new ShoppingClickListener(this, ShopListAdapter.this));
            this.binding.root.setOnLongClickListener(new ShoppingLongClickListener(this, ShopListAdapter.this));
        }

        public final void bindTo(@NonNull final ShopList shopList) {
            this.binding.shopListNameText.setText(shopList.name);
            // A list with, say, 2 of 7 products checked shows "2" and "7". With numTotalProducts
            // at 0 or below, the whole counter row is hidden and its old texts stay unshown.
            // VISIBLE must be set again because a recycled holder may have been hidden for an
            // empty list.
            if (shopList.numTotalProducts > 0) {
                this.binding.numberProductsCheckedText.setText(String.valueOf(shopList.numProductsChecked));
                this.binding.numberTotalProductsText.setText(String.valueOf(shopList.numTotalProducts));
                this.binding.numberProductsLayout.setVisibility(View.VISIBLE);
            } else {
                this.binding.numberProductsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Raw ItemCallback, so items arrive as Object and are cast to ShopList; areContentsTheSame is
     * asked only after areItemsTheSame has matched the pair.
     */
    public static final class ShopListDiffCallback extends DiffUtil.ItemCallback {

        // compares the whole items
        @Override
        public boolean areContentsTheSame(@NonNull final Object oldItem,
                         @NonNull final Object newItem) {
            // Delegates null-safely to ShopList's equals, so whether an unchanged list is rebound
            // depends on how equals compares it.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        // compares the list ids
        @Override
        public boolean areItemsTheSame(@NonNull final Object oldItem,
                         @NonNull final Object newItem) {
            // Renaming a list or changing its counts keeps idList, so the card is updated in place
            // instead of being removed and reinserted.
            return ((ShopList) oldItem).idList == ((ShopList) newItem).idList;
        }
    }
}
