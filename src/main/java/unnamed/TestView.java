/*
 * What TestPresenter calls: loading start and end, tagged success, an empty reply, retry and
 * messages.
 */
package unnamed;

public interface TestView {

    void onSubmitResult(String result, String tag);
    void onRetry();
    void onLoadStart();
    void onLoadEnd();
    void onEmpty();
    void showMessage(String message);

}
