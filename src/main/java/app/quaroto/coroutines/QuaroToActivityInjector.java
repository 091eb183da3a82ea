/*
 * Hilt component contract that fills the injected fields of a QuaroToActivity.
 */
package app.quaroto.coroutines;

import com.misadex.ui.quaroto.QuaroToActivity;

public interface QuaroToActivityInjector {
    void injectQuaroToActivity(QuaroToActivity activity);
}
