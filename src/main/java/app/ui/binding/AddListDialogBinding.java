/*
 * Binds a LinearLayout-rooted dialog to its cancel and confirm buttons, its list-name field and a
 * template spinner. bind resolves five ids in a fixed order and builds the binding only when all
 * of them exist; otherwise it throws, naming the first missing id. The layout_name wrapper must
 * exist but is not kept, and neither is the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import com.misadex.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AddListDialogBinding {

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonConfirm;

    @NonNull
    public final TextInputEditText listNameInput;

    /**
     * The spinner is stored as found; its adapter and selection are not set here.
     */
    @NonNull
    public final AppCompatSpinner templateSpinner;

    /**
     * nameLayout and root are accepted only to match bind's lookups, so a caller needing the root
     * must keep the view it passed to bind.
     */
    public AddListDialogBinding(
            @NonNull final LinearLayout root,
            @NonNull final Button buttonCancel,
            @NonNull final Button buttonConfirm,
            @NonNull final TextInputLayout nameLayout,
            @NonNull final TextInputEditText listNameInput,
            @NonNull final AppCompatSpinner templateSpinner
    ) {
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.listNameInput = listNameInput;
        this.templateSpinner = templateSpinner;
    }

    /**
     * @param view The root view of the view hierarchy.
     * @return A new binding instance.
     * @throws NullPointerException If not all required view collaborators have been
     * initialized in the view hierarchy.
     */
    @NonNull
    public static AddListDialogBinding bind(@NonNull final View view) {
        // id holds the lookup in progress, so a failure reports that view. For example, btn_cancel
        // and btn_confirm found but layout_name missing reports layout_name and skips list_name
        // and spinner_template.
        int id = R.id.btn_cancel;
        final Button buttonCancel = view.findViewById(id);
        if (buttonCancel != null) {
            id = R.id.btn_confirm;
            final Button buttonConfirm = view.findViewById(id);
            if (buttonConfirm != null) {
                id = R.id.layout_name;
                final TextInputLayout layoutName = view.findViewById(id);
                if (layoutName != null) {
                    id = R.id.list_name;
                    final TextInputEditText listNameInput = view.findViewById(id);
                    if (listNameInput != null) {
                        id = R.id.spinner_template;
                        final AppCompatSpinner templateSpinner = view.findViewById(id);
                        if (templateSpinner != null) {
                            // The root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            return new AddListDialogBinding(
                                    (LinearLayout) view,
                                    buttonCancel,
                                    buttonConfirm,
                                    layoutName,
                                    listNameInput,
                                    templateSpinner
                            );
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
