/*
 * Runs a text search within one tag, using CardDbHelper.query with bound arguments.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.DBCardBean;

import java.util.List;

/**
 * Searches the card store (CardDbHelper).
 */
public class CardQuery {

    /** Cards of one tag whose title or school holds the text. */
    public static List<DBCardBean> queryCards(String tag, String text) {
        // Wrapping the text in % matches it anywhere. An empty text matches every non-null title
        // or school.
        String like = "%" + text + "%";
        return CardDbHelper.query("tag = ? AND (title LIKE ? OR school LIKE ?)", tag, like, like);
    }
}
