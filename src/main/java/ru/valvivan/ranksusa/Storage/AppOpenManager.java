/*
 * Loads an app-open full-screen ad and shows it whenever the whole process returns to the
 * foreground. The constructor registers for activity callbacks, which keep currentActivity on the
 * activity last started or resumed, and observes ProcessLifecycleOwner, whose ON_START runs
 * showAdIfAvailable. That method shows a held ad loaded under four hours ago; otherwise it
 * requests a new one. After an ad is dismissed the reference is cleared and the next load starts,
 * and the static isShowingAd flag blocks a second show while one is on screen.
 */
package ru.valvivan.ranksusa.Storage;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.billing.App;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
  public static final String LOG_TAG = "AppOpenManager";
  public App myApplication;
  public Activity currentActivity;
  /**
   * Set only by the load callback and cleared on dismissal; loadTime records the moment it loaded,
   * in epoch milliseconds.
   */
  public AppOpenAd appOpenAd = null;
  public AppOpenAd.AppOpenAdLoadCallback loadCallback;
  public long loadTime = 0;

  public static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/3419835294";

  public AppOpenManager(App myApplication) {
    this.myApplication = myApplication;
    this.myApplication.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  /** Request an ad. */
  public void fetchAd() {
    // Skips the request while a fresh ad is held, so repeated foregrounding does not stack loads.
    // A failed load changes no state, so the next call tries again.
    if (isAdAvailable()) {
      return;
    }

    loadCallback =
        new AppOpenAd.AppOpenAdLoadCallback() {
          @Override
          public void onAdLoaded(AppOpenAd ad) {
            AppOpenManager.this.appOpenAd = ad;
            AppOpenManager.this.loadTime = (new Date()).getTime();
          }

          @Override
          public void onAdFailedToLoad(LoadAdError loadAdError) {}
        };
    AdRequest request = getAdRequest();
    AppOpenAd.load(
        this.myApplication,
            AD_UNIT_ID,
        request,
        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
        this.loadCallback);
  }

  /** Constructor. */
  public AppOpenManager() {}

  /** Shows the ad if one isn't already showing. */
  public void showAdIfAvailable() {
    if (!isShowingAd && isAdAvailable()) {
      Log.d(LOG_TAG, "Will show ad.");

      FullScreenContentCallback fullScreenContentCallback =
          new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
              // Установите значение ad и загрузите следующее.
              AppOpenManager.this.appOpenAd = null;
              isShowingAd = false;

              fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {}

            @Override
            public void onAdShowedFullScreenContent() {
              isShowingAd = true;
            }
          };

      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
      // The ad is shown over whichever activity the lifecycle callbacks last recorded.
      appOpenAd.show(currentActivity);

    } else {
      Log.d(LOG_TAG, "Can not show ad.");

      fetchAd();
    }
  }

  /** Check if ad exists and can be shown. */
  public boolean isAdAvailable() {
    // Requires both a loaded ad and a load time less than 4 hours ago.
    return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
  }

  private AdRequest getAdRequest() {
    return new AdRequest.Builder().build();
  }

  /** Utility method to check if ad was loaded less than n hours ago. */
  private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
    // For 4 hours the limit is 3,600,000 × 4 = 14,400,000 ms since loadTime; a difference of
    // exactly that amount fails the check.
    long dateDifference = (new Date()).getTime() - this.loadTime;
    long numMilliSecondsPerHour = 3600000;
    return (dateDifference < (numMilliSecondsPerHour * numHours));
  }

  /** LifecycleObserver приводит в действие открытие приложения. */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    showAdIfAvailable();
    Log.d(LOG_TAG, "onStart");
  }

  /** ActivityLifecycleCallback методы. */
  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {
    // Both started and resumed record the activity, so the ad appears over the one in front;
    // destroyed clears it.
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
    currentActivity = null;
  }

  /** Показ объявлений. */
  public static boolean isShowingAd;
}
