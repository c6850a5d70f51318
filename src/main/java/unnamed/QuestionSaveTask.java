/*
 * Converts each downloaded question with toExercise and writes it through ExercisesRepository
 * inside a single database transaction on the background thread, while onProgressUpdate rewrites
 * the dialog text as saved/total on the UI thread. Callers should call setTotal before execute so
 * the counter's denominator is right. Calling stopLoading between the end of the download and
 * execute hides the dialog until onPreExecute shows it again. Cancelling stops the loop between
 * questions and skips onFinish.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.solterix.seafarer.trainning.bean.DBExercisesBean;
import com.solterix.seafarer.trainning.bean.QuestionBean;

import java.util.List;

/**
 * Saves a downloaded chapter's questions into the local database under the course catId, one
 * transaction, showing how many are saved. Its dialog opens when the download starts
 * (construction), closes when the download ends (stopLoading) and opens again with the count
 * while saving; onFinish runs once all are saved.
 */
public class QuestionSaveTask extends AsyncTask<List<QuestionBean.DataBean>, Integer, Boolean> {

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * Written as the parentId of every saved row; toExercise copies the question's own catid into
     * a separate column.
     */
    private final long catId;
    private final ProgressDialog dialog;
    /**
     * Used only in the dialog text; it stays 0 unless setTotal runs before execute, which gives
     * messages like 3/0.
     */
    private int total;
    private OnFinishListener onFinishListener;

    public QuestionSaveTask(Activity activity, long catId) {
        this.catId = catId;
        dialog = new ProgressDialog(activity);
        dialog.setMessage("正在下载试题");
        dialog.setCancelable(false);
        dialog.show();
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
    }

    public void stopLoading() {
        dismissProgress();
    }

    public void dismissProgress() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onPreExecute() {
        dialog.setMessage("正在保存试题 0/" + total);
        dialog.show();
    }

    @SafeVarargs
    @Override
    protected final Boolean doInBackground(List<QuestionBean.DataBean>... lists) {
        final List<QuestionBean.DataBean> questions = lists[0];
        DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                // isCancelled is checked before each question, so a cancel part-way still lets the
                // transaction commit the questions already saved.
                for (int i = 0; i < questions.size() && !isCancelled(); i++) {
                    ExercisesRepository.save(toExercise(questions.get(i), catId));
                    // Reports how many have been saved so far, e.g. 1 after the first question,
                    // which onProgressUpdate shows as 1/total.
                    publishProgress(i + 1);
                }
            }
        });
        // False only when cancelled; AsyncTask then calls onCancelled instead of onPostExecute, so
        // onFinish is skipped either way.
        return !isCancelled();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        dialog.setMessage("正在保存试题 " + values[0] + "/" + total);
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        dismissProgress();
        if (saved && onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }

    @Override
    protected void onCancelled() {
        dismissProgress();
    }

    /** The stored form of a downloaded question, as the course download stores it. */
    static DBExercisesBean toExercise(QuestionBean.DataBean bean, long parentId) {
        DBExercisesBean db = new DBExercisesBean();
        db.setQid(bean.getQid());
        db.setQcode(bean.getQcode());
        db.setQorder(bean.getQorder());
        db.setCatid(bean.getCatid());
        db.setCatcode(bean.getCatcode());
        db.setOtype(bean.getOtype());
        db.setTitle(bean.getTitle());
        db.setPic(bean.getPic());
        db.setAnswer(bean.getAnswer());
        db.setAnalysis(bean.getAnalysis());
        db.setIsvalid(bean.getIsvalid());
        db.setIsnew(bean.getIsnew());
        db.setCreatetime(bean.getCreatetime());
        db.setUpdatetime(bean.getCreatetime());
        db.setMtype("0");
        db.setQuestids("");
        db.setParentId(parentId);
        // Without an options map the four option columns keep the new bean's defaults; A to D fill
        // option1 to option4 in that order.
        if (bean.getOptionsMap() != null) {
            db.setOption1(bean.getOptionsMap().getA());
            db.setOption2(bean.getOptionsMap().getB());
            db.setOption3(bean.getOptionsMap().getC());
            db.setOption4(bean.getOptionsMap().getD());
        }
        return db;
    }
}
