package app.contract;

/**
 * Loads items from the database or the server for a DataView.
 */
public interface DataPresenter {

    void getItemsFromDB(int limitPage, String query);

    void getMainItemsFromDB(int limitPage, String query);

    void getPageItemsFromDB(String query);

    void getSearchItemsFromDB(String query, int limitPage, String order);

    void getItemsFromServer(String query);

    void onDestroy();
}
