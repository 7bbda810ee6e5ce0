/*
 * Shows one exam question from a serialized bean argument: its header, stem, answer area and, when
 * the bean has a media URL, an audio player. Question types whose name contains "病史采集" or "病例分析"
 * get a drag layout with one DragFragment per entry; every other type gets a list of options
 * instead. Text is sent through sendHtmlMessage with a type code (1 case content, 2 question, 3
 * options, 8 parsing). Content containing <img goes to HtmlImageTask on a background thread; other
 * content is parsed and posted to the handler. Audio is played and paused through the
 * TKTestActivity instance, which reports its position back through updateAudioTime.
 */
package com.belraren.tiku.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.AnserCardGsonBean;
import com.belraren.bean.tikubean.OptionBean;
import com.belraren.live.livedemo.CorrectionActivity;
import com.belraren.tiku.TKHorScrollView;
import com.belraren.tiku.content.TKTestActivity;
import com.belraren.view.DragLayout;
import com.belraren.view.MyListView;

import e.a.D.DensityUtil;
import e.a.D.LogUtil;
import e.a.G.AnswerView;
import e.a.G.PlanTestView;
import e.a.G.ThreadUtils;
import e.a.a.BaseListAdapter;
import e.a.z.TestCallbacks;
import e.a.z.d.DragKeyListener;
import e.a.z.d.HandlerCallback;
import e.a.z.d.HorItemCreator;
import e.a.z.d.HorScrollListener;
import e.a.z.d.HtmlImageTask;
import e.a.z.d.OptionAdapter;
import e.a.z.d.OptionClickListener;
import e.a.z.d.SeekListener;

import java.util.ArrayList;

public class TikuTestFragment extends BaseFragment implements View.OnClickListener, PlanTestView, DragKeyListener {

    public ImageView audio_play;
    public TextView tx, tv_total, tv_correction, tvhelp1, tvhelp2, tv_content,
            tv_question, tv_select, tv_right, tv_progress, tv_reason, audiotime;
    public ScrollView ssss;
    public LinearLayout lin_content, lin_answer, help, lin_audio, lin_drag;
    public DragLayout content_drag;
    public MyListView lv_option;
    /**
     * "N" stands for no selection, both in the bean and here; right holds the correct answer
     * string and stays null until bindBean sets it.
     */
    public String userSelect = "N", right, mediaUrl;
    public BaseListAdapter<OptionBean> optionAdapter;
    public AnserCardGsonBean.DataBean bean;
    /**
     * practiceMode comes from the "mode" argument; isPlay changes only while audio_play is bound.
     */
    public boolean practiceMode, isPlay = false;
    public AnswerView audioPresenter;
    /**
     * Playback position that toggleAudioPlay resumes from; updateAudioTime keeps it current during
     * playback.
     */
    public int audioPosition;
    public TestCallbacks.AnswerCallback callback;

    //---拖拽病例的内容---------------------------------------------------------------------------------
    public TKHorScrollView<TextView> hsv;
    public ArrayList<TextView> illTextViews = new ArrayList<>();
    public FragmentManager manager;
    public SeekBar seek;
    /**
     * seekMaxSet makes the bar's maximum be set once, on the first playback update; while seeking
     * is true, playback updates leave the bar and time label alone.
     */
    public boolean seekMaxSet = false;
    public boolean seeking = false;

    public void setCallback(TestCallbacks.AnswerCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_tiku_test;
    }

    /**
     * The values are stored even before the views exist, because bindBean writes them to the
     * screen again later.
     */
    public void updateProgress(int progress, int total) {
        this.progress = progress;
        this.total = total;

        if (tv_progress != null) {
            tv_progress.setText("" + progress);
            tv_total.setText("/" + total);
        }

    }

    public int progress, total;
    public boolean isSingle = true, answerShown = false;

