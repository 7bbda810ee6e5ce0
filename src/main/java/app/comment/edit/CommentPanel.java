/*
 * Drives a hidden popup panel over the activity that has three layouts: a manage menu (copy,
 * reply, delete), a report form and a comment editor with up to three pictures. showPanel records
 * the comment id and source bean, picks one layout and shows the view. Submitting uploads every
 * picture that has no url yet as a signed form post. Each upload callback stores its url, and the
 * one that completes the set calls submitComment, which hands the text and urls to the
 * ActionListener. The pictures list, commentId, mode, ossData and the loading dialog (used as a
 * busy flag) are shared across these paths, and the storage policy is requested once at
 * construction so it is usually ready by the first submit.
 */
package app.comment.edit;

import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belraren.base.BaseApplication;
import com.belraren.bean.OssPolicyGson;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.json.QuestionFeedbackJson;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.ListBaseAdapter;
import app.api.QuestionApi;
import app.floating.LiveDialogs;
import app.shell.BaseActivity;
import app.share.ActivityNavigator;
import app.share.AppUtils;
import app.share.ImageLoader;
import app.share.NoticeView;
import app.ui.binding.CommentBinding;
import app.util.LogUtil;
import app.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;

/**
 * Wrapper around the activity-level comment editing panel.
 */
public final class CommentPanel {

    /**
     * Callbacks emitted when the user submits, deletes or cancels a comment.
     */
    public interface ActionListener {
        /**
         * actionType values emitted here are 10 after a comment is submitted, 4 after a delete
         * succeeds and 3 on cancel; only the cancel passes a null payload.
         */
        void onAction(int actionType, SelectBean payload);
    }

    /**
     * showPanel uses these values to choose whether menuLayout, reportLayout or selectLayout is
     * visible.
     */
    private static final int MODE_MANAGE = 0;
    private static final int MODE_REPORT = 1;
    private static final int MODE_EDIT = 2;

    public final BaseActivity activity;
    public final RelativeLayout container;
    public final View commentView;
    public final CommentBinding binding;
    /**
     * Each entry holds a local file path in des, the uploaded url once its upload succeeds, and an
     * id unique within the list; the add button limits it to three entries.
     */
    public final ArrayList<SelectBean> pictures = new ArrayList<>();
    /**
     * Fixed list filled by setupReportReasons; selectedReason indexes into it, with -1 meaning no
     * reason is chosen.
     */
    public final ArrayList<SelectBean> reportReasons = new ArrayList<>();
    /**
     * In edit mode, 0 means a new top-level comment, which selects the plain hint and title
     * instead of the reply wording.
     */
    public int commentId;
    /**
     * The last mode shown. Edit mode clears the draft only when the previous mode was different,
     * so reopening the editor keeps its text and pictures.
     */
    public int mode;
    public int selectedReason = -1;
    public BaseRecyclerAdapter<SelectBean> pictureAdapter;
    public ListBaseAdapter<SelectBean> reasonAdapter;
    /**
     * Stays null until requestOssPolicy succeeds; the submit button refuses to start while it is
     * null.
     */
    public OssPolicyGson.DataDTO ossData;
    /**
     * Besides showing progress, isShowing() serves as the busy flag that blocks a second submit or
     * a new picture pick while uploads run.
     */
    public NoticeView loadingDialog;
    public LiveDialogs dialogHelper;
    public int inactiveColor;
    public int activeColor;
    public ActionListener listener;
    /**
     * The last non-null source given to showPanel; the copy button copies its des.
     */
    public SelectBean replyTarget;

    /**
     * The activity's layout must contain popup_panel. The inflated view is added to it hidden, and
     * the policy request started here completes asynchronously.
     */
    public CommentPanel(BaseActivity activity) {
        this.activity = activity;
        this.container = activity.findViewById(R.id.popup_panel);
        this.commentView = LayoutInflater.from(activity).inflate(R.layout.tab_4_comment_content, container, false);
        this.binding = CommentBinding.bind(commentView);
        this.activeColor = ContextCompat.getColor(activity, R.color.text22dp);
        this.inactiveColor = ContextCompat.getColor(activity, R.color.text17dp);
        this.commentView.setVisibility(View.GONE);
        container.addView(commentView);
        this.loadingDialog = new NoticeView(activity);
        this.dialogHelper = new LiveDialogs(activity);
        setupReportReasons();
        requestOssPolicy();
        setupPictureList();
        bindClickListeners();
    }

