/*
 * Builds and drives the home screen. initViews binds every view and creates the adapters, then
 * starts network loads for the home index, lives, teachers, news categories, points, study info
 * and the last record. Each callback parses its JSON with the app's Gson and refills shared lists
 * (courses, books, adList, unstartedLives, publishedLives, newsFragments), which the adapters read
 * by position. The callbacks then notify those adapters, so views and adapters must exist before
 * any load starts. Home index JSON is cached in prefs under "mainGson" and shown first. A Handler
 * advances the ad banner every four seconds; onPause stops it and onResume restarts it.
 */
package com.belraren.main;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.belraren.ai.AIActivity;
import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.HomeDayKnowGson;
import com.belraren.bean.gsonbean.HomeLiveListBean;
import com.belraren.bean.gsonbean.LastRecordGson;
import com.belraren.bean.gsonbean.MainGsonBean;
import com.belraren.bean.gsonbean.MyScholarshipGson;
import com.belraren.bean.gsonbean.NewCustomerGsonBean;
import com.belraren.bean.gsonbean.NewsCategoryGson;
import com.belraren.bean.gsonbean.SumPointGson;
import com.belraren.bean.gsonbean.TeacherListGsonBean;
import com.belraren.bean.gsonbean.TodayPointsGsonBean;
import com.belraren.book.BookActivity;
import com.belraren.course.CourseListActivity;
import com.belraren.course.CourseXActivity;
import com.belraren.first.PositionActivity;
import com.belraren.live.LivePartActivity;
import com.belraren.live.main.LiveActivity;
import com.belraren.main.main.forum.ForumActivity;
import com.belraren.main.main.news.MainNewsFragment;
import com.belraren.main.main.news.NewsXActivity;
import com.belraren.main.main.teacher.TeacherListActivity;
import com.belraren.main.main.youliao.YouLiaoActivity;
import com.belraren.main.shortvideo.ShortVFragment;
import com.belraren.utils.cardutil.CardUtils;
import com.belraren.view.HorScrollView1;
import com.belraren.view.MyScrollView;
import com.belraren.view.VpSwipeRefreshLayout;
import com.belraren.web.WebActivity;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.ListBaseAdapter;
import app.adapter.LoopPagerAdapter;
import app.adapter.LoopViewPagerAdapter;
import app.api.ApiCallback;
import app.api.ResponseCallback;
import app.api.ApiClient3;
import app.api.AppApi;
import app.api.LiveApi;
import app.api.ServiceApi;
import app.floating.LiveDialogs;
import app.share.ActivityNavigator;
import app.share.ImageLoader;
import app.share.LiveVideoNavigator;
import app.share.LoginHelper;
import app.share.clockin.ClockInShareCard;
import app.share.transform.ScalePageTransformer;
import app.ui.player.FreeCourseView;
import app.ui.player.VideoHost;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.SpanUtil;
import app.util.StatusBarUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtils;
import map.navigation.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页主界面 Fragment
 *
 * 该类负责展示应用首页内容，包括体验/直播/课程/书籍入口、顶部分类与位置、广告轮播、学习统计卡片、最近学习卡片、以及课程/书籍/直播等列表区域。
 * 它集中管理首页数据的加载（广告、直播列表、课程列表、书籍列表、签到与积分、最近学习记录等）并通过多个 Adapter（BaseRecyclerAdapter、ListBaseAdapter）完成 UI 更新；
 * 同时处理用户交互（分类切换、位置选择、轮播切换、推荐卡片入口）并在合适位置跳转到对应详情页或直播间。
 *
 */
public class MainFragment extends BaseFragment implements View.OnClickListener {

    public TextView categoryText, positionText;
    public RecyclerView entryRecycler;
    /**
     * Adapter for the horizontal entry row. Its click listener maps the clicked position straight
     * to a target screen, so the row's order must match entryImages and entryNames.
     */
    public BaseRecyclerAdapter<SelectBean> entryAdapter;
    public ArrayList<SelectBean> entryItems = new ArrayList<>();


    public MyScrollView scrollView;  //滚动视图

    public ViewPager bannerPager;
    public int bannerOffset = 0;
    public int scrollOffset = 0;
    public ImageView bannerImage, indexPicView;
    public GridView functionGrid;
    public RelativeLayout scrollTrackLayout; // 为了实现视差效果使用view 在这里表示两个view的父容器，用于直接获取父容器的width
    public View scrollTrackView; // 这个view在视差效果中实现宽度不变，位置改变，因此在这里用scrollTrackLayout作为参照

    public RecyclerView liveRecycler;
    public ListView publishedLiveList;
    public RecyclerView courseRecycler, bookRecycler;
    public RecyclerView liveIndexRecycler;
    public TextView liveTimeText;
    public LinearLayout publishedLiveLayout;
    public LinearLayout unstartedLiveLayout;


    public NewCustomerGsonBean.NewStutentsBean newStudentInfo; // 新客首页推广数据

    public VideoHost liveStateListener; // 直播界面状态改变监听器

    public LiveApi homeApi;  //用于获取首页数据
    public MainGsonBean mainGson; // 用于解析首页数据
    public ListBaseAdapter<HomeLiveListBean.DataBean> publishedLiveAdapter;
    public BaseRecyclerAdapter<HomeLiveListBean.DataBean> liveAdapter, liveIndexAdapter;
    public ListBaseAdapter<String> indicatorAdapter;
    public BaseRecyclerAdapter<MainGsonBean.DataBean.CourseBean> courseAdapter;
    public BaseRecyclerAdapter<MainGsonBean.DataBean.BookBean> bookAdapter;

    public ArrayList<View> bannerViews = new ArrayList<>(); // 轮播广告视图
    public ArrayList<MainGsonBean.DataBean.AdBean.AdlistBean> adList = new ArrayList<>(); // 广告列表
    public ArrayList<HomeLiveListBean.DataBean> unstartedLives = new ArrayList<>(); // 未在直播中的直播列表
    public ArrayList<HomeLiveListBean.DataBean> publishedLives = new ArrayList<>(); // 直播中列表
    /**
     * After onLiveListLoaded this indexes unstartedLives, not the raw response; -1 means no live
     * was picked.
     */
    public int todayLiveIndex = -1; // 即将开始的今天直播下标
    /**
     * Reset to false by loadLiveList and set by onLiveListLoaded when any entry's time contains
     * "今日". onStart reloads the live list only while this is true.
     */
    public boolean hasTodayLive = false; // 今天是否有直播
    public ArrayList<String> indicatorItems = new ArrayList<>(); // 广告指示栏
    /**
     * Raw ViewPager position, reset to 0 by setupAdBanner. It can exceed the ad count, so the
     * indicator takes it modulo indicatorItems.size(); with two ads and position 3, dot 1 is lit.
     */
    public int bannerPosition = 0; // 当前显示的广告图
    /**
     * Row in unstartedLives whose number liveIndexAdapter draws with the yellow oval; changed
     * through selectLiveItem.
     */
    public int liveSelectedIndex = 0; // 当前在直播列表展示的直播下标



    /**
     * Parallel to entryNames: initEntryGrid pairs the two arrays by index, so both need the same
     * length, seven here.
     */
    public int[] entryImages = {R.drawable.sj, R.drawable.tushui, R.drawable.zhibo, R.drawable.paiz, R.drawable.highwriting, R.drawable.daobo, R.drawable.speek};
    public String[] entryNames = {"试听", "图书", "直播", "拍照解题", "小纸条", "答疑", "秒懂"};
    /**
     * courses and books are cleared and refilled in place by parseMainData. The course adapter and
     * BookAdapter read them by position, so each list is updated before its notify call.
     */
    public ArrayList<MainGsonBean.DataBean.CourseBean> courses = new ArrayList<>();
    public ArrayList<MainGsonBean.DataBean.BookBean> books = new ArrayList<>();
    public Rect rect = new Rect();
    /**
     * false until the first onStart. That first call skips the task and live reloads; later starts
     * perform them.
     */
    public boolean started = false;
    public RelativeLayout lastRecordCard;
    public TextView lastRecordTitleText, lastRecordContinueText;
    public ImageView lastRecordCloseView;

    public TextView liveEntryText, courseMoreText;
    public TeacherListGsonBean teacherList;
    /**
     * cardWidth fixes the width of every live card in liveAdapter. initLiveList sets it to 216 dp,
     * which is 648 px at density 3.
     */
    public int cardWidth, gridWidth;

    public LinearLayout courseContainer, bookContainer, teacherContainer;

