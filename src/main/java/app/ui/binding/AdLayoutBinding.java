package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

/**
 * Holds an ad banner together with a list and its empty state; only those three views are kept.
 */
public final class AdLayoutBinding {

    @NonNull
    public final AdView adView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout emptyLayout;

    /**
     * The root, errorImage and extraLayout are accepted but not stored.
     */
    public AdLayoutBinding(
           @NonNull final ConstraintLayout root,
           @NonNull final AdView adView,
           @NonNull final RecyclerView recyclerView,
           @NonNull final ImageView errorImage,
           @NonNull final RelativeLayout emptyLayout,
           @NonNull final LinearLayout extraLayout
    ) {
        this.adView = adView;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }
}
