package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.ProxyBillingActivity;

import d.a.a.a.b0;
import d.a.a.a.b_2;
import d.a.a.a.c0;
import d.a.a.a.j;
import d.a.a.a.k;
import d.a.a.a.l;
import d.a.a.a.p;
import d.a.a.a.q;
import d.a.a.a.r;
import d.a.a.a.s;
import d.a.a.a.t;
import d.a.a.a.w;
import d.a.a.a.x;
import d.a.a.a.z;
import d.d.b.a.h.k.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.valvivan.ranksusa.R;

public class BillingManager {

    public Context mContext;
    public Activity mActivity;
    public d.a.a.a.c_2 mBillingClient;

    // Используется для хранения цен и описаний купли-продажи.
    public Map<String, k> mSkuDetailsMap;
    
    public interface BillingCallback {
        public void payBack();
        public void payComplete();
        public void payError(String error);
    }
    
    public BillingCallback iBillingCallback;
    
    public boolean disable_ads;
    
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
            j purchasesListener = (result, purchases) -> { // Лямбда - результат покупки из PurchaseUpdateListener
                if (result.a == 0 && purchases != null) {
                    for (d.a.a.a.i purchase : purchases) {
                        int i = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                        if (i == 1) {
                            // Подтверждаем покупку, если он не является подтвержденной
                            if (!purchase.c.optBoolean("acknowledged", true)) {
                                String token = purchase.a();
                                if (token == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                d.a.a.a.a_2 ackParams = new d.a.a.a.a_2();
                                ackParams.a = token;
                                mBillingClient.a(ackParams, acknowledgePurchaseResponseListener);
                            }
                            
                            Toast.makeText(mActivity, R.string.Purchase, Toast.LENGTH_LONG).show();
                            payComplete();
                        }
                    }
                } else {
                    if (iBillingCallback != null)
                        iBillingCallback.payError("Error responseCode: "+result.a+" Message: "+result.b);
                }
            };
            

            if (activity == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            d.a.a.a.d_2 client = new d.a.a.a.d_2(null, true, activity, purchasesListener);
            mBillingClient = client;
            d.a.a.a.e_2 billingClientStateListener = new d.a.a.a.e_2() { // Слушатель состояния подключения
                @Override
                public void onBillingServiceDisconnected() {
                    if (iBillingCallback != null)
                        iBillingCallback.payError("BillingServiceDisconnected");
                }

                @Override
                public void onBillingSetupFinished(d.a.a.a.g_2 result) {
                    if (result.a == 0) { // BillingResponseCode.OK
                        
                        // Здесь действительно нужен метод querySkuDetails
                        querySkuDetails("ru.valvivan.ranksusa_disable_ads");
                        
                        List<d.a.a.a.i> purchases = queryPurchases();
                        if (purchases != null && purchases.size() > 0) {
                            for (d.a.a.a.i purchase : purchases) {
                                int i = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                                if (i == 1) {
                                    //проверяем, какой инапп
                                    List<String> skuG = new ArrayList<String>();
                                    if (purchase.c.has("productIds")) {
                                        JSONArray productIds = purchase.c.optJSONArray("productIds");
                                        if (productIds != null) {
                                            for (int index = 0; index < productIds.length(); index++)
                                                skuG.add(productIds.optString(index));
                                        }
                                    } else if (purchase.c.has("productId")) {
                                        skuG.add(purchase.c.optString("productId"));
                                    }

                                    // Перед проверкой sku на покупку, cм. значение disable_ads.
                                    // Дает возможность убрать тоаст покупки при первоначальном запуске программы.
                                    if (TextUtils.equals("ru.valvivan.ranksusa_disable_ads", skuG.get(0))) {
                                        if (!disable_ads)
                                            Toast.makeText(mActivity, R.string.purchase_re, Toast.LENGTH_LONG).show();
                                        // Подтверждаем покупку, если он не является подтвержденной
                                        if (!purchase.c.optBoolean("acknowledged", true)) {
                                            String token = purchase.a();
                                            if (token == null) {
                                                throw new IllegalArgumentException("Purchase token must be set");
                                            }
                                            d.a.a.a.a_2 ackParams = new d.a.a.a.a_2();
                                            ackParams.a = token;
                                            mBillingClient.a(ackParams, acknowledgePurchaseResponseListener);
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

            if (client.a()) {
                a_2.a("BillingClient", "Service connection is valid. No need to re-initialize.");
                billingClientStateListener.onBillingSetupFinished(q.k);
            } else if (client.a == 1) {
                a_2.b("BillingClient", "Client is already in the process of connecting to billing service.");
                billingClientStateListener.onBillingSetupFinished(q.d);
            } else if (client.a == 3) {
                a_2.b("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                billingClientStateListener.onBillingSetupFinished(q.l);
            } else {
                client.a = 1;
                t broadcastManager = client.d_4;
                s receiverHolder = broadcastManager.b;
                Context context = broadcastManager.a;
                IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                if (!receiverHolder.b) {
                    context.registerReceiver(receiverHolder.c.b, intentFilter);
                    receiverHolder.b = true;
                }
                a_2.a("BillingClient", "Starting in-app billing setup.");
                client.g = new p(client, billingClientStateListener);
                Intent service = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                service.setPackage("com.android.vending");
                List<ResolveInfo> queryIntentServices = client.e.getPackageManager().queryIntentServices(service, 0);
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        String errorMessage;
                        if ("com.android.vending".equals(packageName) && serviceName != null) {
                            ComponentName componentName = new ComponentName(packageName, serviceName);
                            Intent intent = new Intent(service);
                            intent.setComponent(componentName);
                            intent.putExtra("playBillingLibraryVersion", client.b);
                            if (client.e.bindService(intent, client.g, 1)) {
                                a_2.a("BillingClient", "Service was bonded successfully.");
                                return;
                            } else {
                                errorMessage = "Connection to Billing service is blocked.";
                            }
                        } else {
                            errorMessage = "The device doesn't have valid Play Store.";
                        }
                        a_2.b("BillingClient", errorMessage);
                    }
                }
                client.a = 0;
                a_2.a("BillingClient", "Billing service unavailable on device.");
                billingClientStateListener.onBillingSetupFinished(q.c);
            }
            
        } catch (Throwable th) {
            throw th;
        }
    }
    
    // Запрос уже совершенных покупок.
    private List<d.a.a.a.i> queryPurchases() {
        d.a.a.a.i.a_2 purchasesResult;
        String str = "inapp";
        d.a.a.a.d_2 client = (d.a.a.a.d_2) mBillingClient;

        if (!client.a()) {
            purchasesResult = new d.a.a.a.i.a_2(q.l, null);
        } else if (TextUtils.isEmpty(str)) {
            a_2.b("BillingClient", "Please provide a valid SKU type.");
            purchasesResult = new d.a.a.a.i.a_2(q.f, null);
        } else {
            Future future = client.a(new c0(client, str), 5000, null, client.c);
            try {
                purchasesResult = (d.a.a.a.i.a_2) future.get(5000, TimeUnit.MILLISECONDS);
            } catch (TimeoutException | CancellationException e) {
                purchasesResult = new d.a.a.a.i.a_2(q.m, null);
            } catch (Exception e2) {
                purchasesResult = new d.a.a.a.i.a_2(q.j, null);
            }
        }

        return purchasesResult.a;
    }
    
    /*
     * В этом методе запрашиваем данные о продукте: его описание и информацию о цене.
     * Полученные данные сохраняются в mSkuDetailsMap.
     */
    private void querySkuDetails(String sku) {
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add(sku);
        List<String> list = new ArrayList<>(arrayList);

        l skuDetailsListener = (result, skuDetailsList) -> { // Сохраняем полученные данные о продуктах
            if (result.a == 0) {
                for (k skuDetails : skuDetailsList) {
                    this.mSkuDetailsMap.put(skuDetails.a(), skuDetails);
                }
            }
        };

        String str = "inapp";
        d.a.a.a.d_2 client = (d.a.a.a.d_2) mBillingClient;
        d.a.a.a.g_2 billingResult = null;

        if (!client.a()) {
            billingResult = q.l;
        } else if (TextUtils.isEmpty(str)) {
            a_2.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
            billingResult = q.f;
        } else {
            ArrayList arrayList2 = new ArrayList();
            for (String str2 : list) {
                if (TextUtils.isEmpty(str2)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                arrayList2.add(new r(str2));
            }
            Future future = client.a(new x(client, str, arrayList2, skuDetailsListener), 30000L, new z(skuDetailsListener), client.b());
            if (future != null) {
                return;
            }
            billingResult = client.c();
        }
        skuDetailsListener.a(billingResult, null);

    }
    
    // Платеж
    public void launchBilling(String productId) {
        
        // проверка соединения с интернетом
        if (!DeviceUtils.hasConnection(mActivity)){
            Toast.makeText(mActivity, mActivity.getString(R.string.no_internet),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        
        // Считывание данных sku из коллекции типов
        k skuDetails = mSkuDetailsMap.get(productId);
        
        ArrayList<k> skuDetailsList = new ArrayList<>();
        skuDetailsList.add(skuDetails);
        
        d.a.a.a.f_2 flowParams = new d.a.a.a.f_2();

        if (skuDetailsList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        
        int size = skuDetailsList.size();
        for (int i = 0; i < size; i++) {
            k skuDetailsR = skuDetailsList.get(i);
            if (skuDetailsR == null) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }
        
        if (skuDetailsList.size() > 1) {
            k first = skuDetailsList.get(0);
            String value = first.b();

            int count = skuDetailsList.size();
            for (int i = 0; i < count; i++) {
                k skuDetailsR = skuDetailsList.get(i);
                if (!value.equals("play_pass_subs")
                    && !skuDetailsR.b().equals("play_pass_subs")
                    && !value.equals(skuDetailsR.b())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            
            String skuValue = first.c();
            int size1 = skuDetailsList.size();
            for (int i2 = 0; i2 < size1; i2++) {
                k skuDetailsR = skuDetailsList.get(i2);
                if (!value.equals("play_pass_subs")
                    && !skuDetailsR.b().equals("play_pass_subs")
                    && !skuValue.equals(skuDetailsR.c())) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        
        flowParams.a = !skuDetailsList.get(0).c().isEmpty();

        flowParams.b = null;
        flowParams.d = null;
        flowParams.c = null;
        flowParams.e = 0;
        flowParams.f = skuDetailsList;
        flowParams.g = false;
        
        // Запуск покупки
        {
            d.a.a.a.c_2 billingClient = mBillingClient;

            Activity activity = mActivity;
            d.a.a.a.d_2 client = (d.a.a.a.d_2) billingClient;
            d.a.a.a.g_2 result;
            if (client.a()) {
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(flowParams.f);
                k firstSku = (k) arrayList.get(0);
                String skuType = firstSku.b();
                if (skuType.equals("subs") && !client.h) {
                    a_2.b("BillingClient", "Current client doesn't support subscriptions.");
                    result = q.n;
                } else {
                    if ((flowParams.g
                            || flowParams.b != null
                            || flowParams.d != null
                            || flowParams.e != 0
                            || flowParams.a
                        ? true : false)
                        && !client.k) {
                        a_2.b("BillingClient",
                                "Current client doesn't support extra params for buy intent.");
                        result = q.g;
                    } else {
                        if (arrayList.size() <= 1 || client.p) {
                            String str = "";
                            for (int i = 0; i < arrayList.size(); i++) {
                                str = str + arrayList.get(i);
                                if (i < arrayList.size() - 1) {
                                    str = str + ", ";
                                }
                            }
                            String concat =
                                    "Constructing buy intent for " + str + ", item type: " + skuType;
                            a_2.a("BillingClient", concat);
                            Callable callable;
                            if (client.k) {
                                // Параметры покупки для запроса buy intent
                                Bundle extraParams = new Bundle();
                                extraParams.putString("playBillingLibraryVersion", client.b);
                                if (flowParams.e != 0) {
                                    extraParams.putInt("prorationMode", flowParams.e);
                                }
                                if (!TextUtils.isEmpty(flowParams.b)) {
                                    extraParams.putString("accountId", flowParams.b);
                                }
                                if (!TextUtils.isEmpty(flowParams.d)) {
                                    extraParams.putString("obfuscatedProfileId", flowParams.d);
                                }
                                if (flowParams.g) {
                                    extraParams.putBoolean("vr", true);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extraParams.putStringArrayList("skusToReplace",
                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                }
                                if (!TextUtils.isEmpty(flowParams.c)) {
                                    extraParams.putString("oldSkuPurchaseToken", flowParams.c);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("oldSkuPurchaseId", null);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("paymentsPurchaseParams", null);
                                }
                                if (client.l && client.q_2) {
                                    extraParams.putBoolean("enablePendingPurchases", true);
                                }
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                ArrayList<String> offerIds = new ArrayList<>();
                                ArrayList<Integer> offerTypes = new ArrayList<>();
                                ArrayList<String> serializedDocids = new ArrayList<>();
                                boolean hasOfferIdToken = false;
                                boolean hasOfferId = false;
                                boolean hasOfferType = false;
                                boolean hasSerializedDocid = false;
                                for (int i = 0; i < arrayList.size(); i++) {
                                    k sku = (k) arrayList.get(i);
                                    if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                        skuDetailsTokens.add(sku.b.optString("skuDetailsToken"));
                                    }
                                    String offerIdToken = "";
                                    try {
                                        offerIdToken = new JSONObject(sku.a).optString("offer_id_token");
                                    } catch (JSONException ignored) {}
                                    String offerId = sku.b.optString("offer_id");
                                    int offerType = sku.b.optInt("offer_type");
                                    String serializedDocid = sku.b.optString("serializedDocid");
                                    offerIdTokens.add(offerIdToken);
                                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                    offerIds.add(offerId);
                                    hasOfferId |= !TextUtils.isEmpty(offerId);
                                    offerTypes.add(offerType);
                                    hasOfferType |= offerType != 0;
                                    hasSerializedDocid |= !TextUtils.isEmpty(serializedDocid);
                                    serializedDocids.add(serializedDocid);
                                }
                                if (!skuDetailsTokens.isEmpty()) {
                                    extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                if (hasOfferIdToken) {
                                    if (!client.n) {
                                        client.a(q.h);
                                        return;
                                    }
                                    extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                }
                                if (hasOfferId) {
                                    extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                }
                                if (hasOfferType) {
                                    extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                }
                                if (hasSerializedDocid) {
                                    extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                }
                                boolean hasSkuPackageName;
                                if (!TextUtils.isEmpty(firstSku.c())) {
                                    extraParams.putString("skuPackageName", firstSku.c());
                                    hasSkuPackageName = true;
                                } else {
                                    hasSkuPackageName = false;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("accountName", null);
                                }
                                if (arrayList.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(arrayList.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(arrayList.size() - 1);
                                    for (int i = 1; i < arrayList.size(); i++) {
                                        additionalSkus.add(((k) arrayList.get(i)).a());
                                        additionalSkuTypes.add(((k) arrayList.get(i)).b());
                                    }
                                    extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                    extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                                if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                    extraParams.putString("proxyPackage", proxyPackage);
                                    try {
                                        extraParams.putString("proxyPackageVersion",
                                                client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        extraParams.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                int apiVersion;
                                if (client.o && hasSkuPackageName) {
                                    apiVersion = 15;
                                } else if (client.l) {
                                    apiVersion = 9;
                                } else {
                                    apiVersion = flowParams.g ? 7 : 6;
                                }
                                callable = new b0(client, apiVersion, firstSku, skuType, flowParams, extraParams);
                            } else {
                                callable = new w(client, firstSku, skuType);
                            }
                            Future future =
                                    client.a(callable, 5000L, null, client.c);
                            try {
                                Bundle bundle =
                                        (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = a_2.a(bundle, "BillingClient");
                                String debugMessage = a_2.b(bundle, "BillingClient");
                                if (responseCode == 0) {
                                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT",
                                            (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                    activity.startActivity(intent);
                                    return;
                                }
                                StringBuilder append =
                                        new StringBuilder(52).append("Unable to buy item, "
                                        + "Error response code: ");
                                a_2.b("BillingClient", append.append(responseCode).toString());
                                d.a.a.a.g_2 errorResult = new d.a.a.a.g_2();
                                errorResult.a = responseCode;
                                errorResult.b = debugMessage;
                                client.a(errorResult);
                                return;
                            } catch (TimeoutException | CancellationException e) {
                                a_2.b("BillingClient",
                                        new StringBuilder(68 + String.valueOf(str).length())
                                                .append("Time out while launching billing flow:"+
                                                        " ; for sku: ")
                                                .append(str)
                                                .append("; try to reconnect").toString());
                                result = q.m;
                            } catch (Exception e2) {
                                a_2.b("BillingClient",
                                        new StringBuilder(69 + String.valueOf(str).length())
                                                .append("Exception while launching billing flow:"+
                                                        " ; for sku: ")
                                                .append(str)
                                                .append("; try to reconnect").toString());
                                result = q.l;
                            }
                        } else {
                            a_2.b("BillingClient",
                                    "Current client doesn't support multi-item purchases.");
                            result = q.o;
                        }
                    }
                }
            } else {
                result = q.l;
            }
            client.a(result);
        }
    }
    
    public b_2 acknowledgePurchaseResponseListener = new b_2() {
        /**
         * Реакция на подтверждение покупки - инфо-тоаст.
         */
        @Override
        public void onAcknowledgePurchaseResponse(d.a.a.a.g_2 result) {
            if (result.a==0)
                Toast.makeText(mActivity, R.string.purchase_acknowledged, Toast.LENGTH_LONG).show();
            else
                Toast.makeText(mActivity, "Acknowledged failed!\nCode=" + result.a
                        + "\nMessage=" + result.b, Toast.LENGTH_LONG).show();
        }
    };
    
    public d.a.a.a.h consumeResponseListener = new d.a.a.a.h() {
        /**
         * Реакция на потребление покупки - инфо-тоаст.
         */
        public void onConsumeResponse(d.a.a.a.g_2 result, String s) {
            if (result.a==0)
                Toast.makeText(mActivity, R.string.purchase_acknowledged, Toast.LENGTH_LONG).show();
            else
                Toast.makeText(mActivity, "Acknowledged failed! " + result.a, Toast.LENGTH_LONG).show();
        }
    };
    
    public void onDestroy() {
        iBillingCallback = null;
        // Освобождение экземпляра, если связь активна
        d.a.a.a.c_2 billingClient = mBillingClient;
        if (billingClient != null) {
            if (billingClient.a()) {
                d.a.a.a.d_2 client = (d.a.a.a.d_2) mBillingClient;
                if (client==null) {
                    throw null;
                } try {
                    client.d_4.a();
                    if (client.g != null) {
                        client.g.b();
                    }
                    if (client.g != null && client.f != null) {
                        a_2.a("BillingClient",
                                "Unbinding from service.");
                        client.e.unbindService(client.g);
                        client.g = null;
                    }
                    client.f = null;
                    ExecutorService executorService = client.r;
                    if (executorService != null) {
                        executorService.shutdownNow();
                        client.r = null;
                    }
                } catch (Exception e) {
                    StringBuilder sb = new StringBuilder(48);
                    sb.append("There was an exception while ending connection: ");
                    sb.append(e);
                    a_2.b("BillingClient", sb.toString());
                } finally {
                    client.a = 3;
                }

            }
        }
        mBillingClient = null;
    }
    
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
