/*
 * Renders one question from an answer-card DataBean and records the user's answer for
 * TestActivity. initViews binds the views, reads the "total", "progress" and "testBean" arguments,
 * then calls showQuestion to fill the screen. Case-type questions get a tab strip of
 * DragFragments; the rest get an option list built from A to E by a chain of HTML render results
 * posted to imageHandler. Item clicks rebuild the selection string and pass it, with the
 * zero-based question index, to player or TestActivity. Audio controls call TestActivity's play,
 * stopPlay and seekTo, and updateProgress moves the seek bar while isPlaying is set.
 */
package com.belraren.test;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.TestBean;
import com.belraren.bean.gsonbean.AnserCardGsonBean;
import com.belraren.main.tiku.TKHorScrollView;
import com.belraren.main.tiku.fragment.DragFragment;
import com.belraren.view.DragLayout;
import com.belraren.view.MyListView;

import app.adapter.ListBaseAdapter;
import app.net.OnAnswerListener;
import callback.ActionCallback;
import app.html.HtmlImageLoader;
import app.html.ImageIntentListener;
import app.html.ImageTagHandler;
import app.util.LogUtil;
import app.util.TextFormatUtil;

import java.util.ArrayList;

public class TestFragment extends BaseFragment implements ImageIntentListener {
    public TextView titleView;
    public TextView totalView;
    public TextView progressView;
    public RelativeLayout headerLayout;
    public TextView mainQuestionView;
    public TextView subQuestionView;
    public MyListView optionList;
    public TextView answerView;
    public TextView userSelectView;
    public TextView analysisView;
    public LinearLayout analysisContainer;
    public ScrollView scrollView;
    public LinearLayout illnessContainer;
    public DragLayout dragLayout;
    public TKHorScrollView<TextView> tabScrollView;
    public RelativeLayout emptyClickLayout;
    public LinearLayout audioLayout;
    public ImageView playButton;
    public TextView progressTimeView;
    public SeekBar seekBar;
    public ArrayList<TextView> tabViews = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ListBaseAdapter<TestBean> optionAdapter;
    public String progressText;
    public String totalText;
    public String rightAnswer;
    public Bundle arguments;
    public TestActivity testActivity;
    public OnAnswerListener player;
    public AnserCardGsonBean.DataBean dataBean;
    // 用户当前选择的答案字符串（如 A 或 A,B）
    public String userSelection = "N";

