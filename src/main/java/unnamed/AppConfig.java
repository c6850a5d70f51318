/*
 * Static holder read and written by the screens. The exam length and the two lists are plain
 * in-memory fields that last only as long as the process. The text size goes through PrefsStore
 * under one key, and the login state is delegated to UserDataUtil.
 */
package unnamed;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.ClassifyBean;
import com.solterix.seafarer.trainning.bean.MoniTestBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings shared by the screens: the sprint exam's length and question types, the chapters of
 * the listen-and-speak list, the text size of the test pages (kept in PrefsStore) and the login.
 */
public class AppConfig {

    /**
     * Key under which PrefsStore keeps the text size.
     */
    private static final String TEXT_SIZE_KEY = "textSize";

    /** Length in minutes of the sprint exam, from its exam strategy; 0 stands for the default 60. */
    public static long examMinutes;

    /** The sprint paper's question types (otype and title), the headers of its answer sheet. */
    public static List<MoniTestBean.DataBean.TrainingsBean> typeList = new ArrayList<>();

    /** The chapters the listen-and-speak list shows. */
    public static List<ClassifyBean.DataBean.CAT5Bean> cat5List = new ArrayList<>();

    /** The chosen text size of the test pages (6 normal, 7 medium, 8 large); -1 when none is chosen. */
    public static int getTextSize() {
        return PrefsStore.getInt(MyApplication.getContext(), TEXT_SIZE_KEY);
    }

    public static void setTextSize(int size) {
        // Written through at once; getTextSize reads the stored value on every call, with no cache
        // here.
        PrefsStore.putInt(MyApplication.getContext(), TEXT_SIZE_KEY, size);
    }

    public static boolean isLogin() {
        return UserDataUtil.isLoggedIn();
    }

    public static void clearUserInfo() {
        UserDataUtil.clearUserData();
    }
}
