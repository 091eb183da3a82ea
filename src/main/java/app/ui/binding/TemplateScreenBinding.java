/*
 * Binds a LinearLayout-rooted screen to a floating add button, title text, an auto-complete search
 * field, empty-state and content layouts, a RecyclerView and a footer. It uses the same ids and
 * argument order as ShopListFragmentBinding. bind makes all eight child lookups inside one
 * constructor call, and the empty_image view is accepted but discarded.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misadex.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class TemplateScreenBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AutoCompleteTextView searchInput;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * bind relies on this parameter order rather than the field order. contentLayout and
     * emptyLayout share RelativeLayout, and root and footerLayout share LinearLayout, so a swap at
     * a call site compiles but wires the wrong view.
     */
    public TemplateScreenBinding(
            @NonNull final LinearLayout root,
            @NonNull final FloatingActionButton addButton,
            @NonNull final AutoCompleteTextView searchInput,
            @NonNull final ImageView errorImage,
            @NonNull final RelativeLayout emptyLayout,
            @NonNull final RelativeLayout contentLayout,
            @NonNull final TextView titleText,
            @NonNull final RecyclerView recyclerView,
            @NonNull final LinearLayout footerLayout
    ) {
        this.root = root;
        this.addButton = addButton;
        this.searchInput = searchInput;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
    }

    /**
     * Binds activity_products, the screen of a list's products with its add field.
     */
    @NonNull
    public static TemplateScreenBinding bind(@NonNull final View view) {
        // Each lookup's result type is inferred from the parameter it fills, so a view of another
        // class under an id, or a root that is not a LinearLayout, throws ClassCastException here.
        return new TemplateScreenBinding((LinearLayout) view, view.findViewById(R.id.add_button),
                view.findViewById(R.id.search_input), view.findViewById(R.id.empty_image),
                view.findViewById(R.id.empty_layout), view.findViewById(R.id.content_layout),
                view.findViewById(R.id.title_text), view.findViewById(R.id.recycler_view),
                view.findViewById(R.id.footer_layout));
    }
}
