package unnamed;

/**
 * Empties the card store for a screen test: its helper is kept statically, so it outlives each
 * test's application and would show the previous test's cards.
 */
public final class CardStoreReset {

    private CardStoreReset() {
    }

    public static void empty() {
        CardDbHelper.db().delete(CardDbHelper.TABLE, null, null);
    }
}
