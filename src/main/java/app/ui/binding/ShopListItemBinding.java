/*
 * Holds a CardView named card, a second CardView named contentCard and a name text, all passed in
 * by the caller; it declares no root field.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class ShopListItemBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final CardView contentCard;

    /**
     * card and contentCard share a type, so swapping them at a call site still compiles.
     */
    public ShopListItemBinding(
            @NonNull final CardView card,
            @NonNull final TextView nameText,
            @NonNull final CardView contentCard
    ) {
        this.card = card;
        this.nameText = nameText;
        this.contentCard = contentCard;
    }
}
