/*
 * Save handler for the add or rename shopping list dialog. A blank name shows an error and keeps
 * the dialog open. Otherwise an existing list is renamed through the view model, or a new list is
 * built from the template chosen in the spinner and inserted by a coroutine. Both paths refresh
 * the adapter and close the dialog.
 */
package app.shoplists.jobs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.shopping.model.ShopList;
import app.shopping.model.TemplateList;
import app.ui.binding.AddListDialogBinding;

import com.misadex.R;
import com.misadex.ui.shoplists.ShopListFragment;
import com.misadex.ui.shoplists.ShopListViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SaveShopListListener implements View.OnClickListener {
    public final AddListDialogBinding binding;
    public final ShopListFragment fragment;
    public final ShopList shopList;
    public final AlertDialog alertDialog;

    public SaveShopListListener(AddListDialogBinding binding, ShopListFragment fragment, ShopList shopList, AlertDialog alertDialog) {
        this.binding = binding;
        this.fragment = fragment;
        this.shopList = shopList;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View it) {
        AddListDialogBinding $this_apply = binding;
        ShopListFragment this$0 = fragment;
        ShopList $shopList = shopList;
        AlertDialog $alertDialog = alertDialog;
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($alertDialog, "$alertDialog");
        String inputValue = String.valueOf($this_apply.listNameInput.getText());
        if (StringsKt.trim(inputValue).toString().length() == 0) {
            // requireContext throws if the fragment is no longer attached when the button is
            // pressed.
            $this_apply.listNameInput.setError(this$0.requireContext().getString(R.string.required));
        } else {
            if ($shopList != null) {
                Intrinsics.checkNotNullParameter(inputValue, "<set-?>");
                // Unlike the insert path, a rename changes the list object first and then calls
                // update directly, without launching a coroutine here.
                $shopList.name = inputValue;
                this$0.getShopListViewModel().update($shopList);
            } else {
                Intrinsics.checkNotNullParameter(inputValue, "name");
                // The new list takes only the typed name; the other constructor values are fixed.
                ShopList newList = new ShopList(0, inputValue, 0, 0, false);
                ShopListViewModel viewModel = this$0.getShopListViewModel();
                List<TemplateList> templates = this$0.templatesList;
                if (templates == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("templatesList");
                    throw null;
                }

                // The spinner position indexes templatesList directly, so both must be in the same
                // order; for example, position 2 picks the third template. A position with no
                // entry, such as -1 when nothing is selected, makes get throw.
                TemplateList template = templates.get($this_apply.templateSpinner.getSelectedItemPosition());
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, cont) -> new ShopListInsertJob(template, viewModel, newList).invoke(cont));
            }

            // The refresh runs on both paths, possibly before the launched coroutine has stored
            // the new list.
            RecyclerView.Adapter listAdapter = this$0.shopListAdapter;
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            listAdapter.notifyDataSetChanged();
            $alertDialog.dismiss();
        }
    }
}
