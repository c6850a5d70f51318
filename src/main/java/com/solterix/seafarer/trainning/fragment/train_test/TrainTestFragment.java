/*
 * Shows one question page of a quiz pager and records the user's pick. The newInstance factories
 * store the question and page data in the arguments. initData reads them back and picks the
 * question id and mode from the tag string. initListener then routes to one of three renderers,
 * for the exercise, freeQuestion or moniQuestion bean. Each renderer decrypts the title, adds any
 * images, builds the A–D option list, and then either replays a stored answer for review tags or
 * attaches a tap listener that saves the result through UserDataUtil and may post a CountHolder on
 * EventBus to advance. Notes and feedback requests go through a NotePresenter, and CheckState
 * events toggle the analysis and notes panels.
 */
package com.solterix.seafarer.trainning.fragment.train_test;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.NoteAdapter;
import com.solterix.seafarer.trainning.adapter.OptionAdapter;
import com.solterix.seafarer.trainning.base.BaseFragment;
import com.solterix.seafarer.trainning.bean.DBExercisesBean;
import com.solterix.seafarer.trainning.bean.DBTestBean;
import com.solterix.seafarer.trainning.bean.DBTestTemporaryBean;
import com.solterix.seafarer.trainning.bean.MoniTestBean;
import com.solterix.seafarer.trainning.bean.NoteBean;
import com.solterix.seafarer.trainning.bean.OutBean;
import com.solterix.seafarer.trainning.bean.QuestionBean;
import com.solterix.seafarer.trainning.bean.SingleSelectBean;
import com.solterix.seafarer.trainning.ui.test.TestActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CheckState;
import unnamed.CommonDialog;
import unnamed.CountHolder;
import unnamed.NoteView;
import unnamed.NotePresenter;
import unnamed.PasswordEncryptor;
import unnamed.RecyclerViewUtils;
import unnamed.TemporaryBeanRepository;
import unnamed.TestBeanRepository;
import unnamed.UserDataUtil;
import unnamed.AppUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import uk.co.senab.photoview.PhotoViewAttacher;
import unnamed.ImageLoader;
import unnamed.PopupHelper;

/**
 * The NoteView methods near the end are where note loads, note saves, feedback replies and errors
 * are shown on this page.
 */
