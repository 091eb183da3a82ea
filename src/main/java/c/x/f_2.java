package c.x;

import android.content.Context;
import android.content.Intent;

import com.misadex.ui.settings.ProActivity;

import java.text.NumberFormat;

/**
 * The Pro offer, opened when a free limit is reached (i(context).c()), and the price text of a
 * product (b(price)).
 */
public final class f_2 {
    public final Context context;

    public f_2(Context context) {
        this.context = context;
    }

    public static f_2 i(Context context) {
        return new f_2(context);
    }

    /**
     * Opens the Pro screen, where Pro can be bought or restored.
     */
    public void c() {
        context.startActivity(new Intent(context, ProActivity.class));
    }

    /**
     * The price in the device's currency format, e.g. 1.5 gives "$1.50" in the US.
     */
    public static String b(float price) {
        return NumberFormat.getCurrencyInstance().format(price);
    }
}
