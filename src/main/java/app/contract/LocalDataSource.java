package app.contract;

/**
 * Reads and writes cached items; query results come back through the given SuccessCallback.
 */
public interface LocalDataSource {

    void getItemsFromDB(SuccessCallback successCallback, int limitPage, String query);

    void getMainItemsFromDB(SuccessCallback successCallback, int limitPage, String query);

    void getPageItemsFromDB(SuccessCallback successCallback, String query);

    /**
     * Search variant that also takes a page limit and an ordering string.
     */
    void getSearchItemsFromDB(SuccessCallback successCallback, String query, int limitPage, String order);

    void insertItem(Object object);

    void insertMainItem(Object object);

    void deleteAllRanksItem();

    void deleteAllMainItem();
}
