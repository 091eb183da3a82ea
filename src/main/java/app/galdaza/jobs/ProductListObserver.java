/*
 * Observer of the product-base list that switches between the empty placeholder and the
 * RecyclerView and passes non-empty lists to the activity's ListAdapter. An empty list only hides
 * the RecyclerView and submits nothing, so the adapter keeps its previous items.
 */
package app.galdaza.jobs;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import app.shopping.model.ProductBase;
import app.ui.binding.ProductScreenBinding;
import com.misadex.ui.galdaza.ProductBaseActivity;

import java.util.List;

public final class ProductListObserver implements Observer
{
    public final ProductScreenBinding binding;
    public final ProductBaseActivity activity;

    public ProductListObserver(ProductScreenBinding binding, ProductBaseActivity activity)
    {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t)
    {
        ProductScreenBinding $binding = binding;
        ProductBaseActivity this$0 = activity;

        // The observed value must be a list of ProductBase.
        List<ProductBase> items = (List<ProductBase>) t;

        if (items.isEmpty())
        {
            $binding.emptyLayout.setVisibility(View.VISIBLE);
            $binding.recyclerView.setVisibility(View.GONE);
        }
        else
        {
            // The views are swapped back only while the empty state is showing, so a list that
            // arrives when the RecyclerView is already visible leaves visibility unchanged.
            if ($binding.emptyLayout.getVisibility() == View.VISIBLE &&
                    $binding.recyclerView.getVisibility() == View.GONE)
            {
                $binding.emptyLayout.setVisibility(View.GONE);
                $binding.recyclerView.setVisibility(View.VISIBLE);
            }
            ListAdapter adapter = this$0.adapter;
            // The adapter takes the new list and updates its rows from it.
            adapter.submitList(items);
        }

    }
}
