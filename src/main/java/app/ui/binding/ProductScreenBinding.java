/*
 * Binds a LinearLayout-rooted list screen to its empty-state layout, header layout and
 * RecyclerView. bind finds every view within one constructor call, and the empty_image view is
 * passed in but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misadex.R;

public final class ProductScreenBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public ProductScreenBinding(
            @NonNull final LinearLayout root,
            @NonNull final ImageView errorImage,
            @NonNull final RelativeLayout emptyLayout,
            @NonNull final LinearLayout headerLayout,
            @NonNull final RecyclerView recyclerView
    ) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Binds activity_list_screen, a plain list with its empty view.
     */
    @NonNull
    public static ProductScreenBinding bind(@NonNull final View view) {
        // Each findViewById result takes the type of the parameter it fills, so a view of another
        // class under that id fails with ClassCastException, as does a root that is not a
        // LinearLayout.
        return new ProductScreenBinding((LinearLayout) view, view.findViewById(R.id.empty_image),
                view.findViewById(R.id.empty_layout), view.findViewById(R.id.header_layout),
                view.findViewById(R.id.recycler_view));
    }
}
