/*
 * Click handler that only closes the dialog it was given. The null check throws before dismissing
 * if no dialog was captured, so this listener works for any cancel button.
 */
package app.quaroto.coroutines;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class TemplatesDismissDialogListener implements View.OnClickListener {
    public final AlertDialog alertDialog;

    public TemplatesDismissDialogListener(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View it) {
        AlertDialog $alertDialog = alertDialog;
        Intrinsics.checkNotNullParameter($alertDialog, "$alertDialog");
        $alertDialog.dismiss();
    }
}
