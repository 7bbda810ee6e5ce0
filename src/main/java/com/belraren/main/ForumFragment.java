/*
 * Drives the question screen: a horizontal strip of category tabs, a list of answers, and a
 * slide-in form where a logged-in user picks a category, types a title and body with inline
 * images, and submits. initView creates the lists, adapters, animations and listeners, then
 * requests the category list with the stored sign. The request, refresh, touch and click helper
 * classes are each handed this fragment, which keeps its state in public fields. Submitting goes
 * through an image upload when images were inserted, and otherwise builds and posts the question
 * JSON directly. Results from the "my" screens (request code 2) reset paging and reload answers,
 * while request code 1 patches the clicked answer in place.
 */
package com.belraren.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.ForumBean;
import com.belraren.bean.SubmitPicBean;
import com.belraren.bean.gsonbean.AnswerListGsonBean;
import com.belraren.bean.gsonbean.QuesTypeGsonBean;
import com.belraren.bean.json.AddAnswerJson;
import com.belraren.forum.MyAnswerActivity;
import com.belraren.forum.MyAskActivity;
import com.belraren.forum.MyCollectActivity;
import com.belraren.user.LoginActivity;
import com.belraren.view.MyListView;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import app.adapter.ListBaseAdapter;
import app.common.adapter.CategoryTabAdapter;
import app.common.main.AlbumCancelAction;
import app.common.main.AlbumResultAction;
import app.common.main.AnswerAdapter;
import app.common.main.AnswerItemClickListener;
import app.common.main.AnswerListRequest;
import app.common.main.CategoryGridAdapter;
import app.common.main.CategoryItemClickListener;
import app.common.main.CategoryTabListener;
import app.common.main.ForumRefreshListener;
import app.common.main.PicUploadRequest;
import app.common.main.QuesTypeRequest;
import app.common.main.QuestionSubmitRequest;
import app.common.main.ScrollTouchListener;
import app.common.tool.BitmapUtil;
import app.share.LoginHelper;
import app.util.PrefsUtil;

import java.io.File;
import java.util.ArrayList;

/*****
 * 提问页面
 */
public class ForumFragment extends BaseFragment implements View.OnClickListener {
    public TextView myask, myanswer, mycollect, title, tv, tvZero, tvSubmit;
    public RecyclerView rlvCategory;
    public MyListView lvQuestion;
    public ImageView imgAsk, imgCancel, imgZero, imgNotice, imgAdd;
    public RelativeLayout layoutAsk, reTop, reZero;
    public EditText editTitle, editContent;
    public GridView gvCate;
    public ImageView back;
    public ScrollView slv;
    public ProgressBar pb;
    public SwipeRefreshLayout swipe;
    public InputMethodManager inputMethodManager;//输入法管理器
    /**
     * tabCategories backs the tab strip; categories backs the grid in the ask form, and submit
     * reads the entry at index select as the question type.
     */
    public ArrayList<QuesTypeGsonBean.DataBean> tabCategories, categories;//分类列表
    public ArrayList<AnswerListGsonBean.DataBean> answers;//回答列表
    /**
     * Recreated empty on every pickImages call and handed to the picker as its checked list, so
     * the picker opens with nothing checked.
     */
    public ArrayList<AlbumFile> selectedAlbumFiles;//已选择图片文件列表
    /**
     * One entry per image inserted into editContent; each name is the placeholder text that
     * carries the image span, and submit drops entries whose placeholder is gone from the text.
     */
    public ArrayList<SubmitPicBean> picBeans;//文件列表
    public ListBaseAdapter<QuesTypeGsonBean.DataBean> categoryAdapter;//分类适配器
    public ListBaseAdapter<AnswerListGsonBean.DataBean> answerAdapter;//回答适配器
    public CategoryTabAdapter categoryTabAdapter;//分类Tab适配器
    public Animation show, hide;
    public String content;//提问内容
    /**
     * Given their intrinsic size as bounds in initAnswerList.
     */
    public Drawable selectedIcon, unselectedIcon;
    public boolean flag;
    /**
     * Set when a "my" screen is started with request code 2; onActivityResult reloads only while
     * it is set, then clears it.
     */
    public boolean awaitingResult = false;
    /**
     * page starts at 1 and is reset to 1 before a fresh reload; clickedPosition is -1 until an
     * answer is picked; select indexes categories for submit.
     */
    public int page = 1, clickedPosition = -1, select = 0;//点击index，分类index


    @Override
    public void initListener() {
        layoutAsk.setOnClickListener(this);
        back.setOnClickListener(this);
        myask.setOnClickListener(this);
        myanswer.setOnClickListener(this);
        mycollect.setOnClickListener(this);
        imgAsk.setOnClickListener(this);
        imgCancel.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        imgAdd.setOnClickListener(this);
        super.initListener();
    }

    @Override
    public int getLayout() {
        return 2131492937;
    }

