/*
 * Base fragment for ranking lists. It holds a DataPresenter, sends progress to the host through
 * ItemActionListener and loads native ads to mix into the list. The host context has to implement
 * ItemActionListener because onAttach casts it, and onDetach clears that listener and destroys the
 * presenter. Subclasses supply updating, searching, grouping, layout and configuration handling,
 * plus insertAdsInItems, which loadNativeAds calls when loading ends.
 */
package app.ranks;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.AppPreferences;
import app.contract.DataPresenter;
import app.contract.DataView;
import app.contract.ItemActionListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

public abstract class BaseRankFragment extends Fragment implements DataView {
    public static final String DISABLE_ADS = "DISABLE_ADS";
    public final static String MAIN_ITEMS = "MAIN_ITEMS";
    public final static String LANGUAGE = "COUNTRY_LANGUAGE";
    public ItemActionListener callbacksClick;
    public RecyclerView recyclerView;
    public DataPresenter presenter;
    public Activity mActivity;
    public Context mContext;
    public TextView errorTextView;
    public boolean disable_ads;
    public Animation animFadeIn, animFadeOut;
    public String countryLanguage;
    public String groupType = "";
    public boolean twoPanel = false;
    public boolean closeError;
    public AppPreferences settings;
    public AdLoader adLoader;
    /**
     * Ads gather here across loads; this class appends to the list but never creates or clears it.
     */
    public List<NativeAd> mNativeAds;
    public ImageView closeErrorImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the hosting context does not implement ItemActionListener.
        callbacksClick = (ItemActionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacksClick = null;
        // The presenter is null unless a subclass set one; otherwise it is torn down as the
        // fragment leaves its host.
        if (presenter != null)
            presenter.onDestroy();
    }

    public void setOnItemClickListener(ItemActionListener itemClickListener) {
        this.callbacksClick = itemClickListener;
    }

    @Override
    public void showMessage(String message) {
        // mActivity is never assigned in this class, so it has to be set before a message is
        // shown.
        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean show) {

        // Progress display belongs to the host; after onDetach the listener is null and the
        // request is dropped.
        if (callbacksClick != null)
            callbacksClick.showProgress(show);
    }

    public abstract void updateRanks();

    public abstract void setupGridLayoutManager(int colCount);

    public abstract void setLanguage(String language);

    public abstract void searchItem(String query, String language);

    public abstract boolean setGroupType(String group);

    public abstract void closeBanner(boolean isShow);

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every configuration change is passed on to the subclass's setConfiguration.
        setConfiguration(newConfig);
    }

    public abstract void setConfiguration(Configuration config);


    /**
     * Loads up to 3 native ads through the builder adLoaderBuilder. Each one is appended to mNativeAds, which
     * must already be non-null. insertAdsInItems runs once the loader reports it is no longer
     * loading, after a delivered ad or a failed one.
     */
    public void loadNativeAds(AdLoader.Builder adLoaderBuilder, List<Object> listAllData) {
        // Both callbacks capture the same listAllData instance and pass it to insertAdsInItems.
        NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

                mNativeAds.add(nativeAd);
                // Insert the ads once the loader has finished loading.
                if (!adLoader.isLoading()) {

                    insertAdsInItems(listAllData);
                }
            }
        };
        adLoaderBuilder.forNativeAd(nativeAdLoadedListener);

        AdListener adListener = new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // The last request of the batch may fail; the ads already delivered are inserted.
                if (!adLoader.isLoading()) insertAdsInItems(listAllData);
            }
        };
        adLoaderBuilder.withAdListener(adListener);

        // adLoader is assigned before loadAds, so the callbacks, which read adLoader.isLoading(),
        // query this loader rather than an earlier one.
        adLoader = adLoaderBuilder.build();



        // Loads a new set of ads.
        AdRequest.Builder builder = new AdRequest.Builder();
        // Registers one device to receive test ads; the request carries nothing else.
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = builder.build();
        // Asks for 3 ads in one batch. Each delivered ad triggers onNativeAdLoaded on its own, and
        // insertion happens only in a callback that sees isLoading() false. Example: with three
        // successes, mNativeAds gains three entries and insertion follows the last of them.
        adLoader.loadAds(adRequest, 3);


    }

    /**
     * Receives the same list that was passed to loadNativeAds.
     */
    public abstract void insertAdsInItems(List<Object> listAllData);
}
