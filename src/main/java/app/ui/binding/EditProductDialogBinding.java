/*
 * Binds a LinearLayout-rooted dialog to its cancel and confirm buttons, the card_code and
 * card_name text fields, and two ImageViews kept as colorButton and scanButton. bind resolves
 * eight ids in a fixed order and constructs the binding only when all of them exist. The
 * layout_code and layout_name wrappers must be present but are not stored, and neither is the
 * root.
 */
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
 * Holds the card dialog's name and code inputs, its colour swatch and its scan button.
 */
public final class EditProductDialogBinding {

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonConfirm;

    @NonNull
    public final TextInputEditText codeInput;

    /**
     * Typed as ImageView rather than Button, like scanButton.
     */
    @NonNull
    public final ImageView colorButton;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final ImageView scanButton;

    /**
     * Parameter order follows bind's lookup order; root, codeLayout and nameLayout are only
     * accepted. Because codeInput and nameInput share a type, as do the two wrappers, swapping
     * them at a call site compiles but binds the wrong views.
     */
    public EditProductDialogBinding(
            @NonNull final LinearLayout root,
            @NonNull final Button buttonCancel,
            @NonNull final Button buttonConfirm,
            @NonNull final TextInputEditText codeInput,
            @NonNull final ImageView colorButton,
            @NonNull final TextInputEditText nameInput,
            @NonNull final ImageView scanButton,
            @NonNull final TextInputLayout codeLayout,
            @NonNull final TextInputLayout nameLayout
    ) {
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.codeInput = codeInput;
        this.colorButton = colorButton;
        this.nameInput = nameInput;
        this.scanButton = scanButton;
    }

    /**
     * Binds the card dialog. Throws NullPointerException naming the first missing view.
     */
    @NonNull
    public static EditProductDialogBinding bind(@NonNull final View view) {
        // id is updated before each lookup, so the message names the first missing view. For
        // example, with card_code found but card_color absent, it reports card_color and skips
        // card_name and every later id.
        int id = R.id.btn_cancel;
        final Button buttonCancel = view.findViewById(id);
        if (buttonCancel != null) {
            id = R.id.btn_confirm;
            final Button buttonConfirm = view.findViewById(id);
            if (buttonConfirm != null) {
                id = R.id.card_code;
                final TextInputEditText codeInput = view.findViewById(id);
                if (codeInput != null) {
                    id = R.id.card_color;
                    final ImageView colorButton = view.findViewById(id);
                    if (colorButton != null) {
                        id = R.id.card_name;
                        final TextInputEditText nameInput = view.findViewById(id);
                        if (nameInput != null) {
                            id = R.id.image_scan_card;
                            final ImageView scanButton = view.findViewById(id);
                            if (scanButton != null) {
                                id = R.id.layout_code;
                                final TextInputLayout codeLayout = view.findViewById(id);
                                if (codeLayout != null) {
                                    id = R.id.layout_name;
                                    final TextInputLayout nameLayout = view.findViewById(id);
                                    if (nameLayout != null) {
                                        // Requires the root to be a LinearLayout, else
                                        // ClassCastException.
                                        return new EditProductDialogBinding((LinearLayout) view,
                                                buttonCancel, buttonConfirm, codeInput, colorButton,
                                                nameInput, scanButton, codeLayout, nameLayout);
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
