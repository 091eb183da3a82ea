/*
 * Holds a row's LinearLayout root and its name text, both supplied by the caller; no lookup or
 * inflation happens here.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ListItemBinding {

    /**
     * The layout view of this binding.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView nameText;

    public ListItemBinding(
            @NonNull final LinearLayout root,
            @NonNull final TextView nameText
    ) {
        this.root = root;
        this.nameText = nameText;
    }
}
