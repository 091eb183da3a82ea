/*
 * Handles a click by building a color-picker dialog for a card, showing it, and attaching a
 * CardColorListener bound to the edit-product dialog binding. The colors come from
 * CardsFragment.cardColors, parsed with Color.parseColor. They fall back to R.array.default_colors
 * when that list ends up empty. The grid, title, buttons and adapter are set up only while the
 * picker's weak activity reference still resolves. The CardColorListener is assigned whether or
 * not the dialog was shown.
 */
package app.cards.actions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.fragment.app.Fragment;

import com.misadex.R;
import com.misadex.ui.cards.CardsFragment;

import app.ui.binding.EditProductDialogBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Keeps the fragment and binding captured at construction so onClick can reach both; neither field
 * is reassigned later.
 */
public final class ColorPickerClickListener implements View.OnClickListener {
    public final CardsFragment fragment;
    public final EditProductDialogBinding contentBinding;

    public ColorPickerClickListener(CardsFragment cardsFragment, EditProductDialogBinding editProductDialogBinding) {
        this.fragment = cardsFragment;
        this.contentBinding = editProductDialogBinding;
    }

    @Override
    public final void onClick(View view) {
        Fragment hostFragment = this.fragment;
        EditProductDialogBinding editProductDialogBinding = this.contentBinding;
        // Both captured values are checked first, so a null one throws before any dialog work
        // starts.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hostFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editProductDialogBinding, "$this_apply");
        k.a.a.d_2 colorPicker = new k.a.a.d_2(hostFragment.requireActivity());
        // With o set true here, the check further down picks R.drawable.round_button as the button
        // drawable on this path.
        colorPicker.o = true;
        colorPicker.g = hostFragment.requireContext().getResources().getString(R.string.card_color);
        // Each entry must be a string Color.parseColor accepts, such as #RRGGBB. An unparseable
        // entry throws IllegalArgumentException and ends the click.
        ArrayList<String> colors = CardsFragment.cardColors;
        colorPicker.b = new ArrayList<>();
        for (int i = 0; i < colors.size(); i++) {
            colorPicker.b.add(new k.a.a.a(Color.parseColor(colors.get(i)), false));
        }
        WeakReference<Activity> weakReference = colorPicker.e;
        // Building and showing the dialog needs a live activity. If the weak reference is null or
        // cleared, nothing is shown.
        if (weakReference != null) {
            Activity activity = weakReference.get();
            if (activity != null) {
                ArrayList<k.a.a.a> palette = colorPicker.b;
                // A null or empty b, for example when cardColors is empty, is replaced with one
                // entry per resource color. getColor falls back to 0 for an entry with no color.
                if (palette == null || palette.isEmpty()) {
                    WeakReference<Activity> weakReference2 = colorPicker.e;
                    if (weakReference2 != null) {
                        Context context = weakReference2.get();
                        if (context != null) {
                            // Fall back to the default palette when no colors were given
                            colorPicker.d = context.getResources().obtainTypedArray(R.array.default_colors);
                            colorPicker.b = new ArrayList<>();
                            for (int i2 = 0; i2 < colorPicker.d.length(); i2++) {
                                colorPicker.b.add(new k.a.a.a(colorPicker.d.getColor(i2, 0), false));
                            }
                        }
                    }
                }
                TextView titleView = (AppCompatTextView) colorPicker.s.findViewById(R.id.title);
                String title = colorPicker.g;
                // With no title string, the title view keeps the text the layout gave it.
                if (title != null) {
                    titleView.setText(title);
                    float padding = 0;
                    titleView.setPadding(d.d.e.x.a.h_2.w(padding, activity), d.d.e.x.a.h_2.w(padding, activity),
                            d.d.e.x.a.h_2.w(padding, activity), d.d.e.x.a.h_2.w(padding, activity));
                }
                colorPicker.q = new WeakReference<>(new k.a.a.f_2(activity, colorPicker.s));
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, colorPicker.f);
                colorPicker.r.setLayoutManager(gridLayoutManager);
                k.a.a.e_2 colorAdapter = colorPicker.c = new k.a.a.e_2(colorPicker.b);
                colorPicker.r.setAdapter(colorAdapter);
                // Spacing is copied to the adapter only when at least one of the four values is
                // nonzero. The mapping is m from h, n from i, o from j and p from k, each passed
                // through h_2.w with the activity.
                if (colorPicker.k != 0 || colorPicker.h != 0 || colorPicker.i != 0 || colorPicker.j != 0) {
                    k.a.a.e_2 adapter = colorPicker.c;
                    int w = d.d.e.x.a.h_2.w(colorPicker.h, activity);
                    int w2 = d.d.e.x.a.h_2.w(colorPicker.j, activity);
                    int w3 = d.d.e.x.a.h_2.w(colorPicker.i, activity);
                    int w4 = d.d.e.x.a.h_2.w(colorPicker.k, activity);
                    adapter.m = w;
                    adapter.n = w3;
                    adapter.o = w2;
                    adapter.p = w4;
                }
                if (colorPicker.o) {
                    colorPicker.l = R.drawable.round_button;
                }
                int buttonDrawable = colorPicker.l;
                // A zero value means no drawable was chosen, so the adapter's s is left unchanged.
                if (buttonDrawable != 0) {
                    colorPicker.c.s = buttonDrawable;
                }
                colorPicker.t.setText(colorPicker.n);
                colorPicker.u.setText(colorPicker.m);
                colorPicker.t.setOnClickListener(new k.a.a.b_2(colorPicker));
                colorPicker.u.setOnClickListener(new k.a.a.c_2(colorPicker));
                WeakReference<k.a.a.f_2> weakReference3 = colorPicker.q;
                if (weakReference3 != null) {
                    Dialog dialog = weakReference3.get();
                    // Showing a dialog on a finishing activity can fail with a window token error,
                    // so the dialog is skipped in that state.
                    if (dialog != null && !activity.isFinishing()) {
                        dialog.show();
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        // copyFrom keeps the dialog's other window attributes, so only the width
                        // and height change.
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        // WRAP_CONTENT sizes the dialog to its grid instead of the default
                        // window size.
                        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        dialog.getWindow().setAttributes(layoutParams);
                    }
                }
            }
        }
        // This runs after the dialog is shown, and also when the activity was gone and nothing was
        // shown, so the listener is in place either way.
        colorPicker.a = new CardColorListener(editProductDialogBinding);
    }
}
