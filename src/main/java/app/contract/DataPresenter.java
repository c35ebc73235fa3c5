/*
 * Declares requests for item lists, from the local database by type, key, page or search text and
 * language, or from the server.
 */
package app.contract;

public interface DataPresenter {

    void getItemsFromDB(int type, String language);

    void getMainItemsFromDB(int key, String language);

    void getPageItemsFromDB(String language);

    void getSearchItemsFromDB(String title, int type, String language);

    void getItemsFromServer(String language);

    void onDestroy();
}
