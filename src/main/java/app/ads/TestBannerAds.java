/*
 * Shows the banner found under bannerTestSub and pads the bottom of the coordinatorTestActivity
 * layout to make room for it. showBanner requests an ad and makes the view visible on load.
 * setupContentViewPadding sets the padding and the isAdsShow flag, and closeBanner hides the
 * banner and shrinks the padding only if that flag is set. The static fields are shared by all
 * callers, so showBanner must run before adVisibility or closeBanner.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import ru.valvivan.ranksusa.R;

public class TestBannerAds {


    /**
     * Set by setupContentViewPadding and reset by showBanner; it gates closeBanner.
     */
    public static boolean isAdsShow;
    public static AdView banner;

    public static void showBanner(Activity activity) {
        // A new load clears the flag until the padding is applied again.
        isAdsShow = false;
        banner = activity.findViewById(R.id.bannerTestSub);
        banner.loadAd(new AdRequest.Builder().build());
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Visibility changes only once an ad has actually loaded.
                adVisibility(View.VISIBLE);
            }
        });
    }

    public static void adVisibility(int visibility) {
        banner.setVisibility(visibility);

    }

    public static void closeBanner(Activity activity) {

        if (isAdsShow) {
            banner.setVisibility(View.INVISIBLE);
            View coordinatorLayout = activity.findViewById(R.id.coordinatorTestActivity);
            // Bottom padding becomes 1 pixel; the other three sides are kept as they are.
            coordinatorLayout.setPadding(coordinatorLayout.getPaddingLeft(), coordinatorLayout.getPaddingTop(), coordinatorLayout.getPaddingRight()
                    , 1);
        }
    }

    public static void setupContentViewPadding(Activity activity, int dimenBanner) {
        View coordinatorLayout = activity.findViewById(R.id.coordinatorTestActivity);
        coordinatorLayout.setPadding(coordinatorLayout.getPaddingLeft(), coordinatorLayout.getPaddingTop(), coordinatorLayout.getPaddingRight()
                , dimenBanner);
        isAdsShow = true;
    }


}