    // 是否处于解析模式
    public boolean analysisShown = false;
    /**
     * Tag handler for Html.fromHtml when a string holds images. Its listener is this fragment,
     * whose openIntent starts whatever intent it is handed.
     */
    public ImageTagHandler htmlHelper;
    public String mediaUrl; // 音频地址
    /**
     * Last position seen while playing; togglePlayback passes it to play so playback resumes
     * there.
     */
    public int currentSeconds = 0; // 当前播放秒数
    /**
     * Receives rendered HTML keyed by what: 1 and 2 fill the main and sub question, 8 the
     * analysis, and 3 to 7 add options A to E. Each option case requests the next option's HTML
     * only after adding its own. This keeps options in letter order even when image loading makes
     * renders finish at different times.
     */
    public Handler imageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mainQuestionView.setText((CharSequence) msg.obj);
                    mainQuestionView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                case 2:
                    subQuestionView.setText((CharSequence) msg.obj);
                    subQuestionView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                // The label is reset before appending, so a repeat render replaces the analysis
                // instead of stacking it.
                case 8:
                    CharSequence parsing = (CharSequence) msg.obj;
                    analysisView.setText("解析:\t");
                    analysisView.append(parsing);
                    analysisView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                case 3:
                    addOptionBean("A", (CharSequence) msg.obj, 0);
                    optionAdapter.notifyDataSetChanged();
                    sendHtmlMessage(4, dataBean.getTab_B());
                    break;
                case 4:
                    addOptionBean("B", (CharSequence) msg.obj, 1);
                    optionAdapter.notifyDataSetChanged();
                    sendHtmlMessage(5, dataBean.getTab_C());
                    break;
                case 5:
                    addOptionBean("C", (CharSequence) msg.obj, 2);
                    optionAdapter.notifyDataSetChanged();
                    sendHtmlMessage(6, dataBean.getTab_D());
                    break;
                case 6:
                    addOptionBean("D", (CharSequence) msg.obj, 3);
                    optionAdapter.notifyDataSetChanged();
                    // E is optional: with a null or empty Tab_E the chain ends after D and the
                    // list holds four options.
                    if (dataBean.getTab_E() != null && !dataBean.getTab_E().equals(""))
                        sendHtmlMessage(7, dataBean.getTab_E());
                    break;
                case 7:
                    CharSequence string = (CharSequence) msg.obj;
                    if (string != null) {
                        addOptionBean("E", string, 4);
                        optionAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    public ArrayList<TestBean> optionBeans = new ArrayList<>();
    /**
     * True for single choice. showQuestion sets it false when the right answer is longer than two
     * characters.
     */
    public boolean selectable = true;
    // 播放状态标记
    public boolean isPlaying = false;
    /**
     * Makes seekBar's max come from the first updateProgress call made while playing.
     */
    public boolean maxSet = false;
    /**
     * Set while the user drags the seek bar, so updateProgress leaves the position alone until the
     * drag ends.
     */
    public boolean isSeeking;

    @Override
    public int getLayoutId() {
        return 2131558811;
    }

    @Override
    public void initViews() {
        // Must run first, because every view used below, including the listeners' targets, is
        // looked up here.
        this.bindViews();
        // Static instance, used for audio control, as the tab views' context, and as the fallback
        // answer listener.
        this.testActivity = TestActivity.Companion.getInstance();
        this.arguments = this.getArguments();
        this.totalText = this.arguments.getString("total");
        this.progressText = this.arguments.getString("progress");
        this.dataBean = (AnserCardGsonBean.DataBean) this.arguments.getSerializable("testBean");
        htmlHelper = new ImageTagHandler(BaseApplication.getContext());
        htmlHelper.setListener(this);
        showQuestion(this.dataBean);
        // 空白区域点击不做处理
        emptyClickLayout.setOnClickListener(v -> {
        });
        // 播放/暂停按钮点击事件
        playButton.setOnClickListener(v -> {
            togglePlayback();
        });
        // 进度条拖动事件
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
                // Runs for user drags and for setProgress calls in updateProgress alike. For
                // example, 65 of 185 shows 1:05/3:05.
                progressTimeView.setText(formatSeconds(progress) + "/" + formatSeconds(sb.getMax()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeeking = false;
                // Playback jumps only on release, to the dropped second of the current mediaUrl.
                testActivity.seekTo(seekBar.getProgress(), mediaUrl);
            }
        });
    }

