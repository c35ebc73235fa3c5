/*
 * Loads a banner ad into the activity's banner view. Once the ad loads, it pads the bottom of the
 * activity's coordinator layout by the banner's height so content stays clear of it. closeBanner
 * hides the banner and cuts that padding to 1 pixel, but only after a load has succeeded. State is
 * static, so only the most recent banner is tracked.
 */
package ru.valvivan.ranksusa.Banner;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import ru.valvivan.ranksusa.R;

public class AdsTestSub {
    private static AdView banner;
    private static boolean isAdsShow;

    public static void closeBanner(Activity activity){
        if(isAdsShow) {
            banner.setVisibility(View.INVISIBLE);
            View contentView = activity.findViewById(R.id.coordinatorTestActivity);
            contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), 1);
        }
    }

    public static void setupContentViewPadding(Activity activity, int height) {
        // A height of 0 means the banner has no measured size yet, so a fallback of 75 pixels is
        // used.
        if (height == 0) height = 75;
        View contentView = activity.findViewById(R.id.coordinatorTestActivity);
        contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), height);
        isAdsShow = true;
    }

    public static void showBanner( final Activity activity){
        // The flag is reset so closeBanner does nothing until this banner has loaded.
        isAdsShow = false;

        banner = activity.findViewById(R.id.bannerTestSub);
        AdRequest request = new AdRequest.Builder().build();
        banner.loadAd(request);

        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // The banner's current height in pixels becomes the bottom padding.
                setupContentViewPadding(activity, banner.getHeight());
            }
        });
    }

}