    /**
     * The sign stored in preferences is sent with every request made from this screen.
     */
    public final void loadSignData() {
        QuesTypeRequest request = new QuesTypeRequest(this);
        request.load(PrefsUtil.getString("sign"));
    }

    /**
     * Must run before anything reads answers; onActivityResult skips all work while answers is
     * still null.
     */
    public final void initAnswerList() {
        selectedIcon = getResources().getDrawable(2131624099);
        unselectedIcon = getResources().getDrawable(2131624097);
        selectedIcon.setBounds(0, 0, selectedIcon.getIntrinsicWidth(), selectedIcon.getIntrinsicHeight());
        unselectedIcon.setBounds(0, 0, unselectedIcon.getIntrinsicWidth(), unselectedIcon.getIntrinsicHeight());
        answers = new ArrayList<>();
        answerAdapter = new AnswerAdapter(this, answers, 2131493236);
        lvQuestion.setAdapter(answerAdapter);
        lvQuestion.setOnItemClickListener(new AnswerItemClickListener(this));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        picBeans = new ArrayList<>();
        tvZero.setText("目前还没有提问哦");
        imgZero.setImageResource(2131624078);
        show = AnimationUtils.loadAnimation(activity, 2130771995);
        hide = AnimationUtils.loadAnimation(activity, 2130771989);
        title.setText("提问");
        initAnswerList();
        initCategoryTabs();
        initCategoryGrid();
        loadSignData();
        slv.setOnTouchListener(new ScrollTouchListener(this));
        swipe.setOnRefreshListener(new ForumRefreshListener(this));
    }

    /**
     * 加载回答列表
     *
     * @param categoryid 回答分类
     */
    public final void loadAnswers(int categoryid) {
        // Sends the current value of page, so callers that want a fresh first page set page to 1
        // beforehand.
        AnswerListRequest request = new AnswerListRequest(this);
        request.load(categoryid, page, PrefsUtil.getString("sign"));
    }

    /**
     * The tabs scroll horizontally; onActivityResult reads the selected tab back through
     * categoryTabAdapter.getSelect().
     */
    public final void initCategoryTabs() {
        tabCategories = new ArrayList<>();
        categoryTabAdapter = new CategoryTabAdapter(tabCategories, activity, new CategoryTabListener(this));
        rlvCategory.setLayoutManager(new LinearLayoutManager(BaseApplication.getContext(), LinearLayoutManager.HORIZONTAL, false));
        rlvCategory.setItemAnimator(new DefaultItemAnimator());
        rlvCategory.setAdapter(categoryTabAdapter);
    }

    /**
     * 提交问题数据
     *
     * @param json 问题的json数据
     */
    public final void postQuestion(String json) {
        // The activity is passed along with the JSON and the sign.
        new QuestionSubmitRequest(this).submit(json, PrefsUtil.getString("sign"), activity);
    }

    public final void initCategoryGrid() {
        categories = new ArrayList<>();
        categoryAdapter = new CategoryGridAdapter(this, categories, 2131493135);
        gvCate.setAdapter(categoryAdapter);
        gvCate.setOnItemClickListener(new CategoryItemClickListener(this));
    }

