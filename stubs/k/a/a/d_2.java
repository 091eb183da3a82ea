// Stand-in for a colour-picker library, kept under its shrunk name k.a.a.d_2 (the picker).
// Holds the picker's settings in the fields the app fills in, and builds its root view in code:
// a title (AppCompatTextView, id R.id.title), the colour grid (RecyclerView, id android.R.id.list)
// and a row with the cancel button u (id android.R.id.button2) and the OK button t
// (id android.R.id.button1). The app wires adapter, dialog and click listeners itself.
package k.a.a;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import d.d.e.x.a.h_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class d_2 {

    public interface OnChooseColorListener {
        void onChooseColor(int position, int color);

        void onCancel();
    }

    /** Listener told about the choice or the cancel. */
    public OnChooseColorListener a;
    /** The colour entries. */
    public ArrayList<a> b;
    /** The grid adapter. */
    public e_2 c;
    /** Colours read from a resource array, when used. */
    public TypedArray d;
    public WeakReference<Activity> e;
    /** Number of grid columns. */
    public int f = 5;
    /** Title text. */
    public String g;
    /** Button margins in dp. */
    public int h;
    public int i;
    public int j;
    public int k;
    /** Drawable resource for the round colour buttons, 0 for none. */
    public int l;
    /** Cancel button text. */
    public String m = "Cancel";
    /** OK button text. */
    public String n = "OK";
    /** Whether round buttons are used. */
    public boolean o;
    public WeakReference<f_2> q;
    /** The colour grid. */
    public RecyclerView r;
    /** The picker's root view. */
    public View s;
    /** OK button. */
    public Button t;
    /** Cancel button. */
    public Button u;

    public d_2(Activity activity) {
        this.e = new WeakReference<>(activity);
        int pad = h_2.w(16, activity);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        AppCompatTextView title = new AppCompatTextView(activity);
        title.setId(com.misadex.R.id.title);
        title.setTextSize(18);
        root.addView(title, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        r = new RecyclerView(activity);
        r.setId(android.R.id.list);
        root.addView(r, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        u = new Button(activity);
        u.setId(android.R.id.button2);
        u.setText(m);
        t = new Button(activity);
        t.setId(android.R.id.button1);
        t.setText(n);
        buttons.addView(u);
        buttons.addView(t);
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        this.s = root;
    }

    /** Dismisses the picker's dialog, if it is still there. */
    void dismiss() {
        f_2 dialog = q == null ? null : q.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
