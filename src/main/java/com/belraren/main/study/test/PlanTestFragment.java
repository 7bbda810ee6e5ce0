/*
 * Shows one exam question in a fragment and records the user's answer. initViews reads the
 * question bean and a progress string from the arguments. It then builds either tabbed
 * DragFragment panes for case-style questions or an option list for choice questions, and fills
 * the title, stem, answer and explanation text. Every HTML field is parsed by postHtmlMessage and
 * applied through the handler, which also chains option parsing in letter order. Selections go to
 * an OnAnswerListener with a zero-based question index, setShowAnswer switches the revealed-answer
 * state that drives option colouring, and audio playback runs through an injected
 * AudioPlayerOverlay that reports back via updateProgress.
 */
package com.belraren.main.study.test;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.TestBean;
import com.belraren.bean.gsonbean.AnserCardGsonBean;
import com.belraren.live.livedemo.CorrectionActivity;
import com.belraren.main.tiku.TKHorScrollView;
import com.belraren.main.tiku.fragment.DragFragment;
import com.belraren.view.DragLayout;
import com.belraren.view.MyListView;

import app.adapter.ListBaseAdapter;
import app.share.AudioPlayerOverlay;
import callback.ActionCallback;
import app.net.OnAnswerListener;
import app.util.LogUtil;
import app.util.TextFormatUtil;
import app.html.HtmlImageLoader;
import app.html.ImageTagHandler;
import app.html.ImageIntentListener;

import java.util.ArrayList;

/**
 * Implements ImageIntentListener so the image tag handler created in initViews can hand back
 * intents, which openIntent starts.
 */
public class PlanTestFragment extends BaseFragment implements ImageIntentListener {
    public TextView titleView, multiHint, tmQuestionView, optionsView;
    public MyListView optionList;
    public TextView submitButton, answerView, selectedView, parsingView;
    public LinearLayout answerLayout, mediaLayout, illLayout;
    public ScrollView scrollView;
    public DragLayout dragLayout;
    public ImageView playButton;
    public TextView progressText;
    public SeekBar seekBar;
    public RelativeLayout bottomLayout;

    public ImageTagHandler loader;

