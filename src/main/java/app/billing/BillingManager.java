/*
 * Connects to Google Play Billing to sell and restore a single ad-removal in-app product, and
 * records whether it is owned. The constructor builds the client and starts the connection at
 * once. When setup succeeds, the product's details are fetched into mSkuDetailsMap for
 * launchBilling, and existing purchases are checked. New purchases arrive through the purchases
 * listener and are acknowledged when needed. Both paths end in payComplete or payBack, which
 * notify the optional BillingCallback and then save "pref_disable_ads" to the default
 * SharedPreferences and to disable_ads. onDestroy drops the callback and closes the connection.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.valvivan.ranksusa.R;

public class BillingManager {

    public Context mContext;
    public Activity mActivity;
    public BillingClient mBillingClient;

    // Используется для хранения цен и описаний купли-продажи.
    public Map<String, SkuDetails> mSkuDetailsMap;
    
    /**
     * payBack means no owned purchase was found, payComplete means a purchase is owned, and
     * payError receives either the response code and debug message or a disconnect notice.
     */
    public interface BillingCallback {
        public void payBack();
        public void payComplete();
        public void payError(String error);
    }
    
    /**
     * This may be null, and every call site checks for that, so results that arrive before
     * setiBillingCallback or after onDestroy only update the saved preference.
     */
    public BillingCallback iBillingCallback;
    
    /**
     * This holds the caller's initial ad-removal state and only gates the "purchase restored"
     * toast during setup; setSaveDisableAdsState keeps it in step with the saved preference.
     */
    public boolean disable_ads;
    
    /**
     * The connection starts here and its callbacks are asynchronous, so the host should set the
     * callback right after construction.
     */
    public BillingManager(Activity activity, boolean disable) {
        this.mActivity = activity;
        this.disable_ads = disable;
        mContext = activity.getApplicationContext();
        mSkuDetailsMap = new HashMap<>();

        InitBillingClient();
    }
    
    // Подключение сервиса с Google Play
    private void InitBillingClient() {
        try {

            // Обработка покупок.
            Activity activity = mActivity;
            // Only an OK result with a non-null list is handled, and there every PURCHASED item of
            // any SKU is acknowledged if needed and passed to payComplete. Pending items are
            // skipped silently. Any other response code, including a user cancel, goes to
            // payError.
            PurchasesUpdatedListener purchasesListener = (result, purchases) -> { // Лямбда - результат покупки из PurchaseUpdateListener
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (Purchase purchase : purchases) {
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            // Подтверждаем покупку, если он не является подтвержденной
                            if (!purchase.isAcknowledged()) {
                                AcknowledgePurchaseParams ackParams = AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken()).build();
                                mBillingClient.acknowledgePurchase(ackParams, acknowledgePurchaseResponseListener);
                            }
                            
                            Toast.makeText(mActivity, R.string.Purchase, Toast.LENGTH_LONG).show();
                            payComplete();
                        }
                    }
                } else {
                    if (iBillingCallback != null)
                        iBillingCallback.payError("Error responseCode: "+result.getResponseCode()+" Message: "+result.getDebugMessage());
                }
            };
            

            // Pending purchases are enabled here, so a PENDING purchase can reach either listener;
            // both treat only the PURCHASED state as ownership.
            mBillingClient = BillingClient.newBuilder(activity).setListener(purchasesListener).enablePendingPurchases().build();
            BillingClientStateListener billingClientStateListener = new BillingClientStateListener() { // Слушатель состояния подключения
                @Override
                public void onBillingServiceDisconnected() {
                    if (iBillingCallback != null)
                        iBillingCallback.payError("BillingServiceDisconnected");
                }

                @Override
                public void onBillingSetupFinished(BillingResult result) {
                    // A setup result other than OK triggers neither a details query nor payBack or
                    // payComplete, so the saved state stays unchanged.
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        
                        // Здесь действительно нужен метод querySkuDetails
                        querySkuDetails("ru.valvivan.ranksusa_disable_ads");
                        
                        // A null list is handled the same as an empty one and leads to payBack.
                        List<Purchase> purchases = queryPurchases();
                        if (purchases != null && purchases.size() > 0) {
                            for (Purchase purchase : purchases) {
                                // Example: one PENDING purchase leads to payBack and the
                                // preference is saved as false. One PURCHASED ad-removal purchase
                                // leads to payComplete. One PURCHASED purchase with another SKU
                                // calls neither.
                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                    //проверяем, какой инапп
                                    String skuG = purchase.getSku();

                                    // Перед проверкой sku на покупку, cм. значение disable_ads.
                                    // Дает возможность убрать тоаст покупки при первоначальном запуске программы.
                                    if (TextUtils.equals("ru.valvivan.ranksusa_disable_ads", skuG)) {
                                        // When the ad-free state is already known at startup, the
                                        // toast is suppressed, so a restored purchase does not
                                        // announce itself on every launch.
                                        if (!disable_ads)
                                            Toast.makeText(mActivity, R.string.purchase_re, Toast.LENGTH_LONG).show();
                                        // Подтверждаем покупку, если он не является подтвержденной
                                        if (!purchase.isAcknowledged()) {
                                            AcknowledgePurchaseParams ackParams = AcknowledgePurchaseParams.newBuilder()
                                                    .setPurchaseToken(purchase.getPurchaseToken()).build();
                                            mBillingClient.acknowledgePurchase(ackParams, acknowledgePurchaseResponseListener);
                                        }
                                        payComplete();
                                    }
                                } else {
                                    payBack();
                                }
                            }
                        } else {
                            payBack(); // Покупки нет
                        }
                    }
                }
            };

            // The listener runs later, on its own schedule, so the product details and the
            // purchase state are not available when the constructor returns.
            mBillingClient.startConnection(billingClientStateListener);
            
        } catch (Throwable th) {
            throw th;
        }
    }
    
    // Запрос уже совершенных покупок.
    private List<Purchase> queryPurchases() {
        // This synchronous query covers only INAPP purchases.
        Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
        return purchasesResult.getPurchasesList();
    }
    
    /*
     * В этом методе запрашиваем данные о продукте: его описание и информацию о цене.
     * Полученные данные сохраняются в mSkuDetailsMap.
     */
    private void querySkuDetails(String sku) {
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add(sku);

        // A non-OK result leaves the map unchanged. A repeated SKU overwrites its earlier entry.
        SkuDetailsResponseListener skuDetailsListener = (result, skuDetailsList) -> { // Сохраняем полученные данные о продуктах
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    this.mSkuDetailsMap.put(skuDetails.getSku(), skuDetails);
                }
            }
        };

        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(arrayList).setType(BillingClient.SkuType.INAPP).build();
        mBillingClient.querySkuDetailsAsync(params, skuDetailsListener);

    }
    
    // Платеж
    public void launchBilling(String productId) {
        
        // проверка соединения с интернетом
        if (!DeviceUtils.hasConnection(mActivity)){
            // Without a network connection the flow is not started, and no callback is called.
            Toast.makeText(mActivity, mActivity.getString(R.string.no_internet),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        
        // Считывание данных sku из коллекции типов
        SkuDetails skuDetails = mSkuDetailsMap.get(productId);
        
        // productId must match a key stored by querySkuDetails, which fills the map only after the
        // connection's setup has finished.
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        
        // Запуск покупки
        mBillingClient.launchBillingFlow(mActivity, flowParams);
    }
    
    /**
     * The acknowledgement result only shows a toast. payComplete runs right after the acknowledge
     * request is sent, without waiting for this answer, so a failed acknowledgement does not undo
     * the saved ad-free state.
     */
    public AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
        /**
         * Реакция на подтверждение покупки - инфо-тоаст.
         */
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult result) {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK)
                Toast.makeText(mActivity, R.string.purchase_acknowledged, Toast.LENGTH_LONG).show();
            else
                Toast.makeText(mActivity, "Acknowledged failed!\nCode=" + result.getResponseCode()
                        + "\nMessage=" + result.getDebugMessage(), Toast.LENGTH_LONG).show();
        }
    };
    
    public ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {
        /**
         * Реакция на потребление покупки - инфо-тоаст.
         */
        public void onConsumeResponse(BillingResult result, String s) {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK)
                Toast.makeText(mActivity, R.string.purchase_acknowledged, Toast.LENGTH_LONG).show();
            else
                Toast.makeText(mActivity, "Acknowledged failed! " + result.getResponseCode(), Toast.LENGTH_LONG).show();
        }
    };
    
    public void onDestroy() {
        // The callback is cleared first so that listener results arriving during teardown reach no
        // host object.
        iBillingCallback = null;
        // Освобождение экземпляра, если связь активна
        BillingClient billingClient = mBillingClient;
        if (billingClient != null) {
            // endConnection is called only while the client reports itself ready.
            if (billingClient.isReady()) {
                billingClient.endConnection();
            }
        }
        mBillingClient = null;
    }
    
    /**
     * The host is notified before the state is saved, so disable_ads still holds the old value
     * while the callback runs.
     */
    private void payBack() {
        if (iBillingCallback != null)
            iBillingCallback.payBack();
        setSaveDisableAdsState(false);
    }
    
    private void payComplete() {
        if (iBillingCallback != null)
            iBillingCallback.payComplete();
        setSaveDisableAdsState(true);
    }
    
    /**
     * commit writes synchronously, so the preference is stored before the field changes and before
     * the caller continues.
     */
    private void setSaveDisableAdsState(boolean state) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mActivity);
        SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean("pref_disable_ads", state);
        ed.commit();
        disable_ads = state;
    }

    public void setiBillingCallback(BillingCallback iBillingCallback) {
        this.iBillingCallback = iBillingCallback;
    }
}
