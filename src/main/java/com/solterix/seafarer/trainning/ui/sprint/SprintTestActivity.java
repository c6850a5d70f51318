/*
 * Runs one timed question session from a question table read through SprintDao: it sorts the rows
 * by otype, numbers them in qorder, and shows one SprintTestFragment per row in a ViewPager. In
 * the "冲刺" tag a countdown runs, and the user submits either from a confirm dialog or
 * automatically when time runs out. Submitting scores the right answers per otype, posts the
 * result as JSON, and on a "success" reply opens HisReportActivity and finishes. The "历史" tag
 * reuses the same pager and answer-sheet popup, but it shows right and wrong counts and uploads
 * nothing. Pager position, question list order and qorder all have to match, because the popups
 * and the click handler index one by the other.
 */
package com.solterix.seafarer.trainning.ui.sprint;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.FragmentStateAdapter;
import com.solterix.seafarer.trainning.adapter.SprintWorkTestAdapter;
import com.solterix.seafarer.trainning.base.BaseFragmentActivity;
import com.solterix.seafarer.trainning.bean.DBSprintTestBean;
import com.solterix.seafarer.trainning.bean.OutBean;
import com.solterix.seafarer.trainning.fragment.sprint_test.SprintTestFragment;
import com.solterix.seafarer.trainning.ui.sprint.history.HisReportActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SelectItem;
import unnamed.AppConfig;
import unnamed.DensityUtil;
import unnamed.AppUtils;
import unnamed.CommonDialog;
import unnamed.PopupHelper;
import unnamed.JsonParser;
import unnamed.HttpRequest;
import unnamed.RequestSerializer;
import unnamed.HttpResponse;
import unnamed.ResponseParser;
import unnamed.ResultObserver;
import unnamed.MainScheduler;
import unnamed.Disposable;
import unnamed.ResultConsumer;
import unnamed.IoScheduler;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.SprintDao;
import unnamed.SelectEvent;
import unnamed.TextSizeEvent;
import unnamed.DaoManager;
import unnamed.RecyclerViewUtils;
import unnamed.AudioManager;

