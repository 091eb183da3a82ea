/*
 * Click handler whose only job is to close the given dialog. The null check throws before
 * dismissing if no dialog was captured.
 */
package app.shoplists.jobs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog alertDialog;

    public DismissDialogListener(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View it) {
        AlertDialog $alertDialog = alertDialog;
        Intrinsics.checkNotNullParameter($alertDialog, "$alertDialog");
        $alertDialog.dismiss();
    }
}
