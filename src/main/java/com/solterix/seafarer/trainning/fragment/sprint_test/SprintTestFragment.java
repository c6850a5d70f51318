/*
 * Shows one sprint-test question. newInstance packs position, counts, mode tag and the question
 * bean into arguments, initView reads them back, and initData renders everything through
 * bindQuestion: decrypted topic and title, two audio rows, answer, analysis, pictures and A–D
 * options. In "冲刺" mode, choosing an option scores it against the stored answer, saves it through
 * SprintDao, records it through the presenter and posts a SelectEvent to move on; in "历史" mode a
 * stored choice is replayed instead. The fragment is registered with EventBus from onCreate to
 * onDestroy to receive text-size changes. It also offers an error-report popup submitted through
 * TestPresenter and a drawing popup, while audio goes through a shared AudioManager that is paused
 * in onPause and stopped on visibility changes.
 */
package com.solterix.seafarer.trainning.fragment.sprint_test;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.OptionAdapter;
import com.solterix.seafarer.trainning.base.BaseFragment;
import com.solterix.seafarer.trainning.bean.DBSprintTestBean;
import com.solterix.seafarer.trainning.bean.SingleSelectBean;
import com.solterix.seafarer.trainning.ui.train.ImageShowActivity;
import com.solterix.seafarer.trainning.view.PaletteView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.scilab.forge.jlatexmath.image.LaTexTextView;

import unnamed.AnswerRecorder;
import unnamed.AppConfig;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.AppUtils;
import unnamed.PasswordEncryptor;
import unnamed.DensityUtil;
import unnamed.ImageLoader;
import com.bumptech.glide.request.RequestOptions;
import unnamed.PopupHelper;
import unnamed.RecyclerViewUtils;
import unnamed.SelectEvent;
import unnamed.SprintDao;
import unnamed.TestPresenter;
import unnamed.TestView;
import unnamed.TextSizeEvent;
import unnamed.AudioManager;

public class SprintTestFragment extends BaseFragment implements TestView, PaletteView.Callback
{

