/*
 * An AsyncTask that writes a downloaded sprint paper into the local database off the main thread.
 * setTotal must come before execute, since onPreExecute sizes the dialog from it. The list of
 * training types is passed to execute and progress is published per type; onPostExecute then
 * dismisses the dialog and calls back. release drops the activity and callback so a finished
 * screen is not called.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.solterix.greendao.gen.DBSprintTestBeanDao;
import com.solterix.seafarer.trainning.bean.DBSprintTestBean;
import com.solterix.seafarer.trainning.bean.MoniTestBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a new sprint paper for the test screen: the questions of every type replace the ones kept
 * before (unanswered, under the bank's id), and the types become the answer sheet's headers
 * (AppConfig.typeList). A progress dialog counts the stored types (the total); the callback hears
 * when all are stored.
 */
public class PreloadTask extends AsyncTask<List<MoniTestBean.DataBean.TrainingsBean>, Integer, Boolean> {

    public interface Callback {
        void onComplete();
    }

    private Activity activity;
    private final long catId;
    private int total;
    private ProgressDialog dialog;
    private Callback callback;

    public PreloadTask(Activity activity, long catId) {
        this.activity = activity;
        this.catId = catId;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        // With no live activity no dialog is made; the work still runs and dialog stays null,
        // which the progress and dismiss code allow for.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);
        dialog.setMessage("试题加载中...");
        dialog.setMax(total);
        dialog.show();
    }

    @SafeVarargs
    @Override
    protected final Boolean doInBackground(List<MoniTestBean.DataBean.TrainingsBean>... params) {
        List<MoniTestBean.DataBean.TrainingsBean> trainings = params[0];
        DBSprintTestBeanDao dao = DaoManager.getInstance().getDaoSession().getSprintTestBeanDao();
        // Every stored sprint question is cleared first, so only the new paper remains.
        dao.deleteAll();
        // Cancelling stops between types; the types already stored stay in the table.
        for (int i = 0; i < trainings.size() && !isCancelled(); i++) {
            List<DBSprintTestBean> questions = trainings.get(i).getQuestions();
            for (int j = 0; questions != null && j < questions.size(); j++) {
                DBSprintTestBean question = questions.get(j);
                // A null id lets the database give each row a new key, and the lines after it
                // reset the answer state so the paper starts unanswered.
                question.setId(null);
                question.setCatid(catId);
                question.setDone(0);
                question.setRight(0);
                question.setError(0);
                question.setOpt(null);
                dao.insert(question);
            }
            // Counts the stored types; for example, with three types the dialog reaches 1, 2 and
            // 3, matching a total of 3.
            publishProgress(i + 1);
        }
        // Copied so later changes to the caller's list do not reach the answer sheet.
        AppConfig.typeList = new ArrayList<>(trainings);
        return !isCancelled();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (dialog != null) {
            dialog.setProgress(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Boolean stored) {
        dismiss();
        if (stored && callback != null) {
            callback.onComplete();
        }
    }

    /** The paper could not be had: the dialog goes away. */
    public void stop() {
        dismiss();
    }

    /** Lets go of the screen and its dialog. */
    public void release() {
        dismiss();
        activity = null;
        callback = null;
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
