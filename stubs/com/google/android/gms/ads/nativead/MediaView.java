// Stand-in for Mobile Ads' native MediaView (see com.google.android.gms.ads.MobileAds): a view
// that inflates from XML and draws nothing.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
