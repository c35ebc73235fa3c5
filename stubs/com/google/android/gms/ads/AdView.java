// Stand-in for Mobile Ads' banner AdView (see MobileAds): a view that inflates from XML and draws
// nothing; loadAd reports no fill to the listener set when the answer arrives.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub needs no ad size or ad unit ID; the real AdView throws without them.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.noFill());
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
