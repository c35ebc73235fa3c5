/*
 * Gives activities the user's stored language and a dark or light theme, both read from the
 * default shared preferences. attachBaseContext wraps the base context in the chosen locale before
 * the activity can use it. onCreate picks the theme and the matching system bar colors, and
 * onConfigurationChanged applies the language again.
 */
package app.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.LocaleHelper;

public class ThemedActivity extends AppCompatActivity {
    /**
     * Key of a boolean preference where true selects the light theme. A missing key reads as
     * false, so the dark theme is the default.
     */
    public static final String THEME = "pref_theme";

    /**
     * The language comes from "app_pref_language_list". When nothing is stored, the default is
     * "ru" only if the system language is "ru"; any other result becomes "en". For example, "de" falls
     * back to "en".
     */
    public void attachBaseContext(Context base) {
        String defLang = LocaleHelper.getSystemLanguage();
        // Preferences are read through base because the activity's own context is not attached
        // until super.attachBaseContext returns.
        super.attachBaseContext(LocaleHelper.setLocale(base, PreferenceManager.getDefaultSharedPreferences(base).getString(LocaleHelper.LANGUAGE, defLang.equals("ru") ? defLang : "en")));
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences  sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean lightTheme = sharedPreferences.getBoolean(THEME, false);

        // Both branches set bar colors only on API 21 and above, where these window setters exist.
        // The flag is added first because the system applies the bar colors only while
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        if (!lightTheme) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setNavigationBarColor(getResources().getColor(ColorIds.colorWindowBackground1));
                getWindow().setStatusBarColor(getResources().getColor(ColorIds.colorWindowBackgroundGreen1));
            }
            setTheme(StyleIds.AppDarkTheme_NoActionBar); //темная
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setNavigationBarColor(getResources().getColor(ColorIds.cardBackgroundColor));
                getWindow().setStatusBarColor(getResources().getColor(ColorIds.colorWindowBackgroundGreen));
            }
            setTheme(StyleIds.AppTheme_NoActionBar); //светлая
        }

    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Applies again the language that LocaleHelper.getLanguage reports for this activity. The
        // returned context is discarded, so only what setLocale does to this activity itself takes
        // effect.
        LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this));
    }
}
