/*
 * Gives tests two reset calls, one rebuilding every greenDAO table and one deleting every card
 * row, to be called before seeding.
 */
package unnamed;

import org.greenrobot.greendao.database.Database;

/**
 * Empties the app's local stores for a test: greenDAO's database (DaoManager) and the card store
 * (CardDbHelper) are opened once per process, so they outlive each test's application and would
 * show the previous test's records.
 */
public final class LocalStores {

    private LocalStores() {
    }

    public static void emptyDatabase() {
        Database db = DaoManager.getInstance().getDaoMaster().getDatabase();
        // Dropping with ifExists set to true gives no error for a table that is missing; the
        // tables are then created from scratch.
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
        // Closing the session drops the entities it has cached, so later reads see the emptied
        // tables.
        DaoManager.closeSession();
    }

    public static void emptyCardStore() {
        // A null where clause deletes every row of the table.
        CardDbHelper.db().delete(CardDbHelper.TABLE, null, null);
    }
}
