/*
 * Answers device questions from an Android Context. isTablet masks the screen-layout size bits of
 * the current configuration, getDisplayColumns turns that answer into a column count, and
 * hasConnection asks the connectivity service whether an active network is connected. All three
 * methods are static and keep no state.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DeviceUtils {

    /**
     * Treats large and extra-large screen layouts as tablets.
     */
    public static boolean isTablet(Context context) {
        // The mask keeps only the size bits, so other flags packed into screenLayout, such as
        // long-screen or layout direction, cannot change the comparison.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    public static int getDisplayColumns(Activity activity) {
        // A normal or small layout keeps one column; only a layout that isTablet accepts as large
        // or extra-large gets two.
        int columns = 1;
        if (isTablet(activity)) {
            columns = 2;
        }
        return columns;
    }

    /**
     * True while the device has a connected network.
     */
    public static boolean hasConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a missing active network both leave info null, and the next line
        // then reports false instead of throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
