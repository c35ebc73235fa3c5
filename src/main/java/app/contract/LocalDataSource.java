package app.contract;

/**
 * Reads and writes cached items; query results come back through the given SuccessCallback.
 */
public interface LocalDataSource {

    void getItemsFromDB(SuccessCallback successCallback, int type, String language);

    void getMainItemsFromDB(SuccessCallback successCallback, int key, String language);

    void getPageItemsFromDB(SuccessCallback successCallback, String language);

    /**
     * Search variant: ranks whose title contains the text, of one type (0 for any type).
     */
    void getSearchItemsFromDB(SuccessCallback successCallback, String title, int type, String language);

    void insertItem(Object object);

    void insertMainItem(Object object);

    void deleteAllRanksItem();

    void deleteAllMainItem();
}
