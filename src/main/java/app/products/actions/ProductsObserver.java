/*
 * Reacts to each new product list for a shop list. It stores the total and checked counts on the
 * activity, shows an empty placeholder when the list is empty, and otherwise swaps the placeholder
 * for the content view and submits the list to the adapter. activityBinding must be set before the
 * first emission, and productAdapter before the first non-empty one, or the call throws.
 */
package app.products.actions;

import android.view.View;

import androidx.lifecycle.Observer;

import androidx.recyclerview.widget.ListAdapter;

import app.shopping.model.Product;
import app.ui.binding.ShopListFragmentBinding;

import com.misadex.ui.products.ShopListProductsActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductsObserver implements Observer {
	public final ShopListProductsActivity activity;
	@Override
	public final void onChanged(Object obj) {
		List products = (List) obj;
		ShopListProductsActivity this_apply = this.activity;
		Intrinsics.checkNotNullParameter(this_apply, "this$0");
		// The counts are stored before any view change; for example, 5 products with 2 flagged as
		// checked give totalCount 5 and checkedCount 2.
		this_apply.totalCount = products.size();
		Intrinsics.checkNotNullExpressionValue(products, "products");
		Iterator<?> iterator = products.iterator();
		Collection destination = new ArrayList();
		while (iterator.hasNext()) {
			Object element = iterator.next();
			if (((Product) element).flagChecked) {
				destination.add(element);
			}
		}

		this_apply.checkedCount = ((List) destination).size();
		ShopListFragmentBinding binding;
		// For an empty list the adapter is not updated, so it keeps its previous items behind the
		// hidden content layout.
		if (products.isEmpty()) {
			binding = this_apply.activityBinding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("activityBinding");
				throw null;
			}

			binding.emptyLayout.setVisibility(View.VISIBLE);
			binding = this_apply.activityBinding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("activityBinding");
				throw null;
			}

			binding.contentLayout.setVisibility(View.GONE);
		} else {
			binding = this_apply.activityBinding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("activityBinding");
				throw null;
			}

			View layout = binding.emptyLayout;
			boolean visible = false;
			if (layout.getVisibility() == View.VISIBLE) {
				visible = true;
			}

			// The layouts are swapped only when the placeholder is VISIBLE and the content is
			// GONE, that is, when leaving the empty state; any other combination, such as
			// INVISIBLE, is left as it is.
			if (visible) {
				binding = this_apply.activityBinding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("activityBinding");
					throw null;
				}

				layout = binding.contentLayout;
				visible = false;
				if (layout.getVisibility() == View.GONE) {
					visible = true;
				}

				if (visible) {
					binding = this_apply.activityBinding;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("activityBinding");
						throw null;
					}

					binding.emptyLayout.setVisibility(View.GONE);
					binding = this_apply.activityBinding;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("activityBinding");
						throw null;
					}

					binding.contentLayout.setVisibility(View.VISIBLE);
				}
			}

			ListAdapter adapter = this_apply.productAdapter;
			if (adapter == null) {
				Intrinsics.throwUninitializedPropertyAccessException("productAdapter");
				throw null;
			}

			// submitList lets the ListAdapter diff against its previous list off the main thread
			// and update only the rows that changed.
			adapter.submitList(products);
		}
	}

	public ProductsObserver(ShopListProductsActivity activity) {
		this.activity = activity;
	}
}