    public LinearLayout liveSectionLayout;
    public TextView courseXEntryText;
    public LiveDialogs popupHelper;
    public FreeCourseView pageHelper;
    public LinearLayout pointsLayout;
    public TextView pointsText;
    public ImageView loadingGif;
    public LinearLayout studyInfoLayout;
    public TextView studyNameText;
    public TextView studyParentText;
    public LinearLayout studyPlanLayout;
    public View studyInfoDivider;
    public LinearLayout loginTipLayout;
    public ClockInShareCard adHelper;
    public ServiceApi userDataApi;
    public TodayPointsGsonBean.DataBean todayPoints;
    /**
     * Id from the study info response, passed on when studyPlanLayout is tapped; it stays 0 until
     * a successful response.
     */
    public int notesId = 0;
    /**
     * Emptied by loadTeacherList and rebuilt by onTeacherListLoaded; the looping teacher pager is
     * built from this list.
     */
    public ArrayList<View> teacherViews;
    public TextView teacherMoreText;
    public ViewPager teacherPager;
    public int teacherPageWidth = 0, teacherPageMargin = 0;
    public AppApi teacherApi;
    public boolean teacherLoading = false;

    public ViewPager newsPager;
    public HorScrollView1 newsScrollView;

    public TextView newsMoreText;

    public RelativeLayout bannerLayout;

    public FragmentTabAdapter newsPagerAdapter;
    public ArrayList<String> newsCategoryNames = new ArrayList<>();
    public String teacherExt;
    public ImageView teacherLoadedIcon;
    public LastRecordGson lastRecord;
    public RelativeLayout popupLayout;
    public ImageView popupCloseView;
    public View continueLearnLayout;
    public TextView bookMoreText;

    /**
     * Tab pages for the news pager, one per category. updateNewsTabs grows or trims this list to
     * the category count and then notifies newsPagerAdapter.
     */
    public ArrayList<Fragment> newsFragments = new ArrayList<>();

    /**
     * Resolved from colour resources in initViews. highlightColor marks the points number in
     * loadSumPoints.
     */
    public int highlightColor = 0;
    public int normalTextColor = 0;
    public VpSwipeRefreshLayout refreshLayout;

