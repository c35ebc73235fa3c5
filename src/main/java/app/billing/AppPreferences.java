package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings in the default SharedPreferences, under the keys that Settings,
 * ThemedActivity and BillingManager use.
 */
public class AppPreferences {
    public SharedPreferences preferences;
    public Context context;

    public AppPreferences(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getLanguage() {
        return LocaleHelper.getLanguage(context);
    }

    /**
     * True once the disable-ads purchase is owned.
     */
    public boolean getStatusAds() {
        return preferences.getBoolean("pref_disable_ads", false);
    }

    public boolean getLightTheme() {
        return preferences.getBoolean("pref_theme", false);
    }

    public void setLightTheme(boolean light) {
        // apply() writes to disk in the background, but getLightTheme sees the new value at once.
        preferences.edit().putBoolean("pref_theme", light).apply();
    }

    public boolean getFirstLaunch() {
        // Defaults to true, so a fresh install counts as a first launch until false is stored.
        return preferences.getBoolean("pref_first_launch", true);
    }
}
