/*
 * Reads rank records from the RANKS table of the given SQLiteDatabase and turns each row into a
 * Ranks. getItemRanks fetches one row by its STAMP value, while getItemsRanks runs a
 * caller-supplied WHERE clause with bound arguments and a sort order and returns every matching
 * row. Both methods find columns by name, so these names must match the table schema. Both close
 * their cursor before they return.
 */
package ru.valvivan.ranksusa.DataBase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import ru.valvivan.ranksusa.Data.Ranks;

public class DBQueryManager {
    private SQLiteDatabase sqLiteDatabase;

    /**
     * This class neither opens nor closes the database, so it must stay open for as long as
     * queries run.
     */
    public DBQueryManager(SQLiteDatabase sqLiteDatabase) {
        this.sqLiteDatabase = sqLiteDatabase;
    }

    /**
     * Returns null when no row has this stamp, and uses only the first row if several match. The
     * stamp passed in is stored in the result rather than read back from the cursor.
     */
    public Ranks getItemRanks(long stamp) {
        Ranks ranks = null;
        Cursor cursor = sqLiteDatabase.query("RANKS", null, "STAMP = ?",
                new String[]{Long.toString(stamp)}, null, null, null);
        if (cursor.moveToFirst()) {
            String RanksTitle = cursor.getString(cursor.getColumnIndex("RanksTitle"));
            String RanksDescription = cursor.getString(cursor.getColumnIndex("RanksDescription"));
            int RanksImage = cursor.getInt(cursor.getColumnIndex("RanksImage"));
            int RanksType = cursor.getInt(cursor.getColumnIndex("RanksType"));
            int RanksStructure = cursor.getInt(cursor.getColumnIndex("RanksStructure"));
            int Country = cursor.getInt(cursor.getColumnIndex("Country"));
            ranks = new Ranks(RanksTitle, RanksDescription, RanksImage,
                    RanksType, RanksStructure, Country, stamp);
        }
        cursor.close();
        return ranks;
    }

    /**
     * Each ? in selection is filled from selectionArgs in order. For example, CardFragment passes
     * "Country = ? AND RanksType = ?" with {language, "1"} and sorts by "_id". No matching rows
     * gives an empty list, not null.
     */
    public List<Ranks> getItemsRanks(String selection, String[] selectionArgs, String sortOrder) {
        List<Ranks> items = new ArrayList<>();
        Cursor cursor = sqLiteDatabase.query("RANKS", null,
                selection, selectionArgs, null, null, sortOrder);
        // moveToFirst returns false on an empty cursor, which skips the do-while entirely. Without
        // this check the loop body would read from a cursor with no current row.
        if (cursor.moveToFirst()) {
            do {
                String RanksTitle = cursor.getString(cursor.getColumnIndex("RanksTitle"));
                String RanksDescription = cursor.getString(cursor.getColumnIndex("RanksDescription"));
                int RanksImage = cursor.getInt(cursor.getColumnIndex("RanksImage"));
                int RanksType = cursor.getInt(cursor.getColumnIndex("RanksType"));
                int RankStructure = cursor.getInt(cursor.getColumnIndex("RanksStructure"));
                int Country = cursor.getInt(cursor.getColumnIndex("Country"));
                long timeStamp = cursor.getLong(cursor.getColumnIndex("STAMP"));
                Ranks ranks = new Ranks(RanksTitle, RanksDescription, RanksImage,
                        RanksType, RankStructure, Country, timeStamp);
                items.add(ranks);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return items;
    }
}
