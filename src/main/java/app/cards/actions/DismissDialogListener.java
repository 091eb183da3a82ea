package app.cards.actions;

import android.view.View;

import c.b.c.r;

import com.misadex.ui.cards.CardsFragment;

import java.util.ArrayList;

/**
 * Click handler that only closes the dialog it was built with; the dialog is fixed at
 * construction.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final c.b.c.g_2 dialog;

    public DismissDialogListener(c.b.c.g_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<String> arrayList;
        r alertDialog = this.dialog;
        arrayList = CardsFragment.cardColors;
        i.o.b.j_2.e(alertDialog, "$alertDialog");
        alertDialog.dismiss();
    }
}
