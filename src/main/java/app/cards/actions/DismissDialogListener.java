package app.cards.actions;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.misadex.ui.cards.CardsFragment;

import java.util.ArrayList;

/**
 * Click handler that only closes the dialog it was built with; the dialog is fixed at
 * construction.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<String> arrayList;
        AppCompatDialog alertDialog = this.dialog;
        arrayList = CardsFragment.cardColors;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        alertDialog.dismiss();
    }
}
