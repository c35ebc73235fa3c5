/*
 * Receives loaded items with extra data, or a bare update, plus messages and progress state.
 */
package app.contract;

import java.util.ArrayList;

public interface DataView {

    void setData(ArrayList<Object> items, Object data);

    void setData();
    void showMessage(String message);

    void showProgress(boolean show);
}
