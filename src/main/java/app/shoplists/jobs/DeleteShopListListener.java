/*
 * Restores a deleted shopping list. The listener keeps the fragment, the removed list and its
 * products. On click it starts ShopListInsertItemsJob with them in the view model's coroutine
 * scope, so the write is bound to the view model rather than to the clicked view.
 */
package app.shoplists.jobs;

import android.view.View;

import app.shopping.model.ShopList;

import com.misadex.ui.shoplists.ShopListFragment;
import com.misadex.ui.shoplists.ShopListViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteShopListListener implements View.OnClickListener {
    public final ShopListFragment fragment;
    public final ShopList shopList;
    public final List products;

    public DeleteShopListListener(ShopListFragment fragment, ShopList shopList, List products) {
        this.fragment = fragment;
        this.shopList = shopList;
        this.products = products;
    }

    @Override
    public final void onClick(View it) {
        ShopListFragment this$0 = fragment;
        ShopList $deleted = shopList;
        List $productsList = products;
        // Each check throws on a null capture, so nothing is launched when the list or the product
        // collection is missing.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($deleted, "$deleted");
        Intrinsics.checkNotNullParameter($productsList, "$productsList");
        ShopListViewModel viewModel = this$0.getShopListViewModel();
        // Re-inserts the removed list together with its products.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, cont) -> new ShopListInsertItemsJob(viewModel, $deleted, $productsList).invoke(cont));
    }
}
