/*
 * Stores the app's category data in a local SQLite database with three tables: category names
 * keyed by category, per-page values keyed by category, page date and page name, and a
 * name-to-data content table. Most public methods open the database through the helper, run one
 * query or change, and close their cursor before returning. Writes through addCategoryTagValue
 * choose between insert, update and delete from whether a row exists and whether the value is
 * zero. Deleting a category first moves each of its page values into the no-category entry for the
 * same page, adds those page names to a string set kept under Constants.categoryDataQueue, and has
 * utils remove the category from each page before the category's rows are dropped. On an upgrade
 * from version 1 to 2, rows of the older per-page table are copied into the new one through
 * variants that reuse the upgrade's database handle.
 */
package in.daltafen.app.daltafen.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Extending SQLiteOpenHelper means getReadableDatabase and getWritableDatabase open the file
 * lazily and run onCreate or onUpgrade against the stored version before handing out a handle.
 */
public class DbSQLite extends SQLiteOpenHelper {

    /**
     * Raising this makes the helper call onUpgrade on the next open, with the stored version as
     * oldVersion; onUpgrade acts only on the step from 1 to 2.
     */
    private static final int DATABASE_VERSION = 2;

    /**
     * File name given to the helper; the database is opened under this name for the app.
     */
    private static final String DATABASE_NAME = "daltafen";

    private static final String TABLE_DOCLIST = "doc_list";

    private static final String TABLE_CATEGORY = "category";

    /**
     * Per-page table of the earlier schema; it is read during the upgrade and altered by the two
     * page-name helpers, and onCreate does not create it.
     */
    private static final String TABLE_CATEGORY_TAG_VALUE = "cat_tag_value";

    /**
     * Current per-page table: a category can have at most one row per page and pageName, and value
     * holds a number stored as text.
     */
    private static final String TABLE_CATEGORY_TAG_VALUE_V2 = "cat_tag_value_vpm";

    /**
     * Free-form name and data pairs, with no key on name.
     */
    private static final String TABLE_CONTENT = "content";

    /**
     * Built in the constructor; deleteAllDataForCategory uses it to remove a category from each
     * page.
     */
    private Utils utils;
    /**
     * The SQLiteDatabase parameters named db shadow this field, so methods that take one reach the
     * field through this.db.
     */
    private Db db;

    public DbSQLite(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Created first because the Utils constructor takes it.
        this.db = new Db(context);
        this.utils = new Utils(db, context);
    }

