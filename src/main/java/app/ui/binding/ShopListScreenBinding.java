/*
 * Binds a LinearLayout-rooted list screen to its header layout, empty-state layout and
 * RecyclerView, finding each by id in bind. The empty_image view is required as an argument but
 * not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misadex.R;

public final class ShopListScreenBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Takes headerLayout before errorImage, unlike ProductScreenBinding's constructor, and bind
     * passes its lookups in this order.
     */
    public ShopListScreenBinding(
            @NonNull final LinearLayout root,
            @NonNull final LinearLayout headerLayout,
            @NonNull final ImageView errorImage,
            @NonNull final RelativeLayout emptyLayout,
            @NonNull final RecyclerView recyclerView
    ) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Binds activity_list_screen, a plain list with its empty view.
     */
    @NonNull
    public static ShopListScreenBinding bind(@NonNull final View view) {
        // findViewById infers each result's type from the parameter it fills, so a view of a
        // different class, or a root that is not a LinearLayout, fails here with
        // ClassCastException.
        return new ShopListScreenBinding((LinearLayout) view, view.findViewById(R.id.header_layout),
                view.findViewById(R.id.empty_image), view.findViewById(R.id.empty_layout),
                view.findViewById(R.id.recycler_view));
    }
}
