/*
 * Loads up to NUMBER_OF_ADS native ads one after another into a static list through the Google
 * Mobile Ads AdLoader. showBanner stores the application context, empties the list and starts the
 * chain at index 0. Each outcome, whether an app-install ad, a content ad or a failure, starts the
 * next index. The chain therefore stops once the index reaches five, with zero to five ads
 * collected, and then calls insertAdsInMenuItems.
 */
package ru.valvivan.ranksusa.Banner;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.ArrayList;
import java.util.List;

import ru.valvivan.ranksusa.R;

public class AdsNative {

    /**
     * loadNativeAd reads this context, so showBanner must set it before the chain starts.
     */
    private static Context context;

    // Число загружаемых рекламных объявлений.
    public static final int NUMBER_OF_ADS = 5;

    // Список нативных рекламных объявлений, полученных от лоадера.
    private static List<NativeAd> mNativeAds = new ArrayList<>();

    private static void insertAdsInMenuItems() {
        if (mNativeAds.size() <= 0) {
            return;
        }

        for ( NativeAd ad : mNativeAds  ) {

        }
    }

    /**
     * Each next call is made from a load callback rather than directly, so the chain does not
     * build up on the stack.
     */
    private static void loadNativeAd(final int index) {

        // Index 5 is the stopping point: after indices 0 to 4 have each loaded or failed, the
        // collected ads are handed on.
        if (index >= NUMBER_OF_ADS) {
            insertAdsInMenuItems();
            return;
        }

        // A new builder is made for each index, keyed by the ad unit id read from string
        // resources.
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.nativeID));

        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                mNativeAds.add(ad);
                loadNativeAd(index + 1);
            }
        });

        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd ad) {
                mNativeAds.add(ad);
                loadNativeAd(index + 1);
            }
        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                        + " load another.");
                loadNativeAd(index + 1);
            }
        }).build();

        // loadAd returns at once, and exactly one of the three listeners above continues the
        // chain.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Each call empties the list and starts a new chain, keeping only the application context so
     * the activity is not held.
     */
    public static void showBanner(Activity activity){
        context = activity.getApplicationContext();
        mNativeAds.clear();
        loadNativeAd( 0 );
    }

}
