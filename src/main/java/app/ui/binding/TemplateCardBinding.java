/*
 * Pairs a CardView root with its name text. TemplateAdapter builds it after checking for
 * template_name, and TemplateViewHolder attaches its handlers to root and writes names into
 * nameText.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * A view binding for {@code item_template.xml}.
 */
public final class TemplateCardBinding {

    @NonNull
    public final CardView root;

    @NonNull
    public final TextView nameText;

    public TemplateCardBinding(
            @NonNull final CardView root,
            @NonNull final TextView nameText
    ) {
        this.root = root;
        this.nameText = nameText;
    }
}
