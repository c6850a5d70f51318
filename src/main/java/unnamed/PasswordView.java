/*
 * Password screen callbacks: changed or set results, progress on and off, and error text.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.OutBean;

public interface PasswordView {

    void onPasswordChanged(OutBean bean);
    void onPasswordSet(OutBean bean);
    void showProgress();
    void hideProgress();
    void onError(String message);

}
