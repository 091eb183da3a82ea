/*
 * Handles the confirm button of a dialog. It starts a ProductDeleteSelectedAction for the
 * activity's current shop list in the view model's coroutine scope, then closes the dialog.
 */
package app.products.actions;

import android.content.DialogInterface;

import app.shopping.model.ShopList;

import com.misadex.ui.products.ProductsViewModel;
import com.misadex.ui.products.ShopListProductsActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteProductsConfirmListener implements DialogInterface.OnClickListener {
	public final ShopListProductsActivity activity;
	@Override
	public final void onClick(DialogInterface dialog, int it) {
		ShopListProductsActivity this_apply = this.activity;
		Intrinsics.checkNotNullParameter(this_apply, "this$0");
		ProductsViewModel viewModel = this_apply.getViewModel();
		ShopList shopList = this_apply.shopList;
		// shopList must be set before the dialog is confirmed; otherwise checkNotNull throws, no
		// deletion starts and the dialog stays open.
		Intrinsics.checkNotNull(shopList);
		int shopListId = shopList.idList;
		Objects.requireNonNull(viewModel);
		// launch returns at once, so the dialog closes without waiting for the deletion. The
		// coroutine is cancelled if the view model is cleared first.
		kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new ProductDeleteSelectedAction(viewModel, shopListId, true).execute(cont));
		dialog.dismiss();
	}

	public DeleteProductsConfirmListener(ShopListProductsActivity activity) {
		this.activity = activity;
	}
}
