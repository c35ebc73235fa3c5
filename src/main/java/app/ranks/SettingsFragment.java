/*
 * Builds the settings screen from an XML preference resource and wires each item to its action.
 * Theme and language changes recreate the activity, rating starts the in-app review flow, and
 * share and feedback send an email-type intent. The account item signs in or out through
 * FirebaseUI, and the ad item starts a purchase. The stored ad-disabled flag is read before
 * BillingManager is created, and purchase outcomes return through the BillingCallback methods,
 * which update the ad item and apply the chosen locale again. Sign-in results arrive in
 * onActivityResult under RC_SIGN_IN, and setUser keeps the account item matched to the current
 * Firebase user.
 */
package app.ranks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import androidx.preference.PreferenceFragmentCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.billing.BillingManager;
import app.billing.LocaleHelper;
import app.settings.fontsize.FontSizeFragment;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;

import ru.valvivan.ranksusa.R;
import ru.ralvadex.libcontentfragment.Utilites.FontSizePreference;

public class SettingsFragment extends PreferenceFragmentCompat implements BillingManager.BillingCallback {

    public static final String DIALOG_FRAGMENT_TAG = "CustomPreference";

    /**
     * This request code links the FirebaseUI result in onActivityResult to the sign-in started by
     * signIn().
     */
    private static final int RC_SIGN_IN = 17171;

    public Context mContext;
    public Activity mActivity;

    public Preference disableAds;
    public Preference app_pref_account;
    public ListPreference language;
    public boolean disable_ads;

    public FirebaseUser user;
    public BillingManager mBillingClient;

    public SettingsFragment() {}

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    /**
     * Used to initially load preferences from a resource.
     *
     * @param rootKey            The root of the preference hierarchy.
     *                           If a preference hierarchy is specified in the <code>preferenceScreen</code> attribute in the
     *                           XML file, this will either be null or an empty string.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The preferences must be inflated first, because every findPreference call below depends
        // on them.
        setPreferencesFromResource(R.xml.settings_pref, rootKey);

        mActivity = getActivity();
        mContext = mActivity.getApplicationContext();

        // This call needs mActivity from the line above. It must run before BillingManager is
        // built and before the ad item is set up, since both use disable_ads.
        getSaveDisableAdsState();
        mBillingClient = new BillingManager(mActivity, disable_ads);
        mBillingClient.setiBillingCallback(this);

        language = findPreference("app_pref_language_list");
        String current_language = language.getValue();
        // The stored choice is overridden only when the system language is "ru"; any other value
        // leaves the stored choice alone.
        if (!LocaleHelper.getSystemLanguage().equals(current_language) && LocaleHelper.getSystemLanguage().equals("ru")) {
            current_language = LocaleHelper.getSystemLanguage();
            language.setValue(current_language);
        }
        // Only "ru" gets the Russian flag; every other value falls through to the United Kingdom
        // flag.
        int flagId;
        switch (current_language) {
            case "ru":
                flagId = R.drawable.russia;
                break;
            default:
                flagId = R.drawable.unitedkingdom;
        }
        language.setIcon(flagId);

        //Для обновления краткого содержимого при обновлении настроек
        bindPreferenceSummaryToValue(findPreference("app_pref_language_list"));

        Preference theme = findPreference("pref_theme");
        theme.setOnPreferenceChangeListener((Preference preference, Object newValue) -> {

            // newValue is the switch's Boolean: true selects AppTheme and false selects
            // AppDarkTheme. recreate() then rebuilds the activity, and returning true lets the new
            // value be stored.
            if(((boolean) newValue) == true) {
                mActivity.setTheme(R.style.AppTheme);
            } else {
                mActivity.setTheme(R.style.AppDarkTheme);
            }

            mActivity.recreate();
            return true;
        });

        /**
         * Установим обработчик изменения значения настройки язык приложения
         */
        language.setOnPreferenceChangeListener((Preference preference, Object newValue) -> {
            // This value is read before the change is stored, so it is the previous one. This
            // listener also replaces the summary listener bound above, because a preference holds
            // a single change listener.
            String language = this.language.getValue();
            // "help" is not a real language: the previous value is restored, nothing is applied
            // and false keeps "help" from being stored.
            if (newValue.equals("help")) {
                this.language.setValue(language);
                return false;
            } else {
                // The locale is applied and the activity recreated only when the choice differs
                // from LocaleHelper's current language. Picking the same language again only
                // stores it.
                if (!LocaleHelper.getLanguage(mActivity).equals(newValue)) {
                    LocaleHelper.setLocale(mActivity, (String) newValue);
                    mActivity.recreate();
                }
            }
            return true;
        });

