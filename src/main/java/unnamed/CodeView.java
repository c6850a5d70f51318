package unnamed;

import com.solterix.seafarer.trainning.bean.CodeBean;

/**
 * Receives a CodeBean answer, plus the ResultCallback request-state callbacks.
 */
public interface CodeView extends ResultCallback {

    void onCodeReceived(CodeBean codeBean);

}
