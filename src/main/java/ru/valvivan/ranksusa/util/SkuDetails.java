/*
 * Parses one product listing from a JSON string into fields, keeping the raw JSON for toString.
 */
package ru.valvivan.ranksusa.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an in-app product's listing details.
 */
public class SkuDetails {
    String itemType;
    String sku;
    String type;
    String price;
    String title;
    String description;
    String json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        // The one-argument form sets the item type to "inapp".
        this("inapp", jsonSkuDetails);
    }

    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
        this.itemType = itemType;
        json = jsonSkuDetails;
        // Malformed JSON throws JSONException out of the constructor; optString turns each absent
        // key into an empty string rather than null.
        JSONObject o = new JSONObject(json);
        // The sku field comes from the "productId" key.
        sku = o.optString("productId");
        type = o.optString("type");
        price = o.optString("price");
        title = o.optString("title");
        description = o.optString("description");
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "SkuDetails:" + json;
    }
}
