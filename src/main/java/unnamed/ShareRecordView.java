/*
 * Callback that receives the ShareRecodeBean loaded by ShareRecordPresenter.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.ShareRecodeBean;

public interface ShareRecordView extends ResultCallback{

    void showShareRecords(ShareRecodeBean courseBean);

}
