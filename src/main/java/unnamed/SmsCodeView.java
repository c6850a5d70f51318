package unnamed;

import com.solterix.seafarer.trainning.bean.CodeBean;

public interface SmsCodeView {

    void onCodeSuccess(CodeBean data);
    void onError(String msg);

}
