package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the edit product dialog's inputs and the clear buttons for the name and the quantity; it
 * has no bind method.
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
}