public class SprintTestActivity extends BaseFragmentActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_train)
    ViewPager viewTrain;
    @BindView(R.id.cb_work)
    CheckBox cbWork;
    @BindView(R.id.cb_more)
    CheckBox cbMore;
    @BindView(R.id.tv_test_time)
    TextView tvTestTime;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;//完成按钮
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    /**
     * Assigned only when the answer-sheet popup is built in initPopupList; the adapter's position
     * callback writes to it, so it must exist before any cell in the sheet is tapped.
     */
    private TextView curPosText;//弹框中的当前
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentStateAdapter pagerAdapter;
    private long catId = 0;//类型id
    private String sprintName = "";//名称
    private String sprintTag = "";//标签
    /**
     * Size of the question list at load time; it is the denominator of the right rate and the
     * "num" field of the upload.
     */
    private int totalCount = 0;//总个数
    private int currentCount = 0;//当前个数
    private int buyNum = 0;
    /**
     * Public static flags, readable from other classes without an instance; onDestroy sets all
     * three back to their defaults.
     */
    public static boolean testStarted;

    private SprintWorkTestAdapter workAdapter;//试题的适配器列表
    public static int testFlag = 0;
    private CommonDialog submitDialog;
    private PopupHelper popupWindow;//弹窗
    /**
     * Computed only in the "冲刺" branch of submitResult, so for "历史" it stays 0.
     */
    double score = 0;//模拟闯刺分数
    int errorCount = 0;//错误数
    String rightRate = "";//正确率
    long usedTime = 0;//用时ms
    long submitTime = 0;//提交时间ms
    private List<DBSprintTestBean> questions = new ArrayList<>();
    /**
     * Unanswered rows, computed as all rows minus SprintDao.countDone(); showSubmitDialog and
     * submitResult each recompute it.
     */
    private int undoneCount = 0;//未做题数量
    /**
     * Toggled from the checkbox in the "more" popup; when false, a SelectEvent no longer moves the
     * pager.
     */
    private boolean autoNext = true;//自动下一题
    /**
     * Static and written on every tick; submitResult subtracts it from the full duration to get
     * the time used.
     */
    public static long leftTimeMs = 0;//剩余倒计时时长
    public static boolean testFinished;
    /**
     * 模拟闯刺定时器  单位为ms
     */
    private CountDownTimer countDownTimer = new CountDownTimer((AppConfig.examMinutes == 0 ? 60L : AppConfig.examMinutes) * 60 * 1000L, 1000L) {

        // Ticks once per second; the total is AppConfig.examMinutes minutes, or 60 minutes when
        // that is 0 (60 × 60 × 1000 = 3,600,000 ms).
        @Override
        public void onTick(long millisUntilFinished) {

            leftTimeMs = millisUntilFinished;
            // The tick callback can outlive the bound views, so the time label is checked for null
            // before it is written.
            if (tvTestTime != null) {
                tvTestTime.setText(AppUtils.formatTime(millisUntilFinished));
            }

        }

        @Override
        public void onFinish() {
            // Time running out submits straight away, without the confirm dialog that the finish
            // button shows.
            submitResult();

        }
    };

    /**
     * Only entry point shown that fills all four extras; initData calls split and switch on the
     * name and tag strings, which would throw if either extra were missing and came back null.
     */
    public static void start(Activity context, long id, int buyNum, String name, String tag) {
        Intent intent = new Intent(context, SprintTestActivity.class);
        intent.putExtra("catid", id);
        intent.putExtra("name", name);
        intent.putExtra("buyNum", buyNum);
        intent.putExtra("tag", tag);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sprint_test;
    }

    @Override
    public void initView() {
        // Reads the launch extras into fields; initData and loadQuestions depend on sprintName,
        // sprintTag, catId and buyNum being set here.
        sprintName = getIntent().getStringExtra("name");
        catId = getIntent().getLongExtra("catid", 0);
        sprintTag = getIntent().getStringExtra("tag");
        buyNum = getIntent().getIntExtra("buyNum", 0);
        // Registration pairs with the unregister in onDestroy; it lets onSelectEvent receive
        // SelectEvent posts.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // The title uses the part after the first dash, or the whole name when it has none.
        String[] split = sprintName.split("-");
        String subject = split.length > 1 ? split[1] : split[0];
        // A tag other than these two leaves the header in its layout defaults, with no title and
        // no timer.
        switch (sprintTag) {
            case "冲刺":
                rlLeft.setVisibility(View.GONE);//冲刺模式下禁止返回键
                // The countdown starts as soon as the data is set up, not on the first answer.
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
                tvTitle.setText(subject + "--" +"冲刺");
                rlRight.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                tvTestTime.setVisibility(View.VISIBLE);
                break;
            case "历史":
                tvTitle.setText(subject + "--" + "历史");
                break;
        }
        bindListeners();
        // The dialog is built once here and reused; showSubmitDialog fills its texts and rebinds
        // its buttons on each show.
        submitDialog = new CommonDialog(true, this,
                R.layout.out_item, new int[]{R.id.ext_title, R.id.tv_content, R.id.center_cancel, R.id.center_ok});


    }

    private void bindListeners() {
        cbMore.setOnCheckedChangeListener(this);
        cbWork.setOnCheckedChangeListener(this);
    }

    @Override
    public void initListener() {
        // Clears the list and the fragments and resets the counter before reloading, so a second
        // call does not append duplicates or continue the numbering.
        questions.clear();
        fragments.clear();
        currentCount = 0;
        questions = SprintDao.queryAll();
        loadQuestions(sprintTag);
    }

    /**
     * 添加试题数据
     */
    private void loadQuestions(String tag) {
        // Collections.sort is stable, so rows with the same otype keep their query order; for
        // example, otypes [1,0,1] become [0,1,1].
        Collections.sort(questions, new Comparator<DBSprintTestBean>() {
            @Override
            public int compare(DBSprintTestBean o1, DBSprintTestBean o2) {
                return o1.getOtype() - o2.getOtype();
            }
        });
        totalCount = questions.size();
        // All qorder updates run in one database transaction; the fragments are built in the same
        // loop, so fragment i is the question with qorder i+1.
        DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < questions.size(); i++) {
                    DBSprintTestBean questionModel = questions.get(i);
                    questionModel.setQorder(i + 1);
                    SprintDao.update(questionModel);
                    // currentCount becomes the 1-based question number given to each fragment.
                    // initListener resets it first so numbering restarts at 1.
                    currentCount++;
                    fragments.add(SprintTestFragment.newInstance(currentCount, catId, totalCount,
                            buyNum, tag, questionModel));
                }
            }
        });
        // The adapter gets the whole fragment list at once, so the pager only shows questions
        // after loading has finished.
        pagerAdapter = new FragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewTrain.setAdapter(pagerAdapter);
    }

    /**
     * 选择选项后自动跳转
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectEvent(final SelectEvent event) {
        // The event's position is used directly as the target pager index.
        if (autoNext) {
            // A Handler created on the main thread posts the page change 200 ms later, which gives
            // the fragment that sent the event time to show the chosen option first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewTrain.setCurrentItem(event.getPosition());
                }
            }, 200);
        }
    }

    /**
     * 完成
     */
    @OnClick({R.id.rl_right, R.id.rl_left})
    public void onViewClicked(View view) {
        // Returns early when the list has no row at the pager's index, for example when there are
        // no questions, so neither button does anything then.
        if (questions.size() <= viewTrain.getCurrentItem()) {
            return;
        }
        DBSprintTestBean questionModel = questions.get(viewTrain.getCurrentItem());
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_right:
                showSubmitDialog();
                break;
        }
        // Saves the current question after either action; for the left button this runs after
        // finish() has been called.
        SprintDao.update(questionModel);
    }

    private void showSubmitDialog() {
        submitDialog.show();
        TextView centerTitle = (TextView) submitDialog.findViewById(R.id.ext_title);
        TextView centerContent = (TextView) submitDialog.findViewById(R.id.tv_content);
        TextView centerCancel = (TextView) submitDialog.findViewById(R.id.center_cancel);
        TextView centerOk = (TextView) submitDialog.findViewById(R.id.center_ok);
        // Both texts are refilled on every show, so the counts reflect the answers given up to
        // that moment.
        centerTitle.setText("共" + totalCount + "道题");
        // Unanswered count is all rows minus answered rows. submitResult counts it again for the
        // upload's ndnum.
        int n = SprintDao.queryAll().size() - SprintDao.countDone();
        undoneCount = n;
        centerContent.setText("还有" + n + "个未做题，是否现在提交");
        // The listeners are replaced on each show, so repeated opens do not stack handlers.
        centerCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitDialog.dismiss();
            }
        });
        centerOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open here; finishWithReport closes it after a successful
                // upload, and on failure it stays on screen.
                submitResult();
            }
        });

    }

    /**
     * 获取结果并提交
     */
    private void submitResult() {
        // countByResult(1) gives the right answers and countByResult(0) the wrong ones; unanswered
        // rows fall into neither count.
        int rightCount = SprintDao.countByResult(1);
        errorCount = SprintDao.countByResult(0);
        // 与倒计时相同的默认时长
        long examMinutes = AppConfig.examMinutes == 0 ? 60L : AppConfig.examMinutes;
        // Example: a 60-minute limit with leftTimeMs = 600,000 gives 3,600,000 − 600,000 =
        // 3,000,000 ms used, sent as ctime 3000 seconds.
        usedTime = examMinutes * 1000 * 60 - leftTimeMs;
        submitTime = System.currentTimeMillis();
        // Example: 18 right out of 20 gives 18f / 20 × 100 = 90.0, which is passed to
        // formatDecimal as "90.0" before "%" is added; with 0 questions the float division gives
        // NaN.
        rightRate = AppUtils.formatDecimal(((float) rightCount / totalCount * 100) + "") + "%";
        // Only "冲刺" uploads; "历史" computes the counts and time and then does nothing more, so no
        // report opens from here.
        switch (sprintTag) {
            case "冲刺":
                // Each value is the number of right answers for one otype (0, 1, 2, 5, 7 and 9),
                // weighted by a per-type point value read from static fields of SprintActivity.
                double xznum = SprintDao.countRightByType(0);
                double jdnum = SprintDao.countRightByType(1);
                double panduannum = SprintDao.countRightByType(2);
                double danju = SprintDao.countRightByType(5);
                double duihua = SprintDao.countRightByType(7);
                double duiju = SprintDao.countRightByType(9);
                /**
                 * 选择，判断，简答，单句，对话，对句
                 * */
                score = xznum * SprintActivity.choiceValue
                        + jdnum * SprintActivity.trueFalseValue
                        + panduannum * SprintActivity.relatedValue
                        + danju * SprintActivity.singleSentenceValue
                        + duihua * SprintActivity.dialogValue
                        + duiju * SprintActivity.dialogSValue;

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("catid", catId);
                    jsonObject.put("score", score);
                    // Recomputed here because a timeout reaches this method without going through
                    // showSubmitDialog.
                    undoneCount = SprintDao.queryAll().size() - SprintDao.countDone();
                    jsonObject.put("ndnum", undoneCount);//跳过未做总数
                    jsonObject.put("rnum", rightCount);
                    jsonObject.put("wnum", errorCount);
                    // Both times are sent in whole seconds, truncated by integer division.
                    jsonObject.put("ctime", usedTime / 1000);//用时(秒)
                    jsonObject.put("ttime", submitTime / 1000);//提交时间(秒)
                    jsonObject.put("buynum", buyNum);
                    jsonObject.put("num", totalCount);
                    // The JSON text is posted; navigation happens only in the response handler,
                    // once the server reports success.
                    uploadAnswers(String.valueOf(jsonObject));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case "历史":
                break;
        }


    }

    /**
     * 提交成功后跳转测试报告
     */
    private void finishWithReport() {
        // Cancelling first keeps onFinish from submitting a second time while the report screen
        // opens.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (submitDialog != null) {
            submitDialog.dismiss();
        }
        // Passes the values that submitResult just computed, so this must run only after
        // submitResult has filled score, rightRate, errorCount, usedTime and submitTime.
        HisReportActivity.start(SprintTestActivity.this, catId, sprintTag, sprintName, submitTime,
                usedTime, score, rightRate, errorCount, buyNum);
        finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared static flags so the next session starts clean; leftTimeMs is not reset
        // here.
        testFlag = 0;
        testStarted = false;
        testFinished = false;
        AudioManager.getInstance().release();
        // The timer is cancelled and dropped so that no tick or finish callback can reach a
        // destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // cb_work opens the answer sheet on every change, checked or unchecked; cb_more opens its
        // popup only when checked and closes it otherwise.
        switch (buttonView.getId()) {
            case R.id.cb_work:
                showWorkPopup();//答题列表
                break;
            case R.id.cb_more:
                if (isChecked) {
                    showTextSizePopup();//更多
                } else if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In "冲刺" with at least one answer, back asks for submission instead of leaving; with no
        // answers, or in "历史", back acts as usual.
        if (SprintDao.countDone() > 0 && sprintTag.equals("冲刺")) {//模拟闯刺模式点击返回的提示
           showSubmitDialog();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * 更多
     */
    private void showTextSizePopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.text_size_item, null);
        RadioGroup rgTextSize = (RadioGroup) contentView.findViewById(R.id.rg_text_size);
        RadioButton rbNormal = (RadioButton) contentView.findViewById(R.id.rb_normal);
        RadioButton rbMid = (RadioButton) contentView.findViewById(R.id.rb_mid);
        RadioButton rbBig = (RadioButton) contentView.findViewById(R.id.rb_big);
        CheckBox cb_next = (CheckBox) contentView.findViewById(R.id.cb_next);
        CheckBox cb_look = (CheckBox) contentView.findViewById(R.id.cb_look);
        cb_look.setVisibility(View.GONE);
        // The initial state is set before the listener is attached, so showing the popup does not
        // write autoNext.
        cb_next.setChecked(autoNext);
        switch (sprintTag) {
            case "冲刺":
                cb_next.setText("自动下一题");
                break;
            case "历史":
                cb_next.setVisibility(View.GONE);
                break;
        }
        cb_next.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                autoNext = isChecked;
            }
        });
        //字体适配
        if (AppConfig.getTextSize() > 0) {
            if (AppConfig.getTextSize() == 6) {
                rbNormal.setChecked(true);
            } else if (AppConfig.getTextSize() == 7) {
                rbMid.setChecked(true);
            } else if (AppConfig.getTextSize() == 8) {
                rbBig.setChecked(true);
            }
        }
        rgTextSize.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The setting is stored before the event is posted, so a subscriber that reads
                // AppConfig.getTextSize() sees the new size.
                switch (checkedId) {
                    case R.id.rb_normal:
                        AppConfig.setTextSize(6);
                        EventBus.getDefault().post(new TextSizeEvent(6));
                        break;
                    case R.id.rb_mid:
                        AppConfig.setTextSize(7);
                        EventBus.getDefault().post(new TextSizeEvent(7));
                        break;
                    case R.id.rb_big:
                        AppConfig.setTextSize(8);
                        EventBus.getDefault().post(new TextSizeEvent(8));
                        break;
                }

            }
        });
        // Both popups share the single popupWindow field, so whichever popup was built last is the
        // one that dismiss calls reach.
        popupWindow = new PopupHelper.Builder(SprintTestActivity.this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.txt_anim_style)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        // Unchecking cbMore on dismiss keeps the checkbox in step with the popup,
                        // so the next tap opens it again.
                        cbMore.setChecked(false);
                    }
                })
                .create()
                .showAtLocation(cbMore, Gravity.BOTTOM | Gravity.RIGHT, 0, DensityUtil.dp2px(60));

    }

    /**
     * 作答情况
     */
    private void showWorkPopup() {
        // The loading indicator started here is hidden at the end of initPopupList, through
        // bindPopupDismiss.
        showLoading();
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_item, null);
        initPopupList(contentView);
        popupWindow = new PopupHelper.Builder(SprintTestActivity.this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.mypopwindow_anim_style)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, 1031)
                .create()
                .showAtLocation(cbWork, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Builds the answer-sheet grid from a fresh query; it also resets the questions field that
     * onViewClicked reads.
     */
    private void initPopupList(View contentView) {
        RecyclerView recSel = (RecyclerView) contentView.findViewById(R.id.rec_sel);
        RecyclerViewUtils.setupGridLayout(this, recSel, 6, false);
        List<SelectItem> tagModels = new ArrayList<>();
        questions = SprintDao.queryAll();
        // Replaces questions with a fresh query in qorder order. onViewClicked then indexes this
        // list by pager position, which matches the order set in loadQuestions.
        Collections.sort(questions, new Comparator<DBSprintTestBean>() {
            @Override
            public int compare(DBSprintTestBean o1, DBSprintTestBean o2) {
                return o1.getQorder() - o2.getQorder();
            }
        });
        // A header item goes in before each run of equal otype; for example, otypes [0,0,1] give
        // header0, q1, q2, header1, q3, so grid positions differ from pager positions.
        int oldType = -1;
        for (int i = 0; i < questions.size(); i++) {
            int curType = questions.get(i).getOtype();
            if (oldType != curType) {
                oldType = curType;
                // A header is added for every typeList entry with that otype, so a type with no
                // match gets no header.
                for (int j = 0; j < AppConfig.typeList.size(); j++) {
                    if (AppConfig.typeList.get(j).getOtype() == curType) {
                        String title = AppConfig.typeList.get(j).getTitle();
                        tagModels.add(new SelectItem(true, title));
                    }
                }
            }
            DBSprintTestBean selectModel = questions.get(i);
            tagModels.add(new SelectItem(selectModel));
        }

        // The adapter flag is true for "冲刺" and false for "历史"; other tags leave workAdapter
        // unset.
        switch (sprintTag) {
            case "冲刺":
                workAdapter = new SprintWorkTestAdapter(tagModels, true);
                break;
            case "历史":
                workAdapter = new SprintWorkTestAdapter(tagModels, false);
                break;
        }
        workAdapter.setOnCurPositionListener(new SprintWorkTestAdapter.OnCurPositionListener() {
            @Override
            public void onCurPosition(int mCurPosition) {
                // The position that the adapter reports is used as a pager index as is; the label
                // then shows it 1-based, and the popup closes.
                viewTrain.setCurrentItem(mCurPosition);
                curPosText.setText("当前(" + (viewTrain.getCurrentItem() + 1) + ")");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

            }
        });
        // The adapter and the scroll both get the pager index plus one.
        workAdapter.setCurrentPosition(viewTrain.getCurrentItem() + 1);
        recSel.setAdapter(workAdapter);
        if (viewTrain.getCurrentItem() + 1 != -1) {
            recSel.scrollToPosition(viewTrain.getCurrentItem() + 1);
            ((LinearLayoutManager) recSel.getLayoutManager()).scrollToPositionWithOffset
                    (viewTrain.getCurrentItem() + 1, 0);
        }
        TextView tv_pop_down = (TextView) contentView.findViewById(R.id.tv_pop_down);
        LinearLayout ll_pop_down = (LinearLayout) contentView.findViewById(R.id.ll_pop_down);
        TextView tv_green = (TextView) contentView.findViewById(R.id.tv_green);
        TextView tv_center = (TextView) contentView.findViewById(R.id.tv_center);
        ImageView iv_center = (ImageView) contentView.findViewById(R.id.iv_center);
        ImageView iv_da_back = (ImageView) contentView.findViewById(R.id.iv_da_back);
        curPosText = (TextView) contentView.findViewById(R.id.tv_cur_now);

        // "冲刺" shows done and undone counts; "历史" shows right and wrong counts, using the same two
        // labels.
        switch (sprintTag) {
            case "冲刺":
                iv_da_back.setBackgroundResource(R.mipmap.blue);
                iv_center.setBackgroundResource(R.mipmap.yellow);
                int doneNum = SprintDao.countDone();
                tv_green.setText("已做(" + doneNum + ")");
                int undoneNum = (SprintDao.queryAll().size()) - doneNum;
                tv_center.setText("未做(" + undoneNum + ")");
                break;
            case "历史":
                int wrongNum = SprintDao.countByResult(0);
                int rightNum = SprintDao.countByResult(1);
                tv_green.setText("正确(" + rightNum + ")");
                tv_center.setText("错误(" + wrongNum + ")");
                break;
        }
        curPosText.setText("当前(" + (viewTrain.getCurrentItem() + 1) + ")");

        // Binding the dismiss handlers also ends the loading state started in showWorkPopup.
        bindPopupDismiss(tv_pop_down, ll_pop_down);
    }

    /**
     * Both the arrow text and the bottom strip close whichever popup popupWindow currently holds.
     */
    private void bindPopupDismiss(TextView tv_pop_down, LinearLayout ll_pop_down) {
        tv_pop_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

            }
        });
        ll_pop_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        hideLoading();
    }

    /**
     * 提交测试记录，返回
     */
    private void uploadAnswers(String body) {
        // The request body is the JSON built in submitResult, sent with the token from
        // MyApplication as the Authorization header.
        HttpRequest.post("https://exam.example/api/vn1/questiongExam/save")
                .addHeader("Authorization", MyApplication.getToken()).setBody(body)
                .setSerializer(new RequestSerializer()).setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())
                .doOnSubscribe(new ResultConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                        // Runs when the request is subscribed; the result is delivered on the main
                        // scheduler, so the handlers below may touch views.
                        showLoading();
                    }
                }).observeOn(MainScheduler.get())
                .subscribe(new ResultObserver<HttpResponse<String>>() {


                    // Every response path first clears the loading state that doOnSubscribe
                    // showed.
                    public void handleResponse(HttpResponse<String> response) {
                        hideLoading();
                        JsonParser jsonParser = new JsonParser();
                        OutBean resultBean = jsonParser.parse(response.getBody(), OutBean.class);

                        // Only a msg of exactly "success" counts as saved; any other msg is shown
                        // in a toast, and the user stays on the test.
                        if (resultBean.getMsg().equals("success")) {
                            finishWithReport();
                        } else {
                            showToast("解析：" + resultBean.getMsg());

                        }
                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {
                        // Each response goes through handleResponse, which decides between opening
                        // the report and showing the message.
                        handleResponse(response);

                    }

                    @Override
                    public void onComplete() {

                    }

                    // Failure hides the loading state and says so; the user stays here and can
                    // submit again.
                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showToast("提交失败：" + e.getMessage());

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

    }
}
