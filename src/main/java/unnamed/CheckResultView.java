/*
 * Receives a check result, plus the ResultCallback request-state callbacks.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.CheckBean;

public interface CheckResultView extends ResultCallback {

    void checkResult(CheckBean checkBean);

}