    /**
     * Decodes and scales the file; if the scaled bitmap is null, nothing is appended or recorded.
     * Otherwise it appends "img" followed by the current milliseconds as placeholder text, with an
     * ImageSpan over every character so the picture shows in its place. The same name is stored in
     * picBeans, which is how submit maps text back to files.
     */
    public final void insertImageSpan(String path) {
        Bitmap temp = BitmapFactory.decodeFile(path);
        Bitmap bitmap = BitmapUtil.scale(temp);
        if (bitmap != null) {
            ImageSpan imageSpan = new ImageSpan(activity, bitmap);
            String s = "img" + System.currentTimeMillis();
            SubmitPicBean picBean = new SubmitPicBean();
            picBean.setName(s);
            picBean.setFile(new File(path));
            picBeans.add(picBean);
            SpannableString spanStr = new SpannableString(s);
            spanStr.setSpan(imageSpan, 0, s.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editContent.append(spanStr);
        }
    }

    /**
     * 选择图片
     */
    public final void pickImages() {
        // Multi-select grid of 3 columns, up to 9 images; choices go to AlbumResultAction and
        // cancelling goes to AlbumCancelAction.
        selectedAlbumFiles = new ArrayList<>();
        Album.image(this)
                .multipleChoice()
                .columnCount(3)
                .selectCount(9)
                .checkedList(selectedAlbumFiles)
                .onResult(new AlbumResultAction(this))
                .onCancel(new AlbumCancelAction(this))
                .start();

    }

    @Override
    public void onClick(View v) {
        if (pb.getVisibility() == View.VISIBLE) {
            Toast.makeText(activity, "正在提交数据，请稍候", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            case 2131296681://imgAsk
                // The animation starts first, then the visibility changes; INVISIBLE on hide keeps
                // the form's space in the layout.
                layoutAsk.startAnimation(show);
                layoutAsk.setVisibility(View.VISIBLE);
                break;
            case 2131296688://imgCancel
                layoutAsk.startAnimation(hide);
                layoutAsk.setVisibility(View.INVISIBLE);
                pb.setVisibility(View.INVISIBLE);
                break;
            case 2131297950://tvSubmit
                // The keyboard is hidden before either submitting or opening the login screen.
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Login state is kept in preferences as the string "true".
                if (PrefsUtil.getString("login").equals("true")) {
                    submit();
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case 2131296678://imgAdd
                pickImages();
                break;
            case 2131296970://myanswer
                Intent intent1 = new Intent(activity, MyAnswerActivity.class);
                // Request code 2 routes the returning result to the reload branch of
                // onActivityResult.
                LoginHelper.startForResultIfLoggedIn(activity, intent1, 2);
                awaitingResult = true;
                break;
            case 2131296972://mycollect
                Intent intent2 = new Intent(activity, MyCollectActivity.class);
                LoginHelper.startForResultIfLoggedIn(activity, intent2, 2);
                awaitingResult = true;
                break;
            case 2131296971://myask
                Intent intent3 = new Intent(activity, MyAskActivity.class);
                // Unlike the two cases above, this one checks login itself and sets awaitingResult
                // only when the screen is actually started.
                if (PrefsUtil.getString("login").equals("true")) {
                    awaitingResult = true;
                    startActivityForResult(intent3, 2);
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * 提交问题
     */
    public final void submit() {
        pb.setVisibility(View.VISIBLE);
        if (editTitle.getText().toString().trim().equals("")) {
            pb.setVisibility(View.INVISIBLE);
            Toast.makeText(activity, "请输入标题", Toast.LENGTH_SHORT).show();
        } else {
            // For each recorded image, a placeholder still in the text is replaced by "[图片]" in a
            // copy of the text; an entry whose placeholder was deleted is removed, and i-- makes
            // the loop test the element that shifted into its slot. Example: names a, b, c with b
            // deleted: at i=1 b is removed, i goes to 0 and then back to 1, so c is tested next.
            if (picBeans.size() > 0) {
                content = editContent.getText().toString();
                //处理非法图片
                for (int i = 0; i < picBeans.size(); i++) {
                    if (content.contains(picBeans.get(i).getName())) {
                        content = content.replace(picBeans.get(i).getName(), "[图片]");
                        AddAnswerJson.PicsBean p = new AddAnswerJson.PicsBean();
                        p.setTag(picBeans.get(i).getName());
                    } else {
                        picBeans.remove(i--);
                    }
                }
                // The remaining entries are uploaded; what follows the upload is handled in
                // PicUploadRequest.
                PicUploadRequest uploadRequest = new PicUploadRequest(this);
                uploadRequest.upload(picBeans);
            } else {
                // Text-only path: the type id comes from categories at index select, so categories
                // needs an entry there. The body is sent both as plain text and as HTML built from
                // the spanned text, then serialized with the app's Gson.
                AddAnswerJson answerJson = new AddAnswerJson();
                String html = Html.toHtml(editContent.getText());
                answerJson.setTypeId(categories.get(select).getId());
                answerJson.setTitle(editTitle.getText().toString());
                answerJson.setContent(editContent.getText().toString());
                answerJson.setContentHtml(html);
                String json = BaseApplication.getGson().toJson(answerJson);
                postQuestion(json);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (answers != null) {
            if (requestCode == 1) {
                if (resultCode == 1 && answers.size() > 0) {
                    ForumBean bean = (ForumBean) data.getSerializableExtra("bean");
                    if (bean.getCount() != -1)
                        answers.get(clickedPosition).setReplyCount(bean.getCount());
                    if (bean.getStarNum() != -1) {
                        if (answers.get(clickedPosition).getCollectCount() < bean.getStarNum()) {
                            answers.get(clickedPosition).setIsCollect(true);
                        } else answers.get(clickedPosition).setIsCollect(false);
                        answers.get(clickedPosition).setCollectCount(bean.getStarNum());
                    }
                    if (!bean.getDescripe().equals("")) {
                        answers.get(clickedPosition).setDescription(bean.getDescripe());
                    }
                    answerAdapter.notifyDataSetChanged();
                }
            }

            // The list is cleared and the adapter notified before reloading, so stale rows vanish
            // at once; the reload starts at page 1 for the category of the selected tab.
            if (requestCode == 2 && awaitingResult) {
                awaitingResult = false;
                page = 1;
                answers.clear();
                if (answerAdapter != null) answerAdapter.notifyDataSetChanged();
                loadAnswers(tabCategories.get(categoryTabAdapter.getSelect()).getId());
            }
        }
    }

}
