/*
 * Shows one course module: a header with name, cover and text, a list of practice sets, and an
 * optional mock-exam card, all filled from a single getHomeDetails response. initView sets up
 * colours, the adapter and the loading overlay, then calls loadList. The onLoadResult callback
 * splits the returned children into the list and examBean. Clicks on rows and on the exam card
 * either open the buy dialog for locked paid content or start the exam flow. A local broadcast
 * carrying a SubExamJson updates one item's counts in place, so the page stays current without a
 * refetch. A successful payment or a login return triggers a full reload.
 */
package com.belraren.main.tiku.tk0122vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belraren.base.BaseApplication;
import com.belraren.bean.tikubean.ModelDetailsGson;
import com.belraren.bean.tikubean.SubExamJson;
import com.belraren.main.tiku.content.IntroduceActivity;
import com.belraren.utils.cardutil.CardUtils;
import com.belraren.view.PbLine;
import com.belraren.view.TagTextView;
import com.mobile.auth.R;

import app.adapter.ListBaseAdapter;
import app.share.ActivityNavigator;
import app.share.ImageLoader;
import app.share.LoginHelper;
import app.vip.dialog.VipDialogHelper;
import app.tiku.smallpaper.buy.RecommendNotesBinder;
import app.ui.binding.ActivityVipModulesDetailBinding;
import app.category.OverlayView;
import app.api.ApiService;
import app.util.LogUtil;
import app.util.SpanUtil;
import app.util.ToastUtils;
import app.util.DisplayUtils;
import app.shell.BaseActivity;

import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * VIP模块详情页面
 */
public final class VipModulesDetailActivity extends BaseActivity {
    /**
     * Exposes ID_KEY through an instance-style accessor, so callers can read the key without
     * touching the constant directly.
     */
    public static final Companion Companion = new Companion();
    public static final String ID_KEY = "id";
    public static final String IS_VIDEO_KEY = "isvideo";
    /**
     * Created and registered in loadParams and unregistered in onDestroy, so it lives exactly as
     * long as the activity.
     */
    public BroadcastReceiver recevier;

    public ActivityVipModulesDetailBinding binding;
    public int normalColor;
    public int lockedColor;
    public int selectedColor;
    public int cardShadowColor;
    public int cardShadowEndColor;
    /**
     * Holds 60 until initView converts it to pixels; it is in dp before that call and in px after,
     * so it must be converted only once.
     */
    public int cornerRadius = 60;
    
    public RecommendNotesBinder smallPaperRecommendHelper;

    public ListBaseAdapter<ModelDetailsGson.DataBean.ChildListBean> adapter;
    public final ArrayList<ModelDetailsGson.DataBean.ChildListBean> list = new ArrayList<>();
    /**
     * -1 means no row is highlighted; onItemClick sets it to the tapped position and bindView
     * compares it with each holder position.
     */
    public int selectedIndex = -1;
    public int courseId;
    /**
     * -1 is the sentinel for no successful load yet, which onStart checks before reloading
     * recommendations.
     */
    public int notesTypeId = -1;
    public OverlayView loadMoudle;
    /**
     * The single child flagged as an exam, shown in the separate exam card rather than the list;
     * null when the response has none or before the first load.
     */
    public ModelDetailsGson.DataBean.ChildListBean examBean;
    public VipDialogHelper vipDialog;
    // 收费模块提示文案
    public final String vipTip = "题库精选为收费模块\n购买后可以开始学习哦~";

    /**
     * 初始化布局参数
     */
    @Override
    public void loadParams() {
        statusBarTint = true;
        binding = ActivityVipModulesDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Falls back to 0 when the launching intent carries no id, and the request is then sent
        // with 0.
        courseId = getIntent().getIntExtra(ID_KEY, 0);
        binding.emptyText.setText("暂无试题");
        // Registered here, before initView, so exam results broadcast while the page is open are
        // never missed.
        registerUpdateReceiver();
    }


