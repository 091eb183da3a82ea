/*
 * Stateless dialog button handler that only dismisses the dialog; one shared INSTANCE serves every
 * caller.
 */
package app.products.actions;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

	public static final DismissDialogListener INSTANCE = new DismissDialogListener();
	@Override
	public final void onClick(DialogInterface dialog, int it) {
		dialog.dismiss();
	}
}
