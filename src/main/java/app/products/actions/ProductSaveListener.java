/*
 * Validates and applies the edit-product dialog. It reads the trimmed name, unit, quantity and
 * price from the dialog binding and writes them into the product being edited. It then starts a
 * ProductUpdateAction in the view model's scope, refreshes the list adapter and closes the dialog.
 * Invalid input only sets an error on a field and leaves the dialog open.
 */
package app.products.actions;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.shopping.model.Product;
import app.ui.binding.AddProductDialogBinding;

import com.misadex.R;
import com.misadex.ui.products.ProductsViewModel;
import com.misadex.ui.products.ShopListProductsActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProductSaveListener implements View.OnClickListener {
	public final AddProductDialogBinding dialogBinding;
	public final ShopListProductsActivity activity;
	public final Product product;
	public final AlertDialog alertDialog;
	@Override
	public final void onClick(View it) {
		AddProductDialogBinding this_apply = this.dialogBinding;
		Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
		Intrinsics.checkNotNullParameter(this.activity, "this$0");
		Intrinsics.checkNotNullParameter(this.product, "$product");
		Intrinsics.checkNotNullParameter(this.alertDialog, "$alertDialog");
		String updateName = StringsKt.trim(String.valueOf(this_apply.productName.getText())).toString();
		String updateUnit = StringsKt.trim(String.valueOf(this_apply.productUnit.getText())).toString();
		int updateQuantity = 0;
		// A blank quantity field keeps updateQuantity at 0, which the check below treats as
		// missing, the same as an explicit 0.
		if (!Intrinsics.areEqual(StringsKt.trim(String.valueOf(this_apply.productQuantity.getText())).toString(), "")) {
			updateQuantity = Integer.parseInt(String.valueOf(this_apply.productQuantity.getText()));
		}

		float updatePrice = ((float)this_apply.productPrice.getNumericValue());
		// The name is checked first, so each click shows at most one error; for example, an empty
		// name with quantity 0 flags only the name.
		if (StringsKt.trim(updateName).toString().length() == 0) {
			this_apply.productName.setError(this.activity.getString(R.string.required));
		} else if (updateQuantity == 0) {
			this_apply.productQuantity.setError(this.activity.getString(R.string.required));
		} else {
			Intrinsics.checkNotNullParameter(updateName, "<set-?>");
			// The product object is changed in place before the update is launched, so any other
			// holder of this instance sees the new values at once.
			this.product.name = updateName;
			this.product.quantity = updateQuantity;
			this.product.unit = updateUnit;
			this.product.price = updatePrice;
			ProductsViewModel viewModel = this.activity.getViewModel();
			Objects.requireNonNull(viewModel);
			Intrinsics.checkNotNullParameter(this.product, "product");
			// Runs the update in the view model's coroutine scope
			kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new ProductUpdateAction(viewModel, this.product).execute(cont));
			// The adapter is notified and the dialog closed right after launching, without waiting
			// for the update to finish.
			RecyclerView.Adapter<?> productAdapter = this.activity.productAdapter;
			if (productAdapter != null) {
				productAdapter.notifyDataSetChanged();
				this.alertDialog.dismiss();
				return;
			}

			// If productAdapter is unset, this throws after the update has already been launched,
			// and the dialog stays open.
			Intrinsics.throwUninitializedPropertyAccessException("productAdapter");
			throw null;
		}
	}

	public ProductSaveListener(AddProductDialogBinding dialogBinding, ShopListProductsActivity activity, Product product, AlertDialog alertDialog) {
		this.dialogBinding = dialogBinding;
		this.activity = activity;
		this.product = product;
		this.alertDialog = alertDialog;
	}
}
