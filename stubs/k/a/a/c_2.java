// Stand-in for a colour-picker library, kept under its shrunk name k.a.a.c_2.
// The cancel button's click listener: tells the picker's listener and dismisses the dialog.
package k.a.a;

import android.view.View;

public class c_2 implements View.OnClickListener {
    private final d_2 picker;

    public c_2(d_2 picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        if (picker.a != null) {
            picker.a.onCancel();
        }
        picker.dismiss();
    }
}
