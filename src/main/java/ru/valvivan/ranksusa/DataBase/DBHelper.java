/*
 * Defines and fills the local SQLite store behind the rank browser: one RANKS table holding a
 * Cyrillic-titled set of rows with Country 2 and an English-titled set with Country 3, each tagged
 * with numeric type, structure and stamp codes. Constructing DBHelper opens the writable database
 * at once, so SQLiteOpenHelper runs onCreate or onUpgrade before the constructor returns. Both
 * callbacks go through updateMyDatabase, which creates the table when needed, empties it and
 * reseeds it through addDataToDB, which calls insertRanks once per row. The same column-name
 * constants feed the create script, the insert calls and the public selection fragments, so
 * readers elsewhere and the stored schema stay in step. The opened database is handed to a
 * DBQueryManager that callers reach through QueryManager().
 */
package ru.valvivan.ranksusa.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ru.valvivan.ranksusa.R;

/**
 * SQLite helper that owns the rank database file and decides when its contents are created or
 * replaced. Schema, seed data and query fragments all live here, so a change to any column name
 * has to be made through these constants to keep them consistent.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Schema version passed to SQLiteOpenHelper; a stored database with a lower version triggers
     * onUpgrade. Raising this alone does not reseed the table, because updateMyDatabase compares
     * oldVersion against the literal 11, not against this constant: an upgrade from 11 to 12 would
     * neither create nor refill anything.
     */
    private static final int DATABASE_VERSION = 11;
    /**
     * File name of the database in the app's private database directory; changing it makes the
     * helper open a brand new file, so onCreate would run and seed from scratch.
     */
    public static final String DATABASE_NAME = "ranks_data";
    /**
     * Built once in the constructor from the writable database and returned unchanged by
     * QueryManager(), so every caller shares this one instance and its connection.
     */
    private DBQueryManager dbQueryManager;

    /**
     * Single table that holds every seeded row of both country sets.
     */
    public static final String NAME_TABLE_RANKS = "RANKS";

    /**
     * Named _id so Android list adapters that require that column can bind cursors from this table
     * directly.
     */
    public static  final String ID_COLUMN = "_id";
    public static final String RANKS_TITLE_COLUMN = "RanksTitle";
    public static final String RANKS_DESC_COLUMN = "RanksDescription";
    /**
     * Holds an R.drawable id as an INTEGER; these ids are produced by the resource build, so the
     * stored numbers only match the drawables of the build that ran the seeding.
     */
    public static final String RANKS_IMAGE_COLUMN = "RanksImage";
    /**
     * Small integer code; the seed rows use values 1 through 11 in blocks, each block covering one
     * uninterrupted run of rows.
     */
    public static final String RANKS_TYPE_COLUMN = "RanksType";
    /**
     * Small integer code within a type; the seed rows use 1 to 5 for types 1 to 5, 6 to 10 for
     * types 6 to 10, 11 for type 11, and -1 for two rows.
     */
    public static final String RANKS_STRUCTURE_COLUMN = "RanksStructure";
    /**
     * Integer code, 2 or 3 in the seed data: 2 marks rows whose titles are written in Cyrillic, 3
     * marks the rows with English titles and longer English descriptions.
     */
    public static final String COUNTRY_COLUMN = "Country";
    /**
     * Per-row number, not a clock time: each seed row gets a fixed value, unique and ascending
     * within one Country set, and the same values are reused by the matching rows of the other
     * set, e.g. 22 for both Lieutenant Colonel rows of type 1.
     */
    public static final String TIME_STAMP_COLUMN = "STAMP";

    /**
     * Selection fragments with a single ? placeholder; callers must pass exactly one selection
     * argument, which SQLite binds as a value rather than splicing it into the SQL text.
     */
    public static final String  SELECT_COUNTRY_RANKS = COUNTRY_COLUMN + " = ?";
    public static final String  SELECT_TYPE_RANKS = RANKS_TYPE_COLUMN + " = ?";
    /**
     * LIKE matches only what the bound argument says: callers must add % or _ wildcards
     * themselves, otherwise the match is an exact one. SQLite's built-in LIKE folds case only for
     * ASCII letters, so searches on the Cyrillic titles are case-sensitive.
     */
    public static final String SEARCH_RANKS = RANKS_TITLE_COLUMN + " LIKE ?";
    /**
     * Rows seeded with an empty description store "" rather than NULL; a pattern such as %a% never
     * matches them, while % alone does.
     */
    public static final String SEARCH_DESC = RANKS_DESC_COLUMN + " LIKE ?";

    /**
     * Table definition run once, on first creation. AUTOINCREMENT keeps _id values from ever being
     * reused, so after updateMyDatabase deletes all rows the reseeded rows get ids above the
     * previous highest instead of starting again at 1. LONG is not one of SQLite's recognised type
     * words, so under its affinity rules STAMP gets NUMERIC affinity; the whole numbers inserted
     * here are still stored as integers.
     */
    private static final String DATABASE_CREATE_SCRIPT = "CREATE TABLE "
            + NAME_TABLE_RANKS + " (" + ID_COLUMN
            + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + RANKS_TITLE_COLUMN + " TEXT,"
            + RANKS_DESC_COLUMN + " TEXT,"
            + RANKS_IMAGE_COLUMN + " INTEGER,"
            + RANKS_TYPE_COLUMN + " INTEGER,"
            + RANKS_STRUCTURE_COLUMN + " INTEGER,"
            + COUNTRY_COLUMN + " INTEGER,"
            + TIME_STAMP_COLUMN + " LONG);";

    /**
     * Only constructor; it requires a Context so SQLiteOpenHelper can locate the database file.
     */
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // getWritableDatabase() is what actually opens the file, and it runs onCreate or onUpgrade
        // if the stored version differs from DATABASE_VERSION, so on a fresh install the whole
        // seed insert happens inside this constructor call, on whatever thread constructs the
        // helper. If opening fails, the exception leaves the constructor and no DBQueryManager is
        // made.
        dbQueryManager = new DBQueryManager(this.getWritableDatabase());
    }

    /**
     * Inserts every seed row through insertRanks, in the order written. It expects the RANKS table
     * to exist and to be empty, which updateMyDatabase ensures by creating or wiping it first;
     * calling it on a filled table would add a second copy of every row, as nothing in the schema
     * rejects duplicates.
     */
    private void addDataToDB(SQLiteDatabase db) {




        // Type 1 rows for Country 2: structure 1 for stamps 0 to 3, 2 for 4 to 12, 3 for 13 to 17,
        // 4 for 18 to 23 and 5 for 24 to 28. The first row uses no_insignia_ru while the later
        // rows use usa_arm drawables, several of which are shared with other types.
        DBHelper.this.insertRanks(db, "Рядовой-рекрут", "Private (PVT)", R.drawable.no_insignia_ru,1, 1, 2, 0L );
        DBHelper.this.insertRanks(db, "Рядовой второго класса", "Private Second Class (PV2)", R.drawable.usa_arm1,1, 1, 2, 1L );
        DBHelper.this.insertRanks(db, "Рядовой первого класса", "Private First Class (PFC)", R.drawable.usa_arm2,1, 1, 2, 2L );
        DBHelper.this.insertRanks(db, "Специалист", "Specialist (SPC)", R.drawable.usa_arm3,1, 1, 2, 3L );
        DBHelper.this.insertRanks(db, "Капрал", "Corporal (CPL)", R.drawable.usa_arm4,1, 2, 2, 4L );
        DBHelper.this.insertRanks(db, "Сержант", "Sergeant (SGT)", R.drawable.usa_arm5,1, 2, 2, 5L );
        DBHelper.this.insertRanks(db, "Штаб-сержант", "Staff Sergeant (SSG)", R.drawable.usa_arm6,1, 2, 2, 6L );
        DBHelper.this.insertRanks(db, "Сержант первого класса", "Sergeant First Class (SFC)", R.drawable.usa_arm7,1, 2, 2, 7L );
        DBHelper.this.insertRanks(db, "Мастер-сержант", "Master Sergeant (MSG)", R.drawable.usa_arm8,1, 2, 2, 8L );
        DBHelper.this.insertRanks(db, "Первый сержант", "First Sergeant (1SG)", R.drawable.usa_arm9,1, 2, 2, 9L );
        DBHelper.this.insertRanks(db, "Сержант-майор", "Sergeant Major (SGM)", R.drawable.usa_arm10,1, 2, 2, 10L );
        DBHelper.this.insertRanks(db, "Команд-сержант-майор", "Command Sergeant Major (CSM)", R.drawable.usa_arm11,1, 2, 2, 11L );
        DBHelper.this.insertRanks(db, "Сержант-майор Сухопутных войск", "Sergeant Major of the Army (SMA)", R.drawable.usa_arm12,1, 2, 2, 12L );
        DBHelper.this.insertRanks(db, "Уорент-офицер 1 класса", "Warrant Officer (WO1)", R.drawable.usa_arm13,1, 3, 2, 13L );
        DBHelper.this.insertRanks(db, "Старший уорент-офицер 2 класса", "Chief Warrant Officer 2 (CW2)", R.drawable.usa_arm14,1, 3, 2, 14L );
        DBHelper.this.insertRanks(db, "Старший уорент-офицер 3 класса", "Chief Warrant Officer 3 (CW3)", R.drawable.usa_arm15,1, 3, 2, 15L );
        DBHelper.this.insertRanks(db, "Старший уорент-офицер 4 класса", "Chief Warrant Officer 4 (CW4)", R.drawable.usa_arm16,1, 3, 2, 16L );
        DBHelper.this.insertRanks(db, "Старший уорент-офицер 5 класса", "Chief Warrant Officer 5 (CW5)", R.drawable.usa_arm17,1, 3, 2, 17L );
        DBHelper.this.insertRanks(db, "Второй лейтенант", "Second Lieutenant (2LT)", R.drawable.usa_arm18,1, 4, 2, 18L );
        DBHelper.this.insertRanks(db, "Первый лейтенант", "First Lieutenant (1LT)", R.drawable.usa_arm19,1, 4, 2, 19L );
        DBHelper.this.insertRanks(db, "Капитан", "Captain (CPT)", R.drawable.usa_arm20,1, 4, 2, 20L );
        DBHelper.this.insertRanks(db, "Майор", "Major (MAJ)", R.drawable.usa_arm21,1, 4, 2, 21L );
        // Uses the usa_arm221 drawable, not a usa_arm22 one; the same drawable marks the sixth
        // officer row in types 1 to 5, in both Country sets.
        DBHelper.this.insertRanks(db, "Подполковник", "Lieutenant Colonel (LTC)", R.drawable.usa_arm221,1, 4, 2, 22L );
        DBHelper.this.insertRanks(db, "Полковник", "Colonel (COL)", R.drawable.usa_arm23,1, 4, 2, 23L );
        DBHelper.this.insertRanks(db, "Бригадный генерал", "Brigadier General (BG)", R.drawable.usa_arm24,1, 5, 2, 24L );
        DBHelper.this.insertRanks(db, "Генерал-майор", "Major General (MG)", R.drawable.usa_arm25,1, 5, 2, 25L );
        DBHelper.this.insertRanks(db, "Генерал-лейтенант", "Lieutenant General (LTG)", R.drawable.usa_arm26,1, 5, 2, 26L );
        DBHelper.this.insertRanks(db, "Генерал", "General (GEN)", R.drawable.usa_arm27,1, 5, 2, 27L );
        DBHelper.this.insertRanks(db, "Генерал армии", "General of the Army (GOA)", R.drawable.usa_arm28,1, 5, 2, 28L );

        // Type 2 rows for Country 2. Stamps run 30 to 57 but skip 40 and 42, and the same gaps
        // appear in the Country 3 copy, so code stepping through stamps must not assume
        // consecutive numbers. Structure is 1 for 30 to 32, 2 for 33 to 41, 3 for 43 to 46, 4 for
        // 47 to 52 and 5 for 53 to 57.
        DBHelper.this.insertRanks(db, "Матрос-рекрут", "Seaman Recruit (SR)", R.drawable.no_insignia_ru,2, 1, 2, 30L );
        DBHelper.this.insertRanks(db, "Младший матрос", "Seaman Apprentice (SA)", R.drawable.usa_arm31,2, 1, 2, 31L );
        DBHelper.this.insertRanks(db, "Матрос", "Seaman (SN)", R.drawable.usa_arm32,2, 1, 2, 32L );
        DBHelper.this.insertRanks(db, "Старшина 3-й статьи", "Petty Officer 3 Class (PO3)", R.drawable.usa_arm33,2, 2, 2, 33L );
        DBHelper.this.insertRanks(db, "Старшина 2-й статьи", "Petty Officer 2 Class (PO2)", R.drawable.usa_arm34,2, 2, 2, 34L );
        DBHelper.this.insertRanks(db, "Старшина 1-й статьи", "Petty Officer 1 Class (PO1)", R.drawable.usa_arm35,2, 2, 2, 35L );
        DBHelper.this.insertRanks(db, "Главный старшина", "Chief Petty Officer (CPO)", R.drawable.usa_arm36,2, 2, 2, 36L );
        DBHelper.this.insertRanks(db, "Первый главный старшина", "Senior Chief Petty Officer (SCPO)", R.drawable.usa_arm37,2, 2, 2, 37L );
        DBHelper.this.insertRanks(db, "Мастер-старшина", "Master Chief Petty Officer (MCPO)", R.drawable.usa_arm38,2, 2, 2, 38L );
        DBHelper.this.insertRanks(db, "Команд-мастер-старшина", "Command Master Chief Petty Officer (CMDCM)", R.drawable.usa_arm40,2, 2, 2, 39L );
        DBHelper.this.insertRanks(db, "Мастер-старшина ВМС", "Master Chief Petty Officer of the Navy (MCPON)", R.drawable.usa_arm41,2, 2, 2, 41L);
        DBHelper.this.insertRanks(db, "Старший уорент-офицер 2", "Chief Warrant Officer 2 (CW2)", R.drawable.usa_arm422,2, 3, 2, 43L );
        DBHelper.this.insertRanks(db, "Старший уорент-офицер 3", "Chief Warrant Officer 3 (CW3)", R.drawable.usa_arm433,2, 3, 2, 44L );
        DBHelper.this.insertRanks(db, "Старший уорент-офицер 4", "Chief Warrant Officer 4 (CW4)", R.drawable.usa_arm444,2, 3, 2, 45L );
        DBHelper.this.insertRanks(db, "Старший уорент-офицер 5", "Chief Warrant Officer 5 (CW5)", R.drawable.usa_arm455,2, 3, 2, 46L );
        // Officer and flag rows from here on reuse usa_arm18 to usa_arm28, the same drawable ids
        // as the type 1 officer rows, so changing one of those images changes it for every type
        // that points at it.
        DBHelper.this.insertRanks(db, "Энсин", "Ensign (ENS)", R.drawable.usa_arm18,2, 4, 2, 47L );
        DBHelper.this.insertRanks(db, "Лейтенант младшего ранга", "Lieutenant Junior Grade (LTJG)", R.drawable.usa_arm19,2, 4, 2, 48L );
        DBHelper.this.insertRanks(db, "Лейтенант", "Lieutenant (LT)", R.drawable.usa_arm20,2, 4, 2, 49L );
        DBHelper.this.insertRanks(db, "Лейтенант-командер", "Lieutenant Commander (LCDR)", R.drawable.usa_arm21,2, 4, 2, 50L );
        DBHelper.this.insertRanks(db, "Коммандер", "Commander (CDR)", R.drawable.usa_arm221,2, 4, 2, 51L );
        DBHelper.this.insertRanks(db, "Капитан", "Captain (CAPT)", R.drawable.usa_arm23,2, 4, 2, 52L );
        DBHelper.this.insertRanks(db, "Контр-адмирал младшего ранга", "Rear Admiral Lower Half (RDML)", R.drawable.usa_arm24,2, 5, 2, 53L );
        DBHelper.this.insertRanks(db, "Контр-адмирал", "Rear Admiral (RADM)", R.drawable.usa_arm25,2, 5, 2, 54L );
        DBHelper.this.insertRanks(db, "Вице-адмирал", "Vice Admiral (VADM)", R.drawable.usa_arm26,2, 5, 2, 55L );
        DBHelper.this.insertRanks(db, "Адмирал", "Admiral (ADM)", R.drawable.usa_arm27,2, 5, 2, 56L );
        DBHelper.this.insertRanks(db, "Адмирал флота", "Fleet Admiral (FADM)", R.drawable.usa_arm28,2, 5, 2, 57L );

        // Type 3 rows for Country 2, stamps 59 to 80. This block has no structure 3 rows: it goes
        // from structure 2 at stamp 69 straight to structure 4 at stamp 70, so a query for type 3
        // and structure 3 returns an empty result.
        DBHelper.this.insertRanks(db, "Рядовой-рекрут авиации", "Airman Basic (AB)", R.drawable.no_insignia_ru,3, 1, 2, 59L );
        DBHelper.this.insertRanks(db, "Рядовой авиации", "Airman (Amn)", R.drawable.usa_arm_air1,3, 1, 2, 60L );
        DBHelper.this.insertRanks(db, "Рядовой авиации 1 класса", "Airman First Class (A1C)", R.drawable.usa_arm_air2,3, 1, 2, 61L );
        DBHelper.this.insertRanks(db, "Старший рядовой авиации", "Senior Airman (SrA)", R.drawable.usa_arm_air3,3, 1, 2, 62L );
        DBHelper.this.insertRanks(db, "Штаб-сержант", "Staff Sergeant (SSgt)", R.drawable.usa_arm_air4,3, 2, 2, 63L );
        DBHelper.this.insertRanks(db, "Техник-сержант", "Technical Sergeant (TSgt)", R.drawable.usa_arm_air5,3, 2, 2, 64L );
        DBHelper.this.insertRanks(db, "Мастер-сержант", "Master Sergeant (MSgt)", R.drawable.usa_arm_air6, 3,2, 2, 65L );
        DBHelper.this.insertRanks(db, "Старший мастер-сержант", "Senior Master Sergeant (SMSgt)", R.drawable.usa_arm_air7,3, 2, 2, 66L );
        DBHelper.this.insertRanks(db, "Главный мастер-сержант", "Chief Master Sergeant (CMSgt)", R.drawable.usa_arm_air8,3, 2, 2, 67L );
        DBHelper.this.insertRanks(db, "Команд-мастер-сержант", "Command Chief Master Sergeant (CCM)", R.drawable.usa_arm_air9,3, 2, 2, 68L );
        DBHelper.this.insertRanks(db, "Главный мастер-сержант ВВС", "Chief Master Sergeant Of The Air Force (CMSAF)", R.drawable.usa_arm_air10,3, 2, 2, 69L );
        DBHelper.this.insertRanks(db, "Второй лейтенант", "Second Lieutenant (2d Lt)", R.drawable.usa_arm18,3, 4, 2, 70L );
        DBHelper.this.insertRanks(db, "Первый лейтенант", "First Lieutenant (1st L)", R.drawable.usa_arm19,3, 4, 2, 71L );
        DBHelper.this.insertRanks(db, "Капитан", "Captain (Capt)", R.drawable.usa_arm20,3, 4, 2, 72L );
        DBHelper.this.insertRanks(db, "Майор", "Major (Maj)", R.drawable.usa_arm21,3, 4, 2, 73L );
        DBHelper.this.insertRanks(db, "Подполковник", "Lieutenant Colonel (Lt Co)", R.drawable.usa_arm221, 3,4, 2, 74L );
        DBHelper.this.insertRanks(db, "Полковник", "Colonel (Col)", R.drawable.usa_arm23,3, 4, 2, 75L );
        DBHelper.this.insertRanks(db, "Бригадный генерал", "Brigadier General (Brig)", R.drawable.usa_arm24,3, 5, 2, 76L );
        DBHelper.this.insertRanks(db, "Генерал-майор", "Major General (Maj G)", R.drawable.usa_arm25,3, 5, 2, 77L );
        DBHelper.this.insertRanks(db, "Генерал-лейтенант", "Lieutenant General (Lt Ge)", R.drawable.usa_arm26,3, 5, 2, 78L );
        DBHelper.this.insertRanks(db, "Генерал", "General (Gen)", R.drawable.usa_arm27,3, 5, 2, 79L );
        DBHelper.this.insertRanks(db, "Генерал ВВС", "General of the Air Force (GAF)", R.drawable.usa_arm28,3, 5, 2, 80L );

        // Type 4 rows for Country 2, stamps 81 to 107: structure 1 for 81 to 83, 2 for 84 to 92, 3
        // for 93 to 97, 4 for 98 to 103 and 5 for 104 to 107.
        DBHelper.this.insertRanks(db, "Рядовой-рекрут", "Private (Pvt)", R.drawable.no_insignia_ru,4, 1, 2, 81L );
        DBHelper.this.insertRanks(db, "Рядовой 1 класса", "Private First Class (PFC)", R.drawable.usa_arm_marine1,4, 1, 2, 82L );
        DBHelper.this.insertRanks(db, "Младший капрал", "Lance Corporal (LCpl)", R.drawable.usa_arm_marine2,4, 1, 2, 83L );
        DBHelper.this.insertRanks(db, "Капрал", "Corporal (Cpl)", R.drawable.usa_arm_marine3,4, 2, 2, 84L );
        DBHelper.this.insertRanks(db, "Сержант", "Sergeant (Sgt)", R.drawable.usa_arm_marine4,4, 2, 2, 85L );
        DBHelper.this.insertRanks(db, "Штаб-сержант", "Staff Sergeant (SSgt)", R.drawable.usa_arm_marine5,4, 2, 2, 86L );
        DBHelper.this.insertRanks(db, "Комендор-сержант", "Gunnery Sergeant (GySgt)", R.drawable.usa_arm_marine6,4, 2, 2, 87L );
        DBHelper.this.insertRanks(db, "Мастер-сержант", "Master Sergeant (MSgt)", R.drawable.usa_arm_marine7,4, 2, 2, 88L );
        DBHelper.this.insertRanks(db, "Первый сержант", "First Sergeant (1stSg)", R.drawable.usa_arm_marine8,4, 2, 2, 89L );
        DBHelper.this.insertRanks(db, "Мастер-комендор-сержант", "Master Gunnery Sergeant (MGySg)", R.drawable.usa_arm_marine9,4, 2, 2, 90L );
        DBHelper.this.insertRanks(db, "Сержант-майор", "Sergeant Major (SgtMa)", R.drawable.usa_arm_marine10,4, 2, 2, 91L );
        DBHelper.this.insertRanks(db, "Сержант-майор МП", "Sergeant Major Of The Marine Corps (SgtMaj MarCor)", R.drawable.usa_arm_marine11,4, 2, 2, 92L);
        DBHelper.this.insertRanks(db, "Уорент-офицер 1 класса", "Warrant Officer (WO1)", R.drawable.usa_arm_marine12,4, 3, 2, 93L );
        DBHelper.this.insertRanks(db, "Старший уорент-офицер 2 класса", "Chief Warrant Officer 2 (CW2)", R.drawable.usa_arm_marine13,4, 3, 2, 94L );
        DBHelper.this.insertRanks(db, "Старший уорент-офицер 3 класса", "Chief Warrant Officer 3 (CW3)", R.drawable.usa_arm_marine14,4, 3, 2, 95L );
        DBHelper.this.insertRanks(db, "Старший уорент-офицер 4 класса", "Chief Warrant Officer 4 (CW4)", R.drawable.usa_arm_marine15,4, 3, 2, 96L );
        DBHelper.this.insertRanks(db, "Старший уорент-офицер 5 класса", "Chief Warrant Officer 5 (CW5)", R.drawable.usa_arm_marine16,4, 3, 2, 97L );
        DBHelper.this.insertRanks(db, "Второй лейтенант", "Second Lieutenant (2ndLt)", R.drawable.usa_arm18,4, 4, 2, 98L );
        DBHelper.this.insertRanks(db, "Первый лейтенант", "First Lieutenant (1stLt)", R.drawable.usa_arm19,4, 4, 2, 99L );
        DBHelper.this.insertRanks(db, "Капитан", "Captain (Capt)", R.drawable.usa_arm20,4, 4, 2, 100L );
        DBHelper.this.insertRanks(db, "Майор", "Major (Maj)", R.drawable.usa_arm21,4, 4, 2, 101L );
        DBHelper.this.insertRanks(db, "Подполковник", "Lieutenant Colonel (LtCol)", R.drawable.usa_arm221,4, 4, 2, 102L);
        DBHelper.this.insertRanks(db, "Полковник", "Colonel (Col)", R.drawable.usa_arm23,4, 4, 2, 103L);
        DBHelper.this.insertRanks(db, "Бригадный генерал", "Brigadier General (BGen)", R.drawable.usa_arm24,4, 5, 2, 104L);
        DBHelper.this.insertRanks(db, "Генерал-майор", "Major General (MajGen)", R.drawable.usa_arm25,4, 5, 2, 105L );
        // Same values as the other rows; only the spacing between the arguments differs, and
        // insertRanks reads them by position.
        DBHelper.this.insertRanks(db, "Генерал-лейтенант", "Lieutenant General (LtGen)", R.drawable.usa_arm26, 4, 5,2, 106L );
        DBHelper.this.insertRanks(db, "Генерал", "General (Gen)", R.drawable.usa_arm27,4, 5, 2, 107L );

        // Type 5 rows for Country 2, stamps 108 to 131. Unlike types 1 to 4, the first row has its
        // own usa_arm_goast1 drawable instead of no_insignia_ru. Structure 3 covers only stamps
        // 119 to 121.
        DBHelper.this.insertRanks(db, "Матрос-рекрут", "Seaman Recruit (SR)", R.drawable.usa_arm_goast1,5, 1, 2, 108L );
        DBHelper.this.insertRanks(db, "Младший матрос", "Seaman Apprentice (SA)", R.drawable.usa_arm_goast2,5, 1, 2, 109L );
        DBHelper.this.insertRanks(db, "Матрос", "Seaman (SN)", R.drawable.usa_arm_goast3,5, 1, 2, 110L );
        DBHelper.this.insertRanks(db, "Старшина 3-й статьи", "Petty Officer 3 Class (PO3)", R.drawable.usa_arm_goast4,5, 2, 2, 111L );
        DBHelper.this.insertRanks(db, "Старшина 2-й статьи", "Petty Officer 2 Class (PO2)", R.drawable.usa_arm_goast5,5, 2, 2, 112L );
        DBHelper.this.insertRanks(db, "Старшина 1-й статьи", "Petty Officer 1 Class (PO1)", R.drawable.usa_arm_goast6,5, 2, 2, 113L );
        DBHelper.this.insertRanks(db, "Главный старшина", "Chief Petty Officer (CPO)", R.drawable.usa_arm_goast7,5, 2, 2, 114L );
        DBHelper.this.insertRanks(db, "Первый главный старшина", "Senior Chief Petty Officer (SCPO)", R.drawable.usa_arm_goast8,5, 2, 2, 115L );
        DBHelper.this.insertRanks(db, "Мастер-старшина", "Master Chief Petty Officer (MCPO)", R.drawable.usa_arm_goast9,5, 2, 2, 116L );
        DBHelper.this.insertRanks(db, "Команд-мастер-старшина", "Command Master Chief Petty Officer (CMC)", R.drawable.usa_arm_goast10,5, 2, 2, 117L );
        DBHelper.this.insertRanks(db, "Мастер-старшина БО", "Master Chief Petty Officer Of The Coast Guard (MCPOC)", R.drawable.usa_arm_goast11,5, 2, 2, 118L );
        DBHelper.this.insertRanks(db, "Старший уорент-офицер 2", "Chief Warrant Officer 2 (CWO-2)", R.drawable.usa_arm_goast12,5, 3, 2, 119L );
        DBHelper.this.insertRanks(db, "Старший уорент-офицер 3", "Chief Warrant Officer 3 (CWO-3)", R.drawable.usa_arm_goast13,5, 3, 2, 120L );
        DBHelper.this.insertRanks(db, "Старший уорент-офицер 4", "Chief Warrant Officer 4 (CWO-4)", R.drawable.usa_arm_goast14,5, 3, 2, 121L );
        DBHelper.this.insertRanks(db, "Энсин", "Ensign (ENS)", R.drawable.usa_arm18,5, 4, 2, 122L );
        DBHelper.this.insertRanks(db, "Лейтенант младшего ранга", "Lieutenant Junior Grade (LTJG)", R.drawable.usa_arm19,5, 4, 2, 123L );
        DBHelper.this.insertRanks(db, "Лейтенант", "Lieutenant (LT)", R.drawable.usa_arm20,5, 4, 2, 124L );
        DBHelper.this.insertRanks(db, "Лейтенант-командер", "Lieutenant Commander (LCDR)", R.drawable.usa_arm21,5, 4, 2, 125L);
        DBHelper.this.insertRanks(db, "Коммандер", "Commander (CDR)", R.drawable.usa_arm221,5, 4, 2, 126L);
        DBHelper.this.insertRanks(db, "Капитан", "Captain (CAPT)", R.drawable.usa_arm23,5, 4, 2, 127L );
        DBHelper.this.insertRanks(db, "Контр-адмирал младшего ранга", "Rear Admiral Lower Half (DRML)", R.drawable.usa_arm24,5, 5, 2, 128L );
        DBHelper.this.insertRanks(db, "Контр-адмирал", "Rear Admiral (RADM)", R.drawable.usa_arm25,5, 5, 2, 129L );
        DBHelper.this.insertRanks(db, "Вице-адмирал", "Vice Admiral (VADM)", R.drawable.usa_arm26,5, 5, 2, 130L );
        DBHelper.this.insertRanks(db, "Адмирал", "Admiral (ADM)", R.drawable.usa_arm27,5, 5, 2, 131L);

        // From type 6 on, structure codes 6 to 10 are used instead of 1 to 5, so a filter on
        // structure alone separates these blocks from the earlier ones. Type 6 has eleven rows,
        // stamps 140 to 150, covering structures 6, 7, 8, 9 and 10 in that order.
        DBHelper.this.insertRanks(db, "Офицер полиции", "Officer/Deputy", R.drawable.no_insignia_ru,6, 6, 2, 140L );
        DBHelper.this.insertRanks(db, "Детектив", "Detective/Inspector", R.drawable.no_insignia_ru, 6,7, 2, 141L );
        DBHelper.this.insertRanks(db, "Сержант полиции", "Sergeant", R.drawable.usa_pol_ser1, 6,8, 2, 142L );
        DBHelper.this.insertRanks(db, "Летенант полиции", "Lieutenant", R.drawable.usa_arm19, 6,9, 2, 143L );
        DBHelper.this.insertRanks(db, "Капитан полиции", "Captain", R.drawable.usa_arm20, 6,9, 2, 144L );
        DBHelper.this.insertRanks(db, "Майор/Заместитель Инспектора", "Major/Deputy Inspector", R.drawable.usa_arm221, 6,9, 2, 145L );
        DBHelper.this.insertRanks(db, "Полковник", "Colonel", R.drawable.usa_arm23,  6,9, 2, 146L );
        DBHelper.this.insertRanks(db, "Инспектор/Коммандер", "Inspector/Commander", R.drawable.usa_arm24, 6,9, 2, 147L);
        DBHelper.this.insertRanks(db, "Заместитель Шефа", "Deputy Chief/Deputy Commissioner/ Deputy Superintendent", R.drawable.usa_arm25,6,10, 2, 148L );
        DBHelper.this.insertRanks(db, "Помощник Шефа", "Assistant Chief", R.drawable.usa_arm26, 6,10, 2, 149L );
        DBHelper.this.insertRanks(db, "Шеф полиции", "Chief of Police/Superintendent/Police Commissioner", R.drawable.usa_arm27, 6,10, 2, 150L );

        // Type 7 rows for Country 2. Stamps run 161 to 178 but skip 171, 173 and 174; the Country
        // 3 copy uses the same values. Structure 6 covers four rows, 7 three, 8 two, 9 three and
        // 10 three.
        DBHelper.this.insertRanks(db, "Офицер полиции I", "Police Officer I", R.drawable.no_insignia_ru,7, 6, 2, 161L );
        DBHelper.this.insertRanks(db, "Офицер полиции II", "Police Officer II", R.drawable.no_insignia_ru,7, 6, 2, 162L );
        DBHelper.this.insertRanks(db, "Офицер полиции III", "Police Officer III", R.drawable.usa_pol_off3, 7,6, 2, 163L  );
        DBHelper.this.insertRanks(db, "Офицер полиции III+1", "Police Officer III+1", R.drawable.usa_pol_off3_1, 7,6, 2, 164L  );
        DBHelper.this.insertRanks(db, "Детектив полиции I", "Police Detective I", R.drawable.usa_pol_det1, 7,7, 2, 165L  );
        DBHelper.this.insertRanks(db, "Детектив полиции II", "Police Detective II", R.drawable.usa_pol_det2, 7,7, 2, 166L );
        DBHelper.this.insertRanks(db, "Детектив полиции III", "Police Detective III", R.drawable.usa_pol_det3, 7,7, 2, 167L );
        DBHelper.this.insertRanks(db, "Сержант полиции I", "Police Sergeant I", R.drawable.usa_pol_ser1, 7,8, 2, 168L );
        DBHelper.this.insertRanks(db, "Сержант полиции II", "Police Sergeant II", R.drawable.usa_pol_ser2, 7,8, 2, 169L );
        DBHelper.this.insertRanks(db, "Летенант полиции", "Police Lieutenant", R.drawable.usa_arm19, 7,9, 2, 170L );
        DBHelper.this.insertRanks(db, "Капитан полиции", "Police Captain", R.drawable.usa_arm20, 7,9, 2, 172L );
        DBHelper.this.insertRanks(db, "Коммандер", "Police Commander", R.drawable.usa_arm24, 7,9, 2, 175L );
        DBHelper.this.insertRanks(db, "Заместитель Шефа", "Police Deputy Chief", R.drawable.usa_arm25,7,10, 2, 176L );
        DBHelper.this.insertRanks(db, "Помощник Шефа", "Assistant Chief", R.drawable.usa_arm26, 7,10, 2, 177L );
        DBHelper.this.insertRanks(db, "Шеф полиции", "Chief of Police", R.drawable.usa_arm27, 7,10, 2, 178L);


        // Type 8 rows for Country 2, stamps 182 to 194 with 184 and 185 skipped. Several rows use
        // drawables whose names start usa_pol_ny rather than the usa_arm set.
        DBHelper.this.insertRanks(db, "Офицер полиции", "Police Officer", R.drawable.no_insignia_ru,8, 6, 2, 182L );
        DBHelper.this.insertRanks(db, "Детектив полиции", "Police Detective", R.drawable.no_insignia_ru, 8,7, 2, 183L );
        DBHelper.this.insertRanks(db, "Сержант полиции", "Police Sergeant", R.drawable.usa_pol_ny_ser, 8,8, 2, 186L );
        DBHelper.this.insertRanks(db, "Летенант полиции", "Police Lieutenant", R.drawable.usa_arm18, 8,9, 2, 187L);
        DBHelper.this.insertRanks(db, "Капитан полиции", "Police Captain", R.drawable.usa_pol_ypcapitan, 8,9, 2, 188L );
        DBHelper.this.insertRanks(db, "Заместитель Инспектора", "Deputy Inspector", R.drawable.usa_arm21, 8,9, 2, 189L );
        DBHelper.this.insertRanks(db, "Инспектор", "Inspector", R.drawable.usa_pol_ny_colonel,8,9, 2, 190L);
        DBHelper.this.insertRanks(db, "Заместитель Шефа", "Deputy Chief", R.drawable.usa_pol_ny_24,8,9, 2, 191L );
        DBHelper.this.insertRanks(db, "Помощник Шефа", "Assistant Chief", R.drawable.usa_pol_ny_25, 8,10, 2, 192L );
        DBHelper.this.insertRanks(db, "Начальник бюро", "Bureau Chief", R.drawable.usa_pol_ny_26, 8,10, 2, 193L );
        DBHelper.this.insertRanks(db, "Шеф департамента", "Chief of Department", R.drawable.usa_pol_ny_27, 8,10, 2, 194L );

        // Type 9 rows for Country 2, stamps 200 to 211 with 202 skipped; both the first and second
        // rows have structure 6.
        DBHelper.this.insertRanks(db, "Офицер полиции", "Police Officer", R.drawable.no_insignia_ru,9, 6, 2, 200L );
        DBHelper.this.insertRanks(db, "Офицер/Детектив полиции", "Police Officer assigned as Detective", R.drawable.no_insignia_ru, 9,6, 2, 201L );
        // The only structure -1 row of this Country set, so any filter on structure values 6 to 10
        // leaves it out. Part of the title is written as Unicode escapes, which the compiler turns
        // into ordinary characters before the string is stored.
        DBHelper.this.insertRanks(db, "C\u043e\u0442\u0440\u0443\u0434\u043d\u0438\u043a по полевой подготовке", "Field training officer", R.drawable.usa_pol_fto, 9,-1, 2, 203L );
        DBHelper.this.insertRanks(db, "Сержант полиции", "Police Sergeant", R.drawable.usa_pol_ser3, 9,8, 2, 204L );
        DBHelper.this.insertRanks(db, "Летенант полиции", "Police Lieutenant", R.drawable.usa_arm19, 9,9, 2, 205L );
        DBHelper.this.insertRanks(db, "Капитан полиции", "Police Captain", R.drawable.usa_arm20, 9,9, 2, 206L );
        DBHelper.this.insertRanks(db, "Коммандер", "Commander", R.drawable.usa_arm221, 9,9, 2, 207L);
        DBHelper.this.insertRanks(db, "Заместитель Шефа", "Deputy Chief", R.drawable.usa_arm24, 9,9, 2, 208L);
        DBHelper.this.insertRanks(db, "Шеф", "Chief", R.drawable.usa_arm25, 9,10, 2, 209L );
        // This title also mixes Unicode escapes with literal text; the stored value is the
        // resolved string, so a LIKE search must use the resolved characters, not the escape text.
        DBHelper.this.insertRanks(db, "Первый заместитель c\u0443\u043f\u0435\u0440\u0438\u043d\u0442\u0435\u043d\u0434\u0430\u043d\u0442\u0430", "First Deputy Superintendent", R.drawable.usa_arm26, 9,10, 2, 210L);
        DBHelper.this.insertRanks(db, "Суперинтендант", "Superintendent", R.drawable.usa_arm27, 9,10, 2, 211L );

        // Type 10 rows for Country 2, stamps 220 to 227. Only structures 6, 9 and 10 occur here,
        // so a query for type 10 with structure 7 or 8 returns no rows.
        DBHelper.this.insertRanks(db, "Офицер полиции", "Police Officer", R.drawable.usa_pol_off4, 10,6, 2, 220L );
        DBHelper.this.insertRanks(db, "Инспектор", "Inspector", R.drawable.usa_pol_ny_ser, 10,9, 2, 221L);
        DBHelper.this.insertRanks(db, "Летенант полиции", "Police Lieutenant", R.drawable.usa_arm19, 10,9, 2, 222L);
        DBHelper.this.insertRanks(db, "Капитан полиции", "Police Captain", R.drawable.usa_arm20, 10,9, 2, 223L);
        DBHelper.this.insertRanks(db, "Коммандер", "Commander", R.drawable.usa_arm24, 10,9, 2, 224L);
        DBHelper.this.insertRanks(db, "Заместитель Шефа", "Deputy Chief", R.drawable.usa_arm25, 10,10, 2, 225L);
        DBHelper.this.insertRanks(db, "Помощник Шефа", "Assistant Chief", R.drawable.usa_arm26, 10,10, 2, 226L);
        DBHelper.this.insertRanks(db, "Шеф", "Chief", R.drawable.usa_arm27, 10,10, 2, 227L);


        // Type 11 rows for Country 2, stamps 230 to 236, all with structure 11, each with its own
        // usa_boy drawable.
        DBHelper.this.insertRanks(db, "Бойскаут", "Scout", R.drawable.usa_boy0,11, 11, 2, 230L );
        DBHelper.this.insertRanks(db, "Новичок", "Tenderfoot", R.drawable.usa_boy1, 11,11, 2, 231L );
        DBHelper.this.insertRanks(db, "Второй класс", "Second Class", R.drawable.usa_boy2, 11,11, 2, 232L );
        DBHelper.this.insertRanks(db, "Первый класс", "First Class", R.drawable.usa_boy3, 11,11, 2, 233L );
        DBHelper.this.insertRanks(db, "Звездный бойскаут", "Star", R.drawable.usa_boy4, 11,11, 2, 234L );
        DBHelper.this.insertRanks(db, "Скаут-жизнь", "Life", R.drawable.usa_boy5, 11,11, 2, 235L);
        DBHelper.this.insertRanks(db, "Скаут-орел", "Eagle Scout", R.drawable.usa_boy6, 11,11, 2, 236L);

        // Start of the Country 3 set, which repeats each Country 2 block with the same type,
        // structure and stamp values but English titles and longer descriptions. The no-insignia
        // rows here use no_insignia rather than no_insignia_ru, so the two sets differ in image
        // for those rows.
        DBHelper.this.insertRanks(db, "Private",  "No rank insignia", R.drawable.no_insignia,1, 1, 3, 0L );
        DBHelper.this.insertRanks(db, "Private Second Class", "Single chevron, an inverted yellow V", R.drawable.usa_arm1,1, 1, 3, 1L );
        DBHelper.this.insertRanks(db, "Private First Class", "PFC", R.drawable.usa_arm2,1, 1, 3, 2L );
        DBHelper.this.insertRanks(db, "Specialist","SPC", R.drawable.usa_arm3,1, 1, 3, 3L );
        DBHelper.this.insertRanks(db, "Corporal","CPL", R.drawable.usa_arm4,1, 2, 3, 4L );
        DBHelper.this.insertRanks(db, "Sergeant","Three chevrons worn on the sleeves of the uniform shirt and outer garment", R.drawable.usa_arm5,1, 2, 3, 5L );
        DBHelper.this.insertRanks(db, "Staff Sergeant", "SSG",R.drawable.usa_arm6,1, 2, 3, 6L );
        DBHelper.this.insertRanks(db, "Sergeant First Class", "SFC", R.drawable.usa_arm7,1, 2, 3, 7L );
        DBHelper.this.insertRanks(db, "Master Sergeant","MSG", R.drawable.usa_arm8,1, 2, 3, 8L );
        DBHelper.this.insertRanks(db, "First Sergeant","1SG", R.drawable.usa_arm9,1, 2, 3, 9L );
        DBHelper.this.insertRanks(db, "Sergeant Major","SGM", R.drawable.usa_arm10,1, 2, 3, 10L);
        DBHelper.this.insertRanks(db, "Command Sergeant Major", "CSM",R.drawable.usa_arm11,1, 2, 3, 11L );
        DBHelper.this.insertRanks(db, "Sergeant Major of the Army","SMA", R.drawable.usa_arm12,1, 2, 3, 12L );
        DBHelper.this.insertRanks(db, "Warrant Officer 1","Vertical silver bar that has one black stripe in the middle of it", R.drawable.usa_arm13,1, 3, 3, 13L );
        DBHelper.this.insertRanks(db, "Chief Warrant Officer 2", "Vertical silver bar with two black stripes within it", R.drawable.usa_arm14,1, 3, 3, 14L );
        DBHelper.this.insertRanks(db, "Chief Warrant Officer 3", "Vertical silver bar with three black stripes within it", R.drawable.usa_arm15,1, 3, 3, 15L );
        DBHelper.this.insertRanks(db, "Chief Warrant Officer 4","Four horizontal black stripes on a vertical silver bar", R.drawable.usa_arm16,1, 3, 3, 16L );
        DBHelper.this.insertRanks(db, "Chief Warrant Officer 5", "It has three vertical stripes, the outer stripes are silver while the center stripe is black", R.drawable.usa_arm17,1, 3, 3, 17L );
        DBHelper.this.insertRanks(db, "Second Lieutenant", "The rank insignia is a one gold tone bar", R.drawable.usa_arm18,1, 4, 3, 18L );
        DBHelper.this.insertRanks(db, "First Lieutenant", "The rank insignia is a one silver tone bar", R.drawable.usa_arm19,1, 4, 3, 19L );
        DBHelper.this.insertRanks(db, "Captain", "The rank insignia is a two silver tone bar", R.drawable.usa_arm20,1, 4, 3, 20L );
        DBHelper.this.insertRanks(db, "Major", "The rank insignia is a single gold tone oak leaf worn", R.drawable.usa_arm21,1, 4, 3, 21L );
        DBHelper.this.insertRanks(db, "Lieutenant Colonel", "The rank insignia is a single silver tone oak leaf worn", R.drawable.usa_arm221,1, 4, 3, 22L );
        DBHelper.this.insertRanks(db, "Colonel", "The rank insignia is a single silver tone spread eagle worn on the epaulets of the outer garment", R.drawable.usa_arm23,1, 4, 3, 23L );
        DBHelper.this.insertRanks(db, "Brigadier General", "The rank insignia is a single, silver star.",R.drawable.usa_arm24,1, 5, 3, 24L );
        DBHelper.this.insertRanks(db, "Major General", "The rank insignia is a two, silver star.", R.drawable.usa_arm25,1, 5, 3, 25L );
        DBHelper.this.insertRanks(db, "Lieutenant General", "The rank insignia is a three, silver star.", R.drawable.usa_arm26,1, 5, 3, 26L );
        DBHelper.this.insertRanks(db, "General", "The rank insignia is a four, silver star.", R.drawable.usa_arm27,1, 5, 3, 27L );
        DBHelper.this.insertRanks(db, "General of the Army","The rank insignia is a five, silver star.", R.drawable.usa_arm28,1, 5, 3, 28L );

        // Type 2 rows for Country 3, with the same stamps 30 to 57 and the same skipped 40 and 42
        // as the Country 2 block.
        DBHelper.this.insertRanks(db, "Seaman Recruit", "No rank insignia", R.drawable.no_insignia,2, 1, 3, 30L );
        DBHelper.this.insertRanks(db, "Seaman Apprentice", "SA", R.drawable.usa_arm31,2, 1, 3, 31L );
        DBHelper.this.insertRanks(db, "Seaman", "SN", R.drawable.usa_arm32,2, 1, 3, 32L );
        DBHelper.this.insertRanks(db, "Petty Officer 3 Class","PO3", R.drawable.usa_arm33,2, 2, 3, 33L );
        DBHelper.this.insertRanks(db, "Petty Officer 2 Class", "PO2", R.drawable.usa_arm34,2, 2, 3, 34L );
        DBHelper.this.insertRanks(db, "Petty Officer 1 Class","PO1", R.drawable.usa_arm35,2, 2, 3, 35L );
        DBHelper.this.insertRanks(db, "Chief Petty Officer","CPO", R.drawable.usa_arm36,2, 2, 3, 36L );
        DBHelper.this.insertRanks(db, "Senior Chief Petty Officer", "SCPO",R.drawable.usa_arm37,2, 2, 3, 37L );
        DBHelper.this.insertRanks(db, "Master Chief Petty Officer", "MCPO",R.drawable.usa_arm38,2, 2, 3, 38L );
        DBHelper.this.insertRanks(db, "Command Master Chief Petty Officer", "CMDCM",R.drawable.usa_arm40,2, 2, 3, 39L );
        DBHelper.this.insertRanks(db, "Master Chief Petty Officer of the Navy", "MCPON", R.drawable.usa_arm41,2, 2, 3, 41L);
        DBHelper.this.insertRanks(db, "Chief Warrant Officer 2","CW2", R.drawable.usa_arm422,2, 3, 3, 43L );
        DBHelper.this.insertRanks(db, "Chief Warrant Officer 3","CW3", R.drawable.usa_arm433,2, 3, 3, 44L );
        DBHelper.this.insertRanks(db, "Chief Warrant Officer 4","CW4", R.drawable.usa_arm444,2, 3, 3, 45L );
        DBHelper.this.insertRanks(db, "Chief Warrant Officer 5", "W-5 was established in the Navy in 2002",R.drawable.usa_arm455,2, 3, 3, 46L );
        DBHelper.this.insertRanks(db, "Ensign", "The rank insignia is a one gold tone bar", R.drawable.usa_arm18,2, 4, 3, 47L );
        DBHelper.this.insertRanks(db, "Lieutenant Junior Grade", "The rank insignia is a one silver tone bar", R.drawable.usa_arm19,2, 4, 3, 48L );
        DBHelper.this.insertRanks(db, "Lieutenant", "The rank insignia is a two silver tone bar", R.drawable.usa_arm20,2, 4, 3, 49L );
        DBHelper.this.insertRanks(db, "Lieutenant Commander", "The rank insignia is a single gold tone oak leaf worn", R.drawable.usa_arm21,2, 4, 3, 50L );
        DBHelper.this.insertRanks(db, "Commander", "The rank insignia is a single silver tone oak leaf worn", R.drawable.usa_arm221,2, 4, 3, 51L );
        DBHelper.this.insertRanks(db, "Captain", "The rank insignia is a single silver tone spread eagle worn on the epaulets of the outer garment", R.drawable.usa_arm23,2, 4, 3, 52L );
        DBHelper.this.insertRanks(db, "Rear Admiral Lower Half", "The rank insignia is a single, silver star.", R.drawable.usa_arm24,2, 5, 3, 53L );
        DBHelper.this.insertRanks(db, "Rear Admiral", "The rank insignia is a two, silver star.", R.drawable.usa_arm25,2, 5, 3, 54L );
        DBHelper.this.insertRanks(db, "Vice Admiral", "The rank insignia is a three, silver star.", R.drawable.usa_arm26,2, 5, 3, 55L );
        DBHelper.this.insertRanks(db, "Admiral","The rank insignia is a four, silver star.", R.drawable.usa_arm27,2, 5, 3, 56L );
        DBHelper.this.insertRanks(db, "Fleet Admiral","The rank of Fleet Admiral has been reserved for war time use only. The last Fleet Admirals were in World War II", R.drawable.usa_arm28,2, 5, 3, 57L );

        // Type 3 rows for Country 3, stamps 59 to 80, again with no structure 3 row. Some
        // descriptions here are long, but the TEXT column places no length limit on them.
        DBHelper.this.insertRanks(db, "Airman Basic", "No rank insignia", R.drawable.no_insignia,3,  1, 3, 59L );
        DBHelper.this.insertRanks(db, "Airman", "Their rank insignia is a silver chevron, with the point down, outlined in blue and with an encircled star in the center", R.drawable.usa_arm_air1,3, 1, 3, 60L );
        DBHelper.this.insertRanks(db, "Airman First Class","Their rank insignia is a silver chevron two stripes, with the point down, outlined in blue and with an encircled star in the center",R.drawable.usa_arm_air2, 3,1, 3, 61L );
        DBHelper.this.insertRanks(db, "Senior Airman", "Their rank insignia is a silver chevron three stripes, with the point down, outlined in blue and with an encircled star in the center",R.drawable.usa_arm_air3, 3,1, 3, 62L );
        DBHelper.this.insertRanks(db, "Staff Sergeant", "Three silver, downward pointing chevrons outlined in blue with an encircled star at the point with a curved chevron below the star.", R.drawable.usa_arm_air4,3, 2, 3, 63L );
        DBHelper.this.insertRanks(db, "Technical Sergeant","Three silver, downward pointing chevrons outlined in blue with an encircled star at the point with two curved chevrons below the star.", R.drawable.usa_arm_air5,3, 2, 3, 64L );
        DBHelper.this.insertRanks(db, "Master Sergeant","The rank insignia is the same as the Technical Sergeant's, three silver, downward pointing chevrons outlined in blue with an encircled star at the point with two curved chevrons below the star, but with an upward pointing chevron added over the downward pointing ones.", R.drawable.usa_arm_air6, 3,2, 3, 65L );
        DBHelper.this.insertRanks(db, "Senior Master Sergeant","The rank insignia is the same as the Master Sergeant's, three silver, downward pointing chevrons outlined in blue with an encircled star at the point with two curved chevrons below the star, but with two upward pointing chevrons over the downward pointing ones, instead of just one.", R.drawable.usa_arm_air7,3, 2, 3, 66L );
        DBHelper.this.insertRanks(db, "Chief Master Sergeant","The rank insignia is the same as the Master Sergeant's, three silver, downward pointing chevrons outlined in blue with an encircled star at the point with two curved chevrons below the star, but with two upward pointing chevrons over the downward pointing ones, instead of just one.", R.drawable.usa_arm_air8,3, 2, 3, 67L );
        DBHelper.this.insertRanks(db, "Command Chief Master Sergeant","The rank insignia is the same as the Master Sergeant's, three silver, downward pointing chevrons outlined in blue with an encircled star at the point with two curved chevrons below the star, but with two upward pointing chevrons over the downward pointing ones, instead of just one.", R.drawable.usa_arm_air9,3, 2, 3, 68L );
        DBHelper.this.insertRanks(db, "Chief Master Sergeant Of The Air Force","The rank insignia is the same as the Master Sergeant's, three silver, downward pointing chevrons outlined in blue with an encircled star at the point with two curved chevrons below the star, but with two upward pointing chevrons over the downward pointing ones, instead of just one.", R.drawable.usa_arm_air10, 3,2, 3, 69L );
        DBHelper.this.insertRanks(db, "Second Lieutenant", "The rank insignia is a one gold tone bar", R.drawable.usa_arm18,3, 4, 3, 70L );
        DBHelper.this.insertRanks(db, "First Lieutenant", "The rank insignia is a one silver tone bar", R.drawable.usa_arm19,3, 4, 3, 71L  );
        DBHelper.this.insertRanks(db, "Captain", "The rank insignia is a two silver tone bar", R.drawable.usa_arm20,3, 4, 3, 72L );
        DBHelper.this.insertRanks(db, "Major", "The rank insignia is a single gold tone oak leaf worn", R.drawable.usa_arm21,3, 4, 3, 73L );
        DBHelper.this.insertRanks(db, "Lieutenant Colonel","The rank insignia is a single silver tone oak leaf worn",R.drawable.usa_arm221, 3,4, 3, 74L );
        DBHelper.this.insertRanks(db, "Colonel","The rank insignia is a single silver tone spread eagle worn on the epaulets of the outer garment", R.drawable.usa_arm23,3, 4, 3, 75L );
        DBHelper.this.insertRanks(db, "Brigadier General", "The rank insignia is a single, silver star.",R.drawable.usa_arm24,3, 5, 3, 76L );
        DBHelper.this.insertRanks(db, "Major General", "The rank insignia is a two, silver star.", R.drawable.usa_arm25,3, 5, 3, 77L );
        DBHelper.this.insertRanks(db, "Lieutenant General", "The rank insignia is a three, silver star.", R.drawable.usa_arm26,3, 5, 3, 78L );
        DBHelper.this.insertRanks(db, "General","The rank insignia is a four, silver star.", R.drawable.usa_arm27,3, 5, 3, 79L );
        DBHelper.this.insertRanks(db, "General of the Air Force", "The rank insignia is a five, silver star.", R.drawable.usa_arm28,3, 5, 3, 80L );

        // Type 4 rows for Country 3, stamps 81 to 107, matching the Country 2 block row for row.
        DBHelper.this.insertRanks(db, "Private", "No rank insignia", R.drawable.no_insignia,4, 1, 3, 81L );
        DBHelper.this.insertRanks(db, "Private First Class", "PFC", R.drawable.usa_arm_marine1,4, 1, 3, 82L );
        DBHelper.this.insertRanks(db, "Lance Corporal", "LCpl", R.drawable.usa_arm_marine2,4, 1, 3, 83L );
        DBHelper.this.insertRanks(db, "Corporal", "Cpl", R.drawable.usa_arm_marine3,4, 2, 3, 84L );
        DBHelper.this.insertRanks(db, "Sergeant","Sgt", R.drawable.usa_arm_marine4,4, 2, 3, 85L );
        DBHelper.this.insertRanks(db, "Staff Sergeant","SSgt", R.drawable.usa_arm_marine5,4, 2, 3, 86L );
        DBHelper.this.insertRanks(db, "Gunnery Sergeant","GySgt", R.drawable.usa_arm_marine6,4, 2, 3, 87L );
        DBHelper.this.insertRanks(db, "Master Sergeant","MSgt", R.drawable.usa_arm_marine7,4, 2, 3, 88L);
        DBHelper.this.insertRanks(db, "First Sergeant","1stSg", R.drawable.usa_arm_marine8,4, 2, 3, 89L );
        DBHelper.this.insertRanks(db, "Master Gunnery Sergeant","MGySg", R.drawable.usa_arm_marine9,4, 2, 3, 90L );
        DBHelper.this.insertRanks(db, "Sergeant Major","SgtMa", R.drawable.usa_arm_marine10,4, 2, 3, 91L );
        DBHelper.this.insertRanks(db, "Sergeant Major Of The Marine Corps", "SgtMaj MarCor", R.drawable.usa_arm_marine11,4, 2, 3, 92L );
        DBHelper.this.insertRanks(db, "Warrant Officer 1", "The rank insignia is a vertical maroon bar that has one gold horizontal stripe in the middle of it.", R.drawable.usa_arm_marine12,4, 3, 3, 93L );
        DBHelper.this.insertRanks(db, "Chief Warrant Officer 2", "The rank insignia is the same as a Warrant Officer 1's, but it is a vertical maroon bar with two gold horizontal stripes within it, instead of just one.", R.drawable.usa_arm_marine13,4, 3, 3, 94L );
        DBHelper.this.insertRanks(db, "Chief Warrant Officer 3", "The rank insignia is the same as a Warrant Officer 1's, but instead of one gold horizontal stripe on a maroon field, it is one silver stripe on a maroon field.", R.drawable.usa_arm_marine14,4, 3, 3, 95L );
        DBHelper.this.insertRanks(db, "Chief Warrant Officer 4","The rank insignia is the same as a Chief Warrant Officer 3's, but has two silver stripes, instead of one, on a maroon field.", R.drawable.usa_arm_marine15,4, 3, 3, 96L );
        DBHelper.this.insertRanks(db, "Chief Warrant Officer 5","The rank insignia is very different from the other Warrant Officer rank insignias; it has three vertical stripes, the outer stripes are silver while the center stripe is maroon.", R.drawable.usa_arm_marine16,4, 3, 3, 97L );
        DBHelper.this.insertRanks(db, "Second Lieutenant", "The rank insignia is a one gold tone bar", R.drawable.usa_arm18,4, 4, 3, 98L );
        DBHelper.this.insertRanks(db, "First Lieutenant", "The rank insignia is a one silver tone bar", R.drawable.usa_arm19,4, 4, 3, 99L );
        DBHelper.this.insertRanks(db, "Captain", "The rank insignia is a two silver tone bar", R.drawable.usa_arm20,4, 4, 3, 100L  );
        DBHelper.this.insertRanks(db, "Major", "The rank insignia is a single gold tone oak leaf worn", R.drawable.usa_arm21,4, 4, 3, 101L  );
        DBHelper.this.insertRanks(db, "Lieutenant Colonel","The rank insignia is a single silver tone oak leaf worn",R.drawable.usa_arm221, 4,4, 3, 102L );
        DBHelper.this.insertRanks(db, "Colonel","The rank insignia is a single silver tone spread eagle", R.drawable.usa_arm23,4, 4, 3, 103L );
        DBHelper.this.insertRanks(db, "Brigadier General", "The rank insignia is a single, silver star.",R.drawable.usa_arm24,4, 5, 3, 104L );
        DBHelper.this.insertRanks(db, "Major General","The rank insignia is a two, silver star.", R.drawable.usa_arm25,4, 5, 3, 105L );
        DBHelper.this.insertRanks(db, "Lieutenant General","The rank insignia is a three, silver star.", R.drawable.usa_arm26,4, 5, 3, 106L );
        DBHelper.this.insertRanks(db, "General","The rank insignia is a four, silver star.", R.drawable.usa_arm27,4, 5, 3, 107L );
        // Type 5 rows for Country 3 begin here, stamps 108 to 131; as in the Country 2 copy, the
        // first row has its own usa_arm_goast1 drawable.
        DBHelper.this.insertRanks(db, "Seaman Recruit", "The rank insignia is a single bar  on a blue background", R.drawable.usa_arm_goast1,5, 1, 3, 108L );
        DBHelper.this.insertRanks(db, "Seaman Apprentice", "SA", R.drawable.usa_arm_goast2,5, 1, 3, 109L );
        DBHelper.this.insertRanks(db, "Seaman", "SN", R.drawable.usa_arm_goast3,5, 1, 3, 110L );
        DBHelper.this.insertRanks(db, "Petty Officer 3 Class","PO3", R.drawable.usa_arm_goast4,5, 2, 3, 111L );
        DBHelper.this.insertRanks(db, "Petty Officer 2 Class", "PO2", R.drawable.usa_arm_goast5,5, 2, 3, 112L );
        DBHelper.this.insertRanks(db, "Petty Officer 1 Class", "PO1", R.drawable.usa_arm_goast6,5, 2, 3, 113L );
        DBHelper.this.insertRanks(db, "Chief Petty Officer","CPO", R.drawable.usa_arm_goast7,5, 2, 3, 114L );
        DBHelper.this.insertRanks(db, "Senior Chief Petty Officer","SCPO", R.drawable.usa_arm_goast8,5, 2, 3, 115L );
        DBHelper.this.insertRanks(db, "Master Chief Petty Officer", "MCPO", R.drawable.usa_arm_goast9,5, 2, 3, 116L );
        DBHelper.this.insertRanks(db, "Command Master Chief Petty Officer", "CMC", R.drawable.usa_arm_goast10,5, 2, 3, 117L );
        DBHelper.this.insertRanks(db, "Master Chief Petty Officer Of The Coast Guard", "MCPOC", R.drawable.usa_arm_goast11,5, 2, 3, 118L );
        DBHelper.this.insertRanks(db, "Chief Warrant Officer 2", "CWO-2", R.drawable.usa_arm_goast12,5, 3, 3, 119L );
        DBHelper.this.insertRanks(db, "Chief Warrant Officer 3", "CWO-3", R.drawable.usa_arm_goast13,5, 3, 3, 120L );
        DBHelper.this.insertRanks(db, "Chief Warrant Officer 4", "CWO-4", R.drawable.usa_arm_goast14,5, 3, 3, 121L );
        DBHelper.this.insertRanks(db, "Ensign", "The rank insignia is a one gold tone bar", R.drawable.usa_arm18,5, 4, 3, 122L );
        DBHelper.this.insertRanks(db, "Lieutenant Junior Grade", "The rank insignia is a one silver tone bar", R.drawable.usa_arm19,5, 4, 3, 123L );
        DBHelper.this.insertRanks(db, "Lieutenant", "The rank insignia is a two silver tone bar", R.drawable.usa_arm20,5, 4, 3, 124L );
        DBHelper.this.insertRanks(db, "Lieutenant Commander", "The rank insignia is a single gold tone oak leaf worn", R.drawable.usa_arm21,5, 4, 3, 125L);
        DBHelper.this.insertRanks(db, "Commander", "The rank insignia is a single silver tone oak leaf worn", R.drawable.usa_arm221,5, 4, 3, 126L);
        DBHelper.this.insertRanks(db, "Captain", "The rank insignia is a single silver tone spread eagle worn on the epaulets of the outer garment", R.drawable.usa_arm23,5, 4, 3, 127L);
        DBHelper.this.insertRanks(db, "Rear Admiral Lower Half",  "The rank insignia is a single, silver star.",R.drawable.usa_arm24,5, 5, 3, 128L );
        DBHelper.this.insertRanks(db, "Rear Admiral","The rank insignia is a two, silver star.", R.drawable.usa_arm25,5, 5, 3, 129L  );
        DBHelper.this.insertRanks(db, "Vice Admiral","The rank insignia is a three, silver star.", R.drawable.usa_arm26,5, 5, 3, 130L  );
        DBHelper.this.insertRanks(db, "Admiral","The rank insignia is a four, silver star.", R.drawable.usa_arm27,5, 5, 3, 131L  );

        // Type 6 rows for Country 3, stamps 140 to 150. In several rows of this block the
        // description holds alternative titles rather than a description of insignia.
        DBHelper.this.insertRanks(db, "Officer", "Deputy", R.drawable.no_insignia,6, 6, 3, 140L );
        DBHelper.this.insertRanks(db, "Detective", "Inspector", R.drawable.no_insignia,6, 7, 3, 141L );
        DBHelper.this.insertRanks(db, "Sergeant", "Three chevrons worn on the sleeves of the uniform shirt and outer garment", R.drawable.usa_pol_ser1, 6,8, 3, 142L );
        DBHelper.this.insertRanks(db, "Lieutenant", "One silver tone bar worn on the epaulets of the outer garment", R.drawable.usa_arm19, 6,9, 3, 143L );
        DBHelper.this.insertRanks(db, "Captain", "Two silver tone bars worn on the epaulets of the outer garment", R.drawable.usa_arm20, 6,9, 3, 144L );
        DBHelper.this.insertRanks(db, "Major/Deputy Inspector", "A single silver tone oak leaf worn on the epaulets of the outer garment", R.drawable.usa_arm221, 6,9, 3, 145L );
        DBHelper.this.insertRanks(db, "Colonel","A single silver tone spread eagle worn on the epaulets of the outer garment", R.drawable.usa_arm23,  6,9, 3, 146L );
        DBHelper.this.insertRanks(db, "Inspector/Commander","One silver tone five-point star with ridges to be worn on the epaulets of the outer garment", R.drawable.usa_arm24, 6,9, 3, 147L);
        DBHelper.this.insertRanks(db, "Deputy Chief","Deputy Commissioner/ Deputy Superintendent", R.drawable.usa_arm25,6,10, 3, 148L );
        DBHelper.this.insertRanks(db, "Assistant Chief", "Three silver tone five-point stars with ridges to be worn on the epaulets of the outer garment", R.drawable.usa_arm26, 6,10, 3, 149L );
        DBHelper.this.insertRanks(db, "Police Commissioner","Chief of Police/Superintendent", R.drawable.usa_arm27, 6,10, 3, 150L);

        // Type 7 rows for Country 3. Several rows pass an empty string as the description, which
        // is stored as "" and not as NULL.
        DBHelper.this.insertRanks(db, "Police Officer I", "No rank insignia", R.drawable.no_insignia,7, 6, 3, 161L );
        DBHelper.this.insertRanks(db, "Police Officer II", "No rank insignia", R.drawable.no_insignia,7, 6, 3, 162L );
        DBHelper.this.insertRanks(db, "Police Officer III", "", R.drawable.usa_pol_off3, 7,6, 3, 163L  );
        DBHelper.this.insertRanks(db, "Police Officer III+1", "", R.drawable.usa_pol_off3_1, 7,6, 3, 164L  );
        DBHelper.this.insertRanks(db, "Police Detective I", "", R.drawable.usa_pol_det1, 7, 7, 3, 165L);
        DBHelper.this.insertRanks(db, "Police Detective II", "", R.drawable.usa_pol_det2, 7,7, 3, 166L );
        DBHelper.this.insertRanks(db, "Police Detective III", "", R.drawable.usa_pol_det3, 7,7, 3, 167L );
        DBHelper.this.insertRanks(db, "Police Sergeant I", "Three chevrons worn on the sleeves of the uniform shirt and outer garment", R.drawable.usa_pol_ser1, 7, 8, 3, 168L );
        DBHelper.this.insertRanks(db, "Police Sergeant II", "", R.drawable.usa_pol_ser2, 7,8, 3, 169L );
        DBHelper.this.insertRanks(db, "Police Lieutenant", "One silver tone bar worn on the epaulets of the outer garment", R.drawable.usa_arm19, 7,9, 3, 170L );
        DBHelper.this.insertRanks(db, "Police Captain", "Two silver tone bars worn on the epaulets of the outer garment", R.drawable.usa_arm20, 7,9, 3, 172L );
        DBHelper.this.insertRanks(db, "Police Commander", "One silver tone five-point star with ridges to be worn on the epaulets of the outer garment", R.drawable.usa_arm24, 7,9, 3, 175L);
        DBHelper.this.insertRanks(db, "Police Deputy Chief","Two silver tone five-point stars with ridges to be worn on the epaulets of the outer garment", R.drawable.usa_arm25,7,10, 3, 176L );
        DBHelper.this.insertRanks(db, "Assistant Chief", "Three silver tone five-point stars with ridges to be worn on the epaulets of the outer garment", R.drawable.usa_arm26, 7,10, 3, 177L );
        DBHelper.this.insertRanks(db, "Chief of Police", "Four silver tone five-point stars with ridges to be worn on the epaulets of the outer garment", R.drawable.usa_arm27, 7,10, 3, 178L);

        // Type 8 rows for Country 3, with the same stamps as the Country 2 copy, including the
        // jump from 183 to 186.
        DBHelper.this.insertRanks(db, "Police Officer", "No rank insignia", R.drawable.no_insignia,8, 6, 3, 182L );
        DBHelper.this.insertRanks(db, "Police Detective", "No rank insignia", R.drawable.no_insignia, 8,7, 3, 183L );
        DBHelper.this.insertRanks(db, "Police Sergeant", "Three chevrons worn on the sleeves of the uniform shirt and outer garment", R.drawable.usa_pol_ny_ser, 8,8, 3, 186L );
        DBHelper.this.insertRanks(db, "Police Lieutenant", "One gold tone bar worn on the epaulets of the outer garment", R.drawable.usa_arm18, 8,9, 3, 187L);
        DBHelper.this.insertRanks(db, "Police Captain", "Two gold tone bars worn on the epaulets of the outer garment", R.drawable.usa_pol_ypcapitan, 8,9, 3, 188L );
        DBHelper.this.insertRanks(db, "Deputy Inspector", "A single gold tone oak leaf worn on the epaulets of the outer garment", R.drawable.usa_arm21, 8,9, 3, 189L );
        DBHelper.this.insertRanks(db, "Inspector", "A single gold tone spread eagle worn on the epaulets of the outer garment", R.drawable.usa_pol_ny_colonel,8,9, 3, 190L);
        DBHelper.this.insertRanks(db, "Deputy Chief", "One gold five-point star with ridges to be worn on the epaulets of the outer garment", R.drawable.usa_pol_ny_24,8,9, 3, 191L );
        DBHelper.this.insertRanks(db, "Assistant Chief", "Two gold five-point stars with ridges to be worn on the epaulets of the outer garment", R.drawable.usa_pol_ny_25, 8,10, 3, 192L );
        DBHelper.this.insertRanks(db, "Bureau Chief", "Three gold five-point stars with ridges to be worn on the epaulets of the outer garment", R.drawable.usa_pol_ny_26, 8,10, 3, 193L );
        DBHelper.this.insertRanks(db, "Chief of Department", "Four gold five-point stars with ridges to be worn on the epaulets of the outer garment", R.drawable.usa_pol_ny_27, 8,10, 3, 194L );

        // Type 9 rows for Country 3; the field training officer row again carries structure -1 and
        // an empty description.
        DBHelper.this.insertRanks(db, "Police Officer", "No rank insignia", R.drawable.no_insignia,9, 6, 3, 200L );
        DBHelper.this.insertRanks(db, "Police Officer assigned as Detective", "No rank insignia", R.drawable.no_insignia, 9,6, 3, 201L );
        DBHelper.this.insertRanks(db, "Field training officer", "", R.drawable.usa_pol_fto, 9,-1, 3, 203L );
        DBHelper.this.insertRanks(db, "Police Sergeant", "Three chevrons worn on the sleeves of the uniform shirt and outer garment", R.drawable.usa_pol_ser3, 9,8, 3, 204L );
        DBHelper.this.insertRanks(db, "Police Lieutenant", "One silver tone bar worn on the epaulets of the outer garment", R.drawable.usa_arm19, 9,9, 3, 205L );
        DBHelper.this.insertRanks(db, "Police Captain", "Two silver tone bars worn on the epaulets of the outer garment", R.drawable.usa_arm20, 9,9, 3, 206L );
        DBHelper.this.insertRanks(db, "Commander", "A single silver tone oak leaf worn on the epaulets of the outer garment", R.drawable.usa_arm221, 9,9, 3, 207L);
        DBHelper.this.insertRanks(db, "Deputy Chief","One silver tone five-point star with ridges to be worn on the epaulets of the outer garment", R.drawable.usa_arm24, 9,9, 3, 208L);
        DBHelper.this.insertRanks(db, "Chief", "Two silver tone five-point stars with ridges to be worn on the epaulets of the outer garment", R.drawable.usa_arm25, 9,10, 3, 209L );
        DBHelper.this.insertRanks(db, "First Deputy Superintendent", "Three silver tone five-point stars with ridges to be worn on the epaulets of the outer garment", R.drawable.usa_arm26, 9,10, 3, 210L);
        DBHelper.this.insertRanks(db, "Superintendent", "Four silver tone five-point stars with ridges to be worn on the epaulets of the outer garment", R.drawable.usa_arm27, 9,10, 3, 211L );

        // Type 10 rows for Country 3, stamps 220 to 227, with the same structure layout of 6, 9
        // and 10 as the Country 2 copy.
        DBHelper.this.insertRanks(db, "Officer", "Officer's badge", R.drawable.usa_pol_off4, 10,6, 3, 220L );
        DBHelper.this.insertRanks(db, "Inspector", "Three chevrons worn on the sleeves of the uniform shirt and outer garment", R.drawable.usa_pol_ny_ser, 10,9, 3, 221L);
        DBHelper.this.insertRanks(db, "Police Lieutenant", "One silver tone bar worn on the epaulets of the outer garment", R.drawable.usa_arm19, 10,9, 3, 222L);
        DBHelper.this.insertRanks(db, "Police Captain", "Two silver tone bars worn on the epaulets of the outer garment", R.drawable.usa_arm20, 10,9, 3, 223L);
        DBHelper.this.insertRanks(db, "Commander", "A single silver tone oak leaf worn on the epaulets of the outer garment", R.drawable.usa_arm24, 10,9, 3, 224L);
        DBHelper.this.insertRanks(db, "Deputy Chief", "Two silver tone five-point stars with ridges to be worn on the epaulets of the outer garment", R.drawable.usa_arm25, 10,10, 3, 225L);
        DBHelper.this.insertRanks(db, "Assistant Chief", "Three silver tone five-point stars with ridges to be worn on the epaulets of the outer garment", R.drawable.usa_arm26, 10,10, 3, 226L);
        DBHelper.this.insertRanks(db, "Chief", "Four silver tone five-point stars with ridges to be worn on the epaulets of the outer garment", R.drawable.usa_arm27, 10,10, 3, 227L);
        // Type 11 rows for Country 3, stamps 230 to 236. The last of them has an empty
        // description.
        DBHelper.this.insertRanks(db, "Scout", "As of January 2016, the Scout badge has a gold fleur-de-lis on a tan background", R.drawable.usa_boy0,11, 11, 3, 230L );
        DBHelper.this.insertRanks(db, "Tenderfoot", "The badge is similar to that of the Scout rank with it adding an eagle and two stars.", R.drawable.usa_boy1, 11,11, 3, 231L );
        DBHelper.this.insertRanks(db, "Second Class", "The Second Class badge features a scroll inscribed with the Scout Motto, with the ends turned up and a knotted rope hanging from the bottom", R.drawable.usa_boy2, 11,11, 3, 232L );
        DBHelper.this.insertRanks(db, "First Class", "The First Class badge combines the elements of the Tenderfoot and Second Class badges", R.drawable.usa_boy3, 11,11, 3, 233L );
        DBHelper.this.insertRanks(db, "Star", "Star has a First Class symbol on a five-pointed yellow star, and initially indicated the five merit badges required to earn the rank", R.drawable.usa_boy4, 11,11, 3, 234L);
        DBHelper.this.insertRanks(db, "Life", "Life has a First Class emblem on a red heart, and initially symbolized the first-aid and health-related merit badges that the rank required", R.drawable.usa_boy5, 11,11, 3, 235L);
        DBHelper.this.insertRanks(db, "Eagle Scout", "", R.drawable.usa_boy6, 11,11, 3, 236L);

    }


    /**
     * Turns one seed row into ContentValues and inserts it. Arguments are positional: photo goes
     * to RanksImage, type to RanksType, structure to RanksStructure, country to Country and time
     * to STAMP, so swapping two ints in a call stores the values in the wrong columns without any
     * error.
     */
    private void insertRanks(SQLiteDatabase db, String title, String desc, int photo,int type, int structure, int country, long time) {
        // _id is not put, so SQLite assigns the next AUTOINCREMENT id; rows therefore get ids in
        // the order the calls appear in addDataToDB.
        ContentValues newValues = new ContentValues();
        newValues.put(DBHelper.RANKS_TITLE_COLUMN, title);
        newValues.put(DBHelper.RANKS_DESC_COLUMN, desc);
        newValues.put(DBHelper.RANKS_IMAGE_COLUMN, photo);
        newValues.put(DBHelper.RANKS_TYPE_COLUMN, type);
        newValues.put(DBHelper.RANKS_STRUCTURE_COLUMN, structure);
        newValues.put(DBHelper.COUNTRY_COLUMN, country);
        newValues.put(DBHelper.TIME_STAMP_COLUMN, time);
        // SQLiteDatabase.insert reports a failure by returning -1 instead of throwing, and the
        // return value is dropped here, so a failed row leaves no trace beyond its absence. The
        // null second argument matters only when the values are empty, which never happens here
        // because all seven columns are always put.
        db.insert(NAME_TABLE_RANKS, null, newValues);
    }

    /**
     * Returns the manager made in the constructor; it is never null once construction has
     * finished, because the constructor always assigns it.
     */
    public DBQueryManager QueryManager() {
        return dbQueryManager;
    }

    /**
     * Called by SQLiteOpenHelper only when the database file has no tables yet, inside a
     * transaction the helper opens and commits, so either the whole seed lands or none of it does.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Passing 0 as the old version makes updateMyDatabase run every step: create the table,
        // then wipe and seed it.
        updateMyDatabase(db, 0, DATABASE_VERSION);
    }

    /**
     * Called when the stored version is below DATABASE_VERSION, also inside the helper's
     * transaction. There is no onDowngrade override, so a stored version above 11 reaches
     * SQLiteOpenHelper's default downgrade handling, which throws.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both versions are passed through unchanged; the steps chosen depend only on oldVersion.
        updateMyDatabase(db, oldVersion, newVersion);
    }

    /**
     * Runs the version steps in order, each keyed on the old version. Worked cases: from onCreate,
     * oldVersion 0 creates the table and then seeds it; an upgrade from 10 skips the create step
     * and replaces all rows; an upgrade from 11 does nothing, because neither condition holds. The
     * table definition is never altered on upgrade, so a table created under an older version
     * keeps its original columns.
     */
    private void updateMyDatabase(SQLiteDatabase db, int oldVersion,
                                  int newVersion) {
        // True only on the onCreate path, because SQLiteOpenHelper never reports an old version
        // below 1 for an existing database; running the CREATE TABLE again on an existing table
        // would fail because the table already exists.
        if (oldVersion < 1) {
            db.execSQL(DATABASE_CREATE_SCRIPT);
        }
        // Older data versions are wiped and reseeded with the full rank list
        if (oldVersion < 11) {
            // A null where clause deletes every row. Doing this before addDataToDB is what keeps
            // an upgrade from leaving two copies of each row, while the AUTOINCREMENT counter
            // keeps climbing, so the reseeded rows get fresh _id values.
            db.delete(DBHelper.NAME_TABLE_RANKS,null,null);
            // Refills the emptied table with the full seed for both Country sets, inside the same
            // transaction as the delete, so a failure partway through rolls back to the previous
            // rows.
            addDataToDB(db);
        }
    }
}
