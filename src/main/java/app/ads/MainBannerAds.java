/*
 * Shows a banner ad in an activity and reserves room for it by padding the bottom of the
 * activity's coordinator layout. showBanner finds the banner view, requests an ad and makes the
 * banner visible once one loads. setupContentViewPadding applies the padding and sets isAdsShow,
 * and closeBanner undoes both only while that flag is set. The banner and flag are static shared
 * state, so showBanner has to run before adVisibility or closeBanner, which both use banner.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import ru.valvivan.ranksusa.R;

public class MainBannerAds {


    /**
     * Set by setupContentViewPadding and cleared by showBanner; closeBanner does nothing while it
     * is false.
     */
    public static boolean isAdsShow;
    public static AdView banner;

    public static void showBanner(Activity activity) {
        // Cleared on each new load, so closeBanner stays inert until padding is set up again.
        isAdsShow = false;
        banner = activity.findViewById(R.id.bannerSub);
        banner.loadAd(new AdRequest.Builder().build());
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner is shown only from this callback, after a successful load.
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
            View coordinatorLayout = activity.findViewById(R.id.coordinatorPageActivity);
            // Keeps left, top and right padding and drops the bottom to 1 pixel, giving back the
            // space that was reserved for the banner.
            coordinatorLayout.setPadding(coordinatorLayout.getPaddingLeft(), coordinatorLayout.getPaddingTop(), coordinatorLayout.getPaddingRight()
                    , 1);
        }
    }

    public static void setupContentViewPadding(Activity activity, int dimenBanner) {
        View coordinatorLayout = activity.findViewById(R.id.coordinatorPageActivity);
        coordinatorLayout.setPadding(coordinatorLayout.getPaddingLeft(), coordinatorLayout.getPaddingTop(), coordinatorLayout.getPaddingRight()
                , dimenBanner);
        isAdsShow = true;
    }
}
