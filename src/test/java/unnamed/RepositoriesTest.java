/*
 * Checks the greenDAO-backed repositories and UserDataUtil against an empty database each time.
 * The tests cover downloaded questions, sprint answers saved from a parcelled copy, temporary exam
 * records, done exercises and review marks. They also check per-course reports, the single
 * login-state row and the day count to a deadline. Each test saves through the same calls the app
 * uses and reads back through the query methods.
 */
package unnamed;

import android.os.Parcel;

import com.solterix.seafarer.trainning.bean.DBDownCourse;
import com.solterix.seafarer.trainning.bean.DBExercisesBean;
import com.solterix.seafarer.trainning.bean.DBLoginStateEntity;
import com.solterix.seafarer.trainning.bean.DBReportBean;
import com.solterix.seafarer.trainning.bean.DBSprintTestBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {

    @Before
    public void emptyDatabase() {
        LocalStores.emptyDatabase();
    }

    private static DBExercisesBean exercise(String qcode, long catid, int isnew, long parentId) {
        DBExercisesBean bean = new DBExercisesBean();
        bean.setQcode(qcode);
        bean.setCatid(catid);
        bean.setIsnew(isnew);
        bean.setParentId(parentId);
        return bean;
    }

    @Test
    public void downloadedQuestionsAreFoundByChapterCourseAndNewFlag() {
        // q1 and q2 sit in chapter 5 under course 9 and differ only in the new flag; q3 sits in
        // chapter 6 under course 8.
        ExercisesRepository.save(exercise("q1", 5, 1, 9));
        ExercisesRepository.save(exercise("q2", 5, 0, 9));
        ExercisesRepository.save(exercise("q3", 6, 1, 8));
        DBDownCourse course = new DBDownCourse();
        course.setCatid(9);
        DownCourseRepository.save(course);

        assertEquals(2, ExercisesRepository.findByCourseId(5).size());
        // Type 1 here selects isnew 1, so of q1 and q2 only q1 is returned.
        assertEquals("q1", ExercisesRepository.findByCourseAndType(5, 1).get(0).getQcode());
        assertEquals(2, ExercisesRepository.findByParentId(9).size());
        assertEquals(2, QuestionRepository.findByCid(5).size());
        assertTrue(DownCourseRepository.hasCourse(9));
        // Course 8 has a question (q3), but only course 9 was saved as downloaded, so this reads
        // the downloaded-course table alone.
        assertFalse(DownCourseRepository.hasCourse(8));
        ExercisesRepository.delete(ExercisesRepository.findByQcode("q2").get(0));
        assertEquals(1, ExercisesRepository.findByCourseId(5).size());
        // Deleting q2 from chapter 5 leaves chapter 6's row alone.
        assertEquals(1, ExercisesRepository.findByCourseId(6).size());
    }

    @Test
    public void sprintAnswersSavedFromAPageCopyAreCounted() {
        // Two rows of otype 0 and one of otype 1 are inserted directly, with no answer fields set.
        for (int otype : new int[]{0, 0, 1}) {
            DBSprintTestBean bean = new DBSprintTestBean();
            bean.setOtype(otype);
            DaoManager.getInstance().getDaoSession().getSprintTestBeanDao().insert(bean);
        }
        List<DBSprintTestBean> questions = SprintDao.queryAll();
        // Right, wrong, right: otype 0 gets one right and one wrong answer, otype 1 gets one right
        // answer.
        answer(questions.get(0), true);
        answer(questions.get(1), false);
        answer(questions.get(2), true);

        // Three are done: two right (result 1) and one wrong (result 0).
        assertEquals(3, SprintDao.countDone());
        assertEquals(2, SprintDao.countByResult(1));
        assertEquals(1, SprintDao.countByResult(0));
        assertEquals(1, SprintDao.countRightByType(0));
        assertEquals(1, SprintDao.countRightByType(1));
    }

    /** Answers as the sprint page does: on the copy its fragment arguments carry. */
    private static void answer(DBSprintTestBean bean, boolean right) {
        // Writing the bean to a parcel and reading it back makes a separate object, as the page
        // works on; the update still reaches the stored row.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(bean, 0);
        // The read has to start from position 0, where the write began.
        parcel.setDataPosition(0);
        DBSprintTestBean copy = parcel.readParcelable(DBSprintTestBean.class.getClassLoader());
        parcel.recycle();
        if (right) {
            copy.setRight(1);
        } else {
            copy.setError(1);
        }
        copy.setDone(1);
        SprintDao.update(copy);
    }

    @Test
    public void temporaryRecordsKeepOneAnswerPerQuestionOfTheTestOnScreen() {
        // q1 and q2 get a cursor and later an answer; q3 gets only a cursor.
        UserDataUtil.saveTemporaryCursorType("q1", 1, 0);
        UserDataUtil.saveTemporaryCursorType("q2", 2, 1);
        UserDataUtil.saveTemporaryCursor("q3", 3);
        UserDataUtil.saveExamAnswer("q1", 0, 0, 3, 0);
        UserDataUtil.saveExamAnswer("q2", 1, 2, 4, 1);
        UserDataUtil.updateTemporarySure("q2", 1);

        // Saving an answer changes the row the cursor created rather than adding one, so there are
        // three rows, one per question.
        assertEquals(3, TemporaryBeanRepository.loadAll().size());
        assertEquals(1, TemporaryBeanRepository.findByIsDoneAndOtype(3, 0).size());
        // Only q3, which was never answered, is left with isDone 0.
        assertEquals(1, TemporaryBeanRepository.findByIsDone(0).size());
        assertEquals("q2", TemporaryBeanRepository.findBySure(1).get(0).getQcode());
        assertEquals(2, TemporaryBeanRepository.findByQcodeAndIsDone("q2", 4).get(0).getSelectPos());
        // q2 keeps the cursor value 2 saved before its answer, which shows the answer updated the
        // same row.
        assertEquals(2, TemporaryBeanRepository.findByQcode("q2").get(0).getCur());
        TemporaryBeanRepository.clearAll();
        assertEquals(0, TemporaryBeanRepository.loadAll().size());
    }

    @Test
    public void doneExercisesAreKeptOncePerQuestionAndResetByChapter() {
        UserDataUtil.saveDoneExercise("q1", 5, 2, 1, 1, false);
        // The second save of q1 replaces the first, so selectPos 2 becomes 1 and the status
        // becomes true.
        UserDataUtil.saveDoneExercise("q1", 5, 1, 1, 1, true);
        UserDataUtil.saveDoneExercise("q2", 6, 0, 0, 0, true);

        assertEquals(1, TestBeanRepository.findByCategoryId(5).size());
        assertTrue(TestBeanRepository.findByQcode("q1").get(0).getStatus());
        assertEquals(1, TestBeanRepository.findByQcodeAndIsNews("q1", 1).get(0).getSelectPos());
        assertEquals(1, QuestionRepository.getQuestionsByType(5, 4).size());
        TestBeanRepository.deleteByCategoryId(5);
        assertEquals(0, TestBeanRepository.findByCategoryId(5).size());
        assertEquals(1, TestBeanRepository.findByCategoryId(6).size());
    }

    @Test
    public void reviewListsAreMarkedUnmarkedAndResetByChapter() {
        UserDataUtil.saveReview(5, 1, "q1");
        // q1 now carries marks of styles 1 and 3 in chapter 5.
        UserDataUtil.saveReview(5, 3, "q1");
        UserDataUtil.addWrongQuestion(5, 2, "q1");
        UserDataUtil.addWrongQuestion(5, 2, "q1");
        UserDataUtil.saveReview(5, 1, "q2");
        UserDataUtil.saveReview(6, 1, "q3");

        assertEquals(2, ReviewRepository.findByCourseAndType(5, 1).size());
        assertEquals(1, ReviewRepository.findByCourseAndType(5, 2).size());
        // The listen-and-speak list numbers wrong 1 and collected 2.
        assertEquals(1, QuestionRepository.findByCidAndType(5, 1).size());
        assertEquals(2, QuestionRepository.getQuestionsByType(5, 2).size());
        // Style 0 removes q1's style 1 and 3 marks but keeps its wrong-list mark of style 2.
        UserDataUtil.saveReview(5, 0, "q1");
        assertEquals(0, ReviewRepository.findByQcodeAndStyle("q1", 1).size());
        assertEquals(0, ReviewRepository.findByQcodeAndStyle("q1", 3).size());
        assertEquals(1, ReviewRepository.findByQcodeAndStyle("q1", 2).size());
        // Deleting by course 5 leaves course 6's mark alone.
        ReviewRepository.deleteByCourseId(5);
        assertEquals(0, ReviewRepository.findByCourseAndType(5, 1).size());
        assertEquals(1, ReviewRepository.findByCourseAndType(6, 1).size());
    }

    @Test
    public void reportsAreListedPerCourseInTheOrderSaved() {
        UserDataUtil.saveReport(5, "80.0", "00:40:00", "2024-05-01  10:00:00");
        UserDataUtil.saveReport(6, "70.0", "00:30:00", "2024-05-02  10:00:00");
        UserDataUtil.saveReport(5, "90.0", "00:35:00", "2024-05-03  10:00:00");

        List<DBReportBean> reports = ReportRepository.findByCourseId(5);
        assertEquals(2, reports.size());
        // Reports come back in the order they were saved, so course 5's first one is the 80.0
        // report.
        assertEquals("80.0", reports.get(0).getCj());
        assertEquals("00:35:00", reports.get(1).getYTime());
        // The time is matched as the whole stored string, two spaces included.
        assertEquals(1, ReportRepository.findByTime("2024-05-02  10:00:00").size());
    }

    @Test
    public void theChosenCategoryStaysASingleRow() {
        LoginStateRepository repository = new LoginStateRepository();
        DBLoginStateEntity state = new DBLoginStateEntity();
        state.setCid(3);
        state.setCname("A");
        repository.save(state);
        DBLoginStateEntity stored = repository.loadAll().get(0);
        stored.setCname("B");
        // The update goes to the key of the row that was loaded, so no second row is added.
        repository.update(stored);

        assertEquals(1, repository.loadAll().size());
        assertEquals("B", repository.loadAll().get(0).getCname());
    }

    @Test
    public void daysUntilCountsABegunDayAndNothingPastTheEnd() {
        long now = 1_700_000_000_000L;
        // 60 hours is 2.5 days; a begun day counts as a whole one, giving 3.
        assertEquals("3天", UserDataUtil.daysUntil(now + 60L * 60 * 60 * 1000, now));
        // An end already past gives 0 days, never a negative count.
        assertEquals("0天", UserDataUtil.daysUntil(now - 1000, now));
    }
}
