/*
 * Holds the ad view, RecyclerView and empty-state layout of views the caller has already found;
 * root, errorImage and extraLayout must be passed but are not kept.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public final class AdTemplateBinding {

    @NonNull
    public final AdView adView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout emptyLayout;

    /**
     * No lookup or check happens here, and the parameter order differs from AdLayoutBinding's,
     * with recyclerView last.
     */
    public AdTemplateBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final AdView adView,
            @NonNull final ImageView errorImage,
            @NonNull final RelativeLayout emptyLayout,
            @NonNull final LinearLayout extraLayout,
            @NonNull final RecyclerView recyclerView
    ) {
        this.adView = adView;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
    }
}