    /**
     * Reached either straight from the submit button when nothing needs uploading, or from the
     * upload callback that finds every picture with a url. It emits action 10 and then resets the
     * draft, the loading dialog and the panel.
     */
    public void submitComment() {
        Editable text = binding.editText.getText();
        SelectBean payload = new SelectBean(text.toString());
        payload.setId(commentId);
        payload.getIconList().clear();
        // Only uploaded urls go into the payload's icon list; local paths are never sent.
        for (SelectBean item : pictures) {
            if (!TextUtils.isEmpty(item.getUrl())) {
                payload.getIconList().add(item.getUrl());
            }
        }
        if (listener != null) {
            listener.onAction(10, payload);
        }
        // Reset after the listener runs, so the listener sees the payload before the draft is
        // cleared.
        binding.editText.setText("");
        pictures.clear();
        updatePictureViews();
        loadingDialog.hide();
        hidePanel();
    }

    public void deleteComment() {
        // Succeeds only when both the HTTP status and the body code are 200. A body error shows
        // the server message, while a transport failure is only logged and the prompt stays open.
        QuestionApi.getInstance().removeDiscuss(commentId, (json, code) -> {
            if (code == 200) {
                DefaultGsonBean r = BaseApplication.gson.fromJson(json, DefaultGsonBean.class);
                if (Intrinsics.areEqual(r.getCode(), "200")) {
                    if (listener != null) {
                        listener.onAction(4, new SelectBean(commentId));
                    }
                    hidePanel();
                    dialogHelper.dismissPrompt();
                } else {
                    ToastUtils.showAppToast(r.getMessage());
                }
            } else {
                LogUtil.logInfo("网络异常，删除失败");
            }
        });
    }

    /**
     * True from showPanel until hidePanel; which inner layout is visible does not matter.
     */
    public boolean isPanelShowing() {
        return commentView.getVisibility() == View.VISIBLE;
    }

    /**
     * Also hides the soft keyboard. The draft, mode and pictures are kept, so returning to the
     * editor restores them.
     */
    public void hidePanel() {
        commentView.setVisibility(View.GONE);
        AppUtils.hideKeyboard(activity, binding.editText);
    }

    public void setupPictureList() {
        // The adapter works on the pictures list itself, so updatePictureViews only needs to
        // notify it after the list changes.
        pictureAdapter = new BaseRecyclerAdapter<SelectBean>(pictures, activity, R.layout.question_photo) {
            @Override
            public void bindItem(BaseRecyclerAdapter.BaseViewHolder holder, SelectBean picture, int position) {
                ImageView imageView = holder.findView(R.id.image_view);
                // The local path wins over the url, so a freshly picked picture keeps showing its
                // local file after its upload sets the url.
                if (!TextUtils.isEmpty(picture.getDes())) {
                    imageView.setImageBitmap(BitmapFactory.decodeFile(picture.getDes()));
                } else if (!TextUtils.isEmpty(picture.getUrl())) {
                    ImageLoader.loadInto(picture.getUrl(), imageView);
                }
                imageView.setOnClickListener(view -> {
                    // The full-screen preview opens only for entries with a local path.
                    if (!TextUtils.isEmpty(picture.getDes())) {
                        ActivityNavigator.openImage(activity, picture.getDes());
                    }
                });
                // Removes the entry at the bound position and then refreshes the whole list, which
                // rebinds every row with its new position.
                holder.setOnClickListener2(R.id.close_btn, view -> {
                    pictures.remove(position);
                    updatePictureViews();
                });
            }
        };
        binding.pictureList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.pictureList.setAdapter(pictureAdapter);
    }

