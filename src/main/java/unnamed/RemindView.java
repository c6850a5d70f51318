package unnamed;

import com.solterix.seafarer.trainning.bean.TestTimeBean;

public interface RemindView extends ResultCallback {

    void showRemindList(TestTimeBean bean);
    void onRequestSuccess(String requestCode, String flag);
    void onMessage(String msg, String requestCode, boolean success);

}
