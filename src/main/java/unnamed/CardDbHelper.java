/*
 * Keeps one lazily opened helper for the card database and turns cards into rows and back. Writers
 * go through toValues and readers through query. Both are tied to COLUMNS, so the column list, the
 * value array and the cursor indexes must stay in the same order. The public finders only build a
 * selection with ? placeholders and an argument list for query.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.DBCardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The card store: a SQLite database of its own ("card.db") with one table of cards, filled by
 * CardActivity through CardDao on first use, listed here and searched through CardQuery. Every
 * value reaches SQL as a parameter.
 */
public class CardDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "card.db";
    static final String TABLE = "card";
    /** The card fields, one column each, in DBCardBean's order. */
    static final String[] COLUMNS = {"tag", "style", "city", "school", "time_style", "title", "time",
            "money", "total", "image", "province", "price", "man"};

    /**
     * The single helper, made on the first db() call and kept for the life of the process.
     */
    private static CardDbHelper instance;

    private CardDbHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    /**
     * Synchronized so that concurrent first calls build only one helper, and it is built from the
     * application context. Each call asks for the writable database, which SQLiteOpenHelper opens
     * once and then hands back again.
     */
    static synchronized SQLiteDatabase db() {
        if (instance == null) {
            instance = new CardDbHelper(MyApplication.getContext());
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Joining COLUMNS with " TEXT, " and closing with " TEXT" makes every card field a text
        // column, as in "tag TEXT, style TEXT, ..., man TEXT". The _id column adds the increasing
        // key that query orders by.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TextUtils.join(" TEXT, ", COLUMNS) + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    static ContentValues toValues(DBCardBean bean) {
        // Built in COLUMNS order so that values[i] lands in COLUMNS[i]. A new card field needs a
        // column, a value here and a setter at the matching index in query.
        String[] values = {bean.getTag(), bean.getStyle(), bean.getCity(), bean.getSchool(),
                bean.getTime_style(), bean.getTitle(), bean.getTime(), bean.getMoney(), bean.getTotal(),
                bean.getImage(), bean.getProvince(), bean.getPrice(), bean.getMan()};
        ContentValues row = new ContentValues();
        for (int i = 0; i < COLUMNS.length; i++) {
            row.put(COLUMNS[i], values[i]);
        }
        return row;
    }

    /** The cards matching selection, in the order they were stored. */
    static List<DBCardBean> query(String selection, String... args) {
        List<DBCardBean> cards = new ArrayList<>();
        // A null selection returns every row, and ordering by the AUTOINCREMENT _id gives
        // insertion order.
        Cursor cursor = db().query(TABLE, COLUMNS, selection, args, null, null, "_id");
        // The finally block closes the cursor even when reading a row throws.
        try {
            while (cursor.moveToNext()) {
                DBCardBean bean = new DBCardBean();
                // These indexes follow COLUMNS, which is the projection passed to the query.
                bean.setTag(cursor.getString(0));
                bean.setStyle(cursor.getString(1));
                bean.setCity(cursor.getString(2));
                bean.setSchool(cursor.getString(3));
                bean.setTime_style(cursor.getString(4));
                bean.setTitle(cursor.getString(5));
                bean.setTime(cursor.getString(6));
                bean.setMoney(cursor.getString(7));
                bean.setTotal(cursor.getString(8));
                bean.setImage(cursor.getString(9));
                bean.setProvince(cursor.getString(10));
                bean.setPrice(cursor.getString(11));
                bean.setMan(cursor.getString(12));
                cards.add(bean);
            }
        } finally {
            cursor.close();
        }
        return cards;
    }

    /** Cards of one tag: "0" enrolments, "1" schools, "2" appointments, "3" hospitals. */
    public static List<DBCardBean> queryByType(String tag) {
        return query("tag = ?", tag);
    }

    /** Schools of a province; "" or the whole-country entry ("全国...") gives every school. */
    public static List<DBCardBean> querySchoolsByArea(String area) {
        return queryByArea("1", area);
    }

    /** Hospitals of a province; "" or the whole-country entry ("全国...") gives every hospital. */
    public static List<DBCardBean> queryHospitalsByArea(String area) {
        return queryByArea("3", area);
    }

    private static List<DBCardBean> queryByArea(String tag, String area) {
        // isEmpty also covers null, so a missing area lists the whole tag, just as the
        // whole-country entry does.
        if (TextUtils.isEmpty(area) || area.startsWith("全国")) {
            return queryByType(tag);
        }
        return query("tag = ? AND province = ?", tag, area);
    }

    /** Enrolments by type (style), city, school and month (time_style); "" matches any. */
    public static List<DBCardBean> queryEnrollments(String style, String city, String school, String month) {
        return queryFiltered("0", new String[]{"style", "city", "school", "time_style"}, style, city, school, month);
    }

    /** Medical appointments by city, price bucket and popularity (man); "" matches any. */
    public static List<DBCardBean> queryAppointments(String city, String price, String man) {
        return queryFiltered("2", new String[]{"city", "price", "man"}, city, price, man);
    }

    private static List<DBCardBean> queryFiltered(String tag, String[] columns, String... values) {
        // The tag condition is always present. Each non-empty value appends its column and a
        // placeholder, so values must line up with columns by index. For example,
        // queryAppointments("X", "", "") gives "tag = ? AND city = ?" with the arguments {"2",
        // "X"}.
        StringBuilder selection = new StringBuilder("tag = ?");
        List<String> args = new ArrayList<>();
        args.add(tag);
        for (int i = 0; i < columns.length; i++) {
            if (!TextUtils.isEmpty(values[i])) {
                selection.append(" AND ").append(columns[i]).append(" = ?");
                args.add(values[i]);
            }
        }
        // Column names come only from the fixed arrays above; the values travel as bound
        // arguments.
        return query(selection.toString(), args.toArray(new String[0]));
    }
}
