/*
 * Hosts the settings fragment under a toolbar with an Up button and starts the Mobile Ads SDK on
 * creation. The fragment is added only on a first creation. Activity results reach it through the
 * activity when it is the fragment in the container.
 */
package ru.valvivan.ranksusa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.ranks.SettingsFragment;
import app.theme.ThemedActivity;

public class SettingsActivity extends ThemedActivity {
    public static Intent newIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    /**
     * Adds the fragment to the container. When backstackState is true, the add is put on the back
     * stack so Back removes it.
     */
    private void loadFragment(PreferenceFragmentCompat fragment, boolean backstackState) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft;
        // Runs pending transactions on the fragment manager before starting this one.
        fm.executePendingTransactions();
        if (!backstackState) {
            ft = fm.beginTransaction();
            ft.add(R.id.settings_container, fragment, null);
        } else {
            ft = fm.beginTransaction();
            ft.add(R.id.settings_container, fragment, null);
            ft.addToBackStack("ru.valvivan.ranksusa");
        }
        ft.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on only when the container holds a SettingsFragment; any other
        // fragment, or none, gets nothing.
        Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.settings_container);
        if (fragmentById instanceof SettingsFragment) {
            fragmentById.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.action_settings);

        MobileAds.initialize(SettingsActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // After recreation the fragment manager restores the fragment, so adding it on every
        // create would stack a second copy over the restored one.
        if (savedInstanceState == null) {
            loadFragment(SettingsFragment.newInstance(), false);
        }
    }
}
