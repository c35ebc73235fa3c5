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

import c.u.f_2;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import d.b.a.o.i.b_2;
import d.c.a.a.c_2;
import d.c.a.a.g_2;
import d.d.b.a.h.a.lh2;
import d.d.b.c.a.g.a_2;
import d.d.b.c.a.i.n;
import d.d.b.c.a.i.r;

import app.billing.BillingManager;
import app.settings.fontsize.FontSizeFragment;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;

import ru.valvivan.ranksusa.R;
import ru.ralvadex.libcontentfragment.Utilites.FontSizePreference;

/**
 * Settings screen handling language, theme, sharing, feedback, Google sign-in, in-app review and
 * the ad-removal purchase.
 */
public class SettingsFragment extends f_2 implements BillingManager.BillingCallback {

    public static final String DIALOG_FRAGMENT_TAG = "CustomPreference";

    /**
     * Request code used to pick the sign-in result out in onActivityResult.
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
        setPreferencesFromResource(R.xml.settings_pref, rootKey);

        mActivity = a();
        mContext = mActivity.getApplicationContext();

        // The stored flag is read before the billing manager is created, because it receives the
        // flag.
        getSaveDisableAdsState();
        mBillingClient = new BillingManager(mActivity, disable_ads);
        mBillingClient.setiBillingCallback(this);

        language = (ListPreference) findPreference("app_pref_language_list");
        String current_language = language.i0;
        // The stored choice is overridden only when the lh2.b() value is "ru"; any other value
        // leaves the stored choice alone.
        if (!lh2.b().equals(current_language) && lh2.b().equals("ru")) {
            current_language = lh2.b();
            language.d(current_language);
        }
        int flagId;
        // Any value other than "ru" falls back to the English flag.
        switch (current_language) {
            case "ru":
                flagId = R.drawable.russia;
                break;
            default:
                flagId = R.drawable.unitedkingdom;
        }
        language.c(flagId);

        //Для обновления краткого содержимого при обновлении настроек
        bindPreferenceSummaryToValue(findPreference("app_pref_language_list"));

        Preference theme = findPreference("pref_theme");
        // Receives the toggled boolean; recreate() is needed for the new theme to apply to views
        // that already exist.
        theme.q_2 = (Preference preference, Object newValue) -> {

            if(((boolean) newValue) == true) {
                mActivity.setTheme(R.style.AppTheme);
            } else {
                mActivity.setTheme(R.style.AppDarkTheme);
            }

            mActivity.recreate();
            return true;
        };

        /**
         * Установим обработчик изменения значения настройки язык приложения
         */
        language.q_2 = (Preference preference, Object newValue) -> {
            String language = this.language.i0;
            // "help" is not a real language: the previous value is restored and nothing is
            // applied.
            if (newValue.equals("help")) {
                this.language.d(language);
            } else {
                // Recreates only when the value actually changed, which avoids a needless restart.
                if (!lh2.a(mActivity).equals(newValue)) {
                    lh2.a(mActivity, (String) newValue);
                    mActivity.recreate();
                }
            }
            return true;
        };

        Preference app_pref_rate_google_play = (Preference) findPreference("app_pref_rate_google_play");
        app_pref_rate_google_play.r_2 = preference -> {
            inAppReview();
            return true;
        };

        Preference app_pref_share = (Preference) findPreference("app_pref_share");
        app_pref_share.r_2 = preference -> {
            String appPackageName = mActivity.getPackageName();
            // The store link goes in the message body, and the single empty address leaves the
            // recipient blank.
            sendEmailExtra(new String[]{""}, "https://play.google.com/store/apps/details?id=" + appPackageName);
            return true;
        };

        Preference send_mail = (Preference) findPreference("app_pref_send_mail");
        send_mail.r_2 = preference -> {
            sendEmailExtra(new String[]{"feedback@mail.example"}, "");
            return true;
        };

        user = FirebaseAuth.getInstance().getCurrentUser();
        app_pref_account = (Preference) findPreference("app_pref_account");
        setUser(user);
        app_pref_account.r_2 = preference -> {
            // Anonymous users count as signed out, so tapping starts a sign-in.
            if (user != null && !user.isAnonymous()) {
                signOut();
            } else {
                signIn();
            }
            return true;
        };

        disableAds = (Preference) findPreference("app_pref_disable_ads");
        // When ads are already removed, the item is disabled so the product can't be bought twice.
        if (disable_ads) {
            disableAds.c(R.drawable.ic_check);
            // Ads are already disabled, so the purchase item is switched off
            if (disableAds.C) {
                disableAds.C = false;
                disableAds.b(disableAds.o());
                disableAds.j();
            }
        }
        disableAds.r_2 = preference -> {
            mBillingClient.launchBilling("com.example.ranks_disable_ads");
            return true;
        };
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        // Guards against stacking a second dialog after rapid taps or on recreation.
        final boolean hasDialog = getParentFragmentManager().b(DIALOG_FRAGMENT_TAG) != null;
        if (hasDialog) {
            return;
        }