        Preference app_pref_rate_google_play = findPreference("app_pref_rate_google_play");
        app_pref_rate_google_play.setOnPreferenceClickListener(preference -> {
            inAppReview();
            return true;
        });

        Preference app_pref_share = findPreference("app_pref_share");
        app_pref_share.setOnPreferenceClickListener(preference -> {
            // The store link, built from the package name, becomes the message body, and the
            // recipient array holds a single empty entry.
            String appPackageName = mActivity.getPackageName();
            sendEmailExtra(new String[]{""}, "https://play.google.com/store/apps/details?id=" + appPackageName);
            return true;
        });

        Preference send_mail = findPreference("app_pref_send_mail");
        // Feedback goes to a fixed recipient with an empty body. Both this item and the share item
        // go through sendEmailExtra.
        send_mail.setOnPreferenceClickListener(preference -> {
            sendEmailExtra(new String[]{"feedback@mail.example"}, "");
            return true;
        });

        // The current Firebase user is read once here. After this, the field changes only through
        // setUser.
        user = FirebaseAuth.getInstance().getCurrentUser();
        app_pref_account = findPreference("app_pref_account");
        setUser(user);
        app_pref_account.setOnPreferenceClickListener(preference -> {
            // A signed-in, non-anonymous user is asked to sign out. With no user, or an anonymous
            // one, the sign-in flow starts instead.
            if (user != null && !user.isAnonymous()) {
                signOut();
            } else {
                signIn();
            }
            return true;
        });

        disableAds = findPreference("app_pref_disable_ads");
        if (disable_ads) {
            disableAds.setIcon(R.drawable.ic_check);
            // Ads are already disabled, so the purchase item is switched off
            disableAds.setEnabled(false);
        }
        disableAds.setOnPreferenceClickListener(preference -> {
            // This starts the purchase for the ad-removal product. The outcome arrives later
            // through payComplete, payBack or payError.
            mBillingClient.launchBilling("ru.valvivan.ranksusa_disable_ads");
            return true;
        });
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        // If a dialog is already shown under DIALOG_FRAGMENT_TAG, no second one opens, so quick
        // repeated taps show only one.
        final boolean hasDialog = getParentFragmentManager().findFragmentByTag(DIALOG_FRAGMENT_TAG) != null;
        if (hasDialog) {
            return;
        }

