/*
 * Shows template products in a RecyclerView through a ListAdapter whose differ uses
 * ProductDiffCallback: an equal idProduct marks the same row, and equals decides whether that row
 * is rebound. onCreateViewHolder resolves the row's child views into a ProductCardBinding held by
 * a ProductViewHolder, which attaches the click handler once. onBindViewHolder then passes the
 * item at each position to bindTo, which fills the name, the quantity with its unit, and the
 * price.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import util.helpers.Utils;

import com.misadex.R;

import app.shopping.model.TemplateProduct;
import app.ui.binding.ProductCardBinding;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ProductAdapter2 extends ListAdapter<TemplateProduct, RecyclerView.ViewHolder> {

    public final ProductListener listener;

    public interface ProductListener {
        void onProductClick(TemplateProduct product);
    }

    /**
     * The diff callback stays fixed for the adapter's lifetime. Items arrive later through
     * ListAdapter's submitList, and until the first list is submitted the current list is empty,
     * so no rows are shown.
     */
    public ProductAdapter2(@NonNull final ProductListener listener) {
        super(new ProductDiffCallback());

        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull final ViewGroup parent,
            final int viewType
    ) {
        // attachToParent is false because RecyclerView adds the row's view itself when it lays the
        // row out; passing parent still lets the row's root layout params be resolved against it.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_template_product, parent, false);
        // id is set before each lookup, so when a lookup returns null the fall-through below names
        // that view. For example, if detail exists but detail_layout does not, the message names
        // detail_layout, and price and text_view_name are never searched.
        int id = R.id.detail;
        final TextView detailText = view.findViewById(id);
        if (detailText != null) {
            id = R.id.detail_layout;
            final LinearLayout detailLayout = view.findViewById(id);
            if (detailLayout != null) {
                id = R.id.price;
                final TextView priceText = view.findViewById(id);
                if (priceText != null) {
                    id = R.id.text_view_name;
                    final TextView nameText = view.findViewById(id);
                    if (nameText != null) {
                        // The cast requires the inflated top view to be a RelativeLayout, else
                        // ClassCastException; detail_layout is passed only to satisfy the
                        // constructor, which keeps no field for it.
                        ProductCardBinding itemBinding = new ProductCardBinding(
                                (RelativeLayout) view,
                                detailText,
                                detailLayout,
                                priceText,
                                nameText
                        );
                        return new ProductViewHolder(itemBinding);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the package:type/entry
        // name of the id held at that point.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The cast to ProductViewHolder holds because onCreateViewHolder ignores viewType and creates
     * only that holder type.
     */
    @Override
    public void onBindViewHolder(
            @NonNull final RecyclerView.ViewHolder holder,
            final int position
    ) {
        // item at this position in the differ's current list
        TemplateProduct currentItem = (TemplateProduct) getCurrentList().get(position);
        ((ProductViewHolder) holder).bindTo(currentItem);
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {

        public final ProductCardBinding binding;

        public ProductViewHolder(@NonNull final ProductCardBinding binding) {
            super(binding.root);

            this.binding = binding;
            // Attached once per holder rather than in bindTo, so rebinding a recycled holder to
            // another product keeps the same handler; the handler is given the holder, not a
            // product.
            this.binding.root.setOnClickListener(new PantryClickListener(this, ProductAdapter2.this));
        }

        public final void bindTo(@NonNull final TemplateProduct product) {
            this.binding.nameText.setText(product.name);

            // the unit is only shown when it is not blank
            if (StringsKt.trim(product.unit).toString().length() == 0) {
                // For example, a unit of "  " trims to empty, so only the quantity's string form
                // is shown.
                this.binding.detailText.setText(String.valueOf(product.quantity));
            } else {
                // With unit "kg" the text is the quantity, a space and "kg"; the untrimmed unit is
                // used here, so any spaces around it are kept.
                this.binding.detailText.setText(
                        product.quantity + " " + product.unit
                );
            }

            // Both branches set visibility because holders are recycled: without VISIBLE here, a
            // holder last bound to a product priced 0 would keep the price hidden for a priced
            // one. A price of 0 or below hides the view and leaves its old text unshown.
            if (product.price > 0) {
                this.binding.priceText.setText(Utils.priceText(product.price));
                this.binding.priceText.setVisibility(View.VISIBLE);
            } else {
                this.binding.priceText.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Extends the raw ItemCallback type, so both methods receive Object and cast to
     * TemplateProduct. DiffUtil calls areContentsTheSame only for pairs that areItemsTheSame has
     * already matched.
     */
    public static final class ProductDiffCallback extends DiffUtil.ItemCallback {

        // compares the whole items
        @Override
        public boolean areContentsTheSame(@NonNull final Object oldItem,
                         @NonNull final Object newItem) {
            // Intrinsics.areEqual is a null-safe oldItem.equals(newItem), so the outcome rests on
            // TemplateProduct's equals: field-wise equality skips rebinding unchanged products,
            // while identity equality rebinds every new instance.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        // compares the product ids
        @Override
        public boolean areItemsTheSame(@NonNull final Object oldItem,
                         @NonNull final Object newItem) {
            // A row's identity is idProduct alone, so a product whose id stays the same but whose
            // fields change is updated in place rather than removed and inserted.
            return ((TemplateProduct) oldItem).idProduct == ((TemplateProduct) newItem).idProduct;
        }
    }

}
