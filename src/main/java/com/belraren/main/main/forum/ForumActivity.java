/*
 * Runs the forum question screen: a horizontal category strip, a question list inside a
 * swipe-to-refresh scroll view, and an animated panel for posting a question with a title, a
 * category, text and inline images. initLayout binds the views; initView then sets texts and
 * animations, builds the list, strip and grid, and calls SignInfoLoader. The listener and loader
 * objects receive this activity and work on its public fields, such as answers, page, loading,
 * selectedPos and select. Submitting either uploads the inserted pictures first or posts the
 * question JSON directly, and the visible progress bar turns other clicks away until then.
 */
package com.belraren.main.main.forum;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.belraren.base.BaseApplication;
import com.belraren.bean.ForumBean;
import com.belraren.bean.SubmitPicBean;
import com.belraren.bean.gsonbean.AnswerListGsonBean;
import com.belraren.bean.gsonbean.QuesTypeGsonBean;
import com.belraren.bean.json.AddAnswerJson;
import com.belraren.forum.MyAnswerActivity;
import com.belraren.forum.MyAskActivity;
import com.belraren.forum.MyCollectActivity;
import com.belraren.main.user.LoginActivity;
import com.belraren.view.MyListView;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import app.util.PrefsUtil;
import app.adapter.ListBaseAdapter;
import app.core.adapter.RecyclerCategoryAdapter;
import app.shell.BaseActivity;
import app.core.forum.AnswerLoader;
import app.core.forum.AnswerPoster;
import app.core.forum.CancelCallback;
import app.core.forum.CategoryClickListener;
import app.core.forum.GridCategoryAdapter;
import app.core.forum.GridItemClick;
import app.core.forum.PicUploader;
import app.core.forum.QuestionAdapter;
import app.core.forum.QuestionItemClick;
import app.core.forum.RefreshListener;
import app.core.forum.ResultCallback;
import app.core.forum.SignInfoLoader;
import app.core.forum.TouchListener;
import app.core.helper.ImageUtil;
import app.share.LoginHelper;

import java.io.File;
import java.util.ArrayList;

public class ForumActivity extends BaseActivity implements View.OnClickListener {
    public TextView myask;
    public TextView myanswer;
    public TextView mycollect;
    public RecyclerView rlvCategory;
    public MyListView lvQuestion;
    public ImageView imgZero;
    public TextView tvZero;
    public RelativeLayout reZero;
    public ScrollView slv;
    public SwipeRefreshLayout swipe;
    public ImageView back;
    public ImageView imgNotice;
    public RelativeLayout reTop;
    public RelativeLayout layoutAsk;
    public ImageView imgAsk;
    public TextView title;
    public TextView tv;
    public GridView gvCate;
    public EditText editTitle;
    public TextView tvSubmit;
    public EditText editContent;
    public ImageView imgAdd;
    public ProgressBar pb;
    public ImageView imgCancel;
    public ArrayList<AnswerListGsonBean.DataBean> answers;
    public ListBaseAdapter<AnswerListGsonBean.DataBean> answerAdapter;
    public ArrayList<QuesTypeGsonBean.DataBean> gridCategories;
    public ListBaseAdapter<QuesTypeGsonBean.DataBean> gridAdapter;
    public ArrayList<QuesTypeGsonBean.DataBean> rlvCategories;
    public RecyclerCategoryAdapter categoryAdapter;
    /**
     * Page number for AnswerLoader; it is reset to 1 before the list reloads from the start.
     */
    public int page = 1;
    public boolean loading;
    /**
     * Index into answers that onActivityResult patches for requestCode 1; it starts at -1.
     */
    public int selectedPos = -1;
    /**
     * Index into gridCategories whose id becomes the typeId of the posted question.
     */
    public int select = 0;
    public Animation show, hide;
    /**
     * Set when a screen is opened from onClick with request code 2, so the list reloads when that
     * screen returns.
     */
    public boolean needRefresh = false;

    public Drawable iconPrimary;
    public Drawable iconSecondary;
    public String content;


    /**
     * Handed to the album picker as its checked list, and recreated empty on each pick.
     */
    public ArrayList<AlbumFile> checkedImages;
    /**
     * One entry per image inserted into editContent, pairing its placeholder name with its file.
     */
    public ArrayList<SubmitPicBean> picBeans;
    public boolean flag;

