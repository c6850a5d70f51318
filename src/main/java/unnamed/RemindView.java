/*
 * Callbacks a reminder screen receives: its reminder list, a finished write, and a server message.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.TestTimeBean;

public interface RemindView extends ResultCallback {

    void showRemindList(TestTimeBean bean);
    void onRequestSuccess(String url, String flag);
    void onMessage(String msg, String url, boolean success);

}
