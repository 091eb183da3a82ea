/*
 * Holds a checkable row's RelativeLayout root, its CheckBox, and its name, detail and price texts,
 * all found by the caller; it performs no lookup or inflation itself.
 */
package app.ui.binding;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class CheckableItemBinding {

    /**
     * The root view of this layout.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final CheckBox checkBox;

    /**
     * Shows the item name.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView priceText;

    /**
     * detailLayout must be passed but is not stored, so it stays reachable only through the
     * hierarchy under root.
     */
    public CheckableItemBinding(
            @NonNull final RelativeLayout root,
            @NonNull final CheckBox checkBox,
            @NonNull final TextView nameText,
            @NonNull final LinearLayout detailLayout,
            @NonNull final TextView detailText,
            @NonNull final TextView priceText
    ) {
        this.root = root;
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.detailText = detailText;
        this.priceText = priceText;
    }
}
