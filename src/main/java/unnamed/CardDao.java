/*
 * Static entry points over CardDbHelper's shared database: one inserts a card, the other reads the
 * stored rows.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.DBCardBean;

import java.util.List;

/**
 * Writes and lists the cards of the card store (CardDbHelper).
 */
public class CardDao {

    public static void insert(DBCardBean bean) {
        // toValues turns every card field into a text column, and the table adds the _id key
        // itself.
        CardDbHelper.db().insert(CardDbHelper.TABLE, null, CardDbHelper.toValues(bean));
    }

    /** Every stored row, the closing marker of the seed included. */
    public static List<DBCardBean> queryAll() {
        return CardDbHelper.query(null);
    }
}
