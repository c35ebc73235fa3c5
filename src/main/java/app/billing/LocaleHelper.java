package app.billing;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app's language: the stored choice "app_pref_language_list" ("ru" or "en"), the system
 * language, and applying a language to a context.
 */
public class LocaleHelper {
    public static final String LANGUAGE = "app_pref_language_list";

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * With nothing stored, "ru" on a Russian system and "en" on any other.
     */
    public static String getLanguage(Context context) {
        String defLang = getSystemLanguage();
        // A stored value always wins, even one other than "ru" or "en"; e.g. a German system with
        // nothing stored gets "en".
        return PreferenceManager.getDefaultSharedPreferences(context).getString(LANGUAGE, defLang.equals("ru") ? defLang : "en");
    }

    /**
     * Stores the language and applies it to the context's resources; returns the context.
     */
    public static Context setLocale(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LANGUAGE, language).apply();
        Locale locale = new Locale(language);
        // Also changes the process default, which getSystemLanguage returns from then on, so the
        // real system language is no longer seen.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Works on a copy so the resources' current configuration is not altered before
        // updateConfiguration.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return context;
    }
}
