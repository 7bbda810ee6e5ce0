/*
 * Shows one forum question with its answers and lets the user post an answer, praise answers,
 * reply to the official answer, share, and toggle a collection mark. initLayout inflates the
 * layout, binds the views and reads the question id from the launching intent. initView then
 * builds the helpers and the reply adapter and starts loading the question and the first page of
 * replies. Clicks on the registered views all go through onClick, which refuses to act while the
 * progress bar is visible. Loading, posting, praising and collecting are handed to helper objects
 * that receive this activity. The static accessors at the end expose and update shared fields such
 * as page, loadCount, count and answerIndex.
 */
package com.belraren.forum;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.belraren.base.BaseApplication;
import com.belraren.bean.ForumBean;
import com.belraren.bean.SubmitPicBean;
import com.belraren.bean.gsonbean.ReplyGsonBean;
import com.belraren.bean.json.SubmitDiscussJson;
import com.belraren.view.MyListView;
import com.belraren.view.RoundImg;
import com.yanzhenjie.album.AlbumFile;

import app.common.util.ImagePicker;
import app.common.util.PrefUtil;
import app.common.share.ShareHelper;
import app.common.adapter.BaseListAdapter;
import app.common.base.BaseActivity;
import app.common.forum.AlbumCallback;
import app.common.forum.AnswerCallback;
import app.common.forum.AnswerSubmitter;
import app.common.forum.CollectHelper;
import app.common.forum.OffTouchListener;
import app.common.forum.PicSubmitter;
import app.common.forum.QuestionLoader;
import app.common.forum.ReplyCallback;
import app.common.forum.ReplyHandlerCallback;
import app.common.forum.ReplyListAdapter;
import app.common.forum.ReplyLoader;
import app.common.forum.ReplyPresenter;
import app.common.forum.ScrollTouchListener;
import app.common.forum.ZanCallback;
import app.common.presenter.AnswerPresenter;

import java.util.ArrayList;

