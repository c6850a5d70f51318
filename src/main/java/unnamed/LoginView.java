package unnamed;

import com.solterix.seafarer.trainning.bean.LoginBean;

public interface LoginView {

    void onLoginSuccess(LoginBean loginBean);
    void showLoading5();
    void hideLoading5();
    void onLoginError(String msg);

}
