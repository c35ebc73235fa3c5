package app.billing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ru.valvivan.ranksusa.MainActivity;
import ru.valvivan.ranksusa.Storage.AppOpenManager;

/** At the app's start the App's AppOpenManager asks for an app-open ad; the ads stand-in serves none. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    @Test
    public void startAsksForAnAppOpenAdAndShowsNone() {
        // Android creates the manifest's providers at process start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider.class, "ru.valvivan.ranksusa.androidx-startup");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted work so the ad request and activity tracking have happened before the
        // asserts.
        ShadowLooper.idleMainLooper();
        AppOpenManager manager = ((App) activity.getApplication()).appOpenManager;
        // A load callback shows a request was made; the null ad shows none was served.
        assertNotNull(manager.loadCallback);
        assertNull(manager.appOpenAd);
        // The manager tracks the activity now in the foreground.
        assertSame(activity, manager.currentActivity);
    }
}
