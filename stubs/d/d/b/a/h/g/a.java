// Stand-in for the Google Play billing library (not rebuilt here): shrunk helper class "a" with
// logging and reading of the store's answer Bundles.
package d.d.b.a.h.g;

import android.os.Bundle;
import android.util.Log;

public final class a {

    private a() {}

    /** Verbose log. */
    public static void a(String tag, String msg) {
        Log.v(tag, msg);
    }

    /** Warning log. */
    public static void b(String tag, String msg) {
        Log.w(tag, msg);
    }

    /**
     * Response code of a store answer: a null bundle is ERROR (6); a missing "RESPONSE_CODE"
     * means OK (0), as the store leaves it out on success; a value that is not an int is ERROR.
     */
    public static int d(Bundle bundle, String tag) {
        if (bundle == null) {
            b(tag, "Unexpected null bundle received!");
            return 6;
        }
        if (!bundle.containsKey("RESPONSE_CODE")) {
            a(tag, "No response code in bundle, assuming OK");
            return 0;
        }
        return bundle.getInt("RESPONSE_CODE", 6);
    }

    /** Debug message of a store answer ("" when there is none). */
    public static String e(Bundle bundle, String tag) {
        if (bundle == null) {
            b(tag, "Unexpected null bundle received!");
            return "";
        }
        String msg = bundle.getString("DEBUG_MESSAGE");
        return msg == null ? "" : msg;
    }
}