    public final void showQuestion(AnserCardGsonBean.DataBean dataBean) {
        // 根据音频地址显示或隐藏播放器
        showAudio(dataBean);
        // Questions whose type name contains one of these three case names use tabs of drag answer
        // pages instead of an option list.
        if (dataBean.getQt_Name().contains("病史采集") || dataBean.getQt_Name().contains("病例分析")||dataBean.getQt_Name().contains("病案分析")) {
            this.illnessContainer.setVisibility(View.VISIBLE);
            this.subQuestionView.setVisibility(View.GONE);
            this.tabViews.clear();
            this.fragments.clear();
            new ArrayList<>();

            // Each ill bean gets one tab and one DragFragment at the same index, so a tab position
            // selects its fragment directly.
            for (int i = 0; i < dataBean.getIllBeans().size(); ++i) {
                TextView tabView = new TextView(this.testActivity);
                tabView.setText(dataBean.getIllBeans().get(i).getIllType() + "");
                this.tabViews.add(tabView);
                DragFragment dragFragment = new DragFragment();
                Bundle bundle = new Bundle();
                bundle.putString("tag", dataBean.getIllBeans().get(i).getIllType());
                bundle.putString("answer", dataBean.getIllBeans().get(i).getIllAnswer());
                dragFragment.setArguments(bundle);
                // Resets dragLayout's translation to 0 when the page fires its action.
                dragFragment.setListener(new ActionCallback() {
                    @Override
                    public void onAction() {
                        if (dragLayout != null) {
                            dragLayout.setTranY(0);
                        }
                    }
                });

                this.fragments.add(dragFragment);
            }

            this.tabScrollView.setItems(this.tabViews, new TKHorScrollView.TextProvider<TextView>() {
                @Override
                public String getString(TextView textView) {
                    return textView.getText().toString();
                }
            });

            this.tabScrollView.sethScrollInterface(new TKHorScrollView.ScrollInterface() {
                @Override
                public void onItemSelected(int position) {
                    getChildFragmentManager().beginTransaction().replace(2131363020, (Fragment) fragments.get(position)).commit();
                }
            });

            // Shows the first page before any tab is tapped, which needs at least one ill bean.
            this.getChildFragmentManager().beginTransaction().replace(2131363020, (Fragment) this.fragments.get(0)).commit();
        } else {
            this.illnessContainer.setVisibility(View.INVISIBLE);
            this.subQuestionView.setVisibility(View.VISIBLE);
            // 重新生成选项列表
            initOptionList();
            // Starts the option chain at A; initOptionList has just emptied optionBeans and
            // attached a new adapter. On the plain-text path the result is posted to imageHandler.
            // When this runs on the handler's thread, case 3 therefore runs after this method
            // returns, once rightAnswer and userSelection below are set for addOptionBean.
            sendHtmlMessage(3, dataBean.getTab_A());
        }

        // 设置正确答案及是否可多选
        if (dataBean.getT_Anser() != null) {
            this.rightAnswer = dataBean.getT_Anser();
            this.answerView.setText(this.rightAnswer);
            // Two characters or fewer means single choice. "A" keeps selectable true, while "A,C"
            // (3 characters) makes the list multi-select.
            if (this.rightAnswer.trim().length() > 2) {
                this.selectable = false;
            } else {
                this.selectable = true;
            }
        } else {
            this.selectable = true;
            this.rightAnswer = "";
        }

        this.titleView.setText(dataBean.getQt_Name());
        this.progressView.setText(this.progressText);
        this.totalView.setText("/" + this.totalText);

        // A null main stem hides that view; the sub-question text is sent either way.
        if (dataBean.getTM_QName() == null) {
            this.mainQuestionView.setVisibility(View.GONE);
        } else {
            this.mainQuestionView.setVisibility(View.VISIBLE);
            sendHtmlMessage(1, dataBean.getTM_QName());
        }
        sendHtmlMessage(2, dataBean.getT_QName());

        // "N" marks no answer yet. The label stays empty, and since no option letter is contained
        // in "N", no option starts selected.
        this.userSelection = dataBean.getUserSelect();
        // 同步用户选择答案显示
        if (dataBean.getUserSelect().equals("N")) {
            this.userSelectView.setText("");
        } else {
            this.userSelectView.setText(dataBean.getUserSelect());
        }

        // 设置解析文本
        if (dataBean.getT_Parsing() != null) {
            sendHtmlMessage(8, dataBean.getT_Parsing());
        }
        // 根据解析显示状态设置可见性
        if (analysisShown) {
            this.analysisContainer.setVisibility(View.VISIBLE);
        } else {
            this.analysisContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Turns an HTML string into trimmed styled text and posts it to imageHandler under what. Text
     * without "<img" is parsed at once; otherwise HtmlImageLoader prepares an ImageGetter and
     * parsing happens in onReady. A null html throws at contains and lands in the catch. No
     * message then goes out and, inside the option chain, no later option is requested.
     */
    public final void sendHtmlMessage(final int what, final String html) {
        try {
            if (!html.contains("<img")) {
                final Message msg = Message.obtain();
                msg.what = what;
                msg.obj = TextFormatUtil.trimSequence(Html.fromHtml(html));
                imageHandler.sendMessage(msg);
                return;
            }
            HtmlImageLoader.loadImagesFitWidth(new HtmlImageLoader.ImageGetterCallback() {
                @Override
                public void onReady(final Html.ImageGetter getter) {
                    Spanned spanned = Html.fromHtml(html, getter, htmlHelper);
                    final Message msg = Message.obtain();
                    msg.what = what;
                    msg.obj = TextFormatUtil.trimSequence(spanned);
                    imageHandler.sendMessage(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 播放按钮控制
    public final void togglePlayback() {
        // isPlaying is flipped by showPauseIcon and showPlayIcon, so the icon and flag change
        // together, and only once playButton is bound.
        if (!isPlaying) {
            showPauseIcon();
            mediaUrl = dataBean.getMediaUrl();
            // mediaUrl is refreshed from the question on each play, so the seek listener targets
            // this question's audio.
            TestActivity.Companion.getInstance().play(mediaUrl, currentSeconds);
        } else {
            showPlayIcon();
            TestActivity.Companion.getInstance().stopPlay();
        }
    }


    public void updateProgress(int seconds, int totalSeconds) {
        // Updates count only while this fragment is playing and its views are bound; otherwise
        // they are dropped.
        if (progressTimeView != null && isPlaying) {
            if (!maxSet) {
                maxSet = true;
                seekBar.setMax(totalSeconds);
            }
            if (!isSeeking) {
                // Remembered so a later play call resumes from here.
                currentSeconds = seconds;
                String time = formatSeconds(seconds) + "/" + formatSeconds(totalSeconds);
                progressTimeView.setText(time);
                seekBar.setProgress(seconds);
            }
        }
    }

    /**
     * When the views are not bound yet, only the flag changes. showQuestion applies the flag to
     * the analysis container when it runs.
     */
    public void setAnalysisVisible(boolean visible) {
        this.analysisShown = visible;
        // 仅在 adapter 已绑定时刷新
        if (this.optionAdapter != null) {
            // Rebinding lets bindView switch the right-option highlight on or off.
            this.optionAdapter.notifyDataSetChanged();
        }
        if (this.analysisContainer != null) {
            if (analysisShown) {
                this.analysisContainer.setVisibility(View.VISIBLE);
            } else {
                this.analysisContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Flag and icon change only when the view exists, so before bindViews isPlaying stays as it
     * was.
     */
    public void showPlayIcon() {
        if (playButton != null) {
            isPlaying = false;
            playButton.setImageResource(2131689510);
        }
    }

    public void showPauseIcon() {
        if (playButton != null) {
            isPlaying = true;
            playButton.setImageResource(2131689513);
        }
    }

    /**
     * Gives minutes and zero-padded seconds: 125 gives 2:05, 600 gives 10:00.
     */
    public final String formatSeconds(int seconds) {
        int minute = seconds / 60;
        int second = seconds % 60;
        if (second < 10) {
            return minute + ":0" + second;
        } else {
            return minute + ":" + second;
        }
    }

    // 设置答题回调
    public void setPlayerCallback(OnAnswerListener listener) {
        // Item clicks report here. When unset they fall back to testActivity and store it in this
        // field.
        this.player = listener;
    }


    /**
     * Creates the bean for one letter, marking it selected or right when userSelection or
     * rightAnswer contains that letter. For example, "A,C" marks A and C.
     */
    public final void addOptionBean(String option, CharSequence content, int index) {
        TestBean bean = new TestBean(option, content, index);
        if (userSelection.contains(option)) {
            bean.setSelect(true);
        }
        if (rightAnswer.contains(option)) {
            bean.setRight(true);
        }
        this.optionBeans.add(bean);
    }

    /**
     * Empties optionBeans and builds a new adapter over that same list, so options added later by
     * imageHandler appear when it calls notifyDataSetChanged.
     */
    public final void initOptionList() {
        this.optionBeans.clear();
        this.optionAdapter = new ListBaseAdapter<TestBean>(this.optionBeans, 2131559025) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, TestBean bean) {
                // 文字及背景
                if (bean.isSelect()) {
                    holder.setTextColor2(2131363346, Color.WHITE);
                    holder.setBackgroundRes(2131363346, 2131690105);
                } else {
                    holder.setTextColor2(2131363346, getResources().getColor(2131099713));
                    holder.setBackgroundRes(2131363346, 2131690145);
                }
                // 解析模式下标出正确项
                if (analysisShown) {
                    // In analysis mode, a right option's label style overrides the selected style
                    // set above, and its row is tinted like a selected one. Outside analysis, only
                    // selection tints the row.
                    if (bean.isRight()) {
                        holder.setTextColor2(2131363346, Color.WHITE);
                        holder.setBackgroundRes(2131363346, 2131690138);
                    }
                    // 选中或正确项换背景色，其它为白色背景
                    if (bean.isSelect() || bean.isRight()) {
                        holder.setBackgroundColor2(2131362974, getResources().getColor(2131099797));
                    } else {
                        holder.setBackgroundColor2(2131362974, Color.WHITE);
                    }
                } else {
                    if (bean.isSelect()) {
                        holder.setBackgroundColor2(2131362974, getResources().getColor(2131099797));
                    } else {
                        holder.setBackgroundColor2(2131362974, Color.WHITE);
                    }
                }
                holder.setText2(2131363346, bean.getOption());
                holder.setText2(com.mobile.auth.R.id.content, bean.getContent());
            }
        };
        this.optionList.setAdapter(this.optionAdapter);
        this.optionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 解析模式下禁止选择
                if (TestFragment.this.analysisShown) {
                    // Answers are locked while the analysis is shown, so no selection changes or
                    // callbacks happen.
                    Toast.makeText(BaseApplication.getContext(), "当前是解析，无法选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                String result = "";
                // Single choice: only the tapped option stays selected, and the result is its
                // letter.
                if (TestFragment.this.selectable) {
                    for (int i = 0; i < TestFragment.this.optionBeans.size(); ++i) {
                        if (i == position) {
                            TestFragment.this.optionBeans.get(i).setSelect(true);
                        } else {
                            TestFragment.this.optionBeans.get(i).setSelect(false);
                        }
                    }
                    result = TestFragment.this.optionBeans.get(position).getOption();
                } else if (TestFragment.this.optionBeans.get(position) != null) {
                    // Multi choice: the tapped option toggles, then the result joins every
                    // selected letter in list order. For example, with A and C selected, tapping B
                    // gives "A,B,C"; deselecting the last one gives "".
                    boolean isSelected = TestFragment.this.optionBeans.get(position).isSelect();
                    TestFragment.this.optionBeans.get(position).setSelect(!isSelected);
                    for (int i = 0; i < TestFragment.this.optionBeans.size(); ++i) {
                        if (TestFragment.this.optionBeans.get(i).isSelect()) {
                            if (result.equals("")) {
                                result = TestFragment.this.optionBeans.get(i).getOption();
                            } else {
                                result = result + "," + TestFragment.this.optionBeans.get(i).getOption();
                            }
                        }
                    }
                }
                TestFragment.this.userSelectView.setText(result);
                if (player != null) {
                    // progressText is the one-based position, so "3" reports index 2.
                    player.onAnswerSelected(Integer.parseInt(TestFragment.this.progressText) - 1, result, selectable);
                } else if (testActivity != null) {
                    player = testActivity;
                    player.onAnswerSelected(Integer.parseInt(TestFragment.this.progressText) - 1, result, selectable);
                }
                // Rebinds the rows so the new selection styling shows.
                TestFragment.this.optionAdapter.notifyDataSetChanged();
            }
        });
    }

    public final void bindViews() {
        // Looks up every view from getView(), which needs the fragment's view to exist already.
        this.titleView = this.getView().findViewById(2131364590);
        this.totalView = this.getView().findViewById(2131364269);
        this.progressView = this.getView().findViewById(2131363525);
        this.headerLayout = this.getView().findViewById(2131363554);
        this.mainQuestionView = this.getView().findViewById(2131364322);
        this.subQuestionView = this.getView().findViewById(2131364455);
        this.optionList = this.getView().findViewById(2131363230);
        this.answerView = this.getView().findViewById(2131364470);
        this.userSelectView = this.getView().findViewById(2131364480);
        this.analysisView = this.getView().findViewById(2131364382);
        this.analysisContainer = this.getView().findViewById(2131363028);
        this.scrollView = this.getView().findViewById(2131363977);
        this.illnessContainer = this.getView().findViewById(2131363006);
        this.dragLayout = this.getView().findViewById(2131362271);
        this.tabScrollView = this.getView().findViewById(2131362706);
        this.emptyClickLayout = this.getView().findViewById(2131363412);
        // 音频播放控件
        audioLayout = this.getView().findViewById(2131362981);
        playButton = this.getView().findViewById(2131361934);
        progressTimeView = this.getView().findViewById(2131361941);
        seekBar = this.getView().findViewById(2131363845);
    }

    @Override
    public void openIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * 显示/隐藏音频播放器：
     * - 当题目或 mediaUrl 为空时隐藏；否则显示。
     */
    public final void showAudio(AnserCardGsonBean.DataBean dataBean) {
        // Returns early when the views are not bound; initViews binds them before showQuestion
        // calls this.
        if (audioLayout == null) return;
        if (dataBean == null || TextUtils.isEmpty(dataBean.getMediaUrl())) {
            audioLayout.setVisibility(View.GONE);
            LogUtil.logInfo("音频隐藏");
        } else {
            LogUtil.logInfo("音频显示");
            audioLayout.setVisibility(View.VISIBLE);
        }
    }

}
