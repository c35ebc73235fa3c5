/*
 * Drives the app's MainActivity and SettingsActivity under Robolectric the way a user would,
 * tapping cards in the main screen's filter strip and rows in the settings list. It then checks
 * stored preferences, theme colours, shown strings and the intents the screens start. Settings is
 * never opened by the framework: openSettings takes the intent MainActivity started for result,
 * builds SettingsActivity from it, and keeps that intent in settingsIntent so closeSettings can
 * hand MainActivity a cancelled result for the same request. After every tap or lifecycle step the
 * main looper is idled, because posted work, such as the stub billing client's callbacks, runs
 * only then. Both activities use the same default shared preferences, so values chosen in Settings
 * are read back through the main activity.
 */
package ru.valvivan.ranksusa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ranks.SettingsFragment;

/** Menu code 2 (theme toggle) and code 1 (Settings) from the running MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndThemeTest {
    /**
     * Default locale when JUnit builds the instance for a test; restore() puts it back so a locale
     * set during one test does not carry into the next.
     */
    private final Locale systemLocale = Locale.getDefault();

    @After
    public void restore() {
        // Clears any Firebase user left by the sign-in test, so a later test starts signed out.
        FirebaseAuth.getInstance().signOut();
        Locale.setDefault(systemLocale);
    }

    @Test
    public void themeToggleStoresAndAppliesTheOtherTheme() throws Exception {
        ActivityController<MainActivity> main = startMain();
        tapStrip(main.get(), R.string.theme_title);
        // Read with default false, so true after one tap shows the toggle stored the other value;
        // the main screen takes the new colour and the theme card gets its check background
        // without being recreated.
        assertTrue(prefs(main.get()).getBoolean("pref_theme", false));
        assertEquals(R.color.colorWindowBackgroundGreen, primaryColorRes(main.get()));
        assertNotNull(stripHolder(main.get(), R.string.theme_title).itemView.findViewById(R.id.checkView).getBackground());
        Screenshot.write(main.get(), "main_light");

        // Back to dark through the Settings switch; the return recreates the main page.
        ActivityController<SettingsActivity> settings = openSettings(main.get());
        // The settings screen, created after the toggle, already starts with
        // colorWindowBackgroundGreen, and the same instance turns to colorWindowBackgroundGreen1
        // right after its own switch is tapped.
        assertEquals(R.color.colorWindowBackgroundGreen, primaryColorRes(settings.get()));
        tapPreference(settings.get(), "pref_theme");
        // Read with default true, so false here was written by the switch.
        assertFalse(prefs(main.get()).getBoolean("pref_theme", true));
        assertEquals(R.color.colorWindowBackgroundGreen1, primaryColorRes(settings.get()));
        closeSettings(main, settings);
        assertEquals(R.color.colorWindowBackgroundGreen1, primaryColorRes(main.get()));
        // A null background marks the theme card as unchecked again.
        assertNull(stripHolder(main.get(), R.string.theme_title).itemView.findViewById(R.id.checkView).getBackground());
        Screenshot.write(main.get(), "main_dark");
    }

    @Test
    public void choosingRussianChangesTheAppStringsAfterReturn() throws Exception {
        ActivityController<MainActivity> main = startMain();
        ActivityController<SettingsActivity> settings = openSettings(main.get());
        Screenshot.write(settings.get(), "settings_en");
        // The language row opens a list dialog; clicking position 1 picks the entry that stores
        // ru, as checked below, and the idle lets the choice apply.
        tapPreference(settings.get(), "app_pref_language_list");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("ru", prefs(main.get()).getString("app_pref_language_list", ""));
        // The settings title is already Russian before returning, while the main screen changes
        // only after closeSettings, in its countryLanguage field, title, list rows and strip
        // cards.
        assertEquals("Настройки", settings.get().getTitle().toString());
        Screenshot.write(settings.get(), "settings_ru");

        closeSettings(main, settings);
        assertEquals("ru", main.get().countryLanguage);
        assertEquals("Звания США", main.get().getTitle().toString());
        RecyclerView list = main.get().findViewById(R.id.recyclerViewMain);
        assertEquals("Сухопутные войска", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainTextView)).getText().toString());
        // stripHolder compares card titles with the resource string looked up at call time, so it
        // finds nav_settings by its Russian title.
        assertEquals("Настройки", ((TextView) stripHolder(main.get(), R.string.nav_settings).itemView.findViewById(R.id.checkTextView)).getText().toString());
        Screenshot.write(main.get(), "main_ru");
    }

    @Test
    public void fontSizeIsKeptOnlyOnOkAndUsedByAnArticle() throws Exception {
        ActivityController<MainActivity> main = startMain();
        ActivityController<SettingsActivity> settings = openSettings(main.get());
        // Nothing is stored yet, so the dialog opens at 13: two ups show 15, and OK stores it.
        assertEquals(15, chooseFontSize(settings.get(), 2, AlertDialog.BUTTON_POSITIVE));
        assertEquals(15, prefs(main.get()).getInt("app_pref_font_size", 0));
        // Reopened at the stored 15, one up shows 16, but Cancel leaves 15 stored.
        assertEquals(16, chooseFontSize(settings.get(), 1, AlertDialog.BUTTON_NEGATIVE));
        assertEquals(15, prefs(main.get()).getInt("app_pref_font_size", 0));
        // From 15, twenty ups would give 35, yet 25 is shown, so up stops at 25; Cancel again
        // keeps 15.
        assertEquals(25, chooseFontSize(settings.get(), 20, AlertDialog.BUTTON_NEGATIVE));

        closeSettings(main, settings);
        // The privacy policy card starts ContentPageActivity; the test builds it from that intent
        // and expects its content text at 15 sp converted to pixels for this display, within 0.01.
        tapStrip(main.get(), R.string.nav_privacy_policy_title);
        Intent article = shadowOf(main.get()).getNextStartedActivity();
        ContentPageActivity page = Robolectric.buildActivity(ContentPageActivity.class, article).setup().get();
        ShadowLooper.idleMainLooper();
        TextView text = page.findViewById(R.id.tvContent);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, page.getResources().getDisplayMetrics()), text.getTextSize(), 0.01);
    }

    @Test
    public void helpIsNotStoredAsTheLanguageAndTheFontSizeDialogOutlivesRecreation() throws Exception {
        ActivityController<MainActivity> main = startMain();
        ActivityController<SettingsActivity> settings = openSettings(main.get());
        ListPreference language = fragment(settings.get()).findPreference("app_pref_language_list");
        String before = language.getValue();
        // as the list dialog does with a picked value
        if (language.callChangeListener("help")) language.setValue("help");
        // An unchanged stored value shows callChangeListener returned false for help, since true
        // would have let setValue store it.
        assertEquals(before, prefs(main.get()).getString("app_pref_language_list", ""));

        // Recreates the activity while the font size dialog is shown; the dialog found afterwards
        // still works, as one up from the default 13 and OK store 14.
        tapPreference(settings.get(), "app_pref_font_size");
        settings.recreate();
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.upTextView).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(14, prefs(main.get()).getInt("app_pref_font_size", 0));
    }

    @Test
    public void signInResultShowsTheAccountAndSignOutClearsIt() throws Exception {
        ActivityController<MainActivity> main = startMain();
        ActivityController<SettingsActivity> settings = openSettings(main.get());
        tapPreference(settings.get(), "app_pref_account");
        // The account row starts a sign-in for result; the action is the one the stub AuthUI's
        // intent carries.
        Intent signIn = shadowOf(settings.get()).getNextStartedActivityForResult().intent;
        assertEquals("com.firebase.ui.auth.SIGN_IN", signIn.getAction());
        // Builds a three-part token whose middle part is this JSON in URL-safe base64 without
        // padding or line breaks; the assertions below expect its name and email as the row's
        // title and summary and in the greeting toast.
        String payload = Base64.encodeToString("{\"sub\":\"u1\",\"name\":\"Jane Doe\",\"email\":\"jane@example.com\"}".getBytes(),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        // newUser true and no error; the response returns as the result of the sign-in request,
        // packed by toIntent.
        IdpResponse response = new IdpResponse(GoogleAuthProvider.getCredential("e30." + payload + ".sig", null), true, null);
        shadowOf(settings.get()).receiveResult(signIn, Activity.RESULT_OK, response.toIntent());
        ShadowLooper.idleMainLooper();
        Preference account = fragment(settings.get()).findPreference("app_pref_account");
        assertEquals("Jane Doe", account.getTitle().toString());
        assertEquals("jane@example.com", account.getSummary().toString());
        assertEquals("Hi, Jane Doe", ShadowToast.getTextOfLatestToast());

        // Tapping the account again shows a dialog whose positive button signs out; then Firebase
        // has no user and the row falls back to the select-account title with an empty summary.
        tapPreference(settings.get(), "app_pref_account");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(settings.get().getString(R.string.select_google_account), account.getTitle().toString());
        assertEquals("", account.getSummary().toString());
    }

    @Test
    public void disableAdsInSettingsEndsUnpaid() throws Exception {
        ActivityController<MainActivity> main = startMain();
        ActivityController<SettingsActivity> settings = openSettings(main.get());
        // With nothing owned, the stub billing client ends the purchase flow with USER_CANCELED,
        // code 1, and an empty debug message, which the row shows before being disabled.
        tapPreference(settings.get(), "app_pref_disable_ads");
        Preference disableAds = fragment(settings.get()).findPreference("app_pref_disable_ads");
        assertEquals("Error responseCode: 1 Message: ", disableAds.getSummary().toString());
        assertFalse(disableAds.isEnabled());
        // Read with default true, so false here is what the app stored.
        assertFalse(prefs(main.get()).getBoolean("pref_disable_ads", true));
    }

    @Test
    public void rateReportsTheMissingStoreAndShareAndMailOpenChoosers() throws Exception {
        ActivityController<MainActivity> main = startMain();
        ActivityController<SettingsActivity> settings = openSettings(main.get());
        // No Play Store: its review service cannot be bound.
        shadowOf(settings.get().getApplication()).declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE");
        tapPreference(settings.get(), "app_pref_rate_google_play");
        // Idling every looper, not only the main one, lets the review request finish wherever it
        // runs before its toast is checked.
        for (Looper looper : ShadowLooper.getAllLoopers()) shadowOf(looper).idle();
        ShadowLooper.idleMainLooper();
        assertEquals("There was some problem, continue regardless of the result!", ShadowToast.getTextOfLatestToast());

        tapPreference(settings.get(), "app_pref_share");
        // Share and mail each start a chooser; the wrapped intent sits in its EXTRA_INTENT.
        Intent share = shadowOf(settings.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=ru.valvivan.ranksusa", share.getStringExtra(Intent.EXTRA_TEXT));
        tapPreference(settings.get(), "app_pref_send_mail");
        Intent mail = shadowOf(settings.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // message/rfc822 is the MIME type of a mail message.
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("message/rfc822", mail.getType());
    }

    /**
     * Intent MainActivity started for the open settings screen, set by openSettings and passed
     * back by closeSettings, because Robolectric matches a delivered result to the request started
     * with that intent; only the latest opening is kept.
     */
    private Intent settingsIntent;

    private ActivityController<MainActivity> startMain() {
        // setup() takes the activity through create, start, post-create, resume and visible; the
        // idle then runs what those steps posted.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private ActivityController<SettingsActivity> openSettings(MainActivity main) {
        tapStrip(main, R.string.nav_settings);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The settings card must start its screen for result with request code 10.
        assertEquals(10, started.requestCode);
        settingsIntent = started.intent;
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, started.intent).setup();
        ShadowLooper.idleMainLooper();
        return settings;
    }

    private static SharedPreferences prefs(Activity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    private void closeSettings(ActivityController<MainActivity> main, ActivityController<SettingsActivity> settings) {
        // Finishing alone does not call MainActivity back here, so the cancelled result is
        // delivered by hand with no data; the theme and language tests rely on this return for the
        // main screen to update.
        settings.get().finish();
        shadowOf(main.get()).receiveResult(settingsIntent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the font size item, then up (or down) in its dialog, and closes it with the button. */
    private static int chooseFontSize(SettingsActivity settings, int steps, int button) {
        tapPreference(settings, "app_pref_font_size");
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < steps; i++) dialog.findViewById(R.id.upTextView).performClick();
        // Reads the value shown after the taps and before the button closes the dialog, so the
        // same number is returned whether OK or Cancel is pressed.
        int shown = Integer.parseInt(((TextView) dialog.findViewById(R.id.valueTextView)).getText().toString());
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        return shown;
    }

    private static SettingsFragment fragment(SettingsActivity settings) {
        // SettingsActivity hosts the fragment in settings_container.
        return (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    private static int primaryColorRes(Activity activity) {
        TypedValue value = new TypedValue();
        // With resolveRefs false the reference is left unresolved, so data is the colour resource
        // id the theme maps colorPrimary to, not the colour itself; the tests compare it with
        // R.color ids.
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, false);
        return value.data;
    }

    private static RecyclerView.ViewHolder stripHolder(Activity main, int titleRes) {
        RecyclerView strip = main.findViewById(R.id.filterRecyclerView);
        String title = main.getString(titleRes);
        // RecyclerView binds holders only for laid-out positions, so a card off screen gives null
        // until the list scrolls to it and the looper lets it lay out.
        for (int i = 0; i < strip.getAdapter().getItemCount(); i++) {
            if (strip.findViewHolderForAdapterPosition(i) == null) {
                strip.scrollToPosition(i);
                ShadowLooper.idleMainLooper();
            }
            RecyclerView.ViewHolder holder = strip.findViewHolderForAdapterPosition(i);
            // Matches on the shown title, which follows the current language.
            if (title.equals(((TextView) holder.itemView.findViewById(R.id.checkTextView)).getText().toString())) {
                return holder;
            }
        }
        // fail throws, so the null return is never reached.
        fail("no strip card " + title);
        return null;
    }

    private static void tapStrip(Activity main, int titleRes) {
        stripHolder(main, titleRes).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void tapPreference(SettingsActivity settings, String key) {
        RecyclerView list = fragment(settings).getListView();
        // The preference list's adapter maps a key to its adapter position.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        // Scrolls and idles so the row is bound, since an unbound position has no holder to click;
        // the second idle runs what the click posted.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }
}
