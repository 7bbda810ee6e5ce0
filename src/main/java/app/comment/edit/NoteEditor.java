/*
 * Runs a note panel for a question inside the host activity: it inflates a layout into a
 * container, lists the user's saved notes for one question, and lets them write or edit a note
 * with up to three images. loadNotes fetches the notes and shows the panel, and editNote or
 * openNoteWithImages fill the text input and selectedImages. saveNote uploads each image that has
 * no url to the storage host described by ossData, and each upload callback submits the create or
 * update once every image has a url. noteId is shared by save and delete: zero means Save creates
 * a note, nonzero means it updates that note or is the note to delete. Outcomes reach the
 * NoteActionListener as action codes 1 to 4, and collectedIds tracks the questions known to have
 * notes.
 */
package app.comment.edit;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belraren.base.BaseApplication;
import com.belraren.bean.OssPolicyGson;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.NoteQidGson;
import com.belraren.bean.gsonbean.QuestionsNoteGson;
import com.belraren.bean.gsonbean.UpdateQuestionsNoteGson;
import com.belraren.bean.json.QidJson;
import com.belraren.bean.json.UpdateQuestionsNoteJson;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageMultipleWrapper;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.ListBaseAdapter;
import app.api.QuestionApi;
import app.floating.LiveDialogs;
import app.shell.BaseActivity;
import app.share.ActivityNavigator;
import app.share.AppUtils;
import app.share.ImageLoader;
import app.share.NoticeView;
import app.ui.binding.SearchLayoutBinding;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NoteEditor {
    public final BaseActivity activity;
    /**
     * Backed by selectedImages, so edits to that list show only after refreshImageViews notifies
     * it.
     */
    public BaseRecyclerAdapter<SelectBean> imageAdapter;
    public ListBaseAdapter<QuestionsNoteGson.DataDTO> noteAdapter;
    public boolean saving;
    public final View noteView;
    public final RelativeLayout container;

    public final SearchLayoutBinding binding;

    /**
     * Each bean is either a picked local file (des set, url empty until uploaded) or an image that
     * already has a url; only url-less beans are uploaded, and ids tie each upload callback back
     * to its bean.
     */
    public final ArrayList<SelectBean> selectedImages = new ArrayList<>();
    /**
     * 0 means no note is open for editing, so onSaveClick creates; any other value makes Save
     * update this note and is also the id requestDelete sends.
     */
    public int noteId;
    public int questionId;
    public NoticeView loadingDialog;
    public final NoteActionListener callback;
    // save modes: create a new note, or update the note in noteId
    public final int modeCreate = 1;
    public final int modeUpdate = 2;
    /**
     * Question ids known to have at least one note: filled by fetchNoteIds, extended by
     * markCollected after a create, and reduced when a question's last note is deleted.
     */
    public ArrayList<Integer> collectedIds = new ArrayList<>();
    /**
     * Backing list of noteAdapter, holding the notes of the current questionId only.
     */
    public final ArrayList<QuestionsNoteGson.DataDTO> notes = new ArrayList<>();

    public LiveDialogs dialogHelper;
    /**
     * One shared 40dp square with an end margin of an eighth of the side; if dpToPx returns 120,
     * the margin is 15.
     */
    public LinearLayout.LayoutParams thumbLayoutParams;
    /**
     * Stays null until onOssPolicyLoaded succeeds; saveNote refuses to start while it is null.
     */
    public OssPolicyGson.DataDTO ossData;

    public interface NoteActionListener {
        // action: 1 note ids loaded, 2 note created, 3 note updated, 4 note deleted
        void onNoteEvent(int action, QuestionsNoteGson.DataDTO note);
    }

    /**
     * Builds and attaches the views before the adapters and listeners that use binding, and starts
     * the policy request early so it has usually arrived by the first save.
     */
    public NoteEditor(BaseActivity activity, NoteActionListener callback) {
        this.activity = activity;
        this.callback = callback;
        this.container = activity.findViewById(2131363393);
        View inflate = LayoutInflater.from(activity).inflate(2131558614, null);
        this.noteView = inflate;
        SearchLayoutBinding bind = SearchLayoutBinding.bind(inflate);
        this.binding = bind;
        int dpToPx = DisplayUtils.dpToPx(activity, 40.0f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx, dpToPx);
        this.thumbLayoutParams = layoutParams;
        layoutParams.setMarginEnd(dpToPx / 8);
        // The panel stays hidden until it is opened.
        inflate.setVisibility(View.GONE);
        this.container.addView(inflate);

        this.loadingDialog = new NoticeView(activity);
        this.dialogHelper = new LiveDialogs(activity);
        // Asynchronous; ossData is filled later in onOssPolicyLoaded.
        loadOssPolicy();
        setupImageList();
        setupNoteList();
        bindClickListeners();
    }

    public final boolean isEditorShown() {
        // 0 is View.VISIBLE.
        return this.noteView.getVisibility() == 0;
    }

    public final boolean isCollected(int questionId) {
        return this.collectedIds.contains(Integer.valueOf(questionId));
    }

    public final void setupImageList() {
        // Rows show one SelectBean each, with a tap to preview and a remove button.
        this.imageAdapter = new BaseRecyclerAdapter<SelectBean>(this.selectedImages, this.activity, 2131559102) {
            @Override
            public void bindItem(BaseRecyclerAdapter.BaseViewHolder holder, SelectBean picture, int position) {
                ImageView imageView = holder.findView(2131362726);
                // A local path wins over a url, so a picked image shows from disk before it has
                // been uploaded.
                if (!TextUtils.isEmpty(picture.getDes())) {
                    imageView.setImageBitmap(BitmapFactory.decodeFile(picture.getDes()));
                } else if (!TextUtils.isEmpty(picture.getUrl())) {
                    ImageLoader.loadInto(picture.getUrl(), imageView);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Only local images open the preview; url-only images ignore the tap.
                        if (!TextUtils.isEmpty(picture.getDes())) {
                            ActivityNavigator.openImage(NoteEditor.this.activity, picture.getDes());
                        }
                    }
                });
                holder.setOnClickListener(2131362039, new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Removes the bean at the position this row was bound with;
                        // refreshImageViews then rebinds every row and shows the add button again
                        // if fewer than three remain.
                        NoteEditor.this.selectedImages.remove(position);
                        NoteEditor.this.refreshImageViews();
                    }
                });
            }
        };
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        this.binding.recyclerView.setAdapter(this.imageAdapter);
    }

    public final void refreshImageViews() {
        // at most three images, so the add button hides once three are picked
        if (this.selectedImages.size() >= 3) {
            this.binding.iconImage.setVisibility(View.GONE);
        } else {
            this.binding.iconImage.setVisibility(View.VISIBLE);
        }
        RecyclerView.Adapter adapter = this.imageAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void setupNoteList() {
        // Each row shows a note's date and text, a strip of image thumbnails, and edit and delete
        // actions.
        ListBaseAdapter<QuestionsNoteGson.DataDTO> listBaseAdapter = new ListBaseAdapter<QuestionsNoteGson.DataDTO>(this.notes, 2131559044) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, final QuestionsNoteGson.DataDTO note) {
                // Date and text are set only when the note has text; otherwise the text view is
                // hidden.
                if (!TextUtils.isEmpty(note.getContents())) {
                    holder.setVisible(2131364322, View.VISIBLE);
                    holder.setText2(2131364535, note.getDate());
                    holder.setText2(2131364322, note.getContents());
                } else {
                    holder.setVisible(2131364322, View.GONE);
                }
                LinearLayout linearLayout = holder.findView(2131362714);
                if (note.getFiles() == null || note.getFiles().isEmpty()) {
                    linearLayout.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                    // Clears the strip first so a reused row does not keep another note's
                    // thumbnails.
                    linearLayout.removeAllViews();
                    int size = note.getFiles().size();
                    for (int i = 0; i < size; i++) {
                        final String url = note.getFiles().get(i);
                        ImageView imageView = new ImageView(NoteEditor.this.activity);
                        imageView.setBackgroundResource(2131231313);
                        ImageLoader.loadInto(url, imageView);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                ActivityNavigator.openImage(NoteEditor.this.activity, url);
                            }
                        });
                        // The same layout params object is passed for every thumbnail.
                        linearLayout.addView(imageView, NoteEditor.this.thumbLayoutParams);
                    }
                }
                holder.setOnClick(2131364357, new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        NoteEditor.this.editNote(note);
                    }
                });
                holder.setOnClick(2131364343, new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        NoteEditor.this.confirmDelete(note);
                    }
                });
            }
        };
        this.noteAdapter = listBaseAdapter;
        this.binding.resultList.setAdapter(listBaseAdapter);
    }

    public final void hideEditor() {
        this.noteView.setVisibility(View.GONE);
        // Also closes the keyboard that the text input may have opened.
        AppUtils.hideKeyboard(this.activity, this.binding.searchInput);
    }

    public final void requestPickImages() {
        // A showing loading dialog means a save or delete is running, so picking is refused and
        // the image list cannot change under pending uploads.
        if (this.loadingDialog.isShowing()) {
            ToastUtils.showAppToast("正在操作中，请稍后再试");
        } else {
            AppUtils.pickImage(this.activity, choice -> openAlbum(this, choice));
        }
    }

    /**
     * Multiple choice of as many images as are still free out of three, three columns, with no
     * camera.
     */
    public static final void openAlbum(NoteEditor noteEditor, int choice) {
        ((ImageMultipleWrapper) ((ImageMultipleWrapper) ((ImageMultipleWrapper) Album.image(noteEditor.activity).multipleChoice())
                .columnCount(3).selectCount(3 - noteEditor.selectedImages.size()).camera(false)).onResult(list -> onAlbumResult(noteEditor, list)))
                .onCancel(message -> onAlbumCancel(message)).start();
    }

    /**
     * Appends each picked file as a new local bean with a fresh id, then refreshes the strip.
     */
    public static final void onAlbumResult(NoteEditor noteEditor, ArrayList result) {
        Iterator iterator = result.iterator();
        int id = 0;
        // continue after the ids in use so every upload is matched to its own image
        for (SelectBean selected : noteEditor.selectedImages) {
            // Example: existing ids 1 and 2 give a starting max of 2, so two picked files get ids
            // 3 and 4; with no images the first pick gets 1.
            id = Math.max(id, selected.getId());
        }
        while (iterator.hasNext()) {
            id++;
            AlbumFile file = (AlbumFile) iterator.next();
            SelectBean bean = new SelectBean();
            bean.setId(id);
            // Only the path is stored; the empty url marks the bean for upload on the next save.
            bean.setDes(file.getPath());
            noteEditor.selectedImages.add(bean);
        }
        noteEditor.refreshImageViews();
    }

    public static final void onAlbumCancel(String message) {
        LogUtil.logInfo("取消选择");
    }

    /**
     * Resets noteId, so a save after loading creates a new note unless the user taps edit on one.
     */
    public final void loadNotes(int questionId) {
        this.questionId = questionId;
        this.noteId = 0;
        QuestionApi.getInstance().getNote(questionId, 1, (content, code) -> onNotesLoaded(this, content, code));
    }

    public static final void onNotesLoaded(NoteEditor noteEditor, String content, int code) {
        // The list is emptied before the result is checked, so a failed load never shows notes of
        // an earlier question.
        noteEditor.notes.clear();
        if (noteEditor.noteAdapter != null) {
            noteEditor.noteAdapter.notifyDataSetChanged();
        }
        // Both the HTTP code and the body's own code must be 200 before the notes are used.
        if (code == 200) {
            QuestionsNoteGson questionsNoteGson = (QuestionsNoteGson) BaseApplication.gson.fromJson(content, QuestionsNoteGson.class);
            if (Intrinsics.areEqual(questionsNoteGson.getCode(), "200")) {
                noteEditor.selectedImages.clear();
                // With notes, the panel opens in list mode; with none, it opens straight into an
                // empty edit form.
                if (questionsNoteGson.getData() != null && questionsNoteGson.getData().size() > 0) {
                    noteEditor.notes.addAll(questionsNoteGson.getData());
                    BaseAdapter adapter = noteEditor.noteAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    noteEditor.setEditMode(false);
                } else {
                    noteEditor.binding.searchInput.setText("");
                    noteEditor.setEditMode(true);
                }
                noteEditor.refreshImageViews();
            }
            // Shown on any HTTP 200, even when the body code is not "200".
            noteEditor.noteView.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showAppToast("网络异常，无法加载到笔记");
        }
    }

    /**
     * Posts one local image as a multipart form upload using the policy fields in ossData, and
     * hands the resulting public address to onImageUploaded.
     */
    public final void uploadImage(final SelectBean selectBean, final int mode) {
        RequestBody fileBody;
        // The suffix is the bean id plus the current time in seconds; for id 3 at second 1000 the
        // name is "ylt1003.png", so images uploaded in the same second still get distinct names.
        final String baseName = Intrinsics.stringPlus("ylt", Integer.valueOf(selectBean.getId() + ((int) (System.currentTimeMillis() / 1000))));
        final String fileName = baseName + ".png";
        fileBody = RequestBody.Companion.create(MediaType.Companion.parse("image/png"), new File(selectBean.getDes()));
        String host = this.ossData.getHost();
        // The address that will be stored as the bean's url; it is host plus the same dir/fileName
        // used as the form key.
        final String uploadUrl = host + "/" + this.ossData.getDir() + "/" + fileName;
        LogUtil.logInfo(Intrinsics.stringPlus("上传图片地址：", uploadUrl));
        // The signed fields (key, policy, access key id, status, signature) go in before the file
        // part, which is added last.
        MultipartBody.Builder typeBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("imagetype", "multipart/form-data");
        MultipartBody.Builder keyBuilder = typeBuilder.addFormDataPart("key", this.ossData.getDir() + "/" + fileName);
        String policy = this.ossData.getPolicy();
        MultipartBody.Builder policyBuilder = keyBuilder.addFormDataPart("policy", policy);
        String ossAccessKeyId = this.ossData.getOSSAccessKeyId();
        MultipartBody.Builder statusBuilder = policyBuilder.addFormDataPart("OSSAccessKeyId", ossAccessKeyId).addFormDataPart("success_action_status", "200");
        String signature = this.ossData.getSignature();
        MultipartBody.Builder formBuilder = statusBuilder.addFormDataPart("signature", signature).addFormDataPart("file", fileName, fileBody);
        Request.Builder requestBuilder = new Request.Builder();
        String host2 = this.ossData.getHost();
        BaseApplication.playerHelper.execute(requestBuilder.url(host2).post(formBuilder.build()), Boolean.TRUE,
                (content, code) -> onImageUploaded(this, selectBean, uploadUrl, mode, content, code));
    }

    /**
     * Called once per upload; the note is submitted by whichever successful callback finds every
     * bean with a url.
     */
    public static final void onImageUploaded(NoteEditor noteEditor, SelectBean uploaded, String path, int mode, String content, int code) {
        if (code == 200) {
            int uploadedCount = 0;
            // Marks the matching bean and counts all beans with urls, including images the note
            // already had.
            for (SelectBean bean : noteEditor.selectedImages) {
                if (bean.getId() == uploaded.getId()) {
                    bean.setUrl(path);
                }
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    uploadedCount++;
                }
            }
            // submit once every image has its uploaded address
            if (uploadedCount == noteEditor.selectedImages.size()) {
                if (mode == noteEditor.modeCreate) {
                    noteEditor.submitCreate();
                } else {
                    noteEditor.submitUpdate();
                }
            }
        } else {
            // A failed upload leaves its bean without a url, so the count never matches and
            // nothing is submitted; hiding the dialog lets the user save again, which re-uploads
            // only the beans still lacking urls.
            noteEditor.loadingDialog.hide();
        }
    }

    /**
     * Builds the create body from the input text, questionId and the urls of the images, with no
     * note id.
     */
    public final void submitCreate() {
        UpdateQuestionsNoteJson updateQuestionsNoteJson = new UpdateQuestionsNoteJson();
        updateQuestionsNoteJson.setContents(this.binding.searchInput.getText().toString());
        updateQuestionsNoteJson.setQid(this.questionId);
        ArrayList arrayList = new ArrayList();
        for (SelectBean selectBean : this.selectedImages) {
            if (!TextUtils.isEmpty(selectBean.getUrl())) {
                String url = selectBean.getUrl();
                arrayList.add(url);
            }
        }
        updateQuestionsNoteJson.setFiles(arrayList);
        // Creates go through putNote; the result handling is shared via onSaveResult.
        QuestionApi.getInstance().putNote(BaseApplication.gson.toJson(updateQuestionsNoteJson), (content, code) -> onCreateResult(this, content, code));
    }

    public static final void onCreateResult(NoteEditor noteEditor, String content, int code) {
        noteEditor.onSaveResult(content, code, noteEditor.modeCreate);
    }

    /**
     * Checks run in order: busy, nothing to save, no upload policy; only then does the save start.
     */
    public final void saveNote(final int mode) {
        if (this.loadingDialog.isShowing()) {
            ToastUtils.showAppToast("正在操作中，请稍后再试");
            return;
        }
        // Text alone or images alone are enough to save.
        if (this.selectedImages.size() == 0 && TextUtils.isEmpty(this.binding.searchInput.getText())) {
            ToastUtils.showAppToast("请选择图片或填写笔记");
            return;
        }
        // Required even when no image needs uploading, and triggers another policy request before
        // returning.
        if (this.ossData == null) {
            loadOssPolicy();
            ToastUtils.showAppToast("请稍后再试");
            return;
        }
        // The showing dialog doubles as the busy flag checked by saveNote and requestPickImages.
        this.loadingDialog.show("保存中...");
        boolean pendingUpload = false;
        if (this.selectedImages.size() > 0) {
            Iterator<SelectBean> it = this.selectedImages.iterator();
            while (it.hasNext()) {
                SelectBean next = it.next();
                // Beans that already have a url, such as images of a note opened for editing, are
                // not uploaded again.
                if (TextUtils.isEmpty(next.getUrl())) {
                    pendingUpload = true;
                    // Uploads start together; the submit then comes from onImageUploaded instead
                    // of this method.
                    uploadImage(next, mode);
                }
            }
        }
        if (pendingUpload) {
            return;
        }
        // Reached only when nothing needed uploading, so the note is submitted right away.
        if (mode == this.modeCreate) {
            submitCreate();
        } else {
            submitUpdate();
        }
    }

    /**
     * Same body as submitCreate plus noteId, sent through postNote so the server updates that
     * note.
     */
    public final void submitUpdate() {
        UpdateQuestionsNoteJson updateQuestionsNoteJson = new UpdateQuestionsNoteJson();
        updateQuestionsNoteJson.setContents(this.binding.searchInput.getText().toString());
        updateQuestionsNoteJson.setQid(this.questionId);
        updateQuestionsNoteJson.setId(this.noteId);
        ArrayList arrayList = new ArrayList();
        for (SelectBean selectBean : this.selectedImages) {
            if (!TextUtils.isEmpty(selectBean.getUrl())) {
                String url = selectBean.getUrl();
                arrayList.add(url);
            }
        }
        updateQuestionsNoteJson.setFiles(arrayList);
        QuestionApi.getInstance().postNote(BaseApplication.gson.toJson(updateQuestionsNoteJson), (content, code) -> onUpdateResult(this, content, code));
    }

    public static final void onUpdateResult(NoteEditor noteEditor, String content, int code) {
        noteEditor.onSaveResult(content, code, noteEditor.modeUpdate);
    }

    public final void loadOssPolicy() {
        QuestionApi.getInstance().getNoteOssPolicy((content, code) -> onOssPolicyLoaded(this, content, code));
    }

    /**
     * A failed or empty response leaves any earlier ossData in place.
     */
    public static final void onOssPolicyLoaded(NoteEditor noteEditor, String content, int code) {
        if (code == 200) {
            OssPolicyGson ossPolicyGson = (OssPolicyGson) BaseApplication.gson.fromJson(content, OssPolicyGson.class);
            if (Intrinsics.areEqual(ossPolicyGson.getCode(), "200") && ossPolicyGson.getData() != null) {
                noteEditor.ossData = ossPolicyGson.getData();
            }
        }
    }

    /**
     * noteId is set before the prompt because requestDelete reads it. It goes back to 0 when the
     * prompt is cancelled or the note is deleted, so a later new note is created, not sent as
     * an update of this one.
     */
    public final void confirmDelete(QuestionsNoteGson.DataDTO dataDTO) {
        this.noteId = dataDTO.getId();
        // onSecondary runs the delete, onPrimary cancels it, and onSubmit does nothing here.
        this.dialogHelper.showPrompt("确认删除笔记？", "删除后不可恢复，请知悉", new LiveDialogs.DialogListener() {
            @Override
            public void onSecondary() {
                NoteEditor.this.requestDelete();
            }

            @Override
            public void onPrimary() {
                NoteEditor.this.noteId = 0;
            }

            @Override
            public void onSubmit(int which, String text) {
            }
        });
    }

    /**
     * Deletes the note whose id confirmDelete stored in noteId.
     */
    public final void requestDelete() {
        this.loadingDialog.show("删除中...");
        QuestionApi.getInstance().deleteNote(this.noteId, (content, code) -> onDeleteResult(this, content, code));
    }

    /**
     * The dialog is hidden first, whatever the outcome.
     */
    public static final void onDeleteResult(NoteEditor noteEditor, String content, int code) {
        noteEditor.loadingDialog.hide();
        if (code == 200) {
            DefaultGsonBean defaultGsonBean = (DefaultGsonBean) BaseApplication.gson.fromJson(content, DefaultGsonBean.class);
            if (Intrinsics.areEqual(defaultGsonBean.getCode(), "200")) {
                ToastUtils.showAppToast("删除成功");
                // Linear search for noteId, ending at -1 if it is absent; for note ids 5, 8, 9 and
                // noteId 8 the index is 1.
                Iterator<QuestionsNoteGson.DataDTO> iterator = noteEditor.notes.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (iterator.next().getId() == noteEditor.noteId) {
                        break;
                    }
                    index++;
                }
                if (index >= 0 && noteEditor.notes.size() > index) {
                    noteEditor.notes.remove(index);
                }
                BaseAdapter adapter = noteEditor.noteAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // The prompt is dismissed only after a successful delete.
                noteEditor.dialogHelper.dismissPrompt();
                // With its last note gone, the question no longer counts as having notes and the
                // panel closes.
                if (noteEditor.notes.size() == 0) {
                    noteEditor.collectedIds.remove(Integer.valueOf(noteEditor.questionId));
                    noteEditor.hideEditor();
                }
                // The listener gets a stub note carrying only the deleted id.
                QuestionsNoteGson.DataDTO deleted = new QuestionsNoteGson.DataDTO();
                deleted.setId(noteEditor.noteId);
                noteEditor.callback.onNoteEvent(4, deleted);
                noteEditor.noteId = 0;
                return;
            }
            ToastUtils.showAppToast(defaultGsonBean.getMessage());
        } else {
            ToastUtils.showAppToast("网络异常，删除失败");
        }
    }

    /**
     * Shared by create and update results.
     */
    public final void onSaveResult(String content, int code, int mode) {
        this.saving = false;
        this.loadingDialog.hide();
        if (code == 200) {
            UpdateQuestionsNoteGson updateQuestionsNoteGson = (UpdateQuestionsNoteGson) BaseApplication.gson.fromJson(content, UpdateQuestionsNoteGson.class);
            if (Intrinsics.areEqual(updateQuestionsNoteGson.getCode(), "200")) {
                ToastUtils.showAppToast("保存成功");
                // A create reports action 2 only the first time a question gains a note, through
                // markCollected; an update always reports action 3 with the returned note.
                if (mode == this.modeCreate) {
                    markCollected(this.questionId, updateQuestionsNoteGson.getData());
                } else {
                    this.callback.onNoteEvent(3, updateQuestionsNoteGson.getData());
                }
                // The panel closes only on success, so after a failure the text and images stay
                // for another try.
                hideEditor();
                return;
            }
            // A non-200 HTTP code only hides the dialog, with no message.
            ToastUtils.showAppToast(updateQuestionsNoteGson.getMessage());
        }
    }

    /**
     * Switches the header text and swaps which of tagLayout and sortLayout is visible.
     */
    public final void setEditMode(boolean editing) {
        if (editing) {
            this.binding.emptyText.setText("写笔记");
            this.binding.tagLayout.setVisibility(View.VISIBLE);
            this.binding.sortLayout.setVisibility(View.GONE);
            return;
        }
        this.binding.emptyText.setText("我的笔记");
        this.binding.tagLayout.setVisibility(View.GONE);
        this.binding.sortLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the question only once, and notifies the listener only when it was newly added.
     */
    public final void markCollected(int questionId, QuestionsNoteGson.DataDTO dataDTO) {
        if (!isCollected(questionId)) {
            this.collectedIds.add(Integer.valueOf(questionId));
            this.callback.onNoteEvent(2, dataDTO);
        }
    }

    /**
     * Opens the edit form from values supplied by the caller; unlike editNote, empty content
     * leaves the current input text unchanged.
     */
    public final void openNoteWithImages(int questionId, int noteId, String content, List<String> urls) {
        this.questionId = questionId;
        this.noteId = noteId;
        this.selectedImages.clear();
        if (!TextUtils.isEmpty(content)) {
            this.binding.searchInput.setText(content);
        }
        if (!(urls == null || urls.isEmpty())) {
            for (String url : urls) {
                SelectBean selectBean = new SelectBean();
                // Url-only beans, so saving this note will not upload these images again.
                selectBean.setUrl(url);
                this.selectedImages.add(selectBean);
            }
        }
        setEditMode(true);
        refreshImageViews();
        this.noteView.setVisibility(View.VISIBLE);
    }

    /**
     * Wires the panel background, the two close controls, the add-image icon, the save title and
     * the reset control.
     */
    public final void bindClickListeners() {
        this.noteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NoteEditor.consumeClick(view);
            }
        });
        this.binding.dividerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NoteEditor.onDividerClick(NoteEditor.this, view);
            }
        });
        this.binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NoteEditor.onClearButtonClick(NoteEditor.this, view);
            }
        });
        this.binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NoteEditor.onAddImageClick(NoteEditor.this, view);
            }
        });
        this.binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NoteEditor.onSaveClick(NoteEditor.this, view);
            }
        });
        this.binding.filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NoteEditor.onResetClick(NoteEditor.this, view);
            }
        });
    }

    // Consumes clicks on the editor background.
    public static final void consumeClick(View view) {
    }

    public static final void onDividerClick(NoteEditor noteEditor, View view) {
        noteEditor.hideEditor();
    }

    public static final void onClearButtonClick(NoteEditor noteEditor, View view) {
        noteEditor.hideEditor();
    }

    public static final void onAddImageClick(NoteEditor noteEditor, View view) {
        noteEditor.requestPickImages();
    }

    /**
     * Example: after editNote on note 8 this saves as an update of 8; after loadNotes noteId is 0,
     * so it creates.
     */
    public static final void onSaveClick(NoteEditor noteEditor, View view) {
        if (noteEditor.noteId != 0) {
            noteEditor.saveNote(noteEditor.modeUpdate);
        } else {
            noteEditor.saveNote(noteEditor.modeCreate);
        }
    }

    /**
     * Clears images and text but keeps noteId, so a save after reset still updates the note being
     * edited, if any.
     */
    public static final void onResetClick(NoteEditor noteEditor, View view) {
        noteEditor.selectedImages.clear();
        noteEditor.refreshImageViews();
        noteEditor.binding.searchInput.setText("");
        noteEditor.setEditMode(true);
    }

    /**
     * Takes both ids from the note, so a save updates this note under its own question.
     */
    public final void editNote(QuestionsNoteGson.DataDTO dataDTO) {
        this.noteId = dataDTO.getId();
        this.questionId = dataDTO.getQid();
        this.selectedImages.clear();
        // The input is cleared for a note without text so earlier text does not carry over.
        if (!TextUtils.isEmpty(dataDTO.getContents())) {
            this.binding.searchInput.setText(dataDTO.getContents());
        } else {
            this.binding.searchInput.setText("");
        }
        if (!(dataDTO.getFiles() == null || dataDTO.getFiles().isEmpty())) {
            Iterable<String> files = dataDTO.getFiles();
            for (String url : files) {
                SelectBean selectBean = new SelectBean();
                selectBean.setUrl(url);
                this.selectedImages.add(selectBean);
            }
        }
        refreshImageViews();
        setEditMode(true);
        this.noteView.setVisibility(View.VISIBLE);
    }

    /**
     * collectedIds is cleared before the request, so isCollected is false for every question until
     * the response, and stays so if the request fails.
     */
    public final void fetchNoteIds(ArrayList<Integer> arrayList) {
        QidJson qidJson = new QidJson();
        qidJson.setIds(arrayList);
        this.collectedIds.clear();
        QuestionApi.getInstance().getNoteQids(BaseApplication.gson.toJson(qidJson), (content, code) -> onNoteIdsLoaded(this, content, code));
    }

    public static final void onNoteIdsLoaded(NoteEditor noteEditor, String content, int code) {
        if (code == 200) {
            NoteQidGson noteQidGson = (NoteQidGson) BaseApplication.gson.fromJson(content, NoteQidGson.class);
            if (Intrinsics.areEqual(noteQidGson.getCode(), "200") && noteQidGson.getData() != null) {
                noteEditor.collectedIds.addAll(noteQidGson.getData());
                // Action 1 carries no note; the listener reads collectedIds or isCollected
                // instead.
                noteEditor.callback.onNoteEvent(1, null);
            }
        }
    }
}
