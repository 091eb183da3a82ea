// Stand-in for a colour-picker library, kept under its shrunk name k.a.a.f_2.
// The picker's dialog: a plain android.app.Dialog without a window title whose content is the
// given view.
package k.a.a;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class f_2 extends Dialog {
    public f_2(Activity activity, View view) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        setContentView(view);
    }
}