        if (preference instanceof FontSizePreference) {
            FontSizeFragment fragment = new FontSizeFragment((FontSizePreference)preference);
            // setTargetFragment lets the font size dialog reach this fragment through
            // getTargetFragment.
            fragment.setTargetFragment(this,0);
            fragment.show(getParentFragmentManager(), DIALOG_FRAGMENT_TAG);
        } else {
            // Let Preferences classes handle what we cannot
            super.onDisplayPreferenceDialog(preference);
        }
    }

    public void getSaveDisableAdsState() {
        // Reads pref_disable_ads from the default SharedPreferences and gets false when it was
        // never written. Only the field is set; nothing on screen changes.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mActivity);
        disable_ads = settings.getBoolean("pref_disable_ads", false);
    }

    @Override
    public void onDestroy() {
        // The billing client is released before super.onDestroy(), and the reference is cleared
        // afterwards.
        mBillingClient.onDestroy();
        mBillingClient = null;
        super.onDestroy();
    }

    @Override
    public void payComplete() {
        // The check icon marks the ad item as purchased. All three billing callbacks apply the
        // locale again from the language list's value.
        disableAds.setIcon(R.drawable.ic_check);
        LocaleHelper.setLocale(mActivity, language.getValue());
    }

    @Override
    public void payBack() {
        // Removes the check icon from the ad item.
        disableAds.setIcon(null);
        LocaleHelper.setLocale(mActivity, language.getValue());
    }

    @Override
    public void payError(String messageError) {
        // Shows the error icon and puts the billing message into the summary.
        disableAds.setIcon(R.drawable.ic_highlight_off);
        // Switch the purchase item off
        disableAds.setEnabled(false);
        disableAds.setSummary(messageError);
        LocaleHelper.setLocale(mActivity, language.getValue());
    }
    /**
     * For a ListPreference the summary becomes the label of the entry whose value matches. For
     * example, with entry values {"ru","en"}, the value "en" has index 1 and shows entries[1]. A
     * value not among the entry values gives index -1 and a null summary, which clears it. Other
     * preferences show the value's toString(). The method returns true in every case, so the
     * change is accepted.
     */
    public static boolean updateSummary(Preference preference, Object value) {
            String stringValue = value.toString();
            CharSequence summary = stringValue;

            if (preference instanceof ListPreference) {
                ListPreference listPreference = (ListPreference) preference;
                int prefIndex = listPreference.findIndexOfValue(stringValue);
                CharSequence[] entries = listPreference.getEntries();
                summary = prefIndex >= 0 ? entries[prefIndex] : null;
            }

            preference.setSummary(summary);

        return true;
    }
    /**
     * Adds sBindPreferenceSummaryToValueListener to the preference. Then, reads the current value
     * of the preference from SharedPreferences and displays that value in the preference summary
     */
    public static void bindPreferenceSummaryToValue(Preference preference) {
        preference.setOnPreferenceChangeListener(sBindPreferenceSummaryToValueListener);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(preference.getContext());
        String preferenceString = prefs.getString(preference.getKey(), "");

        // The listener is called directly rather than through a change, so the summary is filled
        // from the stored value and nothing is written.
        sBindPreferenceSummaryToValueListener.onPreferenceChange(preference, preferenceString);
    }

    /**
     * sBindPreferenceSummaryToValueListener to add the summary value to the preference
     */
    public static Preference.OnPreferenceChangeListener sBindPreferenceSummaryToValueListener = SummaryChangeListener.INSTANCE;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == RC_SIGN_IN) {
            // The locale is applied again for every result, here and also at the end for other
            // request codes.
            LocaleHelper.setLocale(mActivity, language.getValue());
            IdpResponse result = IdpResponse.fromResultIntent(data);
            // If no response can be read from the sign-in activity, handling ends and the account
            // item stays as it is.
            if (result == null) return;
            // firebaseAuthWithGoogle returns at once when there is no credential for linking.
            firebaseAuthWithGoogle(result.getCredentialForLinking());

            if (resultCode == Activity.RESULT_OK) {
                // User successfully signed in
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                // The greeting is shown only for a new user.
                if (result.isNewUser()) {
                    Toast.makeText(mActivity, "Hi, " + user.getDisplayName(), Toast.LENGTH_LONG).show();
                }
                // Refreshes the account item and the user field that the click handler reads.
                setUser(user);
            } else {
                // Sign in failed
                Toast.makeText(mActivity, "Failed!\n" + result.getError(), Toast.LENGTH_LONG).show();
            }
            // Returning here keeps the final setLocale from running a second time.
            return;
        }

        LocaleHelper.setLocale(mActivity, language.getValue());
    }

    public void setUser(FirebaseUser user) {
        if (user != null) {
            if (user.isAnonymous()) {
                // An anonymous user gets the generic title and a prompt to choose a Google
                // account.
                app_pref_account.setTitle(getString(R.string.anonymous));
                app_pref_account.setSummary(getString(R.string.select_google_account));
            } else {
                app_pref_account.setTitle(user.getDisplayName());
                app_pref_account.setSummary(user.getEmail());
            }
            Uri uriImg = user.getPhotoUrl();
            if (uriImg != null) {
                // The Handler binds to the calling thread's Looper, so setUser needs a thread with
                // a Looper, such as the main thread. The blocking image load runs on a new thread,
                // and the result is posted back to that Looper. A failed load gives a null
                // drawable, which clears the icon.
                Handler handler = new Handler();
                new Thread(() -> {
                    Drawable drawable;
                    try {
                        drawable = getProfileDrawable(uriImg);
                    } catch (ExecutionException e) {
                        drawable = null;
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        drawable = null;
                        e.printStackTrace();
                    }
                    final Drawable finalDrawable = drawable;
                    handler.post(() -> {
                        // Show the profile picture as the account icon
                        app_pref_account.setIcon(finalDrawable);
                    });
                }).start();
            }
        } else {
            // With no user, the item shows a prompt to pick an account, an empty summary and the
            // default account icon.
            app_pref_account.setTitle(app_pref_account.getContext().getString(R.string.select_google_account));
            app_pref_account.setSummary("");
            app_pref_account.setIcon(R.drawable.ic_account_circle);
        }
        // The user is stored last, so the account click handler chooses between sign-in and
        // sign-out from the newest state.
        this.user = user;
    }

    /**
     * get() waits for Glide and throws ExecutionException when the load fails; setUser turns both
     * exceptions into a null icon.
     */
    private Drawable getProfileDrawable(Uri uriImg) throws ExecutionException, InterruptedException {
        // Loads the picture synchronously with full disk caching
        // Blocks the calling thread, so it must never run on the main thread. The 200 by 200 size
        // is the requested target size.
        return Glide.with(mActivity).load(uriImg).diskCacheStrategy(DiskCacheStrategy.ALL).submit(200, 200).get();
    }

    private void firebaseAuthWithGoogle(AuthCredential credential) {

        if (credential == null) return;
        FirebaseAuth.getInstance().signInWithCredential(credential)
                .addOnCompleteListener(mActivity, (task) -> {
                    // Only a failed sign-in is reported. The listener is tied to mActivity, so it
                    // is removed when that activity stops.
                    if (!task.isSuccessful()) {
                        // If sign in fails, display a message to the user.
                        Toast.makeText(mActivity, "AuthWithGoogle failed.",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void signIn() {
        // Create and launch sign-in intent.
        // We listen to the response of this activity with the
        // RC_SIGN_IN request code.
        AuthUI.SignInIntentBuilder intentBuilder = AuthUI.getInstance().createSignInIntentBuilder();
        // Google is the only sign-in provider offered.
        AuthUI.IdpConfig providerConfig = new AuthUI.IdpConfig.GoogleBuilder().build();
        intentBuilder.setAvailableProviders(Arrays.asList(new AuthUI.IdpConfig[]{providerConfig}));
        Intent intent = intentBuilder.build();

        startActivityForResult(intent, RC_SIGN_IN);
    }

    private void review() {
        String appPackageName = mActivity.getPackageName();
        try {
            // Tries the store app's market link first, and opens the web page when no app handles
            // that link.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    private void inAppReview() {

        Context applicationContext = mActivity.getApplicationContext();
        Context context = applicationContext != null ? applicationContext : mActivity;
        ReviewManager reviewManager = ReviewManagerFactory.create(context);
        // Request the review flow from the Play Store service. Without the Play Store service the
        // request fails and the code below shows the problem toast.
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        // A failed request shows a toast. A successful one launches the review dialog, and its
        // outcome is ignored.
        request.addOnCompleteListener(result -> {
            if (result.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = result.getResult();
                // Launch the review dialog
                Task<Void> flow = reviewManager.launchReviewFlow(mActivity, reviewInfo);
                flow.addOnCompleteListener(result1 -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                });
            } else {
                // There was some problem, continue regardless of the result.
                Toast.makeText(mActivity, "There was some problem, continue regardless of the result!", Toast.LENGTH_LONG).show();
            }
        });
    }


    private void sendEmailExtra(String[] address, String text) {
        try {
            // The message/rfc822 type limits the chooser to apps that handle email, and the
            // subject is always the app title. If no app can take the intent, the exception
            // message appears in a toast.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_EMAIL, address);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_title));
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            shareIntent.setType("message/rfc822");
            startActivity(Intent.createChooser(shareIntent, getString(R.string.select_apps)));
        } catch (ActivityNotFoundException e){
            Toast.makeText(mActivity, "Error\n\n" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void signOut() {
        // Asks for confirmation first. OK signs out through AuthUI and, once that finishes,
        // setUser(null) resets the account item; Cancel only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

        builder.setTitle(R.string.signout)
                .setMessage(R.string.do_you_really_want_to_sign_out)
                .setNegativeButton(android.R.string.cancel, (DialogInterface dialog, int id) -> dialog.dismiss())
                .setPositiveButton(android.R.string.ok, (DialogInterface dialog, int which) -> {
                    AuthUI.getInstance()
                            .signOut(mActivity)
                            .addOnCompleteListener(task -> setUser(null));
                    dialog.dismiss();
                });
        builder.create().show();
    }
}
