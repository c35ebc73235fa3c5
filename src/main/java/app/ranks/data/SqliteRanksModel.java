/*
 * Stores and reads rank entries and their categories in two SQLite tables, RANKS and MAIN. Query
 * methods build selections that wrap the language in % for a substring LIKE match. They turn each
 * cursor row into a RankEntry or Category through the two readers at the bottom and hand the
 * results straight to the given SuccessCallback on the calling thread. Writes map objects to
 * ContentValues using the same column names the readers expect. A rank row is identified by its
 * STAMP value together with its language.
 */
package app.ranks.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.contract.LocalDataSource;
import app.contract.SuccessCallback;
import app.model.Category;
import app.model.RankEntry;
import app.ranks.db.RanksDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class SqliteRanksModel implements LocalDataSource {
    public Context context;
    public SQLiteDatabase sqLiteDatabase;
    public RanksDatabaseHelper dbHelper;
    /**
     * Opens the database through getReadableDatabase, and every later insert, update and delete
     * goes through this same handle.
     */
    public SqliteRanksModel(Context context){
        this.dbHelper = new RanksDatabaseHelper(context);
        this.context = context;
        sqLiteDatabase = dbHelper.getReadableDatabase();
    }

    /**
     * Leaves dbHelper and sqLiteDatabase null; every data method dereferences sqLiteDatabase, so
     * it must be set first.
     */
    public SqliteRanksModel(){
    }

    /**
     * The flag chooses getWritableDatabase over getReadableDatabase.
     */
    public SqliteRanksModel(Context context, boolean writable) {
        this.dbHelper = new RanksDatabaseHelper(context);
        this.context = context;
        sqLiteDatabase = (writable ? dbHelper.getWritableDatabase(): dbHelper.getReadableDatabase());
    }

    /**
     * Reuses a helper the caller already holds instead of creating a new one.
     */
    public SqliteRanksModel(RanksDatabaseHelper dbHelper, Context context) {
        this.dbHelper = dbHelper;
        this.context = context;
        sqLiteDatabase = dbHelper.getReadableDatabase();
    }

    public void deleteItem(Object obj) {
        RankEntry item = (RankEntry) obj;
        // Language is matched with LIKE but without % wildcards, so it must equal the stored
        // value, apart from ASCII case, which SQLite's LIKE ignores by default.
        String whereclause = "STAMP = ? AND Language LIKE ?";
        String whereargs[] = {String.valueOf(item.getTimeStamp()),item.getRanksLanguage()};
        sqLiteDatabase.delete("RANKS", whereclause, whereargs);
    }

    @Override
    public void deleteAllMainItem() {
        // A null where clause removes every row of the table.
        sqLiteDatabase.delete("MAIN", null, null);
    }

    @Override
    public void deleteAllRanksItem() {
        sqLiteDatabase.delete("RANKS", null, null);
    }

    /**
     * Returns the first row with that STAMP, or null when none matches; the cursor is closed on
     * both paths.
     */
    public RankEntry getItemRanks(long time){
        Cursor cursor = sqLiteDatabase.query("RANKS",
                null,
                "STAMP = ?",
                new String[]{Long.toString(time)},
                null, null, null);
        RankEntry item = null;
        if(cursor.moveToFirst()){
            item =  getRanksData(cursor);
        }
        cursor.close();
        return  item;
    }

    public List<RankEntry> getItemsRanks(String selection, String selectionArgs[], String orderBy){
       ArrayList<RankEntry> items=  new ArrayList<>();
       Cursor cursor = sqLiteDatabase.query("RANKS",
               null,
               selection, selectionArgs, null, null,
               orderBy);
       // moveToFirst is false for an empty result, so no matching rows yields an empty list rather
       // than a read from an unpositioned cursor.
       if(cursor.moveToFirst()){
           do{
               items.add(getRanksData(cursor));
           }while (cursor.moveToNext());
       }
      cursor.close();
         return items;
    }

    @Override
    public void getItemsFromDB(SuccessCallback callback, int type, String language){
        ArrayList<Object> items = new ArrayList<>();
        Category main = null;
           // Language is matched as a substring. For example, language "en" with type 3 gives the
           // arguments {"%en%", "3"}, and the ranks come back ordered by RanksGrade, then
           // RanksType.
           items.addAll(getItemsRanks("Language LIKE ? AND RanksType = ?", new String[]{"%" + language + "%", String.valueOf(type)},
                   "RanksGrade, RanksType"));
           // Only the first category of that type is kept, the one with the lowest Key, or null if
           // none matches; it becomes the callback's second argument.
           main = getItemMain("Language LIKE ? AND Type = ?", new String[] {"%"+language+"%",String.valueOf(type)}, "Key");
        if(callback != null) callback.onSuccessfully(items, main);
    }

    @Override
    public void getSearchItemsFromDB(SuccessCallback callback, String title, int type, String language){
        ArrayList<Object> items = new ArrayList<>();
        List<Category> maininfo = null;
        List<RankEntry> searcharr = null;

        // Type 0 searches every type, and any other type restricts the search to that type. With a
        // null language neither branch runs and items stays empty, though the categories are still
        // queried below.
        if(language != null && type == 0) {
            searcharr = getItemsRanks("RanksTitle LIKE ? AND Language LIKE ?",new String[]{"%"+title+"%", "%" + language + "%"},"RanksType, RanksGrade");
            items.addAll(searcharr);
        }else if(language != null){
            searcharr = getItemsRanks("RanksTitle LIKE ? AND Language LIKE ? AND RanksType = ?",new String[]{"%"+title+"%", "%" + language + "%", String.valueOf(type)},"RanksType, RanksGrade");
            items.addAll(searcharr);
        }
        // The whole category list, ordered by Key, is passed as the callback's data next to the
        // matching ranks.
        maininfo = getItemsMain("Language LIKE ?", new String[] {"%"+language+"%"},"Key", null);
        if(callback != null) callback.onSuccessfully(items,maininfo);

    }

    @Override
    public void getPageItemsFromDB(SuccessCallback callback, String language){
        ArrayList<Object> mainarr = new ArrayList<>();
        // The last two arguments are orderBy, then groupBy, so the categories are grouped by Key
        // into one row per Key, and the groups are ordered by Type.
        mainarr.addAll(getItemsMain("Language LIKE ?", new String[] {"%"+language+"%"},"Type", "Key"));
        if(callback != null) callback.onSuccessfully(mainarr, null);
    }

    @Override
    public void getMainItemsFromDB(SuccessCallback callback, int key, String language){
        List<Category> arr = new ArrayList<>();
        ArrayList<Object> mainarr = new ArrayList<>();
        // Categories for a single Key, ordered by Type; each one is then filled with the ranks of
        // its own type.
        arr.addAll(getItemsMain("Language LIKE ? AND Key = ?", new String[] {"%"+language+"%", String.valueOf(key)}, "Type", null));

        List<RankEntry> searcharr = null;
        for(Category main: arr){
               searcharr = getItemsRanks("Language LIKE ? AND RanksType = ?", new String[]{"%" + language + "%", String.valueOf(main.getType())},"RanksGrade, RanksType");
                // Categories with no ranks of their type are dropped, so the result holds only
                // categories that have entries to show.
                if(searcharr.size() > 0) {
                    main.setItems(new ArrayList<>(searcharr));
                    mainarr.add(main);
                }
        }
        // The key itself is passed back as the callback's data, boxed as an Integer.
        if(callback != null) callback.onSuccessfully(mainarr,key);
    }

    @Override
    public void insertItem(Object object) {
        RankEntry item = (RankEntry) object;
        ContentValues values = getRanksContentValues(item);
        // STAMP is added only here and not in getRanksContentValues, so updateItem never rewrites
        // the column it uses to find the row.
        values.put("STAMP",item.getTimeStamp());
        sqLiteDatabase.insert("RANKS",null,values);
    }

    @Override
    public void insertMainItem(Object object) {
        Category item = (Category) object;
        ContentValues values = getMainContentValues(item);
        sqLiteDatabase.insert("MAIN", null, values);
    }

    public void updateItem(Object obj) {
        RankEntry item = (RankEntry) obj;
        ContentValues values = getRanksContentValues(item);
        // Uses the same match as deleteItem: on rows with this timestamp and language, every
        // column except STAMP is overwritten.
        String whereclause = "STAMP = ? AND Language LIKE ?";
        String whereargs[] = {String.valueOf(item.getTimeStamp()),item.getRanksLanguage()};
        sqLiteDatabase.update("RANKS", values, whereclause, whereargs);
    }

    /**
     * groupBy goes into the query's groupBy position and orderBy goes last; a null groupBy returns
     * every matching row.
     */
    private List<Category> getItemsMain(String selection, String selectionArgs[], String orderBy, String groupBy){
        ArrayList<Category> items=  new ArrayList<>();
        Cursor cursor = sqLiteDatabase.query("MAIN",
                null,
                selection, selectionArgs, groupBy, null,
                orderBy);
        if(cursor.moveToFirst()){
            do{
                items.add(getMainItem(cursor));
            }while (cursor.moveToNext());
        }

        cursor.close();
        return items;
    }
    /**
     * Returns only the first matching row, or null when there is none.
     */
    private Category getItemMain(String selection, String selectionArgs[], String orderBy){

        Cursor cursor = sqLiteDatabase.query("MAIN",
                null, selection, selectionArgs,
                null, null, orderBy);
        Category item = null;

        if(cursor.moveToFirst()) {
            item = getMainItem(cursor);
        }
        cursor.close();
        return item;
    }


    /**
     * These column names, including RanksGorup, must match the ones read in getRanksData, or
     * stored values will not read back.
     */
    private ContentValues getRanksContentValues(RankEntry object){
        ContentValues values = new ContentValues();
        values.put("RanksTitle",object.getRanksTitle());
        values.put("RanksDescription",object.getRanksDescription());
        values.put("RanksImage",object.getRanksImage());
        values.put("RanksType",object.getRanksType());
        values.put("RanksStructure",object.getRanksStructure());
        values.put("Language",object.getRanksLanguage());
        values.put("RanksGorup",object.getRanksGorup());
        values.put("RanksContent",object.getRanksContent());
        values.put("RanksGrade",object.getRanksGrade());
        values.put("RanksDeprecated",object.getRanksDeprecated());
        return values;
    }


    private ContentValues getMainContentValues(Category object){
        ContentValues values = new ContentValues();
        values.put("Title",object.getTitle());
        values.put("Key",object.getKey());
        values.put("Type",object.getType());
        values.put("Logo",object.getLogo());
        values.put("Description",object.getDescription());
        values.put("Language",object.getLanguage());
        return values;
    }

    /**
     * Reads columns by name, so column order in the table doesn't matter; the cursor must already
     * be positioned on a row.
     */
    private RankEntry getRanksData(Cursor cursor){
        String ranksTitle = cursor.getString(cursor.getColumnIndex("RanksTitle"));
        String ranksDescription = cursor.getString(cursor.getColumnIndex("RanksDescription"));
        String ranksImage = cursor.getString(cursor.getColumnIndex("RanksImage"));
        int ranksType = cursor.getInt(cursor.getColumnIndex("RanksType"));
        String ranksStructure = cursor.getString(cursor.getColumnIndex("RanksStructure"));
        String ranksLanguage = cursor.getString(cursor.getColumnIndex("Language"));
        String ranksGorup = cursor.getString(cursor.getColumnIndex("RanksGorup"));
        String ranksContent = cursor.getString(cursor.getColumnIndex("RanksContent"));
        int ranksGrade = cursor.getInt(cursor.getColumnIndex("RanksGrade"));
        int ranksDeprecated = cursor.getInt(cursor.getColumnIndex("RanksDeprecated"));
        // The stored STAMP becomes the entry's timestamp, which deleteItem and updateItem later
        // use as the row key.
        long timestamp = cursor.getLong(cursor.getColumnIndex("STAMP"));
        return new RankEntry(ranksTitle,ranksDescription, ranksImage, ranksType, ranksStructure,
                                        ranksLanguage, ranksGorup, ranksContent, ranksGrade,ranksDeprecated,timestamp);
    }

    private Category getMainItem(Cursor cursor) {
        String title = cursor.getString(cursor.getColumnIndex("Title"));
        int key = cursor.getInt(cursor.getColumnIndex("Key"));
        int type = cursor.getInt(cursor.getColumnIndex("Type"));
        String logo = cursor.getString(cursor.getColumnIndex("Logo"));
        String description = cursor.getString(cursor.getColumnIndex("Description"));
        String language = cursor.getString(cursor.getColumnIndex("Language"));
        // The items list starts out null; getMainItemsFromDB fills it later through setItems.
        return new Category(title,key,type,logo,description,language,null);
    }

}
