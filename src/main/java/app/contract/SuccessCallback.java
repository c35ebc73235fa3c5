package app.contract;

import java.util.ArrayList;

/**
 * Result callback; the no-argument form signals success without data.
 */
public interface SuccessCallback {

    void onSuccessfully(ArrayList<Object> objectArrayList, Object type);

    void onSuccessfully();
}
