/*
 * Delivers a successful result, either items with extra data or no payload.
 */
package app.contract;

import java.util.ArrayList;

public interface SuccessCallback {

    void onSuccessfully(ArrayList<Object> items, Object data);

    void onSuccessfully();
}