    /**
     * Runs only when no database file exists yet, so a fresh install gets the version 2 per-page
     * table directly, along with the category and content tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // For any non-null handle the instanceof test is true, so the SQLiteInstrumentation call
        // is the one that runs; every SQL call below sits in the same pattern.
        if(!(db instanceof SQLiteDatabase)) {
            db.execSQL("CREATE TABLE " + TABLE_CATEGORY_TAG_VALUE_V2 + "( category TEXT, page TEXT, pageName TEXT, value TEXT, PRIMARY KEY (category, page, pageName))");
        }else {
            SQLiteInstrumentation.execSQL(db, "CREATE TABLE " + TABLE_CATEGORY_TAG_VALUE_V2 + "( category TEXT, page TEXT, pageName TEXT, value TEXT, PRIMARY KEY (category, page, pageName))");
        }

        if(!(db instanceof SQLiteDatabase)){
            db.execSQL("CREATE TABLE " + TABLE_CATEGORY + "( category TEXT PRIMARY KEY, name TEXT)");
        }else {
            SQLiteInstrumentation.execSQL(db, "CREATE TABLE " + TABLE_CATEGORY + "( category TEXT PRIMARY KEY, name TEXT)");
        }

        if(!(db instanceof SQLiteDatabase)){
            db.execSQL("CREATE TABLE " + TABLE_CONTENT + "( name TEXT, data TEXT)");
        }else {
            SQLiteInstrumentation.execSQL(db, "CREATE TABLE " + TABLE_CONTENT + "( name TEXT, data TEXT)");
        }

    }

    /**
     * Any version pair other than 1 to 2 leaves the schema as it is. Work here must use the passed
     * handle, because the helper rejects a call to getWritableDatabase from inside onUpgrade as a
     * recursive open.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        if(oldVersion == 1 && newVersion == 2) {
            copyDataToV2Table(db);
        }


    }

    /**
     * Opening a writable handle is what makes the helper run onCreate or onUpgrade, so this forces
     * a pending schema change to happen now; the handle is closed right after.
     */
    public void triggerUpdate() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.close();
    }

    /**
     * An upgraded database has only the older table, so the new one must be created before the
     * copy inserts into it.
     */
    private void copyDataToV2Table(SQLiteDatabase db) {
        if(!(db instanceof SQLiteDatabase)) {
            db.execSQL("CREATE TABLE " + TABLE_CATEGORY_TAG_VALUE_V2 + "( category TEXT, page TEXT, pageName TEXT, value TEXT, PRIMARY KEY (category, page, pageName))");
        }else {
            SQLiteInstrumentation.execSQL(db, "CREATE TABLE " + TABLE_CATEGORY_TAG_VALUE_V2 + "( category TEXT, page TEXT, pageName TEXT, value TEXT, PRIMARY KEY (category, page, pageName))");
        }
        copyDataToV2TableCategoryTagValue(db);
    }

    private void copyDataToV2TableCategoryTagValue(SQLiteDatabase db) {
        // Each map holds date, pageName, category and value, with date and pageName both taken
        // from the old page column.
        ArrayList<HashMap<String, String>> valList =  getCategoryTagValueListOld(db);

        for(HashMap<String, String> map : valList) {
            String date = map.get("date");
            String page = map.get("pageName");
            String category  = map.get("category");
            String val = map.get("value");

            // Both the date and the page name come from the old page text; rows whose value is 0
            // or less are skipped by the callee.
            addCategoryTagValueV2Upgrade(category, date,page,val, db);
        }
    }

    /**
     * Copies page into pageName on every row of the older table; this needs the pageName column,
     * so addPageNameInCategoryTagValue must run first.
     */
    private void fillPageNames(SQLiteDatabase db) {
        if(!(db instanceof SQLiteDatabase)) {
            db.execSQL("update " + TABLE_CATEGORY_TAG_VALUE + " set pageName = page");
        }else {
            SQLiteInstrumentation.execSQL(db, "update " + TABLE_CATEGORY_TAG_VALUE + " set pageName = page");
        }
    }

    /**
     * SQLite's ALTER TABLE ADD COLUMN fails when the column already exists, so this succeeds only
     * once per database.
     */
    private void addPageNameInCategoryTagValue(SQLiteDatabase db) {
        if(!(db instanceof SQLiteDatabase)) {
            db.execSQL("alter table " + TABLE_CATEGORY_TAG_VALUE + "  add column pageName TEXT default null");
        }else {
            SQLiteInstrumentation.execSQL(db, "alter table " + TABLE_CATEGORY_TAG_VALUE + "  add column pageName TEXT default null");
        }
    }

    /**
     * Clears category names and every per-page value; the content table is left as it is, and the
     * handle stays open.
     */
    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        if(!(db instanceof SQLiteDatabase)) {
            db.execSQL("delete from " + TABLE_CATEGORY);
        }else {
            SQLiteInstrumentation.execSQL(db, "delete from " + TABLE_CATEGORY);
        }
        if(!(db instanceof SQLiteDatabase)) {
            db.execSQL("delete from " + TABLE_CATEGORY_TAG_VALUE_V2);
        }else {
            SQLiteInstrumentation.execSQL(db, "delete from " + TABLE_CATEGORY_TAG_VALUE_V2);
        }
    }

    /**
     * Reads the date keys through the db field, not the parameter, and for each key writes its
     * parsed time into the rows whose page equals that key; a key that fails to parse is written
     * as 0.
     */
    private void updatetimeStaps(SQLiteDatabase db) {
        Set<String> dateSet = this.db.getStringSet(Constants.dateKeys);
        Iterator<String> dateKeys = dateSet.iterator();

        for(;dateKeys.hasNext(); ) {

            String key = dateKeys.next();
            updateTimeStampForPage(key, getLongFromDatePage(key), db);

        }

    }

    /**
     * Parses with the pattern yyyy-M-d in the device's default time zone and returns the epoch
     * milliseconds of that local midnight; padded and unpadded month and day both parse. Text that
     * does not start with a readable date prints a stack trace and returns 0.
     */
    public long getLongFromDatePage(String page) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        try {
            return format.parse(page).getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Sets timeStamp on every row with that page, across all categories and page names, on the
     * caller's handle, which is left open.
     */
    public void updateTimeStampForPage(String page, long timeStmap,SQLiteDatabase db) {

        ContentValues values = new ContentValues();
        values.put("timeStamp", timeStmap);

        if(!(db instanceof SQLiteDatabase)) {
            db.update(TABLE_CATEGORY_TAG_VALUE_V2, values, "page = ?", new String[] { page });
        }else {
            SQLiteInstrumentation.update(db, TABLE_CATEGORY_TAG_VALUE_V2, values, "page = ?", new String[] { page });
        }
    }

    /**
     * Returns the name from the first matching row. When the category has no row, moveToFirst
     * fails and getString throws CursorIndexOutOfBoundsException, which is caught, so the empty
     * string is returned.
     */
    public String getCategoryName(String category) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;
        if(!(db instanceof SQLiteDatabase)) {
            cursor = db.query(TABLE_CATEGORY,
                    new String[]{"name"}, "category=?",
                    new String[]{category}, null, null, null, null);
        }else {
            cursor = SQLiteInstrumentation.query(db, TABLE_CATEGORY,
                    new String[]{"name"}, "category=?",
                    new String[]{category}, null, null, null, null);
        }
        if (cursor != null) {
            cursor.moveToFirst();
        }
        String catName = "";
        try{
            if(cursor!=null) catName = cursor.getString(0);
        }catch (CursorIndexOutOfBoundsException e) {
            // no row for this category, keep the empty name
        }


        cursor.close();
        return catName;
    }

    /**
     * category is the primary key, so adding an existing one leaves the old name in place;
     * SQLiteDatabase.insert reports the conflict by returning -1 without throwing. Use
     * updateCategory to rename.
     */
    public void addCategory(String category, String name) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("category", category);
        values.put("name", name);
        if(!(db instanceof SQLiteDatabase)) {
            db.insert(TABLE_CATEGORY, null, values);
        }else {
            SQLiteInstrumentation.insert(db, TABLE_CATEGORY, null, values);
        }
        db.close();
    }

    /**
     * strftime turns each page into zero-padded year-month-day text, so MIN orders dates correctly
     * as text; pages it cannot read become NULL, and MIN skips them.
     */
    public String getMinDateForCategory() {
        SQLiteDatabase db = this.getReadableDatabase();
        String minDate = "";
        Cursor cursor;

        if(!(db instanceof SQLiteDatabase)) {
            cursor = db.rawQuery("SELECT MIN(strftime( '%Y-%m-%d', page)) as date FROM " + TABLE_CATEGORY_TAG_VALUE_V2, null);
        }else {
            cursor = SQLiteInstrumentation.rawQuery(db, "SELECT MIN(strftime( '%Y-%m-%d', page)) as date FROM " + TABLE_CATEGORY_TAG_VALUE_V2, null);
        }

        // An aggregate without GROUP BY returns exactly one row, so this branch runs even on an
        // empty table, where the column holds NULL.
        if (cursor.moveToFirst()) {
            int col = cursor.getColumnIndex("date");
            minDate = cursor.getString(col);
        }

        cursor.close();
        return minDate;
    }

    /**
     * Mirrors getMinDateForCategory with MAX.
     */
    public String getMaxDateForCategory() {
        // Same query shape as getMinDateForCategory with MAX, so the same empty-table and
        // unreadable-page rules hold; the result is the latest page date.
        SQLiteDatabase db = this.getReadableDatabase();
        String maxDate = "";
        Cursor cursor;

        if(!(db instanceof SQLiteDatabase)) {
            cursor = db.rawQuery("SELECT MAX(strftime( '%Y-%m-%d', page)) as date FROM " + TABLE_CATEGORY_TAG_VALUE_V2, null);
        }else {
            cursor = SQLiteInstrumentation.rawQuery(db, "SELECT MAX(strftime( '%Y-%m-%d', page)) as date FROM " + TABLE_CATEGORY_TAG_VALUE_V2, null);
        }

        if (cursor.moveToFirst()) {
            int col = cursor.getColumnIndex("date");
            maxDate = cursor.getString(col);
        }

        cursor.close();
        return maxDate;
    }

    /**
     * Returns the number of rows changed, which is 0 when the category has no row; only the name
     * is written, and the key stays.
     */
    public int updateCategory(String category, String name) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("name", name);
        // updating row
        if(!(db instanceof SQLiteDatabase)) {
            return db.update(TABLE_CATEGORY, values, "category = ?",
                    new String[] { category });
        }else {
            return SQLiteInstrumentation.update(db, TABLE_CATEGORY, values, "category = ?",
                    new String[] { category });
        }
    }

    /**
     * The category row is removed and its handle closed first. deleteAllDataForCategory then opens
     * the database again, moves this category's values into the no-category entry and deletes its
     * page rows.
     */
    public void deleteCategory(String category, Context context) {
        SQLiteDatabase db = this.getWritableDatabase();
        if(!(db instanceof SQLiteDatabase)) {
            db.delete(TABLE_CATEGORY, "category = ?",
                new String[] {category});
        }else {
            SQLiteInstrumentation.delete(db, TABLE_CATEGORY, "category = ?",
                    new String[] {category});
        }
        db.close();
        deleteAllDataForCategory(category, context);
    }

    /**
     * date goes through Utils.getMySqlFormatedDateFromPageName so it matches the stored page form.
     * Rows with that page and page name are removed for every category, and nothing is moved into
     * the no-category entry.
     */
    public void deleteDateDocCategoryData(String date,String docName, Context context) {
        SQLiteDatabase db = this.getWritableDatabase();
        if(!(db instanceof SQLiteDatabase)) {
            db.delete(TABLE_CATEGORY_TAG_VALUE_V2, "page = ? AND pageName = ?",
                new String[] {Utils.getMySqlFormatedDateFromPageName(date),docName});
        }else {
            SQLiteInstrumentation.delete(db, TABLE_CATEGORY_TAG_VALUE_V2, "page = ? AND pageName = ?",
                    new String[] {Utils.getMySqlFormatedDateFromPageName(date),docName});
        }
        db.close();

    }

    /**
     * Like deleteDateDocCategoryData without the page-name filter, so every document on that page
     * date loses its rows in all categories.
     */
    public void deleteAllDocOfDateCategoryData(String date, Context context) {
        SQLiteDatabase db = this.getWritableDatabase();
        if(!(db instanceof SQLiteDatabase)) {
            db.delete(TABLE_CATEGORY_TAG_VALUE_V2, "page = ?",
                new String[] {Utils.getMySqlFormatedDateFromPageName(date)});
        }else {
            SQLiteInstrumentation.delete(db, TABLE_CATEGORY_TAG_VALUE_V2, "page = ?",
                    new String[] {Utils.getMySqlFormatedDateFromPageName(date)});
        }
        db.close();

    }

    /**
     * Must run while the category's page rows still exist: it reads them first and deletes them
     * only after the loop.
     */
    private void deleteAllDataForCategory(String category, Context context) {
        // Null dates select every row of the category; each entry has the form
        // pageName:::page:::value.
        ArrayList<String> dataList = getCategoryTagValueList(category, null, null);
        Db db = new Db(context);
        Set<String> categoryQueue = db.getStringSet(Constants.categoryDataQueue);
        for(int i=0; i<dataList.size(); i++) {
            // Splits on the separator written by getCategoryTagValueList, so arr[0] is the page
            // name, arr[1] the stored page and arr[2] the value; a page name that contains the
            // separator would shift these positions.
            String[] arr = dataList.get(i).split(":::");
            String dateName = arr[0];
            String date = arr[1];
            String value = arr[2];
            // Because it is a set, a page name that shows up on several rows is stored only once.
            categoryQueue.add(dateName);
            // getCategoryTagValue returns "0" when the page has no no-category row, so the sum
            // starts at zero; a stored value that is not numeric throws NumberFormatException.
            // Example: if no-category holds 5 for this page and the deleted category held 3, then
            // 8 is written.
            int ncValue = Integer.parseInt(getCategoryTagValue(Constants.noCategory, dateName));

            ncValue = ncValue + Integer.parseInt(value);

            // Adds the no-category row when the page has none yet, otherwise updates it.
            addCategoryTagValue(Constants.noCategory, date, dateName, String.valueOf(ncValue));
            // Runs once per row, with the removed value, after the no-category total already
            // includes it.
            utils.deleteCategoryFromPage(dateName, category, value, context);

        }
        // A single delete clears all of the category's rows after the loop, so every read above
        // saw them intact.
        SQLiteDatabase sqliteDb = this.getWritableDatabase();
        if(!(sqliteDb instanceof SQLiteDatabase)) {
            sqliteDb.delete(TABLE_CATEGORY_TAG_VALUE_V2, "category = ?",
                new String[] {category});
        }else {
            SQLiteInstrumentation.delete(sqliteDb, TABLE_CATEGORY_TAG_VALUE_V2, "category = ?",
                    new String[] {category});
        }

        sqliteDb.close();
        // The set, now holding this call's page names as well, is written back only after the rows
        // are gone.
        db.setStringSet(Constants.categoryDataQueue, categoryQueue);
    }

    /**
     * An existing row is updated, or deleted when the new value is 0 outside the no-category
     * entry. A missing row is inserted only when the value is above 0, so 0 or a negative value
     * never creates a row. The existence check comes first because the primary key rejects a
     * second row with the same category, page and pageName. A value that is not numeric throws
     * NumberFormatException.
     */
    public void addCategoryTagValue(String category, String date,String pageName, String value) {

        if(isCategoryTagValueAdded(category, date, pageName)) {
            updateCategoryTagValue(category, date, pageName, value);
        } else {
            if(Integer.parseInt(value) > 0) {
                SQLiteDatabase sqliteDb = this.getWritableDatabase();
                ContentValues values = new ContentValues();

                values.put("category", category);
                values.put("page", Utils.getMySqlFormatedDateFromPageName(date));
                values.put("pageName", pageName);
                values.put("value", value);

                if(!(sqliteDb instanceof SQLiteDatabase)) {
                    sqliteDb.insert(TABLE_CATEGORY_TAG_VALUE_V2, null, values);
                }else {
                    SQLiteInstrumentation.insert(sqliteDb, TABLE_CATEGORY_TAG_VALUE_V2, null, values);
                }
                sqliteDb.close();
            }
        }
    }

    /**
     * Upgrade-time counterpart of addCategoryTagValue. It works on the onUpgrade handle instead of
     * opening its own and never closes it, because the helper owns that handle. Values of 0 or
     * less are dropped before the existence check, and on insert pageName is stored through
     * Utils.getDaltaFenDateFormat.
     */
    public void addCategoryTagValueV2Upgrade(String category, String date,String pageName, String value, SQLiteDatabase db) {

        if(Integer.parseInt(value) > 0) {
            if(isCategoryTagValueAddedV2Upgrade(category, date, pageName, db)) {
                updateCategoryTagValueV2Upgrade(category, date, pageName, value, db);
            } else {

                ContentValues values = new ContentValues();

                values.put("category", category);
                values.put("page", Utils.getMySqlFormatedDateFromPageName(date));
                values.put("pageName", Utils.getDaltaFenDateFormat(pageName));
                values.put("value", value);

                if(!(db instanceof SQLiteDatabase)) {
                    db.insert(TABLE_CATEGORY_TAG_VALUE_V2, null, values);
                }else {
                    SQLiteInstrumentation.insert(db, TABLE_CATEGORY_TAG_VALUE_V2, null, values);
                }
            }
        }
    }

    /**
     * The date is converted the same way as on insert, so the page comparison matches the stored
     * text; the readable handle is left open.
     */
    private boolean isCategoryTagValueAdded(String category, String date,String pageName) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;
        if(!(db instanceof SQLiteDatabase)) {
            cursor = db.query(TABLE_CATEGORY_TAG_VALUE_V2,
                new String[]{"category"}, "category=? AND page = ? AND pageName = ?",
                new String[]{category, Utils.getMySqlFormatedDateFromPageName(date), pageName}, null, null, null, null);
        }else {
            cursor = SQLiteInstrumentation.query(db, TABLE_CATEGORY_TAG_VALUE_V2,
                    new String[]{"category"}, "category=? AND page = ? AND pageName = ?",
                    new String[]{category, Utils.getMySqlFormatedDateFromPageName(date), pageName}, null, null, null, null);
        }
        // On an empty cursor moveToFirst returns false and getString throws
        // CursorIndexOutOfBoundsException, which is caught below so the result is false. The
        // finally block closes the cursor on every path, including the early return of true.
        cursor.moveToFirst();
        try {
            String catTagVal = cursor.getString(0);

            if(catTagVal != null) {
                return true;
            }
        }catch (CursorIndexOutOfBoundsException e) {
            //Do nothing
        } finally {
            cursor.close();
        }

        return false;
    }

    /**
     * Same lookup as isCategoryTagValueAdded, run on the caller's handle, which stays open.
     */
    private boolean isCategoryTagValueAddedV2Upgrade(String category, String date,String pageName, SQLiteDatabase db) {
        Cursor cursor;
        if(!(db instanceof SQLiteDatabase)) {
            cursor = db.query(TABLE_CATEGORY_TAG_VALUE_V2,
                new String[]{"category"}, "category=? AND page = ? AND pageName = ?",
                new String[]{category, Utils.getMySqlFormatedDateFromPageName(date), pageName}, null, null, null, null);
            }else {
            cursor = SQLiteInstrumentation.query(db, TABLE_CATEGORY_TAG_VALUE_V2,
                    new String[]{"category"}, "category=? AND page = ? AND pageName = ?",
                    new String[]{category, Utils.getMySqlFormatedDateFromPageName(date), pageName}, null, null, null, null);
        }

        cursor.moveToFirst();
        try {
            String catTagVal = cursor.getString(0);

            if(catTagVal != null) {
                return true;
            }
        }catch (CursorIndexOutOfBoundsException e) {
            //Do nothing
        } finally {
            cursor.close();
        }

        return false;
    }

    /**
     * Example: setting a normal category to 0 for a page removes its row, while setting noCategory
     * to 0 keeps a row holding 0, so that page still has a no-category entry.
     */
    private void updateCategoryTagValue(String category, String date,String pageName, String value) {

        // a zero value removes the row, except for the no-category entry
        if(category.equals(Constants.noCategory) || Integer.parseInt(value) != 0){
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("value", value);

            // updating row
            if(!(db instanceof SQLiteDatabase)) {
                db.update(TABLE_CATEGORY_TAG_VALUE_V2, values, "category = ? AND page = ? AND pageName = ?",
                    new String[] { category, Utils.getMySqlFormatedDateFromPageName(date), pageName });
            }else {
                SQLiteInstrumentation.update(db, TABLE_CATEGORY_TAG_VALUE_V2, values, "category = ? AND page = ? AND pageName = ?",
                        new String[] { category, Utils.getMySqlFormatedDateFromPageName(date), pageName });
            }
        } else {
            SQLiteDatabase db = this.getWritableDatabase();
            if(!(db instanceof SQLiteDatabase)) {
                db.delete(TABLE_CATEGORY_TAG_VALUE_V2, "category = ? AND page = ? AND pageName = ?",
                    new String[] {category, Utils.getMySqlFormatedDateFromPageName(date), pageName});
            }else {
                SQLiteInstrumentation.delete(db, TABLE_CATEGORY_TAG_VALUE_V2, "category = ? AND page = ? AND pageName = ?",
                        new String[] {category, Utils.getMySqlFormatedDateFromPageName(date), pageName});
            }
            db.close();
        }
    }

    /**
     * Follows the same update-or-delete rule as updateCategoryTagValue, on the caller's handle,
     * which is left open.
     */
    private void updateCategoryTagValueV2Upgrade(String category, String date,String pageName, String value, SQLiteDatabase db) {

        if(category.equals(Constants.noCategory) || Integer.parseInt(value) != 0){
            ContentValues values = new ContentValues();
            values.put("value", value);

            // updating row
            if(!(db instanceof SQLiteDatabase)) {
                db.update(TABLE_CATEGORY_TAG_VALUE_V2, values, "category = ? AND page = ? AND pageName = ?",
                    new String[] { category, Utils.getMySqlFormatedDateFromPageName(date), pageName });
            }else {
                SQLiteInstrumentation.update(db, TABLE_CATEGORY_TAG_VALUE_V2, values, "category = ? AND page = ? AND pageName = ?",
                        new String[] { category, Utils.getMySqlFormatedDateFromPageName(date), pageName });
            }
        } else {
            if(!(db instanceof SQLiteDatabase)) {
                db.delete(TABLE_CATEGORY_TAG_VALUE_V2, "category = ? AND page = ? AND pageName = ?",
                        new String[] {category, Utils.getMySqlFormatedDateFromPageName(date), pageName});
            }else {
                SQLiteInstrumentation.delete(db, TABLE_CATEGORY_TAG_VALUE_V2, "category = ? AND page = ? AND pageName = ?",
                        new String[] {category, Utils.getMySqlFormatedDateFromPageName(date), pageName});
            }
        }
    }

    /**
     * name has no key, so adding the same name again adds another row instead of replacing the
     * data.
     */
    public void addContent(String name, String data) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("data", data);
        if(!(db instanceof SQLiteDatabase)) {
            db.insert(TABLE_CONTENT, null, values);
        }else {
            SQLiteInstrumentation.insert(db, TABLE_CONTENT, null, values);
        }
        db.close();
    }

    /**
     * The page name is compared with pageName as stored. No match, or an empty cursor, returns
     * "0".
     */
    public String getCategoryTagValue(String category, String pageName) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;

        if(!(db instanceof SQLiteDatabase)) {
            cursor = db.query(TABLE_CATEGORY_TAG_VALUE_V2,
                new String[]{"value"}, "category = ? AND pageName = ?",
                new String[]{category, pageName}, null, null, null, null);
        }else {
            cursor = SQLiteInstrumentation.query(db, TABLE_CATEGORY_TAG_VALUE_V2,
                    new String[]{"value"}, "category = ? AND pageName = ?",
                    new String[]{category, pageName}, null, null, null, null);
        }
        // Rows of the same category and page name on different pages would all match; only the
        // first one returned is read.
        cursor.moveToFirst();
        String catTagVal;
        try{
            catTagVal = cursor.getString(0);
        }catch (ArrayIndexOutOfBoundsException e){
            catTagVal = "0";

        }catch (CursorIndexOutOfBoundsException e){
            catTagVal = "0";
        }

        cursor.close();
        return catTagVal;
    }

    /**
     * startDate and endDate must be zero-padded year-month-day text, because they are compared as
     * strings with strftime output; both ends are inclusive. SUM adds the text values as numbers.
     */
    public int getTotalValOfCategory(String category, String startDate, String endDate){
        SQLiteDatabase db = null;
        Cursor c = null;
        int count = 0;

        try {
            String selectQuery = "SELECT SUM(value) as Total FROM " + TABLE_CATEGORY_TAG_VALUE_V2 + " WHERE category = ? AND strftime( '%Y-%m-%d', page) >= ? AND strftime( '%Y-%m-%d', page) <= ?";

            db = this.getReadableDatabase();

            if(!(db instanceof SQLiteDatabase)) {
                c = db.rawQuery(selectQuery, new String[] {category, startDate, endDate});
            }else {
                c = SQLiteInstrumentation.rawQuery(db, selectQuery, new String[] {category, startDate, endDate});
            }

            if (c.moveToFirst()) {
                int col = c.getColumnIndex("Total");

                count = c.getInt(col);
            }


            return count;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Counts rows of the category whose value is not NULL within the inclusive range; the same
     * date-format rule as getTotalValOfCategory applies.
     */
    public int getTotalCountOfCategory(String category, String startDate, String endDate){
        SQLiteDatabase db = null;
        Cursor c = null;
        int count = 0;

        try {
            String selectQuery = "SELECT COUNT(value) as Total FROM " + TABLE_CATEGORY_TAG_VALUE_V2 + " WHERE category = ? AND strftime( '%Y-%m-%d', page) >= ? AND strftime( '%Y-%m-%d', page) <= ?";

            db = this.getReadableDatabase();

            if(!(db instanceof SQLiteDatabase)) {
                c = db.rawQuery(selectQuery, new String[] {category, startDate, endDate});
            }else {
                c = SQLiteInstrumentation.rawQuery(db, selectQuery, new String[] {category, startDate, endDate});
            }

            if (c.moveToFirst()) {
                int col = c.getColumnIndex("Total");

                count = c.getInt(col);
            }

            return count;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * The set is created before the cursor is read, so when no row matches the method returns an
     * empty set rather than null; only the first row's page is added. The finally block closes the
     * cursor even if the query throws.
     */
    public Set<String> getDate(String category, String startDate, String endDate){
        SQLiteDatabase db = null;
        Cursor c = null;
        Set<String> dates = null;

        try {
            String selectQuery = "SELECT page as date FROM " + TABLE_CATEGORY_TAG_VALUE_V2 + " WHERE strftime( '%Y-%m-%d', page) > '2018-07-14'";

            db = this.getReadableDatabase();
            if(!(db instanceof SQLiteDatabase)) {
                c = db.rawQuery(selectQuery, null);
            }else {
                c = SQLiteInstrumentation.rawQuery(db, selectQuery, null);
            }

            dates = new HashSet<String>();

            if (c.moveToFirst()) {
                int col = c.getColumnIndex("date");

                dates.add(c.getString(col));
            }

            return dates;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Counts distinct page names with a page inside the inclusive range, so a document that has
     * several categories counts once. Example: two rows for one page name and one row for another
     * give 2.
     */
    public int getTotalDates(String startDate, String endDate) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor;

        String getCount = "SELECT COUNT(DISTINCT(pageName)) as Total FROM " + TABLE_CATEGORY_TAG_VALUE_V2 + " WHERE strftime( '%Y-%m-%d', page) >= ? AND strftime( '%Y-%m-%d', page) <= ?";
        if(!(db instanceof SQLiteDatabase)) {
            cursor = db.rawQuery(getCount, new String[] {startDate, endDate});
        }else {
            cursor = SQLiteInstrumentation.rawQuery(db, getCount, new String[] {startDate, endDate});
        }
        int total = 0;
        if (cursor.moveToFirst()) {
            total = cursor.getInt(cursor.getColumnIndex("Total"));
        }
        cursor.close();

        return total;
    }

    /**
     * Reads the older table through the onUpgrade handle. Only page, value and category are
     * selected, so page fills both date and pageName.
     */
    public ArrayList<HashMap<String,String>> getCategoryTagValueListOld(SQLiteDatabase db) {
        ArrayList<HashMap<String,String>> docsList = null;
        Cursor cursor;
        if(!(db instanceof SQLiteDatabase)) {
            cursor = db.query(TABLE_CATEGORY_TAG_VALUE,
                new String[]{"page", "value", "category"}, null,
                null, null, null, null, null);
        }else {
            cursor = SQLiteInstrumentation.query(db, TABLE_CATEGORY_TAG_VALUE,
                    new String[]{"page", "value", "category"}, null,
                    null, null, null, null, null);
        }
        docsList = new ArrayList<HashMap<String,String>>();
        // If the table is empty, getString throws after moveToFirst fails; the catch logs it and
        // an empty list is returned.
        if(cursor!=null) {
            try {
                cursor.moveToFirst();
                do {
                    HashMap<String,String> temp = new HashMap<String,String>();
                    String page = cursor.getString(0);
                    String value = cursor.getString(1);
                    String category = cursor.getString(2);

                    temp.put("date", page);
                    temp.put("category", category);
                    temp.put("pageName", page);
                    temp.put("value", value);

                    docsList.add(temp);
                } while(cursor.moveToNext());

            }
            catch(android.database.CursorIndexOutOfBoundsException e) {
                Log.d("catch", "cursor has no index");
            }
        }

        cursor.close();
        return docsList;
    }

    /**
     * Entries have the form pageName:::page:::value, which deleteAllDataForCategory splits apart.
     * If either date is null the range filter is dropped and every row of the category is
     * returned; otherwise both bounds are inclusive and must be zero-padded year-month-day text.
     */
    public ArrayList<String> getCategoryTagValueList(String category, String startDate, String endDate) {
        ArrayList<String> docsList = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;

        if ((startDate == null) || (endDate == null)) {
            if(!(db instanceof SQLiteDatabase)) {
                cursor = db.query(TABLE_CATEGORY_TAG_VALUE_V2,
                    new String[]{"page", "value", "pageName"}, "category=?",
                    new String[]{category}, null, null, null, null);
            }else {
                cursor = SQLiteInstrumentation.query(db, TABLE_CATEGORY_TAG_VALUE_V2,
                        new String[]{"page", "value", "pageName"}, "category=?",
                        new String[]{category}, null, null, null, null);
            }
        } else {
            if(!(db instanceof SQLiteDatabase)) {
                cursor = db.query(TABLE_CATEGORY_TAG_VALUE_V2,
                    new String[]{"page", "value", "pageName"}, "category = ? AND strftime( '%Y-%m-%d', page) >= ? AND strftime( '%Y-%m-%d', page) <= ?",
                    new String[]{category, startDate, endDate}, null, null, null, null);
            }else {
                cursor = SQLiteInstrumentation.query(db, TABLE_CATEGORY_TAG_VALUE_V2,
                        new String[]{"page", "value", "pageName"}, "category = ? AND strftime( '%Y-%m-%d', page) >= ? AND strftime( '%Y-%m-%d', page) <= ?",
                        new String[]{category, startDate, endDate}, null, null, null, null);
            }
        }

        docsList = new ArrayList<String>();
        if(cursor!=null) {
            try {
                cursor.moveToFirst();
                do {
                    String page = cursor.getString(0);
                    String pageName = cursor.getString(2);
                    // A row with a null or empty pageName uses its page text in that position, so
                    // the first field is never empty when page is set.
                    if (pageName == null || pageName.equals("")) pageName = page;
                    String value = cursor.getString(1);

                    // pageName:::page:::value
                    String data = pageName + ":::" + page + ":::" + value;

                    docsList.add(data);
                } while(cursor.moveToNext());

            }
            catch(android.database.CursorIndexOutOfBoundsException e) {
                Log.d("catch", "cursor has no index");
            }
        }

        cursor.close();
        return docsList;
    }

    /**
     * Returns the data of the first row with that name. If there is no such row, getString throws
     * CursorIndexOutOfBoundsException, which reaches the caller after finally closes the cursor;
     * the empty string is returned only when the cursor is null.
     */
    public String getContent(String name) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;

        if(!(db instanceof SQLiteDatabase)) {
            cursor = db.query(TABLE_CONTENT,
                new String[]{"data"}, "name=?",
                new String[]{name}, null, null, null, null);
        }else {
            cursor = SQLiteInstrumentation.query(db, TABLE_CONTENT,
                    new String[]{"data"}, "name=?",
                    new String[]{name}, null, null, null, null);
        }

        if (cursor != null) {
            cursor.moveToFirst();
        }

        if (cursor != null) {
            try {
                return cursor.getString(0);
            } finally {
                cursor.close();
            }
        } else {
            return "";
        }

    }




}
