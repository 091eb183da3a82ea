// Stand-in for a colour-picker library, kept under its shrunk name k.a.a.e_2.
// RecyclerView adapter showing one round button per colour entry: background drawable resource s
// (a plain oval when s is 0) tinted to the colour. Tapping a button selects that entry alone; the
// selected button shows a check mark. getSelectedPosition()/getSelectedColor() give the choice.
package k.a.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import d.d.e.x.a.h_2;

import java.util.ArrayList;

public class e_2 extends RecyclerView.Adapter<e_2.Holder> {
    private static final int BUTTON_DP = 48;
    private static final int DEFAULT_MARGIN_DP = 4;

    private final ArrayList<a> entries;
    private int selected = -1;

    /** Button margins in px: m left, n right, o top, p bottom. All 0 means a 4dp default. */
    public int m;
    public int n;
    public int o;
    public int p;
    /** Drawable resource for the buttons, 0 for a plain oval. */
    public int s;

    public e_2(ArrayList<a> entries) {
        this.entries = entries != null ? entries : new ArrayList<>();
        for (int i = 0; i < this.entries.size(); i++) {
            if (this.entries.get(i).checked) {
                select(i);
                break;
            }
        }
    }

    /** Position of the selected entry, or -1 when none is selected. */
    public int getSelectedPosition() {
        return selected;
    }

    /** Colour of the selected entry, or 0 when none is selected. */
    public int getSelectedColor() {
        return selected >= 0 ? entries.get(selected).color : 0;
    }

    /** Selects the entry at this position (and only it). */
    public void select(int position) {
        if (position < 0 || position >= entries.size()) {
            return;
        }
        for (int i = 0; i < entries.size(); i++) {
            entries.get(i).checked = i == position;
        }
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        Button button = new Button(ctx);
        button.setMinWidth(0);
        button.setMinHeight(0);
        button.setMinimumWidth(0);
        button.setMinimumHeight(0);
        button.setPadding(0, 0, 0, 0);
        button.setGravity(Gravity.CENTER);
        button.setAllCaps(false);
        int size = h_2.w(BUTTON_DP, ctx);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        if (m == 0 && n == 0 && o == 0 && p == 0) {
            int margin = h_2.w(DEFAULT_MARGIN_DP, ctx);
            lp.setMargins(margin, margin, margin, margin);
        } else {
            lp.setMargins(m, o, n, p);
        }
        button.setLayoutParams(lp);
        return new Holder(button);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        a entry = entries.get(position);
        Button button = holder.button;
        if (s != 0) {
            button.setBackgroundResource(s);
        } else {
            GradientDrawable oval = new GradientDrawable();
            oval.setShape(GradientDrawable.OVAL);
            oval.setColor(Color.WHITE);
            button.setBackground(oval);
        }
        button.setBackgroundTintList(ColorStateList.valueOf(entry.color));
        boolean isSelected = position == selected;
        button.setSelected(isSelected);
        button.setText(isSelected ? "\u2713" : "");
        // Check mark in black on light colours and white on dark ones.
        double luminance = (0.299 * Color.red(entry.color) + 0.587 * Color.green(entry.color)
                + 0.114 * Color.blue(entry.color)) / 255.0;
        button.setTextColor(luminance > 0.6 ? Color.BLACK : Color.WHITE);
        button.setContentDescription("Colour " + position + (isSelected ? " (selected)" : ""));
        button.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final Button button;

        Holder(Button button) {
            super(button);
            this.button = button;
        }
    }
}
