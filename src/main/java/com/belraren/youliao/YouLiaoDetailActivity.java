/*
 * Drives an item detail page made of a web view for the article, a buy/share/praise bar, a comment
 * list and a row of learner avatars. initView reads the item id and access mode from the intent,
 * sizes the avatars and configures the web view, then sends the detail request and the first
 * comment-page request. Helper objects from core.app.youliao are each given this activity and
 * handle the responses, touches and dialogs. In preview mode the web view height is capped and the
 * see-whole button opens a buy popup. A payment result of 2 or a call to loadWhole lifts the cap
 * through expandWeb and setWebHeight.
 */
package com.belraren.youliao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.PointsDetailBean;
import com.belraren.bean.gsonbean.PointsNoteGsonBean;
import com.belraren.bean.json.AddNoteJson;
import com.belraren.pay.EnsureActivity;
import com.belraren.view.MyListView;
import com.belraren.view.MyWebView;
import com.belraren.view.RoundImg;
import com.belraren.webpic.ImageActivity;
import com.sobot.chat.utils.ScreenUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import core.app.adapter.BaseListAdapter;
import core.app.base.BaseActivity;
import core.app.dialog.InputDialog;
import core.app.presenter.AnswerView;
import core.app.presenter.PlanTestView;
import core.app.share.AnswerPresenter;
import core.app.util.DensityUtil;
import core.app.util.LogUtil;
import core.app.util.PrefUtil;
import core.app.youliao.AddNoteRequester;
import core.app.youliao.BuyRequester;
import core.app.youliao.DeleteNoteRequester;
import core.app.youliao.DetailRequester;
import core.app.youliao.ImageTarget;
import core.app.youliao.InputDialogCallback;
import core.app.youliao.NegativeListener;
import core.app.youliao.NoteAdapter;
import core.app.youliao.NoteListRequester;
import core.app.youliao.NoteLongClickListener;
import core.app.youliao.OverScrollListener;
import core.app.youliao.PositiveListener;
import core.app.youliao.PraiseRequester;
import core.app.youliao.QqListener;
import core.app.youliao.ReplyRequester;
import core.app.youliao.ScrollTouchListener;
import core.app.youliao.SeeWholeTouchListener;
import core.app.youliao.ShareCallback;
import core.app.youliao.ThumbTarget;
import core.app.youliao.WebChromeImpl;
import core.app.youliao.WebViewClientImpl;
import core.app.youliao.WholeRequester;

import java.util.ArrayList;
import java.util.List;

/**
 * Every click listener is this activity itself. Network and callback work goes to helper objects
 * built with this activity, so its public fields and final methods are the state those helpers can
 * reach.
 */
