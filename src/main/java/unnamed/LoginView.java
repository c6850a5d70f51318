/*
 * Callbacks a login screen gets: success with its bean, progress shown or hidden, and error text.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.LoginBean;

public interface LoginView {

    void onLoginSuccess(LoginBean loginBean);
    void showLoginProgress();
    void hideLoginProgress();
    void onLoginError(String msg);

}
