/*
 * Drives the reply screen of a forum post inside a PostsActivity: it finds the activity's views,
 * shows one post's header, pages that post's replies from ServiceApi into a ListView, and sends
 * new replies typed into the input box. The constructor prepares the praise icons and calls
 * bindViews, which builds the adapter, so showPost can then reset state and start the first page
 * load. Paging state lives in page, loadedReplies and replies, and loadReplies runs again whenever
 * a touch ends with the ScrollView at its bottom. Tapping a reply prefills the input with a
 * coloured reply prefix, and submitReply appends the server's copy of the new reply locally.
 */
package forum.reply;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.ReplyGsonBean;
import com.belraren.bean.gsonbean.SubmitDiscussGsonBean;
import com.belraren.bean.json.SubmitDiscussJson;
import com.belraren.main.main.forum.PostsActivity;
import com.belraren.view.RoundImg;

import app.adapter.ListBaseAdapter;
import app.share.ImageLoader;
import app.api.ServiceApi;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.TextFormatUtil;

import java.util.ArrayList;

public class PostReplyView {

    public PostsActivity activity;
    public ImageView backImage;
    public ScrollView scrollView;
    public RoundImg avatar;
    public TextView nameText, floorLabel, contentText, timeText, praiseText, replyCountText, submitButton;
    public ListView replyList;
    public ProgressBar progressBar;
    public EditText inputEdit;
    /**
     * Each drawable is shown as the left compound drawable of praiseText, chosen by the post's
     * isPraise flag.
     */
    public Drawable praisedIcon, unpraisedIcon;
    public InputMethodManager inputManager;
    // for loading replies
    public int page = 1;
    /**
     * Every reply added so far for the current post, used as the id set for skipping duplicates;
     * it is filled in step with replies.
     */
    public ArrayList<ReplyGsonBean.DataBean> loadedReplies = new ArrayList<>();
    /**
     * Backing list of the adapter; it is created in initAdapter, so it is null until bindViews has
     * run.
     */
    public ArrayList<ReplyGsonBean.DataBean> replies;
    public ListBaseAdapter<ReplyGsonBean.DataBean> adapter;
    // for scrolling to lowest end
    public Handler scrollHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            return false;
        }
    });

    public ServiceApi api = ServiceApi.getInstance();

    /**
     * Post whose replies are shown; set by showPost and read by paging and by submitReply, which
     * both need it non-null.
     */
    public ReplyGsonBean.DataBean currentPost;

    public PostReplyView(PostsActivity activity) {
        this.activity = activity;
        praisedIcon = activity.getResources().getDrawable(R.drawable.prais3);
        unpraisedIcon = activity.getResources().getDrawable(R.drawable.prais1);
        // Both icons get the praised icon's intrinsic width and height, so they occupy the same
        // box; setCompoundDrawables draws with these bounds rather than measuring the drawable.
        praisedIcon.setBounds(0, 0, praisedIcon.getIntrinsicWidth(), praisedIcon.getIntrinsicHeight());
        unpraisedIcon.setBounds(0, 0, praisedIcon.getIntrinsicWidth(), praisedIcon.getIntrinsicHeight());
        bindViews();
    }

    /**
     * Sends a like for the given answer id with the stored sign; callback.onSuccess runs only when
     * the HTTP status is 200 and the body's code is "200", and nothing is reported otherwise.
     */
    public void signIn(int id, SignCallback callback) {
        api.likeAnswer(id, PrefsUtil.getPrefString("sign"), activity, (response, status) -> {
            if (status == 200) {
                DefaultGsonBean bean = BaseApplication.getGson().fromJson(response, DefaultGsonBean.class);
                if (bean.getCode().equals("200")) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Shows one post and restarts its reply paging; the lists are cleared and the adapter notified
     * before the request, so replies of the previous post do not stay on screen while the first
     * page loads.
     */
    public void showPost(ReplyGsonBean.DataBean bean, boolean isLandOwner) {
        // highlight the poster's name and decide whether to show the floor label
        if (isLandOwner) {
            nameText.setTextColor(activity.getResources().getColor(R.color.md_green));
            floorLabel.setVisibility(View.VISIBLE);
        } else {
            nameText.setTextColor(activity.getResources().getColor(R.color.md_grey_800));
            // INVISIBLE, unlike GONE, keeps the label's space, so the layout does not shift
            // between owner and non-owner posts.
            floorLabel.setVisibility(View.INVISIBLE);
        }

        currentPost = bean;
        replies.clear();
        loadedReplies.clear();
        page = 1;
        adapter.notifyDataSetChanged();

        nameText.setText(bean.getNickname());
        ImageLoader.loadInto(bean.getHeadPortrait(), avatar);
        if (bean.isPraise()) {
            praiseText.setCompoundDrawables(praisedIcon, null, null, null);
        } else {
            praiseText.setCompoundDrawables(unpraisedIcon, null, null, null);
        }
        contentText.setText(TextFormatUtil.trimSequence(bean.getCharS()));
        timeText.setText(bean.getTime());
        replyCountText.setText(String.valueOf(bean.getReplyCount()));
        praiseText.setText(String.valueOf(bean.getThing()));

        loadReplies(bean);
    }

    /**
     * Requests the current page of replies and appends only those whose id is not already in
     * loadedReplies. For example, if loadedReplies holds ids 5 and 6 and the page returns 6 and 7,
     * only 7 is added and page goes from 2 to 3. An empty page leaves page unchanged, so the next
     * bottom-of-scroll touch asks for the same page again.
     */
    public final void loadReplies(ReplyGsonBean.DataBean bean) {
        // replies are requested by answer id and reply id
        api.getAnswerReplyList(bean.getAId(), bean.getId(), page, PrefsUtil.getPrefString("sign"), (response, status) -> {
            if (status == 200) {
                ReplyGsonBean b = BaseApplication.getGson().fromJson(response, ReplyGsonBean.class);
                if (b.getCode().equals("200")) {
                    // A non-empty page advances page even if every item in it turns out to be a
                    // duplicate.
                    if (b.getData().size() != 0) {
                        page++;
                        // 去重
                        for (int j = 0; j < b.getData().size(); j++) {
                            // Stays true until an already loaded reply with the same id is found;
                            // each incoming item is checked against the whole of loadedReplies.
                            boolean booleans = true;
                            for (int i = 0; i < loadedReplies.size(); i++) {
                                if (b.getData().get(j).getId() == loadedReplies.get(i).getId()) {
                                    booleans = false;
                                    break;
                                }
                            }
                            LogUtil.logInfo("能否添加");
                            if (booleans) {
                                loadedReplies.add(b.getData().get(j));
                                replies.add(b.getData().get(j));
                            }
                        }
                        // replies takes only the items that passed the id check above.
                        adapter.notifyDataSetChanged();
                    } else if (page != 1) {
                        LogUtil.logInfo("到底了");
                    }
                }
            }
        });
    }

    /**
     * Disables the submit button and shows the progress bar before any check, then restores both
     * on each exit: at once for empty input, or in the server callback whatever its status.
     */
    public void submitReply() {
        submitButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        // Only the exact empty string is rejected; input made of spaces alone is still sent.
        if (!inputEdit.getText().toString().equals("")) { // 如果输入框内有内容
            SubmitDiscussJson submitDiscussJson = new SubmitDiscussJson();
            submitDiscussJson.setAnswerId(currentPost.getAId());
            submitDiscussJson.setReplyId(currentPost.getId());
            submitDiscussJson.setText(inputEdit.getText().toString());
            // Html.toHtml keeps the spans of the editable text, such as the green name colouring
            // from a tapped reply, while setText above sends the plain characters.
            submitDiscussJson.setContents(Html.toHtml(inputEdit.getText()));
            String submitSDiscussJson = BaseApplication.getGson().toJson(submitDiscussJson);
            api.submitDiscuss(submitSDiscussJson, PrefsUtil.getPrefString("sign"), activity, (response1, status1) -> {
                progressBar.setVisibility(View.INVISIBLE);
                submitButton.setEnabled(true);
                if (status1 == 200) {
                    SubmitDiscussGsonBean bean = BaseApplication.getGson().fromJson(response1, SubmitDiscussGsonBean.class);
                    if (bean.getCode().equals("200")) {
                        // The reply returned by the server is appended to both lists without a
                        // reload, so it is also in the id set checked by later page loads.
                        loadedReplies.add(bean.getData());
                        replies.add(bean.getData());
                        activity.onReplyAdded();
                        int replyCount = currentPost.getReplyCount() + 1; // increase reply count
                        currentPost.setReplyCount(replyCount);
                        replyCountText.setText(String.valueOf(replyCount));
                        inputEdit.setText("");
                        adapter.notifyDataSetChanged();
                        inputManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0); // hide keyboard after submit comment
                        // The scroll to the bottom runs 500 ms later through scrollHandler, after
                        // the adapter has been notified of the new row.
                        scrollHandler.sendEmptyMessageDelayed(1, 500);
                    }
                }
            });
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            submitButton.setEnabled(true);
            Toast.makeText(BaseApplication.getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates the replies list and its adapter and attaches them to replyList; it needs replyList
     * already looked up, which is why bindViews calls it after the lookups.
     */
    public final void initAdapter() {
        replies = new ArrayList();
        adapter = new ListBaseAdapter<ReplyGsonBean.DataBean>(replies, R.layout.item_post_reply) {
            @Override
            public void bindView(ViewHolder holder, ReplyGsonBean.DataBean reply) {
                holder.setText2(R.id.reply_name_text, reply.getNickname());
                holder.setImageUrl(R.id.reply_avatar, reply.getHeadPortrait());
                holder.setText2(R.id.reply_time_text, reply.getTime());
                // Reply content arrives as HTML, is parsed with Html.fromHtml and then trimmed
                // before display.
                holder.setText2(R.id.content_text, TextFormatUtil.trimSequence(Html.fromHtml(reply.getContent())));
            }
        };
        replyList.setAdapter(adapter);
        replyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The prefix "回复" is two characters long, which is why the span starts at index 2.
                // For a nickname "Ann" the text is "回复Ann:" and indices 2 to 5 are coloured green.
                String comment = "回复" + replies.get(i).getNickname() + ":";
                SpannableString spanableInfo = new SpannableString(comment);
                ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.md_green));
                spanableInfo.setSpan(foregroundSpan, 2, 2 + replies.get(i).getNickname().trim().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // delete " "
                inputEdit.setText(spanableInfo);
                inputEdit.setSelection(inputEdit.getText().toString().length()); // put cursor to the end
                // callOnClick runs the input's click listener, if one is set, as though the user
                // had tapped it.
                inputEdit.callOnClick();
            }
        });
    }

    /**
     * Looks up every view from the activity's layout, so the activity must have its content view
     * set before this class is constructed.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindViews() {
        backImage = activity.findViewById(R.id.img_back);
        scrollView = activity.findViewById(R.id.scrollview);
        avatar = activity.findViewById(R.id.image);
        nameText = activity.findViewById(R.id.name_text);
        floorLabel = activity.findViewById(R.id.label_text);
        contentText = activity.findViewById(R.id.post_content_text);
        timeText = activity.findViewById(R.id.time_text);
        praiseText = activity.findViewById(R.id.praise_text);
        replyCountText = activity.findViewById(R.id.reply_count_text);
        replyList = activity.findViewById(R.id.reply_list);
        progressBar = activity.findViewById(R.id.progress);
        inputEdit = activity.findViewById(R.id.input_edit);
        submitButton = activity.findViewById(R.id.submit_text);
        inputManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        // LinkMovementMethod lets links inside the post text respond to taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        initAdapter();

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // At the bottom, the scroll offset equals content height minus viewport
                    // height: with content 2000 px tall and an 800 px viewport, lifting a finger
                    // at scrollY 1200 loads the next page.
                    if (scrollView.getChildAt(0).getHeight() - scrollView.getHeight() == scrollView.getScrollY()) {
                        // Touches before showPost has supplied a post load nothing.
                        if (currentPost != null)
                            loadReplies(currentPost);
                    }
                }
                // Returning false leaves the event to the ScrollView, so normal scrolling still
                // works.
                return false;
            }
        });
    }
}
