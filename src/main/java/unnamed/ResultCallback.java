package unnamed;

/**
 * onResult carries the response as a string; onError carries no details.
 */
public interface ResultCallback {
	void onResult(String data);
	void onFinish2();
	void onError();
}
