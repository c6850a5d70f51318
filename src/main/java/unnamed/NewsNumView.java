/*
 * Chapter-count screen callbacks: the loaded bean, plus the shared ResultCallback calls.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.NewsNumBean;

public interface NewsNumView extends ResultCallback {

    void onNewsNumLoaded(NewsNumBean newsNumBean);

}