public class PostsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The view fields that PostsActivity_ViewBinding lists are assigned by ButterKnife.bind in
     * initLayout and set back to null by its unbind; until binding they are null.
     */
    public ImageView imgBack;
    public TextView tvTitle;
    public ImageView imgStar;
    public ImageView imgShare;
    public RoundImg user;
    public TextView name;
    public TextView question;
    public TextView tvContent;
    public TextView tvDate;
    public TextView tvCount;
    public RoundImg offuser;
    public TextView offname;
    public TextView offcontent;
    public TextView offdate;
    public TextView offzan;
    public TextView offmsg;
    public LinearLayout linOffice;
    public MyListView lv;
    public ScrollView slv;
    public TextView answer;
    public ImageView imgCancel;
    public TextView title;
    public ImageView imgStarcn;
    public TextView tvSubmit;
    public EditText editAnswer;
    public ImageView imgAdd;
    /**
     * Question id read from the intent extra "id" in initLayout, 0 when the extra is absent;
     * passed to the question, reply and collect requests.
     */
    public int id;
    public InputMethodManager inputManager;
    /**
     * Result object handed back to the caller by returnResult; initLayout builds it as a
     * placeholder, and onAnswerPosted updates its count.
     */
    public ForumBean forum;

    /**
     * Copied into the answerId of the SubmitDiscussJson that submit builds; stays 0 until
     * setAnswerId assigns it.
     */
    public int AnswerId;
    /**
     * Chooses which star icon initView shows; changed from outside through setCollected.
     */
    public boolean collected;
    public Animation hide;
    public Animation show;
    public ImageView answerback;
    public RelativeLayout reTab;
    public BaseListAdapter<ReplyGsonBean.DataBean> replyAdapter;
    public ReplyPresenter replyPresenter;
    public RoundImg userAnswer;
    public TextView nameAnswer;
    public TextView officonAnswer;
    public TextView tvContentAnswer;
    public TextView tvDateAnswer;
    public TextView tvZanAnswer;
    public TextView tvMsgAnswer;
    public MyListView lvAnswer;
    public ScrollView slvAnswer;
    public EditText editAnswerAnswer;
    public TextView tvSendAnswer;
    public RelativeLayout reBottomAnswer;
    public AnswerPresenter answerPresenter;
    public ShareHelper shareHelper;
    /**
     * No Looper is passed, so the handler uses the looper of the thread constructing the activity;
     * its messages go to a ReplyHandlerCallback that holds this activity.
     */
    public Handler handler = new Handler(new ReplyHandlerCallback(this));
    /**
     * Reply page that loadReplies requests, starting at 1; incrementPage advances it.
     */
    public int page = 1;
    public boolean start;
    public int loadCount;
    public ReplyGsonBean.DataBean selectedReply;
    public ProgressBar pb;
    public ArrayList<ReplyGsonBean.DataBean> replies;
    public ImagePicker imagePicker;
    public ArrayList<AlbumFile> selectedImages;
    public int count;
    public String content;
    public ReplyGsonBean.DataBean selectedSubReply;
    public ImageView imgZero;
    public TextView tvZero;
    public RelativeLayout reZero;
    public RelativeLayout reAnswer;
    /**
     * Position in replies that the answer panel's praise button targets; -1 marks the official
     * answer opened through linOffice, and praise then goes to selectedReply instead.
     */
    public int answerIndex=0;
    public RelativeLayout activityAnswer;
    /**
     * Images queued for upload with an answer; submit drops the ones whose names are no longer in
     * the typed text.
     */
    public ArrayList<SubmitPicBean> submitImages;

    /**
     * Each id handled in onClick belongs to one of these views, as the ids in
     * PostsActivity_ViewBinding show; the base class's bindListeners runs after them.
     */
    @Override
    public void bindListeners() {
        imgBack.setOnClickListener(this);
        imgStar.setOnClickListener(this);
        imgShare.setOnClickListener(this);
        answer.setOnClickListener(this);
        imgCancel.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        imgAdd.setOnClickListener(this);
        answerback.setOnClickListener(this);
        tvSendAnswer.setOnClickListener(this);
        tvZanAnswer.setOnClickListener(this);
        linOffice.setOnClickListener(this);
        offzan.setOnClickListener(this);
        super.bindListeners();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        // Used by the submit click to hide the soft keyboard before sending.
        inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imgZero.setImageResource(2131624084);
        submitImages = new ArrayList<>();
        replyPresenter = new ReplyPresenter(this);
        imagePicker = new ImagePicker();
        answerPresenter = new AnswerPresenter(this);
        shareHelper = new ShareHelper(this);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());//使TextView可点击
        // The official answer text gets a custom touch listener instead of a click listener, so it
        // is not routed through onClick.
        offcontent.setOnTouchListener(new OffTouchListener(this));
        tvTitle.setText("问答详细");
        title.setText("回答");
        imgStar.setVisibility(View.VISIBLE);
        // The star icon reflects whatever collected holds at this point.
        if (collected)
            imgStar.setImageResource(2131624098);
        else
            imgStar.setImageResource(2131624096);
        selectedImages = new ArrayList<>();

        // show and hide are reused for both reAnswer and activityAnswer, in onClick and in
        // onBackPressed.
        show = AnimationUtils.loadAnimation(this, 2130771995);
        hide = AnimationUtils.loadAnimation(this, 2130771989);
        // replies and replyAdapter are created before loadQuestion and loadReplies start.
        initAdapter();
        loadQuestion();
        loadReplies(0);
        // The scroll view's touch listener is attached only after the loads have been started.
        slv.setOnTouchListener(new ScrollTouchListener(this));
    }

    /**
     * Each call makes a new ReplyLoader and passes the question id, index, the current page and
     * the stored "sign" preference.
     */
    public final void loadReplies(int index) {
        new ReplyLoader(this).load(id, index, page, PrefUtil.getString("sign"));
    }

    @Override
    public void initLayout() {
        // setContentView must come first: ButterKnife.bind searches the inflated view tree, and
        // every lookup it makes is required.
        setContentView(2131492964);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", 0);
        forum = new ForumBean(-1, -1, "");
    }

    public final void submitAnswer(String jsonStr) {//提交回答
        // The activity is passed both as the submitter's owner and as the third argument of
        // submit.
        new AnswerSubmitter(this).submit(jsonStr, PrefUtil.getString("sign"), this);
    }

    /**
     * Raises the answer count by one, refreshes the list, copies the count into forum and updates
     * the activity result. For example, count 4 becomes 5, and tvCount then reads "5个回答".
     */
    public void onAnswerPosted() {
        count++;
        tvCount.setText(count + "个回答");
        tvCount.setGravity(Gravity.CENTER_VERTICAL);
        replyAdapter.notifyDataSetChanged();
        forum.setCount(count);
        returnResult();
    }

    public final void initAdapter() {//初始化评论列表
        // A fresh list replaces any earlier one, and the adapter is built around this same
        // instance.
        replies = new ArrayList<>();
        replyAdapter =new ReplyListAdapter(this, replies, 2131493234);
        lv.setAdapter(replyAdapter);
    }

    /**
     * Each back press closes only one layer, in this order: the progress bar, then the reply panel
     * activityAnswer, then the answer panel reAnswer, and only then leaves the activity. Hiding pb
     * does not stop a submission that is already running.
     */
    @Override
    public void onBackPressed() {
        if (pb.getVisibility()==View.VISIBLE) {//进度条的显示
            pb.setVisibility(View.INVISIBLE);
        }
        else if (activityAnswer.getVisibility() == View.VISIBLE) {
            activityAnswer.startAnimation(hide);
            activityAnswer.setVisibility(View.INVISIBLE);
        } else if (reAnswer.getVisibility() == View.VISIBLE) {
            reAnswer.startAnimation(hide);
            reAnswer.setVisibility(View.INVISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The case ids are those of the views registered in bindListeners. While pb is visible, no
     * case runs and only a toast is shown.
     */
    @Override
    public void onClick(View v) {
        if (pb.getVisibility()!=View.VISIBLE){
            switch (v.getId()) {
                case 2131296326://回答
                    reAnswer.startAnimation(show);
                    reAnswer.setVisibility(View.VISIBLE);
                    break;
                case 2131296683:
                    onBackPressed();
                    break;
                case 2131296688:
                    reAnswer.startAnimation(hide);
                    reAnswer.setVisibility(View.INVISIBLE);
                    break;
                case 2131296678:
                    // The picker gets the shared selectedImages list and editAnswer, and reports
                    // back through AlbumCallback.
                    imagePicker.pick(this, selectedImages, editAnswer, new AlbumCallback(this));
                    break;
                case 2131297950://提交发布回答评价
                    // The keyboard is hidden even when the text is empty and nothing is submitted.
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    if (!TextUtils.isEmpty(editAnswer.getText())) {
                        submit();
                    }
                    break;
                case 2131296327:
                    activityAnswer.startAnimation(hide);
                    activityAnswer.setVisibility(View.INVISIBLE);
                    break;
                case 2131297986://回答评论的点赞
                    // When answerIndex is not -1, the reply at that index is praised. Because
                    // answerIndex starts at 0, replies must hold that index, or get throws
                    // IndexOutOfBoundsException.
                    if(answerIndex!=-1)
                        replyPresenter.praise(replies.get(answerIndex).getId(), new ReplyCallback(this));
                    else
                        replyPresenter.praise(selectedReply.getId(),new AnswerCallback(this));
                    break;
                case 2131297009://回答点赞
                    replyPresenter.praise(selectedReply.getId(), new ZanCallback(this));
                    break;
                case 2131296845://官方回答
                    // answerIndex becomes -1 right after the reply is prepared, so the panel's
                    // praise button targets selectedReply; the input is cleared before the panel
                    // slides in.
                    replyPresenter.prepareReply(selectedReply, true);
                    answerIndex = -1;
                    editAnswerAnswer.setText("");
                    activityAnswer.startAnimation(show);
                    activityAnswer.setVisibility(View.VISIBLE);
                    break;
                case 2131297931://回答答复回答
                    // The reply presenter sends the text itself; nothing is read from
                    // editAnswerAnswer here.
                    replyPresenter.sendReply();
                    break;
                case 2131296726://回答的分享
                    answerPresenter.share();
                    break;
                case 2131296731:
                    toggleCollect();
                    break;
            }
        }
        else{
            // Every click on a registered view lands here while a submission shows the progress
            // bar.
            Toast.makeText(this, "正在提交数据，请稍候", Toast.LENGTH_SHORT).show();
        }
    }

    public final void loadQuestion() {//请求问题数据，包括问题内容
        new QuestionLoader(this).load(id, PrefUtil.getString("sign"));
    }

    public final void toggleCollect() {//收藏，取消收藏
        new CollectHelper(this).collect(id, PrefUtil.getString("sign"), this);
    }

    /**
     * Result code 1 carries forum under "bean"; the activity is not finished here, so the caller
     * receives the result only when the activity finishes later.
     */
    public final void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("bean", forum);
        setResult(1, intent);
    }

    /**
     * Disables tvSubmit and shows pb, and pb in turn blocks onClick. Nothing in this class
     * re-enables tvSubmit.
     */
    public final void submit() {//提交发布回答
        tvSubmit.setEnabled(false);
        pb.setVisibility(View.VISIBLE);
        if (submitImages.size() > 0) {//如果有图片，则先提交图片
            content = editAnswer.getText().toString();
            // Each image whose name still appears in the text has that name replaced by "[图片]";
            // the others are removed, and i is decremented so that the element shifted into slot i
            // is checked next. Example: with [a, b] and only b named in the text, a is removed, i
            // goes from 0 to -1 and back to 0, and b is then replaced.
            for (int i = 0; i < submitImages.size(); i++) {
                if (content.contains(submitImages.get(i).getName())) {
                    content = content.replace(submitImages.get(i).getName(), "[图片]");
                } else {
                    submitImages.remove(i);
                    i--;
                }
            }
            // Only the pruned list is uploaded; content keeps the text with the placeholders in
            // it.
            new PicSubmitter(this).submit(submitImages);
        } else {//直接提交标准回答
            content = editAnswer.getText().toString();
            // contents gets the full text, while text gets at most its first 500 characters. A
            // 620-character answer sends all 620 as contents and the first 500 as text.
            SubmitDiscussJson submit = new SubmitDiscussJson();
            submit.setAnswerId(AnswerId);
            // A reply id of 0 is what this path always sends for a top-level answer.
            submit.setReplyId(0);
            submit.setContents(editAnswer.getText().toString());
            if (content.length() > 500) {
                content = content.substring(0, 500);
            }
            submit.setText(content);
            submitAnswer(BaseApplication.getGson().toJson(submit));
        }
    }

    /**
     * The static methods from here down read or write single fields for callers outside the class;
     * the setters return the value they assign.
     */
    public static void loadRepliesFor(PostsActivity postsActivity, int index) {
        postsActivity.loadReplies(index);
    }

    public static ReplyGsonBean.DataBean getSelectedReply(PostsActivity postsActivity) {
        return postsActivity.selectedReply;
    }

    public static Animation getShowAnimation(PostsActivity postsActivity) {
        return postsActivity.show;
    }

    public static AnswerPresenter getAnswerPresenter(PostsActivity postsActivity) {
        return postsActivity.answerPresenter;
    }

    public static int getAnswerId(PostsActivity postsActivity) {
        return postsActivity.AnswerId;
    }

    public static Handler getHandler(PostsActivity postsActivity) {
        return postsActivity.handler;
    }

    public static ShareHelper getShareHelper(PostsActivity postsActivity) {
        return postsActivity.shareHelper;
    }

    public static int getCount(PostsActivity postsActivity) {
        return postsActivity.count;
    }

    public static String getContent(PostsActivity postsActivity) {
        return postsActivity.content;
    }

    public static ReplyGsonBean.DataBean getSelectedSubReply(PostsActivity postsActivity) {
        return postsActivity.selectedSubReply;
    }

    public static int getLoadCount(PostsActivity postsActivity) {
        return postsActivity.loadCount;
    }

    public static boolean isStart(PostsActivity postsActivity) {
        return postsActivity.start;
    }

    /**
     * Post-increment: the value returned is the one before the change. For example, loadCount 3
     * returns 3 and leaves 4; decrementLoadCount and incrementPage work the same way.
     */
    public static int incrementLoadCount(PostsActivity postsActivity) {
        return postsActivity.loadCount++;
    }

    public static int decrementLoadCount(PostsActivity postsActivity) {
        return postsActivity.loadCount--;
    }

    public static int getPage(PostsActivity postsActivity) {
        return postsActivity.page;
    }

    public static int incrementPage(PostsActivity postsActivity) {
        return postsActivity.page++;
    }

    public static ForumBean getForum(PostsActivity postsActivity) {
        return postsActivity.forum;
    }

    public static void returnResultFor(PostsActivity postsActivity) {
        postsActivity.returnResult();
    }

    /**
     * Returns the live list, not a copy, as a raw ArrayList.
     */
    public static ArrayList getSubmitImages(PostsActivity postsActivity) {
        return postsActivity.submitImages;
    }

    public static int getAnswerIndex(PostsActivity postsActivity) {
        return postsActivity.answerIndex;
    }

    public static ArrayList getReplies(PostsActivity postsActivity) {
        return postsActivity.replies;
    }

    public static ReplyPresenter getReplyPresenter(PostsActivity postsActivity) {
        return postsActivity.replyPresenter;
    }

    public static BaseListAdapter getReplyAdapter(PostsActivity postsActivity) {
        return postsActivity.replyAdapter;
    }

    public static boolean isCollected(PostsActivity postsActivity) {
        return postsActivity.collected;
    }

    /**
     * Writes the upper-case AnswerId field that submit copies into SubmitDiscussJson.
     */
    public static int setAnswerId(PostsActivity postsActivity, int answerId) {
        postsActivity.AnswerId = answerId;
        return answerId;
    }

    public static int setCount(PostsActivity postsActivity, int count) {
        postsActivity.count = count;
        return count;
    }

    public static int setLoadCount(PostsActivity postsActivity, int loadCount) {
        postsActivity.loadCount = loadCount;
        return loadCount;
    }

    /**
     * Passing -1 points the answer panel's praise button at selectedReply.
     */
    public static int setAnswerIndex(PostsActivity postsActivity, int index) {
        postsActivity.answerIndex = index;
        return index;
    }

    public static ReplyGsonBean.DataBean setSelectedReply(PostsActivity postsActivity, ReplyGsonBean.DataBean reply) {
        postsActivity.selectedReply = reply;
        return reply;
    }

    public static void submitAnswerFor(PostsActivity postsActivity, String jsonStr) {
        postsActivity.submitAnswer(jsonStr);
    }

    public static boolean setCollected(PostsActivity postsActivity, boolean collected) {
        postsActivity.collected = collected;
        return collected;
    }

    public static ReplyGsonBean.DataBean setSelectedSubReply(PostsActivity postsActivity, ReplyGsonBean.DataBean reply) {
        postsActivity.selectedSubReply = reply;
        return reply;
    }

    public static String setContent(PostsActivity postsActivity, String content) {
        postsActivity.content = content;
        return content;
    }

    public static boolean setStart(PostsActivity postsActivity, boolean start) {
        postsActivity.start = start;

        return start;
    }
}
