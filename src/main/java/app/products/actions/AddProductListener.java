/*
 * Handles the add button for a shop list. It reads the trimmed name from the autocomplete field
 * and saves a new product to the current list through the activity's view model. Names not seen
 * before are also stored as a ProductBase and, when enabled, added to the dropdown adapter. The
 * productsList passed in is mutated here and serves as the set of names already known.
 */
package app.products.actions;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import app.shopping.model.Product;
import app.shopping.model.ProductBase;
import app.shopping.model.ShopList;

import com.misadex.R;
import com.misadex.ui.products.ShopListProductsActivity;
import com.misadex.ui.galdaza.ProductBaseViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AddProductListener implements View.OnClickListener {
	public final AutoCompleteTextView autocompleteProductName;
	public final ShopListProductsActivity activity;
	public final List productsList;
	public final boolean shouldUpdateAdapter;
	public final ArrayAdapter autoCompleteAdapter;
	@Override
	public final void onClick(View it) {
		AutoCompleteTextView this_apply = this.autocompleteProductName;
		Intrinsics.checkNotNullParameter(this_apply, "$autocompleteProductName");
		Intrinsics.checkNotNullParameter(this.activity, "this$0");
		Intrinsics.checkNotNullParameter(this.productsList, "$productsList");
		Intrinsics.checkNotNullParameter(this.autoCompleteAdapter, "$autoCompleteAdapter");
		String productName = StringsKt.trim(this_apply.getText().toString()).toString();
		// An empty or whitespace-only entry only sets a required error on the field, and nothing
		// is saved.
		if (productName.length() == 0) {
			this_apply.setError(this.activity.getResources().getString(R.string.required));
		} else {
			ShopList shopList = this.activity.shopList;
			// The activity's shopList must be set before the button is used; otherwise
			// checkNotNull throws and no product is created.
			Intrinsics.checkNotNull(shopList);
			int shopListId = shopList.idList;
			Intrinsics.checkNotNullParameter(productName, "name");
			// The new product carries the list's id and the typed name; the other arguments are
			// fixed starting values.
			Product p = new Product(0, shopListId, productName, 1, "", 0.0F, false);
			this.activity.getViewModel().save(p);
			this_apply.setText("");
			// The field is cleared and the product saved before this check, so a repeated name
			// still adds a product but skips the name bookkeeping below.
			if (this.productsList.contains(productName)) {
				return;
			}

			this.productsList.add(productName);
			ProductBase preProduct = new ProductBase(productName);
			ProductBaseViewModel productBaseViewModel = (ProductBaseViewModel) this.activity.productBaseViewModel.getValue();
			productBaseViewModel.insert(preProduct);
			// When false, the new name reaches productsList and the ProductBase store but not the
			// dropdown adapter.
			if (this.shouldUpdateAdapter) {
				this.autoCompleteAdapter.add(productName);
				this.autoCompleteAdapter.notifyDataSetChanged();
			}
		}
	}

	public AddProductListener(AutoCompleteTextView autocompleteProductName, ShopListProductsActivity activity, List productsList, boolean shouldUpdateAdapter, ArrayAdapter autoCompleteAdapter) {
		this.autocompleteProductName = autocompleteProductName;
		this.activity = activity;
		this.productsList = productsList;
		this.shouldUpdateAdapter = shouldUpdateAdapter;
		this.autoCompleteAdapter = autoCompleteAdapter;
	}
}
