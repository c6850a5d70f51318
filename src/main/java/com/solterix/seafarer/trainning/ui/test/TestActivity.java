/*
 * Shows a swipeable set of question pages for practice, test and mock-exam modes, chosen by the
 * tag string passed to start. initView reads the intent extras and registers for EventBus events.
 * initData sets up the toolbar, check boxes and timer for the tag. initListener fills the parallel
 * lists fragments, qcodes and indexLabels through one load method, then hands them to the
 * ViewPager. The collect and unsure boxes write marks for the code at the current page index, and
 * submitExam either opens CompleteActivity at once or, for the mock exam, uploads a score first;
 * the CountDownTimer triggers the same submission when time runs out.
 */
package com.solterix.seafarer.trainning.ui.test;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.FragmentAdapter;
import com.solterix.seafarer.trainning.adapter.WorkAdapter;
import com.solterix.seafarer.trainning.base.BaseFragmentActivity;
import com.solterix.seafarer.trainning.bean.DBExercisesBean;
import com.solterix.seafarer.trainning.bean.DBTestTemporaryBean;
import com.solterix.seafarer.trainning.bean.MoniTestBean;
import com.solterix.seafarer.trainning.bean.OutBean;
import com.solterix.seafarer.trainning.fragment.home.HomeFragment;
import com.solterix.seafarer.trainning.fragment.train_test.TrainTestFragment;
import com.solterix.seafarer.trainning.widget.AutoCardView;
import com.solterix.seafarer.trainning.widget.AutoRadioGroup;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.CommonDialog;
import unnamed.CountHolder;
import unnamed.CheckState;
import unnamed.PopupHelper;
import unnamed.DaoManager;
import org.greenrobot.eventbus.EventBus;
import unnamed.ExercisesRepository;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.IoScheduler;
import unnamed.JsonParser;
import unnamed.MainScheduler;
import unnamed.Disposable;
import unnamed.RequestSerializer;
import unnamed.ResponseParser;
import unnamed.ResultConsumer;
import unnamed.ResultObserver;
import unnamed.ReviewRepository;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TemporaryBeanRepository;
import unnamed.TestBeanRepository;
import unnamed.UserDataUtil;

/**
 * 背题练习 ,章节测试/考试/模拟考试等所用
 */