    public void updatePictureViews() {
        // The add button is hidden once three pictures are listed. The picker itself also caps one
        // batch at the slots still free.
        if (pictures.size() >= 3) {
            binding.addPictureButton.setVisibility(View.GONE);
        } else {
            binding.addPictureButton.setVisibility(View.VISIBLE);
        }
        if (pictureAdapter != null) {
            pictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Failures are ignored and ossData keeps its previous value; the submit button calls this
     * again while ossData is null. One fetched policy is reused for every later upload.
     */
    public void requestOssPolicy() {
        QuestionApi.getInstance().getDiscussOssPolicy((json, code) -> {
            if (code == 200) {
                OssPolicyGson r = BaseApplication.gson.fromJson(json, OssPolicyGson.class);
                if (Intrinsics.areEqual(r.getCode(), "200") && r.getData() != null) {
                    ossData = r.getData();
                }
            }
        });
    }

    public void startPictureSelection() {
        // Picking is refused during a save, because in-flight upload callbacks match entries by id
        // within this list.
        if (loadingDialog.isShowing()) {
            ToastUtils.showAppToast("正在操作中，请稍后再试");
            return;
        }
        // The batch limit is the number of free slots: with one picture listed, at most two more
        // can be chosen.
        AppUtils.pickImage(activity, requestCode ->
                Album.image(activity)
                        .multipleChoice()
                        .columnCount(3)
                        .selectCount(3 - pictures.size())
                        .camera(false)
                        .onResult(result -> {
                            // For listed ids 1 and 3 (after 2 was removed), index becomes 3 and
                            // new picks get 4 and 5; on an empty list numbering starts at 1.
                            int index = 0;
                            for (SelectBean listed : pictures) {
                                index = Math.max(index, listed.getId());
                            }
                            for (AlbumFile file : result) {
                                SelectBean item = new SelectBean();
                                // Ids continue after the highest listed id. uploadPicture uses this
                                // id to find which list entry gets the returned url, and it also
                                // feeds the upload file name.
                                item.setId(++index);
                                item.setDes(file.getPath());
                                pictures.add(item);
                            }
                            updatePictureViews();
                        })
                        .onCancel(it -> LogUtil.logInfo("取消选择"))
                        .start());
    }

    /**
     * Requires ossData to be non-null and item.des to name a readable file. The submit button
     * calls it once for each picture that has no url.
     */
    public void uploadPicture(SelectBean item) {
        // Adding the id to the seconds value keeps names apart within one batch: at second 1000,
        // ids 1 and 2 give ylt1001.png and ylt1002.png.
        String fileName = "ylt" + ((int) (System.currentTimeMillis() / 1000) + item.getId()) + ".png";
        File file = new File(item.getDes());
        RequestBody body = RequestBody.Companion.create(MediaType.get("image/png"), file);
        // The address where the object lands, built from the same dir and name as the form's key;
        // it is stored on the entry only after success.
        String url = ossData.getHost() + "/" + ossData.getDir() + "/" + fileName;
        LogUtil.logInfo("上传图片地址：" + url);
        // The fields form a POST-policy upload using the server-issued policy and signature;
        // success_action_status asks storage to answer with 200, which the callback checks.
        MultipartBody.Builder form = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("imagetype", "multipart/form-data")
                .addFormDataPart("key", ossData.getDir() + "/" + fileName)
                .addFormDataPart("policy", ossData.getPolicy())
                .addFormDataPart("OSSAccessKeyId", ossData.getOSSAccessKeyId())
                .addFormDataPart("success_action_status", "200")
                .addFormDataPart("signature", ossData.getSignature())
                .addFormDataPart("file", fileName, body);
        Request.Builder request = new Request.Builder()
                .url(ossData.getHost())
                .post(form.build());
        // Each callback marks its own entry and then counts every entry that has a url. With two
        // pictures, the first callback counts 1 of 2 and the second counts 2 of 2 and submits. On
        // failure the dialog is hidden so the user can resubmit, and entries that already have a
        // url are not uploaded again.
        BaseApplication.playerHelper.enqueue(request, true, (json, c) -> {
            if (c == 200) {
                int pictureSize = 0;
                for (SelectBean picture : pictures) {
                    if (picture.getId() == item.getId()) {
                        picture.setUrl(url);
                    }
                    if (!TextUtils.isEmpty(picture.getUrl())) {
                        pictureSize++;
                    }
                }
                if (pictureSize == pictures.size()) {
                    submitComment();
                }
            } else {
                loadingDialog.hide();
            }
        });
    }

    public void setupReportReasons() {
        reportReasons.add(new SelectBean("内容与题目无关"));
        reportReasons.add(new SelectBean("包含恶意辱骂、人身攻击等不文明用语"));
        reportReasons.add(new SelectBean("解题思路错误，误导其他学员"));
        reportReasons.add(new SelectBean("敏感、违法违规信息"));
        reportReasons.add(new SelectBean("重复发布相同评论内容刷屏"));
        reportReasons.add(new SelectBean("涉及医疗谣言、错误用药指导"));
        reasonAdapter = new ListBaseAdapter<SelectBean>(reportReasons, R.layout.question_report_text) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, SelectBean reason) {
                // The row whose position equals selectedReason gets the active color and
                // background; every other row gets the inactive style.
                if (selectedReason == holder.getPosition()) {
                    holder.setTextColor2(R.id.tv_name, activeColor);
                    holder.setBackgroundRes(R.id.tv_name, R.drawable.question_report_text_yes_bg);
                } else {
                    holder.setTextColor2(R.id.tv_name, inactiveColor);
                    holder.setBackgroundRes(R.id.tv_name, R.drawable.question_report_text_bg);
                }
                holder.setText2(R.id.tv_name, reason.getName());
                holder.setOnClick(R.id.tv_name, view -> {
                    // Stores the tapped position and rebinds every row, which clears the previous
                    // highlight.
                    selectedReason = holder.getPosition();
                    notifyDataSetChanged();
                });
            }
        };
        binding.reasonList.setAdapter(reasonAdapter);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void bindClickListeners() {
        // The empty listeners on the inner layouts consume taps so they do not reach commentView,
        // where a tap outside the content hides the panel.
        commentView.setOnClickListener(view -> hidePanel());
        binding.selectLayout.setOnClickListener(view -> { /* prevent pass-through */ });
        binding.hideButton.setOnClickListener(view -> hidePanel());
        binding.addPictureButton.setOnClickListener(view -> startPictureSelection());
        binding.submitButton.setOnClickListener(view -> {
            Editable text = binding.editText.getText();
            if (loadingDialog.isShowing()) {
                ToastUtils.showAppToast("正在操作中，请稍后再试");
                return;
            }
            // A submission needs either text or at least one picture.
            if (pictures.size() == 0 && TextUtils.isEmpty(text)) {
                ToastUtils.showAppToast("请输入内容");
                return;
            }
            // Without a policy nothing can be uploaded, so the request is retried and the user is
            // asked to try again.
            if (ossData == null) {
                requestOssPolicy();
                ToastUtils.showAppToast("请稍后再试");
                return;
            }
            loadingDialog.show("保存中...");
            // If no picture lacks a url (no pictures, or all uploaded in an earlier attempt),
            // nothing is started and submit happens here; otherwise the last upload callback
            // submits.
            boolean needUpload = false;
            if (pictures.size() > 0) {
                for (SelectBean picture : pictures) {
                    if (TextUtils.isEmpty(picture.getUrl())) {
                        needUpload = true;
                        uploadPicture(picture);
                    }
                }
            }
            if (!needUpload) {
                submitComment();
            }
        });
        binding.menuLayout.setOnClickListener(view -> { /* prevent pass-through */ });
        binding.cancelSubmitButton.setOnClickListener(view -> {
            hidePanel();
            if (listener != null) {
                // Cancel reports action 3 with no payload after hiding the panel.
                listener.onAction(3, null);
            }
        });
        binding.copyButton.setOnClickListener(view -> {
            if (replyTarget != null) {
                AppUtils.copyText(replyTarget.getDes());
            }
        });
        binding.replyButton.setOnClickListener(view -> {
            // Reopens the panel with mode 1 for the same commentId, passing a bean that carries
            // only the id, which then becomes replyTarget.
            SelectBean payload = new SelectBean();
            payload.setId(commentId);
            showPanel(1, payload);
        });
        // Only the prompt's secondary action deletes; the other two callbacks do nothing.
        binding.deleteButton.setOnClickListener(view -> dialogHelper.showPrompt("评论删除后，不可恢复", "", new LiveDialogs.DialogListener() {
            @Override
            public void onSecondary() {
                deleteComment();
            }

            @Override
            public void onPrimary() {
            }

            @Override
            public void onSubmit(int rating, String message) {
            }
        }));
        binding.cancelButton.setOnClickListener(view -> hidePanel());
        binding.reportLayout.setOnClickListener(view -> { /* prevent pass-through */ });
        binding.backButton.setOnClickListener(view -> {
            // Returns from the report form to the menu without changing the mode field.
            binding.reportLayout.setVisibility(View.GONE);
            binding.menuLayout.setVisibility(View.VISIBLE);
        });
        binding.reportButton.setOnClickListener(view -> {
            if (selectedReason == -1 && selectedReason < reportReasons.size() - 1) {
                ToastUtils.showAppToast("请选择举报内容");
                return;
            }
            // Sends the chosen reason's text and commentId as JSON. The server message is shown
            // whenever the HTTP status is 200, whether or not the body code reports success.
            QuestionFeedbackJson json = new QuestionFeedbackJson();
            json.setContent(reportReasons.get(selectedReason).getName());
            json.setId(commentId);
            QuestionApi.getInstance().reportDiscuss(BaseApplication.gson.toJson(json), (response, code) -> {
                if (code == 200) {
                    DefaultGsonBean r = BaseApplication.gson.fromJson(response, DefaultGsonBean.class);
                    if (Intrinsics.areEqual(r.getCode(), "200")) {
                        // Clears the selection so the list shows no highlight the next time it
                        // opens.
                        selectedReason = -1;
                        if (reasonAdapter != null) {
                            reasonAdapter.notifyDataSetChanged();
                        }
                        hidePanel();
                    }
                    ToastUtils.showAppToast(r.getMessage());
                } else {
                    LogUtil.logInfo("网络异常，举报失败");
                }
            });
        });
    }

    public void showPanel(int newMode, SelectBean source) {
        // A null source sets commentId to 0, which edit mode treats as a new comment.
        if (source != null) {
            commentId = source.getId();
        } else {
            commentId = 0;
        }
        switch (newMode) {
            case MODE_MANAGE:
                // Delete is offered only when the source bean's flag is set.
                if (source != null && source.isFlag()) {
                    binding.deleteButton.setVisibility(View.VISIBLE);
                } else {
                    binding.deleteButton.setVisibility(View.GONE);
                }
                break;
            case MODE_REPORT:
                break;
            case MODE_EDIT:
                // The reply hint needs both a name and a nonzero id; otherwise the generic hint is
                // used.
                if (source != null && !TextUtils.isEmpty(source.getName()) && commentId != 0) {
                    binding.editText.setHint("回复@" + source.getName() + "，评论不得少于3个字");
                } else {
                    binding.editText.setHint("发条评论，和大家一起讨论～");
                }
                // Compared before mode is updated below, so moving from the menu to the editor
                // clears the draft, but reopening the editor keeps it.
                if (newMode != mode) {
                    binding.editText.setText("");
                    pictures.clear();
                    updatePictureViews();
                }
                if (commentId != 0) {
                    binding.titleText.setText("回复评论");
                } else {
                    binding.titleText.setText("写评论");
                }
                break;
            default:
                break;
        }
        mode = newMode;
        // Exactly one of the three layouts is visible for mode values 0 to 2; any other value
        // hides all three.
        binding.selectLayout.setVisibility(newMode == MODE_EDIT ? View.VISIBLE : View.GONE);
        binding.reportLayout.setVisibility(newMode == MODE_REPORT ? View.VISIBLE : View.GONE);
        binding.menuLayout.setVisibility(newMode == MODE_MANAGE ? View.VISIBLE : View.GONE);
        commentView.setVisibility(View.VISIBLE);
        // A null source leaves the previous replyTarget and quote in place, and the quote is
        // replaced only when des is non-empty.
        if (source != null) {
            replyTarget = source;
            if (!TextUtils.isEmpty(source.getDes())) {
                binding.replyQuote.setText(source.getName() + ":" + source.getDes());
            }
        }
    }
}
