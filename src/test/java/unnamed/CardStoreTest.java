/*
 * Seeds the card store with eight rows across tags "0" to "3" plus one bare row, then checks
 * listing by tag and area, the combined enrolment and appointment filters, and the search by title
 * or school within a tag.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.DBCardBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CardStoreTest {

    /**
     * Each row goes in through CardDao.insert; a field passed as null is left unset on the bean.
     */
    private static void card(String tag, String title, String school, String city, String province,
                             String style, String month, String price, String man) {
        DBCardBean bean = new DBCardBean();
        bean.setTag(tag);
        bean.setTitle(title);
        bean.setSchool(school);
        bean.setCity(city);
        bean.setProvince(province);
        bean.setStyle(style);
        bean.setTime_style(month);
        bean.setPrice(price);
        bean.setMan(man);
        CardDao.insert(bean);
    }

    @Before
    public void seed() {
        LocalStores.emptyCardStore();
        card("0", "航海技术", "青岛远洋船员职业学院", "青岛市", null, "更新", "7月份", null, null);
        card("0", "轮机工程", "青岛远洋船员职业学院", "青岛市", null, "初培", "7月份", null, null);
        card("1", "潍坊华洋水运学校", "潍坊华洋水运学校", null, "山东省", null, null, null, null);
        card("1", "天津海运职业学院", "天津市", null, "天津", null, null, null, null);
        card("2", "海员体检", "长江航运总医院", "武汉市", null, null, null, null, "高");
        card("2", "两年健康证", "上海远洋医院", null, null, null, null, "300以下", "低");
        card("3", "上海远洋医院", "上海远洋医院", null, "上海", null, null, null, null);
        card("完成", null, null, null, null, null, null, null, null);
    }

    @Test
    public void theCardListsSelectByTagAndArea() {
        assertEquals(8, CardDao.queryAll().size());
        assertEquals(2, CardDbHelper.queryByType("0").size());
        // An empty area and "全国学校" both return the two tag "1" rows, one of which has a province
        // and the other none.
        assertEquals(2, CardDbHelper.querySchoolsByArea("").size());
        assertEquals(2, CardDbHelper.querySchoolsByArea("全国学校").size());
        assertEquals("潍坊华洋水运学校", CardDbHelper.querySchoolsByArea("山东省").get(0).getTitle());
        assertEquals(0, CardDbHelper.queryHospitalsByArea("北京").size());
        // Only the tag "3" row has this province; the tag "2" row with the same school name has
        // none and is not counted.
        assertEquals(1, CardDbHelper.queryHospitalsByArea("上海").size());
    }

    @Test
    public void theFiltersCombineAndAnEmptyFilterMatchesAny() {
        // All given filters must match together, and the empty school filter is skipped; only one
        // of the two tag "0" rows has this style.
        List<DBCardBean> enrolments = CardDbHelper.queryEnrollments("初培", "青岛市", "", "7月份");
        assertEquals(1, enrolments.size());
        assertEquals("轮机工程", enrolments.get(0).getTitle());
        assertEquals(2, CardDbHelper.queryEnrollments("", "", "青岛远洋船员职业学院", "").size());
        assertEquals(1, CardDbHelper.queryAppointments("", "300以下", "").size());
        // The city matches one row but that row's last field is "高", so the two filters together
        // match nothing.
        assertEquals(0, CardDbHelper.queryAppointments("武汉市", "", "低").size());
    }

    @Test
    public void theSearchMatchesTitleOrSchoolWithinATag() {
        assertEquals(1, CardQuery.queryCards("0", "轮机").size());
        // Both tag "0" rows contain the search text in their school, not in their title.
        assertEquals(2, CardQuery.queryCards("0", "远洋").size());
        assertEquals(1, CardQuery.queryCards("2", "远洋").size());
        // The quotes are matched as text, and no row contains them.
        assertEquals(0, CardQuery.queryCards("0", "' OR '1'='1").size());
    }
}
