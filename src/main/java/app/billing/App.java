package app.billing;

import android.app.Application;

import ru.valvivan.ranksusa.Storage.AppOpenManager;

/**
 * The application: creates the AppOpenManager, which asks for an app-open ad each time the app
 * comes to the foreground.
 */
public class App extends Application {
    /**
     * Public field: AppOpenAdTest reads the manager through the App.
     */
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
