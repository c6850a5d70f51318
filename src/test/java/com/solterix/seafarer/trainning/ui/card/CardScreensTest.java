/*
 * Robolectric checks of the card screens: CardActivity opened with a tag, its two fragment pages,
 * the search screen it starts, and the filter popups and area list that narrow a page's cards.
 * Each test builds its activity from an Intent carrying the "tag" extra. It then lays the lists
 * out by hand, because Robolectric does not lay out views by itself, and reads the card titles
 * back from the rows. The card store is emptied before every test, so each one starts with no
 * cards and the count after opening shows what the screen itself puts in.
 */
package com.solterix.seafarer.trainning.ui.card;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.testsupport.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.CardDao;
import unnamed.LocalStores;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardScreensTest {

    /** Card images load from the stand-in server, not from the addresses in the seed. */
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Runs before each test so the card count checked later comes only from that test's own opens.
     */
    @Before
    public void emptyTheCardStore() {
        LocalStores.emptyCardStore();
    }

    /**
     * The tag chooses which kind of cards the screen shows; setup() takes the activity through
     * create, start and resume, so its fragments exist when the method returns.
     */
    private static FragmentActivity open(String tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardActivity.class).putExtra("tag", tag);
        return Robolectric.buildActivity(CardActivity.class, intent).setup().get();
    }

    /** The titles a page's list shows, read from its adapter. */
    private static List<String> titles(View page, int list) {
        // Rows only exist once the RecyclerView is measured and laid out. Zero measure specs are
        // UNSPECIFIED. The tall bounds let the recycler lay out rows for the whole height, and
        // only laid-out children are counted, so a list taller than those bounds would come back
        // short.
        RecyclerView recycler = page.findViewById(list);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 20000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            titles.add(((TextView) recycler.getChildAt(i).findViewById(R.id.tv_card_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Fragments come back in the order the manager holds them, so index 0 and 1 are the activity's
     * first and second pages.
     */
    private static View page(FragmentActivity activity, int index) {
        return activity.getSupportFragmentManager().getFragments().get(index).getView();
    }

    @Test
    public void eachKindsPageListsItsCards() {
        FragmentActivity training = open("培训报名");
        // The store holds 44 cards after the first open, and still 44 after opening the second
        // tag, so opening another kind does not add the cards a second time.
        assertEquals(44, CardDao.queryAll().size());
        assertEquals("航海技术(不含G证培训考试费)", titles(page(training, 0), R.id.rec_card).get(0));
        // The second page lists its cards in the card_right list, not in rec_card as the first
        // page does.
        assertEquals(4, titles(page(training, 1), R.id.card_right).size());
        FragmentActivity medical = open("体检办证");
        assertEquals(44, CardDao.queryAll().size());
        assertEquals(16, titles(page(medical, 0), R.id.rec_card).size());
        assertEquals(20, titles(page(medical, 1), R.id.card_right).size());
    }

    @Test
    public void aSearchFindsACardByPartOfItsText() {
        FragmentActivity medical = open("体检办证");
        // Tapping the search bar starts the search screen, so its Intent is taken from the shadow
        // and built into a real activity.
        page(medical, 1).findViewById(R.id.ll_search).performClick();
        Intent next = shadowOf(medical).getNextStartedActivity();
        CardSearchActivity search = Robolectric.buildActivity(CardSearchActivity.class, next).setup().get();
        EditText text = search.findViewById(R.id.edit_card_search);
        text.setText("远洋");
        assertEquals("[上海远洋医院]", titles(search.getWindow().getDecorView(), R.id.rec_card_search).toString());
        // Clearing the query leaves the result list empty; an empty query does not show all cards.
        text.setText("");
        assertEquals(0, titles(search.getWindow().getDecorView(), R.id.rec_card_search).size());
    }

    /** Picks an option of a filter box's popup by its label. */
    private static void pick(View box, String label) {
        // The popup is found as the latest PopupWindow the application shows, so the box must open
        // it on click. Its content is assumed to be a RecyclerView of TextView rows. It is laid
        // out by hand so those rows exist. Every row whose text equals the label is clicked, and
        // nothing happens if no row matches.
        box.performClick();
        View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        for (int i = 0; i < ((RecyclerView) list).getChildCount(); i++) {
            TextView option = (TextView) ((RecyclerView) list).getChildAt(i);
            if (option.getText().toString().equals(label)) {
                option.performClick();
            }
        }
    }

    @Test
    public void theFiltersAndAreasNarrowTheListAndTheirNoFilterLabelsWidenIt() {
        FragmentActivity medical = open("体检办证");
        View appointments = page(medical, 0);
        // Choosing this filter option halves the first page from 16 cards to 8.
        pick(appointments.findViewById(R.id.checkbox3), "高");
        assertEquals(8, titles(appointments, R.id.rec_card).size());
        // Choosing the sort label, which filters nothing, brings the page back to all 16 cards.
        pick(appointments.findViewById(R.id.checkbox3), "人气排序");
        assertEquals(16, titles(appointments, R.id.rec_card).size());
        View hospitals = page(medical, 1);
        RecyclerView areas = hospitals.findViewById(R.id.card_left);
        // The area list on the left is laid out the same way as the card lists so that the child
        // at index 4 exists to be clicked.
        areas.measure(0, 0);
        areas.layout(0, 0, 300, 20000);
        areas.getChildAt(4).performClick();
        // After that area is chosen, the right-hand list keeps a single hospital.
        assertEquals("[上海远洋医院]", titles(hospitals, R.id.card_right).toString());
    }
}
