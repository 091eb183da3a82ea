// Stand-in for the colour picker's own helper, kept under its shrunk name d.d.e.x.a.h_2.
// w() converts dp to px for the context's display density, rounding to the nearest pixel.
package d.d.e.x.a;

import android.content.Context;

public final class h_2 {
    private h_2() {
    }

    public static int w(float dp, Context ctx) {
        return Math.round(dp * ctx.getResources().getDisplayMetrics().density);
    }
}
