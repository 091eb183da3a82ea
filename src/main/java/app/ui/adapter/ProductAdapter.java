/*
 * Shows Product rows with a check box, the name, a quantity line and an optional price.
 * ListAdapter keeps the current list and diffs updates with ProductDiffCallback. Each holder gets
 * two handlers when it is created. A row tap goes to ProductListener.onProductClick, and a
 * check-box tap goes to onProductCheckChanged with the box's new state; both resolve the Product
 * from the holder's position at event time.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.misadex.R;

import app.ui.binding.CheckableItemBinding;
import app.shopping.model.Product;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import util.helpers.Utils;

public final class ProductAdapter extends ListAdapter<Product, ProductAdapter.ProductViewHolder> {
    public final ProductListener listener;

    public ProductAdapter(ProductListener productListener) {
        super(new ProductDiffCallback());
        this.listener = productListener;
    }

    public interface ProductListener {
        void onProductCheckChanged(Product product, boolean checked);

        void onProductClick(Product product);
    }

    public static final class ProductDiffCallback extends DiffUtil.ItemCallback<Product> {
        @Override
        public boolean areContentsTheSame(Product oldItem, Product newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Product oldItem, Product newItem) {
            // Identity is idProduct, and contents are compared through equals, so a product that
            // keeps its id while its flag or fields change is updated in place.
            return oldItem.idProduct == newItem.idProduct;
        }
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public final CheckableItemBinding binding;

        public ProductViewHolder(CheckableItemBinding checkableItemBinding) {
            super(checkableItemBinding.root);
            this.binding = checkableItemBinding;
            checkableItemBinding.root.setOnClickListener(new ProductClickListener(this, ProductAdapter.this));
            // The check box uses a click listener, not a checked-change listener, so the
            // setChecked call in onBindViewHolder does not report a change back to the listener.
            checkableItemBinding.checkBox.setOnClickListener(new ProductCheckListener(this, ProductAdapter.this, checkableItemBinding));
        }
    }

    @Override
    public void onBindViewHolder(ProductViewHolder productViewHolder, int position) {
        Product product = getItem(position);
        CheckableItemBinding checkableItemBinding = productViewHolder.binding;
        checkableItemBinding.checkBox.setChecked(product.flagChecked);
        checkableItemBinding.nameText.setText(product.name);
        // The check state and the strike-through are set on every bind, whether true or false, so
        // a recycled row never keeps the look of a checked product.
        checkableItemBinding.nameText.getPaint().setStrikeThruText(product.flagChecked);
        TextView textView = checkableItemBinding.detailText;
        String unit = product.unit;
        // unit must not be null; a null unit fails here, before any text is set.
        Intrinsics.checkNotNull(unit);
        CharSequence trimmed = StringsKt.trim(unit);
        boolean unitBlank = true;
        if (trimmed.toString().length() != 0) {
            unitBlank = false;
        }
        String quantityText;
        // A unit that is empty or only whitespace leaves just the quantity. Otherwise the
        // untrimmed unit follows a single space, so a unit of " kg" yields the quantity, two
        // spaces and then "kg".
        if (unitBlank) {
            quantityText = String.valueOf(product.quantity);
        } else {
            quantityText = product.quantity + " " + product.unit;
        }
        textView.setText(quantityText);
        float price = product.price;
        // A price of zero or below, such as 0.0, counts as no price.
        if (price > 0.0f) {
            checkableItemBinding.priceText.setText(Utils.priceText(price));
            // Returning here keeps the hide below from running.
            checkableItemBinding.priceText.setVisibility(View.VISIBLE);
            return;
        }
        // GONE, so the price takes no space in the row.
        checkableItemBinding.priceText.setVisibility(View.GONE);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product, viewGroup, false);
        int id = R.id.check_box_completed;
        CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.check_box_completed);
        // id is updated before each lookup so the exception names the first missing view. The
        // views are checked in this order: check box, detail, detail layout, price, name.
        if (checkBox != null) {
            id = R.id.detail;
            TextView textView = (TextView) inflate.findViewById(R.id.detail);
            if (textView != null) {
                id = R.id.detail_layout;
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.detail_layout);
                if (linearLayout != null) {
                    id = R.id.price;
                    TextView textView2 = (TextView) inflate.findViewById(R.id.price);
                    if (textView2 != null) {
                        id = R.id.text_view_name;
                        TextView textView3 = (TextView) inflate.findViewById(R.id.text_view_name);
                        if (textView3 != null) {
                            CheckableItemBinding checkableItemBinding = new CheckableItemBinding((RelativeLayout) inflate, checkBox, textView3, linearLayout, textView, textView2);
                            return new ProductViewHolder(checkableItemBinding);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
