/*
 * Handles each new set of shopping lists. It stores the count on the fragment, switches between an
 * empty placeholder and the list view, and passes non-empty data to the fragment's adapter.
 * Visibility changes use the binding captured at construction, not one read from the fragment.
 */
package app.shoplists.jobs;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import app.shopping.model.ShopList;
import app.ui.binding.AdTemplateBinding;

import com.misadex.ui.shoplists.ShopListFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShopListObserver implements Observer {
    public final ShopListFragment fragment;
    public final AdTemplateBinding binding;

    public ShopListObserver(ShopListFragment fragment, AdTemplateBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object o) {
        final ShopListFragment this$0 = fragment;
        final AdTemplateBinding $binding = binding;
        List<ShopList> it = (List<ShopList>) o;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($binding, "$binding");
        // The count is set before the empty test, so it becomes 0 when the last list goes.
        this$0.listCount = it.size();
        // An empty update skips submitList, so the adapter's old rows stay in place, only hidden.
        if (it.isEmpty()) {
            $binding.emptyLayout.setVisibility(View.VISIBLE);
            $binding.recyclerView.setVisibility(View.GONE);
        } else {
            // Only the exact state of placeholder visible and list gone is reversed; any other
            // combination is left unchanged.
            if ($binding.emptyLayout.getVisibility() == View.VISIBLE && $binding.recyclerView.getVisibility() == View.GONE) {
                $binding.emptyLayout.setVisibility(View.GONE);
                $binding.recyclerView.setVisibility(View.VISIBLE);
            }

            ListAdapter listAdapter = this$0.shopListAdapter;
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            listAdapter.submitList(it);
        }
    }
}
