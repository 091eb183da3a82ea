package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A view binding for {@code item_template_product.xml}.
 */
public final class ProductCardBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Shows the quantity of a product, followed by its unit if it has one.
     */
    @NonNull
    public final TextView detailText;

    /**
     * Shows the price of a product.
     */
    @NonNull
    public final TextView priceText;

    /**
     * Shows the name of a product.
     */
    @NonNull
    public final TextView nameText;

    /**
     * detailLayout is accepted but not stored. priceText is hidden by the adapter when the price
     * is not positive.
     */
    public ProductCardBinding(
            @NonNull final RelativeLayout root,
            @NonNull final TextView detailText,
            @NonNull final LinearLayout detailLayout,
            @NonNull final TextView priceText,
            @NonNull final TextView nameText
    ) {
        this.root = root;
        this.detailText = detailText;
        this.priceText = priceText;
        this.nameText = nameText;
    }
}
