/*
 * Callback that receives the parsed order list from OrderListPresenter.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.MyOrderBean;

public interface OrderListView extends ResultCallback {

    void showOrders(MyOrderBean orderBean);

}
