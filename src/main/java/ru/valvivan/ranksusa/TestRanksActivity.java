/*
 * Runs the ranks quiz in one container: a start screen picks categories, then a quiz runs, then a
 * score screen offers a replay or a return to the start screen. The fragments reach this activity
 * through the OnConfirmListener, OnScoreListener and ReplayMenuListener callbacks, and each step
 * adds its fragment on top of the previous one in the same container. The quiz receives the
 * language, an asset file name chosen by language, and a JSON string from Firebase Remote Config
 * that stays empty until a fetch succeeds. Back and Up share one handler, which asks for a second
 * press within 2500 ms while a quiz is shown.
 */
package ru.valvivan.ranksusa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.billing.LocaleHelper;

import app.ads.TestBannerAds;
import app.dialog.OnConfirmListener;
import app.model2.Card;
import app.model2.Rank;
import app.quiz.fragments.QuizFragment;
import app.quiz.fragments.ScoreFragment;
import app.quiz.fragments.StartTestFragment;
import app.theme.ThemedActivity;

import java.util.ArrayList;

public class TestRanksActivity extends ThemedActivity implements OnConfirmListener, QuizFragment.OnScoreListener, ScoreFragment.ReplayMenuListener {

    /**
     * Because it is static, the time of the last back press is shared by every instance and
     * survives recreation of the activity while the process lives.
     */
    public static long backPressed;
    public ArrayList<Rank> mCatList;
    /**
     * Holds the categories chosen on the start screen, so a replay runs the quiz with the same
     * selection; only onItemPositiveClick sets it.
     */
    public ArrayList<Rank> mItemList;

    public String countryLanguage, fileName;

    public FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Stays empty until the remote config fetch completes successfully; a quiz started before then
     * receives the empty string.
     */
    public String json = "";

    private void loadFragment(Fragment fragment, boolean addToBackStack)
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Pending transactions run first, so earlier commits are applied before this one begins.
        fragmentManager.executePendingTransactions();

