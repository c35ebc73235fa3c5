/*
 * Builds and fills a local SQLite database of rank data, with one MAIN table listing the rank
 * systems and one RANKS table holding a row per rank per language. SQLiteOpenHelper calls onCreate
 * when no database file exists and onUpgrade when the stored version is below DATABASE_VERSION.
 * Both hand off to updateMyDatabase, which drops both tables, recreates them and then runs
 * templateDataFirestore. That method makes one call per seed row to one of two overloads of
 * updateDataFirestore. Each overload packs its arguments into ContentValues and inserts a single
 * row, so the whole data set comes from the literals in this class.
 */
package app.ranks.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Owns the schema and the seed rows of the rank database; the tables are rebuilt from scratch
 * rather than migrated. Callers get the database through the inherited getReadableDatabase or
 * getWritableDatabase. The first of those calls on a device, or the first after DATABASE_VERSION
 * is raised, is the one that runs the create or upgrade path and inserts every seed row, so it
 * does far more work than later calls.
 */
public class RanksDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on installed copies, and
     * updateMyDatabase rebuilds the tables of any older copy. Any change to the seed rows or schema
     * needs a new number here.
     */
    public static final int DATABASE_VERSION = 17;
    /**
     * File name handed to SQLiteOpenHelper, which places it in the app's private database
     * directory. Changing it makes the helper treat the app as a fresh install and create a new
     * file through onCreate. The file under the old name is left on disk and is not read again by
     * this helper.
     */
    public static final String DATABASE_NAME="ranks_data";
    public FirebaseFirestore mFirestore;

    /**
     * Passes a null CursorFactory, so queries return the platform's default cursors. The
     * constructor does not open or create the file; that happens lazily on the first
     * getReadableDatabase or getWritableDatabase call, which is also when onCreate or onUpgrade
     * runs.
     */
    public RanksDatabaseHelper ( Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Inserts one RANKS row; Java picks this overload over the MAIN one because the argument after
     * db is an int, not a String. Four String parameters sit next to each other (title,
     * description, image) and three more follow type (structure, lang, group), so passing them in
     * the wrong slot still compiles and silently files a value under the wrong column. Going by
     * the seed calls, structure receives the category heading such as "Officers’ Ranks" and group
     * receives the short code such as "OF-1"; the parameter names do not say which is which.
     */
    private void updateDataFirestore(SQLiteDatabase db,
                                     int grade,
                                     String title,
                                     String description,
                                     String image,
                                     int type,
                                     String structure,
                                     String lang,
                                     String group,
                                     int deprecated,
                                     long id
    ) {
        // A new ContentValues is built on each call, so no value from one seed row can carry over
        // into the next row.
        ContentValues ranks = new ContentValues();
        ranks.put("RanksTitle", title);
        ranks.put("RanksDescription", description);
        ranks.put("RanksImage", image);
        ranks.put("RanksType", type);
        ranks.put("RanksStructure", structure);
        // The key must match the column name in the CREATE TABLE statement letter for letter,
        // including its spelling; insert maps keys to columns by name, and a key with no matching
        // column makes the insert for that row fail.
        ranks.put("RanksGorup", group);
        // Every seed row stores an empty string here rather than null, so a reader of a freshly
        // seeded table finds "" in RanksContent for each row.
        ranks.put("RanksContent", "");
        ranks.put("Language", lang);
        // RanksGrade is the rank's position inside its own rank system, counting up from 1. For
        // example the Army rows run from grade 1 (Private) to grade 29 (General of the Army),
        // while the Navy rows start again at 1.
        ranks.put("RanksGrade", grade);
        // The seed calls pass 0 here; the column is stored as an INTEGER value for each row.
        ranks.put("RanksDeprecated", deprecated);
        // STAMP pairs the two language versions of one rank: the Russian and English Army Private
        // rows both carry 0, and the Navy Master Chief Petty Officer of the Navy rows both carry
        // 41. STAMP alone is therefore not unique in RANKS; the schema has no constraint on it,
        // and a rank is told apart by STAMP together with Language.
        ranks.put("STAMP", id);
        // insert returns the new row id, or -1 if the row could not be written; that result is not
        // read, so seeding moves on to the next call either way. The AUTOINCREMENT _id is handed
        // out in call order, so _id follows the order of calls in templateDataFirestore.
        db.insert("RANKS", null, ranks);
    }

    /**
     * Inserts one MAIN row describing a rank system; the overload is chosen because its second
     * argument is a String. The three String parameters logo, description and language follow two
     * ints, so a swapped pair of Strings compiles and lands in the wrong column.
     */
    private void updateDataFirestore(SQLiteDatabase db,
                                     String name,
                                     int key,
                                     int type,
                                     String logo,
                                     String description,
                                     String language) {
        ContentValues cv = new ContentValues();
        cv.put("Title", name);
        // Key groups the rank systems: the seed rows use 1 for the five armed services, 2 for the
        // police entries, 3 for the scouts and 4 for the four JROTC entries.
        cv.put("Key", key);
        // Type is the number that RANKS rows carry in RanksType. For example Type 1 belongs to the
        // "U.S. Army" row, and every RANKS row with RanksType 1 is an Army rank; a new system
        // needs a Type not yet used in the same language.
        cv.put("Type", type);
        cv.put("Logo", logo);
        cv.put("Description", description);
        // Holds "ru", "en", or the combined value "en ru" used by the JROTC rows.
        cv.put("Language", language);
        db.insert("MAIN", null, cv);
    }
    /**
     * Seeds both tables and must run only after updateMyDatabase has created them; both inserters
     * write into tables they expect to exist. MAIN rows come first, then the Russian RANKS rows,
     * then the English RANKS rows, then the JROTC RANKS rows that serve both languages. Since the
     * tables are dropped just before, _id values restart and follow this call order. The whole run
     * happens inside the transaction SQLiteOpenHelper holds around onCreate and onUpgrade, so a
     * thrown exception leaves no partly filled tables behind.
     */
    private void templateDataFirestore(SQLiteDatabase db){
        // Russian MAIN rows for the five armed services: Key 1 and Types 1 to 5 in the same order
        // as the English rows below, so Type 3 is the air force in both languages.
        updateDataFirestore(db, "Сухопутные войска",          1, 1, "army_logo", "TEG_ARMY",            "ru");
        updateDataFirestore(db, "Военно-морской флот",        1, 2, "navy_logo", "TEG_NAVY",            "ru");
        updateDataFirestore(db, "Военно-воздушные силы",      1, 3, "air_logo",  "TEG_AIR",             "ru");
        updateDataFirestore(db, "Морская пехота",             1, 4, "marines_logo", "TEG_MARINE_CORPS",     "ru");
        // The logo names are passed through unchanged and stored as text; the same name is used
        // again in the English row with the same Type.
        updateDataFirestore(db, "Береговая охрана",           1, 5, "goast_logo", "TEG_COAST_GUARD",    "ru");
        // The police entries use Key 2 and Types 6 to 10; the general police model has an empty
        // logo, as does the scouts row, so anything that turns Logo into an image gets "" for
        // these two.
        updateDataFirestore(db, "Полиция - общая модель",     2, 6, "",           "TEG_POLICE_GEN",     "ru");
        updateDataFirestore(db, "L.A.P.D",                    2, 7, "lapd_logo",  "TEG_LAPD",           "ru");
        updateDataFirestore(db, "N.Y.P.D",                    2, 8, "nypd_logo",   "TEG_NYPD",           "ru");
        updateDataFirestore(db, "Chicago P.D",                2, 9,  "chicago_logo", "TEG_CPD",            "ru");
        updateDataFirestore(db, "S.F.P.D",                    2, 10,  "sfpd_logo",  "TEG_SFPD",           "ru");
        // The scouts row is the only one with Key 3, and Type 11 is the RanksType of the scout
        // rank rows in both languages.
        updateDataFirestore(db, "Скауты",                     3, 11,  "",           "TEG_SCOUTS",         "ru" );
        // English MAIN rows repeat Types 1 to 11 with the same Key, logo and description tag as
        // the Russian ones; only Title and Language differ. The same Type appears twice in MAIN,
        // once per language, so a lookup by Type needs Language as well.
        updateDataFirestore(db,  "U.S. Army",                  1,1,   "army_logo",  "TEG_ARMY",            "en");
        updateDataFirestore(db,  "U.S. Navy",                  1,2, "navy_logo",    "TEG_NAVY",            "en");
        updateDataFirestore(db,  "U.S. Air Force",             1,3, "air_logo",     "TEG_AIR",             "en");
        updateDataFirestore(db,  "U.S. Marine Corps",          1,4, "marines_logo", "TEG_MARINE_CORPS",     "en");
        updateDataFirestore(db,  "U.S. Coast Guard",           1,5, "goast_logo",   "TEG_COAST_GUARD",    "en");
        updateDataFirestore(db,  "Police a general model",       2,6, "",           "TEG_POLICE_GEN",     "en");
        // Police titles that are the same in both languages, such as this one, are still written
        // as two separate rows, one per Language value.
        updateDataFirestore(db, "L.A.P.D",                       2,7, "lapd_logo",  "TEG_LAPD",           "en");
        updateDataFirestore(db,  "N.Y.P.D",                      2,8, "nypd_logo",   "TEG_NYPD",           "en");
        updateDataFirestore(db,  "Chicago P.D",                  2,9,  "chicago_logo", "TEG_CPD",            "en");
        updateDataFirestore(db,  "S.F.P.D",                      2,10,  "sfpd_logo",  "TEG_SFPD",           "en");
        updateDataFirestore(db,  "Scouts",                       3,11,  "",           "TEG_SCOUTS",         "en");
        // The four JROTC systems get a single MAIN row each with Language "en ru" and Types 12 to
        // 15, instead of one row per language. An SQL test such as Language = 'en' does not match
        // "en ru", so these rows appear for a language only if the reader's filter accepts the
        // combined value.
        updateDataFirestore(db, "U.S. Army JROTC",               4,12, "army_jrotc_logo", "TEG_ARMY_JROTC",     "en ru");
        updateDataFirestore(db, "U.S. Navy JROTC",               4,13, "navy_jrotc_logo", "TEG_NAVY_JROTC",     "en ru");
        updateDataFirestore(db, "U.S. Air Force JROTC",          4,14, "air_jrotc_logo",  "TEG_AIR_JROTC",      "en ru");
        updateDataFirestore(db, "U.S. Marine Corps JROTC",       4,15, "marines_jrotc_logo", "TEG_MARINE_CORPS_JROTC", "en ru");
        // First Russian RANKS row, traced through the eleven-argument overload: grade 1, title
        // "Рядовой-рекрут", description "Private (PVT)", image "no_insignia_ru", type 1, structure
        // "Рядовой состав", lang "ru", group "OR-1", deprecated 0, STAMP 0. In the Russian rows
        // the description holds the English title with its abbreviation, and the "no_insignia_ru"
        // image stands where the English rows use "no_insignia".
        updateDataFirestore(db, 1,"Рядовой-рекрут", "Private (PVT)", "no_insignia_ru", 1,
                "Рядовой состав", "ru", "OR-1",0, 0L);
        updateDataFirestore(db, 2,"Рядовой второго класса", "Private Second Class (PV2)", "usa_arm1", 1,
                "Рядовой состав", "ru", "OR-2", 0, 1L);
        updateDataFirestore(db, 3, "Рядовой первого класса", "Private First Class (PFC)", "usa_arm2", 1,
                "Рядовой состав", "ru","OR-3", 0, 2L);
        updateDataFirestore(db, 4, "Специалист", "Specialist (SPC)", "usa_arm3", 1,
                "Рядовой состав", "ru","OR-4", 0, 3L);
        // Corporal gets grade 5 but the same group code "OR-4" as Specialist at grade 4, so the
        // group code cannot be used to order ranks; RanksGrade is the value that increases by one
        // on each row.
        updateDataFirestore(db, 5,"Капрал", "Corporal (CPL)", "usa_arm4", 1,
                "Cержантский состав","ru", "OR-4",0, 4L);
        updateDataFirestore(db, 6, "Сержант", "Sergeant (SGT)", "usa_arm5", 1,
                "Cержантский состав","ru", "OR-5",0, 5L);
        updateDataFirestore(db, 7, "Штаб-сержант", "Staff Sergeant (SSG)", "usa_arm6", 1,
                "Cержантский состав","ru","OR-6",0, 6L);
        updateDataFirestore(db, 8, "Сержант первого класса", "Sergeant First Class (SFC)", "usa_arm7", 1,
                "Cержантский состав","ru", "OR-7",0, 7L);
        updateDataFirestore(db, 9, "Мастер-сержант", "Master Sergeant (MSG)", "usa_arm8", 1,
                "Cержантский состав","ru","OR-8",0, 8L);
        // First Sergeant (grade 10) shares "OR-8" with Master Sergeant (grade 9), and grades 11 to
        // 13 all carry "OR-9"; several ranks map to one group code in most of the services below
        // too.
        updateDataFirestore(db,10,  "Первый сержант", "First Sergeant (1SG)", "usa_arm9", 1,
                "Cержантский состав","ru", "OR-8",0, 9L);
        updateDataFirestore(db,  11,"Сержант-майор",  "Sergeant Major (SGM)","usa_arm10", 1,
                "Cержантский состав", "ru","OR-9",0, 10L);
        updateDataFirestore(db, 12,"Команд-сержант-майор", "Command Sergeant Major (CSM)", "usa_arm11", 1,
                "Cержантский состав","ru", "OR-9",0, 11L);
        updateDataFirestore(db, 13,  "Сержант-майор Сухопутных войск", "Sergeant Major of the Army (SMA)", "usa_arm12", 1,
                "Cержантский состав", "ru","OR-9",0, 12L);
        // The Army warrant officer rows run from grade 14 to grade 18 with group codes "WO-1" to
        // "WO-5", placed between the sergeant rows and the officer rows, so sorting by RanksGrade
        // puts warrant officers below second lieutenants.
        updateDataFirestore(db, 14,  "Уорент-офицер 1 класса", "Warrant Officer (WO1)", "usa_arm13", 1,
                "Уорент-офицеры", "ru","WO-1", 0, 13L);
        updateDataFirestore(db,  15,"Старший уорент-офицер 2 класса", "Chief Warrant Officer 2 (CW2)", "usa_arm14", 1,
                "Уорент-офицеры","ru", "WO-2", 0, 14L);
        updateDataFirestore(db, 16,  "Старший уорент-офицер 3 класса", "Chief Warrant Officer 3 (CW3)", "usa_arm15", 1,
                "Уорент-офицеры", "ru","WO-3", 0, 15L);
        updateDataFirestore(db, 17,  "Старший уорент-офицер 4 класса","Chief Warrant Officer 4 (CW4)", "usa_arm16", 1,
                "Уорент-офицеры","ru", "WO-4",0, 16L);
        updateDataFirestore(db, 18,  "Старший уорент-офицер 5 класса", "Chief Warrant Officer 5 (CW5)", "usa_arm17", 1,
                "Уорент-офицеры","ru", "WO-5", 0, 17L);
        // Officer grades start at 19; Second and First Lieutenant both use group "OF-1", so two
        // consecutive grades again share a code.
        updateDataFirestore(db,19,  "Второй лейтенант","Second Lieutenant (2LT)","usa_arm18", 1,
                "Офицерский состав","ru", "OF-1",0, 18L);
        updateDataFirestore(db, 20,  "Первый лейтенант", "First Lieutenant (1LT)", "usa_arm19", 1,
                "Офицерский состав","ru", "OF-1", 0, 19L);
        updateDataFirestore(db,21,  "Капитан", "Captain (CPT)", "usa_arm20", 1,
                "Офицерский состав","ru", "OF-2", 0, 20L);
        updateDataFirestore(db,  22, "Майор", "Major (MAJ)", "usa_arm21", 1,
                "Офицерский состав","ru", "OF-3",0, 21L);
        // The image name "usa_arm221" is reused by the lieutenant colonel and commander rows of
        // several other systems; the same image name in two rows means both rows show the same
        // image.
        updateDataFirestore(db,  23,  "Подполковник", "Lieutenant Colonel (LTC)", "usa_arm221", 1,
                "Офицерский состав","ru", "OF-4", 0, 22L);
        updateDataFirestore(db, 24,  "Полковник", "Colonel (COL)", "usa_arm23", 1,
                "Офицерский состав", "ru","OF-5",0, 23L);
        updateDataFirestore(db, 25, "Бригадный генерал", "Brigadier General (BG)","usa_arm24", 1,
                "Генеральский состав","ru", "OF-6", 0, 24L);
        updateDataFirestore(db, 26,  "Генерал-майор", "Major General (MG)", "usa_arm25", 1,
                "Генеральский состав","ru",  "OF-7", 0, 25L);
        updateDataFirestore(db, 27,  "Генерал-лейтенант", "Lieutenant General (LTG)","usa_arm26", 1,
                "Генеральский состав","ru",  "OF-8", 0, 26L);
        updateDataFirestore(db,  28, "Генерал",  "General (GEN)","usa_arm27", 1,"Генеральский состав",
                "ru", "OF-9", 0, 27L);
        // Last Army row: grade 29, STAMP 28. The Navy rows that follow start at STAMP 30, so STAMP
        // 29 is not used by any seed row.
        updateDataFirestore(db, 29,  "Генерал армии", "General of the Army (GOA)","usa_arm28", 1,
                "Генеральский состав", "ru","OF-10",0, 28L);
        // Navy rows use type 2 and start again at grade 1 with STAMP 30; RanksGrade is only
        // ordered within one RanksType, so comparing grades across services compares unrelated
        // positions.
        updateDataFirestore(db, 1, "Матрос-рекрут", "Seaman Recruit (SR)", "no_insignia_ru", 2,
                "Матросы", "ru","OR-1",0, 30L);
        updateDataFirestore(db,2,  "Младший матрос", "Seaman Apprentice (SA)", "usa_arm31", 2,
                "Матросы","ru", "OR-2",0, 31L);
        updateDataFirestore(db,3,  "Матрос", "Seaman (SN)", "usa_arm32", 2,
                "Матросы","ru",  "OR-3",0, 32L);
        updateDataFirestore(db,4,  "Старшина 3-й статьи", "Petty Officer 3 Class (PO3)", "usa_arm33", 2,
                "Старшины","ru", "OR-4", 0, 33L);
        updateDataFirestore(db,  5,  "Старшина 2-й статьи", "Petty Officer 2 Class (PO2)", "usa_arm34", 2,
                "Старшины","ru", "OR-5",0, 34L);
        updateDataFirestore(db,  6,  "Старшина 1-й статьи", "Petty Officer 1 Class (PO1)","usa_arm35", 2,
                "Старшины","ru", "OR-6",0, 35L);
        updateDataFirestore(db,  7,  "Главный старшина", "Chief Petty Officer (CPO)","usa_arm36", 2,
                "Старшины","ru", "OR-7",0, 36L);
        updateDataFirestore(db,  8,  "Первый главный старшина", "Senior Chief Petty Officer (SCPO)","usa_arm37", 2,
                "Старшины","ru", "OR-8",0, 37L);
        updateDataFirestore(db,  9,  "Мастер-старшина", "Master Chief Petty Officer (MCPO)","usa_arm38", 2,
                "Старшины","ru", "OR-9",0, 38L);
        // STAMP goes from 39 here to 41 on the next row and then to 43; the gaps carry no meaning
        // in this code, and the English Navy rows below use the same 39, 41 and 43 so the language
        // pairs still line up.
        updateDataFirestore(db,  10,  "Команд-мастер-старшина", "Command Master Chief Petty Officer (CMDCM)", "usa_arm40",2,
                "Старшины", "ru","OR-9",0, 39L);
        updateDataFirestore(db, 11,  "Мастер-старшина ВМС", "Master Chief Petty Officer of the Navy (MCPON)", "usa_arm41",2,
                "Старшины","ru", "OR-9",0, 41L);
        // The Navy warrant rows begin at "WO-2" with grade 12; there is no Navy "WO-1" row, so
        // grades stay consecutive even though the group codes skip.
        updateDataFirestore(db,   12, "Старший уорент-офицер 2", "Chief Warrant Officer 2 (CW2)", "usa_arm422", 2,
                "Уорент-офицеры", "ru","WO-2",0, 43L);
        updateDataFirestore(db,  13,  "Старший уорент-офицер 3", "Chief Warrant Officer 3 (CW3)", "usa_arm433", 2,
                "Уорент-офицеры", "ru", "WO-3",0, 44L);
        updateDataFirestore(db,  14,  "Старший уорент-офицер 4", "Chief Warrant Officer 4 (CW4)", "usa_arm444", 2,
                "Уорент-офицеры", "ru","WO-4",0, 45L);
        updateDataFirestore(db, 15,  "Старший уорент-офицер 5", "Chief Warrant Officer 5 (CW5)", "usa_arm455", 2,
                "Уорент-офицеры","ru", "WO-5",0, 46L);
        // Ensign reuses the Army second lieutenant image "usa_arm18"; the officer rows of types 1
        // to 5 share images by rank level, with only the rank titles differing.
        updateDataFirestore(db,  16, "Энсин","Ensign (ENS)", "usa_arm18", 2,
                "Офицерский состав","ru", "OF-1", 0, 47L);
        updateDataFirestore(db,  17,  "Лейтенант младшего ранга",  "Lieutenant Junior Grade (LTJG)", "usa_arm19", 2,
                "Офицерский состав", "ru","OF-1",0, 48L);
        updateDataFirestore(db, 18,  "Лейтенант", "Lieutenant (LT)","usa_arm20", 2,
                "Офицерский состав","ru", "OF-2",0, 49L);
        updateDataFirestore(db, 19, "Лейтенант-командер", "Lieutenant Commander (LCDR)","usa_arm21", 2,
                "Офицерский состав", "ru", "OF-3",0, 50L);
        updateDataFirestore(db,20, "Коммандер", "Commander (CDR)","usa_arm221", 2,
                "Офицерский состав", "ru",  "OF-4", 0, 51L);
        updateDataFirestore(db, 21,  "Капитан", "Captain (CAPT)","usa_arm23", 2,
                "Офицерский состав","ru", "OF-5", 0, 52L);
        updateDataFirestore(db,22, "Контр-адмирал младшего ранга", "Rear Admiral Lower Half (RDML)","usa_arm24", 2,
                "Адмиральский состав","ru", "OF-6", 0, 53L);
        updateDataFirestore(db,23,  "Контр-адмирал", "Rear Admiral (RADM)","usa_arm25", 2,
                "Адмиральский состав", "ru", "OF-7", 0, 54L);
        updateDataFirestore(db, 24,  "Вице-адмирал", "Vice Admiral (VADM)", "usa_arm26", 2,
                "Адмиральский состав","ru",  "OF-8", 0, 55L);
        updateDataFirestore(db,  25, "Адмирал", "Admiral (ADM)","usa_arm27", 2,
                "Адмиральский состав","ru", "OF-9", 0, 56L);
        updateDataFirestore(db,  26,  "Адмирал флота",  "Fleet Admiral (FADM)","usa_arm28", 2,
                "Адмиральский состав", "ru","OF-10",0, 57L);
        // Air force rows use type 3 and STAMP 59 to 80, again beginning at grade 1 and the
        // "no_insignia_ru" image.
        updateDataFirestore(db,  1, "Рядовой-рекрут авиации", "Airman Basic (AB)","no_insignia_ru", 3,
                "Рядовой авиации","ru",  "OR-1",0, 59L);
        updateDataFirestore(db,   2, "Рядовой авиации", "Airman (Amn)", "usa_arm_air1", 3,
                "Рядовой авиации", "ru","OR-2",0, 60L);
        updateDataFirestore(db,  3,  "Рядовой авиации 1 класса", "Airman First Class (A1C)", "usa_arm_air2", 3,
                "Рядовой авиации","ru", "OR-3", 0, 61L);
        updateDataFirestore(db,  4, "Старший рядовой авиации", "Senior Airman (SrA)","usa_arm_air3", 3,
                "Рядовой авиации","ru",  "OR-4",0, 62L);
        // This Staff Sergeant has grade 5 and group "OR-5", while the Army Staff Sergeant above
        // has grade 7 and "OR-6". The same title therefore occurs in several rank systems with
        // different values, and a lookup by RanksTitle alone can return more than one row.
        updateDataFirestore(db,  5, "Штаб-сержант", "Staff Sergeant (SSgt)", "usa_arm_air4", 3,
                "Cержантский состав", "ru", "OR-5",0, 63L);
        updateDataFirestore(db,6,  "Техник-сержант", "Technical Sergeant (TSgt)", "usa_arm_air5", 3,
                "Cержантский состав", "ru", "OR-6",0, 64L);
        updateDataFirestore(db, 7, "Мастер-сержант", "Master Sergeant (MSgt)", "usa_arm_air6", 3,
                "Cержантский состав", "ru", "OR-7", 0, 65L);
        updateDataFirestore(db, 8, "Старший мастер-сержант", "Senior Master Sergeant (SMSgt)", "usa_arm_air7", 3,
                "Cержантский состав","ru", "OR-8", 0, 66L);
        updateDataFirestore(db,  9, "Главный мастер-сержант", "Chief Master Sergeant (CMSgt)", "usa_arm_air8", 3,
                "Cержантский состав", "ru","OR-9",0, 67L);
        updateDataFirestore(db, 10,"Команд-мастер-сержант", "Command Chief Master Sergeant (CCM)", "usa_arm_air9", 3,
                "Cержантский состав","ru", "OR-9", 0, 68L);
        updateDataFirestore(db,  11,  "Главный мастер-сержант ВВС", "Chief Master Sergeant Of The Air Force (CMSAF)","usa_arm_air10", 3,
                "Cержантский состав","ru",  "OR-9",0, 69L);
        // The air force officer rows reuse the images "usa_arm18" to "usa_arm28", the same set the
        // Army officer rows use.
        updateDataFirestore(db,  12,  "Второй лейтенант", "Second Lieutenant (2d Lt)", "usa_arm18", 3,
                "Офицерский состав","ru", "OF-1", 0, 70L);
        updateDataFirestore(db, 13,  "Первый лейтенант", "First Lieutenant (1st L)","usa_arm19", 3,
                "Офицерский состав", "ru","OF-1", 0, 71L);
        updateDataFirestore(db, 14,  "Капитан", "Captain (Capt)","usa_arm20", 3,
                "Офицерский состав","ru",  "OF-2", 0, 72L);
        updateDataFirestore(db, 15,  "Майор", "Major (Maj)","usa_arm21", 3,
                "Офицерский состав","ru", "OF-3", 0, 73L);
        updateDataFirestore(db, 16, "Подполковник", "Lieutenant Colonel (Lt Co)","usa_arm221", 3,
                "Офицерский состав","ru",  "OF-4", 0, 74L);
        updateDataFirestore(db,  17,  "Полковник", "Colonel (Col)", "usa_arm23", 3,
                "Офицерский состав","ru",  "OF-5",0, 75L);
        updateDataFirestore(db, 18, "Бригадный генерал", "Brigadier General (Brig)", "usa_arm24", 3,
                "Генеральский состав","ru", "OF-6", 0, 76L);
        updateDataFirestore(db,  19, "Генерал-майор", "Major General (Maj G)","usa_arm25", 3,
                "Генеральский состав","ru", "OF-7", 0, 77L);
        updateDataFirestore(db,   20, "Генерал-лейтенант", "Lieutenant General (Lt Ge)", "usa_arm26", 3,
                "Генеральский состав","ru", "OF-8",0, 78L);
        updateDataFirestore(db,  21,  "Генерал", "General (Gen)","usa_arm27", 3,
                "Генеральский состав", "ru", "OF-9", 0, 79L);
        updateDataFirestore(db,  22,  "Генерал ВВС",  "General of the Air Force (GAF)", "usa_arm28", 3,
                "Генеральский состав", "ru", "OF-10",0, 80L);
        // Marine rows use type 4, STAMP 81 to 107 and grades 1 to 27; their image names start with
        // "usa_arm_marine" for enlisted and warrant ranks and fall back to the shared officer
        // images from grade 18 on.
        updateDataFirestore(db, 1, "Рядовой-рекрут", "Private (Pvt)","no_insignia_ru", 4,
                "Рядовой состав", "ru", "OR-1", 0, 81L);
        updateDataFirestore(db, 2, "Рядовой 1 класса", "Private First Class (PFC)", "usa_arm_marine1", 4,
                "Рядовой состав", "ru", "OR-2", 0, 82L);
        updateDataFirestore(db,   3, "Младший капрал", "Lance Corporal (LCpl)", "usa_arm_marine2", 4,
                "Рядовой состав","ru",  "OR-3", 0, 83L);
        updateDataFirestore(db,   4, "Капрал", "Corporal (Cpl)", "usa_arm_marine3", 4,
                "Cержантский состав","ru", "OR-4", 0, 84L);
        updateDataFirestore(db,  5,  "Сержант", "Sergeant (Sgt)","usa_arm_marine4", 4,
                "Cержантский состав","ru",  "OR-5",0, 85L);
        updateDataFirestore(db, 6,  "Штаб-сержант", "Staff Sergeant (SSgt)","usa_arm_marine5", 4,
                "Cержантский состав", "ru","OR-6",0, 86L);
        updateDataFirestore(db, 7, "Комендор-сержант", "Gunnery Sergeant (GySgt)","usa_arm_marine6", 4,
                "Cержантский состав","ru", "OR-7",0, 87L);
        updateDataFirestore(db, 8, "Мастер-сержант", "Master Sergeant (MSgt)","usa_arm_marine7", 4,
                "Cержантский состав","ru", "OR-8",0, 88L);
        // First Sergeant again shares "OR-8" with the Master Sergeant row before it; only grade
        // and STAMP set them apart.
        updateDataFirestore(db,9, "Первый сержант", "First Sergeant (1stSg)","usa_arm_marine8", 4,
                "Cержантский состав","ru", "OR-8",0, 89L);
        updateDataFirestore(db,10, "Мастер-комендор-сержант", "Master Gunnery Sergeant (MGySg)","usa_arm_marine9", 4,
                "Cержантский состав", "ru","OR-9",0, 90L);
        updateDataFirestore(db,   11,  "Сержант-майор", "Sergeant Major (SgtMa)", "usa_arm_marine10", 4,
                "Cержантский состав", "ru","OR-9",0, 91L);
        updateDataFirestore(db,   12,  "Сержант-майор МП", "Sergeant Major Of The Marine Corps (SgtMaj MarCor)", "usa_arm_marine11", 4,
                "Cержантский состав","ru", "OR-9", 0, 92L);
        updateDataFirestore(db,  13,  "Уорент-офицер 1 класса",  "Warrant Officer (WO1)","usa_arm_marine12", 4,
                "Уорент-офицеры","ru","WO-1", 0, 93L);
        updateDataFirestore(db,   14, "Старший уорент-офицер 2 класса",  "Chief Warrant Officer 2 (CW2)","usa_arm_marine13", 4,
                "Уорент-офицеры", "ru", "WO-2",0, 94L);
        updateDataFirestore(db,  15,   "Старший уорент-офицер 3 класса", "Chief Warrant Officer 3 (CW3)","usa_arm_marine14", 4,
                "Уорент-офицеры", "ru","WO-3", 0, 95L);
        updateDataFirestore(db,  16,   "Старший уорент-офицер 4 класса", "Chief Warrant Officer 4 (CW4)","usa_arm_marine15", 4,
                "Уорент-офицеры", "ru", "WO-4", 0, 96L);
        updateDataFirestore(db,  17,   "Старший уорент-офицер 5 класса", "Chief Warrant Officer 5 (CW5)","usa_arm_marine16", 4,
                "Уорент-офицеры", "ru","WO-5", 0, 97L);
        updateDataFirestore(db,   18,  "Второй лейтенант", "Second Lieutenant (2ndLt)","usa_arm18", 4,
                "Офицерский состав", "ru", "OF-1", 0, 98L);
        updateDataFirestore(db,  19,   "Первый лейтенант", "First Lieutenant (1stLt)","usa_arm19", 4,
                "Офицерский состав","ru", "OF-1", 0, 99L);
        updateDataFirestore(db,  20,  "Капитан","Captain (Capt)","usa_arm20", 4,
                "Офицерский состав", "ru","OF-2", 0, 100L);
        updateDataFirestore(db,  21,  "Майор", "Major (Maj)", "usa_arm21", 4,
                "Офицерский состав","ru", "OF-3",0, 101L);
        updateDataFirestore(db,   22, "Подполковник", "Lieutenant Colonel (LtCol)", "usa_arm221", 4,
                "Офицерский состав","ru", "OF-4",0, 102L);
        updateDataFirestore(db,  23,   "Полковник", "Colonel (Col)","usa_arm23", 4,
                "Офицерский состав","ru",  "OF-5",0, 103L);
        updateDataFirestore(db,  24,  "Бригадный генерал", "Brigadier General (BGen)","usa_arm24", 4,
                "Генеральский состав","ru", "OF-6", 0, 104L);
        updateDataFirestore(db,  25,  "Генерал-майор","Major General (MajGen)","usa_arm25", 4,
                "Генеральский состав", "ru","OF-7", 0,105L);
        updateDataFirestore(db,  26,   "Генерал-лейтенант", "Lieutenant General (LtGen)","usa_arm26", 4,
                "Генеральский состав","ru",  "OF-8", 0,106L);
        updateDataFirestore(db,   27, "Генерал","General (Gen)","usa_arm27", 4,
                "Генеральский состав","ru",   "OF-9",0,107L);
        // Coast guard rows use type 5 and STAMP 108 onward; unlike the other services, grade 1
        // here has its own image instead of the no-insignia image, and the English row for grade 1
        // uses that same image.
        updateDataFirestore(db,  1,  "Матрос-рекрут",  "Seaman Recruit (SR)", "usa_arm_goast1", 5,
                "Матросы","ru", "OR-1", 0,108L);
        updateDataFirestore(db,  2,   "Младший матрос", "Seaman Apprentice (SA)","usa_arm_goast2", 5,
                "Матросы", "ru", "OR-2", 0,109L);
        updateDataFirestore(db,  3,   "Матрос", "Seaman (SN)","usa_arm_goast3", 5,
                "Матросы","ru", "OR-3", 0,110L);
        updateDataFirestore(db,   4,   "Старшина 3-й статьи", "Petty Officer 3 Class (PO3)","usa_arm_goast4", 5,
                "Старшины","ru",  "OR-4", 0,111L);
        updateDataFirestore(db,  5,   "Старшина 2-й статьи",  "Petty Officer 2 Class (PO2)", "usa_arm_goast5", 5,
                "Старшины","ru", "OR-5", 0,112L);
        updateDataFirestore(db,  6,    "Старшина 1-й статьи", "Petty Officer 1 Class (PO1)", "usa_arm_goast6", 5,
                "Старшины","ru", "OR-6", 0,113L);
        updateDataFirestore(db,  7,    "Главный старшина", "Chief Petty Officer (CPO)", "usa_arm_goast7", 5,
                "Старшины",  "ru","OR-7", 0,114L);
        updateDataFirestore(db,  8,   "Первый главный старшина", "Senior Chief Petty Officer (SCPO)","usa_arm_goast8", 5,
                "Старшины","ru",  "OR-8", 0,115L);
        updateDataFirestore(db,  9,    "Мастер-старшина",  "Master Chief Petty Officer (MCPO)", "usa_arm_goast9", 5,
                "Старшины", "ru","OR-9",0,116L);
        updateDataFirestore(db,  10,  "Команд-мастер-старшина", "Command Master Chief Petty Officer (CMC)","usa_arm_goast10", 5,
                "Старшины","ru", "OR-9",0,117L);
        updateDataFirestore(db,   11,  "Мастер-старшина БО", "Master Chief Petty Officer Of The Coast Guard (MCPOC)","usa_arm_goast11", 5,
                "Старшины", "ru","OR-9",0,118L);
        // Coast guard warrant rows cover "WO-2" to "WO-4" at grades 12 to 14; there are no "WO-1"
        // or "WO-5" rows for type 5.
        updateDataFirestore(db,  12,  "Старший уорент-офицер 2", "Chief Warrant Officer 2 (CWO-2)","usa_arm_goast12", 5,
                "Уорент-офицеры","ru", "WO-2",0,119L);
        updateDataFirestore(db,   13, "Старший уорент-офицер 3", "Chief Warrant Officer 3 (CWO-3)","usa_arm_goast13", 5,
                "Уорент-офицеры", "ru","WO-3",0,120L);
        updateDataFirestore(db,  14, "Старший уорент-офицер 4", "Chief Warrant Officer 4 (CWO-4)","usa_arm_goast14", 5,
                "Уорент-офицеры","ru", "WO-4",0,121L);
        updateDataFirestore(db,   15,  "Энсин","Ensign (ENS)", "usa_arm18", 5,
                "Офицерский состав","ru", "OF-1",0,122L);
        updateDataFirestore(db,   16,  "Лейтенант младшего ранга", "Lieutenant Junior Grade (LTJG)","usa_arm19", 5,
                "Офицерский состав","ru", "OF-1",0,123L);
        updateDataFirestore(db,  17,  "Лейтенант", "Lieutenant (LT)","usa_arm20", 5,
                "Офицерский состав","ru",  "OF-2",0,124L);
        updateDataFirestore(db,  18,  "Лейтенант-командер", "Lieutenant Commander (LCDR)","usa_arm21", 5,
                "Офицерский состав", "ru","OF-3",0,125L);
        updateDataFirestore(db,  19,   "Коммандер", "Commander (CDR)","usa_arm221", 5,
                "Офицерский состав","ru", "OF-4",0,126L);
        updateDataFirestore(db,   20,  "Капитан", "Captain (CAPT)","usa_arm23", 5,
                "Офицерский состав", "ru","OF-5",0,127L);
        updateDataFirestore(db,   21, "Контр-адмирал младшего ранга", "Rear Admiral Lower Half (DRML)","usa_arm24", 5,
                "Адмиральский состав","ru", "OF-6",0,128L);
        updateDataFirestore(db,   22,  "Контр-адмирал", "Rear Admiral (RADM)", "usa_arm25", 5,
                "Адмиральский состав","ru",  "OF-7",0,129L);
        updateDataFirestore(db,  23,  "Вице-адмирал", "Vice Admiral (VADM)","usa_arm26", 5,
                "Адмиральский состав",  "ru","OF-8",0,130L);
        // Last Russian coast guard row, grade 24 and STAMP 131; the police rows that follow start
        // at STAMP 140.
        updateDataFirestore(db,   24,  "Адмирал", "Admiral (ADM)","usa_arm27", 5,
                "Адмиральский состав","ru", "OF-9", 0,131L);
        // Police rows (types 6 to 10) pass "" as the group code, since the military "OR/WO/OF"
        // codes have no counterpart here; group-based display or grouping has nothing to work with
        // for these rows.
        updateDataFirestore(db,   1,"Офицер полиции", "Officer/Deputy","no_insignia_ru", 6,
                "Рядовые патрульные","ru", "",0, 140L);
        updateDataFirestore(db,2,"Детектив","Detective/Inspector", "no_insignia_ru", 6,
                "Детективы", "ru","",0, 141L);
        updateDataFirestore(db,3,  "Сержант полиции","Sergeant", "usa_pol_ser1", 6,
                "Сержанты","ru", "",0, 142L);
        // Police officer rows reuse the military officer images, for example "usa_arm19" for
        // lieutenant; the image is picked by insignia, not by system.
        updateDataFirestore(db,4,"Летенант полиции","Lieutenant", "usa_arm19", 6,
                "Командующие офицеры","ru", "", 0, 143L);
        updateDataFirestore(db,5, "Капитан полиции","Captain", "usa_arm20", 6,
                "Командующие офицеры", "ru","", 0, 144L);
        updateDataFirestore(db,6,"Майор/Заместитель Инспектора", "Major/Deputy Inspector","usa_arm221", 6,
                "Командующие офицеры", "ru", "",0, 145L);
        updateDataFirestore(db,7,"Полковник", "Colonel", "usa_arm23", 6,
                "Командующие офицеры","ru",  "",0, 146L);
        updateDataFirestore(db,8,"Инспектор/Коммандер", "Inspector/Commander", "usa_arm24", 6,
                "Командующие офицеры", "ru","",0, 147L);
        updateDataFirestore(db,9,"Заместитель Шефа", "Deputy Chief/Deputy Commissioner/ Deputy Superintendent", "usa_arm25", 6,
                "Руководящие звания","ru",  "",0, 148L);
        updateDataFirestore(db,10, "Помощник Шефа","Assistant Chief","usa_arm26", 6,
                "Руководящие звания",  "ru","", 0, 149L);
        updateDataFirestore(db,11,  "Шеф полиции",  "Chief of Police/Superintendent/Police Commissioner","usa_arm27", 6,
                "Руководящие звания","ru",  "",0, 150L);
        // Type 7 rows use STAMP 161 to 178 with gaps: after 170 come 172 and 175. The English type
        // 7 rows use the same numbers, so each Russian row still has exactly one English partner.
        updateDataFirestore(db,1,   "Офицер полиции I","Police Officer I", "no_insignia_ru", 7,
                "Рядовые патрульные", "ru","",0, 161L);
        updateDataFirestore(db,2,  "Офицер полиции II", "Police Officer II","no_insignia_ru", 7,
                "Рядовые патрульные", "ru","", 0, 162L);
        updateDataFirestore(db,3,  "Офицер полиции III", "Police Officer III", "usa_pol_off3", 7,
                "Рядовые патрульные", "ru","",0, 163L);
        updateDataFirestore(db,4,  "Офицер полиции III+1", "Police Officer III+1","usa_pol_off3_1", 7,
                "Рядовые патрульные", "ru","", 0, 164L);
        updateDataFirestore(db,5,   "Детектив полиции I","Police Detective I", "usa_pol_det1", 7,
                "Детективы", "ru","",0, 165L);
        updateDataFirestore(db, 6,  "Детектив полиции II", "Police Detective II","usa_pol_det2", 7,
                "Детективы", "ru","", 0, 166L);
        updateDataFirestore(db, 7, "Детектив полиции III", "Police Detective III", "usa_pol_det3", 7,
                "Детективы","ru", "",0, 167L);
        updateDataFirestore(db,8,  "Сержант полиции I","Police Sergeant I", "usa_pol_ser1", 7,
                "Сержанты","ru", "",0, 168L);
        updateDataFirestore(db,9, "Сержант полиции II","Police Sergeant II", "usa_pol_ser2", 7,
                "Сержанты","ru",  "",0, 169L);
        updateDataFirestore(db,10, "Летенант полиции", "Police Lieutenant","usa_arm19", 7,
                "Командующие офицеры",  "ru","",0, 170L);
        updateDataFirestore(db,  11, "Капитан полиции","Police Captain","usa_arm20", 7,
                "Командующие офицеры","ru",  "",0, 172L);
        updateDataFirestore(db,  12, "Коммандер", "Police Commander","usa_arm24", 7,
                "Командующие офицеры","ru", "", 0, 175L);
        updateDataFirestore(db,  13, "Заместитель Шефа", "Police Deputy Chief", "usa_arm25", 7,
                "Руководящие звания","ru","",0, 176L);
        updateDataFirestore(db,  14,  "Помощник Шефа", "Assistant Chief", "usa_arm26", 7,
                "Руководящие звания","ru", "",0, 177L);
        updateDataFirestore(db,   15,  "Шеф полиции","Chief of Police","usa_arm27", 7,
                "Руководящие звания", "ru","",0, 178L);
        // Type 8 rows use STAMP 182, 183, then 186 onward; type 8 is the police system with its
        // own set of "usa_pol_ny_" images for the upper ranks.
        updateDataFirestore(db, 1, "Офицер полиции",   "Police Officer","no_insignia_ru", 8,
                "Рядовые патрульные","ru",  "",0, 182L);
        updateDataFirestore(db, 2,  "Детектив полиции","Police Detective", "no_insignia_ru", 8,
                "Детективы",  "ru","",0, 183L);
        updateDataFirestore(db, 3, "Сержант полиции",    "Police Sergeant","usa_pol_ny_ser", 8,
                "Сержанты","ru",  "", 0,186L);
        updateDataFirestore(db, 4, "Летенант полиции", "Police Lieutenant", "usa_arm18", 8,
                "Командующие офицеры","ru",  "", 0, 187L);
        updateDataFirestore(db, 5,   "Капитан полиции","Police Captain", "usa_pol_ypcapitan",  8,
                "Командующие офицеры",  "ru","", 0, 188L);
        // Deputy Inspector reuses "usa_arm21", an image the military major rows also use.
        updateDataFirestore(db,   6, "Заместитель Инспектора", "Deputy Inspector","usa_arm21",  8,
                "Командующие офицеры","ru", "",0, 189L);
        updateDataFirestore(db,  7, "Инспектор", "Inspector", "usa_pol_ny_colonel", 8,
                "Командующие офицеры","ru",  "", 0, 190L);
        updateDataFirestore(db, 8,  "Заместитель Шефа", "Deputy Chief", "usa_pol_ny_24", 8,
                "Командующие офицеры","ru",  "",0, 191L);
        updateDataFirestore(db,   9, "Помощник Шефа", "Assistant Chief", "usa_pol_ny_25", 8,
                "Руководящие звания",  "ru","", 0,192L);
        updateDataFirestore(db, 10, "Начальник бюро","Bureau Chief","usa_pol_ny_26", 8,
                "Руководящие звания", "ru",  "",0, 193L);
        updateDataFirestore(db, 11, "Шеф департамента","Chief of Department",  "usa_pol_ny_27", 8,
                "Руководящие звания",  "ru","",0, 194L);
        // Type 9 rows use STAMP 200, 201, then 203 to 211.
        updateDataFirestore(db, 1,  "Офицер полиции", "Police Officer","no_insignia_ru", 9,
                "Рядовые патрульные","ru" ,"",0, 200L);
        updateDataFirestore(db, 2,  "Офицер/Детектив полиции","Police Officer assigned as Detective", "no_insignia_ru", 9,
                "Рядовые патрульные","ru", "", 0, 201L);
        // This row passes an empty structure, so it belongs to no category heading; any grouping
        // by RanksStructure puts it in a group of its own with the label "".
        updateDataFirestore(db, 3,  "Cотрудник по полевой подготовке","Field training officer", "usa_pol_fto", 9,
                "", "ru","",0, 203L);
        updateDataFirestore(db,4,  "Сержант полиции",    "Police Sergeant","usa_pol_ser3", 9,
                "Сержанты","ru",  "",0, 204L);
        updateDataFirestore(db,  5,  "Летенант полиции", "Police Lieutenant","usa_arm19", 9,
                "Командующие офицеры",  "ru","", 0, 205L);
        updateDataFirestore(db, 6,  "Капитан полиции",   "Police Captain", "usa_arm20", 9,
                "Командующие офицеры", "ru", "", 0,206L);
        updateDataFirestore(db,   7, "Коммандер", "Commander",  "usa_arm221", 9,
                "Командующие офицеры","ru", "", 0, 207L);
        updateDataFirestore(db,  8, "Заместитель Шефа", "Deputy Chief", "usa_arm24", 9,
                "Командующие офицеры","ru", "",0, 208L);
        updateDataFirestore(db, 9, "Шеф",   "Chief","usa_arm25", 9,
                "Руководящие звания","ru", "",0, 209L);
        updateDataFirestore(db,   10, "Первый заместитель cуперинтенданта", "First Deputy Superintendent", "usa_arm26", 9,
                "Руководящие звания", "ru","",0,210L);
        updateDataFirestore(db,11,   "Суперинтендант",  "Superintendent","usa_arm27", 9,
                "Руководящие звания","ru", "",0,211L);
        // Type 10 rows use STAMP 220 to 227 and grades 1 to 8, the shortest police list.
        updateDataFirestore(db,   1, "Офицер полиции",    "Police Officer","usa_pol_off4", 10,
                "Рядовые патрульные","ru",  "",0, 220L);
        // Inspector here reuses "usa_pol_ny_ser", the image of the type 8 sergeant row.
        updateDataFirestore(db, 2,  "Инспектор",  "Inspector", "usa_pol_ny_ser", 10,
                "Командующие офицеры", "ru","",0,221L);
        updateDataFirestore(db, 3,  "Летенант полиции","Police Lieutenant",  "usa_arm19", 10,
                "Командующие офицеры","ru",  "",0, 222L);
        updateDataFirestore(db,4,   "Капитан полиции", "Police Captain", "usa_arm20", 10,
                "Командующие офицеры", "ru","",0, 223L);
        updateDataFirestore(db,  5,  "Коммандер",   "Commander", "usa_arm24", 10,
                "Командующие офицеры","ru", "",0, 224L);
        updateDataFirestore(db,  6,  "Заместитель Шефа",   "Deputy Chief","usa_arm25", 10,
                "Руководящие звания","ru", "",0, 225L);
        updateDataFirestore(db,   7, "Помощник Шефа", "Assistant Chief","usa_arm26", 10,
                "Руководящие звания","ru",  "", 0,226L);
        updateDataFirestore(db, 8, "Шеф", "Chief", "usa_arm27", 10,
                "Руководящие звания","ru",  "", 0, 227L);
        // Scout rows use type 11, STAMP 230 to 236, and pass "" as group code like the police
        // rows; every scout row sits under the single structure "Скауты".
        updateDataFirestore(db,  1,"Бойскаут", "Scout", "usa_boy0",11,
                "Скауты","ru",  "",0,230L);
        updateDataFirestore(db, 2, "Новичок",  "Tenderfoot", "usa_boy1",11,
                "Скауты","ru", "",0, 231L);
        updateDataFirestore(db, 3,"Второй класс","Second Class", "usa_boy2",11,
                "Скауты","ru", "",0, 232L);
        updateDataFirestore(db, 4,  "Первый класс","First Class","usa_boy3",11,
                "Скауты","ru", "",0,233L);
        updateDataFirestore(db,  5,"Звездный бойскаут", "Star","usa_boy4",11,
                "Скауты","ru", "",0, 234L);
        updateDataFirestore(db, 6, "Скаут-жизнь", "Life","usa_boy5",11,
                "Скауты","ru", "",0,235L);
        updateDataFirestore(db, 7, "Скаут-орел", "Eagle Scout","usa_boy6",11,
                "Скауты","ru", "",0,236L);
        // First English RANKS row. It repeats the Russian row's grade 1, type 1, group "OR-1" and
        // STAMP 0, but title is the English name and description now carries insignia text rather
        // than the English title, for example "No rank insignia".
        updateDataFirestore(db, 1, "Private", "No rank insignia",
                "no_insignia", 1, "Enlisted Soldier", "en",
                "OR-1", 0, 0L);
        // English descriptions are not uniform: some rows hold a sentence about the insignia,
        // others only the abbreviation such as "PFC". Code that shows description must handle both
        // short and long text.
        updateDataFirestore(db, 2, "Private Second Class",
                "Single chevron, an inverted yellow V", "usa_arm1", 1,
                "Enlisted Soldier", "en", "OR-2", 0, 1L);
        updateDataFirestore(db, 3, "Private First Class",
                "PFC", "usa_arm2", 1,
                "Enlisted Soldier", "en", "OR-3", 0, 2L);
        updateDataFirestore(db, 4, "Specialist",
                "SPC", "usa_arm3", 1,
                "Enlisted Soldier", "en", "OR-4", 0, 3L);
        updateDataFirestore(db, 5, "Corporal",
                "CPL", "usa_arm4", 1,
                "Noncommissioned Officer", "en", "OR-4", 0, 4L);
        updateDataFirestore(db, 6, "Sergeant",
                "Three chevrons worn on the sleeves of the uniform shirt and outer garment", "usa_arm5", 1,
                "Noncommissioned Officer", "en", "OR-5",0, 5L);
        updateDataFirestore(db, 7, "Staff Sergeant",
                "SSG", "usa_arm6", 1,
                "Noncommissioned Officer", "en", "OR-6",0, 6L);
        updateDataFirestore(db, 8, "Sergeant First Class",
                "SFC", "usa_arm7", 1,
                "Noncommissioned Officer", "en", "OR-7",0, 7L);
        updateDataFirestore(db, 9, "Master Sergeant",
                "MSG", "usa_arm8", 1,
                "Noncommissioned Officer", "en","OR-8", 0, 8L);
        updateDataFirestore(db,10,  "First Sergeant",
                "1SG", "usa_arm9", 1,
                "Noncommissioned Officer", "en", "OR-8",0, 9L);
        updateDataFirestore(db,  11,"Sergeant Major",
                "SGM","usa_arm10", 1,
                "Noncommissioned Officer", "en","OR-9",0, 10L);
        updateDataFirestore(db, 12,"Command Sergeant Major",
                "CSM", "usa_arm11", 1,
                "Noncommissioned Officer", "en", "OR-9",0, 11L);
        updateDataFirestore(db, 13,  "Sergeant Major of the Army",
                "SMA", "usa_arm12", 1,
                "Noncommissioned Officer", "en", "OR-9",0, 12L);
        // The structure strings such as "Warrant Officers’ Ranks" contain a typographic
        // apostrophe, not the ASCII ' character; comparing them with text typed using an ASCII
        // apostrophe does not match, so copy the string exactly when filtering by structure.
        updateDataFirestore(db, 14,  "Warrant Officer 1",
                "Vertical silver bar that has one black stripe in the middle of it", "usa_arm13", 1,
                "Warrant Officers’ Ranks", "en","WO-1",0, 13L);
        updateDataFirestore(db,  15,"Chief Warrant Officer 2",
                "Vertical silver bar with two black stripes within it", "usa_arm14", 1,
                "Warrant Officers’ Ranks", "en", "WO-2",0, 14L);
        updateDataFirestore(db, 16,  "Chief Warrant Officer 3",
                "Vertical silver bar with three black stripes within it", "usa_arm15", 1,
                "Warrant Officers’ Ranks", "en", "WO-3",0, 15L);
        updateDataFirestore(db, 17,  "Chief Warrant Officer 4",
                "Four horizontal black stripes on a vertical silver bar", "usa_arm16", 1,
                "Warrant Officers’ Ranks",  "en","WO-4",0, 16L);
        updateDataFirestore(db, 18,  "Chief Warrant Officer 5",
                "It has three vertical stripes, the outer stripes are silver while the center stripe is black", "usa_arm17", 1,
                "Warrant Officers’ Ranks",  "en","WO-5",0, 17L);
        // Officer rows of the English Army list share "Officers’ Ranks" as structure with the
        // other armed services, while the general rows use "Generals’ Ranks" and the Navy and
        // coast guard rows use "Flag Officer".
        updateDataFirestore(db,19,  "Second Lieutenant",
                "The rank insignia is a one gold tone bar","usa_arm18", 1,
                "Officers’ Ranks", "en", "OF-1",0, 18L);
        updateDataFirestore(db, 20,  "First Lieutenant",
                "The rank insignia is a one silver tone bar", "usa_arm19", 1,
                "Officers’ Ranks", "en","OF-1", 0, 19L);
        updateDataFirestore(db,21,  "Captain",
                "The rank insignia is a two silver tone bar", "usa_arm20", 1,
                "Officers’ Ranks", "en", "OF-2", 0, 20L);
        updateDataFirestore(db,  22, "Major",
                "The rank insignia is a single gold tone oak leaf worn", "usa_arm21", 1,
                "Officers’ Ranks", "en", "OF-3",0, 21L);
        updateDataFirestore(db,  23, "Lieutenant Colonel",
                "The rank insignia is a single silver tone oak leaf worn", "usa_arm221", 1,
                "Officers’ Ranks", "en", "OF-4", 0, 22L);
        updateDataFirestore(db, 24,  "Colonel",
                "The rank insignia is a single silver tone spread eagle worn on the epaulets of the outer garment", "usa_arm23", 1,
                "Officers’ Ranks", "en",  "OF-5",0, 23L);
        updateDataFirestore(db, 25, "Brigadier General",
                "The rank insignia is a single, silver star.",  "usa_arm24", 1,
                "Generals’ Ranks", "en", "OF-6", 0, 24L);
        updateDataFirestore(db, 26, "Major General",
                "The rank insignia is a two, silver star.", "usa_arm25", 1,
                "Generals’ Ranks", "en", "OF-7", 0, 25L);
        updateDataFirestore(db, 27,   "Lieutenant General",
                "The rank insignia is a three, silver star.","usa_arm26", 1,
                "Generals’ Ranks", "en", "OF-8",0, 26L);
        updateDataFirestore(db,  28,  "General",
                "The rank insignia is a four, silver star.","usa_arm27", 1,
                "Generals’ Ranks", "en",  "OF-9",0, 27L);
        updateDataFirestore(db, 29,   "General of the Army",
                "The rank insignia is a five, silver star.","usa_arm28", 1,
                "Generals’ Ranks", "en", "OF-10",0,28L);
        // English Navy rows mirror the Russian ones: type 2, grade 1 to 26 and the same STAMP
        // values, including the jumps from 39 to 41 and from 41 to 43.
        updateDataFirestore(db, 1,  "Seaman Recruit",
                "No rank insignia", "no_insignia", 2,
                "Seaman", "en",  "OR-1",0, 30L);
        updateDataFirestore(db, 2,  "Seaman Apprentice",
                "SA", "usa_arm31", 2, "Seaman"
                ,"en",  "OR-2", 0, 31L);
        updateDataFirestore(db,3,    "Seaman",
                "SN", "usa_arm32", 2,"Seaman",
                "en",  "OR-3", 0, 32L);
        updateDataFirestore(db,  4,  "Petty Officer 3 Class",
                "PO3", "usa_arm33", 2,"Petty Officer",
                "en",  "OR-4", 0, 33L);
        updateDataFirestore(db,  5,  "Petty Officer 2 Class",
                "PO2", "usa_arm34", 2,"Petty Officer",
                "en", "OR-5", 0, 34L);
        updateDataFirestore(db,  6,  "Petty Officer 1 Class",
                "PO1","usa_arm35", 2,"Petty Officer",
                "en",  "OR-6", 0, 35L);
        updateDataFirestore(db, 7,  "Chief Petty Officer",
                "CPO","usa_arm36", 2,
                "Petty Officer", "en",  "OR-7",0, 36L);
        updateDataFirestore(db, 8,  "Senior Chief Petty Officer",
                "SCPO", "usa_arm37", 2,"Petty Officer",
                "en",  "OR-8",0, 37L);
        updateDataFirestore(db, 9,  "Master Chief Petty Officer",
                "MCPO","usa_arm38", 2,
                "Petty Officer", "en",  "OR-9",0, 38L);
        updateDataFirestore(db,10,  "Command Master Chief Petty Officer",
                "CMDCM", "usa_arm40", 2,
                "Petty Officer","en",  "OR-9",0, 39L);
        updateDataFirestore(db, 11,  "Master Chief Petty Officer of the Navy",
                "MCPON", "usa_arm41", 2,"Petty Officer",
                "en", "OR-9", 0, 41L);
        updateDataFirestore(db, 12,"Chief Warrant Officer 2",
                "CW2","usa_arm422", 2,
                "Warrant Officers’ Ranks","en", "WO-2", 0, 43L);
        updateDataFirestore(db,   13,"Chief Warrant Officer 3",
                "CW3", "usa_arm433", 2,"Warrant Officers’ Ranks",
                "en",  "WO-3", 0, 44L);
        updateDataFirestore(db,  14,  "Chief Warrant Officer 4",
                "CW4", "usa_arm444", 2,"Warrant Officers’ Ranks",
                "en",  "WO-4", 0, 45L);
        // Here description holds a historical remark instead of an insignia description; the
        // column takes any text.
        updateDataFirestore(db, 15,  "Chief Warrant Officer 5",
                "W-5 was established in the Navy in 2002","usa_arm455", 2,
                "Warrant Officers’ Ranks","en", "WO-5", 0, 46L);
        updateDataFirestore(db, 16,  "Ensign",
                "The rank insignia is a one gold tone bar","usa_arm18", 2,
                "Officers’ Ranks","en",  "OF-1",0, 47L);
        updateDataFirestore(db,   17,  "Lieutenant Junior Grade",
                "The rank insignia is a one silver tone bar","usa_arm19", 2,
                "Officers’ Ranks","en",  "OF-1",0, 48L);
        updateDataFirestore(db,  18,  "Lieutenant",
                "The rank insignia is a two silver tone bar","usa_arm20", 2,
                "Officers’ Ranks","en",  "OF-2",0, 49L);
        updateDataFirestore(db,  19,   "Lieutenant Commander",
                "The rank insignia is a single gold tone oak leaf worn","usa_arm21", 2,
                "Officers’ Ranks", "en","OF-3",0, 50L);
        updateDataFirestore(db,  20,  "Commander",
                "The rank insignia is a single silver tone oak leaf worn",
                "usa_arm221", 2, "Officers’ Ranks", "en",  "OF-4",0, 51L);
        updateDataFirestore(db, 21,  "Captain",
                "The rank insignia is a single silver tone spread eagle worn on the epaulets of the outer garment",
                "usa_arm23", 2, "Officers’ Ranks", "en",          "OF-5",            0,                52L);
        updateDataFirestore(db, 22, "Rear Admiral Lower Half",
                "The rank insignia is a single, silver star.", "usa_arm24", 2,
                "Flag Officer",  "en","OF-6",0, 53L);
        updateDataFirestore(db,  23, "Rear Admiral",
                "The rank insignia is a two, silver star.", "usa_arm25", 2,
                "Flag Officer", "en", "OF-7",0, 54L);
        updateDataFirestore(db,   24,  "Vice Admiral",
                "The rank insignia is a three, silver star.","usa_arm26", 2,
                "Flag Officer",  "en","OF-8",0, 55L);
        updateDataFirestore(db,  25,  "Admiral",
                "The rank insignia is a four, silver star.","usa_arm27", 2,
                "Flag Officer", "en", "OF-9", 0,56L);
        updateDataFirestore(db,  26,  "Fleet Admiral",
                "The rank of Fleet Admiral has been reserved for war time use only. The last Fleet Admirals were in World War II",
                "usa_arm28", 2,
                "Flag Officer", "en","OF-10",0,57L);
        // English air force rows: type 3, STAMP 59 to 80, with long insignia descriptions for most
        // enlisted ranks.
        updateDataFirestore(db, 1, "Airman Basic",
                "No rank insignia","no_insignia", 3,"Enlisted Airman",
                "en", "OR-1", 0, 59L);
        updateDataFirestore(db,  2,  "Airman",
                "Their rank insignia is a silver chevron, with the point down, outlined in blue and with an encircled star in the center",
                "usa_arm_air1", 3,
                "Enlisted Airman", "en","OR-2",0, 60L);
        updateDataFirestore(db,  3,  "Airman First Class",
                "Their rank insignia is a silver chevron two stripes, with the point down, outlined in blue and with an encircled star in the center",
                 "usa_arm_air2", 3,
                "Enlisted Airman","en",  "OR-3", 0, 61L);
        updateDataFirestore(db, 4, "Senior Airman",
                "Their rank insignia is a silver chevron three stripes, with the point down, outlined in blue and with an encircled star in the center",
                "usa_arm_air3", 3,"Enlisted Airman",
                 "en",  "OR-4", 0, 62L);
        updateDataFirestore(db, 5, "Staff Sergeant",
                "Three silver, downward pointing chevrons outlined in blue with an encircled star at the point with a curved chevron below the star.",
                "usa_arm_air4", 3, "Noncommissioned Officer",
                "en",  "OR-5", 0, 63L);
        updateDataFirestore(db, 6, "Technical Sergeant",
                "Three silver, downward pointing chevrons outlined in blue with an encircled star at the point with two curved chevrons below the star.",
                "usa_arm_air5", 3, "Noncommissioned Officer",
                "en",  "OR-6",0, 64L);
        updateDataFirestore(db, 7,  "Master Sergeant",
                "The rank insignia is the same as the Technical Sergeant's, three silver, downward pointing chevrons outlined in blue with an encircled star at the point with two curved chevrons below the star, but with an upward pointing chevron added over the downward pointing ones.",
                "usa_arm_air6", 3, "Noncommissioned Officer",
                "en",  "OR-7",0, 65L);
        updateDataFirestore(db,8,  "Senior Master Sergeant",
                "The rank insignia is the same as the Master Sergeant's, three silver, downward pointing chevrons outlined in blue with an encircled star at the point with two curved chevrons below the star, but with two upward pointing chevrons over the downward pointing ones, instead of just one.",
                "usa_arm_air7", 3, "Noncommissioned Officer",
                "en", "OR-8", 0,66L);
        // Grades 9, 10 and 11 of this list all carry "OR-9" and are separated only by grade,
        // STAMP, title and image.
        updateDataFirestore(db,   9,  "Chief Master Sergeant",
                "The rank insignia is the same as the Master Sergeant's, three silver, downward pointing chevrons outlined in blue with an encircled star at the point with two curved chevrons below the star, but with two upward pointing chevrons over the downward pointing ones, instead of just one.",
                "usa_arm_air8", 3,
                "Noncommissioned Officer", "en", "OR-9",0, 67L);
        updateDataFirestore(db,  10,  "Command Chief Master Sergeant",
                "The rank insignia is the same as the Master Sergeant's, three silver, downward pointing chevrons outlined in blue with an encircled star at the point with two curved chevrons below the star, but with two upward pointing chevrons over the downward pointing ones, instead of just one.",
                "usa_arm_air9", 3,
                "Noncommissioned Officer", "en","OR-9",0, 68L);
        updateDataFirestore(db,  11,  "Chief Master Sergeant Of The Air Force",
                "The rank insignia is the same as the Master Sergeant's, three silver, downward pointing chevrons outlined in blue with an encircled star at the point with two curved chevrons below the star, but with two upward pointing chevrons over the downward pointing ones, instead of just one.",
                "usa_arm_air10", 3,
                "Noncommissioned Officer", "en", "OR-9",0, 69L);
        updateDataFirestore(db,  12,  "Second Lieutenant",
                "The rank insignia is a one gold tone bar", "usa_arm18", 3,
                "Officers’ Ranks", "en","OF-1",0, 70L);
        updateDataFirestore(db, 13, "First Lieutenant",
                "The rank insignia is a one silver tone bar","usa_arm19", 3,
                "Officers’ Ranks", "en", "OF-1",0, 71L);
        updateDataFirestore(db, 14,  "Captain",
                "The rank insignia is a two silver tone bar", "usa_arm20", 3,
                "Officers’ Ranks", "en", "OF-2",0, 72L);
        updateDataFirestore(db, 15, "Major",
                "The rank insignia is a single gold tone oak leaf worn", "usa_arm21", 3,
                "Officers’ Ranks","en",  "OF-3",0, 73L);
        updateDataFirestore(db, 16, "Lieutenant Colonel",
                "The rank insignia is a single silver tone oak leaf worn","usa_arm221", 3,
                "Officers’ Ranks", "en", "OF-4", 0, 74L);
        updateDataFirestore(db,  17, "Colonel",
                "The rank insignia is a single silver tone spread eagle worn on the epaulets of the outer garment","usa_arm23", 3,
                "Officers’ Ranks", "en",  "OF-5",0, 75L);
        updateDataFirestore(db, 18, "Brigadier General",
                "The rank insignia is a single, silver star.","usa_arm24", 3,
                "Generals’ Ranks","en",  "OF-6", 0, 76L);
        updateDataFirestore(db,    19, "Major General",
                "The rank insignia is a two, silver star.","usa_arm25", 3,
                "Generals’ Ranks", "en",  "OF-7", 0, 77L);
        updateDataFirestore(db,  20, "Lieutenant General",
                "The rank insignia is a three, silver star.","usa_arm26", 3,
                "Generals’ Ranks", "en","OF-8",0, 78L);
        updateDataFirestore(db, 21,  "General",
                "The rank insignia is a four, silver star.", "usa_arm27", 3,
                "Generals’ Ranks", "en", "OF-9",0, 79L);
        updateDataFirestore(db,  22,"General of the Air Force",
                "The rank insignia is a five, silver star.","usa_arm28", 3,
                "Generals’ Ranks", "en", "OF-10",0, 80L);
        // English Marine rows reuse the Army structure labels "Enlisted Soldier" and
        // "Noncommissioned Officer", so a structure label alone does not identify the service;
        // RanksType does.
        updateDataFirestore(db, 1, "Private",
                "No rank insignia", "no_insignia", 4,
                "Enlisted Soldier", "en", "OR-1",0, 81L);
        updateDataFirestore(db, 2,  "Private First Class",
                "PFC", "usa_arm_marine1", 4,
                "Enlisted Soldier", "en", "OR-2", 0, 82L);
        updateDataFirestore(db, 3, "Lance Corporal",
                "LCpl","usa_arm_marine2", 4,
                "Enlisted Soldier","en",  "OR-3", 0, 83L);
        updateDataFirestore(db,  4, "Corporal",
                "Cpl","usa_arm_marine3", 4, "Noncommissioned Officer",
                "en", "OR-4",0, 84L);
        updateDataFirestore(db,  5,"Sergeant",
                "Sgt","usa_arm_marine4", 4,
                "Noncommissioned Officer", "en",  "OR-5",0, 85L);
        updateDataFirestore(db,  6, "Staff Sergeant",
                "SSgt", "usa_arm_marine5", 4,"Noncommissioned Officer",
                "en", "OR-6", 0,86L);
        updateDataFirestore(db, 7, "Gunnery Sergeant",
                "GySgt", "usa_arm_marine6", 4,
                "Noncommissioned Officer", "en", "OR-7",0, 87L);
        updateDataFirestore(db,   8, "Master Sergeant",
                "MSgt", "usa_arm_marine7", 4,
                "Noncommissioned Officer", "en", "OR-8", 0, 88L);
        updateDataFirestore(db,   9, "First Sergeant",
                "1stSg","usa_arm_marine8", 4,
                "Noncommissioned Officer", "en", "OR-8", 0, 89L);
        updateDataFirestore(db,  10, "Master Gunnery Sergeant",
                "MGySg", "usa_arm_marine9", 4,"Noncommissioned Officer",
                "en",  "OR-9",0, 90L);
        updateDataFirestore(db,  11, "Sergeant Major",
                "SgtMa","usa_arm_marine10", 4,
                "Noncommissioned Officer", "en", "OR-9",0, 91L);
        updateDataFirestore(db,  12,"Sergeant Major Of The Marine Corps",
                "SgtMaj MarCor","usa_arm_marine11", 4,
                "Noncommissioned Officer", "en","OR-9",0, 92L);
        // From here the Marine warrant rows carry long insignia descriptions, while the Russian
        // rows for the same STAMP values hold only the English title with its abbreviation.
        updateDataFirestore(db,  13,"Warrant Officer 1",
                "The rank insignia is a vertical maroon bar that has one gold horizontal stripe in the middle of it.",
                "usa_arm_marine12", 4, "Warrant Officers’ Ranks","en", "WO-1",0, 93L);
        updateDataFirestore(db, 14, "Chief Warrant Officer 2",
                "The rank insignia is the same as a Warrant Officer 1's, but it is a vertical maroon bar with two gold horizontal stripes within it, instead of just one.",
                "usa_arm_marine13", 4,
                "Warrant Officers’ Ranks", "en", "WO-2",0, 94L);
        updateDataFirestore(db,15, "Chief Warrant Officer 3",
                "The rank insignia is the same as a Warrant Officer 1's, but instead of one gold horizontal stripe on a maroon field, it is one silver stripe on a maroon field.",
                "usa_arm_marine14", 4,
                "Warrant Officers’ Ranks", "en", "WO-3",0, 95L);
        updateDataFirestore(db, 16, "Chief Warrant Officer 4",
                "The rank insignia is the same as a Chief Warrant Officer 3's, but has two silver stripes, instead of one, on a maroon field.",
                "usa_arm_marine15", 4,
                "Warrant Officers’ Ranks", "en", "WO-4",0, 96L);
        updateDataFirestore(db,  17,  "Chief Warrant Officer 5",
                "The rank insignia is very different from the other Warrant Officer rank insignias; it has three vertical stripes, the outer stripes are silver while the center stripe is maroon.",
                "usa_arm_marine16", 4,
                "Warrant Officers’ Ranks","en",  "WO-5",0, 97L);
        updateDataFirestore(db,   18,  "Second Lieutenant",
                "The rank insignia is a one gold tone bar", "usa_arm18", 4,
                "Officers’ Ranks", "en", "OF-1", 0, 98L);
        updateDataFirestore(db,  19,   "First Lieutenant",
                "The rank insignia is a one silver tone bar", "usa_arm19", 4,
                "Officers’ Ranks","en",  "OF-1",0, 99L);
        updateDataFirestore(db,  20,  "Captain",
                "The rank insignia is a two silver tone bar", "usa_arm20", 4,
                "Officers’ Ranks","en",  "OF-2",0, 100L);
        updateDataFirestore(db,  21,  "Major",
                "The rank insignia is a single gold tone oak leaf worn", "usa_arm21", 4,
                "Officers’ Ranks","en",  "OF-3", 0,101L);
        updateDataFirestore(db,  22,   "Lieutenant Colonel",
                "The rank insignia is a single silver tone oak leaf worn","usa_arm221", 4,
                "Officers’ Ranks", "en", "OF-4",0, 102L);
        updateDataFirestore(db, 23,  "Colonel",
                "The rank insignia is a single silver tone spread eagle","usa_arm23", 4,
                "Officers’ Ranks","en", "OF-5",0, 103L);
        updateDataFirestore(db, 24, "Brigadier General",
                "The rank insignia is a single, silver star.","usa_arm24", 4,
                "Generals’ Ranks", "en", "OF-6",0, 104L);
        updateDataFirestore(db, 25,  "Major General",
                "The rank insignia is a two, silver star.", "usa_arm25", 4,
                "Generals’ Ranks","en",  "OF-7",0, 105L);
        updateDataFirestore(db, 26, "Lieutenant General",
            "The rank insignia is a three, silver star.","usa_arm26", 4,
                "Generals’ Ranks", "en","OF-8",0, 106L);
        updateDataFirestore(db,  27, "General",
                "The rank insignia is a four, silver star.", "usa_arm27", 4,
                "Generals’ Ranks", "en", "OF-9", 0,107L);
        // English coast guard rows: type 5, grades 1 to 24, STAMP 108 to 131, with the warrant
        // rows again limited to "WO-2" to "WO-4".
        updateDataFirestore(db,  1,"Seaman Recruit",
               "The rank insignia is a single bar  on a blue background","usa_arm_goast1", 5,
                "Seaman",  "en","OR-1",0, 108L);
        updateDataFirestore(db,   2,  "Seaman Apprentice",
                "SA","usa_arm_goast2", 5,
                "Seaman",  "en","OR-2", 0, 109L);
        updateDataFirestore(db,  3, "Seaman", "SN",
                "usa_arm_goast3", 5,
                "Seaman", "en", "OR-3", 0,110L);
        updateDataFirestore(db,  4,  "Petty Officer 3 Class",
                "PO3", "usa_arm_goast4", 5,
                "Petty Officer","en", "OR-4",0, 111L);
        updateDataFirestore(db,  5,   "Petty Officer 2 Class",
                "PO2", "usa_arm_goast5", 5,
                "Petty Officer", "en", "OR-5",0, 112L);
        updateDataFirestore(db,  6, "Petty Officer 1 Class",
                "PO1","usa_arm_goast6", 5,
                "Petty Officer", "en", "OR-6",0, 113L);
        updateDataFirestore(db,  7,   "Chief Petty Officer",
                "CPO", "usa_arm_goast7", 5,
                "Petty Officer", "en", "OR-7",0, 114L);
        updateDataFirestore(db,  8,  "Senior Chief Petty Officer",
                "SCPO","usa_arm_goast8", 5,
                "Petty Officer","en",  "OR-8",0, 115L);
        updateDataFirestore(db,  9, "Master Chief Petty Officer",
                "MCPO","usa_arm_goast9", 5,
                "Petty Officer", "en", "OR-9",0, 116L);
        updateDataFirestore(db,   10,  "Command Master Chief Petty Officer",
                "CMC","usa_arm_goast10", 5, "Petty Officer",
                "en", "OR-9",0, 117L);
        updateDataFirestore(db,   11,  "Master Chief Petty Officer Of The Coast Guard",
                "MCPOC","usa_arm_goast11", 5, "Petty Officer",
                "en", "OR-9", 0, 118L);
        updateDataFirestore(db,    12, "Chief Warrant Officer 2",
                "CWO-2", "usa_arm_goast12", 5,
                "Warrant Officers’ Ranks","en",  "WO-2",0,119L);
        updateDataFirestore(db,  13,  "Chief Warrant Officer 3",
                "CWO-3","usa_arm_goast13", 5,
                "Warrant Officers’ Ranks",  "en", "WO-3",0, 120L);
        updateDataFirestore(db, 14, "Chief Warrant Officer 4",
                "CWO-4","usa_arm_goast14", 5,
                "Warrant Officers’ Ranks","en", "WO-4", 0, 121L);
        updateDataFirestore(db,  15, "Ensign",
                "The rank insignia is a one gold tone bar", "usa_arm18", 5,
                "Officers’ Ranks","en",  "OF-1", 0, 122L);
        updateDataFirestore(db,   16, "Lieutenant Junior Grade",
                "The rank insignia is a one silver tone bar","usa_arm19", 5,
                "Officers’ Ranks", "en",  "OF-1", 0,123L);
        updateDataFirestore(db,   17,"Lieutenant",
                "The rank insignia is a two silver tone bar", "usa_arm20", 5,
                "Officers’ Ranks", "en", "OF-2",0, 124L);
        updateDataFirestore(db,    18,  "Lieutenant Commander",
                "The rank insignia is a single gold tone oak leaf worn","usa_arm21", 5,
                "Officers’ Ranks","en",  "OF-3",0, 125L);
        updateDataFirestore(db, 19,  "Commander",
                "The rank insignia is a single silver tone oak leaf worn","usa_arm221", 5,
                "Officers’ Ranks", "en", "OF-4",0, 126L);
        updateDataFirestore(db,20,"Captain",
                "The rank insignia is a single silver tone spread eagle worn on the epaulets of the outer garment",
                "usa_arm23", 5,
                "Officers’ Ranks", "en", "OF-5",0, 127L);
        updateDataFirestore(db,21,"Rear Admiral Lower Half",
                "The rank insignia is a single, silver star.","usa_arm24", 5,
                "Flag Officer", "en", "OF-6",0, 128L);
        updateDataFirestore(db, 22,  "Rear Admiral",
                "The rank insignia is a two, silver star.", "usa_arm25", 5,
                "Flag Officer", "en",  "OF-7", 0, 129L);
        updateDataFirestore(db,  23,  "Vice Admiral",
                "The rank insignia is a three, silver star.","usa_arm26", 5,
                "Flag Officer","en",  "OF-8",0, 130L);
        updateDataFirestore(db,  24,  "Admiral",
                "The rank insignia is a four, silver star.","usa_arm27", 5,
                "Flag Officer", "en", "OF-9", 0, 131L);
        // English rows of police type 6 are matched to the Russian ones by STAMP 140 to 150; here
        // the description holds an alternate title ("Deputy") rather than insignia text.
        updateDataFirestore(db,1,  "Officer",   "Deputy","no_insignia",
                6,
                "Police Officers", "en", "", 0, 140L);
        updateDataFirestore(db, 2,  "Detective","Inspector",
                "no_insignia", 6,
                "Detectives","en", "",0, 141L);
        updateDataFirestore(db,3,"Sergeant",
                "Three chevrons worn on the sleeves of the uniform shirt and outer garment", "usa_pol_ser1", 6,
                "Sergeants", "en", "",0, 142L);
        updateDataFirestore(db, 4,  "Lieutenant",
                "One silver tone bar worn on the epaulets of the outer garment","usa_arm19", 6,
                "Commanding Officers", "en",  "",0, 143L);
        updateDataFirestore(db,5,  "Captain",
                "Two silver tone bars worn on the epaulets of the outer garment", "usa_arm20", 6,
            "Commanding Officers","en",  "",0, 144L);
        updateDataFirestore(db, 6, "Major/Deputy Inspector",
                "A single silver tone oak leaf worn on the epaulets of the outer garment",  "usa_arm221", 6,
                "Commanding Officers","en", "",0, 145L);
        updateDataFirestore(db, 7, "Colonel",
                "A single silver tone spread eagle worn on the epaulets of the outer garment", "usa_arm23", 6,
                "Commanding Officers", "en",  "",0, 146L);
        updateDataFirestore(db,8,  "Inspector/Commander",
                "One silver tone five-point star with ridges to be worn on the epaulets of the outer garment",  "usa_arm24", 6,
                "Commanding Officers","en", "",0, 147L);
        // For Deputy Chief and Police Commissioner the description again holds alternate titles,
        // while the neighbouring rows describe stars on the epaulets.
        updateDataFirestore(db,9, "Deputy Chief",
                "Deputy Commissioner/ Deputy Superintendent", "usa_arm25", 6,
                "Staff Officers", "en", "",0, 148L);
        updateDataFirestore(db, 10, "Assistant Chief",
                "Three silver tone five-point stars with ridges to be worn on the epaulets of the outer garment",
                "usa_arm26", 6, "Staff Officers", "en","",0, 149L);
        updateDataFirestore(db, 11, "Police Commissioner",
                "Chief of Police/Superintendent", "usa_arm27", 6,
                "Staff Officers", "en", "",0, 150L);
        // English type 7 rows; several carry an empty description, so a screen showing description
        // gets "" for them.
        updateDataFirestore(db, 1, "Police Officer I",
                "No rank insignia",  "no_insignia", 7,
                "Police Officers", "en","",0, 161L);
        updateDataFirestore(db, 2, "Police Officer II",
                "No rank insignia", "no_insignia", 7,
                "Police Officers", "en", "",0, 162L);
        updateDataFirestore(db,3,   "Police Officer III",
                "", "usa_pol_off3", 7,
                "Police Officers","en","",0, 163L);
        updateDataFirestore(db,4,  "Police Officer III+1",
                "", "usa_pol_off3_1", 7,
                "Police Officers", "en", "",0, 164L);
        updateDataFirestore(db, 5, "Police Detective I",
                "", "usa_pol_det1", 7,
                "Detectives", "en","",0, 165L);
        updateDataFirestore(db, 6,"Police Detective II",
                "", "usa_pol_det2", 7,
                "Detectives", "en", "",0, 166L);
        updateDataFirestore(db,7,  "Police Detective III",
                "", "usa_pol_det3", 7,
                "Detectives","en", "",0, 167L);
        updateDataFirestore(db,8,  "Police Sergeant I",
                "Three chevrons worn on the sleeves of the uniform shirt and outer garment", "usa_pol_ser1", 7,
                "Sergeants", "en", "",
                0, 168L);
        updateDataFirestore(db,9,  "Police Sergeant II",
                "", "usa_pol_ser2", 7,
                "Sergeants", "en", "",0, 169L);
        updateDataFirestore(db,10, "Police Lieutenant",
                "One silver tone bar worn on the epaulets of the outer garment", "usa_arm19", 7,
                "Commanding Officers", "en", "",0, 170L);
        updateDataFirestore(db,11,  "Police Captain",
                "Two silver tone bars worn on the epaulets of the outer garment", "usa_arm20", 7,
                "Commanding Officers","en", "",0, 172L);
        updateDataFirestore(db,12,  "Police Commander",
                "One silver tone five-point star with ridges to be worn on the epaulets of the outer garment", "usa_arm24", 7,
                "Commanding Officers","en", "", 0, 175L);
        updateDataFirestore(db, 13,  "Police Deputy Chief",
                "Two silver tone five-point stars with ridges to be worn on the epaulets of the outer garment",
                "usa_arm25", 7, "Staff Officers","en",  "",0, 176L);
        updateDataFirestore(db,  14, "Assistant Chief",
                "Three silver tone five-point stars with ridges to be worn on the epaulets of the outer garment",
                "usa_arm26", 7, "Staff Officers", "en","",0, 177L);
        updateDataFirestore(db, 15, "Chief of Police",
                "Four silver tone five-point stars with ridges to be worn on the epaulets of the outer garment", "usa_arm27", 7,
                "Staff Officers", "en", "",0, 178L);
        // English type 8 rows, STAMP 182 to 194, using the same images as the Russian type 8 rows.
        updateDataFirestore(db, 1, "Police Officer",
                "No rank insignia",  "no_insignia", 8,
                "Police Officers", "en", "",0, 182L);
        updateDataFirestore(db, 2, "Police Detective",
                "No rank insignia", "no_insignia", 8,
                "Detectives", "en", "",0, 183L);
        updateDataFirestore(db, 3,   "Police Sergeant",
                "Three chevrons worn on the sleeves of the uniform shirt and outer garment", "usa_pol_ny_ser", 8,
                "Sergeants", "en", "",0, 186L);
        updateDataFirestore(db, 4,  "Police Lieutenant",
                "One gold tone bar worn on the epaulets of the outer garment", "usa_arm18", 8,
            "Commanding Officers","en", "",0, 187L);
        updateDataFirestore(db, 5,  "Police Captain",
                "Two gold tone bars worn on the epaulets of the outer garment", "usa_pol_ypcapitan", 8,
                "Commanding Officers", "en", "",0, 188L);
        updateDataFirestore(db, 6, "Deputy Inspector",
                "A single gold tone oak leaf worn on the epaulets of the outer garment",
                "usa_arm21", 8, "Commanding Officers", "en","",0, 189L);
        updateDataFirestore(db,7,"Inspector",
                "A single gold tone spread eagle worn on the epaulets of the outer garment", "usa_pol_ny_colonel", 8,
                "Commanding Officers", "en", "",0, 190L);
        updateDataFirestore(db,8,"Deputy Chief",
                "One gold five-point star with ridges to be worn on the epaulets of the outer garment", "usa_pol_ny_24", 8,
                "Commanding Officers", "en", "",0, 191L);
        updateDataFirestore(db, 9, "Assistant Chief",
                "Two gold five-point stars with ridges to be worn on the epaulets of the outer garment", "usa_pol_ny_25", 8,
                "Staff Officers", "en", "", 0, 192L);
        updateDataFirestore(db, 10, "Bureau Chief",
                "Three gold five-point stars with ridges to be worn on the epaulets of the outer garment", "usa_pol_ny_26", 8,
                "Staff Officers", "en", "",
                0, 193L);
        updateDataFirestore(db, 11, "Chief of Department",
                "Four gold five-point stars with ridges to be worn on the epaulets of the outer garment",
                "usa_pol_ny_27", 8, "Staff Officers", "en","",0, 194L);
        // English type 9 rows, STAMP 200 to 211, matching the Russian set including the skipped
        // 202.
        updateDataFirestore(db, 1, "Police Officer",
                "No rank insignia", "no_insignia", 9,
                "Police Officers", "en",  "",0, 200L);
        updateDataFirestore(db, 2, "Police Officer assigned as Detective",
                "No rank insignia", "no_insignia", 9,
                "Police Officers", "en",  "",0, 201L);
        // Empty structure in the English row as well, so this rank falls outside every structure
        // group in both languages.
        updateDataFirestore(db, 3, "Field training officer",
                "", "usa_pol_fto", 9,
                "", "en",  "",0, 203L);
        updateDataFirestore(db, 4, "Police Sergeant",
                "Three chevrons worn on the sleeves of the uniform shirt and outer garment", "usa_pol_ser3", 9,
                "Sergeants", "en", "",0, 204L);
        updateDataFirestore(db,5,"Police Lieutenant",
                "One silver tone bar worn on the epaulets of the outer garment", "usa_arm19", 9,
                "Commanding Officers", "en", "",0, 205L);
        updateDataFirestore(db,6,  "Police Captain",
                "Two silver tone bars worn on the epaulets of the outer garment", "usa_arm20", 9,
                "Commanding Officers","en", "",0, 206L);
        updateDataFirestore(db,7,  "Commander",
                "A single silver tone oak leaf worn on the epaulets of the outer garment", "usa_arm221", 9,
                "Commanding Officers","en", "",0, 207L);
        updateDataFirestore(db, 8,  "Deputy Chief",
                "One silver tone five-point star with ridges to be worn on the epaulets of the outer garment",
                "usa_arm24", 9, "Commanding Officers","en",  "",0, 208L);
        updateDataFirestore(db, 9, "Chief",
                "Two silver tone five-point stars with ridges to be worn on the epaulets of the outer garment",
                "usa_arm25", 9, "Staff Officers","en", "",0, 209L);
        updateDataFirestore(db, 10, "First Deputy Superintendent",
                "Three silver tone five-point stars with ridges to be worn on the epaulets of the outer garment", "usa_arm26", 9,
                "Staff Officers", "en", "",0,210L);
        updateDataFirestore(db,11,  "Superintendent",
                "Four silver tone five-point stars with ridges to be worn on the epaulets of the outer garment",
                "usa_arm27", 9, "Staff Officers", "en","",0,211L);
        // English type 10 rows, STAMP 220 to 227; grade 2 reuses the three-chevron sergeant
        // description and image.
        updateDataFirestore(db,  1, "Officer",
                "Officer's badge", "usa_pol_off4", 10,
                "Police Officers","en",  "", 0, 220L);
        updateDataFirestore(db, 2,  "Inspector",
                "Three chevrons worn on the sleeves of the uniform shirt and outer garment","usa_pol_ny_ser", 10,
                "Commanding Officers", "en",  "",0,221L);
        updateDataFirestore(db,3, "Police Lieutenant",
                "One silver tone bar worn on the epaulets of the outer garment","usa_arm19", 10,
                "Commanding Officers", "en", "",0, 222L);
        updateDataFirestore(db,  4, "Police Captain",
                "Two silver tone bars worn on the epaulets of the outer garment", "usa_arm20", 10,
                "Commanding Officers","en",  "",0,223L);
        updateDataFirestore(db,  5, "Commander",
                "A single silver tone oak leaf worn on the epaulets of the outer garment", "usa_arm24", 10,
                "Commanding Officers","en",  "",0, 224L);
        updateDataFirestore(db, 6, "Deputy Chief",
                "Two silver tone five-point stars with ridges to be worn on the epaulets of the outer garment",
                "usa_arm25", 10, "Staff Officers","en",  "",0, 225L);
        updateDataFirestore(db,  7, "Assistant Chief",
                "Three silver tone five-point stars with ridges to be worn on the epaulets of the outer garment",
                "usa_arm26", 10, "Staff Officers","en","",0,226L);
        updateDataFirestore(db,  8, "Chief",
                "Four silver tone five-point stars with ridges to be worn on the epaulets of the outer garment",
                "usa_arm27", 10, "Staff Officers","en", "",0, 227L);
        // English scout rows, type 11, STAMP 230 to 236, with descriptions of each badge.
        updateDataFirestore(db,  1, "Scout",
                "As of January 2016, the Scout badge has a gold fleur-de-lis on a tan background", "usa_boy0", 11,
                "Scouts","en",  "",0, 230L);
        updateDataFirestore(db,2, "Tenderfoot",
                 "The badge is similar to that of the Scout rank with it adding an eagle and two stars.","usa_boy1", 11,
                "Scouts", "en", "",0, 231L);
        updateDataFirestore(db, 3,"Second Class",
                "The Second Class badge features a scroll inscribed with the Scout Motto, with the ends turned up and a knotted rope hanging from the bottom", "usa_boy2", 11,
                "Scouts","en",  "",0, 232L);
        updateDataFirestore(db, 4,   "First Class",
                "The First Class badge combines the elements of the Tenderfoot and Second Class badges", "usa_boy3", 11,
                "Scouts","en",  "",0,233L);
        updateDataFirestore(db,  5,"Star",
                "Star has a First Class symbol on a five-pointed yellow star, and initially indicated the five merit badges required to earn the rank","usa_boy4", 11,
                "Scouts","en", "",0, 234L);
        updateDataFirestore(db, 6, "Life",
                "Life has a First Class emblem on a red heart, and initially symbolized the first-aid and health-related merit badges that the rank required","usa_boy5", 11,
                "Scouts", "en", "",0, 235L);
        // The last English scout row has an empty description.
        updateDataFirestore(db,7, "Eagle Scout","","usa_boy6", 11,
                "Scouts", "en",  "",0,236L);
        // The JROTC rank rows (types 12 to 15) have no separate Russian copy: each row is written
        // once with lang "en ru", and the Army cadet rows use group codes "E-2" to "E-9" and "O-1"
        // to "O-6" instead of the "OR/OF" codes of the service rows.
        updateDataFirestore(db,1, "Cadet Private","One chevron", "usa_jarm0",12,
                "Enlisted","en ru",  "E-2",0,240L);
        updateDataFirestore(db, 2, "Cadet Private First Class","One chevron above one bar", "usa_jarm1",12,
            "Enlisted","en ru",   "E-3",0,241L);
        updateDataFirestore(db,3,  "Cadet Corporal", "Two chevrons","usa_jarm2",12,
                "Enlisted", "en ru",  "E-4",0, 242L);
        updateDataFirestore(db,4, "Cadet Sergeant",   "Three chevrons",  "usa_jarm3",12,
                "Enlisted", "en ru",  "E-5",0, 243L);
        updateDataFirestore(db, 5,  "Cadet Staff Sergeant",  "Three chevrons above one bar", "usa_jarm4",12,
                "Enlisted", "en ru",  "E-6",0, 244L);
        updateDataFirestore(db, 6,  "Cadet Sergeant First Class", "Three chevrons above two bars",  "usa_jarm5",12,
                "Enlisted","en ru",  "E-7",0, 245L);
        updateDataFirestore(db, 7,  "Cadet Master Sergeant", "Three chevrons above three bars", "usa_jarm6",12,
                "Enlisted","en ru", "E-8",0, 246L);
        // "E-8" appears on two consecutive grades here, as "OR-8" does in the service lists.
        updateDataFirestore(db,8,  "Cadet First Sergeant",
                "Three chevrons above three bars with a diamond between the chevrons and bars", "usa_jarm7",12,
                "Enlisted", "en ru",  "E-8",0,247L);
        updateDataFirestore(db, 9,"Cadet Sergeant Major",
                "Three chevrons above three bars with a star between the chevrons and bars", "usa_jarm8",12,
                "Enlisted","en ru", "E-9",0,248L);
        updateDataFirestore(db,  10,  "Cadet Command Sergeant Major",
                "Three chevrons above three bars with a star within a wreath between the chevrons and bars", "usa_jarm9",12,
                "Enlisted","en ru", "E-9", 0,249L);
        // Cadet officer rows switch structure from "Enlisted" to "Officers" at grade 11; these two
        // labels are the only structures used by types 12 to 15.
        updateDataFirestore(db,11,  "Cadet Second Lieutenant",
                "The cadet second lieutenant has one disc", "usa_jarm10",12,
                "Officers","en ru",  "O-1",0, 250L);
        updateDataFirestore(db,12,  "Cadet First Lieutenant",
                "The cadet first lieutenant has two discs","usa_jarm11",12,
                "Officers","en ru", "O-2", 0, 251L);
        updateDataFirestore(db, 13, "Cadet Captain",
                "The cadet captain has three discs", "usa_jarm12",12,
                "Officers","en ru",  "O-3",0,252L);
        updateDataFirestore(db, 14,  "Cadet Major",
                "The cadet major has one lozenge","usa_jarm13",12,
                "Officers", "en ru",  "O-4",0,253L);
        updateDataFirestore(db, 15,  "Cadet Lieutenant Colonel",
                "The lieutenant colonel has two lozenges", "usa_jarm14",12,
                "Officers","en ru", "O-5", 0, 254L);
        updateDataFirestore(db, 16, "Cadet Colonel",
                "The cadet colonel is identified by three lozenges",  "usa_jarm15",12,
                "Officers","en ru",  "O-6",0, 255L);
        // Navy cadet rows use type 13 and STAMP 260 to 274 and pass an empty description and an
        // empty group for every rank.
        updateDataFirestore(db, 1, "Cadet Seaman Recruit", "",
                "no_insignia",13,"Enlisted","en ru",  "",0,260L);
        updateDataFirestore(db, 2, "Cadet Seaman Apprentice", "",
                "usa_jarm_nav1", 13,
                "Enlisted", "en ru",  "",0,261L);
        updateDataFirestore(db, 3, "Cadet Seaman","",
                "usa_jarm_nav2", 13,
                "Enlisted", "en ru", "",0,262L);
        updateDataFirestore(db, 4,"Cadet Petty Officer Third Class",
                "", "usa_jarm_nav3", 13,
                "Enlisted","en ru",  "",0,263L);
        updateDataFirestore(db, 5, "Cadet Petty Officer Second Class",  "",
                "usa_jarm_nav4",13, "Enlisted","en ru","",0,264L);
        updateDataFirestore(db, 6,  "Cadet Petty Officer First Class",  "",
                "usa_jarm_nav5", 13, "Enlisted","en ru",  "",0,265L);
        updateDataFirestore(db,  7,  "Cadet Chief Petty Officer",  "",
                "usa_jarm_nav6",  13, "Enlisted","en ru",  "",0,266L);
        updateDataFirestore(db,   8,  "Cadet Senior Chief Petty Officer",  "",
                "usa_jarm_nav7",  13, "Enlisted","en ru",  "",0,267L);
        updateDataFirestore(db, 9,  "Cadet Master Chief Petty Officer",  "",
                "usa_jarm_nav8", 13, "Enlisted","en ru",  "",0,268L);
        updateDataFirestore(db, 10,"Cadet Ensign",  "",
                "usa_jarm_nav9",  13, "Officers","en ru",  "",0,269L);
        updateDataFirestore(db,  11,  "Cadet Lieutenant Junior Grade","",
                "usa_jarm_nav10", 13, "Officers","en ru",  "",0,270L);
        updateDataFirestore(db,12, "Cadet Lieutenant","",
                "usa_jarm_nav11", 13, "Officers","en ru",  "",0,271L);
        updateDataFirestore(db, 13,  "Cadet Lieutenant Commander","",
                "usa_jarm_nav12", 13, "Officers","en ru",  "",0,272L);
        updateDataFirestore(db,   14,  "Cadet Commander","",
                "usa_jarm_nav13", 13, "Officers","en ru",  "",0,273L);
        updateDataFirestore(db, 15,"Cadet Captain","",
                "usa_jarm_nav14", 13, "Officers","en ru",  "",0,274L);
        // Air force cadet rows use type 14 and STAMP 280 to 294; the enlisted rows put an
        // abbreviation in description and the officer rows leave it empty.
        updateDataFirestore(db,  1, "Cadet Airman Basic", "C/AB",
                "no_insignia", 14,"Enlisted","en ru", "",0,280L);
        updateDataFirestore(db,   2,"Cadet Airman","C/Amn",
                "usa_jarm_air1",  14,"Enlisted","en ru", "",0,281L);
        updateDataFirestore(db,    3,  "Cadet Airman First Class",
                "C/A1C", "usa_jarm_air2",  14,"Enlisted","en ru","", 0,282L);
        updateDataFirestore(db,   4,"Cadet Senior Airman", "C/SrA",
                "usa_jarm_air3", 14,"Enlisted","en ru", "", 0,283L);
        updateDataFirestore(db, 5,  "Cadet Staff Sergeant", "C/SSgt",
                "usa_jarm_air4",  14,"Enlisted","en ru",  "",0,284L);
        updateDataFirestore(db,    6, "Cadet Technical Sergeant", "C/TSgt",
                "usa_jarm_air5",  14,"Enlisted","en ru", "",0,285L);
        updateDataFirestore(db,   7,  "Cadet Master Sergeant",
                "C/MSgt","usa_jarm_air6", 14,"Enlisted","en ru", "", 0,286L);
        updateDataFirestore(db,  8,   "Cadet Senior Master Sergeant",
                "C/SMSgt",  "usa_jarm_air7",  14,"Enlisted","en ru","", 0,287L);
        updateDataFirestore(db, 9, "Cadet Chief Master Sergeant",
                "C/CMSgt","usa_jarm_air8", 14,"Enlisted","en ru",   "", 0,288L);
        updateDataFirestore(db,  10, "Cadet Second Lieutenant",   "",
                "usa_jarm_air9",  14,"Officers","en ru",  "",0,289L);
        updateDataFirestore(db,    11,"Cadet First Lieutenant",   "",
                "usa_jarm_air10", 14,"Officers","en ru",  "", 0,290L);
        updateDataFirestore(db,   12,  "Cadet Captain","",
                "usa_jarm_air11",  14,"Officers","en ru", "", 0,291L);
        updateDataFirestore(db,   13, "Cadet Major", "",
                "usa_jarm_air12",  14,"Officers","en ru", "",0,292L);
        updateDataFirestore(db,   14, "Cadet Lieutenant Colonel",  "",
                "usa_jarm_air13", 14,"Officers","en ru", "",0,293L);
        updateDataFirestore(db,    15, "Cadet Colonel", "",
                 "usa_jarm_air14", 14,"Officers","en ru", "",0,294L);
        // Marine cadet rows use type 15 and STAMP 300 to 314, with descriptions counting chevrons
        // and rockers.
        updateDataFirestore(db,    1, "Cadet Private",  "no insignia",
                "no_insignia", 15,"Enlisted","en ru",  "", 0,300L);
        updateDataFirestore(db,    2,   "Cadet Private First Class",  "A lamp of learning",
                "usa_jarm_marine1",   15,"Enlisted","en ru", "",0,301L);
        updateDataFirestore(db,   3,   "Cadet Lance Corporal",
                 "1 chevron, and a lamp of learning", "usa_jarm_marine2", 15, "Enlisted", "en ru", "",0,302L);
        updateDataFirestore(db,   4,  "Cadet Corporal", "2 chevrons, and a lamp of learning",
                "usa_jarm_marine3",   15,"Enlisted","en ru", "",0,303L);
        updateDataFirestore(db,  5,  "Cadet Sergeant", "3 chevrons, and a lamp of learning",
                 "usa_jarm_marine4", 15, "Enlisted","en ru",  "",0,304L);
        updateDataFirestore(db,  6,  "Cadet Staff Sergeant", "3 chevrons, 1 rocker, and a lamp of learning",
                "usa_jarm_marine5",   15,"Enlisted","en ru",  "",0,305L);
        updateDataFirestore(db,  7,   "Cadet Gunnery Sergeant",
                 "3 chevrons, 2 rockers, and a lamp of learning", "usa_jarm_marine6", 15, "Enlisted", "en ru", "",0,306L);
        updateDataFirestore(db,  8,  "Cadet Master Sergeant",
                 "3 chevrons, 3 rockers, and a lamp of learning", "usa_jarm_marine7", 15, "Enlisted", "en ru",  "",0,307L);
        updateDataFirestore(db, 9,  "Cadet Master Gunnery Sergeant",
                 "3 chevrons, 4 rockers, and a lamp of learning", "usa_jarm_marine8", 15, "Enlisted", "en ru","",0,308L);
        // The cadet officer rows of type 15 reuse the images and descriptions of the type 12 cadet
        // officers, for example "usa_jarm10" for cadet second lieutenant.
        updateDataFirestore(db,   10, "Cadet Second Lieutenant", "The cadet second lieutenant has one disc",
                "usa_jarm10", 15,"Officers","en ru","",0,309L);
        updateDataFirestore(db,  11, "Cadet First Lieutenant", "The cadet first lieutenant has two discs",
                "usa_jarm11",  15,"Officers","en ru", "",0,310L);
        updateDataFirestore(db,   12,   "Cadet Captain", "The cadet captain has three discs",
                "usa_jarm12",  15,"Officers","en ru",  "",0,311L);
        updateDataFirestore(db,  13,  "Cadet Major", "The cadet major has one lozenge",
                "usa_jarm13",  15,"Officers","en ru",  "",0,312L);
        updateDataFirestore(db,   14,  "Cadet Lieutenant Colonel", "The lieutenant colonel has two lozenges",
                "usa_jarm14",  15,"Officers","en ru", "",0,313L);
        // Last seed row, STAMP 314; a new rank added after it needs its own STAMP value, and a
        // rank with two languages needs the same STAMP on both rows.
        updateDataFirestore(db,    15,  "Cadet Colonel", "The cadet colonel is identified by three lozenges",
                "usa_jarm15",  15,"Officers","en ru",  "",0,314L);
    }

    /**
     * Rebuilds both tables whenever the stored version is older than DATABASE_VERSION. Nothing is
     * migrated: every row in RANKS and MAIN, including any content written by other code after
     * seeding, is deleted and replaced by the seed rows. onCreate passes 0 as oldVersion, and
     * SQLiteOpenHelper calls onUpgrade only when the stored version is below the requested one, so
     * the branch runs on every call that reaches this method.
     */
    private void updateMyDatabase(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < DATABASE_VERSION) {
            // Dropping both tables first lets the same steps serve a fresh install and any older
            // schema; IF EXISTS keeps the statements from failing when a table is missing.
            // Dropping an AUTOINCREMENT table also clears its counter, so _id starts again at 1 in
            // the new tables.
            db.execSQL("DROP TABLE IF EXISTS RANKS");
            db.execSQL("DROP TABLE IF EXISTS MAIN");
            // Column names here must match the ContentValues keys in the RANKS overload exactly;
            // the order of columns does not matter because insert maps values by name. The
            // declared type LONG contains none of the strings SQLite uses to pick INTEGER, TEXT,
            // BLOB or REAL affinity, so STAMP gets NUMERIC affinity, which still stores
            // whole-number values as integers.
            db.execSQL("CREATE TABLE RANKS ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "RanksTitle TEXT,"
                    + "RanksDescription TEXT,"
                    + "RanksImage TEXT,"
                    + "RanksType INTEGER,"
                    + "RanksStructure TEXT,"
                    + "Language TEXT,"
                    + "RanksGorup TEXT,"
                    + "RanksContent TEXT,"
                    + "RanksGrade INTEGER,"
                    + "RanksDeprecated INTEGER,"
                    + "STAMP LONG"
                    +");");
            // MAIN has no link declared to RANKS; the connection between the tables rests only on
            // MAIN.Type and RANKS.RanksType holding the same numbers, together with matching
            // Language values.
            db.execSQL("CREATE TABLE MAIN (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "Title TEXT, "
                    + "Key INTEGER, "
                    + "Type INTEGER, "
                    + "Logo TEXT, "
                    + "Description TEXT, "
                    + "Language TEXT"
                    +");");
            // Seeding runs after both CREATE statements because each insert needs its table to
            // exist; moving this call above them would make every insert fail.
            templateDataFirestore(db);
        }
    }

    /**
     * Runs once when SQLiteOpenHelper finds no database file. Passing 0 as the old version sends
     * it through the same drop, create and seed path as an upgrade, so there is one place to
     * change the schema.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        updateMyDatabase(db, 0, DATABASE_VERSION);
    }

    /**
     * Called by SQLiteOpenHelper inside its own transaction when the file's stored version is
     * below DATABASE_VERSION. A file with a higher stored version is not routed here;
     * SQLiteOpenHelper's default onDowngrade handles that case and throws an SQLiteException.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        updateMyDatabase(db, oldVersion, newVersion);
    }
}
