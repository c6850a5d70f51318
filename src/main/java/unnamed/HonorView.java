/*
 * Receives the honour list HonorPresenter loaded; errors come through ResultCallback.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.HonorBean;

public interface HonorView extends ResultCallback {

    void showHonor(HonorBean honorBean);

}
