// Stand-in for a colour-picker library, kept under its shrunk name k.a.a.b_2.
// The OK button's click listener: reports the selected colour (if any) to the picker's listener
// and dismisses the dialog.
package k.a.a;

import android.view.View;

public class b_2 implements View.OnClickListener {
    private final d_2 picker;

    public b_2(d_2 picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        e_2 adapter = picker.c;
        int position = adapter == null ? -1 : adapter.getSelectedPosition();
        if (position >= 0 && picker.a != null) {
            picker.a.onChooseColor(position, adapter.getSelectedColor());
        }
        picker.dismiss();
    }
}
