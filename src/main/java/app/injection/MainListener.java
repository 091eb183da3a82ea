/*
 * Shared singleton listener for Mobile Ads initialization; it reads nothing from the completion
 * status, so one instance serves every caller.
 */
package app.injection;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MainListener implements OnInitializationCompleteListener {
    public static final MainListener INSTANCE = new MainListener();
    @Override public final void onInitializationComplete(InitializationStatus it) {
    }
}
