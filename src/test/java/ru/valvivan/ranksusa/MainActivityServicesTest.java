/*
 * Drives MainActivity under Robolectric through its outside services: the server update, the
 * disable-ads purchase, Play in-app update, sharing and the account dialog. Each test starts the
 * activity with helpers imported from RanksListAndContentTest, then acts through a strip code, a
 * menu item or a view. A temporary folder holds server JSON, and the firebase.dir system property
 * points the app at it. Some state outlives a test: that property, the FirebaseAuth user,
 * TestStore's owned product and the shadow factory's static fake. clear() and a finally block put
 * these back.
 */
package ru.valvivan.ranksusa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.valvivan.ranksusa.RanksListAndContentTest.current;
import static ru.valvivan.ranksusa.RanksListAndContentTest.start;
import static ru.valvivan.ranksusa.RanksListAndContentTest.tapStrip;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.TestStore;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.model.CardItem;
import app.ranks.list.AdapterBase;
import ru.valvivan.ranksusa.Fragments.MainPageFragment;

/** MainActivity's services: server update, disable-ads purchase, in-app update, share and the account dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityServicesTest {
    /**
     * Product id of the disable-ads purchase; TestStore.setOwned(SKU) marks it owned for the
     * second half of the purchase test.
     */
    static final String SKU = "ru.valvivan.ranksusa_disable_ads";

    /**
     * Root for the JSON files the update test writes; JUnit deletes it after each test, which is
     * why clear() also drops firebase.dir.
     */
    @Rule public TemporaryFolder server = new TemporaryFolder();

    /**
     * Runs after every test, pass or fail, so one test's server folder, signed-in user or owned
     * purchase does not carry into the next.
     */
    @After
    public void clear() {
        System.clearProperty("firebase.dir");
        FirebaseAuth.getInstance().signOut();
        TestStore.setOwned(null);
    }

    @Test
    public void updateSignsInAnonymouslyFirstAndReplacesTheMainPage() throws Exception {
        // A single rank record and a single category record, written under the two collection
        // folders the update reads; the asserts below find each by its title.
        write("firestore/RanksUSA/a.json", "{\"ranksTitle\":\"Server Private\",\"ranksLanguage\":\"en\","
                + "\"ranksType\":1,\"ranksGrade\":1,\"ranksImage\":\"usa_arm1\",\"ranksContent\":\"\",\"timeStamp\":900}");
        write("firestore/RanksUSAMain/army.json", "{\"title\":\"Server Army\",\"key\":1,\"type\":1,"
                + "\"logo\":\"army_logo\",\"description\":\"TEG_ARMY\",\"language\":\"en\"}");
        // Set after the files exist and before the activity starts, so the update reads this
        // folder.
        System.setProperty("firebase.dir", server.getRoot().getPath());
        MainActivity main = start();

        // Strip code "7" runs the update; the asserts expect an anonymous sign-in first, then the
        // toast, then the list rebuilt from the two files.
        tapStrip(main, "7");

        assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
        assertEquals("Ranks updated", ShadowToast.getTextOfLatestToast());
        RecyclerView list = main.findViewById(R.id.recyclerViewMain);
        // Exactly one row: the server's single category replaces the seeded ones rather than being
        // added to them.
        assertEquals(1, list.getAdapter().getItemCount());
        View army = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Server Army", ((TextView) army.findViewById(R.id.mainTextView)).getText().toString());
        RecyclerView strip = army.findViewById(R.id.mainRecyclerView);
        assertEquals("Server Private", ((TextView) strip.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.textViewTitle)).getText().toString());
        Screenshot.write(main, "updated");
    }

    @Test
    public void disableAdsPurchaseEndsUnpaidUntilTheStoreHasItThenAdsGo() {
        // Built through a controller rather than start(), so controller.get() can show below
        // whether the activity was recreated.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        MainActivity main = controller.get();

        // With nothing owned the purchase ends unpaid: the same instance stays, the flag stays
        // false and the "9" card is still offered.
        tapStrip(main, "9");
        assertSame(main, controller.get());
        assertFalse(disabledAds(main));
        assertTrue(hasCard(main, "9"));

        // The store now reports the product as owned, so the same tap completes the purchase.
        TestStore.setOwned(SKU);
        tapStrip(main, "9");
        assertTrue(disabledAds(main));
        // The controller now holds a new instance, so a completed purchase recreates the activity,
        // and the new one and its page carry disable_ads and drop the "9" card.
        MainActivity recreated = controller.get();
        assertNotSame(main, recreated);
        assertTrue(recreated.disable_ads);
        assertTrue(page(recreated).disable_ads);
        assertFalse(hasCard(recreated, "9"));

        // A new install restores the purchase at start-up.
        PreferenceManager.getDefaultSharedPreferences(main).edit().clear().commit();
        // Default shared preferences are per app, so reading through the old activity sees what
        // this new one wrote from the still-owned product.
        start();
        assertTrue(disabledAds(main));
    }

    /** Play Core's factory gives the fake a test has set, or else the real manager (no Play Store here). */
    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowAppUpdateManagerFactory {
        /**
         * Static, so shared by every test in the process; only the update test sets it, and its
         * finally block clears it.
         */
        static AppUpdateManager fake;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            // Shadow.directlyOn calls the real create, so with no fake set the library builds its
            // own manager.
            return fake != null ? fake : Shadow.directlyOn(AppUpdateManagerFactory.class, "create",
                    ReflectionHelpers.ClassParameter.from(Context.class, context));
        }
    }

    /**
     * instrumentedPackages lets Robolectric shadow this Play Core class, which it does not
     * instrument by default.
     */
    @Test
    @Config(shadows = ShadowAppUpdateManagerFactory.class, instrumentedPackages = "com.google.android.play.core.appupdate")
    public void updateItemShowsForAnAvailableUpdateAndInstallCompletesIt() throws Exception {
        // With no fake set the real manager finds no update, so the item stays hidden.
        assertFalse(updateItem(start()).isVisible());

        FakeAppUpdateManager fake = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        // The fake reports an update with available version code 2.
        fake.setUpdateAvailable(2);
        ShadowAppUpdateManagerFactory.fake = fake;
        try {
            MainActivity main = start();
            assertSame(fake, main.appUpdateManager);
            MenuItem item = updateItem(main);
            assertTrue(item.isVisible());
            ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item.getItemId(), 0);
            ShadowLooper.idleMainLooper();
            assertTrue(fake.isConfirmationDialogVisible());

            // Walks the fake through accept, download start and completion; after idling, the
            // activity should show a Snackbar whose action reads INSTALL.
            fake.userAcceptsUpdate();
            fake.downloadStarts();
            fake.downloadCompletes();
            ShadowLooper.idleMainLooper();
            Snackbar.SnackbarLayout bar = find(main.getWindow().getDecorView(), Snackbar.SnackbarLayout.class);
            Button install = ((SnackbarContentLayout) bar.getChildAt(0)).getActionView();
            assertEquals("INSTALL", install.getText().toString());
            Screenshot.write(main, "update_downloaded");
            // INSTALL should complete the update, which the fake reports as its install splash
            // screen.
            install.performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(fake.isInstallSplashScreenVisible());
        } finally {
            // Cleared even when an assert fails, so later tests get the real manager.
            ShadowAppUpdateManagerFactory.fake = null;
        }
    }

    @Test
    public void shareSendsTheStoreLink() {
        MainActivity main = start();
        tapStrip(main, "5");
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent under EXTRA_INTENT, and its text is the app's
        // store page.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=ru.valvivan.ranksusa", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void accountDialogSignsInThroughFirebaseUiAndSignsOut() throws Exception {
        MainActivity main = start();
        main.authUserImage.performClick();
        assertTrue(main.dialog.isShowing());
        // No one is signed in yet, so sign-out starts disabled.
        assertFalse(main.dialog.findViewById(R.id.signOutButton).isEnabled());
        main.dialog.findViewById(R.id.signInButton).performClick();
        // The result delivered below is matched to this request by its intent.
        ShadowActivity.IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(17171, signIn.requestCode);
        assertEquals("com.firebase.ui.auth.SIGN_IN", signIn.intent.getAction());

        // FirebaseUI signs the user in before it answers.
        AuthCredential credential = CommentsTest.google("ann", "Ann Lee");
        // Signing in before the result arrives means the activity finds a current user when it
        // handles RESULT_OK.
        FirebaseAuth.getInstance().signInWithCredential(credential);
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, new IdpResponse(credential, true, null).toIntent());
        ShadowLooper.idleMainLooper();
        // The greeting was shown, but the latest toast is the update's, so signing in also runs
        // the ranks update.
        assertTrue(ShadowToast.showedToast("Hi, Ann Lee"));
        assertEquals("Ranks updated", ShadowToast.getTextOfLatestToast());
        main.dialog.dismiss();

        // Reopened, the dialog shows the signed-in user and disables sign-in.
        main.authUserImage.performClick();
        assertEquals("Ann Lee", ((TextView) main.dialog.findViewById(R.id.authUserTextView)).getText().toString());
        assertEquals("ann@mail.example", ((TextView) main.dialog.findViewById(R.id.authUserEmailTextView)).getText().toString());
        assertFalse(main.dialog.findViewById(R.id.signInButton).isEnabled());
        writeWithDialog(main, main.dialog, "account");
        // Signing out clears the Firebase user and closes the dialog.
        main.dialog.findViewById(R.id.signOutButton).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(main.dialog.isShowing());
    }

    private static MenuItem updateItem(MainActivity main) {
        // Null if the toolbar menu has no such item.
        return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_check_update);
    }

    /**
     * Depth-first: the view itself is checked before its children, and the first match in child
     * order wins, or null if the tree has none. Used to reach the Snackbar somewhere under the
     * decor view.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean disabledAds(Activity activity) {
        // False when the key was never written; every activity of the app reads the same
        // preferences file.
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_disable_ads", false);
    }

    private static MainPageFragment page(MainActivity main) {
        // Throws ClassCastException if the shown fragment is not the main page.
        return (MainPageFragment) current(main);
    }

    private static AdapterBase cards(MainActivity main) {
        return page(main).filterAdapter;
    }

    private static boolean hasCard(MainActivity main, String code) {
        // Linear scan of the page's filtered adapter items, each cast to CardItem and matched on
        // its type code.
        for (Object card : cards(main).items) if (((CardItem) card).getType().equals(code)) return true;
        return false;
    }

    private void write(String path, String text) throws Exception {
        File file = new File(server.getRoot(), path);
        // Creates missing parent folders so nested paths can be written; an existing file is
        // overwritten.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Like Screenshot.write, with the dialog drawn over the dimmed activity. */
    private static void writeWithDialog(Activity activity, Dialog dialog, String name) throws Exception {
        // Runs pending layout first, so the decor views have real sizes to draw.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        View top = dialog.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // Black at alpha 150 of 255 over the activity gives the dim behind the dialog.
        canvas.drawColor(Color.argb(150, 0, 0, 0));
        // Moves the origin by half the size difference to centre the dialog; a 1080-wide root and
        // a 900-wide dialog shift it 90 px right.
        canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
        top.draw(canvas);
        // Relative to the working directory; a file of the same name is overwritten.
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}
