/*
 * Save button handler for the add or rename template dialog. It reads the name field and rejects a
 * blank name. A non-null templateList is renamed and updated through UpdateListCoroutine, while a
 * null one leads to a new template inserted through InsertListCoroutine. Both run in the view
 * model's scope. The dialog is dismissed only after a non-blank name has been accepted.
 */
package app.quaroto.coroutines;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.shopping.model.TemplateList;
import app.ui.binding.AddListDialogBinding;

import com.misadex.R;
import com.misadex.ui.quaroto.QuaroToActivity;
import com.misadex.ui.quaroto.QuaroToViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SaveTemplateListListener implements View.OnClickListener {
    public final AddListDialogBinding binding;
    public final QuaroToActivity activity;
    public final TemplateList templateList;
    public final AlertDialog alertDialog;

    public SaveTemplateListListener(AddListDialogBinding binding, QuaroToActivity activity, TemplateList templateList, AlertDialog alertDialog) {
        this.binding = binding;
        this.activity = activity;
        this.templateList = templateList;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View it) {
        AddListDialogBinding $this_apply = binding;
        QuaroToActivity this$0 = activity;
        TemplateList $templateList = templateList;
        AlertDialog $alertDialog = alertDialog;
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($alertDialog, "$alertDialog");
        // String.valueOf turns a null Editable into the text "null", so inputValue itself is never
        // null.
        String inputValue = String.valueOf($this_apply.listNameInput.getText());
        // Only the trimmed length is tested, so "   " is rejected, but a name such as " Milk " is
        // stored as typed, spaces included.
        if (StringsKt.trim(inputValue).toString().length() == 0) {
            // The dialog is not dismissed on this path, so the user can correct the name.
            $this_apply.listNameInput.setError(this$0.getString(R.string.required));
        } else {
            if ($templateList != null) {
                Intrinsics.checkNotNullParameter(inputValue, "<set-?>");
                // The template is changed in place before the update coroutine runs, so the
                // adapter shows the new name as soon as it is notified below.
                $templateList.name = inputValue;
                QuaroToViewModel viewModel = this$0.getQuaroToViewModel();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, cont) -> new UpdateListCoroutine(viewModel, $templateList).invoke(cont));
                RecyclerView.Adapter listAdapter = this$0.adapter;
                if (listAdapter == null) {
                    // If the adapter was never assigned, this call throws an
                    // uninitialized-property exception; the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                listAdapter.notifyDataSetChanged();
            } else {
                Intrinsics.checkNotNullParameter(inputValue, "name");
                // The new template carries only the typed name. Unlike the edit branch, this path
                // does not notify the adapter.
                TemplateList newList = new TemplateList(0, inputValue);
                QuaroToViewModel viewModel = this$0.getQuaroToViewModel();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, cont) -> new InsertListCoroutine(viewModel, newList).invoke(cont));
            }

            $alertDialog.dismiss();
        }
    }
}