    /**
     * Question bean from the "testBean" argument; when it is null, initViews stops after creating
     * the image loader and the question stays empty.
     */
    public AnserCardGsonBean.DataBean dataBean;
    public FragmentManager fragmentManager;
    /**
     * Paired lists: tab i and fragment i come from the same ill bean, so a selected tab position
     * indexes straight into fragments.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<TextView> tabViews = new ArrayList<>();
    public TKHorScrollView<TextView> tabScroll;
    public OnAnswerListener listener;

    /**
     * Question number as a string from the "progress" argument; it is parsed and reduced by one to
     * give the listener a zero-based index, e.g. "3" becomes 2.
     */
    public String progressValue;
    public ArrayList<TestBean> optionBeans;
    public ListBaseAdapter<TestBean> optionAdapter;
    public boolean preparing;
    /**
     * Letters the user already chose, comma-separated as the click handler builds them; "N" marks
     * no choice and contains none of the letters A to E, so no option starts selected.
     */
    public String userSelect = "N";
    /**
     * Set by fillAnswerData before any option message is handled, so addOption can test it; empty
     * when the bean has no answer.
     */
    public String rightAnswer;
    public boolean showingAnswer = false;
    public AudioPlayerOverlay player;
    /**
     * Stays null until the first togglePlay, so releasing the seek bar before playback has started
     * does not seek.
     */
    public String mediaUrl;
    /**
     * Last reported playback position, kept so togglePlay resumes from where progress stopped.
     */
    public int currentPosition;
    /**
     * Handed to every DragFragment; when one fires it, the drag layout's vertical translation
     * returns to zero.
     */
    public final ActionCallback dragListener = new ActionCallback() {
        @Override
        public void onAction() {
            if (dragLayout != null) {
                dragLayout.setTranY(0);
            }
        }
    };
    /**
     * Created while the fragment is built, so each parsed message is applied on that thread's
     * looper after the current work finishes. This is why the option message queued in initViews
     * runs only after fillAnswerData has set rightAnswer and userSelect.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            switch (message.what) {
                case 1: {
                    tmQuestionView.setText((CharSequence) message.obj);
                    tmQuestionView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                }
                case 2: {
                    optionsView.setText((CharSequence) message.obj);
                    optionsView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;

                }
                // options are parsed one after another so they are added in order A..E
                case 3: {
                    // Each case adds its letter and only then requests the next, so letters stay
                    // in order even when image loading finishes at different times; a null tab
                    // text makes postHtmlMessage throw and catch, which ends the chain at that
                    // letter.
                    addOption("A", (CharSequence) message.obj, 0);
                    postHtmlMessage(4, dataBean.getTab_B());
                    break;
                }
                case 4: {
                    addOption("B", (CharSequence) message.obj, 1);
                    postHtmlMessage(5, dataBean.getTab_C());
                    break;
                }
                case 5: {
                    addOption("C", (CharSequence) message.obj, 2);
                    postHtmlMessage(6, dataBean.getTab_D());
                    break;
                }
                case 6: {
                    addOption("D", (CharSequence) message.obj, 3);
                    optionAdapter.notifyDataSetChanged();
                    // E is optional: the chain ends at D unless the bean carries non-empty E text.
                    if (dataBean.getTab_E() != null && !dataBean.getTab_E().equals("")) {
                        postHtmlMessage(7, dataBean.getTab_E());
                    }
                    break;
                }
                case 7: {
                    if (message.obj != null) {
                        addOption("E", (CharSequence) message.obj, 4);
                        optionAdapter.notifyDataSetChanged();
                    }
                    break;
                }
                case 8: {
                    CharSequence sequence = (CharSequence) message.obj;
                    // The explanation is appended after a fixed label, and the movement method
                    // keeps any link spans in it clickable.
                    parsingView.setText("解析:\t");
                    parsingView.append(sequence);
                    parsingView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                }
            }
            return false;
        }
    });
    public boolean singleChoice = true;
    /**
     * 是否播放，播放/暂停
     *
     */
    public boolean playing = false;
    /**
     * Ensures the seek bar maximum is taken from the first progress report only.
     */
    public boolean maxSet = false;
    /**
     * True while the user drags the seek bar; updateProgress then leaves the bar and position
     * alone so the drag is not overwritten.
     */
    public boolean seeking = false;

    /**
     * Builds one option row, pre-marking it selected when its letter appears in userSelect and
     * right when it appears in rightAnswer; with a right answer of "A,C", both A and C are marked
     * right.
     */
    public final void addOption(String option, CharSequence content, int i) {
        TestBean testBean = new TestBean(option, content, i);
        if (userSelect.contains(option)) {
            testBean.setSelect(true);
        }
        if (rightAnswer.contains(option)) {
            testBean.setRight(true);
        }
        optionBeans.add(testBean);
        optionAdapter.notifyDataSetChanged();
    }

