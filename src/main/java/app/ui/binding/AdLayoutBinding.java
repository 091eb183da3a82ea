/*
 * Gives typed access to the fragment_cards layout's banner AdView, its RecyclerView and its
 * empty-state layout. These come either from inflate or from views the caller passes to the
 * constructor. inflate resolves five ids in a fixed order and builds the binding only if every one
 * is found. The empty_list image and linearLayout2 are required at that point but dropped by the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.misadex.R;

public final class AdLayoutBinding {

    /**
     * The layout's top view, which inflate casts to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AdView adView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The layout found under empty_recycle_view.
     */
    @NonNull
    public final RelativeLayout emptyLayout;

    /**
     * The errorImage and extraLayout are accepted but not stored.
     */
    public AdLayoutBinding(
           @NonNull final ConstraintLayout root,
           @NonNull final AdView adView,
           @NonNull final RecyclerView recyclerView,
           @NonNull final ImageView errorImage,
           @NonNull final RelativeLayout emptyLayout,
           @NonNull final LinearLayout extraLayout
    ) {
        this.root = root;
        this.adView = adView;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }

    /**
     * Inflates the cards screen and binds it; throws NullPointerException naming the first missing
     * view.
     */
    @NonNull
    public static AdLayoutBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent,
                                          final boolean attachToParent) {
        // parent may be null, in which case the layout's root params are not resolved against a
        // parent; attachToParent is passed on unchanged.
        final View view = inflater.inflate(R.layout.fragment_cards, parent, attachToParent);
        // id is updated before each lookup, so the fall-through names the first view not found.
        // For example, ad_banner found but card_recycler_view missing reports card_recycler_view
        // and stops the search.
        int id = R.id.ad_banner;
        final AdView adView = view.findViewById(id);
        if (adView != null) {
            id = R.id.card_recycler_view;
            final RecyclerView recyclerView = view.findViewById(id);
            if (recyclerView != null) {
                id = R.id.empty_list;
                final ImageView errorImage = view.findViewById(id);
                if (errorImage != null) {
                    id = R.id.empty_recycle_view;
                    final RelativeLayout emptyLayout = view.findViewById(id);
                    if (emptyLayout != null) {
                        id = R.id.linearLayout2;
                        final LinearLayout extraLayout = view.findViewById(id);
                        if (extraLayout != null) {
                            // The cast needs the inflated view to be a ConstraintLayout, else
                            // ClassCastException.
                            return new AdLayoutBinding((ConstraintLayout) view, adView, recyclerView,
                                    errorImage, emptyLayout, extraLayout);
                        }
                    }
                }
            }
        }
        // Reached only after one of the five lookups returned null.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