        if (preference instanceof FontSizePreference) {
            FontSizeFragment fragment = new FontSizeFragment((FontSizePreference)preference);
            // The target fragment is set so the font dialog can hand its result back to this
            // screen.
            fragment.setTargetFragment(this,0);
            fragment.show(getParentFragmentManager(), DIALOG_FRAGMENT_TAG);
        } else {
            // Let Preferences classes handle what we cannot
            super.onDisplayPreferenceDialog(preference);
        }
    }

    public void getSaveDisableAdsState() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mActivity);
        disable_ads = settings.getBoolean("pref_disable_ads", false);
    }

    @Override
    public void onDestroy() {
        // Releases the billing connection before the fragment is destroyed; the field is then
        // cleared.
        mBillingClient.onDestroy();
        mBillingClient = null;
        super.onDestroy();
    }

    @Override
    public void payComplete() {
        disableAds.c(R.drawable.ic_check);
        // Each billing result reapplies the selected language, which the billing flow may have
        // reset.
        lh2.a(mActivity, language.i0);
    }

    @Override
    public void payBack() {
        disableAds.a((Drawable) null);
        lh2.a(mActivity, language.i0);
    }

    @Override
    public void payError(String messageError) {
        disableAds.c(R.drawable.ic_highlight_off);
        // Switch the purchase item off
        if (disableAds.C) {
            disableAds.C = false;
            disableAds.b(disableAds.o());
            disableAds.j();
        }
        disableAds.a((CharSequence) messageError);
        lh2.a(mActivity, language.i0);
    }
    public static boolean updateSummary(Preference preference, Object value) {
            String stringValue = value.toString();
            CharSequence summary = stringValue;

            if (preference instanceof ListPreference) {
                ListPreference listPreference = (ListPreference) preference;
                int prefIndex = listPreference.c(stringValue);
                CharSequence[] entries = listPreference.g0;
                // When the value is not among the entry values, the summary is cleared.
                summary = prefIndex >= 0 ? entries[prefIndex] : null;
            }

            preference.a(summary);

        return true;
    }
    /**
     * Adds sBindPreferenceSummaryToValueListener to the preference. Then, reads the current value
     * of the preference from SharedPreferences and displays that value in the preference summary
     */
    public static void bindPreferenceSummaryToValue(Preference preference) {
        // The listener is attached first, then run once with the stored value so the summary shows
        // before any change. Only string-valued preferences work here, because the value is read
        // with getString.
        preference.q_2 = sBindPreferenceSummaryToValueListener;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(preference.m_2);
        String preferenceString = prefs.getString(preference.y, "");

        sBindPreferenceSummaryToValueListener.a(preference, preferenceString);
    }

    /**
     * sBindPreferenceSummaryToValueListener to add the summary value to the preference
     */
    public static Preference.d_2 sBindPreferenceSummaryToValueListener = SummaryChangeListener.INSTANCE;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The language is reapplied on every result because returning from another activity can
        // reset it.
        if (requestCode == RC_SIGN_IN) {
            lh2.a(mActivity, language.i0);
            g_2 result = g_2.a(data);
            // No parsed result, for example when the user backs out of sign-in, is ignored.
            if (result == null) return;
            firebaseAuthWithGoogle(result.n);

            if (resultCode == Activity.RESULT_OK) {
                // User successfully signed in
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                // The greeting is shown only when result.q is set.
                if (result.q) {
                    Toast.makeText(mActivity, "Hi, " + user.getDisplayName(), Toast.LENGTH_LONG).show();
                }
                setUser(user);
            } else {
                // Sign in failed
                Toast.makeText(mActivity, "Failed!\n" + result.r, Toast.LENGTH_LONG).show();
            }
            return;
        }

        lh2.a(mActivity, language.i0);
    }

    public void setUser(FirebaseUser user) {
        if (user != null) {
            if (user.isAnonymous()) {
                app_pref_account.b((CharSequence) getString(R.string.anonymous));
                app_pref_account.a((CharSequence) getString(R.string.select_google_account));
            } else {
                app_pref_account.b((CharSequence) user.getDisplayName());
                app_pref_account.a((CharSequence) user.getEmail());
            }
            Uri uriImg = user.getPhotoUrl();
            // The picture is loaded on a worker thread, and the Handler posts the result back to
            // the thread that called setUser. A failed load gives a null icon.
            if (uriImg != null) {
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
                        if (app_pref_account.x != finalDrawable) {
                            app_pref_account.x = finalDrawable;
                            app_pref_account.w = 0;
                            app_pref_account.j();
                        }
                    });
                }).start();
            }
        } else {
            app_pref_account.b((CharSequence) app_pref_account.m_2.getString(R.string.select_google_account));
            app_pref_account.a((CharSequence) "");
            app_pref_account.c(R.drawable.ic_account_circle);
        }
        // The account item's tap handler reads this field to decide between sign-in and sign-out.
        this.user = user;
    }

    private Drawable getProfileDrawable(Uri uriImg) throws ExecutionException, InterruptedException {
        // Loads the picture synchronously with full disk caching
        d.b.a.e_2 request = d.b.a.g_2.a(mActivity).a(uriImg);
        request.C = b_2.ALL;
        // Blocks the calling thread, so it must never run on the main thread. The 200 by 200 size
        // is the requested target size.
        return (Drawable) ((d.b.a.s.d_2) request.a(200, 200)).get();
    }

    private void firebaseAuthWithGoogle(AuthCredential credential) {

        // No credential means nothing to link, so Firebase sign-in is skipped.
        if (credential == null) return;
        FirebaseAuth.getInstance().signInWithCredential(credential)
                .addOnCompleteListener(mActivity, (task) -> {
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
        c_2.c_3 intentBuilder = c_2.b().new e_2(null);
        c_2.d_2 providerConfig = new c_2.d_2.d_3().a();
        intentBuilder.a(Arrays.asList(new c_2.d_2[]{providerConfig}));
        Intent intent = intentBuilder.a();

        startActivityForResult(intent, RC_SIGN_IN);
    }

    private void review() {
        String appPackageName = mActivity.getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    private void inAppReview() {

        Context applicationContext = mActivity.getApplicationContext();
        Context context = applicationContext != null ? applicationContext : mActivity;
        d.d.b.c.a.g.f_2 reviewManager =
                new d.d.b.c.a.g.f_2(new d.d.b.c.a.g.j(context));
        // Request the review flow from the Play Store service
        d.d.b.c.a.g.j reviewService = reviewManager.a;
        d.d.b.c.a.g.j.c.c("requestInAppReview (%s)", reviewService.b);
        r request;
        // Without the Play Store service, the request fails straight away with code -1 and the
        // code below shows the problem toast.
        if (reviewService.a == null) {
            d.d.b.c.a.g.j.c.b("Play Store app is either not installed or not the official version");
            request = lh2.b(new a_2(-1));
        } else {
            n requestSource = new n<>();
            reviewService.a.a(new d.d.b.c.a.g.h(reviewService, requestSource, requestSource), requestSource);
            request = requestSource.a;
        }
        request.a(result -> {
            if (result.d()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = (ReviewInfo) result.b();
                d.d.b.c.a.g.c_2 reviewData = (d.d.b.c.a.g.c_2) reviewInfo;
                r flow;
                // When the flag is set, no dialog is launched and the flow completes at once.
                if (reviewData.n) {
                    flow = new r();
                    flow.a((Object) null);
                } else {
                    // Launch the review dialog
                    Intent intent = new Intent(mActivity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", reviewData.m);
                    // Passes the current system UI flags so the review screen matches the host
                    // window.
                    intent.putExtra("window_flags", mActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    n flowSource = new n<>();
                    intent.putExtra("result_receiver", new d.d.b.c.a.g.e_2(reviewManager.b, flowSource));
                    mActivity.startActivity(intent);
                    flow = flowSource.a;
                }
                flow.a(result1 -> {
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


    private void sendEmailExtra(String[] address, String subject) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_EMAIL, address);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_title));
            shareIntent.putExtra(Intent.EXTRA_TEXT, subject);
            // This MIME type limits the chooser to email-capable apps; a missing chooser target is
            // reported in a toast.
            shareIntent.setType("message/rfc822");
            startActivity(Intent.createChooser(shareIntent, getString(R.string.select_apps)));
        } catch (ActivityNotFoundException e){
            Toast.makeText(mActivity, "Error\n\n" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void signOut() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

        builder.setTitle(R.string.signout)
                .setMessage(R.string.do_you_really_want_to_sign_out)
                .setNegativeButton(android.R.string.cancel, (DialogInterface dialog, int id) -> dialog.dismiss())
                .setPositiveButton(android.R.string.ok, (DialogInterface dialog, int which) -> {
                    // The account is cleared only after sign-out completes, not when OK is tapped.
                    c_2.b()
                            .a(mActivity)
                            .addOnCompleteListener(task -> setUser(null));
                    dialog.dismiss();
                });
        builder.create().show();
    }
}
