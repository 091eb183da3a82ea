/*
 * Contract that BaseApplication.onCreate calls through the root component to inject the
 * application.
 */
package app.injection;

import com.misadex.SmartShoppingListApplication;

public interface ApplicationInjector {
     void inject(SmartShoppingListApplication application);
}
