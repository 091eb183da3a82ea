// Stand-in for a helper of the Google Mobile Ads SDK, kept under its shrunk name d.d.b.a.a.v.b.g1.
// g() logs a warning with the given label and throwable through android.util.Log.
package d.d.b.a.a.v.b;

import android.util.Log;

public final class g1 {
    private static final String TAG = "Ads";

    private g1() {
    }

    public static void g(String label, Throwable th) {
        Log.w(TAG, label, th);
    }
}
