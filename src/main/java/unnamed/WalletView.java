/*
 * Callbacks for a wallet screen: balance and wallet details as MoneyBean and MyWalletBean, plus
 * OutBean results for withdraw, transfer and cancel actions.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.MoneyBean;
import com.solterix.seafarer.trainning.bean.MyWalletBean;
import com.solterix.seafarer.trainning.bean.OutBean;

public interface WalletView extends ResultCallback {

    void showMoney(MoneyBean moneyBean);

    void showWallet(MyWalletBean bean);

    void showWithdrawResult(OutBean bean);

    void showTransferResult(OutBean bean);

    void showCancelResult(OutBean bean);

}
