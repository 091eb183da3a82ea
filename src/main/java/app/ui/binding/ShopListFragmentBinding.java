/*
 * Binds a LinearLayout-rooted screen to a floating add button, a title, an auto-complete search
 * field, empty-state and content layouts, a RecyclerView and a footer layout. bind resolves all
 * eight child arguments by id in one constructor call. The empty_image view is passed through but
 * not kept.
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

public final class ShopListFragmentBinding {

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
     * bind depends on this parameter order (add button, search, empty image, empty layout, content
     * layout, title, RecyclerView, footer), which differs from the field order. emptyLayout and
     * contentLayout are both RelativeLayout, so swapping them compiles but binds the wrong view.
     */
    public ShopListFragmentBinding(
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
    public static ShopListFragmentBinding bind(@NonNull final View view) {
        // The generic findViewById takes each parameter's type, so an id whose view has another
        // class fails with ClassCastException; the root cast fails likewise if the top view is not
        // a LinearLayout.
        return new ShopListFragmentBinding((LinearLayout) view, view.findViewById(R.id.add_button),
                view.findViewById(R.id.search_input), view.findViewById(R.id.empty_image),
                view.findViewById(R.id.empty_layout), view.findViewById(R.id.content_layout),
                view.findViewById(R.id.title_text), view.findViewById(R.id.recycler_view),
                view.findViewById(R.id.footer_layout));
    }
}