public class TestActivity extends BaseFragmentActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Pages for the ViewPager, one per built question; passed to FragmentAdapter in initListener
     * after the load method has filled it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentAdapter pagerAdapter;
    /**
     * Page titles, parallel to fragments. Most loaders use the question's 1-based position in its
     * source list, so filtered sets can skip numbers; loadUnanswered puts the question code here
     * instead.
     */
    private List<String> indexLabels = new ArrayList<>();
    /**
     * Course or category id from the intent, 0 when the extra is missing; used to select exercises
     * and passed to every page and to saveReview.
     */
    private long catId = 0;
    private String title = "";
    /**
     * Mode key from the intent. initData, initListener, onPageSelected, submitExam and
     * initPopupViews all switch on it, so only the literal strings matched there get mode-specific
     * behaviour.
     */
    private String tag = "";
    /**
     * Base question list for the course, loaded in initData. Filtered loaders walk it and keep
     * only codes with a matching record; some loaders replace it with the children of catId or
     * with a new selection.
     */
    private List<DBExercisesBean> exercises;
    private WorkAdapter sfAdapter, glAdapter, danAdapter;
    private RecyclerView sfRecycler, glRecycler, danRecycler;
    private TextView currentPosText;
    private PopupHelper popupWindow;
    /**
     * Set to false by the timed test and mock-exam branches of initData; only then does the unsure
     * box also update the temporary record's sure flag.
     */
    private boolean untimedMode = true;
    /** True while onPageSelected shows the new page's marks: the check boxes then save nothing. */
    private boolean showingMarks;
    /**
     * Total shown to each page and in the submit dialog title. Each loader derives it from its own
     * query, so it can differ from the number of pages actually built.
     */
    private int totalCount = 0;
    /**
     * Running page number for loaders that skip questions; starts at 0 and is incremented before
     * use, so the first kept page is number 1.
     */
    private int serialCount = 0;
    private CommonDialog resultDialog;
    /**
     * Public static: 1 while cbLook is checked, 0 otherwise; reset to 0 in onDestroy so the next
     * screen starts with it off.
     */
    public static int lookMode = 0;
    /**
     * Public static: true while cbParse is checked; reset in onDestroy.
     */
    public static boolean parseEnabled = false;
    /**
     * Public static: true while cbLook is checked; reset in onDestroy.
     */
    public static boolean lookEnabled = false;
    /**
     * Question code for each page index, read by onPageSelected and onCheckedChanged with the
     * pager's current item. Loaders clear it before filling it, except loadFreeTrial, which does
     * not touch it.
     */
    private List<String> qcodes = new ArrayList<>();

    /**
     * Milliseconds left on the countdown, updated on every tick; submitExam subtracts it from the
     * full duration to get the time used.
     */
    public static long remainingTime;
    /**
     * Wall-clock time in ms at which the mock exam starts, set in initData.
     */
    public static long startTime;
    /**
     * Duration is UserDataUtil.mockExamMinutes, with 0 meaning 60. It is read once when the
     * activity object is built, and ticks every second. For example, 45 gives 45 × 60 × 1000 =
     * 2,700,000 ms.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000 * (UserDataUtil.mockExamMinutes == 0 ? 60 : UserDataUtil.mockExamMinutes), 1000) {
        // Keeps remainingTime current and redraws the clock text; the null check skips the display
        // when the view is not bound.
        @Override
        public void onTick(long millisUntilFinished) {
            remainingTime = millisUntilFinished;
            if (tvTestTime != null) {
                tvTestTime.setText(AppUtils.formatTime(millisUntilFinished));
            }
        }

        // When time runs out the answers are submitted as if confirmed and the screen closes at
        // once; for the mock exam this does not wait for the reply handled in submitAnswers.
        @Override
        public void onFinish() {
            submitExam(); //定时结束后自动提交
            finish();
        }
    };
    @BindView(R.id.card_more)
    AutoCardView cardMore;
    @BindView(R.id.view_train)
    ViewPager viewTrain;
    @BindView(R.id.rg_mo_shi)
    AutoRadioGroup rgMoShi;
    @BindView(R.id.tv_test_time)
    TextView tvTestTime;
    @BindView(R.id.rl_right)
    AutoRelativeLayout rlRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.cb_more)
    CheckBox cbMore;
    @BindView(R.id.cb_work)
    CheckBox cbWork;
    @BindView(R.id.cb_look)
    CheckBox cbLook;
    @BindView(R.id.cb_parse)
    CheckBox cbParse;
    @BindView(R.id.cb_next)
    CheckBox cbNext;
    @BindView(R.id.cb_collect)
    CheckBox cbCollect;
    @BindView(R.id.cb_no_sure)
    CheckBox cbNoSure;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_train_test)
    AutoLinearLayout ll_train_test;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_test;
    }

    /**
     * Entry point for other screens; the three extras are read back in initView. A tag not listed
     * in this class's switches gives a screen with default controls and no pages.
     */
    public static void start(Activity activity, long catid, String name, String tag) {
        Intent intent = new Intent(activity, TestActivity.class);
        intent.putExtra("catid", catid);
        intent.putExtra("name", name);
        intent.putExtra("tag", tag);//以此来确定是练习模式还是考试模式,还有就是查询方式
        activity.startActivity(intent);
    }

    /**
     * Must run before initData and initListener, which depend on tag, title and catId. A missing
     * name or tag extra gives null, and a null tag would make the later string switches throw
     * NullPointerException.
     */
    @Override
    protected void initView() {
        title = getIntent().getStringExtra("name");
        catId = getIntent().getLongExtra("catid", 0);
        tag = getIntent().getStringExtra("tag");
        // Paired with the unregister in onDestroy; without it onSelectEvent never receives
        // CountHolder events.
        EventBus.getDefault().register(this);
    }

    /**
     * Loads the course questions and configures the controls for the mode. Timed modes start the
     * countdown here, before any page exists.
     */
    @Override
    protected void initData() {
        // Base list that the practice loaders filter; chapter test and review loaders may replace
        // it.
        exercises = ExercisesRepository.findByCourseId(catId);
        switch (tag) {
            // Mock exam: records startTime, starts the timer, shows the submit button on the right
            // and the unsure box, hides explain and collect, and labels next as automatic.
            // untimedMode false lets the unsure box write the temporary sure flag.
            case "模拟考试":
                startTime = System.currentTimeMillis();
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
                tvTitle.setText(title);
                cbParse.setVisibility(View.GONE);
                cbCollect.setVisibility(View.GONE);
                cbNoSure.setVisibility(View.VISIBLE);
                rlRight.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);

                tvTestTime.setVisibility(View.VISIBLE);

                cbNext.setText("自动下一题");
                cbLook.setVisibility(View.GONE);
                cbParse.setEnabled(false);
                untimedMode = false;

                break;
            // Plain practice and review modes only set the title and keep the layout defaults.
            case "已做新题":
            case "未做新题":
            case "已做题":
            case "未做题":
            case "收藏练习":
            case "错题练习":
            case "查看错题":
            case "试题回顾":
                tvTitle.setText(title);
                tvTitle.setText(title);
                break;
            case "不确定练习":
                tvTitle.setText(title);
                cbNoSure.setVisibility(View.VISIBLE);
                break;
            // Free trial hides collect; onPageSelected also skips mark lookups for this tag,
            // because loadFreeTrial fills no codes.
            case "免费试用":
                cbCollect.setVisibility(View.GONE);
                tvTitle.setText(title);
                break;
            case "不确定题":
                tvTitle.setText(title);
                break;
            // Chapter, collect, unsure and wrong-answer tests share the mock exam's layout and
            // timer but leave startTime unchanged.
            case "章节测试":
            case "收藏测试":
            case "不确定测试":
            case "错题测试":

                if (countDownTimer != null) {
                    countDownTimer.start();
                }
                tvTitle.setText(title);
                cbParse.setVisibility(View.GONE);
                cbCollect.setVisibility(View.GONE);
                cbNoSure.setVisibility(View.VISIBLE);
                rlRight.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);

                tvTestTime.setVisibility(View.VISIBLE);

                cbNext.setText("自动下一题");
                cbLook.setVisibility(View.GONE);
                cbParse.setEnabled(false);
                untimedMode = false;

                break;
            default:
                break;
        }

        // Listeners are attached after the mode's visibility and text changes, so any setChecked
        // from here on, including those in the load methods, runs onCheckedChanged.
        cbCollect.setOnCheckedChangeListener(this);
        cbMore.setOnCheckedChangeListener(this);
        cbParse.setOnCheckedChangeListener(this);
        cbLook.setOnCheckedChangeListener(this);
        cbNext.setOnCheckedChangeListener(this);
        cbWork.setOnCheckedChangeListener(this);
        cbNoSure.setOnCheckedChangeListener(this);
        // Built once and reused by every submit click; the id array names the title, content,
        // cancel and confirm views looked up in onViewClicked.
        resultDialog = new CommonDialog(true, activity, R.layout.out_item, new int[]{R.id.ext_title, R.id.tv_content, R.id.center_cancel, R.id.center_ok});
    }

    /**
     * Builds the pages: runs the load method for the tag, then gives the filled lists to the
     * ViewPager and watches page changes to refresh the collect and unsure boxes. '试题回顾', '不确定题'
     * and '查看错题' use the mock-exam variant when the title contains '模拟考试'.
     */
    @Override
    protected void initListener() {
        switch (tag) {
            case "章节测试":
                loadChapterTest();
                break;
            case "模拟考试":
                loadMockExam();
                break;
            case "已做题":
                loadAnswered();
                break;
            case "未做题":
                loadUnanswered();
                break;
            case "收藏练习":
                loadCollectPractice();
                break;
            case "错题练习":
                loadWrongPractice();
                break;
            case "未做新题":
                loadUnansweredNew();
                break;
            case "已做新题":
                loadAnsweredNew();
                break;
            case "试题回顾":
                if (title.contains("模拟考试")) {
                    loadMockReview();
                } else {
                    loadReview();
                }
                break;
            case "收藏测试":
                loadCollectPractice();
                break;
            case "不确定练习":
                loadUnsurePractice();
                break;
            case "错题测试":
                loadWrongPractice();
                break;
            case "免费试用":
                loadFreeTrial();
                break;
            case "不确定题":
                if (title.contains("模拟考试")) {
                    loadMockUnsure();
                } else {
                    loadUnsureQuestions();
                }
                break;
            case "不确定测试":
                loadUnsurePractice();
                break;
            case "查看错题":
                // Checked before loading so look mode is on, and its CheckState posted, from the
                // start; this runs through onCheckedChanged because the listeners are already
                // attached.
                cbLook.setChecked(true);
                if (title.contains("模拟考试")) {
                    loadMockWrongReview();
                } else {
                    loadWrongReview();
                }
                break;
            default:
                break;
        }
        // Set only after loading, so the adapter receives the complete fragments and indexLabels
        // lists.
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, indexLabels);
        viewTrain.setAdapter(pagerAdapter);
        viewTrain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // ViewPager does not report the initial page here, which is why the collect and unsure
            // practice loaders set the first page's box themselves.
            @Override
            public void onPageSelected(int position) {
                //翻页时按当前题目刷新收藏和不确定的勾选状态
                showingMarks = true;
                // Tests read the temporary sure flag, free trial has no codes to look up, and
                // every other tag reads review styles 1 (collected) and 3 (unsure). The position
                // must be a valid index into qcodes.
                switch (tag) {
                    case "章节测试":
                    case "模拟考试":

                        if (TemporaryBeanRepository.findByQcodeAndSure(qcodes.get(position), 1).size() > 0) {
                            // Changing the check here also runs onCheckedChanged, which only sets
                            // the label while showingMarks holds.
                            cbNoSure.setChecked(true);
                        } else {
                            cbNoSure.setChecked(false);
                        }

                        break;
                    case "免费试用":
                        break;
                    default:
                        if (ReviewRepository.findByQcodeAndStyle(qcodes.get(position), 1).size() > 0) {
                            cbCollect.setChecked(true);
                        } else {
                            cbCollect.setChecked(false);
                        }
                        if (ReviewRepository.findByQcodeAndStyle(qcodes.get(position), 3).size() > 0) {
                            cbNoSure.setChecked(true);
                        } else {
                            cbNoSure.setChecked(false);
                        }
                        break;
                }
                // Cleared so that later taps on the boxes save marks again.
                showingMarks = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds one page per mock-exam question from MoHomeActivity.questions and writes a temporary
     * record for each with its 1-based position and type: 0 single choice, 1 true/false, 2 related
     * question (non-empty topic).
     */
    private void loadMockExam() {
        // A new test starts with no answers: the last test's records go.
        TemporaryBeanRepository.clearAll();
        fragments.clear();
        qcodes.clear();
        // Total is the full question count, including any question types that get no page.
        totalCount = MoHomeActivity.questions.size();
        fragments.clear();
        DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < totalCount; i++) {
                    final MoniTestBean.DataBean.QuestionsBean questionsBean = MoHomeActivity.questions.get(i);
                    final String qcode = questionsBean.getQcode();
                    if (AppUtils.isEmpty(questionsBean.getTopic())) { //普通题
                        switch (questionsBean.getOtype()) {
                            case 0:
                                //单选
                                UserDataUtil.saveTemporaryCursorType(qcode, i + 1, 0);
                                // Page number, total, tag and the type string '0' go to the page
                                // along with the question bean.
                                fragments.add(TrainTestFragment.newInstance(i + 1, catId, totalCount, tag, "0", questionsBean));
                                break;
                            case 1:
                                UserDataUtil.saveTemporaryCursorType(qcode, i + 1, 1);
                                fragments.add(TrainTestFragment.newInstance(i + 1, catId, totalCount, tag, "1", questionsBean));
                                //判断
                                break;
                            //其他题: no page, so no code or label either
                            default:
                                // Any other type is skipped entirely, while numbers keep the
                                // source position. Example: a single-choice, an otype-5 and a
                                // related question give two pages numbered 1 and 3, labels '1' and
                                // '3', and two codes.
                                continue;
                        }
                    } else { //关联题
                        UserDataUtil.saveTemporaryCursorType(qcode, i + 1, 2);
                        fragments.add(TrainTestFragment.newInstance(i + 1, catId, totalCount, tag, "2", questionsBean));
                    }
                    // Added after the switch, so codes and labels are recorded only for questions
                    // that got a page.
                    qcodes.add(qcode);
                    indexLabels.add("" + (i + 1));
                }
            }
        });
    }

    /**
     * Free-trial pages from HomeFragment.questions, numbered 1 upward through serialCount, each
     * with a temporary cursor record at its 1-based position.
     */
    private void loadFreeTrial() {
        totalCount = HomeFragment.questions.size();
        DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < totalCount; i++) {
                    serialCount++; //作标号
                    fragments.add(TrainTestFragment.newInstance(serialCount, catId, totalCount, tag, HomeFragment.questions.get(i)));
                    indexLabels.add("" + (i + 1));
                    UserDataUtil.saveTemporaryCursor(HomeFragment.questions.get(i).getQcode(), i + 1);
                }
            }
        });
    }

    /**
     * Review of a finished test: pages only for questions that have a temporary record. When catId
     * has child exercises they replace the base list, as in the other review loaders below.
     */
    private void loadReview() {
        if (ExercisesRepository.findByParentId(catId).size() > 0) {
            exercises = ExercisesRepository.findByParentId(catId);
        }
        qcodes.clear();
        // Counts every temporary record, not only those that match this list.
        totalCount = TemporaryBeanRepository.loadAll().size();
        DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < exercises.size(); i++) {
                    String qcode = exercises.get(i).getQcode();
                    // Questions with no temporary record are skipped; the serial number counts
                    // kept pages while the label keeps the source position. Example: records for
                    // the 2nd and 5th questions give pages numbered 1 and 2 labelled '2' and '5'.
                    if (TemporaryBeanRepository.findByQcode(qcode).size() == 0) continue;
                    qcodes.add(qcode);
                    serialCount++; //作标号
                    fragments.add(TrainTestFragment.newInstance(serialCount, catId, totalCount, tag, exercises.get(i)));
                    indexLabels.add("" + (i + 1));
                }
            }
        });


    }

    /**
     * Mock-exam review: same walk and type rules as loadMockExam, but writes no records and passes
     * the tag '模拟考试-试题回顾' to each page.
     */
    private void loadMockReview() {
        totalCount = MoHomeActivity.questions.size();
        fragments.clear();
        qcodes.clear();
        DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < totalCount; i++) {
                    final MoniTestBean.DataBean.QuestionsBean questionsBean = MoHomeActivity.questions.get(i);
                    final String qcode = questionsBean.getQcode();
                    if (AppUtils.isEmpty(questionsBean.getTopic())) { //普通题
                        switch (questionsBean.getOtype()) {
                            case 0:
                                //单选
                                fragments.add(TrainTestFragment.newInstance(i + 1, catId, totalCount, "模拟考试-试题回顾", "0", questionsBean));
                                break;
                            case 1:
                                fragments.add(TrainTestFragment.newInstance(i + 1, catId, totalCount, "模拟考试-试题回顾", "1", questionsBean));
                                //判断
                                break;
                            //其他题: no page, so no code or label either
                            default:
                                continue;
                        }
                    } else { //关联题
                        fragments.add(TrainTestFragment.newInstance(i + 1, catId, totalCount, "模拟考试-试题回顾", "2", questionsBean));
                    }
                    qcodes.add(qcode);
                    indexLabels.add("" + (i + 1));
                }
            }
        });
    }

    /**
     * Review of questions marked unsure (sure flag 1) in the last test; hides the answer-sheet
     * box.
     */
    private void loadUnsureQuestions() {
        fragments.clear();
        if (ExercisesRepository.findByParentId(catId).size() > 0) {
            exercises = ExercisesRepository.findByParentId(catId);
        }
        cbWork.setVisibility(View.GONE);
        qcodes.clear();
        // Counts every temporary record whose sure flag is 1.
        totalCount = TemporaryBeanRepository.findBySure(1).size();
        DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < exercises.size(); i++) {
                    String qcode = exercises.get(i).getQcode();
                    if (TemporaryBeanRepository.findByQcodeAndSure(qcode, 1).size() == 0) continue;
                    qcodes.add(qcode);
                    serialCount++; //作标号
                    fragments.add(TrainTestFragment.newInstance(serialCount, catId, totalCount, tag, exercises.get(i)));
                    indexLabels.add("" + (i + 1));
                }
            }
        });

    }

    /**
     * Mock-exam version of the unsure review: walks MoHomeActivity.questions and numbers kept
     * pages with serialCount under the tag '模拟考试-不确定题'.
     */
    private void loadMockUnsure() {
        fragments.clear();
        cbWork.setVisibility(View.GONE);
        qcodes.clear();
        totalCount = TemporaryBeanRepository.findBySure(1).size();
        DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < MoHomeActivity.questions.size(); i++) {
                    final MoniTestBean.DataBean.QuestionsBean questionsBean = MoHomeActivity.questions.get(i);
                    final String qcode = questionsBean.getQcode();
                    if (TemporaryBeanRepository.findByQcodeAndSure(qcode, 1).size() == 0) continue;
                    qcodes.add(qcode);
                    serialCount++; //作标号
                    if (AppUtils.isEmpty(questionsBean.getTopic())) { //普通题
                        switch (questionsBean.getOtype()) {
                            case 0:
                                //单选
                                fragments.add(TrainTestFragment.newInstance(serialCount, catId, totalCount, "模拟考试-不确定题", "0", questionsBean));
                                break;
                            case 1:
                                fragments.add(TrainTestFragment.newInstance(serialCount, catId, totalCount, "模拟考试-不确定题", "1", questionsBean));
                                //判断
                                break;
                            //其他题
                            default:
                                break;
                        }
                    } else { //关联题, 关联是算作一道题的
                        fragments.add(TrainTestFragment.newInstance(serialCount, catId, totalCount, "模拟考试-不确定题", "2", questionsBean));
                    }
                    // The label is the question's 1-based position in the mock-exam list.
                    indexLabels.add("" + (i + 1));
                }
            }
        });

    }

    /**
     * Review of wrong answers: keeps questions whose temporary record has isDone 4, one of the two
     * states the answer sheet counts as done in test modes.
     */
    private void loadWrongReview() {
        fragments.clear();
        if (ExercisesRepository.findByParentId(catId).size() > 0) {
            exercises = ExercisesRepository.findByParentId(catId);
        }
        cbWork.setVisibility(View.GONE);
        qcodes.clear();
        totalCount = TemporaryBeanRepository.findByIsDone(4).size();
        DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < exercises.size(); i++) {
                    String qcode = exercises.get(i).getQcode();
                    if (TemporaryBeanRepository.findByQcodeAndIsDone(qcode, 4).size() == 0) continue;
                    qcodes.add(qcode);
                    serialCount++; //作标号
                    fragments.add(TrainTestFragment.newInstance(serialCount, catId, totalCount, tag, exercises.get(i)));
                    indexLabels.add("" + (i + 1));
                }
            }
        });

    }

    /**
     * Mock-exam wrong-answer review using isDone 4 and the tag '模拟考试-查看错题'.
     */
    private void loadMockWrongReview() {
        fragments.clear();
        qcodes.clear();
        totalCount = TemporaryBeanRepository.findByIsDone(4).size();
        cbWork.setVisibility(View.GONE);
        DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < MoHomeActivity.questions.size(); i++) {
                    final MoniTestBean.DataBean.QuestionsBean questionsBean = MoHomeActivity.questions.get(i);
                    final String qcode = questionsBean.getQcode();
                    if (TemporaryBeanRepository.findByQcodeAndIsDone(qcode, 4).size() == 0) continue;
                    qcodes.add(qcode);
                    serialCount++; //作标号
                    if (AppUtils.isEmpty(questionsBean.getTopic())) { //普通题
                        switch (questionsBean.getOtype()) {
                            case 0:
                                //单选
                                fragments.add(TrainTestFragment.newInstance(serialCount, catId, totalCount, "模拟考试-查看错题", "0", questionsBean));
                                break;
                            case 1:
                                fragments.add(TrainTestFragment.newInstance(serialCount, catId, totalCount, "模拟考试-查看错题", "1", questionsBean));
                                //判断
                                break;
                            //其他题
                            default:
                                break;
                        }
                    } else { //关联题, 关联是算作一道题的
                        fragments.add(TrainTestFragment.newInstance(serialCount, catId, totalCount, "模拟考试-查看错题", "2", questionsBean));
                    }
                    indexLabels.add("" + (i + 1));
                }
            }
        });

    }

    /**
     * Practice on base-list questions with review style 3 (unsure), saving a temporary cursor for
     * each kept page with its serial number.
     */
    private void loadUnsurePractice() {
        fragments.clear();
        qcodes.clear();
        // Total is the course's style-3 count from the review table.
        totalCount = ReviewRepository.findByCourseAndType(catId, 3).size();
        DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < exercises.size(); i++) {
                    String qcode = exercises.get(i).getQcode();
                    if (ReviewRepository.findByQcodeAndStyle(qcode, 3).size() == 0) continue;
                    qcodes.add(qcode);
                    serialCount++;
                    fragments.add(TrainTestFragment.newInstance(serialCount, catId, totalCount, tag, exercises.get(i)));
                    indexLabels.add("" + (i + 1));
                    UserDataUtil.saveTemporaryCursor(qcode, serialCount);
                }
            }
        });
        // Sets the first page's box, which onPageSelected does not cover; the listener attached in
        // initData also runs for this change. An empty list leads to setChecked(false).
        if (!qcodes.isEmpty() && ReviewRepository.findByQcodeAndStyle(qcodes.get(0), 3).size() > 0) {
            cbNoSure.setChecked(true);
        } else {
            cbNoSure.setChecked(false);
        }
    }

    /**
     * 错题练习
     */
    private void loadWrongPractice() {
        // Same walk as loadUnsurePractice, with review style 2.
        fragments.clear();
        qcodes.clear();
        totalCount = ReviewRepository.findByCourseAndType(catId, 2).size();
        DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < exercises.size(); i++) {
                    String qcode = exercises.get(i).getQcode();
                    if (ReviewRepository.findByQcodeAndStyle(qcode, 2).size() == 0) continue;
                    qcodes.add(qcode);
                    serialCount++;
                    fragments.add(TrainTestFragment.newInstance(serialCount, catId, totalCount, tag, exercises.get(i)));
                    indexLabels.add("" + (i + 1));
                    UserDataUtil.saveTemporaryCursor(qcode, serialCount);
                }
            }
        });
    }

    /**
     * 收藏练习
     */
    private void loadCollectPractice() {
        // Same walk with review style 1, then sets cbCollect for the first page.
        qcodes.clear();
        fragments.clear();
        totalCount = ReviewRepository.findByCourseAndType(catId, 1).size();
        DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < exercises.size(); i++) {
                    String qcode = exercises.get(i).getQcode();
                    if (ReviewRepository.findByQcodeAndStyle(qcode, 1).size() == 0) continue;
                    qcodes.add(qcode);
                    serialCount++;
                    fragments.add(TrainTestFragment.newInstance(serialCount, catId, totalCount, tag, exercises.get(i)));
                    indexLabels.add("" + (i + 1));
                    UserDataUtil.saveTemporaryCursor(qcode, serialCount);
                }
            }
        });
        if (!qcodes.isEmpty() && ReviewRepository.findByQcodeAndStyle(qcodes.get(0), 1).size() > 0) {
            cbCollect.setChecked(true);
        } else {
            cbCollect.setChecked(false);
        }
    }


    /**
     * Practice on the course's exercises of type 1 from ExercisesRepository; every one gets a
     * page, and each page's total is the list size.
     */
    private void loadUnansweredNew() {

        fragments.clear();
        qcodes.clear();
        exercises = ExercisesRepository.findByCourseAndType(catId, 1);
        DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < exercises.size(); i++) {
                    String qcode = exercises.get(i).getQcode();
                    qcodes.add(qcode);
                    serialCount++; //作标号
                    fragments.add(TrainTestFragment.newInstance(serialCount, catId, exercises.size(), tag, exercises.get(i)));
                    indexLabels.add("" + (i + 1));
                    UserDataUtil.saveTemporaryCursor(qcode, serialCount);
                }
            }
        });
    }


    /**
     * Pages for base-list questions whose test record has isNews 1; the total counts such records
     * in the category.
     */
    private void loadAnsweredNew() {
        fragments.clear();
        qcodes.clear();
        totalCount = TestBeanRepository.findByCategoryAndIsNews(catId, 1).size();
        DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < exercises.size(); i++) {
                    String qcode = exercises.get(i).getQcode();
                    if (TestBeanRepository.findByQcodeAndIsNews(qcode, 1).size() == 0) continue;
                    qcodes.add(qcode);
                    serialCount++; //作标号
                    fragments.add(TrainTestFragment.newInstance(serialCount, catId, totalCount, tag, exercises.get(i)));
                    indexLabels.add("" + (i + 1));
                    UserDataUtil.saveTemporaryCursor(qcode, serialCount);
                }
            }
        });

    }


    /**
     * Starts a chapter test: clears temporary records, replaces the base list with the result of
     * AppUtils.pickQuestions called with 50, and numbers pages 1 to n with a cursor record each.
     */
    private void loadChapterTest() {
        // A new test starts with no answers: the last test's records go.
        TemporaryBeanRepository.clearAll();
        fragments.clear();
        qcodes.clear();
        exercises = AppUtils.pickQuestions(exercises, 50);
        totalCount = exercises.size();
        DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < exercises.size(); i++) {
                    final String qcode = exercises.get(i).getQcode();
                    qcodes.add(qcode);
                    // Page number, label and cursor all use i + 1 because no question is skipped
                    // here.
                    fragments.add(TrainTestFragment.newInstance((i + 1), catId, exercises.size(), tag, exercises.get(i)));
                    indexLabels.add("" + (i + 1));
                    UserDataUtil.saveTemporaryCursor(qcode, i + 1);

                }
            }
        });

    }

    /**
     * Pages for base-list questions that already have a test record.
     */
    private void loadAnswered() {
        fragments.clear();
        qcodes.clear();
        totalCount = TestBeanRepository.findByCategoryId(catId).size();
        DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < exercises.size(); i++) {
                    String qcode = exercises.get(i).getQcode();
                    if (TestBeanRepository.findByQcode(qcode).size() == 0) continue;
                    qcodes.add(qcode);
                    serialCount++; //作标号
                    fragments.add(TrainTestFragment.newInstance(serialCount, catId, totalCount, tag, exercises.get(i)));
                    indexLabels.add("" + (i + 1));
                    UserDataUtil.saveTemporaryCursor(qcode, serialCount);
                }
            }
        });

    }


    /**
     * Pages for base-list questions that have no test record.
     */
    private void loadUnanswered() {
        fragments.clear();
        qcodes.clear();
        // Total is the list size minus the category's test records; for example 120 exercises and
        // 45 records give 75.
        totalCount = exercises.size() - TestBeanRepository.findByCategoryId(catId).size();
        DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < exercises.size(); i++) {
                    String qcode = exercises.get(i).getQcode();
                    if (TestBeanRepository.findByQcode(qcode).size() != 0) continue;
                    qcodes.add(qcode);
                    serialCount++; //作标号
                    fragments.add(TrainTestFragment.newInstance(serialCount, catId, totalCount, tag, exercises.get(i)));
                    // Labels here are the question code, not a position.
                    indexLabels.add("" + qcode);
                    UserDataUtil.saveTemporaryCursor(qcode, serialCount);
                }
            }
        });

    }

    /**
     * eb选中
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectEvent(CountHolder countHolder) {
        // Moves to the page index carried by the event only while cbNext is checked;
        // ThreadMode.MAIN delivers the event on the main thread, where changing the pager is
        // allowed.
        if (cbNext.isChecked()) {
            viewTrain.setCurrentItem(countHolder.getCount());
        }
    }

    /**
     * Left closes without submitting; right opens the confirmation dialog.
     */
    @OnClick({R.id.rl_left, R.id.rl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_right:
                // The dialog's views are looked up after show, and their listeners are set again
                // on every click, replacing the previous ones.
                resultDialog.show();
                TextView title = (TextView) resultDialog.findViewById(R.id.ext_title);
                TextView message = (TextView) resultDialog.findViewById(R.id.tv_content);
                TextView cancel = (TextView) resultDialog.findViewById(R.id.center_cancel);
                TextView ok = (TextView) resultDialog.findViewById(R.id.center_ok);
                title.setText("共" + totalCount + "道题");
                // The unanswered count is the number of temporary records with isDone 0.
                message.setText("还有" + TemporaryBeanRepository.findByIsDone(0).size() + "个未做题，是否现在提交");
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resultDialog.dismiss();
                    }
                });
                // Confirming submits; cancel only closes the dialog.
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitExam();
                    }
                });
                break;
        }
    }

    /**
     * 提交答题,模拟考试需上传成绩
     */
    private void submitExam() {
        // Mock exam: builds a score and uploads it, and the screen moves on only when the server
        // answers success. Every other tag stops the timer, closes the dialog and opens
        // CompleteActivity at once.
        switch (tag) {
            case "模拟考试":
                //按题型累加得分
                double singleChoiceScore = TemporaryBeanRepository.findByIsDoneAndOtype(3, 0).size() * MoHomeActivity.choiceScore;
                double trueFalseScore = TemporaryBeanRepository.findByIsDoneAndOtype(3, 1).size() * MoHomeActivity.trueFalseScore;
                double multipleChoiceScore = TemporaryBeanRepository.findByIsDoneAndOtype(3, 2).size() * MoHomeActivity.relatedScore;
                // Score counts temporary records with isDone 3 per type, times that type's points
                // from MoHomeActivity. Example: with 1 point per single choice and true/false and
                // 2 per related question, 40, 20 and 5 such records give 40 + 20 + 10 = 70.
                double score = singleChoiceScore + trueFalseScore + multipleChoiceScore;

                // Body fields are the paper id, the score and the elapsed seconds. JSONObject.put
                // throws JSONException for a NaN or infinite double; that case is only logged and
                // nothing is sent.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", MoHomeActivity.paperId);
                    jsonObject.put("score", score);
                    // Elapsed time in seconds: the configured minutes (0 meaning 60, as for the
                    // timer) in ms minus what the timer has left, divided by 1000. For example, 60
                    // minutes with 15 left gives (3,600,000 − 900,000) / 1000 = 2700.
                    long cTime = (((UserDataUtil.mockExamMinutes == 0 ? 60 : UserDataUtil.mockExamMinutes) * 1000 * 60) - remainingTime) / 1000;
                    jsonObject.put("ctime", cTime);
                    submitAnswers(String.valueOf(jsonObject));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (resultDialog != null) {
                    resultDialog.dismiss();
                }
                CompleteActivity.start(activity, catId, title);
                finish();
                break;
        }
    }

    /**
     * Resets the shared static flags, stops the countdown so onFinish cannot submit after the
     * screen is gone, and unregisters from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        lookMode = 0;
        parseEnabled = false;
        lookEnabled = false;
        // Set to null after cancel; the null checks in initData, submitExam and submitAnswers skip
        // the timer from then on.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        EventBus.getDefault().unregister(this);

    }

    /**
     * Handles all seven boxes. Collect and unsure writes go to the code of the page currently
     * shown, so they need qcodes to hold an entry at the pager's current index.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_more:
                if (isChecked) {
                    cardMore.setVisibility(View.VISIBLE);
                } else {
                    cardMore.setVisibility(View.GONE);
                }
                break;
            // Any change, check or uncheck, opens the answer-sheet popup.
            case R.id.cb_work:
                showWorkPopup();
                break;
            // Stores the explain state in the static flag and broadcasts it as a CheckState for
            // the pages.
            case R.id.cb_parse:
                CheckState parseState = new CheckState();
                if (cbParse.isChecked()) {
                    parseEnabled = true;
                    parseState.setChecked(true);
                } else {
                    parseEnabled = false;
                    parseState.setChecked(false);
                }
                EventBus.getDefault().post(parseState);
                break;
            // Sets lookEnabled and lookMode together and broadcasts a CheckState carrying enabled
            // rather than checked.
            case R.id.cb_look:
                CheckState lookState = new CheckState();
                if (cbLook.isChecked()) {
                    lookEnabled = true;
                    lookState.setEnabled(true);
                    lookMode = 1;
                } else {
                    lookEnabled = false;
                    lookState.setEnabled(false);
                    lookMode = 0;
                }
                EventBus.getDefault().post(lookState);
                break;
            // Checking saves review style 1 for the current code and unchecking saves 0; the label
            // flips either way, even during onPageSelected.
            case R.id.cb_collect:
                if (isChecked) {
                    cbCollect.setText("取消收藏");
                    if (!showingMarks)
                        UserDataUtil.saveReview(catId, 1, qcodes.get(viewTrain.getCurrentItem()));
                } else {
                    if (!showingMarks)
                        UserDataUtil.saveReview(catId, 0, qcodes.get(viewTrain.getCurrentItem()));
                    cbCollect.setText("收藏");
                }
                break;
            // Saves review style 3 or 0; in timed modes it also sets the temporary sure flag to 1
            // or 0, which feeds the popup's unsure count and the unsure review loaders.
            case R.id.cb_no_sure:
                if (isChecked) {
                    cbNoSure.setText("取消不确定");
                    if (!showingMarks)
                        UserDataUtil.saveReview(catId, 3, qcodes.get(viewTrain.getCurrentItem()));
                    if (!untimedMode && !showingMarks) {
                        UserDataUtil.updateTemporarySure(qcodes.get(viewTrain.getCurrentItem()), 1);
                    }
                } else {
                    cbNoSure.setText("不确定");
                    if (!showingMarks)
                        UserDataUtil.saveReview(catId, 0, qcodes.get(viewTrain.getCurrentItem()));
                    if (!untimedMode && !showingMarks) {
                        UserDataUtil.updateTemporarySure(qcodes.get(viewTrain.getCurrentItem()), 0);
                    }
                }
                break;
        }
    }


    /**
     * Shows the loading indicator, builds the answer sheet and drops it below cbWork, offset by
     * the height of ll_train_test, at full width and a fixed height of 1031; initPopupViews hides
     * the indicator when done.
     */
    private void showWorkPopup() {
        showLoading();
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_select_item, null);
        initPopupViews(inflate);
        popupWindow = new PopupHelper.Builder(this).setView(inflate)
                .enableBackgroundDark(true).setBgDarkAlpha(0.7f).setAnimationStyle(R.style.mypopwindow_anim_style).size(ViewGroup.LayoutParams.MATCH_PARENT, 1031).create()
                .showAsDropDown(cbWork, 0, ll_train_test.getHeight());
    }

    /**
     * Fills the answer sheet from the temporary records: one six-column grid per type (0 single
     * choice, 1 true/false, 2 related), each shown with its heading only when it has records, plus
     * counters chosen by tag.
     */
    private void initPopupViews(View view) {
        List<DBTestTemporaryBean> danList = TemporaryBeanRepository.findByOtype(0);
        List<DBTestTemporaryBean> sfList = TemporaryBeanRepository.findByOtype(1);
        List<DBTestTemporaryBean> glList = TemporaryBeanRepository.findByOtype(2);
        if (danList != null && danList.size() > 0) {
            TextView tvDan = (TextView) view.findViewById(R.id.tv_dan);
            tvDan.setVisibility(View.VISIBLE);
            danRecycler = (RecyclerView) view.findViewById(R.id.rec_test_dan);
            danRecycler.setLayoutManager(new GridLayoutManager(this, 6));
            danAdapter = new WorkAdapter(danList);
            // Tapping a cell jumps the pager to the position WorkAdapter reports, refreshes the
            // current-page text and closes the popup.
            danAdapter.setOnCurPositionListener(new WorkAdapter.OnCurPositionListener() {
                @Override
                public void onPositionClick(int position) {
                    viewTrain.setCurrentItem(position);
                    currentPosText.setText("当前(" + (viewTrain.getCurrentItem() + 1) + ")");
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            danRecycler.setAdapter(danAdapter);
            // Highlights the page currently shown.
            danAdapter.setCurrentPosition(viewTrain.getCurrentItem());
            danAdapter.notifyDataSetChanged();
        }
        if (sfList != null && sfList.size() > 0) {
            TextView tvSf = (TextView) view.findViewById(R.id.tv_sf);
            tvSf.setVisibility(View.VISIBLE);
            sfRecycler = (RecyclerView) view.findViewById(R.id.rec_test_sf);
            sfRecycler.setLayoutManager(new GridLayoutManager(this, 6));
            sfAdapter = new WorkAdapter(TemporaryBeanRepository.findByOtype(1));
            sfAdapter.setOnCurPositionListener(new WorkAdapter.OnCurPositionListener() {
                @Override
                public void onPositionClick(int position) {
                    viewTrain.setCurrentItem(position);
                    currentPosText.setText("当前(" + (viewTrain.getCurrentItem() + 1) + ")");
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            sfRecycler.setAdapter(sfAdapter);
            sfAdapter.setCurrentPosition(viewTrain.getCurrentItem());
            sfAdapter.notifyDataSetChanged();
        }

        //关联
        if (glList != null && glList.size() > 0) {
            TextView tvGl = (TextView) view.findViewById(R.id.tv_gl);
            tvGl.setVisibility(View.VISIBLE);
            glRecycler = (RecyclerView) view.findViewById(R.id.rec_test_gl);
            glRecycler.setLayoutManager(new GridLayoutManager(this, 6));
            glAdapter = new WorkAdapter(TemporaryBeanRepository.findByOtype(2));
            glAdapter.setOnCurPositionListener(new WorkAdapter.OnCurPositionListener() {
                @Override
                public void onPositionClick(int position) {
                    viewTrain.setCurrentItem(position);
                    currentPosText.setText("当前(" + (viewTrain.getCurrentItem() + 1) + ")");
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            glRecycler.setAdapter(glAdapter);
            glAdapter.setCurrentPosition(viewTrain.getCurrentItem());
            glAdapter.notifyDataSetChanged();
        }

        TextView tvDown = (TextView) view.findViewById(R.id.tv_pop_down);
        AutoLinearLayout llDown = (AutoLinearLayout) view.findViewById(R.id.ll_pop_down);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_green);
        TextView tvCenter = (TextView) view.findViewById(R.id.tv_center);
        ImageView ivCenter = (ImageView) view.findViewById(R.id.iv_center);
        ImageView ivLeft = (ImageView) view.findViewById(R.id.iv_da_back);
        currentPosText = (TextView) view.findViewById(R.id.tv_cur_now);
        switch (tag) {

            case "章节测试":
            case "收藏测试":
            case "错题测试":
            case "模拟考试":
            case "不确定测试":
                // Test tags: done is the sum of isDone 3 and isDone 4 records, and the centre
                // counter shows records with sure flag 1. Example: 12 records with 3 and 5 with 4
                // give '已做(17)'.
                tvLeft.setText("已做(" + (TemporaryBeanRepository.findByIsDone(3).size() + TemporaryBeanRepository.findByIsDone(4).size()) + ")");
                ivLeft.setBackgroundResource(R.mipmap.blue);
                ivCenter.setBackgroundResource(R.mipmap.yellow);
                tvCenter.setText("暂不确定(" + TemporaryBeanRepository.findBySure(1).size() + ")");
                break;
            case "已做题":
            case "未做题":
            case "已做新题":
            case "未做新题":
            case "收藏练习":
            case "错题练习":
            case "不确定练习":
            case "免费试用":
                // Practice tags: the correct counter shows isDone 1 records and the wrong counter
                // isDone 2.
                tvLeft.setText("正确(" + TemporaryBeanRepository.findByIsDone(1).size() + ")");
                tvCenter.setText("错误(" + TemporaryBeanRepository.findByIsDone(2).size() + ")");
                break;
            default:
                break;
        }
        // Shows the current page 1-based, so index 0 reads '当前(1)'.
        currentPosText.setText("当前(" + (viewTrain.getCurrentItem() + 1) + ")");
        tvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        llDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // Pairs with the showLoading call in showWorkPopup.
        hideLoading();
    }

    /**
     * Posts the mock-exam result JSON with the user's token in the Authorization header. Loading
     * shows on subscribe and hides on reply or error; a reply whose msg is 'success' ends the exam
     * like the other modes, and any other reply shows the message and keeps the screen open.
     */
    private void submitAnswers(String param) {
        HttpRequest.post("https://exam-service.example/api/vn1/exam/save").addHeader("Authorization", MyApplication.getToken())
                .setBody(param).setSerializer(new RequestSerializer()).setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get()).doOnSubscribe(new ResultConsumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoading();
            }
        }).observeOn(MainScheduler.get()).subscribe(new ResultObserver<HttpResponse<String>>() {
            @Override
            public void onNext(HttpResponse<String> response) {
                hideLoading();
                // The body is parsed into OutBean; the decision below uses only its msg.
                OutBean outBean = new JsonParser().parse(response.getBody(), OutBean.class);
                if (outBean.getMsg().equals("success")) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    if (resultDialog != null) {
                        resultDialog.dismiss();
                    }
                    CompleteActivity.start(activity, catId, title);
                    finish();
                } else {
                    showToast("解析：" + outBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors only hide the indicator; the dialog and timer stay as they are, so
                // confirming again repeats the upload.
                hideLoading();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }
}
