/*
 * Click listener that closes the AlertDialog it was built with. Every click calls dismiss on that
 * same dialog, so one listener serves one dialog for its whole life.
 */
package app.galdaza.jobs;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

public final class DialogDismissListener implements android.view.View.OnClickListener
{
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View v)
    {
        AppCompatDialog alertDialog = dialog;

        alertDialog.dismiss();
    }
}
