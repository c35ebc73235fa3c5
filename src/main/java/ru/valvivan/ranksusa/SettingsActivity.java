package ru.valvivan.ranksusa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import c.n.d.i0;
import c.n.d.z;
import c.u.f_2;

import d.d.b.a.a.n;
import d.d.b.a.a.z.b_2;
import d.d.b.a.a.z.c_2;

import app.ranks.SettingsFragment;
import app.theme.ThemedActivity;

public class SettingsActivity extends ThemedActivity {
    public static Intent newIntent(Context context) {
        Intent settingsIntent = new Intent(context, SettingsActivity.class);
        return settingsIntent;
    }

    /**
     * Puts the fragment in the settings container, adding it to the back stack only when
     * backstackState is true.
     */
    private void loadFragment(f_2 fragment, boolean backstackState) {
        z fm = getSupportFragmentManager();
        i0 ft;
        // Calls n() on the fragment manager before starting the transaction.
        fm.n();
        if (!backstackState) {
            ft = new c.n.d.a_2(fm);
            ft.a(R.id.settings_container, fragment, null);
        } else {
            ft = new c.n.d.a_2(fm);
            ft.a(R.id.settings_container, fragment, null);
            ft.a("ru.valvivan.ranksusa");
        }
        ft.a();
    }

    /**
     * Passes activity results on to the settings fragment when it is the one currently in the
     * container.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragmentById = getSupportFragmentManager().b(R.id.settings_container);
        if (fragmentById instanceof SettingsFragment) {
            fragmentById.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().c(true);
        setTitle(R.string.action_settings);

        n.a(SettingsActivity.this, new c_2() {
            @Override
            public void onInitializationComplete(b_2 initializationStatus) {
            }
        });

        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            loadFragment(SettingsFragment.newInstance(), false);
        }
    }
}