    /**
     * 初始化视图和逻辑
     */
    @Override
    public void initView() {
        vipDialog = new VipDialogHelper(this);
        // After a purchase the lock flags come from the server, so a reload is the only way rows
        // and the exam card switch from locked to open.
        vipDialog.setPayListener(new VipDialogHelper.PayResultListener() {
            @Override
            public void onPaySuccess(boolean needUpdate, int orderType, int payType) {
                if (needUpdate) {
                    loadList(courseId);
                }
            }
        });

        // 获取颜色
        normalColor = ContextCompat.getColor(this, 2131099700);
        // Colours are read before setupListAdapter because bindView uses normalColor,
        // selectedColor and lockedColor on every bind.
        lockedColor = ContextCompat.getColor(this, 2131099713);
        selectedColor = ContextCompat.getColor(this, 2131099805);
        
        // 获取卡片阴影颜色
        cardShadowColor = ContextCompat.getColor(this, 2131099793);
        cardShadowEndColor = ContextCompat.getColor(this, 2131099975);
        
        // 设置卡片阴影
        CardUtils.setCardShadowColor(binding.contentSmallpaperRecommend.card, cardShadowColor, cardShadowEndColor);
        CardUtils.setCardShadowColor(binding.examCard, cardShadowColor, cardShadowEndColor);
        // Turns the 60 dp default into pixels using the screen density.
        cornerRadius = DisplayUtils.dpToPx(this, cornerRadius);
        
        loadMoudle = new OverlayView(this);
        // Stays visible until onLoadResult hides it, whether the request succeeded or not.
        loadMoudle.show();
        
        // 初始化推荐Helper
        RelativeLayout recommendView = binding.contentSmallpaperRecommend.getRoot();
        smallPaperRecommendHelper = new RecommendNotesBinder(this, recommendView);
        
        bindClickListeners();
        // The adapter must exist before loadList, because onLoadResult always calls
        // adapter.notifyDataSetChanged.
        setupListAdapter();
        loadList(courseId);
    }

    /**
     * 绑定点击监听器
     */
    public final void bindClickListeners() {
        binding.back.setOnClickListener((view) -> {
            onBackClick(this, view);
        });
        
        // 模考入口点击事件
        binding.examEntry.setOnClickListener((view) -> {
            // The entry always opens the introduction page for an open exam, even one already
            // completed; the button below shows the report in that case instead.
            onVipButtonClick(this, view);
        });
        
        // 模考按钮点击事件
        binding.examButton.setOnClickListener((view) -> {
            onRefreshButtonClick(this, view);
        });
        
        // 下拉刷新
        binding.swipeRefresh.setOnRefreshListener(() -> {
            onRefresh(this);
        });
    }

