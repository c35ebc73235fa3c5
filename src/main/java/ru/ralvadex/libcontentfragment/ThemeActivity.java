/*
 * Picks the theme from default shared preferences before any subclass builds its content:
 * pref_theme false or unset gives the dark no-action-bar theme, true the light one.
 */
package ru.ralvadex.libcontentfragment;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.WindowManager;

public class ThemeActivity extends AppCompatActivity {

    public static final String THEME = "pref_theme";
    public static final String LANGUAGE = "app_pref_language_list";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(this);
        boolean lightTheme = pref.getBoolean(THEME, false);
        if (!lightTheme) {
            // Status bar colouring needs API 21; older devices only get the dark theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                this.getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark1));
            }
            setTheme(R.style.AppDarkTheme_NoActionBar);
        } else {
            setTheme(R.style.AppTheme_NoActionBar);
        }
    }

}
