package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.misadex.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the edit product dialog's inputs and the clear buttons for the name and the quantity.
 */
public final class EditProductDialogBinding {

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonConfirm;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final ImageView clearNameButton;

    @NonNull
    public final TextInputEditText quantityInput;

    @NonNull
    public final ImageView clearQuantityButton;

    /**
     * The root and the two TextInputLayouts are accepted but not stored.
     */
    public EditProductDialogBinding(
            @NonNull final LinearLayout root,
            @NonNull final Button buttonCancel,
            @NonNull final Button buttonConfirm,
            @NonNull final TextInputEditText nameInput,
            @NonNull final ImageView clearNameButton,
            @NonNull final TextInputEditText quantityInput,
            @NonNull final ImageView clearQuantityButton,
            @NonNull final TextInputLayout nameLayout,
            @NonNull final TextInputLayout quantityLayout
    ) {
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.nameInput = nameInput;
        this.clearNameButton = clearNameButton;
        this.quantityInput = quantityInput;
        this.clearQuantityButton = clearQuantityButton;
    }

    /**
     * Binds the card dialog: the card's name goes in quantityInput, its code in nameInput, the
     * colour swatch is clearNameButton and the scan icon clearQuantityButton. Throws
     * NullPointerException naming the first missing view.
     */
    @NonNull
    public static EditProductDialogBinding bind(@NonNull final View view) {
        int id = R.id.btn_cancel;
        final Button buttonCancel = view.findViewById(id);
        if (buttonCancel != null) {
            id = R.id.btn_confirm;
            final Button buttonConfirm = view.findViewById(id);
            if (buttonConfirm != null) {
                id = R.id.card_code;
                final TextInputEditText nameInput = view.findViewById(id);
                if (nameInput != null) {
                    id = R.id.card_color;
                    final ImageView clearNameButton = view.findViewById(id);
                    if (clearNameButton != null) {
                        id = R.id.card_name;
                        final TextInputEditText quantityInput = view.findViewById(id);
                        if (quantityInput != null) {
                            id = R.id.image_scan_card;
                            final ImageView clearQuantityButton = view.findViewById(id);
                            if (clearQuantityButton != null) {
                                id = R.id.layout_code;
                                final TextInputLayout nameLayout = view.findViewById(id);
                                if (nameLayout != null) {
                                    id = R.id.layout_name;
                                    final TextInputLayout quantityLayout = view.findViewById(id);
                                    if (quantityLayout != null) {
                                        return new EditProductDialogBinding((LinearLayout) view,
                                                buttonCancel, buttonConfirm, nameInput, clearNameButton,
                                                quantityInput, clearQuantityButton, nameLayout, quantityLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
