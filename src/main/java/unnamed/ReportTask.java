/*
 * Converts each question to a DBSprintTestBean by serializing it to JSON and parsing it back, so
 * fields are matched by their JSON names. The beans are inserted inside one transaction that first
 * empties the whole sprint table. Callers set total before execute for the dialog counter, and
 * call onError when the paper fails to load. release nulls the dialog, after which progress
 * updates are ignored.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.solterix.seafarer.trainning.bean.DBSprintTestBean;
import com.solterix.seafarer.trainning.bean.SprintHisQueBean;

import java.util.List;

/**
 * Puts the questions of a past sprint paper, with the answers given, into the local sprint table
 * in place of what it held, so the paper can be replayed read-only; shows how many are stored and
 * calls onFinished when all are.
 */
public class ReportTask extends AsyncTask<SprintHisQueBean.DataBean, Integer, Boolean> {

    public interface OnFinishListener {
        void onFinished();
    }

    private final long catId;
    private ProgressDialog dialog;
    private int total;
    private OnFinishListener onFinishListener;

    public ReportTask(Activity activity, long catId) {
        this.catId = catId;
        dialog = new ProgressDialog(activity);
        dialog.setMessage("正在加载试卷");
        dialog.setCancelable(false);
        dialog.show();
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
    }

    /** The paper could not be had: the dialog closes. */
    public void onError() {
        release();
    }

    /** Closes the dialog for good. */
    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Nulled so that a second release call, and any later onProgressUpdate, do nothing.
        dialog = null;
    }

    @Override
    protected Boolean doInBackground(SprintHisQueBean.DataBean... papers) {
        final List<SprintHisQueBean.DataBean.QuestionsBean> questions = papers[0].getQuestions();
        final JsonParser parser = new JsonParser();
        DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                // Runs inside the same transaction, so the old rows and the new paper are replaced
                // together; a cancel still commits the delete and the questions inserted so far.
                DaoManager.getInstance().getDaoSession().getSprintTestBeanDao().deleteAll();
                for (int i = 0; i < questions.size() && !isCancelled(); i++) {
                    DBSprintTestBean bean = parser.parse(parser.toJson(questions.get(i)), DBSprintTestBean.class);
                    bean.setParentId(catId);
                    // An empty opt is stored as done 0, and any other opt as done 1.
                    bean.setDone(AppUtils.isEmpty(bean.getOpt()) ? 0 : 1);
                    DaoManager.getInstance().getDaoSession().getSprintTestBeanDao().insert(bean);
                    publishProgress(i + 1);
                }
            }
        });
        return !isCancelled();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (dialog != null) {
            dialog.setMessage("正在加载试卷 " + values[0] + "/" + total);
        }
    }

    @Override
    protected void onPostExecute(Boolean stored) {
        // The dialog closes before onFinished, and onFinished runs only when the loop was not
        // cancelled.
        release();
        if (stored && onFinishListener != null) {
            onFinishListener.onFinished();
        }
    }
}
