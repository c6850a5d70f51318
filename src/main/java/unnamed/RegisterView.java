/*
 * Callback that receives the RegisterBean after a successful registration.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.RegisterBean;

public interface RegisterView extends ResultCallback {

    void showRegisterResult(RegisterBean bean);

}
