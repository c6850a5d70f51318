/*
 * Runs the wallet's server calls. Each public method sends a GET to its url with the stored token
 * and the given JSON body, tagged with a kind. Every reply passes through request, which signals
 * start and end to the view. handleResponse then parses the body by kind and calls the matching
 * view method, or onResult with the server's message when msg is not success.
 */
package unnamed;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.MoneyBean;
import com.solterix.seafarer.trainning.bean.MyWalletBean;
import com.solterix.seafarer.trainning.bean.OutBean;

/**
 * 钱包：查询余额、手续费、设置和校验提现密码、提现申请
 */
public class WalletPresenter extends WeakLifecycleBinder<WalletView, BaseModel> {

    /**
     * The kind routes a reply to its parser and view call. Both password calls share PASSWORD, so
     * their replies reach the same showCancelResult.
     */
    private static final int WALLET = 0;
    private static final int MONEY = 1;
    private static final int PASSWORD = 2;
    private static final int TRANSFER = 3;

    public WalletPresenter(WalletView view, BaseModel model) {
        super(view, model);
    }

    /**
     * 查询钱包：余额和是否已设置提现密码
     */
    public void loadWallet() {
        // No body is sent for the wallet query.
        request(ApiUrls.WALLET_SELECT, null, WALLET);
    }

    /**
     * 手续费查询，{"amount"}
     */
    public void queryServiceCharge(String json) {
        request(ApiUrls.WALLET_SERVICE_CHARGE, json, MONEY);
    }

    /**
     * 校验提现密码，{"paymentPassword"}（已加密）
     */
    public void verifyPaymentPassword(String json) {
        request(ApiUrls.CHECK_PAYMENT_PASSWORD, json, PASSWORD);
    }

    /**
     * 设置或重置提现密码，{"paymentPassword"}（已加密）
     */
    public void verifyIouPassword(String json) {
        request(ApiUrls.IOU_CHECK_PAYMENT_PASSWORD, json, PASSWORD);
    }

    /**
     * 提现申请，{"type", "amount", "payeeAccount"}
     */
    public void transferMoney(String json) {
        request(ApiUrls.WALLET_TRANSFER, json, TRANSFER);
    }

    private void request(String url, String body, final int kind) {
        Observable<HttpResponse<String>> observable = HttpRequest.get(url)
                .addHeader("Authorization", MyApplication.getToken())
                .setBody(body)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser());

        observable.subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (getView() != null)
                            getView().onRequestStart();
                    }
                })
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver() {

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets the exception's message through the same
                        // onResult that shows server refusals.
                        if (getView() != null) {
                            getView().onRequestEnd();
                            getView().onResult(e.getMessage());
                        }
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object o) {
                        // The observer is raw, so the reply arrives as Object and is cast back to
                        // the response type the chain emits.
                        HttpResponse<String> response = (HttpResponse<String>) o;
                        if (getView() != null) {
                            getView().onRequestEnd();
                            handleResponse(response.getBody(), kind);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                });
    }

    private void handleResponse(String body, int kind) {
        JsonParser parser = new JsonParser();
        // handleResponse runs only after onNext has found a view, and it reads the view again
        // here.
        WalletView view = getView();
        switch (kind) {
            case WALLET:
                MyWalletBean wallet = parser.parse(body, MyWalletBean.class);
                if (wallet.getMsg().equals("success"))
                    view.showWallet(wallet);
                else
                    view.onResult(wallet.getMsg());
                break;
            case MONEY:
                MoneyBean money = parser.parse(body, MoneyBean.class);
                if (money.getMsg().equals("success"))
                    view.showMoney(money);
                else
                    view.onResult(money.getMsg());
                break;
            // Every kind other than WALLET and MONEY is parsed as OutBean. On success, PASSWORD is
            // split from everything else, and everything else is shown as a transfer result.
            default:
                OutBean out = parser.parse(body, OutBean.class);
                if (!out.getMsg().equals("success"))
                    view.onResult(out.getMsg());
                else if (kind == PASSWORD)
                    view.showCancelResult(out);
                else
                    view.showTransferResult(out);
                break;
        }
    }
}