    public final void initOptionList() {
        optionBeans = new ArrayList<>();
        // Selected rows get one option background and white text, others an unselected style. Once
        // answers are shown, right options switch to a third background and any row that is
        // selected or right gets a tinted row background; before that only selected rows are
        // tinted.
        optionAdapter = new ListBaseAdapter<TestBean>(optionBeans, 2131559025) {
            @Override
            public void bindView(ViewHolder holder, TestBean option) {
                if (option.isSelect()) {
                    holder.setTextColor2(R.id.option, Color.WHITE);
                    holder.setBackgroundRes(R.id.option, 2131690105);
                } else {
                    holder.setTextColor2(R.id.option, getResources().getColor(2131099713));
                    holder.setBackgroundRes(R.id.option, 2131690145);
                }
                if (showingAnswer) {
                    if (option.isRight()) {
                        holder.setTextColor2(R.id.option, Color.WHITE);
                        holder.setBackgroundRes(R.id.option, 2131690138);
                    }
                    if (!option.isSelect() && !option.isRight()) {
                        holder.setBackgroundColor2(R.id.lay, Color.WHITE);
                    } else {
                        holder.setBackgroundColor2(R.id.lay, getResources().getColor(2131099797));
                    }
                } else {
                    if (option.isSelect()) {
                        holder.setBackgroundColor2(R.id.lay, getResources().getColor(2131099797));
                    } else {
                        holder.setBackgroundColor2(R.id.lay, Color.WHITE);
                    }
                }
                holder.setText2(R.id.option, option.getOption());
                holder.setText2(R.id.content, option.getContent());
            }
        };
        optionList.setAdapter(optionAdapter);
        optionList.setOnItemClickListener((adapterView, view, position, id) -> {
            // Clicks are refused with a toast while the answer is shown.
            if (!showingAnswer) {
                String selected = "";
                // Single choice clears every other option; multiple choice toggles the clicked row
                // and rebuilds the answer as a comma list in letter order, e.g. with A chosen,
                // clicking C gives "A,C" and then clicking A gives "C".
                if (singleChoice) {
                    for (int j = 0; j < optionBeans.size(); j++) {
                        if (j == position) {
                            optionBeans.get(j).setSelect(true);
                        } else {
                            optionBeans.get(j).setSelect(false);
                        }
                    }
                    selected = optionBeans.get(position).getOption();
                } else {
                    if (optionBeans.get(position) != null) {
                        boolean isSelect=optionBeans.get(position).isSelect();
                        optionBeans.get(position).setSelect(!isSelect);
                        for(int j=0;j<optionBeans.size();j++){
                            if(optionBeans.get(j).isSelect()){
                                if(selected.equals("")){
                                    selected=optionBeans.get(j).getOption();
                                }else
                                {
                                    selected+=","+optionBeans.get(j).getOption();
                                }
                            }
                        }
                    }
                }
                selectedView.setText(selected);
                // If no listener was injected, the host activity is cast to PlanTestActivity and
                // kept as the listener for later clicks.
                if (listener != null) {
                    listener.onAnswerSelected(Integer.parseInt(progressValue)-1, selected,singleChoice);
                } else if (activity != null) {
                    listener = (PlanTestActivity) activity;
                    listener.onAnswerSelected(Integer.parseInt(progressValue)-1, selected,singleChoice);
                }
                // Single choice reveals the answer on the first click; multiple choice waits for
                // the separate confirm control.
                if(singleChoice)
                    setShowAnswer(true);
                optionAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(BaseApplication.getContext(), "当前是解析，无法选择", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Must run first in initViews, since every later step writes to these views.
     */
    public final void bindViews() {
        titleView = getView().findViewById(R.id.title_view);
        multiHint = getView().findViewById(R.id.multi_hint);
        tmQuestionView = getView().findViewById(R.id.option_title);
        optionsView = getView().findViewById(R.id.answer_title);
        optionList = getView().findViewById(R.id.option_list);
        submitButton = getView().findViewById(R.id.submit);
        answerView = getView().findViewById(R.id.right_answer);
        selectedView = getView().findViewById(R.id.user_selected);
        parsingView = getView().findViewById(R.id.parsing);
        answerLayout = getView().findViewById(R.id.easy_quick);
        scrollView = getView().findViewById(R.id.test_scroll);
        dragLayout = getView().findViewById(R.id.drag_layout);
        mediaLayout = getView().findViewById(R.id.media_layout);
        playButton = getView().findViewById(R.id.play_button);
        progressText = getView().findViewById(R.id.progress_text);
        seekBar = getView().findViewById(R.id.progress_seek);
        illLayout = getView().findViewById(R.id.ill_layout);
        tabScroll = getView().findViewById(R.id.tab_scroll);
        bottomLayout = getView().findViewById(R.id.bottom_layout);

        // The submit view opens correction, while the multi-choice hint view acts as the confirm
        // control.
        submitButton.setOnClickListener(this::openCorrection);
        multiHint.setOnClickListener(this::onSubmitClick);
        playButton.setOnClickListener(this::onPlayClick);
    }

    /**
     * Reveals the answer and reports a null selection, so the listener receives only the index and
     * the choice mode.
     */
    private void onSubmitClick(View view) {
        setShowAnswer(true);
        if (listener != null) {
            listener.onAnswerSelected(Integer.parseInt(progressValue)-1, null, singleChoice);
        }
    }

    /**
     * Passes the whole question bean to CorrectionActivity under the "bean" key.
     */
    private void openCorrection(View view) {
        if (activity == null) {
            LogUtil.logInfo("ac时空");
        }
        Intent intent = new Intent(activity, CorrectionActivity.class);
        intent.putExtra("bean", dataBean);
        activity.startActivity(intent);
    }

    private void onPlayClick(View view) {
        togglePlay();
    }


    /**
     * Plays or resumes from currentPosition when not playing, otherwise pauses; the icon methods
     * flip playing, so the next call goes the other way.
     */
    public final void togglePlay() {
        if (!playing) {
            showPauseIcon();
            mediaUrl = dataBean.getMediaUrl();
            player.playOrSeek(mediaUrl,currentPosition);

        } else {
            showPlayIcon();
            player.pause();
        }

    }

    public void setPlayer(AudioPlayerOverlay player) {
        this.player = player;
    }

    public void updateProgress(int current, int total) {
        // Reports are ignored before views are bound or while not playing.
        if (progressText == null || !playing) {
            return;
        }
        if (!maxSet) {
            maxSet = true;
            seekBar.setMax(total);
        }
        if (!seeking) {
            currentPosition=current;
            progressText.setText(player.formatTime(current) + "/" + player.formatTime(total));
            seekBar.setProgress(current);
        }
    }

    /**
     * Refreshes the adapter so bindView recolours rows for the new state, then shows or hides the
     * answer block; both steps skip views not yet created, so this can run before initViews.
     */
    public void setShowAnswer(boolean show) {
        this.showingAnswer = show;
        if (optionAdapter != null) {
            optionAdapter.notifyDataSetChanged();
        }
        if (answerLayout != null) {
            if (showingAnswer) {
                answerLayout.setVisibility(View.VISIBLE);
            } else {
                answerLayout.setVisibility(View.GONE);
            }
        }
    }

    public void setPreparing(boolean preparing) {
        this.preparing = preparing;
    }

    @Override
    public int getLayoutId() {
        return 2131558785;
    }

    @Override
    public void initViews() {
        bindViews();
        Bundle bundle = getArguments();
        fragmentManager = getChildFragmentManager();
        if (bundle != null) {
            progressValue = bundle.getString("progress");
            dataBean = (AnserCardGsonBean.DataBean) bundle.getSerializable("testBean");
            // The audio bar appears only when the bean has a non-empty media URL.
            if (dataBean != null && !TextUtils.isEmpty(dataBean.getMediaUrl())) {
                mediaLayout.setVisibility(View.VISIBLE);
            } else {
                mediaLayout.setVisibility(View.GONE);
            }
        }
        loader = new ImageTagHandler(BaseApplication.getContext());
        loader.setListener(this);
        if (dataBean == null) return;

        // Question names containing any of these three markers switch to tabbed answer panes
        // instead of an option list.
        if (dataBean.getQt_Name().contains("病史采集") || dataBean.getQt_Name().contains("病例分析") || dataBean.getQt_Name().contains("病案分析")) {
            illLayout.setVisibility(View.VISIBLE);
            optionsView.setVisibility(View.GONE);

            tabViews.clear();
            fragments.clear();
            new ArrayList<>();
            for (int i = 0; i < dataBean.getIllBeans().size(); i++) {
                TextView t = new TextView(activity);
                t.setText("" + dataBean.getIllBeans().get(i).getIllType());
                tabViews.add(t);
                DragFragment fragment = new DragFragment();
                Bundle arg = new Bundle();
                arg.putString("tag", dataBean.getIllBeans().get(i).getIllType());
                arg.putString("answer", dataBean.getIllBeans().get(i).getIllAnswer());
                fragment.setArguments(arg);
                fragment.setListener(dragListener);
                fragments.add(fragment);
            }

            tabScroll.setItems(tabViews, new TKHorScrollView.TextProvider<TextView>() {
                @Override
                public String getString(TextView object) {
                    // Tab labels are read back from each TextView's text.
                    return object.getText().toString();
                }
            });
            tabScroll.sethScrollInterface(new TKHorScrollView.ScrollInterface() {
                @Override
                public void onItemSelected(int position) {
                    // Selecting a tab swaps the matching fragment into the content area; the first
                    // fragment is shown immediately below.
                    getChildFragmentManager().beginTransaction().replace(R.id.ill_content, fragments.get(position)).commit();
                }
            });
            fragmentManager.beginTransaction().replace(R.id.ill_content, fragments.get(0)).commit();
        } else {
            illLayout.setVisibility(View.INVISIBLE);
            optionsView.setVisibility(View.VISIBLE);
            // The option list must exist before the A message is handled, and that message is only
            // queued here, so it lands after fillAnswerData.
            initOptionList();
            postHtmlMessage(3, dataBean.getTab_A());
        }

        fillAnswerData(dataBean);
        // Applies the current, by default hidden, state to the answer block and option colours.
        setShowAnswer(showingAnswer);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Shows the thumb position against the current maximum while it moves.
                progressText.setText(player.formatTime(progress) + "/" + player.formatTime(seekBar.getMax()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking takes effect only after the finger lifts, asking the player to play from
                // the new position.
                seeking = false;
                if (!TextUtils.isEmpty(mediaUrl)) {
                    player.playOrSeek(mediaUrl, seekBar.getProgress());
                }
            }
        });
        // Setting any click listener makes the bottom bar clickable, so taps on it are consumed
        // rather than reaching views behind it.
        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void openIntent(Intent intent) {
        startActivity(intent);
    }

    public void showPlayIcon() {
        // playing changes only when the button exists, keeping the icon and the flag in step.
        if (playButton != null) {
            playing = false;
            playButton.setImageResource(2131689510);
        }
    }

    public void showPauseIcon() {
        if (playButton != null) {
            playing = true;
            playButton.setImageResource(2131689513);
        }
    }

    public final void fillAnswerData(AnserCardGsonBean.DataBean bean) {
        if (bean.getT_Anser() != null) {
            rightAnswer = bean.getT_Anser();
            answerView.setText(rightAnswer);
            // Answers longer than two characters after trimming count as multiple choice: "A" is
            // single, while "A,C" has three characters and is multiple.
            if (rightAnswer.trim().length() > 2) {
                singleChoice = false;
            } else {
                singleChoice = true;
            }
        } else {
            // A missing answer falls back to single choice with an empty answer, so addOption can
            // still test it.
            singleChoice = true;
            rightAnswer = "";
        }
        if (singleChoice) {
            titleView.setText(bean.getQt_Name());
            multiHint.setVisibility(View.INVISIBLE);
        } else {
            titleView.setText(bean.getQt_Name() + "（多选题）");
            multiHint.setVisibility(View.VISIBLE);
        }
        // The stem is optional; when present it is parsed and queued like every other HTML field.
        if (bean.getTM_QName() == null) {
            tmQuestionView.setVisibility(View.GONE);
        } else {
            tmQuestionView.setVisibility(View.VISIBLE);
            postHtmlMessage(1, bean.getTM_QName());
        }
        postHtmlMessage(2, bean.getT_QName());
        userSelect = bean.getUserSelect();
        LogUtil.logInfo(userSelect + ":" + rightAnswer);
        // The "N" marker shows as an empty selection.
        if (bean.getUserSelect().equals("N")) {
            selectedView.setText("");
        } else {
            selectedView.setText(bean.getUserSelect());
        }
        if (bean.getT_Parsing() != null) {
            postHtmlMessage(8, bean.getT_Parsing());
        }

        if (showingAnswer) {
            answerLayout.setVisibility(View.VISIBLE);
        } else {
            answerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Plain HTML is parsed at once and queued. HTML containing an img tag waits for
     * HtmlImageLoader to supply an image getter, then parses with the shared tag handler. Either
     * way the result reaches the views only through the handler under the given what code, and any
     * exception, including one from null html, is printed with no message sent.
     */
    public final void postHtmlMessage(int what, String html) {
        try {
            if (!html.contains("<img")) {
                Message msg = Message.obtain();
                msg.what = what;
                msg.obj = TextFormatUtil.trimSequence(Html.fromHtml(html));
                handler.sendMessage(msg);
            } else {
                HtmlImageLoader.loadImagesFitWidth(new HtmlImageLoader.ImageGetterCallback() {
                    @Override
                    public void onReady(Html.ImageGetter imageGetter) {
                        Spanned spanned = Html.fromHtml(html, imageGetter, loader);
                        Message msg = Message.obtain();
                        msg.what = what;
                        msg.obj = TextFormatUtil.trimSequence(spanned);
                        handler.sendMessage(msg);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An injected listener takes priority over the activity fallback in the option click handler.
     */
    public void setDataListener(OnAnswerListener listener) {
        this.listener = listener;
    }
}
