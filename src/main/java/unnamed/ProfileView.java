/*
 * Profile screen callbacks: a submit result with its tag, and an upload check result.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.CheckBean;
import com.solterix.seafarer.trainning.bean.OutBean;

public interface ProfileView extends ResultCallback {

    void showSubmitResult(OutBean bean, String tag);
    void showUploadResult(CheckBean bean);

}
