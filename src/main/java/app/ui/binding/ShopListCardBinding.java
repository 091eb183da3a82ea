package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * A view binding for {@code item_shoplist.xml}.
 */
public final class ShopListCardBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    public final CardView root;

    /**
     * Holds both product counters; hidden when the list has no products.
     */
    @NonNull
    public final LinearLayout numberProductsLayout;

    /**
     * A text view showing the number of checked products in the list.
     */
    @NonNull
    public final TextView numberProductsCheckedText;

    /**
     * Shows the total number of products in the list.
     */
    @NonNull
    public final TextView numberTotalProductsText;

    /**
     * Shows the name of the shop list.
     */
    @NonNull
    public final TextView shopListNameText;

    /**
     * Used by ShopListAdapter, which hides numberProductsLayout when the list has no products.
     */
    public ShopListCardBinding(
            @NonNull final CardView root,
            @NonNull final LinearLayout numberProductsLayout,
            @NonNull final TextView numberProductsCheckedText,
            @NonNull final TextView numberTotalProductsText,
            @NonNull final TextView shopListNameText
    ) {
        this.root = root;
        this.numberProductsLayout = numberProductsLayout;
        this.numberProductsCheckedText = numberProductsCheckedText;
        this.numberTotalProductsText = numberTotalProductsText;
        this.shopListNameText = shopListNameText;
    }
}
