/*
 * Phone-change screen callbacks: success with its URL and data, errors, and loading on and off.
 */
package unnamed;

public interface PhoneRequestView {

    void onModifySuccess(String url, String data);
    void onError(String msg);
    void showLoading();
    void hideLoading();

}
