/*
 * Save handler for the add-list dialog. It reads the typed name and rejects blank input with an
 * error on the field. Otherwise it renames the given product base through a coroutine on the view
 * model's scope, or inserts a new one, and then dismisses the dialog. A null productBase selects
 * the create path.
 */
package app.galdaza.jobs;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.misadex.R;
import app.shopping.model.ProductBase;
import app.ui.binding.AddListDialogBinding;
import com.misadex.ui.galdaza.ProductBaseActivity;
import com.misadex.ui.galdaza.ProductBaseViewModel;

import kotlin.text.StringsKt;

public final class ProductBaseSaveListener implements android.view.View.OnClickListener
{
    public final AddListDialogBinding binding;
    public final ProductBaseActivity activity;
    /**
     * Null when the dialog creates a new entry; otherwise the entry being renamed, which is
     * changed in place.
     */
    public final ProductBase productBase;
    public final AlertDialog dialog;

    public ProductBaseSaveListener(AddListDialogBinding binding, ProductBaseActivity activity, ProductBase productBase, AlertDialog dialog)
    {
        this.binding = binding;
        this.activity = activity;
        this.productBase = productBase;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View v)
    {
        AddListDialogBinding $this$apply = binding;
        ProductBaseActivity this$0 = activity;
        ProductBase productBase = this.productBase;
        AppCompatDialog alertDialog = dialog;

        String input = String.valueOf($this$apply.listNameInput.getText());

        // Only the trimmed length is tested, so a name made only of spaces is rejected, but the
        // untrimmed text is what gets stored; for example "  Milk " is saved with its spaces.
        if (StringsKt.trim(input).toString().length() == 0) {
            $this$apply.listNameInput.setError(this$0.getString(R.string.required));
        } else {
            if (productBase != null) {
                // The name is changed on the shared object before the update job runs, so the list
                // shows the new name as soon as the adapter is told to redraw.
                productBase.name = input;
                ProductBaseViewModel model = this$0.getViewModel();
                // store the renamed product on the view model's scope
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new ProductBaseUpdateJob(model, productBase).invoke(cont));
                RecyclerView.Adapter adapter = this$0.adapter;
                // The whole list is refreshed because the item was changed in place and no row
                // position is known here.
                adapter.notifyDataSetChanged();
            } else {
                ProductBase product = new ProductBase(input);
                this$0.getViewModel()
                        .insert(product);
            }
            // The dialog is dismissed only after a valid save; on a blank name it stays open so
            // the input can be corrected.
            alertDialog.dismiss();
        }

    }
}