    @Override
    public void initListener() {
        layoutAsk.setOnClickListener(this);
        back.setOnClickListener(this);
        myask.setOnClickListener(this);
        myanswer.setOnClickListener(this);
        mycollect.setOnClickListener(this);
        imgAsk.setOnClickListener(this);
        imgCancel.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);//确认提交
        imgAdd.setOnClickListener(this);
        super.initListener();
    }

    public final void loadSignInfo() {
        new SignInfoLoader(this).load(PrefsUtil.get("sign"));
    }

    public final void initDrawables() {
        // These drawables start without bounds, so each one gets its intrinsic size.
        iconPrimary = getResources().getDrawable(2131624099);
        iconSecondary = getResources().getDrawable(2131624097);
        iconPrimary.setBounds(0, 0, iconPrimary.getIntrinsicWidth(), iconPrimary.getIntrinsicHeight());
        iconSecondary.setBounds(0, 0, iconSecondary.getIntrinsicWidth(), iconSecondary.getIntrinsicHeight());
        answers = new ArrayList<>();
        // The adapter shares the answers list, so whatever fills the list has to call
        // notifyDataSetChanged for the change to show.
        answerAdapter = new QuestionAdapter(this, answers, 2131493236);
        lvQuestion.setAdapter(answerAdapter);
        lvQuestion.setOnItemClickListener(new QuestionItemClick(this));
    }


    @Override
    public void initView() {
        // picBeans has to exist before any image is inserted or any submit runs.
        picBeans = new ArrayList<>();
        tvZero.setText("目前还没有提问哦");
        imgZero.setImageResource(2131624078);
        show = AnimationUtils.loadAnimation(this, 2130771995);
        hide = AnimationUtils.loadAnimation(this, 2130771989);

        title.setText("提问");
        // initDrawables creates answers and its adapter, which onActivityResult and the loaders
        // rely on.
        initDrawables();
        initCategoryList();
        initGridCategories();
        // Called last among the setup steps, after every list and adapter above has been created.
        loadSignInfo();
        slv.setOnTouchListener(new TouchListener(this));
        swipe.setOnRefreshListener(new RefreshListener(this));
    }

    public final void loadAnswers(int typeId) {
        // Sets loading without checking it first, so callers decide whether a new load may start.
        loading = true;
        new AnswerLoader(this).load(typeId, page, PrefsUtil.get("sign"));
    }

    public final void initCategoryList() {
        rlvCategories = new ArrayList<>();
        categoryAdapter = new RecyclerCategoryAdapter(rlvCategories, this, new CategoryClickListener(this));
        // A horizontal layout keeps the categories in one row that scrolls sideways.
        rlvCategory.setLayoutManager(new LinearLayoutManager(BaseApplication.getContext(), LinearLayoutManager.HORIZONTAL, false));
        rlvCategory.setItemAnimator(new DefaultItemAnimator());
        rlvCategory.setAdapter(categoryAdapter);
    }

    public final void postQuestion(String content) {
        // Sends the given JSON string along with the stored "sign" value.
        new AnswerPoster(this).post(content, PrefsUtil.get("sign"), this);
    }

    public final void initGridCategories() {
        gridCategories = new ArrayList<>();
        gridAdapter = new GridCategoryAdapter(this, gridCategories, 2131493135);
        gvCate.setAdapter(gridAdapter);
        gvCate.setOnItemClickListener(new GridItemClick(this));
    }

    @Override
    public void initLayout() {
        setContentView(2131492937);
        ButterKnife.bind(this);
    }

    //选择并插入图片
    public final void pickImages() {
        checkedImages = new ArrayList<>();
        // Allows up to 9 images in a 3-column picker. The result goes to ResultCallback and a
        // cancel goes to CancelCallback, and each receives this activity.
        Album.image(this) // Image selection.
                .multipleChoice()
                .columnCount(3)
                .selectCount(9)
                .checkedList(checkedImages)
                .onResult(new ResultCallback(this))
                .onCancel(new CancelCallback(this))
                .start();
    }

    public final void insertImage(String path) {
        // Nothing is inserted when compress returns null.
        Bitmap original = BitmapFactory.decodeFile(path);
        Bitmap bitmap = ImageUtil.compress(original);
        if (bitmap != null) {
            ImageSpan imgSpan = new ImageSpan(this, bitmap);
            // The placeholder is "img" followed by the current time in milliseconds; for example,
            // 123456 gives "img123456".
            String name = "img" + System.currentTimeMillis();//图片名称
            SubmitPicBean bean = new SubmitPicBean();
            bean.setName(name);
            bean.setFile(new File(path));
            picBeans.add(bean);
            // The placeholder text is appended to editContent but drawn as the bitmap. submit
            // later finds each image by searching the text for this name.
            SpannableString spanString = new SpannableString(name);
            spanString.setSpan(imgSpan, 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            editContent.append(spanString);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing is updated until initDrawables has created answers.
        if (answers != null) {
            // requestCode 1 with resultCode 1 carries a ForumBean for the question at selectedPos.
            // requestCode 2 comes back from the screens opened in onClick and may trigger a
            // reload.
            if (requestCode == 1) {
                if (resultCode == 1) {
                    // The size check only rules out an empty list; selectedPos must still be a
                    // valid index.
                    if (answers.size() > 0) {
                        ForumBean bean = (ForumBean) data.getSerializableExtra("bean");
                        // A value of -1 leaves that field untouched. For example, a count of 7
                        // sets the reply count to 7.
                        if (bean.getCount() != -1) {
                            answers.get(selectedPos).setReplyCount(bean.getCount());
                        }
                        if (bean.getStarNum() != -1) {
                            // Collected state follows the change in star count: an old count of 2
                            // with a new count of 3 means collected, while a new count of 2 or
                            // less means not collected.
                            if (answers.get(selectedPos).getCollectCount() < bean.getStarNum()) {
                                answers.get(selectedPos).setIsCollect(true);
                            } else {
                                answers.get(selectedPos).setIsCollect(false);
                            }
                            answers.get(selectedPos).setCollectCount(bean.getStarNum());
                        }
                        if (!bean.getDescripe().equals("")) {
                            answers.get(selectedPos).setDescription(bean.getDescripe());
                        }
                        answerAdapter.notifyDataSetChanged();
                    }
                }
            } else if (requestCode == 2) {
                // needRefresh is cleared first so a later return does not reload again. The list
                // then restarts at page 1 for the category selected in the strip.
                if (needRefresh) {
                    needRefresh = false;
                    page = 1;
                    answers.clear();
                    loadAnswers(rlvCategories.get(categoryAdapter.getSelect()).getId());

                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first hides the progress bar, then the ask panel with its hide animation, and only
        // after that leaves the screen.
        if (pb.getVisibility() == View.VISIBLE) {
            pb.setVisibility(View.INVISIBLE);
        } else {
            if (layoutAsk.getVisibility() == View.VISIBLE) {
                layoutAsk.startAnimation(hide);
                layoutAsk.setVisibility(View.INVISIBLE);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // While the progress bar is visible, a click handled here only shows a wait toast, so a
        // submit cannot start twice.
        if (pb.getVisibility() != View.VISIBLE) {
            switch (v.getId()) {
                case 2131296357:
                    onBackPressed();
                    break;
                case 2131296724://添加提问
                    layoutAsk.startAnimation(show);
                    layoutAsk.setVisibility(View.VISIBLE);

                    break;
                case 2131297089://我的收藏
                    Intent intent = new Intent(this, MyCollectActivity.class);
                    // needRefresh is set whatever LoginHelper does, so the next requestCode 2
                    // result reloads the list.
                    LoginHelper.startForResultIfLoggedIn(this, intent, 2);
                    needRefresh = true;
                    break;
                case 2131297088://我的提问
                    Intent myask = new Intent(this, MyAskActivity.class);
                    // Logged-in state is the preference string "true". Otherwise the login screen
                    // opens without a result and needRefresh is left unchanged.
                    if (PrefsUtil.get("login").equals("true")) {
                        needRefresh = true;
                        startActivityForResult(myask, 2);
                    } else {
                        Intent login = new Intent(this, LoginActivity.class);
                        startActivity(login);
                    }
                    break;
                case 2131297087://我的回答
                    Intent answer = new Intent(this, MyAnswerActivity.class);
                    LoginHelper.startForResultIfLoggedIn(this, answer, 2);
                    needRefresh = true;
                    break;
                case 2131296731://取消提问
                    layoutAsk.startAnimation(hide);
                    layoutAsk.setVisibility(View.INVISIBLE);
                    break;
                case 2131298173: //确认提交
                    if (PrefsUtil.get("login").equals("true")) {
                        submit();
                    } else {
                        Intent login = new Intent(this, LoginActivity.class);
                        startActivity(login);
                    }
                    break;
                case 2131296720://图片
                    pickImages();
                    break;
            }
        } else {
            Toast.makeText(this, "正在提交数据，请稍候", Toast.LENGTH_SHORT).show();
        }
    }

    public final void submit() {
        // The progress bar is shown before validation and hidden again only on the empty-title
        // branch. The other branches leave it visible while the upload or post runs.
        pb.setVisibility(View.VISIBLE);
        String title = editTitle.getText().toString().trim();
        // After trim, a title made only of spaces counts as empty.
        if (!title.equals("")) {
            if (picBeans.size() > 0) {
                content = editContent.getText().toString();
                for (int i = 0; i < picBeans.size(); i++) {
                    // Each placeholder still in the text is replaced by "[图片]". An image whose
                    // name no longer appears in the text is dropped from picBeans.
                    if (content.contains(picBeans.get(i).getName())) {
                        content = content.replace(picBeans.get(i).getName(), "[图片]");
                        AddAnswerJson.PicsBean bean = new AddAnswerJson.PicsBean();
                        bean.setTag(picBeans.get(i).getName());
                    } else {
                        picBeans.remove(i);
                        // Stepping i back after a remove stops the next entry, which has shifted
                        // into slot i, from being skipped. For example, removing index 1 of 3
                        // makes the old index 2 the new index 1.
                        i--;
                    }
                }
                // Only the images still referenced in the text are uploaded.
                new PicUploader(this).upload(picBeans);
            } else {
                AddAnswerJson json = new AddAnswerJson();
                // Html.toHtml renders the styled text as HTML, kept next to the plain text passed
                // to setContent.
                String contentHtml = Html.toHtml(editContent.getText());
                // The question's category is the grid entry at select.
                json.setTypeId(gridCategories.get(select).getId());
                json.setTitle(editTitle.getText().toString());
                json.setContent(editContent.getText().toString());
                json.setContentHtml(contentHtml);
                postQuestion(BaseApplication.getGson().toJson(json));
            }
        } else {
            pb.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
        }
    }


}