    @BindView(R.id.tv_main)
    LaTexTextView tvMain;
    @BindView(R.id.tv_child)
    LaTexTextView tvChild;
    @BindView(R.id.tv_test_current)
    TextView tvTestCurrent;
    @BindView(R.id.tv_test_num)
    TextView tvTestNum;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rey_test)
    RecyclerView reyTest;
    @BindView(R.id.tv_parse_an)
    TextView tvParseAn;
    @BindView(R.id.tv_parse_content)
    LaTexTextView tvParseContent;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_draw)
    TextView tvDraw;
    @BindView(R.id.rey_note)
    RecyclerView reyNote;
    @BindView(R.id.rl_image_title)
    LinearLayout rl_image_title;
    @BindView(R.id.edit_my_note)
    EditText editMyNote;
    @BindView(R.id.ll_bom)
    LinearLayout llBom;
    @BindView(R.id.child_left_voice)
    LinearLayout childLeftVoice;
    @BindView(R.id.main_left_voice)
    LinearLayout mainLeftVoice;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    /**
     * These keys are shared by newInstance and initView; a key renamed in one place is read back
     * as 0, null or "".
     */
    private static final String KEY_SIZE = "size";
    private static final String KEY_CURRENT = "current";
    private static final String KEY_CAT_ID = "catid";
    private static final String KEY_BUY_NUM = "buyNum";
    private static final String KEY_TAG = "tag";
    private static final String KEY_BEAN = "bean";


    /**
     * Created in initView. It submits error reports and is also handed to AnswerRecorder when an
     * answer is chosen.
     */
    private TestPresenter presenter;
    /**
     * Key and IV passed with every decrypt call for the topic and title text.
     */
    private String decryptKey = "YOUR_AES_KEY_16B";
    private String decryptIv = "YOUR_AES_IV_16BY";

    private DBSprintTestBean bean;
    private OptionAdapter optionAdapter;
    private RequestOptions imageLoadOptions;

    /**
     * total is shown after the slash, and current is the position shown before it. goNext posts a
     * move only while current is below total.
     */
    private int total = 0;
    private int current = 0;
    /**
     * Must be non-null by the time initView and bindQuestion switch on it, because a switch on a
     * null String throws NullPointerException.
     */
    private String tag = "";

    /**
     * Kept so onSubmitResult can dismiss the report popup and the close button or onDestroy can
     * dismiss the drawing popup. Each new popup replaces the earlier reference.
     */
    private PopupHelper tipPopup, drawPopup;

    private long catId = 0;
    private int buyNum = 0;
    /**
     * Copied from bean in initView and sent with both answer records and error reports.
     */
    private long qid = 0;

    /**
     * Decrypted texts cached so onTextSizeEvent can redraw them at a new size without decrypting
     * again. An empty value means there is nothing to redraw.
     */
    private String topicText = "";
    private String titleText = "";
    private String analysisText = "";
    /**
     * -1 until an option is chosen, then 1 for a right answer and 0 for a wrong one. The value is
     * passed to AnswerRecorder.
     */
    private int answerState = -1;
    private TextView mainPlayText;  //播放状态
    private TextView childPlayText;
    private ImageView mainVoiceIcon; //喇叭
    private ImageView childVoiceIcon;
    /**
     * Shared by the main and child audio rows. It holds whichever icon animation was started last,
     * so a pause or completion in either row stops that one.
     */
    private AnimationDrawable voiceAnimation = null;

    /**
     * goNext advances only while this is true and current is below total.
     */
    private boolean canGoNext = true;

    /**
     * bean must be non-null, because initView calls bean.getQid() right away. tag picks the mode:
     * "历史" or "冲刺".
     */
    public static SprintTestFragment newInstance(int current, long catId, int size, int buyNum, String tag, DBSprintTestBean bean)
    {
        // Values go into the arguments Bundle rather than fields so they survive when the system
        // recreates the fragment.
        SprintTestFragment fragment = new SprintTestFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_CURRENT, current);
        args.putLong(KEY_CAT_ID, catId);
        args.putInt(KEY_SIZE, size);
        args.putInt(KEY_BUY_NUM, buyNum);
        args.putString(KEY_TAG, tag);
        args.putParcelable(KEY_BEAN,bean);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView()
    {
        // Inflated with a null parent, so the root's XML layout params are not resolved against a
        // container.
        return LayoutInflater.from(context).inflate(R.layout.fragment_train_test, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy. onTextSizeEvent receives events only between the
        // two.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initView()
    {
        // Placeholder and error drawables used by addImage while a picture loads or when loading
        // fails.
        imageLoadOptions = new RequestOptions().error(R.mipmap.test_img_error).placeholder(R.mipmap.test_img_loading);
        presenter = new TestPresenter(this, this);
        // The note field is disabled in every mode, and "历史" mode also hides it below.
        editMyNote.setEnabled(false);
        if (getArguments() != null)
        {
            // Missing keys read back as 0 for ints and longs, and as null for the tag and bean.
            total = getArguments().getInt(KEY_SIZE);
            buyNum = getArguments().getInt(KEY_BUY_NUM);
            current = getArguments().getInt(KEY_CURRENT);
            catId = getArguments().getLong(KEY_CAT_ID);
            tag = getArguments().getString(KEY_TAG);
            bean = getArguments().getParcelable(KEY_BEAN);
        }

        // Both voice rows contain the same child ids, so looking them up inside each row yields
        // separate label and icon views.
        mainPlayText = mainLeftVoice.findViewById(R.id.tv_child_play);
        childPlayText = childLeftVoice.findViewById(R.id.tv_child_play);
        mainVoiceIcon = mainLeftVoice.findViewById(R.id.iv_vice);
        childVoiceIcon = childLeftVoice.findViewById(R.id.iv_vice);
        // With nested scrolling off, the option list does not take part in nested scrolling with
        // an enclosing scrolling view. Fixed size lets RecyclerView skip relayout of itself when
        // adapter contents change.
        reyTest.setNestedScrollingEnabled(false);
        reyTest.setHasFixedSize(true);
        reyTest.setFocusable(false);
        RecyclerViewUtils.setupLinearLayout(context, reyTest, false);

        qid = bean.getQid();
        //显示题目类型
        showQuestionType(bean.getOtype());
        // Only "历史" changes the layout here, showing the bottom panel and hiding the note editor.
        // Any other tag keeps the layout's defaults.
        switch (tag)
        {
            case "历史":
                llBom.setVisibility(View.VISIBLE);
                rlEdit.setVisibility(View.GONE);
                editMyNote.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * otype is not read; the label comes from bean's type name.
     */
    private void showQuestionType(int otype)
    {
        tvSelect.setText(bean.getQuestionTypeName());

    }

    @Override
    public void initData()
    {
        // For current 3 and total 20, the counter reads "3" and "/20".
        tvTestCurrent.setText(current + "");
        tvTestNum.setText("/" + total);
        bindQuestion();
    }

    @Override
    public void initListener()
    {
    }

    /**
     * Rebuilds every part of the question from bean and relies on initView having set bean and
     * tag. A new OptionAdapter is created on each call, and its selection behaviour depends on the
     * mode.
     */
    private void bindQuestion()
    {
        // An empty topic hides the whole main block, including its voice row's container.
        if (!AppUtils.isEmpty(bean.getTopic()))
        {
            rlMain.setVisibility(View.VISIBLE);
            try
            {
                topicText = bean.getTopic();
                // 解密题干，直到得到内容为止
                do
                {
                    // The loop repeats only when decrypt returns an empty result, passing that
                    // result back in. A non-empty result ends it at once, and an exception goes to
                    // the catch below.
                    topicText = PasswordEncryptor.getInstance().decrypt(topicText, decryptKey, decryptIv);
                }
                while (AppUtils.isEmpty(topicText));

                // Size comes from the stored setting. onTextSizeEvent later redraws with the
                // event's size.
                tvMain.setTextSize(DensityUtil.toTextSize(AppConfig.getTextSize()));
                tvMain.setLinketext(topicText);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Not the ciphertext, which a later text-size change would show.
                topicText = "";
            }
        }
        else
        {
            rlMain.setVisibility(View.GONE);
        }

        if (!AppUtils.isEmpty(bean.getTopicVoUrl()))
        {
            // Final so the click listener can capture it.
            final String topicVoUrl = bean.getTopicVoUrl();
            if (!AppUtils.isEmpty(topicVoUrl))
            {
                mainLeftVoice.setVisibility(View.VISIBLE);
                mainLeftVoice.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Resets the child row's label and icon before starting this clip, so only
                        // the main row shows playback state.
                        childPlayText.setText("点击播放");
                        childVoiceIcon.setImageResource(R.drawable.voice_left);
                        AudioManager.getInstance().play(topicVoUrl, false, new AudioManager.PlayListener()
                        {
                            @Override
                            public void onBuffering()
                            {
                                mainPlayText.setText("缓冲中...");
                                if (voiceAnimation != null)
                                {
                                    voiceAnimation = (AnimationDrawable) mainVoiceIcon.getDrawable();
                                    voiceAnimation.start();
                                }
                            }

                            @Override
                            public void onPlaying()
                            {
                                // The icon's drawable must be an AnimationDrawable or this cast
                                // throws ClassCastException. Storing it in the shared field lets
                                // onPaused and onCompleted stop it.
                                voiceAnimation = (AnimationDrawable) mainVoiceIcon.getDrawable();
                                voiceAnimation.start();
                            }

                            @Override
                            public void onPaused()
                            {
                                mainPlayText.setText("暂停中...");
                                mainVoiceIcon.setImageResource(R.drawable.voice_left);
                                if (voiceAnimation != null)
                                {
                                    // Stops the shared animation, which may have been started by
                                    // the other row.
                                    voiceAnimation.stop();
                                }
                            }

                            @Override
                            public void onCompleted()
                            {
                                mainPlayText.setText("重新播放");
                                mainVoiceIcon.setImageResource(R.drawable.voice_left);
                                if (voiceAnimation != null)
                                {
                                    voiceAnimation.stop();
                                }
                            }

                            @Override
                            public void onProgress(long positionMs)
                            {
                                // In milliseconds. The integer division truncates before
                                // rounding, so 2999 shows "2s".
                                int seconds = Math.round(positionMs/1000);
                                mainPlayText.setText("播放中...("+seconds+"s)");
                            }

                            @Override
                            public void onError(String error)
                            {
                                // The player's error text replaces the status label.
                                mainPlayText.setText(error);
                                mainVoiceIcon.setImageResource(R.drawable.voice_left);


                            }
                        });
                    }
                });
            }
            else
            {
                mainLeftVoice.setVisibility(View.GONE);
            }
        }
        if (!AppUtils.isEmpty(bean.getTitle()))
        {

            try
            {
                // Same decrypt loop as the topic. An empty title changes no visibility, unlike the
                // topic.
                titleText = bean.getTitle();
                do
                {
                    titleText = PasswordEncryptor.getInstance().decrypt(titleText, decryptKey, decryptIv);
                }
                while (AppUtils.isEmpty(titleText));

                tvChild.setTextSize(DensityUtil.toTextSize(AppConfig.getTextSize()));
                tvChild.setLinketext(titleText);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Cleared so a later text-size change does not render ciphertext.
                titleText = "";
            }


        }
        if (!AppUtils.isEmpty(bean.getVoUrl()))
        {
            // Final so the click listener can capture it.
            final String voUrl = bean.getVoUrl();
            if (!AppUtils.isEmpty(voUrl))
            {
                childLeftVoice.setVisibility(View.VISIBLE);
                childLeftVoice.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Mirror of the main row: resets the main row's label and icon before
                        // starting this clip.
                        mainPlayText.setText("点击播放");
                        mainVoiceIcon.setImageResource(R.drawable.voice_left);
                        AudioManager.getInstance().play(voUrl, false, new AudioManager.PlayListener()
                        {
                            @Override
                            public void onBuffering()
                            {
                                childPlayText.setText("缓冲中...");
                                if (voiceAnimation != null)
                                {
                                    voiceAnimation = (AnimationDrawable) childVoiceIcon.getDrawable();
                                    voiceAnimation.start();
                                }
                            }

                            @Override
                            public void onPlaying()
                            {
                                // Same cast and shared-field rule as the main row's onPlaying.
                                voiceAnimation = (AnimationDrawable) childVoiceIcon.getDrawable();
                                voiceAnimation.start();
                            }

                            @Override
                            public void onPaused()
                            {
                                childPlayText.setText("暂停中...");
                                childVoiceIcon.setImageResource(R.drawable.voice_left);
                                if (voiceAnimation != null)
                                {
                                    voiceAnimation.stop();
                                }
                            }

                            @Override
                            public void onCompleted()
                            {
                                childPlayText.setText("重新播放");
                                childVoiceIcon.setImageResource(R.drawable.voice_left);
                                if (voiceAnimation != null)
                                {
                                    voiceAnimation.stop();
                                }
                            }

                            @Override
                            public void onProgress(long positionMs)
                            {
                                // Same truncating division as the main row: 2999 ms shows "2s".
                                int seconds = Math.round(positionMs/1000);
                                childPlayText.setText("播放中...("+seconds+"s)");
                            }

                            @Override
                            public void onError(String error)
                            {
                                // The player's error text replaces the status label.
                                childPlayText.setText(error);
                                childVoiceIcon.setImageResource(R.drawable.voice_left);
                            }
                        });
                    }
                });
            }
            else
            {
                childLeftVoice.setVisibility(View.GONE);
            }
        }

        //解析
        tvParseAn.setText(bean.getAnswer());
        // Unlike topic and title, the analysis is shown as stored, with no decryption, and cached
        // for text-size changes.
        analysisText = bean.getAnalysis();
        tvParseContent.setTextSize(DensityUtil.toTextSize(AppConfig.getTextSize()));
        tvParseContent.setLinketext(analysisText);
        if (!AppUtils.isEmpty(bean.getPic()))
        {
            // Cleared first so a rebind does not append a second copy of each image.
            rl_image_title.removeAllViews();
            // URLs are joined with '='. For example, "a.png=b.png" yields two images in that
            // order.
            String[] urls = bean.getPic().split("=");
            for (int i = 0; i < urls.length; i++)
            {
                addImage(urls[i]);
            }
        }
        // An option is listed if it has text or a picture. Letters are fixed per slot, so when
        // option 2 is empty and option 3 is present, the list holds A and C.
        List<SingleSelectBean> list = new ArrayList<>();
        if (!AppUtils.isEmpty(bean.getOption1()) || !AppUtils.isEmpty(bean.getOption1Pic()))
        {
            list.add(new SingleSelectBean("A", bean.getOption1(), bean.getOption1Pic(), false));
        }
        if (!AppUtils.isEmpty(bean.getOption2()) || !AppUtils.isEmpty(bean.getOption2Pic()))
        {
            list.add(new SingleSelectBean("B", bean.getOption2(), bean.getOption2Pic(), false));
        }
        if (!AppUtils.isEmpty(bean.getOption3()) || !AppUtils.isEmpty(bean.getOption3Pic()))
        {
            list.add(new SingleSelectBean("C", bean.getOption3(), bean.getOption3Pic(), false));
        }
        if (!AppUtils.isEmpty(bean.getOption4()) || !AppUtils.isEmpty(bean.getOption4Pic()))
        {
            list.add(new SingleSelectBean("D", bean.getOption4(), bean.getOption4Pic(), false));
        }
        // onTextSizeEvent updates whichever adapter was created last.
        optionAdapter = new OptionAdapter(getActivity(), list);
        optionAdapter.setTextSize(DensityUtil.toTextSize(AppConfig.getTextSize()));
        switch (tag)
        {
            case "历史":
                // History mode only replays a stored choice. With no stored opt, the options stay
                // unmarked, and no selection listener is set in this mode.
                if (!AppUtils.isEmpty(bean.getOpt()))
                {
                    optionAdapter.showAnswer(bean.getOpt(), bean.getAnswer(), false);
                }
                break;
            case "冲刺":
                optionAdapter.setOnSelPosListener(new OptionAdapter.OnSelPosListener()
                {
                    @Override
                    public void onSelPos(String sel)
                    {

                        // The chosen letter is compared with bean's answer by String.equals, so
                        // any difference in case or spacing counts as wrong.
                        if (sel.equals(bean.getAnswer()))
                        {
                            // Only the matching flag is set to 1; the other keeps whatever value
                            // bean already had.
                            bean.setRight(1);
                            answerState = 1;
                        }
                        else
                        {
                            bean.setError(1);
                            answerState = 0;
                        }
                        // The advance event is posted before the choice is saved and highlighted;
                        // the save, highlight and record still run afterwards in this callback.
                        goNext();
                        bean.setOpt(sel);
                        bean.setDone(1);
                        // Persists opt, done and the right/error flag, so a later bind in "历史"
                        // mode can redisplay this choice.
                        SprintDao.update(bean);
                        optionAdapter.showAnswer(sel, bean.getAnswer(), true);
                        // Sends qid, the chosen letter, the 1/0 result and buyNum through the
                        // presenter.
                        AnswerRecorder.record(getActivity(), presenter, qid, sel, answerState, buyNum);
                    }
                });
                break;
        }
        reyTest.setAdapter(optionAdapter);
    }

    /**
     * With current 3 of total 10, this posts SelectEvent(true, 3). With current 10 of 10, it shows
     * the last-question toast instead.
     */
    private void goNext()
    {
        if (current < total && canGoNext)
        {
            EventBus.getDefault().post(new SelectEvent(true, current));
        }
        else
        {
            showToast("已经是最后一题");
        }
    }

    /**
     * Delivered on the main thread, so views are updated directly. Each block redraws only text
     * that was cached by a successful bind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTextSizeEvent(TextSizeEvent textSizeEvent)
    {
        if (!AppUtils.isEmpty(topicText))
        {
            tvMain.setTextSize(DensityUtil.toTextSize(textSizeEvent.getTextSize()));
            tvMain.setLinketext(topicText);
        }
        if (!AppUtils.isEmpty(titleText))
        {
            tvChild.setTextSize(DensityUtil.toTextSize(textSizeEvent.getTextSize()));
            tvChild.setLinketext(titleText);
        }

        if (!AppUtils.isEmpty(analysisText))
        {
            tvParseContent.setTextSize(DensityUtil.toTextSize(AppConfig.getTextSize()));
            tvParseContent.setLinketext(analysisText);
        }

        // Null until bindQuestion has run at least once.
        if (optionAdapter != null)
        {
            optionAdapter.setTextSize(DensityUtil.toTextSize(textSizeEvent.getTextSize()));
            optionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each image is full width with a fixed height of 282 px. Tapping it opens ImageShowActivity
     * with the URL under "intentTag".
     */
    private void addImage(final String url)
    {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, 282);
        imageView.setLayoutParams(lp);

        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                startActivity(new Intent(getContext(), ImageShowActivity.class).
                        putExtra("intentTag", url));
            }
        });

        ImageLoader.with(this).load(url).apply(imageLoadOptions).into(imageView);
        // Images are appended in the order their URLs were split.
        rl_image_title.addView(imageView);
    }


    /**
     * One handler serves the report and draw buttons. isFastClick drops rapid repeat taps before
     * either popup is built.
     */
    @OnClick({R.id.tv_tip, R.id.tv_draw})
    public void onViewClicked(View view)
    {
        if (AppUtils.isFastClick())
        {
            return;
        }
        switch (view.getId())
        {
            case R.id.tv_tip:
                // A new view and popup are built on every tap, and the new popup replaces
                // tipPopup, which onSubmitResult dismisses after a successful report.
                View testView = LayoutInflater.from(getContext()).inflate(R.layout.test_souse_item, null);
                setupTestPopup(testView);
                // The popup is focusable so its EditText can take input, and it resizes for the
                // keyboard. Its height is a fixed 1500 px.
                tipPopup = new PopupHelper.Builder(getContext())
                        .setView(testView)
                        .setFocusable(true)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(.70f)
                        .setAnimationStyle(R.style.mypopwindow_anim_style)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, 1500)
                        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                        .create()
                        .showAtLocation(tvTip, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.tv_draw:
                showDrawPopup();
                break;
        }
    }

    /**
     * A full-screen, non-focusable popup holding a PaletteView, built afresh on each call. It is
     * closed by its own close button or in onDestroy.
     */
    private void showDrawPopup()
    {
        View drawView = LayoutInflater.from(getActivity()).inflate(R.layout.draw_item, null);
        setupPalette(drawView);
        drawPopup = new PopupHelper.Builder(getActivity())
                .setView(drawView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(.70f)
                .setAnimationStyle(R.style.mypopwindow_anim_style)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(tvDraw, Gravity.BOTTOM | Gravity.CENTER, 0, 0);

    }

    /**
     * Rebound for each drawing popup in setupPalette, with this fragment set as its callback.
     */
    private PaletteView palette;
    private TextView closeText, clearText;

    private void setupPalette(View contentView)
    {
        palette = contentView.findViewById(R.id.palette);
        palette.setCallback(this);

        closeText = contentView.findViewById(R.id.tv_close);
        clearText = contentView.findViewById(R.id.tv_clear);
        // One listener serves both buttons and dispatches on view id. Close dismisses the current
        // drawPopup, and clear wipes the palette.
        View.OnClickListener listener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                switch (view.getId())
                {
                    case R.id.tv_close:
                        if (drawPopup != null)
                        {
                            drawPopup.dismiss();
                        }
                        break;
                    case R.id.tv_clear:
                        palette.clear();
                        break;
                }
            }
        };
        closeText.setOnClickListener(listener);
        clearText.setOnClickListener(listener);
    }

    private EditText testInput;
    /**
     * Error category sent as "type": 1 to 5 by radio button, defaulting to 1. The field lives on
     * the fragment, so its value carries over between popups.
     */
    private int testType = 1;

    private void setupTestPopup(View view)
    {
        RadioGroup rgTest = view.findViewById(R.id.rg_test);
        rgTest.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id)
            {
                // Any id other than the five buttons leaves testType unchanged.
                switch (id)
                {
                    case R.id.rb_test1:
                        testType = 1;
                        break;
                    case R.id.rb_test2:
                        testType = 2;
                        break;
                    case R.id.rb_test3:
                        testType = 3;
                        break;
                    case R.id.rb_test4:
                        testType = 4;
                        break;
                    case R.id.rb_test5:
                        testType = 5;
                        break;
                }
            }
        });
        testInput = view.findViewById(R.id.edit_test);
        TextView testOk = view.findViewById(R.id.tv_test_ok);
        testOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Trimmed, so input made only of whitespace is rejected as empty.
                String content = testInput.getText().toString().trim();
                if (AppUtils.isEmpty(content))
                {
                    showToast("请描述具体错误内容");
                    return;
                }
                String url = "https://training.example/api/vn1/assistant/iou";
                JSONObject jsonObject = new JSONObject();
                try
                {
                    jsonObject.put("type", testType);
                    jsonObject.put("qid", qid);
                    jsonObject.put("content", content);
                    // The body looks like {"type":2,"qid":123,"content":"..."}. The "提交错误" tag is
                    // the one onSubmitResult matches to show success and dismiss the popup.
                    String json = String.valueOf(jsonObject);
                    presenter.submit(getActivity(), url, json, "提交错误");
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Dispatches on the tag given at submit time. "冲刺记录" results need no action, and unknown tags
     * are ignored.
     */
    @Override
    public void onSubmitResult(String result, String tag)
    {
        switch (tag)
        {
            case "冲刺记录":

                break;
            case "提交错误":
                showToast("提交成功");
                if (tipPopup != null)
                {
                    tipPopup.dismiss();
                }
                break;
        }
    }

    /**
     * The remaining TestView callbacks take no action in this fragment.
     */
    @Override
    public void onRetry()
    {

    }

    @Override
    public void onLoadStart()
    {

    }

    @Override
    public void onLoadEnd()
    {

    }

    @Override
    public void onEmpty()
    {

    }

    /**
     * Any visibility change, whether the fragment is shown or hidden, stops the shared player, so
     * a clip from a question paged away does not keep playing.
     */
    @Override
    public void onVisibleChanged(boolean isvisible)
    {
        AudioManager.getInstance().stop();
    }

    /**
     * Lets a host stop the shared player; the effect is the same as a visibility change.
     */
    public void stopVoice()
    {
        AudioManager.getInstance().stop();
    }

    @Override
    public void showMessage(String message)
    {
        showToast(message);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Pauses rather than stops the shared player when the fragment leaves the foreground.
        AudioManager.getInstance().pause();


    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Unregistering keeps EventBus from holding this fragment and delivering text-size events
        // to destroyed views. The drawing popup is dismissed so its window does not outlive the
        // fragment.
        EventBus.getDefault().unregister(this);
        if (drawPopup != null)
        {
            drawPopup.dismiss();
        }

    }

}
