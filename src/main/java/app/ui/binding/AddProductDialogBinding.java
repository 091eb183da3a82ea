/*
 * Binds a LinearLayout-rooted product dialog to its cancel and confirm buttons and four inputs:
 * name, price, quantity and unit. bind looks up eight ids in a fixed order, nesting each check
 * inside the previous one, and constructs the binding only if all are present. The name, quantity
 * and unit TextInputLayout wrappers are required by that walk, but the constructor drops them
 * along with the root. A failed lookup ends in a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cottacush.android.currencyedittext.CurrencyEditText;
import com.misadex.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AddProductDialogBinding {

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonConfirm;

    @NonNull
    public final TextInputEditText productName;

    /**
     * The only input typed as CurrencyEditText; the other three inputs are TextInputEditText.
     */
    @NonNull
    public final CurrencyEditText productPrice;

    @NonNull
    public final TextInputEditText productQuantity;

    @NonNull
    public final TextInputEditText productUnit;

    /**
     * The three wrapper layouts and the root come in only to mirror bind's lookups; the binding
     * exposes just the four inputs and the two buttons.
     */
    public AddProductDialogBinding(
            @NonNull final LinearLayout root,
            @NonNull final Button buttonCancel,
            @NonNull final Button buttonConfirm,
            @NonNull final TextInputLayout nameLayout,
            @NonNull final TextInputLayout quantityLayout,
            @NonNull final TextInputLayout unitLayout,
            @NonNull final TextInputEditText productName,
            @NonNull final CurrencyEditText productPrice,
            @NonNull final TextInputEditText productQuantity,
            @NonNull final TextInputEditText productUnit
    ) {
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.productName = productName;
        this.productPrice = productPrice;
        this.productQuantity = productQuantity;
        this.productUnit = productUnit;
    }

    @NonNull
    public static AddProductDialogBinding bind(@NonNull final View view) {
        // id is overwritten before each lookup, so after a null result it names the missing view.
        // For example, if every view through product_price exists but product_quantity does not,
        // the message names product_quantity and product_unit is never searched.
        int id = R.id.btn_cancel;
        final Button buttonCancel = view.findViewById(id);
        if (buttonCancel != null) {
            id = R.id.btn_confirm;
            final Button buttonConfirm = view.findViewById(id);
            if (buttonConfirm != null) {
                id = R.id.layout_name;
                final TextInputLayout nameLayout = view.findViewById(id);
                if (nameLayout != null) {
                    id = R.id.layout_quantity;
                    final TextInputLayout quantityLayout = view.findViewById(id);
                    if (quantityLayout != null) {
                        // The wrapper id here is layout_unity while the edit text is product_unit;
                        // each must match the layout file exactly for its lookup to succeed.
                        id = R.id.layout_unity;
                        final TextInputLayout unitLayout = view.findViewById(id);
                        if (unitLayout != null) {
                            id = R.id.product_name;
                            final TextInputEditText productName = view.findViewById(id);
                            if (productName != null) {
                                id = R.id.product_price;
                                final CurrencyEditText productPrice = view.findViewById(id);
                                if (productPrice != null) {
                                    id = R.id.product_quantity;
                                    final TextInputEditText productQuantity =
                                            view.findViewById(id);
                                    if (productQuantity != null) {
                                        id = R.id.product_unit;
                                        final TextInputEditText productUnit = view.findViewById(id);
                                        if (productUnit != null) {
                                            // Casts the root to LinearLayout, so a layout with
                                            // another top view fails here with ClassCastException.
                                            return new AddProductDialogBinding(
                                                    (LinearLayout) view,
                                                    buttonCancel,
                                                    buttonConfirm,
                                                    nameLayout,
                                                    quantityLayout,
                                                    unitLayout,
                                                    productName,
                                                    productPrice,
                                                    productQuantity,
                                                    productUnit
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after one of the eight lookups returned null.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