public class TrainTestFragment extends BaseFragment implements NoteView {
    /**
     * Bundle keys shared by the three newInstance factories and initData. Each factory writes only
     * one of BEAN_KEY, FREE_BEAN_KEY or MO_NI_KEY, so the other two beans read back as null.
     */
    private static final String SIZE_KEY = "size";
    private static final String CURRENT_KEY = "current";
    private static final String CATID_KEY = "catid";
    private static final String TAG_KEY = "tag";
    private static final String BEAN_KEY = "bean";
    private static final String FREE_BEAN_KEY = "free_bean";
    private static final String MO_NI_KEY = "mo_ni";
    private static final String OTYPE_KEY = "otype";

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_bom)
    AutoLinearLayout llBom;
    @BindView(R.id.tv_test_current)
    TextView tvTestCurrent;
    @BindView(R.id.tv_test_num)
    TextView tvTestNum;
    @BindView(R.id.tv_test_title)
    TextView tvTestTitle;
    @BindView(R.id.rey_test)
    RecyclerView reyTest;
    @BindView(R.id.tv_parse_an)
    TextView tvParseAn;
    @BindView(R.id.tv_parse_content)
    TextView tvParseContent;
    @BindView(R.id.edit_my_note)
    EditText editMyNote;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.rey_note)
    RecyclerView reyNote;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rl_image_title)
    AutoLinearLayout rl_image_title;
    @BindView(R.id.tv_main_title)
    TextView tv_main_title;
    @BindView(R.id.ll_other_note)
    AutoLinearLayout llOtherNote;
    @BindView(R.id.ll_answer)
    AutoLinearLayout llAnswer;

    private NoteAdapter noteAdapter;
    private OptionAdapter optionAdapter;
    /**
     * The key and IV are passed to every PasswordEncryptor.decrypt call for titles and topics.
     * When decryption throws, the renderers log the exception and leave that text as laid out.
     */
    private String secretKey = "YOUR_AES_KEY";
    private String secretIv = "YOUR_AES_IV";
    /**
     * total is shown as "/total" and bounds every advance check against current; with total 20, a
     * CountHolder is posted from pages 1 to 19 only.
     */
    private int total = 0;
    private boolean testMode = false;//true代表测试模式,不展示正确答案，选择后跳到下一题
    /**
     * canAnswer starts true and is cleared by every review tag before the listener step, so review
     * pages get no tap listener at all.
     */
    private boolean canAnswer = true;
    /**
     * Guards the freeQuestion listener and the non-test exercise listener, so only the first tap
     * there is saved. onDestroy resets it.
     */
    private boolean answered = false;
    /**
     * Identifies the question in every note, note-save and feedback request. It stays 0 until the
     * tag switch in initData sets it.
     */
    private long qid = 0;
    private PhotoViewAttacher imageAttacher;
    /**
     * Comes only from the moniQuestion factory and picks the last argument of saveExamAnswer. A
     * value other than "0", "1" or "2" saves nothing.
     */
    private String otype = "";
    private boolean hasNext = true;
    /**
     * Holds the latest feedback popup so showOut can dismiss it after a successful submit. It is
     * null until tv_tip is tapped.
     */
    private PopupHelper popWindow;
    /**
     * The feedback category sent as "type". The radio group sets it to 1–5, and it stays 1 if no
     * button is checked.
     */
    private int selectedType = 1;
    private NotePresenter presenter;
    /**
     * Filled from the user's loaded note and sent as "nid" on save. It keeps its initial value
     * until showNote finds a note with content.
     */
    private String noteId = "";

    /**
     * Builds a page for an exercise bean. The tag passed here later picks the exercise renderer
     * and, for review tags, which stored record is replayed.
     */
    public static TrainTestFragment newInstance(int current, long catId, int recordCount, String tag, DBExercisesBean bean) {
        TrainTestFragment fragment = new TrainTestFragment();
        Bundle args = new Bundle();
        args.putInt(CURRENT_KEY, current);
        args.putLong(CATID_KEY, catId);
        args.putInt(SIZE_KEY, recordCount);
        args.putString(TAG_KEY, tag);
        args.putParcelable(BEAN_KEY, bean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 免费试用的fragment
     */
    public static TrainTestFragment newInstance(int current, long catId, int recordCount, String tag, QuestionBean.DataBean bean) {
        // Same argument layout as the exercise factory, but the bean goes under FREE_BEAN_KEY,
        // which initData reads only under the "免费试用" tag.
        TrainTestFragment fragment = new TrainTestFragment();
        Bundle args = new Bundle();
        args.putInt(CURRENT_KEY, current);
        args.putLong(CATID_KEY, catId);
        args.putInt(SIZE_KEY, recordCount);
        args.putString(TAG_KEY, tag);
        args.putParcelable(FREE_BEAN_KEY, bean);
        fragment.setArguments(args);
        return fragment;
    }

    //模拟考试
    public static TrainTestFragment newInstance(int current, long catId, int recordCount, String tag, String otype, MoniTestBean.DataBean.QuestionsBean bean) {
        // The only factory that sets OTYPE_KEY. Other factories leave otype null after initData,
        // and switching on a null String throws NullPointerException, so only mock tags may reach
        // showMockQuestion.
        TrainTestFragment fragment = new TrainTestFragment();
        Bundle args = new Bundle();
        args.putInt(CURRENT_KEY, current);
        args.putLong(CATID_KEY, catId);
        args.putInt(SIZE_KEY, recordCount);
        args.putString(TAG_KEY, tag);
        args.putString(OTYPE_KEY, otype);
        args.putParcelable(MO_NI_KEY, bean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * current, tag and catId are read from the arguments. catId is passed on unchanged to
     * addWrongQuestion and saveDoneExercise.
     */
    private int current = 0;
    private String tag = "";
    private long catId;
    /**
     * Only one of these three beans is set, matching the factory used. The tag decides which one
     * is read, so tag and factory must agree.
     */
    private DBExercisesBean exerciseBean;
    private QuestionBean.DataBean freeQuestion;
    private MoniTestBean.DataBean.QuestionsBean moniQuestion;

    /**
     * Inflates with no parent, so the layout_ attributes on the root view are not applied from a
     * container.
     */
    @Override
    protected View createView() {
        return LayoutInflater.from(context).inflate(R.layout.fragment_train_test, null);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onRequestStart() {

    }

    /**
     * Registers with EventBus here and unregisters in onDestroy, so onNoteEvent can receive
     * CheckState posts for the whole fragment lifetime.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // One dialog per page, reused by every image tap in addImage. It must exist before any
        // image is tapped.
        this.imageDialog = new CommonDialog(true, true, getActivity(), R.layout.image_show_dialog, new int[]{R.id.iv_image_show});
        // Note editing stays off until tv_edit is tapped while it reads "编辑".
        editMyNote.setEnabled(false);
        presenter = new NotePresenter(this, this);
        // Without arguments, every field keeps its default and tag stays "", which falls to the
        // default branch below.
        if (getArguments() != null) {
            this.total = getArguments().getInt(SIZE_KEY);
            this.current = getArguments().getInt(CURRENT_KEY);
            this.catId = getArguments().getLong(CATID_KEY);
            this.tag = getArguments().getString(TAG_KEY);
            this.otype = getArguments().getString(OTYPE_KEY);
            this.exerciseBean = getArguments().getParcelable(BEAN_KEY);
            this.freeQuestion = getArguments().getParcelable(FREE_BEAN_KEY);
            this.moniQuestion = getArguments().getParcelable(MO_NI_KEY);
        }
        RecyclerViewUtils.setupLinearLayout(context, reyTest, false);
        RecyclerViewUtils.setupLinearLayout(context, reyNote, false);

        // tag must be non-null here, because switching on a null String throws
        // NullPointerException. qid is set here, before any note request below; tags not listed
        // keep testMode false and take qid from the exercise bean.
        switch (tag) {
            case "免费试用":
                qid = freeQuestion.getQid();
                break;
            case "模拟考试":
                testMode = true;
                qid = moniQuestion.getQid();
                // A non-empty topic labels the page "关联题". Otherwise otype 0 or 1 picks the label,
                // and any other value leaves the text as laid out.
                if (AppUtils.isEmpty(moniQuestion.getTopic())) {
                    switch (moniQuestion.getOtype()) {
                        case 0:
                            tvSelect.setText("单选题");
                            break;
                        case 1:
                            tvSelect.setText("是非题");
                            break;
                    }
                } else {
                    tvSelect.setText("关联题");
                }
                break;
            case "模拟考试-查看错题":
            case "模拟考试-试题回顾":
            case "模拟考试-不确定题":
                qid = moniQuestion.getQid();
                break;
            case "章节测试":
            case "收藏测试":
            case "错题测试":
            case "不确定测试":
                testMode = true;
                qid = exerciseBean.getQid();
                break;
            default:
                qid = exerciseBean.getQid();
                break;
        }
        // TestActivity.parseEnabled is static and shared by every page, so a page created after the
        // user switches answers on opens with its analysis already visible.
        if (TestActivity.parseEnabled) {//当前是答案要展示状态
            llBom.setVisibility(View.VISIBLE);
            loadNotes();
        } else {
            llBom.setVisibility(View.GONE);
        }
        // Both flags can be on at once, and then loadNotes runs twice, sending two selectNote
        // requests for the same qid.
        if (TestActivity.lookEnabled) {
            loadNotes();
            llOtherNote.setVisibility(View.VISIBLE);
        } else {
            llOtherNote.setVisibility(View.GONE);
        }
    }

    /**
     * Reads tag, current and total, so initData must already have filled them. For example,
     * current 3 and total 20 show "3" and "/20".
     */
    @Override
    protected void initListener() {
        tvTestCurrent.setText(current + "");
        tvTestNum.setText("/" + total);
        switch (tag) {
            case "免费试用":
                showFreeQuestion();
                break;
            case "模拟考试":
            case "模拟考试-查看错题":
            case "模拟考试-试题回顾":
            case "模拟考试-不确定题":
                showMockQuestion();
                break;
            default:
                showExerciseQuestion();
                break;
        }
    }


    /**
     * Renders moniQuestion and, for the three review tags, replays the stored temporary record.
     * Only the plain "模拟考试" tag keeps canAnswer true and gets a tap listener. That listener has no
     * answered guard, so every tap calls saveExamAnswer.
     */
    private void showMockQuestion() {
        // The topic line is made visible before decrypting, so if decryption throws, the line
        // shows but keeps its layout text.
        if (!AppUtils.isEmpty(moniQuestion.getTopic())) {
            try {
                tv_main_title.setVisibility(View.VISIBLE);
                String topic = PasswordEncryptor.getInstance().decrypt(moniQuestion.getTopic(), secretKey, secretIv);
                tv_main_title.setText("题干：" + topic);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Answer and analysis are filled even in test mode. Their panel llBom stays hidden unless
        // the parse flag, a replayed review record or a CheckState event shows it.
        tvParseAn.setText(moniQuestion.getAnswer());
        tvParseContent.setText(moniQuestion.getAnalysis());

        try {
            String title = PasswordEncryptor.getInstance().decrypt(moniQuestion.getTitle(), secretKey, secretIv);
            tvTestTitle.setText("题目：" + title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Pictures arrive as one string joined by "-". For example, "a.png-b.png" splits into two
        // entries and adds two ImageViews. Old views are removed first, so a rerun does not
        // duplicate them.
        if (moniQuestion.getPic() != null) {
            rl_image_title.removeAllViews();
            String[] pics = moniQuestion.getPic().split("-");
            for (int i = 0; i < pics.length; i++) {
                addImage(pics[i]);
            }
        }

        // Only non-empty options are added. List positions match A=0 to D=3 only when the present
        // options start at A with no gaps, and the tap listener's letter mapping relies on that.
        List<SingleSelectBean> options = new ArrayList<>();
        if (!AppUtils.isEmpty(moniQuestion.getOptionsMap().getA())) {
            options.add(new SingleSelectBean("A", moniQuestion.getOptionsMap().getA()));
        }
        if (!AppUtils.isEmpty(moniQuestion.getOptionsMap().getB())) {
            options.add(new SingleSelectBean("B", moniQuestion.getOptionsMap().getB()));
        }
        if (!AppUtils.isEmpty(moniQuestion.getOptionsMap().getC())) {
            options.add(new SingleSelectBean("C", moniQuestion.getOptionsMap().getC()));
        }
        if (!AppUtils.isEmpty(moniQuestion.getOptionsMap().getD())) {
            options.add(new SingleSelectBean("D", moniQuestion.getOptionsMap().getD()));
        }
        // A fresh adapter is built on each render, so the selections set below apply to this
        // adapter only.
        optionAdapter = new OptionAdapter(options);
        reyTest.setAdapter(optionAdapter);

        // The review tags turn answering off and replay the stored pick. State 4 is the value
        // written for a wrong pick in test mode, so "查看错题" only finds questions answered
        // wrongly there. With no stored record, nothing is selected, except for "试题回顾", which
        // clears the selection explicitly.
        switch (tag) {
            case "模拟考试-查看错题":
                canAnswer = false;
                if (TemporaryBeanRepository.findByQcodeAndIsDone(moniQuestion.getQcode(), 4).size() > 0) {
                    DBTestTemporaryBean dbTestTemporaryBean = TemporaryBeanRepository.findByQcodeAndIsDone(moniQuestion.getQcode(), 4).get(0);
                    int aswerPos = dbTestTemporaryBean.getAswerPos();
                    int selectPos = dbTestTemporaryBean.getSelectPos();
                    optionAdapter.setSelection(selectPos, false, aswerPos);
                    llBom.setVisibility(View.VISIBLE);
                    loadNotes();
                }
                break;
            case "模拟考试-试题回顾":
                canAnswer = false;
                if (TemporaryBeanRepository.findByQcode(moniQuestion.getQcode()).size() > 0) {
                    DBTestTemporaryBean dbTestTemporaryBean = TemporaryBeanRepository.findByQcode(moniQuestion.getQcode()).get(0);
                    int aswerPos = dbTestTemporaryBean.getAswerPos();
                    int selectPos = dbTestTemporaryBean.getSelectPos();
                    optionAdapter.setSelection(selectPos, false, aswerPos);
                    llBom.setVisibility(View.VISIBLE);
                    loadNotes();
                } else {
                    optionAdapter.setSelection(-1, false, -1);
                }
                break;
            case "模拟考试-不确定题":
                canAnswer = false;
                if (TemporaryBeanRepository.findByQcodeAndSure(moniQuestion.getQcode(), 1).size() > 0) {
                    DBTestTemporaryBean dbTestTemporaryBean = TemporaryBeanRepository.findByQcodeAndSure(moniQuestion.getQcode(), 1).get(0);
                    int aswerPos = dbTestTemporaryBean.getAswerPos();
                    int selectPos = dbTestTemporaryBean.getSelectPos();
                    optionAdapter.setSelection(selectPos, false, aswerPos);
                    llBom.setVisibility(View.VISIBLE);
                    loadNotes();
                }
                break;

        }
        // The listener is attached only when no review case cleared canAnswer, so review pages
        // ignore taps.
        if (canAnswer) {
            optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The answer letter becomes an index: "C" gives 2, so a tap on position 2
                    // counts as correct. A letter outside A–D leaves -1, so every tap takes the
                    // wrong branch.
                    String answer = moniQuestion.getAnswer();
                    int aswerPos = -1;
                    if (answer.equals("A")) {
                        aswerPos = 0;
                    } else if (answer.equals("B")) {
                        aswerPos = 1;
                    } else if (answer.equals("C")) {
                        aswerPos = 2;
                    } else if (answer.equals("D")) {
                        aswerPos = 3;
                    }
                    // Test mode moves on right after any tap. The check stops at the last
                    // page: with total 20, current 20 shows the toast instead.
                    if (testMode) {
                        if (current < total && hasNext) {
                            EventBus.getDefault().post(new CountHolder(current));
                        } else {
                            showToast("已经是最后一题");
                        }
                    }
                    // Both branches pass the tapped position as the answer position to
                    // setSelection, so the correct option is never revealed here. A right pick is
                    // stored with state 3 and a wrong pick with state 4.
                    if (position == aswerPos) {
                        optionAdapter.setSelection(position, false, position);
                        // otype "1" saves with 1 as the last argument, and so on. With any other
                        // otype the pick is still marked on screen, but nothing is saved.
                        switch (otype) {
                            case "0":
                                UserDataUtil.saveExamAnswer(moniQuestion.getQcode(), aswerPos, position, 3, 0);
                                break;
                            case "1":
                                UserDataUtil.saveExamAnswer(moniQuestion.getQcode(), aswerPos, position, 3, 1);
                                break;
                            case "2":
                                UserDataUtil.saveExamAnswer(moniQuestion.getQcode(), aswerPos, position, 3, 2);
                                break;
                        }
                    } else {
                        switch (otype) {
                            case "0":
                                UserDataUtil.saveExamAnswer(moniQuestion.getQcode(), aswerPos, position, 4, 0);
                                break;
                            case "1":
                                UserDataUtil.saveExamAnswer(moniQuestion.getQcode(), aswerPos, position, 4, 1);
                                break;
                            case "2":
                                UserDataUtil.saveExamAnswer(moniQuestion.getQcode(), aswerPos, position, 4, 2);
                                break;
                        }
                        optionAdapter.setSelection(position, false, position);
                        // Each wrong tap adds the qcode to the wrong list with catId and type 2,
                        // so repeated taps call it again.
                        UserDataUtil.addWrongQuestion(catId, 2, moniQuestion.getQcode());//添加错题
                    }
                }
            });
        }
    }


    /**
     * Renders freeQuestion. There is no review branch, so only the answered flag limits taps. A
     * right first tap is shown as correct and advances. A wrong first tap stays on the page and
     * opens the analysis and notes.
     */
    private void showFreeQuestion() {
        tvParseAn.setText(freeQuestion.getAnswer());
        tvParseContent.setText(freeQuestion.getAnalysis());

        try {
            String title = PasswordEncryptor.getInstance().decrypt(freeQuestion.getTitle(), secretKey, secretIv);
            tvTestTitle.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (freeQuestion.getPic() != null) {
            rl_image_title.removeAllViews();
            String[] pics = freeQuestion.getPic().split("-");
            for (int i = 0; i < pics.length; i++) {
                addImage(pics[i]);
            }
        }

        List<SingleSelectBean> options = new ArrayList<>();
        if (!AppUtils.isEmpty(freeQuestion.getOptionsMap().getA())) {
            options.add(new SingleSelectBean("A", freeQuestion.getOptionsMap().getA()));
        }
        if (!AppUtils.isEmpty(freeQuestion.getOptionsMap().getB())) {
            options.add(new SingleSelectBean("B", freeQuestion.getOptionsMap().getB()));
        }
        if (!AppUtils.isEmpty(freeQuestion.getOptionsMap().getC())) {
            options.add(new SingleSelectBean("C", freeQuestion.getOptionsMap().getC()));
        }
        if (!AppUtils.isEmpty(freeQuestion.getOptionsMap().getD())) {
            options.add(new SingleSelectBean("D", freeQuestion.getOptionsMap().getD()));
        }
        optionAdapter = new OptionAdapter(options);
        reyTest.setAdapter(optionAdapter);

        // canAnswer is never cleared on this path, so the listener is always attached here.
        if (canAnswer) {
            optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String answer = freeQuestion.getAnswer();
                    int aswerPos = -1;
                    if (answer.equals("A")) {
                        aswerPos = 0;
                    } else if (answer.equals("B")) {
                        aswerPos = 1;
                    } else if (answer.equals("C")) {
                        aswerPos = 2;
                    } else if (answer.equals("D")) {
                        aswerPos = 3;
                    }
                    // In this flow, 1 marks a correct pick and 2 a wrong one, unlike the 3/4 used
                    // in test mode.
                    if (position == aswerPos) {
                        // answered is set before anything else in each branch, so every tap after
                        // the first does nothing.
                        if (!answered) {
                            answered = true;
                            optionAdapter.setSelection(position, true, aswerPos);
                            UserDataUtil.saveAnswer(freeQuestion.getQcode(), aswerPos, position, 1);

                            // Posts CountHolder(current) to advance. For example, page 4 of 10
                            // posts 4, while page 10 of 10 shows the last-question toast instead.
                            if (current < total && hasNext) {
                                EventBus.getDefault().post(new CountHolder(current));
                            } else {
                                showToast("已经是最后一题");
                            }
                        }
                    } else {
                        if (!answered) {
                            answered = true;
                            optionAdapter.setSelection(position, false, aswerPos);
                            UserDataUtil.saveAnswer(freeQuestion.getQcode(), aswerPos, position, 2);
                            // A wrong pick opens llBom and requests notes, so the answer and
                            // analysis appear without the CheckState toggle.
                            llBom.setVisibility(View.VISIBLE);
                            loadNotes();
                        }
                    }
                }
            });
        }
    }

    /**
     * Shared by every image on the page and created in initData.
     */
    private CommonDialog imageDialog;

    /**
     * qid is taken again here; initData has already set it for exercise tags.
     */
    private void showExerciseQuestion() {
        qid = exerciseBean.getQid();
        tvParseAn.setText(exerciseBean.getAnswer());
        tvParseContent.setText(exerciseBean.getAnalysis());

        try {
            String title = PasswordEncryptor.getInstance().decrypt(exerciseBean.getTitle(), secretKey, secretIv);
            tvTestTitle.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (exerciseBean.getPic() != null) {
            rl_image_title.removeAllViews();
            String[] pics = exerciseBean.getPic().split("-");
            for (int i = 0; i < pics.length; i++) {
                addImage(pics[i]);
            }
        }

        // Options come from option1 to option4 in A–D order, skipping empty ones, so the same
        // position-to-letter rule as the moniQuestion renderer applies.
        List<SingleSelectBean> options = new ArrayList<>();
        if (!AppUtils.isEmpty(exerciseBean.getOption1())) {
            options.add(new SingleSelectBean("A", exerciseBean.getOption1()));
        }
        if (!AppUtils.isEmpty(exerciseBean.getOption2())) {
            options.add(new SingleSelectBean("B", exerciseBean.getOption2()));
        }
        if (!AppUtils.isEmpty(exerciseBean.getOption3())) {
            options.add(new SingleSelectBean("C", exerciseBean.getOption3()));
        }
        if (!AppUtils.isEmpty(exerciseBean.getOption4())) {
            options.add(new SingleSelectBean("D", exerciseBean.getOption4()));
        }
        optionAdapter = new OptionAdapter(options);
        reyTest.setAdapter(optionAdapter);

        // Each review tag clears canAnswer whether or not a record exists. "已做新题" and "已做题" read
        // DBTestBean records and replay their stored status. The other three read temporary
        // records and always show the pick as not correct.
        switch (tag) {
            case "已做新题":
                canAnswer = false;
                // Filters on an isNews value of 1 and replays the first match. The query runs
                // twice, once for the size check and once to fetch the record.
                if (TestBeanRepository.findByQcodeAndIsNews(exerciseBean.getQcode(), 1).size() > 0) {
                    DBTestBean dbTestBean = TestBeanRepository.findByQcodeAndIsNews(exerciseBean.getQcode(), 1).get(0);
                    int aswerPos = dbTestBean.getAswerPos();
                    int selectPos = dbTestBean.getSelectPos();
                    boolean status = dbTestBean.getStatus();
                    optionAdapter.setSelection(selectPos, status, aswerPos);
                    llBom.setVisibility(View.VISIBLE);
                    loadNotes();

                }
                break;
            // Any record for the qcode is replayed, and its status decides whether the pick is
            // shown as correct.
            case "已做题":
                canAnswer = false;
                if (TestBeanRepository.findByQcode(exerciseBean.getQcode()).size() > 0) {// 做过这道题
                    DBTestBean dbTestBean = TestBeanRepository.findByQcode(exerciseBean.getQcode()).get(0);
                    int aswerPos = dbTestBean.getAswerPos();
                    int selectPos = dbTestBean.getSelectPos();
                    boolean status = dbTestBean.getStatus();
                    optionAdapter.setSelection(selectPos, status, aswerPos);
                    llBom.setVisibility(View.VISIBLE);
                    loadNotes();
                }
                break;
            // Only records with a sure value of 1 are replayed.
            case "不确定题":
                canAnswer = false;
                if (TemporaryBeanRepository.findByQcodeAndSure(exerciseBean.getQcode(), 1).size() > 0) {
                    DBTestTemporaryBean dbTestTemporaryBean = TemporaryBeanRepository.findByQcodeAndSure(exerciseBean.getQcode(), 1).get(0);
                    int aswerPos = dbTestTemporaryBean.getAswerPos();
                    int selectPos = dbTestTemporaryBean.getSelectPos();
                    optionAdapter.setSelection(selectPos, false, aswerPos);
                    llBom.setVisibility(View.VISIBLE);
                    loadNotes();
                }
                break;
            // Unlike the other review tags, a missing record here explicitly clears the selection
            // with -1.
            case "试题回顾":
                canAnswer = false;
                if (TemporaryBeanRepository.findByQcode(exerciseBean.getQcode()).size() > 0) {
                    DBTestTemporaryBean dbTestTemporaryBean = TemporaryBeanRepository.findByQcode(exerciseBean.getQcode()).get(0);
                    int aswerPos = dbTestTemporaryBean.getAswerPos();
                    int selectPos = dbTestTemporaryBean.getSelectPos();
                    optionAdapter.setSelection(selectPos, false, aswerPos);
                    llBom.setVisibility(View.VISIBLE);
                    loadNotes();
                } else {
                    optionAdapter.setSelection(-1, false, -1);
                }
                break;
            case "查看错题":
                canAnswer = false;
                if (TemporaryBeanRepository.findByQcodeAndIsDone(exerciseBean.getQcode(), 4).size() > 0) {
                    DBTestTemporaryBean dbTestTemporaryBean = TemporaryBeanRepository.findByQcodeAndIsDone(exerciseBean.getQcode(), 4).get(0);
                    int aswerPos = dbTestTemporaryBean.getAswerPos();
                    int selectPos = dbTestTemporaryBean.getSelectPos();
                    optionAdapter.setSelection(selectPos, false, aswerPos);
                    llBom.setVisibility(View.VISIBLE);
                    loadNotes();
                }
                break;

        }
        if (canAnswer) {
            optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same letter-to-index mapping as the other listeners: "D" gives 3, and
                    // anything outside A–D gives -1.
                    String answer = exerciseBean.getAnswer();
                    int aswerPos = -1;
                    if (answer.equals("A")) {
                        aswerPos = 0;
                    } else if (answer.equals("B")) {
                        aswerPos = 1;
                    } else if (answer.equals("C")) {
                        aswerPos = 2;
                    } else if (answer.equals("D")) {
                        aswerPos = 3;
                    }
                    // Same advance rule as the mock flow: any tap in test mode moves on unless
                    // this is the last page.
                    if (testMode) {
                        if (current < total && hasNext) {
                            EventBus.getDefault().post(new CountHolder(current));
                        } else {
                            showToast("已经是最后一题");
                        }
                    }
                    if (position == aswerPos) {// 答对了
                        // Test mode passes the tapped position as the answer, so the correct
                        // option stays hidden. It saves state 3 on every tap, with no answered
                        // guard.
                        if (testMode) {
                            optionAdapter.setSelection(position, false, position);
                            UserDataUtil.saveAnswer(exerciseBean.getQcode(), aswerPos, position, 3);
                        } else {
                            // Outside test mode only the first tap is recorded. The
                            // done-exercise record is written only when the page came from an
                            // undone list.
                            if (!answered) {
                                answered = true;
                                UserDataUtil.saveAnswer(exerciseBean.getQcode(), aswerPos, position, 1);
                                switch (tag) {
                                    case "未做题":
                                    case "未做新题":
                                        // The last argument records whether the pick was right. It
                                        // is true here and false in the matching call in the wrong
                                        // branch.
                                        UserDataUtil.saveDoneExercise(exerciseBean.getQcode(), catId, position, aswerPos, exerciseBean.getIsnew(), true);
                                        break;
                                }
                                optionAdapter.setSelection(position, true, aswerPos);
                                if (current < total && hasNext) {
                                    EventBus.getDefault().post(new CountHolder(current));
                                } else {
                                    showToast("已经是最后一题");
                                }
                            }
                        }
                    } else {
                        // A wrong tap in test mode is saved as state 4 and added to the wrong
                        // list again on each tap, because there is no answered guard.
                        if (testMode) {
                            UserDataUtil.saveAnswer(exerciseBean.getQcode(), aswerPos, position, 4);
                            optionAdapter.setSelection(position, false, position);
                            UserDataUtil.addWrongQuestion(catId, 2, exerciseBean.getQcode());//添加错题
                        } else {
                            // Outside test mode a wrong first tap is recorded once. The page
                            // does not advance; it shows the correct option, the analysis and the
                            // notes.
                            if (!answered) {
                                answered = true;
                                UserDataUtil.saveAnswer(exerciseBean.getQcode(), aswerPos, position, 2);
                                UserDataUtil.addWrongQuestion(catId, 2, exerciseBean.getQcode());//添加错题

                                switch (tag) {
                                    case "未做题":
                                    case "未做新题":
                                        UserDataUtil.saveDoneExercise(exerciseBean.getQcode(), catId, position, aswerPos, exerciseBean.getIsnew(), false);
                                        break;
                                }
                                optionAdapter.setSelection(position, false, aswerPos);
                                llBom.setVisibility(View.VISIBLE);
                                loadNotes();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Runs on the main thread for each CheckState post. llBom shows if the event is checked or the
     * static parse flag is on, and the other-notes panel then follows the event's enabled flag or
     * lookEnabled. When llBom is hidden, llOtherNote keeps its previous visibility and no notes
     * are requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoteEvent(CheckState event) {
        if (event.isChecked() || TestActivity.parseEnabled) {
            llBom.setVisibility(View.VISIBLE);
            if (event.isEnabled() || TestActivity.lookEnabled) {
                llOtherNote.setVisibility(View.VISIBLE);
            } else {
                llOtherNote.setVisibility(View.GONE);
            }
            loadNotes();
        } else {
            llBom.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a JSON object with qid and isother and hands its string form to the presenter. qid
     * must already be set, because a call before the tag switch in initData would send 0. A
     * JSONException is logged and no request is sent.
     */
    private void loadNotes() {
        JSONObject object = new JSONObject();
        try {
            object.put("qid", qid);
            // isother carries the static TestActivity.lookMode as it stands at call time, so every
            // page that loads notes at that moment sends the same mode.
            object.put("isother", TestActivity.lookMode);
            String jsonString = String.valueOf(object);
            presenter.selectNote(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one full-width image to the title area and loads path into it. Tapping the image opens
     * the shared dialog, loads the same path into the dialog's view and attaches a
     * PhotoViewAttacher. imageAttacher keeps only the latest attacher, which onDestroy cleans up.
     */
    private void addImage(final String path) {
        ImageView imageView = new ImageView(getContext());
        AutoLinearLayout.LayoutParams layoutParams = new AutoLinearLayout.LayoutParams(AutoLinearLayout.LayoutParams.MATCH_PARENT, AutoLinearLayout.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageDialog.show();
                ImageView iv = (ImageView) imageDialog.findViewById(R.id.iv_image_show);
                // 加载图片
                ImageLoader.with(getActivity())
                        .load(path)
                        .into(iv);
                imageAttacher = new PhotoViewAttacher(iv);
            }
        });
        // The inline load is tied to this fragment, while the dialog load inside the click handler
        // uses the activity.
        ImageLoader.with(this)
                .load(path)
                .into(imageView);
        rl_image_title.addView(imageView);
    }

    /**
     * tv_tip opens the feedback popup. tv_edit either starts editing or saves the note, depending
     * on its current label.
     */
    @OnClick({R.id.tv_tip, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tip:
                // The popup view is inflated fresh on each tap and wired by setupTestDialog before
                // the popup is built, so each popup starts with empty input.
                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.test_souse_item, null);
                setupTestDialog(contentView);
                // Only the latest popup is kept for showOut to dismiss. The popup fills the width,
                // has a fixed height of 1500 and drops below tvTip.
                popWindow = new PopupHelper.Builder(getContext())
                        .setView(contentView).setFocusable(true).enableBackgroundDark(true).setBgDarkAlpha(0.7f)
                        .setAnimationStyle(R.style.mypopwindow_anim_style)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, 1500).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).create().showAsDropDown(tvTip, 0, 0);
                break;
            case R.id.tv_edit:
                // The label "编辑" means editing has not started, so the tap enables the field and
                // shows the keyboard. Any other label, such as "完成" set by the text watcher, saves
                // the note.
                if (tv_edit.getText().equals("编辑")) {
                    editMyNote.setEnabled(true);
                    showKeyboard(getActivity(), editMyNote);
                } else {
                    // The save request carries qid, noteId as "nid" and the trimmed text, so "
                    // hello " is sent as "hello".
                    JSONObject object = new JSONObject();
                    try {
                        object.put("qid", qid);
                        object.put("nid", noteId);
                        object.put("content", editMyNote.getText().toString().trim());
                        String jsonString = String.valueOf(object);
                        presenter.submitNotes(jsonString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Makes the field focusable, forces the soft keyboard open and adds a TextWatcher whose only
     * effect is to switch tv_edit to "完成" on any change. That routes the next tv_edit tap to the
     * save branch. Each call adds another watcher to the same field.
     */
    public void showKeyboard(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();//获取焦点 光标出现
        // The soft-input mode is set on the activity window, so it applies to that window as a
        // whole, not only to this field.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.SHOW_FORCED);//强制显示键盘

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The label stays "完成" from the first change until showOutSaved sets it back after
                // a successful save.
                tv_edit.setText("完成");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Wires the feedback popup. The radio group writes selectedType, and the OK button sends type,
     * qid and the trimmed text through fetchAssistant. The popup closes only when showOut sees
     * success.
     */
    private void setupTestDialog(View view) {
        ((RadioGroup) view.findViewById(R.id.rg_test)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio id maps to its number, for example rb_test3 to 3. An unlisted id
                // leaves the previous type.
                switch (checkedId) {
                    case R.id.rb_test1:
                        selectedType = 1;
                        break;
                    case R.id.rb_test2:
                        selectedType = 2;
                        break;
                    case R.id.rb_test3:
                        selectedType = 3;
                        break;
                    case R.id.rb_test4:
                        selectedType = 4;
                        break;
                    case R.id.rb_test5:
                        selectedType = 5;
                        break;
                }
            }
        });


        // Kept in a field so the OK listener reads the current popup's text. Opening another popup
        // rebinds it to the new view.
        editTest = (EditText) view.findViewById(R.id.edit_test);
        TextView tvTestOk = (TextView) view.findViewById(R.id.tv_test_ok);
        tvTestOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject object = new JSONObject();
                try {
                    object.put("type", selectedType);
                    object.put("qid", qid);
                    object.put("content", editTest.getText().toString().trim());
                    String jsonString = String.valueOf(object);
                    presenter.fetchAssistant(jsonString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private EditText editTest;


    /**
     * Handles the feedback reply. Only a msg of "success" shows the toast and dismisses the popup,
     * and any other msg leaves the popup open.
     */
    @Override
    public void showOut(OutBean bean) {
        if (bean.getMsg().equals("success")) {
            showToast("提交成功");
            if (popWindow != null) {
                popWindow.dismiss();
            }
        }
    }

    /**
     * After a successful note save, sets the label back to "编辑" and locks the field, so the next
     * tv_edit tap starts editing again. Any other msg leaves editing on.
     */
    @Override
    public void showOutSaved(OutBean bean) {
        if (bean.getMsg().equals("success")) {
            showToast("添加完成");
            tv_edit.setText("编辑");
            editMyNote.setEnabled(false);
        }
    }

    /**
     * Fills the user's own note and its id only when data, notes and content are all present. The
     * other-notes list replaces the adapter whenever it is present. A missing part leaves the
     * earlier text or list unchanged.
     */
    @Override
    public void showNote(NoteBean bean) {
        if (bean.getData() != null) {
            if (bean.getData().getNotes() != null) {
                if (bean.getData().getNotes().getContent() != null) {//我的笔记的内容
                    editMyNote.setText(bean.getData().getNotes().getContent());
                    // Stored as a string, so id 57 becomes "57", which is sent as "nid" on the
                    // next save.
                    noteId = bean.getData().getNotes().getId() + "";
                }
            }
        }
        if (bean.getData() != null && bean.getData().getOtherNts() != null) {
            noteAdapter = new NoteAdapter(bean.getData().getOtherNts());
            reyNote.setAdapter(noteAdapter);
        }
    }

    /**
     * Shows the error text as a toast and changes no state.
     */
    @Override
    public void onResult(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onRequestEnd() {

    }

    /**
     * Unregisters from EventBus to match onCreate, resets answered and releases the last image
     * attacher if an image was ever opened.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        answered = false;
        if (imageAttacher != null) {
            imageAttacher.cleanup();
        }
    }
}