    /**
     * 设置列表适配器
     */
    public final void setupListAdapter() {
        ArrayList items = this.list;

        this.adapter = new ListBaseAdapter<ModelDetailsGson.DataBean.ChildListBean>(items, 2131558852) {

            private void onScoreClick(VipModulesDetailActivity activity, ModelDetailsGson.DataBean.ChildListBean item, View view) {
                ActivityNavigator.openTestScore(activity, item.getMid(), item.getId(), item.getRId(),5);
            }

            @Override
            public void bindView(ViewHolder holder, ModelDetailsGson.DataBean.ChildListBean obj) {
                // The name view is cast to TagTextView but only its TextView text is used.
                View nameView = holder.getView(R.id.name);
                TextView name = (TagTextView)nameView;
                if (selectedIndex == holder.getPosition()) {
                    holder.setTextColor2(R.id.name, selectedColor);
                } else {
                    holder.setTextColor2(R.id.name, normalColor);
                }

                name.setText(obj.getName());
                // A row is usable when the user is VIP or the row is not a paid one (isVIP other
                // than 1); only a paid row seen by a non-VIP user takes the locked branch.
                if ((obj.isUserVIP() ) || obj.getIsVIP() != 1) {
                    // 4 and 0 are View.INVISIBLE and View.VISIBLE, so hidden views keep their
                    // space in the row layout.
                    holder.setVisible(R.id.mo_score, 4);
                    holder.setImageRes(R.id.score, 2131690091);
                    // Completion is the literal string "是" from the server; any other value,
                    // including "否", counts as not done.
                    if (obj.getIs_Complete().equals("是")) {
                        holder.setText2(R.id.percent, "正确率：" + obj.getAccuracy());
                        holder.setVisible(R.id.percent, 0);
                        holder.setVisible(R.id.score, 4);
                        holder.setVisible(R.id.iv_score, 0);
                    } else {
                        holder.setVisible(R.id.percent, 4);
                        holder.setVisible(R.id.score, 0);
                        holder.setVisible(R.id.iv_score, 4);
                    }
                } else {
                    holder.setImageRes(R.id.score, 2131690264);
                    holder.setVisible(R.id.percent, 4);
                    holder.setVisible(R.id.iv_score, 4);
                    holder.setVisible(R.id.mo_score, 4);
                    holder.setVisible(R.id.score, 0);
                }

                VipModulesDetailActivity activity = VipModulesDetailActivity.this;
                // The listener is set again on every bind, so a recycled view always opens the
                // score of the item it now shows.
                holder.setOnClickListener(R.id.iv_score, view -> onScoreClick(activity, obj, view));
                PbLine line = (PbLine)holder.getView(R.id.pb);
                holder.setText2(2131364145, "题量：" + obj.getFinished() + "/" + obj.getSumsore());
                // Guards against division by zero. With no questions the bar is reset to empty,
                // for example 3 done of 12 sets 0.25.
                if (obj.getSumsore() > 0) {
                    line.setPercent((float)obj.getFinished() / (float)obj.getSumsore());
                } else {
                    line.setPercent(0f);
                }

            }
        };
        this.binding.listView.setAdapter(this.adapter);
        ListView listView = this.binding.listView;

        // The position is used directly as an index into list, which matches because the ListView
        // has no header rows.
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            onItemClick(this, parent, itemView, position, id);
        });

    }

    /**
     * 加载章节列表
     */
    public final void loadList(int courseId) {
        // The status bar height is passed along with the course id; the result comes back
        // asynchronously through onLoadResult.
        ApiService.getInstance()
            .getHomeDetails(courseId, BaseApplication.statusBarHeight,
                (json, code) -> onLoadResult(this, json, code));
    }

    /**
     * 更新考试列表项显示
     */
    public final void updateItemView(ModelDetailsGson.DataBean.ChildListBean bean) {
        // An open exam shows the start or report button; a closed one hides the button and shows
        // the lock icon and tip instead.
        if (bean.isIs_Open()) {
            binding.examName.setTextColor(normalColor);
            binding.lockIcon.setVisibility(View.GONE);
            binding.lockTip.setVisibility(View.GONE);
            binding.examButton.setVisibility(View.VISIBLE);
            if (!bean.getIs_Complete().equals("是")) {
                binding.completeTag.setVisibility(View.GONE);
                binding.examButton.setText("开始模考");
            } else {
                binding.completeTag.setVisibility(View.VISIBLE);
                binding.examButton.setText("查看报告");
            }
        } else {
            binding.completeTag.setVisibility(View.GONE);
            binding.examName.setTextColor(lockedColor);
            binding.lockIcon.setVisibility(View.VISIBLE);
            binding.lockTip.setVisibility(View.VISIBLE);
            binding.examButton.setVisibility(View.GONE);
        }

        binding.examName.setText(bean.getName());
        // soreRate is rounded to a whole percent, for example 66.6 becomes 67, and that value
        // drives both the label and the circle angle.
        int score = MathKt.roundToInt(bean.getSoreRate());
        // The 10/16 ratio is given to enlargeSpan together with "%", the part of the label it
        // applies to.
        binding.rateText.setText(SpanUtil.enlargeSpan(score + "%", 10f/16f, "%"));
        binding.rateCircle.setAngel(score);

        // With zero questions progressLine is not touched and keeps its previous percent, while
        // countText still shows 0/0.
        if (bean.getSumsore() > 0) {
            float percent = (float) bean.getFinished() / (float) bean.getSumsore();
            binding.progressLine.setPercent(percent);
        }
        binding.countText.setText(bean.getFinished() + "/" + bean.getSumsore());
    }

    
    /**
     * 处理考试结果
     */
    public final void onExamResult(SubExamJson subExamJson) {
        // tid arrives as a string; a missing or non-numeric id ends the method quietly, leaving
        // the page unchanged.
        int id;
        try {
            String tid = subExamJson.getTid();
            id = Integer.parseInt(tid);
        } catch (Exception e) {
            return ;
        }

        // 查找考试Bean
        ModelDetailsGson.DataBean.ChildListBean findBean = null;
        boolean isExamBean = false;
        
        // The exam card item is checked first; otherwise the list is searched linearly, and an id
        // matching neither leaves findBean null and nothing changes.
        if (this.examBean == null || this.examBean.getId() != id) {
            Iterator iterator = this.list.iterator();

            while (iterator.hasNext()) {
                ModelDetailsGson.DataBean.ChildListBean bean = (ModelDetailsGson.DataBean.ChildListBean)iterator.next();
                if (bean.getId() == id) {
                    findBean = bean;
                    break;
                }
            }
        } else {
            findBean = this.examBean;
            isExamBean = true;
        }

        if (findBean != null) {
            int correctCount = 0;
            int doneCount = 0;
            Iterator answerIterator = subExamJson.getAnswerData().iterator();

            while (answerIterator.hasNext()) {
                SubExamJson.AnswerDataBean bean = (SubExamJson.AnswerDataBean)answerIterator.next();
                // An empty selection or "N" counts as unanswered; only answered items count toward
                // done and correct.
                if (!TextUtils.isEmpty(bean.getUserSelect()) && !bean.getUserSelect().equals("N")) {
                    ++doneCount;
                    if (bean.getUserSelect().equals(bean.getRightOption())) {
                        ++correctCount;
                    }
                }
            }

            findBean.setIs_Complete(subExamJson.isComplete() ? "是" : "否");
            findBean.setFinished(doneCount);
            findBean.setRId(subExamJson.getRid());
            findBean.setSumsore(subExamJson.getAnswerData().size());
            int total = subExamJson.getAnswerData().size();
            // The rate is truncated integer percent, for example 2 correct of 3 gives 200 / 3 =
            // 66; zero answers give 0 instead of dividing by zero.
            findBean.setSoreRate(total > 0 ? correctCount * 100 / total : 0);
            // accuracy is the text bindView shows for completed rows, built from the rate just
            // stored, with "%" appended.
            findBean.setAccuracy(SpanUtil.formatDecimal(findBean.getSoreRate(), 1) + "%");
            // The list is refreshed even when the exam bean was updated; the exam card is redrawn
            // only for the exam bean, because it is not part of the adapter.
            this.adapter.notifyDataSetChanged();
            if (isExamBean) {
                this.updateItemView(findBean);
            }

        }
    }

    /**
     * 注册广播接收器
     */
    public final void registerUpdateReceiver() {
        this.recevier = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtil.logInfo("接收BroadcastReceiver");
                if (intent != null) {
                    String action = intent.getAction();
                    if (action != null) {
                        // The hash comparison is only a quick prefilter; equals still decides, so
                        // only the exact "test_updatelist" action is handled.
                        if (action.hashCode() == -1534247244 && action.equals("test_updatelist")) {
                            // The payload is read from the "bean" extra as a Serializable; a
                            // missing extra is ignored.
                            SubExamJson bean = (SubExamJson)intent.getSerializableExtra("bean");
                            if (bean != null) {
                                VipModulesDetailActivity.this.onExamResult(bean);
                            }
                        }
                    }

                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("test_updatelist");
        BroadcastReceiver receiver = this.recevier;

        // Registered as not exported, so only broadcasts from this app reach the receiver.
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 开始考试
     */
    public final void startExam(ModelDetailsGson.DataBean.ChildListBean bean) {
        // A set with no questions yet only shows a toast; the exam mode is never opened for it.
        if (bean.getSumsore() <= 0) {
            ToastUtils.showAppToast( "试题正在加速上传中，敬请期待~");
        } else {
            // The trailing 5 is the same mode value that onScoreClick passes to openTestScore.
            ActivityNavigator.openTestMode(this, bean.getName(), bean.getMid(), bean.getId(),5);
        }
    }



    /**
     * 伴生对象，用于静态方法
     */
    public static final class Companion {
        public Companion() {
        }

        public final String getIdKey() {
            return ID_KEY;
        }
    }

    public static final void onBackClick(VipModulesDetailActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * 模考入口点击事件处理
     */
    public static final void onVipButtonClick(VipModulesDetailActivity activity, View view) {
        // Before the first successful load, or when the module has no exam, the tap does nothing.
        if (activity.examBean == null) {
            return;
        }
        // Locked paid content takes priority: the buy dialog is shown before the open flag is
        // checked.
        if (!activity.examBean.isUserVIP() && activity.examBean.getIsVIP() == 1) {
            activity.vipDialog.showBuyDialog(activity.courseId);
        } else if (activity.examBean.isIs_Open()) {
            // The intent carries the exam's name, ids, time limit and score thresholds as extras.
            Intent intent = new Intent((Context)activity, IntroduceActivity.class);
            intent.putExtra("name", activity.examBean.getName());
            intent.putExtra("mid", activity.examBean.getMid());
            intent.putExtra("tid", activity.examBean.getId());
            intent.putExtra("ExamTime", activity.examBean.getExamTime());
            intent.putExtra("TotalScore", activity.examBean.getTotalScore());
            intent.putExtra("QualifiedScore", activity.examBean.getQualifiedScore());
            activity.startActivity(intent);
        } else {
            ToastUtils.showAppToast("不符合做题条件");
        }
    }

    /**
     * 模考按钮点击事件处理
     */
    public static final void onRefreshButtonClick(VipModulesDetailActivity activity, View view) {
        if (activity.examBean == null) {
            return;
        }
        if (!activity.examBean.isUserVIP() && activity.examBean.getIsVIP() == 1) {
            activity.vipDialog.showBuyDialog(activity.courseId);
        } else if (activity.examBean.isIs_Open()) {
            // A completed exam opens its score report using the stored rId, which onExamResult
            // refreshes after each attempt.
            if (activity.examBean.getIs_Complete().equals("是")) {
                ActivityNavigator.openTestScore(activity, activity.examBean.getMid(), activity.examBean.getId(), activity.examBean.getRId(), 5);
            } else {
                Intent intent = new Intent((Context) activity, IntroduceActivity.class);
                intent.putExtra("name", activity.examBean.getName());
                intent.putExtra("mid", activity.examBean.getMid());
                intent.putExtra("tid", activity.examBean.getId());
                intent.putExtra("ExamTime", activity.examBean.getExamTime());
                intent.putExtra("TotalScore", activity.examBean.getTotalScore());
                intent.putExtra("QualifiedScore", activity.examBean.getQualifiedScore());
                activity.startActivity(intent);
            }
        } else {
            ToastUtils.showAppToast("不符合做题条件");
        }
    }

    /**
     * 下拉刷新事件处理
     */
    public static final void onRefresh(VipModulesDetailActivity activity) {
        activity.loadList(activity.courseId);
    }

    /**
     * 列表数据加载结果处理
     */
    public static final void onLoadResult(VipModulesDetailActivity activity, String json, int code) {
        // The old state is cleared first, so a failed request leaves an empty list, no exam card
        // data and the reload hint.
        activity.list.clear();
        activity.examBean = null;
        activity.loadMoudle.hide();
        activity.binding.swipeRefresh.setRefreshing(false);
        activity.binding.emptyText.setText("请尝试下拉重新加载数据");
        // Both the HTTP code and the body's own code must be 200; otherwise only the cleared state
        // and the empty view remain.
        if (code == 200) {
            ModelDetailsGson result = BaseApplication.gson.fromJson(json, ModelDetailsGson.class);
            if (result.getCode().equals("200") && result.getData() != null) {
                // 按笔记类型加载推荐
                activity.smallPaperRecommendHelper.loadRecommend(result.getData().getNotesTypeId());
                // Saved so that onStart can reload the same recommendations each time the page
                // becomes visible again.
                activity.notesTypeId = result.getData().getNotesTypeId();
                activity.binding.titleText.setText(result.getData().getName());
                activity.binding.nameText.setText(result.getData().getName());
                ImageLoader.loadInto(result.getData().getImgUrl(), activity.binding.coverImage);
                activity.binding.contentText.setText(result.getData().getContent());
                if (result.getData().getChildList() != null) {
                    Iterator iterator = result.getData().getChildList().iterator();
                    while (iterator.hasNext()) {
                        ModelDetailsGson.DataBean.ChildListBean bean = (ModelDetailsGson.DataBean.ChildListBean)iterator.next();

                        // Children are partitioned: exam entries go to examBean, all others to the
                        // list; if several are flagged as exams, the last one wins.
                        if (bean.isIs_Exam()) {
                            activity.examBean = bean;
                        } else {
                            activity.list.add(bean);
                        }
                    }
                }
                if (activity.examBean != null) {
                    activity.updateItemView(activity.examBean);
                    activity.binding.examCard.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.examCard.setVisibility(View.GONE);
                }
            }
        }
        // The empty layout and list are toggled as INVISIBLE rather than GONE, so the layout keeps
        // its size whichever one shows.
        activity.binding.emptyLayout.setVisibility(activity.list.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        activity.binding.listView.setVisibility(activity.list.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * 列表项点击事件处理
     */
    public static final void onItemClick(VipModulesDetailActivity activity, AdapterView parent, View itemView, int position, long id) {
        // The highlight moves to the tapped row even when the buy dialog opens instead of the
        // exam.
        activity.selectedIndex = position;
        ModelDetailsGson.DataBean.ChildListBean bean = (ModelDetailsGson.DataBean.ChildListBean)activity.list.get(position);
        activity.adapter.notifyDataSetChanged();

        // Same lock rule as bindView and the exam card: a paid row for a non-VIP user opens the
        // buy dialog.
        if (!bean.isUserVIP() && bean.getIsVIP() == 1) {
            activity.vipDialog.showBuyDialog(activity.courseId);
        } else {
            activity.startExam(bean);
        }
    }

    /**
     * Activity销毁
     */
    @Override
    public void onDestroy() {
        BroadcastReceiver receiver = this.recevier;

        // Pairs with the registration in loadParams; the receiver is registered once, so it is
        // unregistered exactly once here.
        this.unregisterReceiver(receiver);
        super.onDestroy();
    }
    
    /**
     * 处理返回键
     */
    @Override
    public void onBackPressed() {
        // While the loading overlay is visible, back only dismisses it and the activity stays
        // open.
        if (this.loadMoudle.isShown()) {
            this.loadMoudle.hide();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 处理Activity结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 110 is the login return; the list is reloaded only if the user is now
        // logged in, so a cancelled login changes nothing.
        if (requestCode == 110) {
            LogUtil.logInfo("登录重新加载列表");
            boolean isLoggedIn = LoginHelper.isLoggedIn();
            if (isLoggedIn) {
                this.loadList(this.courseId);
            }
        }

    }
    
    
    /**
     * 处理重新开始事件
     * 每次页面显示时刷新推荐
     */
    @Override
    public void onStart() {
        super.onStart();
        // 重新加载推荐笔记
        if (notesTypeId != -1) {
            smallPaperRecommendHelper.loadRecommend(notesTypeId);
        }

    }
}
