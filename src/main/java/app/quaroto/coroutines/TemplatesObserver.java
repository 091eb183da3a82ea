/*
 * Handles each new list of templates. It records the count on the activity, then either shows the
 * empty placeholder and hides the list, or brings the list back and passes the items to the
 * adapter. The activity's binding and adapter fields are read on every call, so both must be set
 * before the first update arrives.
 */
package app.quaroto.coroutines;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import app.shopping.model.TemplateList;
import app.ui.binding.ShopListScreenBinding;

import com.misadex.ui.quaroto.QuaroToActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TemplatesObserver implements Observer {
    public final QuaroToActivity activity;

    public TemplatesObserver(QuaroToActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        final QuaroToActivity this$0 = activity;
        // This is an unchecked cast; a null update would throw at size().
        List<TemplateList> it = (List<TemplateList>) o;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The count is updated for empty lists too, so it drops to 0 when the last template is
        // removed.
        this$0.listCount = it.size();
        // The empty branch skips submitList, so the adapter keeps its previous rows, hidden behind
        // the placeholder.
        if (it.isEmpty()) {
            ShopListScreenBinding screenBinding = this$0.binding;
            ShopListScreenBinding checkedBinding = null;
            if (screenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            screenBinding.emptyLayout.setVisibility(View.VISIBLE);
            screenBinding = this$0.binding;
            if (screenBinding == null) {
                // No throw follows this call as it does elsewhere, but the call always throws, so
                // checkedBinding is non-null on the next line.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                checkedBinding = screenBinding;
            }

            checkedBinding.recyclerView.setVisibility(View.GONE);
        } else {
            ShopListScreenBinding currentBinding = this$0.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Visibility is swapped back only when the placeholder is visible and the list is
            // gone. Any other mix of states is left as it is.
            if (currentBinding.emptyLayout.getVisibility() == View.VISIBLE) {
                currentBinding = this$0.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                if (currentBinding.recyclerView.getVisibility() == View.GONE) {
                    currentBinding = this$0.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    currentBinding.emptyLayout.setVisibility(View.GONE);
                    currentBinding = this$0.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    currentBinding.recyclerView.setVisibility(View.VISIBLE);
                }
            }

            ListAdapter listAdapter = this$0.adapter;
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            // Example: going from 0 to 2 templates sets the count to 2, hides the placeholder,
            // shows the list and submits both items.
            listAdapter.submitList(it);
        }
    }
}
