/*
 * Builds a JSON body from the four values and hands it as text, with the training endpoint, to the
 * presenter, which sends the request and handles its reply.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one sprint answer to the server: the question, the option picked, whether it was right
 * (1) or wrong (0) and the bank's buy count; the reply comes back under the tag "冲刺记录".
 */
public class AnswerRecorder {

    private AnswerRecorder() {
    }

    public static void record(Activity activity, TestPresenter presenter, long qid, String opt, int right, int buyNum) {
        try {
            JSONObject body = new JSONObject();
            body.put("qid", qid);
            body.put("opt", opt);
            body.put("right", right);
            body.put("buyNum", buyNum);
            presenter.submit(activity, ApiUrls.TRAINING_IOU, String.valueOf(body), "冲刺记录");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