    /**
     * In drag mode optionAdapter is never created, so only lin_answer is updated here. bindBean
     * also applies the flag to lin_answer.
     */
    public void setAnswerShown(boolean isShown) {
        this.answerShown = isShown;
        if (optionAdapter != null) {
            optionAdapter.notifyDataSetChanged();
        }
        if (lin_answer != null) {
            if (isShown) {
                lin_answer.setVisibility(View.VISIBLE);
            } else {
                lin_answer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An answer longer than two characters after trimming makes the question multiple choice. For
     * example, "A" and "AB" count as single and "ABC" as multiple; a null answer becomes "" and
     * single.
     */
    public final void bindBean() {
        if (bean.getT_Anser() != null) {
            right = bean.getT_Anser();
            tv_right.setText(right);
            if (right.trim().length() > 2) {
                isSingle = false;
            } else {
                isSingle = true;
            }
        } else {
            isSingle = true;
            right = "";
        }
        tx.setText(bean.getQt_Name());
        tv_progress.setText("" + progress);
        tv_total.setText("/" + total);
        // A question without case content hides tv_content instead of sending an empty message.
        if (bean.getTM_QName() == null) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            sendHtmlMessage(1, bean.getTM_QName());
        }
        sendHtmlMessage(2, bean.getT_QName());

        userSelect = bean.getUserSelect();

        // Assumes getUserSelect() is not null; "N" is shown as an empty selection.
        if (bean.getUserSelect().equals("N")) {
            tv_select.setText("");
        } else {
            tv_select.setText(bean.getUserSelect());
        }

        if (bean.getT_Parsing() != null)

            sendHtmlMessage(8, bean.getT_Parsing());
        if (answerShown) {
            lin_answer.setVisibility(View.VISIBLE);

        } else {
            lin_answer.setVisibility(View.GONE);

        }
    }

    @Override
    public void initView() {
        // Child fragment manager, so the drag fragments live inside this fragment rather than in
        // the activity.
        manager = getChildFragmentManager();
        tx.setTextColor(getResources().getColor(R.color.side_bar_bg_color));
        tv_right.setTextColor(activity.getResources().getColor(R.color.side_bar_bg_color));
        tv_progress.setTextColor(getResources().getColor(R.color.side_bar_bg_color));
        tvhelp1.setTextColor(getResources().getColor(R.color.side_bar_bg_color));
        tvhelp2.setTextColor(getResources().getColor(R.color.side_bar_bg_color));
        audioPresenter = new AnswerView(activity);
        audioPresenter.attachView(this);
        Bundle bundle = getArguments();
        bean = (AnserCardGsonBean.DataBean) bundle.getSerializable("bean");
        if (bean != null && !TextUtils.isEmpty(bean.getMediaUrl())) {
            lin_audio.setVisibility(View.VISIBLE);
        } else {
            lin_audio.setVisibility(View.GONE);
        }
        practiceMode = bundle.getBoolean("mode", false);
        // Outside practice mode an already answered question opens with its answer visible;
        // practice mode leaves the answer hidden.
        if (!practiceMode && bean.getUserSelect() != null && !bean.getUserSelect().equals("N"))
            setAnswerShown(true);
        //病史采集 不显示正常的布局
        if (bean.getQt_Name().contains("病史采集") || bean.getQt_Name().contains("病例分析")) {
            lin_drag.setVisibility(View.VISIBLE);
            tv_question.setVisibility(View.GONE);
            illTextViews.clear();
            illFragments.clear();
            ArrayList<String> answers = new ArrayList<>();
            // Each entry gets a tab TextView and a DragFragment carrying its "tag" and "answer".
            // At least one entry is required, because the first fragment is shown right away.
            for (int i = 0; i < bean.getIllBeans().size(); i++) {
                TextView textView = new TextView(activity);
                textView.setText("" + bean.getIllBeans().get(i).getIllType());
                illTextViews.add(textView);
                DragFragment dragFragment = new DragFragment();
                Bundle b = new Bundle();
                b.putString("tag", bean.getIllBeans().get(i).getIllType());
                b.putString("answer", bean.getIllBeans().get(i).getIllAnswer());
                dragFragment.setArguments(b);
                dragFragment.setKeyListener(this);
                illFragments.add(dragFragment);
            }
            hsv.setItems(illTextViews, new HorItemCreator(this));
            hsv.sethScrollInterface(new HorScrollListener(this));
            manager.beginTransaction().replace(R.id.frag, illFragments.get(0)).commit();
        } else {
            lin_drag.setVisibility(View.INVISIBLE);
            tv_question.setVisibility(View.VISIBLE);
            // The options list and its adapter are set up before the options text is sent. Posted
            // messages are handled only after initView returns.
            initOptionList();
            sendHtmlMessage(3, bean.getTab_A());
        }
        // bindBean runs after the mode branch, so its answer-area visibility is the last one
        // applied.
        bindClickListeners();
        bindBean();
        seek.setOnSeekBarChangeListener(new SeekListener(this));
    }

    public CharSequence reasonText, question;
    public ArrayList<OptionBean> options = new ArrayList<>();


    /**
     * Turns seconds into m:ss with a zero-padded second part. For example, 125 gives "2:05" and
     * 600 gives "10:00"; minutes are not wrapped into hours.
     */
    public final String formatTime(int secon) {
        int m = secon / 60;
        int s = secon % 60;
        if (s < 10)
            return m + ":0" + s;
        else
            return m + ":" + s;
    }

    public Handler handler = new Handler(new HandlerCallback(this));

    public boolean isJx = false;

    public int currentIndex = 0;

    /**
     * Shows the answer when this question's number is one past theProgress. For example, progress
     * 5 and theProgress 4 reveal it.
     */
    public void onProgressReached(int theProgress) {
        if (progress == theProgress + 1) {
            setAnswerShown(true);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.audio_play:
                toggleAudioPlay();
                break;
            case R.id.help:
                LogUtil.i(DensityUtil.getScreenHeight(activity) + ":" + ssss.getHeight() + ":" + lin_content.getHeight() + ":" + lin_answer.getHeight());
                boolean should;
                // the help panel only fits when the content plus 188dp stays within the screen height
                if (DensityUtil.dip2px(activity, 188.0F) + lin_content.getHeight() - lin_answer.getHeight() > DensityUtil.getScreenHeight(activity)) {
                    should = true;
                } else {
                    should = false;
                }
                if (callback != null)
                    callback.onHelpClick(reasonText, question, options, should);
                break;
            case R.id.tv_correction:
                intent = new Intent(activity, CorrectionActivity.class);
                // Passes the whole bean, which is Serializable because it came from
                // getSerializable.
                intent.putExtra("bean", bean);
                activity.startActivity(intent);
                break;
        }
    }

    public void showPlayButton() {
        if (audio_play != null) {
            isPlay = false;
            audio_play.setImageResource(R.mipmap.ic_radio_play);
        }
    }

    public void showPauseButton() {
        if (audio_play != null) {
            isPlay = true;
            audio_play.setImageResource(R.mipmap.ic_radio_pause);
        }
    }

    @Override
    public void openActivity(Intent intent) {
        activity.startActivity(intent);
    }

    public final void initOptionList() {
        options.clear();
        optionAdapter = new OptionAdapter(this, options, R.layout.item_option);
        lv_option.setAdapter(optionAdapter);
        lv_option.setOnItemClickListener(new OptionClickListener(this));
    }

    public final void toggleAudioPlay() {
        if (!isPlay) {
            showPauseButton();
            // Resumes from audioPosition, so playing after a pause continues where playback
            // stopped.
            mediaUrl = bean.getMediaUrl();
            TKTestActivity.getInstance().playAudio(mediaUrl, audioPosition);
        } else {
            showPlayButton();
            TKTestActivity.getInstance().pausePlayback();
        }
    }

    @Override
    public void resetDragPosition() {
        if (content_drag != null) {
            content_drag.setTranY(0);
        }
    }

    public final void sendHtmlMessage(int type, String content) {
        // A null content throws inside the try and is only printed, so a missing part sends no
        // message at all.
        try {
            if (content.contains("<img")) {
                ThreadUtils.execute(new HtmlImageTask(this, content, type));
            } else {
                Message message = Message.obtain();
                message.what = type;
                message.obj = Html.fromHtml(content);
                handler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final int limit = 20;

    /**
     * Needs userSelect and right, which bindBean sets. For example, with userSelect "AC" and right
     * "AB", A is marked selected and right, B only right, and C only selected.
     */
    public final void addOption(String alpha, CharSequence content) {
        OptionBean bean = new OptionBean(alpha, content);
        if (userSelect.contains(alpha)) bean.setSelect(true);
        if (right.contains(alpha)) bean.setRight(true);
        options.add(bean);
    }

    /**
     * Works like String.trim but on a CharSequence, so spans from Html.fromHtml are not flattened
     * to a String. Anything at or below a space counts as whitespace, and the original object is
     * returned when nothing is cut.
     */
    public static CharSequence trim(CharSequence source) {
        int len = source.length();
        int st = 0;

        while ((st < len) && (source.charAt(st) <= ' ')) {
            st++;
        }
        while ((st < len) && (source.charAt(len - 1) <= ' ')) {
            len--;
        }
        return ((st > 0) || (len < source.length())) ? source.subSequence(st, len) : source;
    }

    public void updateAudioTime(int currentPosition, int duration) {
        if (audiotime != null) {
            // Updates arrive only while playing; a paused player leaves the label and bar as they
            // were.
            if (isPlay) {
                if (!seekMaxSet) {
                    seekMaxSet = true;
                    seek.setMax(duration);
                }
                if (!seeking) {
                    audioPosition = currentPosition;
                    audiotime.setText(formatTime(currentPosition) + "/" + formatTime(duration));
                    seek.setProgress(currentPosition);
                }
            }
        }
    }

    /**
     * Routes the help, correction and play views to onClick; it must run after the binding has
     * filled these fields.
     */
    public final void bindClickListeners() {
        help.setOnClickListener(this);
        tv_correction.setOnClickListener(this);
        audio_play.setOnClickListener(this);
    }


    //病史采集------------------------------------------------------------------------------------------------------------------------- S

    //页卡集合
    public ArrayList<Fragment> illFragments = new ArrayList<>();
    //病史采集------------------------------------------------------------------------------------------------------------------------- E
}