public class YouLiaoDetailActivity extends BaseActivity implements PlanTestView, View.OnClickListener {
    @BindView(R.id.img_back)
    public ImageView img_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.slv)
    public ScrollView slv;
    @BindView(R.id.pb)
    public ProgressBar pb;
    @BindView(R.id.web)
    public MyWebView web;
    @BindView(R.id.finish)
    public TextView finish;
    @BindView(R.id.re_buy)
    public RelativeLayout re_buy;//购买弹窗
    @BindView(R.id.card)
    public CardView card;
    @BindView(R.id.describe)
    public TextView describe;//描述
    @BindView(R.id.single)
    public RelativeLayout single;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.price_whole)
    public TextView price_whole;//一并的价格
    @BindView(R.id.view_tran)
    public View view_tran;
    @BindView(R.id.seewhole)
    public TextView seewhole;//展示全文
    @BindView(R.id.whole)
    public RelativeLayout whole;
    @BindView(R.id.re_thumb)
    public RelativeLayout re_thumb;
    @BindView(R.id.re_center)
    public RelativeLayout re_center;//中间的
    @BindView(R.id.close)
    public ImageView close;//关闭
    @BindView(R.id.thumb)
    public ImageView thumb;
    @BindView(R.id.score)
    public TextView score;
    @BindView(R.id.tip)
    public TextView tip;
    @BindView(R.id.fraction)
    public TextView fraction;
    @BindView(R.id.re_share)
    public RelativeLayout re_share;
    @BindView(R.id.reZan)
    public RelativeLayout reZan;
    @BindView(R.id.reNote)
    public RelativeLayout reNote;
    @BindView(R.id.share)
    public RelativeLayout share;
    @BindView(R.id.linOther)
    public LinearLayout linOther;
    @BindView(R.id.linNote)
    public LinearLayout linNote;
    @BindView(R.id.lv)
    public MyListView lv;
    @BindView(R.id.linImg)
    public LinearLayout linImg;
    @BindView(R.id.tvNum)
    public TextView tvNum;
    @BindView(R.id.notenum)
    public TextView notenum;
    @BindView(R.id.thumbs)
    public ImageView thumbs;
    @BindView(R.id.zannum)
    public TextView zannum;

    /**
     * False when the intent had no "from" extra, which is preview mode; readIntent copies it into
     * expanded.
     */
    public boolean fullAccess = true;
    public AnswerView presenter;

    public AnswerPresenter shareHelper;
    public String shareTitle = "分享";
    public String shareDesc = "";
    public String shareLink = "";
    public String imgUrl = "";
    public Bitmap thumbBitmap;
    public IUiListener qqListener = new QqListener(this);

    public GifDrawable gifDrawable;
    /**
     * Starts as 200, but initView replaces it with 200dp converted to pixels.
     */
    public int collapsedHeight = 200;
    /**
     * While this is false, setWebHeight caps the height at 900.
     */
    public boolean expanded = false;//网页内容是否展开
    /**
     * Holds the capped value before dp conversion; setWebHeight compares against it so an
     * unchanged height causes no relayout.
     */
    public int webHeight = 0;//网页最终高度
    public int loadCount;
    public int loadState = 0;
    public boolean enabled = true;

    /**
     * The same list object is handed to the NoteAdapter in initNoteList.
     */
    public ArrayList<PointsNoteGsonBean.DataBean> list = new ArrayList<>();
    public int id;
    /**
     * Page number sent with each getNote request, starting at 1.
     */
    public int page = 1;
    /**
     * Passed to the pay page as a string by openPayPage.
     */
    public int typeId;
    public int noteNum;//评论数量
    public PointsNoteGsonBean.DataBean selectedNote;//被选中的评论
    public BaseListAdapter<PointsNoteGsonBean.DataBean> adapter;
    public AlertDialog deleteDialog;

    /**
     * This is 8dp in pixels, used as a negative left margin so neighbouring avatars overlap.
     */
    public int padding;//头像向左偏移量
    /**
     * Side length of each learner avatar, which is 24dp in pixels.
     */
    public int width;
    public List<Integer> indexList = new ArrayList<>();
    /**
     * While this is true, tapping the praise area shows a toast and sends nothing.
     */
    public boolean liked;
    public InputDialog inputDialog;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_you_liao_detail);
        // Must follow setContentView, because binding looks up every @BindView id in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        // Pixel sizes are computed first because showLearners later reads width and padding.
        width = ScreenUtils.dip2px(this, 24);
        padding = ScreenUtils.dip2px(this, 8);
        collapsedHeight = DensityUtil.dip2px(this, 200);
        // Reads id and the access mode before getData and initNoteList, which both send id.
        readIntent();
        finish.setBackgroundResource(R.drawable.shape_orange_normal);
        seewhole.setBackgroundResource(R.drawable.shape_orange_normal);
        presenter = new AnswerView(this);
        presenter.attachView(this);
        // shareHelper is built here with the still-empty share fields; applyDetail calls its
        // setters, so it must exist before applyDetail runs.
        initShare();
        setupWebSettings();
        getData();
        seewhole.setOnTouchListener(new SeeWholeTouchListener(this));
        slv.setOnTouchListener(new ScrollTouchListener(this));
        Glide.with(BaseApplication.getContext()).load(R.drawable.gift_close).into(new ImageTarget(this));

        // Created before initNoteList; the reNote click still checks it for null.
        inputDialog = new InputDialog(this, R.style.dialog, new InputDialogCallback(this));
        initNoteList();
    }


    @Override
    public void initListeners() {
        super.initListeners();
        img_back.setOnClickListener(this);
        finish.setOnClickListener(this);
        re_thumb.setOnClickListener(this);
        re_center.setOnClickListener(this);
        close.setOnClickListener(this);
        fraction.setOnClickListener(this);
        re_buy.setOnClickListener(this);
        card.setOnClickListener(this);
        single.setOnClickListener(this);
        whole.setOnClickListener(this);
        seewhole.setOnClickListener(this);
        reZan.setOnClickListener(this);
        reNote.setOnClickListener(this);
        share.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Tencent SDK first, together with qqListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        //QQ分享结果
        if (requestCode == 10100) {
            // Only these result codes are passed to handleResultData; any other result under this
            // request code is ignored.
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, qqListener);
            }
        } else if (requestCode == 101) {
            if (resultCode == 2) {
                expandWeb();
            } else if (resultCode == 3) {
                LogUtil.i("支付失败");
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        web.onDestroy();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        web.onTrimMemory(level);
    }

    @Override
    public void onBackPressed() {
        // Back first hides the re_thumb overlay if it is visible; the page is left only when the
        // overlay is already hidden.
        if (re_thumb.getVisibility() == View.VISIBLE) {
            re_thumb.setVisibility(View.INVISIBLE);
        } else
            super.onBackPressed();
    }

    @Override
    public void jump(Intent it) {
        LogUtil.i("?");
        startActivity(it);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // close, fraction and re_thumb all just hide the re_thumb overlay.
            case R.id.fraction:
                re_thumb.setVisibility(View.INVISIBLE);
                break;
            case R.id.close:
                re_thumb.setVisibility(View.INVISIBLE);
                break;
            case R.id.seewhole:
                re_buy.setVisibility(View.VISIBLE);
                break;
            case R.id.finish:
                requestBuy();
                break;
            // Swaps the buy popup for the share panel.
            case R.id.single:
                re_share.setVisibility(View.VISIBLE);
                re_buy.setVisibility(View.INVISIBLE);
                break;
            case R.id.whole:
                openPayPage();
                break;
            // re_buy is the popup's backdrop, so a tap outside the card closes the popup.
            case R.id.re_buy://弹窗上直接关闭
                re_buy.setVisibility(View.INVISIBLE);
                break;
            case R.id.re_thumb:
                re_thumb.setVisibility(View.INVISIBLE);
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.reZan:
                // A praise request is sent only while liked is false.
                if (!liked) {
                    praise(id);
                } else {
                    Toast.makeText(this, "你已经点赞过了", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.reNote:
                if (inputDialog != null) {
                    inputDialog.show();
                }
                break;
            case R.id.share:
                re_share.setVisibility(View.VISIBLE);
                break;
        }
    }

    public final void requestBuy() {
        // Disabling finish before sending means further taps on it do nothing until something
        // enables it again.
        finish.setEnabled(false);
        new BuyRequester(this).request();
    }

    public final void setupWebSettings() {
        // JavaScript must stay enabled for injectImageClick and the imagelistener bridge to work.
        WebSettings settings = web.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setGeolocationEnabled(true);
        settings.setDatabaseEnabled(true);
        // Replaces the whole default user agent with this fixed string rather than appending to
        // it.
        settings.setUserAgentString("YLTAgent");
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        // setMixedContentMode exists only from Lollipop, so older devices keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 is 8,388,608 bytes of app cache, kept under the app's cache directory.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        // The name "imagelistener" must match window.imagelistener in the script from
        // injectImageClick.
        web.addJavascriptInterface(new ImageJsInterface(this), "imagelistener");
        web.setWebViewClient(new WebViewClientImpl(this));
        web.setWebChromeClient(new WebChromeImpl(this));
        web.setOnOverScrollListener(new OverScrollListener(this));
    }


    public void injectImageClick() {
        // Runs a script in the loaded page that gives every img element an onclick calling
        // openImage with that image's src. It must run after the images exist, because images
        // added later get no handler.
        web.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); " +
                "var array=new Array();  for(var j=0;j<objs.length;j++){ array[j]=objs[j].src; }  for(var i=0;i<objs.length;i++) " +
                " {  objs[i].onclick=function()    {      window.imagelistener.openImage(this.src);    }  }})()");
    }

    private class ImageJsInterface {
        public Context context;

        public ImageJsInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String img) {

            // Called from JavaScript off the main thread; it opens ImageActivity with the image
            // URL under "url". The string concatenation turns a null src into the text "null".
            Intent intent = new Intent();
            intent.setClass(context, ImageActivity.class);
            intent.putExtra("url", "" + img);
            context.startActivity(intent);

        }

    }

    /**
     * 展开网页全文
     */
    public final void expandWeb() {
        // Sets expanded before setWebHeight so the 900 cap no longer applies, then resizes to the
        // page's current content height. The pay result and loadWhole both come through here.
        if (web != null) {
            expanded = true;
            seewhole.setVisibility(View.GONE);
            view_tran.setVisibility(View.GONE);
            setWebHeight(web.getContentHeight());
        }
    }

    public final void setWebHeight(int height) {
        // Heights of 30 or less are ignored. With expanded false and a height of 1500, h becomes
        // 900 and the layout height is dip2px(890). Once expanded, 1500 gives dip2px(1490). A
        // repeat call with the same capped value changes nothing.
        if (height > 30) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) web.getLayoutParams();
            int h = height;
            if (!expanded && height > 900)
                h = 900;
            if (h != webHeight) {
                webHeight = h;
                LogUtil.i("最重高度" + webHeight);
                // The stored value, minus 10, is treated as dp and converted to pixels.
                layoutParams.height = DensityUtil.dip2px(this, webHeight - 10);
                web.setLayoutParams(layoutParams);
            }
        }
    }

    public final void openPayPage() {
        // Hides the popup and starts the pay page with request code 101, which onActivityResult
        // checks.
        re_buy.setVisibility(View.INVISIBLE);
        Intent intent = new Intent(this, EnsureActivity.class);
        intent.putExtra("id", typeId + "");
        intent.putExtra("page", 0);
        startActivityForResult(intent, 101);
    }

    public final void getData() {
        // Sends the item id together with the stored "sign" preference value.
        new DetailRequester(this).request(id, PrefUtil.getString("sign"));
    }

    public final void initShare() {
        shareHelper = new AnswerPresenter(shareTitle, shareDesc, shareLink, imgUrl, thumbBitmap, qqListener, this, new ShareCallback(this));
    }

    public final void initNoteList() {
        // The adapter and listener are in place before getNote sends its first request.
        adapter = new NoteAdapter(this, list, R.layout.item_note);
        lv.setOnItemLongClickListener(new NoteLongClickListener(this));
        lv.setAdapter(adapter);
        getNote();
    }

    public final void getNote() {
        // Requests comment page page for id, sending the stored "sign" value.
        new NoteListRequester(this).request(id, page, PrefUtil.getString("sign"));
    }

    public final void deleteNote() {
        // Does nothing until a note has been selected.
        if (selectedNote != null) {
            new DeleteNoteRequester(this).delete(selectedNote.getId());
        }
    }

    public final void replyNote(int bid) {
        new ReplyRequester(this).reply(bid);
    }

    public final void loadWhole(int typeId) {
        // Expands first, then sends the request with the typeId argument, which shadows the field.
        expandWeb();
        new WholeRequester(this).request(typeId);
    }

    public final void applyDetail(PointsDetailBean bean) {
        // Overwrites the share fields from the detail data and pushes them into shareHelper, which
        // was built with empty defaults. The "" + turns a null link or description into the text
        // "null"; the name and thumbnail are passed as they are.
        shareTitle = bean.getData().getName();
        shareLink = "" + bean.getData().getShareLink();
        shareDesc = "" + bean.getData().getShareDescription();
        imgUrl = bean.getData().getShareThumbnail();
        shareHelper.setTitle(shareTitle);
        shareHelper.setShareUrl(shareLink);
        shareHelper.setMessage(shareDesc);
        shareHelper.setImgUrl(imgUrl);

        // Loads the thumbnail as an 80x80 bitmap into a ThumbTarget that holds this activity.
        Glide.with(BaseApplication.getContext()).asBitmap()
                .load(imgUrl)
                .into(new ThumbTarget(this, 80, 80));
    }

    public final void praise(int id) {
        new PraiseRequester(this).praise(id);
    }

    public final void addNote(String text) {
        AddNoteJson json = new AddNoteJson();
        json.setId(id);
        json.setNotes(text);
        // The note is serialized to JSON with the application's shared Gson before it is
        // submitted.
        new AddNoteRequester(this).submit(BaseApplication.getGson().toJson(json));

    }

    public final void showDeleteDialog() {
        // The dialog is built once and reused. It cannot be cancelled with back or an outside tap,
        // so one of its two buttons must close it.
        if (deleteDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("您要删除您的这条评论吗？");
            builder.setPositiveButton("确定", new PositiveListener(this));
            builder.setNegativeButton("取消", new NegativeListener(this));
            builder.setCancelable(false);
            deleteDialog = builder.create();
        }
        // The isShowing check keeps a repeated call from showing it a second time.
        if (!deleteDialog.isShowing())
            deleteDialog.show();
    }

    public final void showLearners(List<String> imgs, int num) {
        // The count text uses the full num, but at most six avatars are added. For num 10 the text
        // reads 10 and six avatars appear, so imgs must hold at least min(num, 6) URLs.
        if (num > 0) {
            tvNum.setText("目前已有" + num + "人完成学习");
            if (num > 6)
                num = 6;
            for (int i = 0; i < num; i++) {
                RoundImg img = new RoundImg(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
                // Each avatar after the first gets a left margin of minus padding, so neighbours
                // overlap by 8dp.
                if (i != 0) {
                    lp.leftMargin = -padding;
                }
                Glide.with(BaseApplication.getContext()).load(imgs.get(i)).into(img);
                // Avatars are appended to whatever linImg already holds.
                linImg.addView(img, lp);
            }
            linOther.setVisibility(View.VISIBLE);
        } else {
            // When num is zero or negative, the whole row is hidden.
            linOther.setVisibility(View.GONE);
        }
    }

    public final void readIntent() {
        // A missing id defaults to 0.
        id = getIntent().getIntExtra("id", 0);
        LogUtil.i("id:" + id);
        tv_title.setText("");
        // No "from" extra means preview mode: the see-whole button and view_tran are shown and
        // finish is hidden. With the extra, the content is fully available from the start.
        if (getIntent().getStringExtra("from") == null) {
            finish.setVisibility(View.GONE);
            seewhole.setVisibility(View.VISIBLE);
            view_tran.setVisibility(View.VISIBLE);
            fullAccess = false;
        } else {
            fullAccess = true;
            finish.setVisibility(View.VISIBLE);
            seewhole.setVisibility(View.GONE);
            view_tran.setVisibility(View.GONE);
        }
        // expanded mirrors fullAccess, so setWebHeight caps the height only in preview mode.
        expanded = fullAccess;
    }
}
