// Part of the Play Billing stand-in (see BillingClient), not of the real library: the store's
// record of what this process owns. Nothing is owned until a test calls setOwned.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class TestStore {
    static volatile Purchase owned;

    private TestStore() {
    }

    // Records an unacknowledged purchase of sku (null: nothing is owned) and returns it.
    public static synchronized Purchase setOwned(String sku) {
        owned = sku == null ? null : purchase(sku, "token-" + sku + "-" + System.nanoTime(), false);
        return owned;
    }

    static synchronized boolean acknowledge(String purchaseToken) {
        if (owned == null || !owned.getPurchaseToken().equals(purchaseToken)) return false;
        owned = purchase(owned.getSku(), purchaseToken, true);
        return true;
    }

    private static Purchase purchase(String sku, String token, boolean acknowledged) {
        try {
            return new Purchase(new JSONObject().put("productId", sku).put("purchaseToken", token)
                    .put("purchaseState", 0).put("acknowledged", acknowledged).toString(), "");
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
