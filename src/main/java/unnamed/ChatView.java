/*
 * The contact screen: it receives the contact list or a message text.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.QQGroupBean;

public interface ChatView {

    void showGroupList(QQGroupBean qqGroupBean);
    void showMessage(String message);

}
