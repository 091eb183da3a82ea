/*
 * Closes the alert dialog given at construction when the view this listener is attached to is
 * clicked. That view can be any view, such as a custom button inside the dialog's layout.
 */
package app.products.actions;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissAlertListener implements View.OnClickListener {
	public final AlertDialog alertDialog;

	@Override
	public final void onClick(View it) {
		AppCompatDialog alertDialog = this.alertDialog;
		Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
		alertDialog.dismiss();
	}

	public DismissAlertListener(AlertDialog alertDialog) {
		this.alertDialog = alertDialog;
	}
}