    /**
     * Shows the study info row and its divider only when the HTTP code is 200 and the body's code
     * is "200"; any other response hides both. On success it also stores the notes id that a tap
     * on studyPlanLayout opens.
     */
    private void applyStudyInfo(String json, int code) {
        boolean enabled = false;
        if (code == 200) {
            HomeDayKnowGson dayKnowGson = BaseApplication.getGson().fromJson(json, HomeDayKnowGson.class);
            if (dayKnowGson.getCode().equals("200")) {
                enabled = true;
                studyNameText.setText(dayKnowGson.getData().getName());
                studyParentText.setText(dayKnowGson.getData().getParentName());
                notesId = dayKnowGson.getData().getFNotesId();
            }
        }
        studyInfoDivider.setVisibility(enabled ? View.VISIBLE : View.GONE);
        studyInfoLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles the live list response. It splits entries into published lives and all others, picks
     * which unstarted live to focus, and sets section visibility and the header time before
     * redrawing both live adapters. A body code of "404" hides the whole live section; any other
     * non-200 code leaves visibility as it was.
     */
    private void onLiveListLoaded(String json, int code) {
        // Both lists are cleared before parsing. A failed or empty response therefore leaves them
        // empty, and the notify calls at the end redraw the live rows blank.
        unstartedLives.clear();
        publishedLives.clear();
        if (code == 200) {
            HomeLiveListBean homeLiveListBean = BaseApplication.getGson().fromJson(json, HomeLiveListBean.class);
            if (homeLiveListBean.getCode().equals("200")) {
                if (homeLiveListBean.getData() != null && homeLiveListBean.getData().size() > 0) {
                    liveSectionLayout.setVisibility(View.VISIBLE);
                    // Tells the video host whether the live section is showing: true here, false
                    // wherever the section is hidden.
                    if(liveStateListener!=null)
                        liveStateListener.setFullscreen(true);
                    // Picks the live to focus on. First choice is the earliest entry whose time
                    // contains "今日" and whose state is not "publish". If the first
                    // "publish_unstart" entry is also today, it replaces that choice. If nothing
                    // is found for today, the first "publish_unstart" entry is used. Both indices
                    // count positions in the full response list; the choice is then turned into
                    // its position in unstartedLives, the list liveRecycler shows.
                    todayLiveIndex = -1;
                    int unstartPublish = -1;
                    // Entries in state "publish" go to publishedLives. Every other state, ended
                    // ones included, goes to unstartedLives, and response order is kept.
                    for (int a = 0; a < homeLiveListBean.getData().size(); a++) {

                        if (homeLiveListBean.getData().get(a).getLiveTime().contains("今日")) {
                            hasTodayLive = true;
                            if (!homeLiveListBean.getData().get(a).getLiveState().equals("publish") && todayLiveIndex < 0) {
                                todayLiveIndex = a;
                            }
                        }
                        if (homeLiveListBean.getData().get(a).getLiveState().equals("publish")) {
                            publishedLives.add(homeLiveListBean.getData().get(a));

                        } else {
                            unstartedLives.add(homeLiveListBean.getData().get(a));
                        }
                        if (homeLiveListBean.getData().get(a).getLiveState().equals("publish_unstart") && unstartPublish == -1) {
                            unstartPublish = a;
                        }
                    }
                    // Example: response [A publish 今日, B publish_unstart 明日, C publish_done 今日].
                    // The loop gives todayLiveIndex 2 (C) and unstartPublish 1. B is not today, so
                    // C stays the choice. unstartedLives is [B, C], so the index then becomes 1.
                    if (todayLiveIndex != -1 && unstartPublish != -1) {
                        if (!homeLiveListBean.getData().get(todayLiveIndex).getLiveState().equals("publish") && homeLiveListBean.getData().get(unstartPublish).getLiveTime().contains("今日")) {
                            todayLiveIndex = unstartPublish;
                        }
                    }
                    if (todayLiveIndex == -1 && unstartPublish != -1) {
                        todayLiveIndex = unstartPublish;
                    }
                    if (todayLiveIndex >= 0) {
                        // Neither candidate can be in state "publish", so it sits in
                        // unstartedLives, and indexOf turns the response index into a row index.
                        todayLiveIndex = unstartedLives.indexOf(homeLiveListBean.getData().get(todayLiveIndex));
                    }

                    publishedLiveLayout.setVisibility(publishedLives.size() > 0 ? View.VISIBLE : View.GONE);
                    unstartedLiveLayout.setVisibility(unstartedLives.size() > 0 ? View.VISIBLE : View.GONE);
                    if (unstartedLives.size() > 0)
                        liveTimeText.setText(unstartedLives.get(0).getLiveTime().split("-")[0]);
                    // With no focus choice and more than one unstarted live, the last one is
                    // selected. With exactly one, liveSelectedIndex keeps its previous value.
                    if (todayLiveIndex >= 0) {
                        selectLiveItem(todayLiveIndex);
                        liveRecycler.scrollToPosition(todayLiveIndex);
                    } else {
                        if (unstartedLives.size() > 1) {
                            selectLiveItem(unstartedLives.size() - 1);
                            liveRecycler.scrollToPosition(unstartedLives.size() - 1);
                        }
                    }
                    if(unstartedLives.size()>1) liveIndexRecycler.setVisibility(View.VISIBLE);
                    else liveIndexRecycler.setVisibility(View.GONE);
                    liveIndexRecycler.setVisibility(View.GONE);
                    liveAdapter.notifyDataSetChanged();
                }else {
                    liveSectionLayout.setVisibility(View.GONE);
                    if(liveStateListener!=null) liveStateListener.setFullscreen(false);
                }
            }else if (homeLiveListBean.getCode().equals("404")){
                liveSectionLayout.setVisibility(View.GONE);
                if(liveStateListener!=null) liveStateListener.setFullscreen(false);
            }
        }
        // Runs for every response, failures included, so both adapters redraw from the lists
        // cleared at the top.
        liveAdapter.notifyDataSetChanged();
        publishedLiveAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one card per teacher and feeds them to a looping pager. teacherViews is replaced with
     * a new empty list for each successful response. Otherwise the cards would be added on top of
     * the old ones.
     */
    private void onTeacherListLoaded(String json, int code) {
        if (code == 200) {
            // teacherList is kept in a field. On a body other than "200" no pages are rebuilt, but
            // teacherLoadedIcon is still shown below.
            teacherList = BaseApplication.getGson().fromJson(json, TeacherListGsonBean.class);
            if (teacherList.getCode().equals("200")) {
                teacherLoading=false;
                teacherExt=teacherList.getExt();
                if (teacherList.getData() != null && teacherList.getData().size() > 0) {
                    teacherContainer.setVisibility(View.VISIBLE);
                    ArrayList<View> views = new ArrayList<>();
                    teacherViews = new ArrayList<>();
                    for (int a = 0; a < teacherList.getData().size(); a++) {
                        View view = LayoutInflater.from(activity).inflate(R.layout.item_teacher_list, null);
                        ImageView avater = view.findViewById(R.id.avaterView);
                        TextView nameText=view.findViewById(R.id.nameText);
                        TextView statusText = view.findViewById(R.id.statusText);
                        TextView designationText = view.findViewById(R.id.designationText);
                        TextView mainText = view.findViewById(R.id.mainText);
                        TextView ageText=view.findViewById(R.id.auditionText);
                        // Placeholder avatar backgrounds cycle every four teachers, so the fifth
                        // teacher (a = 4) gets imgv1 again. The real picture is then loaded into
                        // the same view.
                        int i = a % 4;
                        if (i == 0)
                            avater.setBackgroundResource(R.drawable.imgv1);
                        else if (i == 1)
                            avater.setBackgroundResource(R.drawable.imgv2);
                        else if (i == 2)
                            avater.setBackgroundResource(R.drawable.imgv3);
                        else
                            avater.setBackgroundResource(R.drawable.imgv4);
                        // An audition value of 1 labels the card as a trial and any other value as
                        // details; the label does not change where the tap goes.
                        if(teacherList.getData().get(a).getAudition()==1) ageText.setText("试听");
                        else ageText.setText("详情");
                        CardUtils.setCardShadowColor((CardView) view.findViewById(R.id.cardView), ContextCompat.getColor(activity, R.color.colorPrimaryBg2), ContextCompat.getColor(activity, R.color.blue));
                        ImageLoader.loadInto(teacherList.getData().get(a).getBigPic(), avater);
                        nameText.setText(teacherList.getData().get(a).getName());
                        statusText.setText(teacherList.getData().get(a).getStatus() + "");
                        designationText.setText(teacherList.getData().get(a).getDesignation() + "");
                        mainText.setText("主讲：" + teacherList.getData().get(a).getMain());
                        // The id is copied into a local so the click listener opens this teacher's
                        // detail page.
                        int id = teacherList.getData().get(a).getId();
                        TeacherListGsonBean.DataBean bean = teacherList.getData().get(a);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityNavigator.openTeacherDetail(activity, id, BaseApplication.screenWidth);
                            }
                        });
                        teacherViews.add(view);
                    }
                    // Pads the pages by repeating the first-pass set until there are at least
                    // three. One teacher gives [t, t, t], two give [t1, t2, t1, t2], and three or
                    // more stay as they are.
                    ArrayList<View> tp = new ArrayList<>(teacherViews);
                    while (teacherViews.size() < 3) {
                        teacherViews.addAll(tp);
                    }
                    LoopPagerAdapter loopPagerAdapter = new LoopPagerAdapter(teacherViews, teacherPageWidth / 2);
                    // 控制两边预览距离
                    teacherPager.setPageMargin(-teacherPageMargin);
                    // Keeps up to three pages alive on each side. The pager opens at item 2, which
                    // the padding above guarantees exists, so there are pages to the left of the
                    // first card shown.
                    teacherPager.setOffscreenPageLimit(3);
                    teacherPager.setAdapter(loopPagerAdapter);
                    teacherPager.setCurrentItem(2, false);
                    teacherPager.setPageTransformer(true, new ScalePageTransformer());

                } else {
                    teacherContainer.setVisibility(View.GONE);
                }
            }
        }
        // Shown after every response, successful or not.
        teacherLoadedIcon.setVisibility(View.VISIBLE);

    }

    /**
     * Replaces the news tab names and pages from the category response. Nothing changes unless the
     * HTTP code is 200, the body code is "200" and the data is non-null.
     */
    private void onNewsCategoryLoaded(String json, int code) {
        if (code == 200) {
            NewsCategoryGson newsCategoryGson = BaseApplication.getGson().fromJson(json, NewsCategoryGson.class);
            if (newsCategoryGson.getCode().equals("200")) {
                if (newsCategoryGson.getData() != null) {
                    newsCategoryNames.clear();
                    // Because newsFragments is emptied here, updateNewsTabs takes its growing
                    // branch whenever there is at least one category, building a fresh
                    // MainNewsFragment for each.
                    newsFragments.clear();
                    for (int a = 0; a < newsCategoryGson.getData().size(); a++) {
                        newsCategoryNames.add(newsCategoryGson.getData().get(a).getName());

                    }
                    newsScrollView.setList(newsCategoryNames);
                    updateNewsTabs(newsCategoryGson.getData());
                }
            }
        }
    }

    /**
     * Only liveIndexAdapter is redrawn. Scrolling is left to the caller, and onLiveListLoaded
     * scrolls liveRecycler itself.
     */
    public void selectLiveItem(int position) {
        liveSelectedIndex = position;
        if (liveIndexAdapter != null) {
            liveIndexAdapter.notifyDataSetChanged();
        }
    }

    public void setLiveStateListener(VideoHost listener) {
        this.liveStateListener = listener;
    }

    /**
     * Shows the new-customer picture when the bean reports "200" and has a non-empty picture, and
     * hides it otherwise. newStudentInfo is replaced only on "200", so after a failed call the
     * indexPicImg click still uses the earlier value while the picture is hidden.
     */
    public void applyNewStudentBanner(NewCustomerGsonBean bean) {
        if(bean!=null&&bean.getCode().equals("200")){
            newStudentInfo=bean.getData();
            if (!TextUtils.isEmpty(newStudentInfo.getIndexPic())) {
                ImageLoader.loadInto(newStudentInfo.getIndexPic(), indexPicView);
                indexPicView.setVisibility(View.VISIBLE);
            } else {
                indexPicView.setVisibility(View.GONE);
            }
        }else{
            indexPicView.setVisibility(View.GONE);
        }
    }

    public void setPositionText(String text) {
        positionText.setText(text);
    }

    /**
     * Null or empty URLs are ignored, so an ad without a link does nothing when tapped.
     */
    public final void openWebPage(String url) {
        if (url == null || url.equals("")) return;
        Intent webIntent = new Intent(activity, WebActivity.class);
        webIntent.putExtra("url", url);
        startActivity(webIntent);
    }

    /**
     * Message what 1 advances the banner one page. The next advance is not queued here.
     * setCurrentItem lets the pager settle to idle, and the idle state in initBannerPager's
     * listener queues another what 1 four seconds later, which forms the loop.
     */
    public Handler bannerAutoScrollHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Drops what 1 messages still queued (not the one being handled) unless bannerPosition
            // equals Integer.MAX_VALUE/2, so advances queued by repeated idle callbacks do not
            // pile up. Every message, what 5 included, runs this step.
            if(bannerAutoScrollHandler.hasMessages(1)&&bannerPosition!=Integer.MAX_VALUE/2){
                bannerAutoScrollHandler.removeMessages(1);
            }
            if (msg.what == 1) {
                // 自动切换到下一张广告
                bannerPager.setCurrentItem(bannerPosition + 1);
            }
            return false;
        }
    });

    /**
     * Resizes newsFragments to the category count by appending new MainNewsFragment pages or
     * dropping trailing ones. It then notifies newsPagerAdapter, returns to the first tab, and
     * gives each page its category by index. Five pages and three categories, for example, drop
     * pages 3 and 4. newsPagerAdapter must already exist, which is why initNewsPager runs before
     * any category load.
     */
    public final void updateNewsTabs(List<NewsCategoryGson.DataBean> categoryList) {
        // 把新的数据替换到tab中
        if (categoryList.size() > newsFragments.size()) {
            for (int a = newsFragments.size(); a < categoryList.size(); a++) {
                MainNewsFragment mainNewsFragment = new MainNewsFragment();
                newsFragments.add(mainNewsFragment
                );
            }
        } else if (categoryList.size() < newsFragments.size()) {
            ArrayList<Fragment> removeList = new ArrayList<>();
            for (int a = categoryList.size(); a < newsFragments.size(); a++) {
                removeList.add(newsFragments.get(a));
            }
            newsFragments.removeAll(removeList);
        }
        newsPagerAdapter.notifyDataSetChanged();
        newsPager.setCurrentItem(0);
        // After resizing, the page count equals categoryList.size(), so categoryList.get(a) stays
        // in range.
        for (int a = 0; a < newsFragments.size(); a++) {
            ((MainNewsFragment) newsFragments.get(a)).setCategory(categoryList.get(a));
        }

    }

    /**
     * Re-requests the course list owned by pageHelper; the tryCountText case in onClick routes
     * here.
     */
    public final void reloadPage() {
        pageHelper.loadCourseList();
    }

    /**
     * Routes these views' taps to onClick, which switches on the view id. Must run after
     * bindViews, because every field used here is null until then.
     */
    public final void bindClickListeners() {
        categoryText.setOnClickListener(this);
        positionText.setOnClickListener(this);
        bannerImage.setOnClickListener(this);
        liveSectionLayout.setOnClickListener(this);
        courseXEntryText.setOnClickListener(this);
        bookMoreText.setOnClickListener(this);
        teacherMoreText.setOnClickListener(this);
        liveEntryText.setOnClickListener(this);
        courseMoreText.setOnClickListener(this);
        lastRecordCard.setOnClickListener(this);
        lastRecordCloseView.setOnClickListener(this);
        lastRecordContinueText.setOnClickListener(this);
        newsMoreText.setOnClickListener(this);
        indexPicView.setOnClickListener(this);
        pointsLayout.setOnClickListener(this);
        studyPlanLayout.setOnClickListener(this);
        popupLayout.setOnClickListener(this);
        continueLearnLayout.setOnClickListener(this);
        popupCloseView.setOnClickListener(this);
    }

    /**
     * Decides what tapping a live does, by its state. "publish_done" shows an ended toast. A
     * logged-out user gets the login screen. "publish_replay" opens playback, and any other state
     * opens LiveActivity with the id and the special flag as "ldemo". A null bean does nothing.
     */
    public final void openLiveRoom(HomeLiveListBean.DataBean dataBean) {
        if(dataBean!=null){
            if(dataBean.getLiveState().equals("publish_done")){
                Toast.makeText(activity,"该直播已结束",Toast.LENGTH_SHORT).show();
            }else{
                if(LoginHelper.isLoggedIn()){
                    boolean isSpecial = false;

                    String type = dataBean.getLiveType();
                    // A live counts as special when its type is exactly "精品" or contains "直播";
                    // liveAdapter uses the same rule to hide the price.
                    if (!TextUtils.isEmpty(type) && (type.equals("精品") || type.contains("直播"))) {
                        isSpecial = true;
                    }

                    if(dataBean.getLiveState().equals("publish_replay")){
                        ActivityNavigator.openPlaybackWithoutType(activity, dataBean.getId(), isSpecial);
                    }else {
                        Intent intent = new Intent(activity, LiveActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        intent.putExtra("ldemo", isSpecial);
                        startActivity(intent);
                    }
                }else{
                    ActivityNavigator.openLogin(activity);
                }
            }
        }
    }

    /**
     * Parses home index JSON from the cache or the network. On body code "200" it rebuilds the
     * banner and refills courses and books in place, hiding each section when its list is null or
     * empty. Other codes leave the screen unchanged.
     */
    public final void parseMainData(String cacheBody) {
        try {
            // mainGson is set before the code check; loadHomeData reads it to decide whether the
            // cache still needs showing.
            mainGson = BaseApplication.getGson().fromJson(cacheBody, MainGsonBean.class);
            if (mainGson.getCode().equals("200")) {
                setupAdBanner(mainGson.getData());
                courses.clear();
                if (mainGson.getData().getCourse() != null && mainGson.getData().getCourse().size() > 0) {
                    courses.addAll(mainGson.getData().getCourse());
                    courseContainer.setVisibility(View.VISIBLE);
                } else {
                    courseContainer.setVisibility(View.GONE);
                }
                courseAdapter.notifyDataSetChanged();
                books.clear();
                if (mainGson.getData().getBook() != null && mainGson.getData().getBook().size() > 0) {
                    books.addAll(mainGson.getData().getBook());
                    bookContainer.setVisibility(View.VISIBLE);
                } else {
                    bookContainer.setVisibility(View.GONE);
                }
                bookAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            // 处理缓存数据解析异常
            PrefsUtil.putRawString("mainGson", "");
            ToastUtils.showCenterToast(activity, "首页" + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Shows the ads. With none, the banner is left as it was; one shows a static bannerImage, and
     * two or more fill the looping bannerPager. Two ads build four pages (A, B, A, B) but only two
     * indicator dots, while three ads build three pages. Each page opens its own ad URL, and after
     * the adapter is set an advance is queued four seconds out.
     */
    public final void setupAdBanner(MainGsonBean.DataBean data) {
        adList.clear();
        // bannerPosition restarts at 0, so the indicator math starts from the first ad of the new
        // list.
        bannerPosition=0;
        // A missing ad block or ad list throws here, and parseMainData's catch turns that into a
        // cache wipe and a toast.
        adList.addAll(data.getAd().getAdlist());
        int size = adList.size();
        if (size == 0) {
            return;
        } else if (size == 1) {
            // 只有一张广告直接展示图片
            bannerImage.setVisibility(View.VISIBLE);
            ImageLoader.loadInto(data.getAd().getAdlist().get(0).getPic(), bannerImage);
        } else {
            // 大于一张广告按照轮播展示
            bannerViews.clear();
            bannerImage.setVisibility(View.INVISIBLE);
            int count = size == 2 ? size * 2 : size;
            for (int a = 0; a < count; a++) {
                // 当只有两张广告时，采用四张广告首尾相接，实现轮播只有两图的广告
                int num = a % size;
                String url = adList.get(num).getUrl();
                View view = LayoutInflater.from(activity).inflate(R.layout.item_banner_image, null);
                ImageView imageView = view.findViewById(R.id.iconImage);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.loadInto(data.getAd().getAdlist().get(num).getPic(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openWebPage(url);
                    }
                });
                bannerViews.add(view);
            }
            // The indicator gets the real ad count, not the page count, so the dots match distinct
            // ads.
            setupBannerIndicators(size);
            LoopViewPagerAdapter loopViewPagerAdapter = new LoopViewPagerAdapter(activity, bannerViews);
            bannerPager.setAdapter(loopViewPagerAdapter);
            // 延时四秒后展示下一条
            bannerAutoScrollHandler.sendEmptyMessageDelayed(1, 4000);
        }
    }

    /**
     * Sizes the dot grid to count columns, six small spacings wide per dot; a spacing of 8 px and
     * 3 ads gives 144 px. indicatorItems only supplies the cell count, since bindView does not
     * read the strings.
     */
    public final void setupBannerIndicators(int count) {
        int width = BaseApplication.getUserInfoHelper().getSmallSpacing() * count * 6;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) functionGrid.getLayoutParams();
        layoutParams.width = width;
        functionGrid.setLayoutParams(layoutParams);
        functionGrid.setNumColumns(count);
        indicatorItems.clear();
        for (int a = 0; a < count; a++) {
            indicatorItems.add("a");
        }
        indicatorAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the last watched video. The card appears only when the response carries one and is
     * left as it was otherwise. The popup appears after any response while the "booleanAISummary"
     * preference is false.
     */
    public final void loadLastRecord() {
        userDataApi.getLastRecord(BaseApplication.screenWidth, new ResponseCallback() {
            @Override
            public void onResult(String body, int code) {
                if (code == 200) {
                    lastRecord = BaseApplication.getGson().fromJson(body, LastRecordGson.class);
                    if (lastRecord.getCode().equals("200")) {
                        if(lastRecord.getData().getReVideo()!=null) {
                            lastRecordTitleText.setText(lastRecord.getData().getReVideo().getTitle() + "");
                            lastRecordCard.setVisibility(View.VISIBLE);
                        }
                    }
                }
                if(!PrefsUtil.getPrefBoolean("booleanAISummary")){
                    popupLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Login state comes from the "login" pref being the string "true", and the login tip is hidden
     * when logged out. hasTodayLive is reset before the request, so a response without a today
     * entry leaves it false.
     */
    public void loadLiveList() {
        boolean isLogIn = false;
        if (PrefsUtil.getPrefString("login").equals("true")) {
            isLogIn = true;
        } else {
            loginTipLayout.setVisibility(View.GONE);
        }
        hasTodayLive = false;
        homeApi.getLiveList(BaseApplication.screenWidth, isLogIn, ((body, code) -> {
            onLiveListLoaded(body,code);
        }));
    }

    /**
     * Stores 1 in the "Scholarship" pref when a schedule exists and 0 on "404"; other responses
     * leave the stored value untouched.
     */
    public final void loadScholarship() {
        ApiClient3.getInstance().getMyScholarship(((body, code) -> {
            if (code == 200) {
                MyScholarshipGson myScholarshipGson = BaseApplication.getGson().fromJson(body, MyScholarshipGson.class);
                if (myScholarshipGson.getCode().equals("200")) {
                    LogUtil.logInfo("添加了时间表");
                    PrefsUtil.putPrefInt("Scholarship", 1);
                } else if (myScholarshipGson.getCode().equals("404")) { // 无时间表
                    PrefsUtil.putPrefInt("Scholarship", 0);
                }
            }
        }));
    }

    /**
     * initLiveIndex runs first because the listener below redraws indicatorAdapter, which that
     * method creates.
     */
    public final void initBannerPager() {
        initLiveIndex();
        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bannerPosition = position;
                indicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }


            @Override
            public void onPageScrollStateChanged(int state) {
                // States follow ViewPager's scroll states: 0 idle, 1 dragging, 2 settling.
                switch (state) {
                    case 0:
                        // Each return to idle queues the next advance four seconds out; extra
                        // queued copies are pruned when the handler runs.
                        bannerAutoScrollHandler.sendEmptyMessageDelayed(1, 4000);
                        break;
                    case 1:
                        // Message 5 does not move the banner. Handling it runs the handler's
                        // pruning step, which drops the queued advance while the user drags,
                        // unless bannerPosition is Integer.MAX_VALUE/2.
                        bannerAutoScrollHandler.sendEmptyMessage(5);
                        // start Sliding
                        break;
                    case 2:
                        // end Sliding
                        break;
                }
            }
        });
    }

    /**
     * teacherViews is emptied before the request; the pager keeps its previous adapter until the
     * response rebuilds it.
     */
    public final void loadTeacherList(String category) {
        teacherViews = new ArrayList<>();
        teacherApi.getTeacherListByType(category, (body, code) -> {
            onTeacherListLoaded(body, code);
        });
    }

    /**
     * Reloads the points banner and the study info row. It is called from onStart and
     * loadHomeData, so both reload on every start and on every home reload.
     */
    public final void refreshHomeData() {
        loadSumPoints();
        homeApi.getHomeDayKnow(BaseApplication.screenWidth, (body, code) -> {
            applyStudyInfo(body, code);
        });
    }

    /**
     * Reloads every home section and resets the category label from the "leibie" pref, which also
     * selects the teacher list.
     */
    public void refreshAll() {
        categoryText.setText(PrefsUtil.getPrefString("leibie"));
        pageHelper.loadCourseList();
        loadTeacherList(PrefsUtil.getPrefString("leibie"));
        loadHomeData(BaseApplication.screenWidth);
        loadLiveList();
        loadScholarship();
        loadNewsCategories();
    }

    public final void initBookList() {
        // BookAdapter reads covers and click targets from this fragment's books list, so it is
        // given both the fragment and that list.
        bookAdapter=new BookAdapter(this,books,activity,R.layout.item_recycler_image);
        bookRecycler.setLayoutManager(new LinearLayoutManager(BaseApplication.getContext(), LinearLayoutManager.HORIZONTAL, false));
        bookRecycler.setItemAnimator(new DefaultItemAnimator());
        bookRecycler.setAdapter(bookAdapter);
    }

    /**
     * Shows the points banner only on HTTP 200 with body "200". For data 30 the text is built
     * around "30积分", and only that part is coloured with highlightColor.
     */
    public final void loadSumPoints() {
        userDataApi.getSumPoint(new ResponseCallback() {
            @Override
            public void onResult(String body, int code) {
                boolean isLoaded = false;
                if (code == 200) {
                    SumPointGson sumPointGson = BaseApplication.getGson().fromJson(body, SumPointGson.class);
                    if (sumPointGson.getCode().equals("200")) {
                        isLoaded = true;
                        String numText=sumPointGson.getData()+"积分";
                        String rawText = "今日你有" + numText + "待领取哦~";
                        pointsText.setText(SpanUtil.colorAllMatches(rawText, highlightColor,  numText));
                    }
                }
                pointsLayout.setVisibility(isLoaded?View.VISIBLE:View.GONE);
            }
        });
    }

    /**
     * Course cells read courses by the bound position at click time. A mode of "Live" opens the
     * live demo page with the course id; anything else, a null mode included, plays the course.
     */
    public final void initCourseList() {
        courseAdapter = new BaseRecyclerAdapter<MainGsonBean.DataBean.CourseBean>(courses, activity, R.layout.item_recycler_image) {


            @Override
            public void bindItem(BaseViewHolder holder, MainGsonBean.DataBean.CourseBean item, int position) {
                holder.loadImage(R.id.iconImage, courses.get(position).getBigPic());
                holder.setOnClickListener(R.id.iconImage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (courses.get(position).getMode() != null && courses.get(position).getMode().equals("Live")) {
                            LiveVideoNavigator.openLDemoWithParent(activity, null, BaseApplication.screenWidth, courses.get(position).getId());
                        } else {
                            LiveVideoNavigator.playCourse(activity, courses.get(position).getId());
                        }
                    }
                });
            }
        };
        courseRecycler.setLayoutManager(new LinearLayoutManager(BaseApplication.getContext(), LinearLayoutManager.HORIZONTAL, false));
        courseRecycler.setItemAnimator(new DefaultItemAnimator());
        courseRecycler.setAdapter(courseAdapter);
    }

    /**
     * Creates the banner dot adapter and the numbered live index adapter. Both read shared fields
     * (bannerPosition, liveSelectedIndex) at bind time, so callers change the field first and then
     * notify.
     */
    public final void initLiveIndex() {
        // 首页指示栏
        indicatorItems.clear();
        indicatorAdapter = new ListBaseAdapter<String>(indicatorItems, R.layout.item_recycler_select) {
            @Override
            public void bindView(ViewHolder holder, String item) {
                if (indicatorItems.size() > 0) {
                    // Lights the dot for bannerPosition modulo the dot count; with three ads and
                    // pager position 7, dot 1 is lit. The size check avoids a modulo by zero when
                    // there are no dots.
                    if (holder.getPosition() == (bannerPosition % indicatorItems.size())) {
                        holder.setVisible(R.id.sizeView, View.VISIBLE);
                    } else
                        holder.setVisible(R.id.sizeView, View.INVISIBLE);
                }
            }
        };
        functionGrid.setAdapter(indicatorAdapter);

        liveIndexAdapter = new BaseRecyclerAdapter<HomeLiveListBean.DataBean>(unstartedLives, activity, R.layout.item_recycler_tab) {
            @Override
            public void bindItem(BaseViewHolder holder, HomeLiveListBean.DataBean item, int position) {
                // Numbers are shown 1-based, and the row at liveSelectedIndex gets the yellow
                // oval.
                holder.setText(R.id.indexText, String.valueOf(position + 1));
                if (position == liveSelectedIndex) {
                    holder.setBackgroundResource(R.id.indexText, R.drawable.bg_shape_yellow_oval);
                } else {
                    holder.setBackgroundResource(R.id.indexText, R.drawable.bg_shape_white_oval);
                }
            }
        };
        liveIndexRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        liveIndexRecycler.setItemAnimator(new DefaultItemAnimator());
        liveIndexRecycler.setAdapter(liveIndexAdapter);
    }

    public final void loadNewsCategories() {
        ApiClient3.getInstance().getNewsCategory(BaseApplication.screenWidth, (body, code) -> {
            onNewsCategoryLoaded(body, code);
        });
    }

    /**
     * Sets up the published-lives list and the horizontal unstarted-lives row. Both adapters wrap
     * the shared publishedLives and unstartedLives lists that onLiveListLoaded refills, and taps
     * on either go to openLiveRoom.
     */
    public final void initLiveList() {
        // 设置默认GIF
        Glide.with(BaseApplication.getContext()).asGif().load(R.drawable.gif_liveing).into(loadingGif);
        publishedLiveAdapter = new ListBaseAdapter<HomeLiveListBean.DataBean>(publishedLives, R.layout.layout_base_live) {
            private void openLiveFromAdapter(HomeLiveListBean.DataBean dataBean, View view) {
                openLiveRoom(dataBean);
            }

            @Override
            public void bindView(ViewHolder holder, HomeLiveListBean.DataBean item) {
                holder.setImageUrl(R.id.picImg, item.getPicture());
                // Badge order: free wins, then bought, then a positive price shows paid. A
                // non-free, unbought item priced 0 or less is also labelled free.
                if (item.isFree()) {
                    holder.setBackgroundRes(R.id.stateText, R.drawable.bg_green_shape);
                    holder.setText(R.id.stateText, "免费");
                } else {
                    if (item.isIsBuy()) {
                        holder.setBackgroundRes(R.id.stateText, R.drawable.bg_red_shape);
                        holder.setText(R.id.stateText, "已买");
                    } else {
                        if(item.getPrice()>0) {
                            holder.setBackgroundRes(R.id.stateText, R.drawable.bg_shape_primary);
                            holder.setText(R.id.stateText, "付费");
                        }else{
                            holder.setBackgroundRes(R.id.stateText, R.drawable.bg_green_shape);
                            holder.setText(R.id.stateText, "免费");
                        }
                    }
                }
                holder.setText(R.id.liveTitleText, item.getTitle());
                holder.setOnClick(R.id.liveListItem, view -> openLiveFromAdapter(item, view));
            }
        };
        publishedLiveList.setAdapter(publishedLiveAdapter);
            gridWidth = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 15 * 2);
            cardWidth = DisplayUtils.dpToPx(activity, 216.0F);

            // 实例化直播列表adapter
            (liveAdapter = new BaseRecyclerAdapter<HomeLiveListBean.DataBean>(unstartedLives, activity, R.layout.item_recycler_live) {


                @Override
                public void bindItem(BaseViewHolder holder, HomeLiveListBean.DataBean item, int position) {
                    boolean isSpecial = false;

                    String type = item.getLiveType();
                    if (!TextUtils.isEmpty(type) && (type.equals("精品") || type.contains("直播"))) {
                        isSpecial = true;
                    }

                    // 设置不同背景色
                    int modulate = position % 4;
                    if (modulate == 1)
                        holder.setBackgroundResource(R.id.colorCard, R.drawable.bg_shape_yellow2);
                    else if (modulate == 2)
                        holder.setBackgroundResource(R.id.colorCard, R.drawable.bg_shape_blue);
                    else if (modulate == 3)
                        holder.setBackgroundResource(R.id.colorCard, R.drawable.bg_shape_primary2);
                    else holder.setBackgroundResource(R.id.colorCard, R.drawable.bg_shape_white);
                    // The short category comes from the "leibieShort" pref at bind time, so every
                    // card shows the same value.
                    holder.setText(R.id.categoryShortText, "-" + PrefsUtil.getPrefString("leibieShort") + "-");
                    holder.setText(R.id.categoryText, item.getTitle());
                    holder.setText(R.id.titleText, item.getTitle());
                    holder.setText(R.id.timeText, item.getLiveTime());
                    holder.setVisibility(R.id.stateText, View.VISIBLE);
                    CardView cardView = (CardView) holder.findView(R.id.cardView);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
                    layoutParams.width = cardWidth;
                    CardUtils.setCardShadowColor(cardView, getResources().getColor(R.color.colorPrimaryBg2), getResources().getColor(R.color.blue));
                    // Positive prices show in the primary colour at size 20, with the currency
                    // sign scaled to 0.6 of the text. Zero or negative prices show free in green
                    // at size 18.
                    if (item.getPrice() > 0) {
                        holder.setTextColor(R.id.priceText, getResources().getColor(R.color.colorPrimary));
                        holder.setTextSize(R.id.priceText, 20);
                        holder.setText(R.id.priceText, TextFormatUtil.resizeAll("￥" + item.getPrice(), 0.6F, "￥"));
                    } else {
                        holder.setTextColor(R.id.priceText, getResources().getColor(R.color.oldgreen));
                        holder.setText(R.id.priceText, "免费");
                        holder.setTextSize(R.id.priceText, 18);
                    }
                    holder.setText(R.id.stateText, item.getLiveType());
                    // Special lives hide the price and the buy icon. Others show the price, show
                    // the buy icon only when not yet bought, and use a blue badge for types
                    // containing "活动".
                    if (isSpecial) {
                        holder.setVisibility(R.id.priceText, View.INVISIBLE);
                        holder.setVisibility(R.id.canBuyImg, View.GONE);
                        holder.setBackgroundResource(R.id.stateText, R.drawable.bg_red_shape2);
                    } else {
                        holder.setVisibility(R.id.priceText, View.VISIBLE);
                        holder.setVisibility(R.id.canBuyImg, item.isIsBuy()?View.GONE:View.VISIBLE);
                        if(!TextUtils.isEmpty(type) && type.contains("活动")) {
                            holder.setBackgroundResource(R.id.stateText, R.drawable.bg_shape_blue_black_dec);
                        }else holder.setBackgroundResource(R.id.stateText, R.drawable.bg_shape_primary_black_dec);
                    }
                    // Badge text and background follow the same free, bought, paid order as
                    // publishedLiveAdapter.
                    if (item.isFree()) {
                        holder.setBackgroundResource(R.id.stateText, R.drawable.bg_green_shape);
                        holder.setText(R.id.stateText, "免费");
                    } else {
                        if (item.isIsBuy()) {
                            holder.setBackgroundResource(R.id.stateText, R.drawable.bg_red_shape);
                            holder.setText(R.id.stateText, "已买");
                        } else {
                            if(item.getPrice()>0) {
                                holder.setBackgroundResource(R.id.stateText, R.drawable.bg_shape_primary);
                                holder.setText(R.id.stateText, "付费");
                            }else {
                                holder.setBackgroundResource(R.id.stateText, R.drawable.bg_green_shape);
                                holder.setText(R.id.stateText, "免费");
                            }
                        }
                    }
                    holder.setText(R.id.lecturerText, "讲师：" + item.getTeacher());
                    holder.loadImage(R.id.avaterView, item.getPicture());
                    holder.loadImage(R.id.liveingImg, item.getPicture()); // 直播中的默认图片
                    // Three looks by state. "publish_unstart" shows the not-started icon and the
                    // avatar. "publish" shows the animated live GIF, the viewer count and a watch
                    // button. Any other state is treated as ended, with a replay button only for
                    // "publish_replay" and the replay-in-progress look otherwise.
                    if (item.getLiveState().equals("publish_unstart")) {
                        holder.setImageOrBackground(R.id.liveStateImg, R.drawable.ic_wks);
                        holder.setText(R.id.liveStateText, "");
                        holder.setText(R.id.enterText, "暂未开始");
                        holder.setTextColor(R.id.liveStateText, getResources().getColor(R.color.colorPrimary));
                        holder.setBackgroundResource(R.id.enterText, R.drawable.bg_shape_white_small);
                        holder.setVisibility(R.id.avaterView,View.VISIBLE);
                        holder.setVisibility(R.id.liveingImg,View.GONE);
                    } else {
                        if (item.getLiveState().equals("publish")) {
                            ImageView liveingImg = (ImageView) holder.findView(R.id.liveStateImg);
                            Glide.with(BaseApplication.getContext()).asGif().load(R.drawable.gif_liveing).into(liveingImg);
                            holder.setText(R.id.liveStateText, "直播中");
                            holder.setTextColor(R.id.liveStateText, getResources().getColor(R.color.oldgreen));
                            holder.setText(R.id.lookText, item.getLookCount() + "人观看中");
                            holder.setText(R.id.enterText, "立即观看");
                            holder.setBackgroundResource(R.id.enterText, R.drawable.bg_shape_yellow_oval);
                            holder.setVisibility(R.id.avaterView,View.GONE);
                            holder.setVisibility(R.id.liveingImg,View.VISIBLE);
                        } else {
                            holder.setOnClickListener(R.id.enterText, null);
                            holder.setImageOrBackground(R.id.liveStateImg, R.drawable.ic_ykj);
                            holder.setText(R.id.liveStateText, "已结束");
                            holder.setTextColor(R.id.liveStateText, getResources().getColor(R.color.listcolor));
                            holder.setText(R.id.lookText, item.getLookCount() + "人已学习");
                            if(item.getLiveState().equals("publish_replay")) {
                                holder.setText(R.id.enterText, "回放");
                                holder.setBackgroundResource(R.id.enterText, R.drawable.bg_shape_yellow_oval);
                            }else {
                                holder.setText(R.id.enterText, "回放生成中");
                                holder.setBackgroundResource(R.id.enterText, R.drawable.ic_zbhfz);
                            }
                            holder.setVisibility(R.id.avaterView,View.VISIBLE);
                            holder.setVisibility(R.id.liveingImg,View.GONE);
                        }
                    }
                }
            }).setClickListener(new BaseRecyclerAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes unstartedLives, the same list this adapter wraps.
                    openLiveRoom(unstartedLives.get(position));
                }
            });
            LinearLayoutManager liveLinear = new LinearLayoutManager(BaseApplication.getContext(), LinearLayoutManager.HORIZONTAL, false);
            liveRecycler.setLayoutManager(liveLinear);
            liveRecycler.setItemAnimator(new DefaultItemAnimator());
            liveRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);


                    // 获取第一个可见item的位置
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (linearLayoutManager != null) {
                        // findFirstVisibleItemPosition returns -1 when nothing is shown, and the
                        // list may have been refilled since layout; the range check covers both
                        // before the header time is updated.
                        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                        if (firstVisibleItem < unstartedLives.size() && firstVisibleItem >= 0) {
                            liveTimeText.setText(unstartedLives.get(firstVisibleItem).getLiveTime().split("-")[0]);
                        }
                    }
                }
            });
            liveRecycler.setAdapter(liveAdapter);
    }

    public final void initNewsPager() {
        // newsFragments is handed to the adapter here. updateNewsTabs notifies this adapter, so
        // this must run before it.
        newsPagerAdapter = new FragmentTabAdapter(activity.getSupportFragmentManager(), newsFragments);
        newsPager.setAdapter(newsPagerAdapter);

        newsPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab bar's selection in step when the user swipes between pages.
                newsScrollView.selectItem(position);
            }
        });
    }
    public final void initNewsBar() {
        newsScrollView.sethScrollInterface(new HorScrollView1.ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Taps on tabs beyond the current page count are ignored.
                if (newsFragments.size() > position) {
                    newsPager.setCurrentItem(position);
                }
            }
        });
        // The pager and its adapter are created before the first category request, so the response
        // has something to notify.
        initNewsPager();
        loadNewsCategories();
    }

    /**
     * Builds the seven entries from the parallel arrays; only entry 0 carries a tag, shown in
     * entryTagText. The click switch maps positions 0 to 6 to the entry screens in array order.
     * The scroll listener moves the parallax indicator as the row scrolls.
     */
    public final void initEntryGrid() {
        for (int a = 0; a < entryImages.length; a++) {
            SelectBean selectBean = new SelectBean();
            selectBean.setImgT(entryImages[a]);
            selectBean.setName(entryNames[a]);
            if(a==0) selectBean.setKey("免费");
            entryItems.add(selectBean);
        }
        (entryAdapter = new BaseRecyclerAdapter<SelectBean>(entryItems, activity, R.layout.item_select_grid_layout_2) {

            @Override
            public void bindItem(BaseViewHolder holder, SelectBean item, int position) {
                holder.setText(R.id.entryNameText, item.getName());
                holder.setImageOrBackground(R.id.iconImage, item.getImgT());
                if(TextUtils.isEmpty(item.getKey())){
                    holder.setVisibility(R.id.entryTagText, View.INVISIBLE);
                }else {
                    holder.setVisibility(R.id.entryTagText, View.VISIBLE);
                    holder.setText(R.id.entryTagText, item.getKey());
                }
            }
        }).setClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        Intent courseIntent = new Intent(activity, CourseListActivity.class);
                        startActivity(courseIntent);
                        break;
                    case 1:
                        Intent tushu = new Intent(activity, BookActivity.class);
                        activity.startActivity(tushu);
                        break;
                    case 2:
                        Intent gg = new Intent(activity, LivePartActivity.class);
                        activity.startActivity(gg);
                        break;
                    case 3: {
                        Intent doubt = new Intent(activity, AIActivity.class);
                        doubt.putExtra("photo", true);
                        // The photo entry sets "photo" to true and hands the intent to
                        // LoginHelper.startIfLoggedIn rather than starting it directly.
                        LoginHelper.startIfLoggedIn(activity, doubt);
                    }
                    break;
                    case 4: ActivityNavigator.openSmallPaperList(activity); break;
                    case 5:
                        Intent post = new Intent(activity, ForumActivity.class);
                        activity.startActivity(post);
                        break;
                    case 6:
                        Intent photoIntent = new Intent(activity, ShortVFragment.class);
                        activity.startActivity(photoIntent);
                        break;
                    case 7:
                        ActivityNavigator.openSmallPaperList(activity);
                        break;
                }
            }
        });
        entryRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        entryRecycler.setItemAnimator(new DefaultItemAnimator());
        entryRecycler.setAdapter(entryAdapter);
        entryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Moves scrollTrackView along scrollTrackLayout by the row's scroll ratio,
                // computed in getScrollRatio.
                updateParallax(recyclerView, scrollTrackLayout, scrollTrackView);
            }
        });
    }

    /**
     * The category label falls back to a default when the "leibie" pref is empty. The position
     * also falls back to a default and is written back, so later reads of "position" find a value.
     */
    public final void initCategoryText() {
        if (!PrefsUtil.getPrefString("leibie").equals("")) {
            categoryText.setText(PrefsUtil.getPrefString("leibie"));
        } else
            categoryText.setText("临床执业医师");
        String pos = PrefsUtil.getPrefString("position");
        if (TextUtils.isEmpty(pos)) pos = "广东";
        positionText.setText(pos);
        PrefsUtil.putPrefString("position", pos);
    }

    /**
     * Looks up every view field in the inflated layout. getView() must be non-null, which
     * initViews checks before calling this, and every method that touches these fields needs this
     * to have run.
     */
    public final void bindViews(){
        categoryText = getView().findViewById(R.id.categoryText);
        positionText = getView().findViewById(R.id.locationText);
        scrollView = getView().findViewById(R.id.scrollView);
        bannerPager = getView().findViewById(R.id.bannerPager);
        bannerImage = getView().findViewById(R.id.bannerImage);
        functionGrid = getView().findViewById(R.id.functionGrid);
        entryRecycler = getView().findViewById(R.id.topNavigationRecycler);
        scrollTrackLayout = getView().findViewById(R.id.scrollTrackLayout);
        scrollTrackView = getView().findViewById(R.id.scrollTrackView);
        publishedLiveLayout = getView().findViewById(R.id.publishedLiveLayout);
        publishedLiveList = getView().findViewById(R.id.publishedLiveList);
        loadingGif = getView().findViewById(R.id.loadingGif);
        unstartedLiveLayout = getView().findViewById(R.id.unstartedLiveLayout);
        liveRecycler = getView().findViewById(R.id.liveRecycler);
        liveTimeText = getView().findViewById(R.id.liveTimeText);
        liveIndexRecycler = getView().findViewById(R.id.liveIndexRecycler);
        liveSectionLayout = getView().findViewById(R.id.liveSectionLayout);
        courseXEntryText = getView().findViewById(R.id.courseXEntryText);
        courseRecycler = getView().findViewById(R.id.courseRecycler);
        bookMoreText=(TextView) getView().findViewById(R.id.bookMoreText);
        bookRecycler = getView().findViewById(R.id.bookRecycler);
        teacherMoreText = getView().findViewById(R.id.teacherMoreText);
        teacherPager = getView().findViewById(R.id.teacherPager);
        refreshLayout=(VpSwipeRefreshLayout) getView().findViewById(R.id.vpSwipeRefresh);
        courseContainer = getView().findViewById(R.id.courseContainer);
        bookContainer = getView().findViewById(R.id.bookContainer);
        teacherContainer = getView().findViewById(R.id.teacherContainer);
        liveEntryText = getView().findViewById(R.id.liveEntryText);
        courseMoreText = getView().findViewById(R.id.courseMoreText);
        teacherLoadedIcon = getView().findViewById(R.id.teacherLoadImg);
        bannerLayout = getView().findViewById(R.id.bannerLayout);
        lastRecordCard = getView().findViewById(R.id.lastRecordCard);
        lastRecordCloseView = getView().findViewById(R.id.lastRecordCloseView);
        lastRecordContinueText = getView().findViewById(R.id.lastRecordContinueText);
        lastRecordTitleText = getView().findViewById(R.id.lastRecordTitleText);
        newsScrollView=(HorScrollView1) getView().findViewById(R.id.newsScrollView);
        newsPager=(ViewPager) getView().findViewById(R.id.newsPager);
        newsMoreText = getView().findViewById(R.id.newsMoreText);
        indexPicView = (ImageView)getView().findViewById(R.id.indexPicImg);
        pointsLayout = getView().findViewById(R.id.pointsLayout);
        pointsText = getView().findViewById(R.id.pointsText);
        studyInfoLayout = getView().findViewById(R.id.studyInfoLayout);
        studyNameText = getView().findViewById(R.id.studyNameText);
        studyParentText = getView().findViewById(R.id.studyParentText);
        studyPlanLayout = getView().findViewById(R.id.studyPlanLayout);
        studyInfoDivider = getView().findViewById(R.id.studyInfoDivider);
        loginTipLayout = getView().findViewById(R.id.loginTipLayout);
        popupLayout=(RelativeLayout)getView().findViewById(R.id.popupLayout);
        continueLearnLayout=getView().findViewById(R.id.continueLearnLayout);
        popupCloseView=(ImageView)getView().findViewById(R.id.popupCloseView);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bannerImage:
                // Tapping the static single-ad image opens the first ad's URL; with no ads it does
                // nothing.
                if (adList == null || adList.size() == 0) return;
                openWebPage(adList.get(0).getUrl()); break;
            case R.id.bookMoreText:
                Intent tushu = new Intent(activity, BookActivity.class);
                activity.startActivity(tushu);
                break;
            case R.id.courseMoreText:
                startActivity(new Intent(activity, CourseListActivity.class));
                break;
            case R.id.courseXEntryText:
                startActivity(new Intent(activity, CourseXActivity.class));
                break;
            case R.id.liveEntryText:
                Intent gg = new Intent(activity, LivePartActivity.class);
                activity.startActivity(gg);
                break;
            case R.id.teacherMoreText:
                Intent tec = new Intent(activity, TeacherListActivity.class);
                activity.startActivity(tec);
                break;
            case R.id.tryCountText:
                reloadPage();
                break;
            case R.id.categoryText:
                // Category selection is handed to the MainActivity singleton along with the
                // current label text.
                MainActivity.getInstance().onCategorySelected(0, categoryText.getText().toString());
                break;
            case R.id.locationText:
                Intent intent = new Intent(activity, PositionActivity.class);
                // The current position label is passed as the "select" extra.
                intent.putExtra("select", positionText.getText().toString());
                startActivity(intent);
                break;
            case R.id.lastRecordCloseView:
                // INVISIBLE hides the card but keeps its space in the layout.
                lastRecordCard.setVisibility(View.INVISIBLE);
                break;
            case R.id.lastRecordContinueText:
                // Resumes the last video by its three ids when the last-record response carried
                // one.
                if (lastRecord != null && lastRecord.getData().getReVideo() != null) {
                    LiveVideoNavigator.playCourseVideo(activity, lastRecord.getData().getReVideo().getWid(),  lastRecord.getData().getReVideo().getFid(), lastRecord.getData().getReVideo().getVid());
                }break;
            case R.id.indexPicImg:
                if (newStudentInfo != null) {
                    // Redirect types: 0 and 5 do nothing; 1 plays the course; 2 opens the book; 3
                    // opens the web URL when it is not empty. Type 4 opens the live demo when the
                    // product id is not empty and toasts otherwise. Any other value falls through
                    // without action.
                    switch (newStudentInfo.getRedirectType()) {
                        case 0:
                        case 5:
                            break;
                        case 1:
                            LiveVideoNavigator.playCourse(activity, "" + newStudentInfo.getProductId());
                            break;
                        case 2:
                            ActivityNavigator.openBookDetail(activity, newStudentInfo.getProductId());
                            break;
                        case 3:
                            if (!TextUtils.isEmpty(newStudentInfo.getWebUrl())) {
                                ActivityNavigator.openWebForResult(activity, newStudentInfo.getWebUrl());
                            }
                            break;
                        case 4:
                            if (!TextUtils.isEmpty(newStudentInfo.getProductId())) {
                                LiveVideoNavigator.openLDemoWithParent(activity, null, BaseApplication.screenWidth, newStudentInfo.getProductId());
                            } else {
                                ToastUtils.showCenterToast(activity,"直播id为空，无法跳转");
                            }
                            break;
                    }

                }
                break;
            case R.id.newsMoreText:
                Intent intentNews = new Intent(activity, NewsXActivity.class);
                startActivity(intentNews);
                break;
            case R.id.pointsLayout:
                ActivityNavigator.openCoinStore(activity);
                break;
            case R.id.studyPlanLayout:
                ActivityNavigator.openSmallPaperDaily(activity,notesId);
                break;

            case R.id.smallPaperText:
                ActivityNavigator.openSmallPaperList(activity);
                break;
            case R.id.youLiaoText:
                Intent youLiaoIntent = new Intent(activity, YouLiaoActivity.class);
                activity.startActivity(youLiaoIntent);
                break;
            case R.id.todayShareText:
                if (todayPoints != null) {
                    setTab(1);
                    ActivityNavigator.openYouLiaoDetail(activity,todayPoints.getId());
                } else {
                    ToastUtils.showCenterToast(BaseApplication.getContext(), "暂时没有有料数据");
                }
                break;
            case R.id.continueLearnLayout:
                // Falls back to the course screen when there is no last video.
                if (lastRecord != null && lastRecord.getData().getReVideo() != null) {
                    LiveVideoNavigator.playCourseVideo(activity, lastRecord.getData().getReVideo().getWid(),  lastRecord.getData().getReVideo().getFid(), lastRecord.getData().getReVideo().getVid());
                } else {
                    ActivityNavigator.openCourseX(activity);
                }break;
            case R.id.popupCloseView:
                // The popup stays hidden until loadLastRecord shows it again while
                // "booleanAISummary" is false.
                popupLayout.setVisibility(View.GONE);
                break;

        }
    }
    @Override
    public void onPause() {
        // Stops the banner timer so a pending advance does not fire while the screen is paused.
        bannerAutoScrollHandler.removeMessages(1);
        super.onPause();
    }

    @Override
    public void onResume() {
        LogUtil.logInfo("home onResume");
        // Restarts the timer only while the fragment is marked visible to the user. Removing first
        // leaves a single advance pending.
        if (getUserVisibleHint()) {
            bannerAutoScrollHandler.removeMessages(1);
            bannerAutoScrollHandler.sendEmptyMessageDelayed(1, 4000);
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Study info and points reload on every start.
        refreshHomeData();
        // The first start only sets started. On later starts the today-task card is re-requested
        // for logged-in users, and the live list reloads when the last result had a today entry.
        if (started) {
            if (LoginHelper.isLoggedIn()) {
                adHelper.requestTodayTask(BaseApplication.screenWidth);
            }
            if (hasTodayLive) {
                loadLiveList();
            }
        } else {
            started = true;
        }
    }

    /**
     * Shows the cached home JSON first, but only while nothing has been parsed yet (mainGson is
     * null), then requests fresh data. A 200 response replaces the cache and is parsed again.
     * typeId goes to both the today-task request and the home index request; callers here pass
     * BaseApplication.screenWidth.
     */
    public void loadHomeData(int typeId) {
        adHelper.requestTodayTask(typeId);
        refreshHomeData();
        String cacheBody = PrefsUtil.getRawString("mainGson");
        // 先用缓存数据展示首页
        if (mainGson == null && !TextUtils.isEmpty(cacheBody)) {
            LogUtil.logInfo("内容：" + cacheBody);
            parseMainData(cacheBody);
        }
        homeApi.getHomeIndex(typeId, new ApiCallback() {
            @Override
            public void onResult(String body, int code) {
                // The pull-to-refresh spinner stops on any response, failures included.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                if (code == 200) {
                    PrefsUtil.putRawString("mainGson", body);
                    parseMainData(body);
                }
            }
        });
    }

    /**
     * Runs the whole setup in order: bind views, create helpers and APIs, size the banner and the
     * new-customer picture from the screen width, wire clicks, build adapters, then start every
     * load. Loads come last because their callbacks notify the adapters built before them.
     */
    @Override
    public void initViews() {

        if(getView()!=null){
            View statusLayout=getView().findViewById(R.id.statusLayout);
            ViewGroup.LayoutParams layoutParams= statusLayout.getLayoutParams();
            // Sizes the status bar spacer to the status bar height.
            layoutParams.height= StatusBarUtil.getStatusBarHeight(activity);
            bindViews();

        }
        pageHelper=new FreeCourseView(activity,getView());
        adHelper=new ClockInShareCard(activity,loginTipLayout);
        userDataApi = new ServiceApi(BaseApplication.playerHelper);
        homeApi = new LiveApi(BaseApplication.playerHelper);
        teacherApi = AppApi.getInstance();
        highlightColor = ContextCompat.getColor(activity, R.color.colorPrimary);
        normalTextColor = ContextCompat.getColor(activity, R.color.gray);
        int padding = DisplayUtils.dpToPx(activity, 1);
        int screenWidth = DisplayUtils.getScreenWidth(activity);
        // On a 1080 px screen at density 3 this gives 1080 - 993 = 87 px; the same value is reused
        // as the negative teacher page margin.
        teacherPageWidth =screenWidth- DisplayUtils.dpToPx(activity, 331) ;
        teacherPageMargin = teacherPageWidth;
        LogUtil.logInfo("数值：" + teacherPageWidth);
        LinearLayout.LayoutParams linearLayoutParams=(LinearLayout.LayoutParams)bannerLayout.getLayoutParams();
        // Banner height follows the screen width: a 1080 px screen gives (int)(1080 / 2.6785) =
        // 403 px.
        linearLayoutParams.height=(int)(screenWidth/2.6785);
        bannerLayout.setLayoutParams(linearLayoutParams);
        LinearLayout.LayoutParams indexLayoutParams=(LinearLayout.LayoutParams)indexPicView.getLayoutParams();
        // The new-customer picture is 0.253 of the width less 22 dp in height; at 1080 px and
        // density 3 that is (int)((1080 - 66) * 0.253) = 256 px.
        indexLayoutParams.height=(int)((screenWidth-padding*11*2)*0.253);

        bindClickListeners();
        initCategoryText();
        initBannerPager();
        initEntryGrid();
        initCourseList();
        initBookList();
        initLiveList();
        pageHelper.loadCourseList();

        loadTeacherList(PrefsUtil.getPrefString("leibie"));
        loadHomeData(BaseApplication.screenWidth);
        loadLiveList();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTeacherList(PrefsUtil.getPrefString("leibie"));
                loadHomeData(BaseApplication.screenWidth);
                loadLiveList();
            }
        });
        popupHelper=new LiveDialogs(activity,null);
        loadScholarship();
        loadLastRecord();
        // News categories load through initNewsBar, which sets up the pager before the request.
        initNewsBar();
    }
    /**
     * 获得 RecyclerView 的水平滚动率，范围：[0,1]。
     */
    public final float getScrollRatio(@NonNull RecyclerView rv) {
        // 水平可见范围
        int computeHorizontalScrollExtent = rv.computeHorizontalScrollExtent();
        // 水平滚动范围
        int computeHorizontalScrollRange = rv.computeHorizontalScrollRange();
        // 水平滚动偏移
        int computeHorizontalScrollOffset = rv.computeHorizontalScrollOffset();
        // 可滚动的总距离
        int bottomScroll = computeHorizontalScrollRange - computeHorizontalScrollExtent;
        // When the content fits (range not greater than extent) there is nothing to scroll, so 0
        // is returned instead of dividing by zero or a negative span. Example: range 2000, extent
        // 1000 and offset 250 give 250 / 1000 = 0.25.
        if (bottomScroll <= 0) return 0;
        float dx = (float) computeHorizontalScrollOffset / (float) bottomScroll;


        return dx;
    }

    /**
     * 快捷将 child 移动到 RV 滚动的父组件的相同比例位置。
     *
     * @param rv     满屏的滚动组件
     * @param layout 视差视图的父容器
     * @param child  需要根据滚动视差的视图
     */
    public final void updateParallax(RecyclerView rv, RelativeLayout layout, View child) {


        // 当前容器内的水平滚动率
        float ratio = getScrollRatio(rv);


        // 获得容器可滚动的宽度 将视差 View 的水平位置移动到 child 宽度的百分比位置
        child.setTranslationX((layout.getWidth() - child.getWidth()) * ratio);
    }

    public void setTab(int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }
}