            if (!addToBackStack)
            {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // add places the fragment on top of whatever the container already holds rather
                // than replacing it.
                fragmentTransaction.add(R.id.fragment_container_test, fragment, null);
                fragmentTransaction.commit();
            } else
            {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fragment_container_test, fragment, null);
                // The entry is recorded under this name, so popping the back stack removes the
                // added fragment.
                fragmentTransaction.addToBackStack("com.example.libtest");
                fragmentTransaction.commit();
            }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_ranks);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setSubtitleTextColor(Color.parseColor("#ffa500"));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);


        // The ads SDK is initialized before any banner is shown; the completion callback does
        // nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        setTitle(R.string.nav_test_ranks);

        Intent intent = getIntent();
        // The extra key matches newIntent and newInstanceBundle. A missing extra defaults to
        // false, so the banner is shown.
        boolean disable_ads = intent.getBooleanExtra("pref_disable_ads", false);

        if(!disable_ads)
            TestBannerAds.showBanner(this);

        countryLanguage = LocaleHelper.getLanguage(this);

        // Get Remote Config instance.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // A minimum fetch interval of 3600 seconds lets fetchAndActivate reuse values fetched
        // within the last hour.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            String key;
                            // Only "ru" selects the Russian key; every other language falls back
                            // to the English one.
                            switch (countryLanguage) {
                                case "ru":
                                    key = "test_usa_ru";
                                    break;
                                default:
                                    key = "test_usa_en";
                                    break;
                            }
                            json = mFirebaseRemoteConfig.getString(key);

                        }

                    }
                });


        // The category list and file name are set on every creation; only a fresh start adds the
        // start screen, since after recreation the restored fragments are reused.
        switch (countryLanguage)
        {
            case "ru":
                fileName = "json/ru/question_set.json";
                break;
            default:
                fileName = "json/en/question_set.json";
        }

        mCatList = new ArrayList<>();
        // Each entry gets a title and logo resource name, an id string, a number (1 for the first
        // five entries, 2 for the rest) and a flag that is false only for the last entry.
        mCatList.add(new Rank("army_title", "army_logo",
                "1", 1, true));
        mCatList.add(new Rank("navy_title", "navy_logo",
                "2", 1,true));
        mCatList.add(new Rank("air_force_title", "air_logo",
                "3", 1,true));
        mCatList.add(new Rank("marine_title", "marines_logo",
                "4", 1,true));
        mCatList.add(new Rank("goastguard_title",
                "goast_logo", "5", 1,true));

        mCatList.add(new Rank("army_jrotc_title",
                "army_jrotc_logo", "11", 2,true));
        mCatList.add(new Rank("navy_jrotc_title",
                "navy_jrotc_logo", "12", 2,true));
        mCatList.add(new Rank("air_force_jrotc_title",
                "air_jrotc_logo", "13", 2,true));
        mCatList.add(new Rank("marine_jrotc_title",
                "marines_jrotc_logo", "14", 2,true));

        mCatList.add(new Rank("boy_scouts_title",
                "usa_boy6", "7", 2,false));

        if (savedInstanceState == null)
            loadFragment(StartTestFragment.newInstance(mCatList), false);

    }


    @Override
    public void onItemPositiveClick() {

        // Acts only while the start screen is in the container; its selected items are stored in
        // mItemList for later replays.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_container_test);
        if (f instanceof StartTestFragment) {
            ArrayList<Rank> items = ((StartTestFragment) f).getListItems();
            mItemList = items;
            loadFragment(QuizFragment.newInstance(countryLanguage, fileName, json, items), false);
        }
    }

    @Override
    public void onItemNegativeClick() {
        finish();
    }

    public void onReplayClick() {
        // Starts a new quiz with the selection stored by the last confirm and the current json
        // value.
        loadFragment(QuizFragment.newInstance(countryLanguage, fileName, json, mItemList), false);
    }

    @Override
    public void onReplayMenuClick() {
        // Returns to a fresh start screen built from the same category list.
        loadFragment(StartTestFragment.newInstance(mCatList), false);
    }

    /**
     * While a quiz is shown, the first Back only shows a toast and a second one within 2500 ms
     * closes the activity. Example: presses at 10000 and 11500 ms exit, because 10000 + 2500 >
     * 11500, but a second press at 13000 only shows the toast again. Outside the quiz, Back closes
     * at once.
     */
    private void ActivityClosePrompt() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_container_test);
        if (f instanceof QuizFragment) {
            if (backPressed + 2500 > System.currentTimeMillis()) {
                super.onBackPressed();
                finish();
            } else {
                Toast.makeText(this, getResources().getString(R.string.tap_again), Toast.LENGTH_SHORT).show();
            }
            // The time is recorded on every press during a quiz, so each press starts a new 2500
            // ms window.
            backPressed = System.currentTimeMillis();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onScoreFragment(int total, int score, int wrong, String index, ArrayList<Card> history, boolean userCompletedTest) {
        // Results go to ScoreFragment as arguments, and the answer history travels as a parcelable
        // list.
        ScoreFragment fragment = new ScoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("score", score);
        bundle.putInt("wrong_ans", wrong);
        bundle.putInt("questions_count", total);
        bundle.putString("index", index);

        bundle.putParcelableArrayList("item", history);
        bundle.putBoolean("mUserComplitTest", userCompletedTest);

        fragment.setArguments(bundle);
        loadFragment(fragment, false);
    }

    public static  Bundle newInstanceBundle(boolean disable_ads)
    {
        Bundle bundle = new Bundle();
        bundle.putBoolean("pref_disable_ads", disable_ads);
        return bundle;
    }

    public static Intent newIntent(Context context, boolean disable_ads) {
        Intent intent = new Intent(context, TestRanksActivity.class);
        intent.putExtra("pref_disable_ads", disable_ads);
        return intent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are inflated here.
        return true;
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id)
        {
            // The Up arrow goes through the same close prompt as the Back key.
            case android.R.id.home:
                ActivityClosePrompt();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
       ActivityClosePrompt();
    }
}
