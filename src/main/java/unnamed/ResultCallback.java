package unnamed;

/**
 * What a request tells its screen: onRequestStart as it goes out, onRequestEnd when its answer
 * or failure comes back, and onResult with a message to show (the server's or the error's text).
 */
public interface ResultCallback {
	void onResult(String data);
	void onRequestStart();
	void onRequestEnd();
}
