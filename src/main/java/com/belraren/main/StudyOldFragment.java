/*
 * Drives the study page: a grid of three shortcut tiles, today's live list and the user's courses
 * grouped under type headers. initView builds the adapters; initCourseList fetches live data only
 * when logged in, and then courses are fetched and listeners wired. Pull-to-refresh reloads
 * courses, and onShow reloads the live list. Both lists are fields that the response callbacks
 * clear and refill before notifying their adapters. Reserve taps come back from the live adapter
 * into handleReservation, which checks the reservation state, may show a QR code, and otherwise
 * reserves and updates the row in place.
 */
package com.belraren.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.HomeLiveListBean;
import com.belraren.bean.gsonbean.MyCourseGsonBean;
import com.belraren.bean.gsonbean.ReservationStateGsonBean;
import com.belraren.book.EleListActivity;
import com.belraren.course.CacheActivity;
import com.belraren.course.CourseXActivity;
import com.belraren.live.main.LiveActivity;
import com.belraren.live.playback.PlaybackActivity;
import com.belraren.main.study.BonusPlanActivity;
import com.belraren.main.study.StudyReportActivity;
import com.belraren.main.user.LoginActivity;
import com.belraren.test.TestRecordActivity;
import com.belraren.view.MyListView;
import com.mobile.auth.R;

import app.common.adapter.CommonAdapter;
import app.base.http.HttpClient;
import app.base.http.ResponseCallback;
import app.share.LiveVideoNavigator;
import app.share.LoginHelper;
import core.common.network.NetworkUtil;
import core.common.qrcode.QrCodeHelper;
import app.util.PrefsUtil;
import app.util.ToastUtils;
import core.common.widget.popup.PopupHelper;

import java.util.ArrayList;
import java.util.HashSet;

public class StudyOldFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.lv)
    public MyListView lv;

    /**
     * Login prompt panel. initView sets its image and text, and clicking it opens LoginActivity.
     */
    @BindView(R.id.one)
    public RelativeLayout reZero;
    /**
     * Shown when the course reply has no courses or a body code of 404.
     */
    @BindView(R.id.out_course)
    public RelativeLayout reNoc;
    @BindView(R.id.course_more)
    public TextView courselist;
    @BindView(R.id.header)
    public SwipeRefreshLayout srlStudy;
    @BindView(R.id.complete)
    public TextView cate;
    @BindView(R.id.img_zero)
    public ImageView imgZero;
    @BindView(R.id.tv_zero)
    public TextView tvZero;
    @BindView(R.id.l0)
    public LinearLayout l0;
    @BindView(R.id.img_zero_study)
    public ImageView imgZeroStudy;
    @BindView(R.id.tv_zero_study)
    public TextView tvZeroStudy;
    @BindView(R.id.gv)
    public GridView gv;
    @BindView(R.id.total)
    public TextView total;
    @BindView(R.id.surplus)
    public TextView surplus;
    @BindView(R.id.time1)
    public TextView time1;
    @BindView(R.id.time2)
    public TextView time2;
    @BindView(R.id.today)
    public TextView today;
    /**
     * Grid adapter over list, built once in initGv.
     */
    public CommonAdapter<SelectBean> adapter;
    @BindView(R.id.to_study)
    public TextView tv1;
    public ArrayList<SelectBean> list;
    /**
     * Today's live section. It is shown only when a live reply has an item whose time text
     * contains '今日', and hidden when logged out or when there are no courses.
     */
    @BindView(R.id.li1)
    public RelativeLayout reLive;
    @BindView(R.id.lv_live)
    public MyListView lvLive;
    public CommonAdapter<HomeLiveListBean.DataBean> liveAdapter;
    /**
     * Reset to false at the start of each live fetch and set true only when a reply holds a '今日'
     * item. onShow refetches only while it is true. The request itself is handed the value right
     * after the reset, which is false.
     */
    public boolean isload = false;
    /**
     * Rows behind liveAdapter, holding only the items flagged isToDay. handleReservation indexes
     * it by row position.
     */
    public ArrayList<HomeLiveListBean.DataBean> liveList = new ArrayList<>();
    public Drawable one, two;
    /**
     * Flattened course list: a level-1 header per type, followed by that type's level-2 courses.
     * initCourseList replaces this starting list with the instance pAdapter is built on.
     */
    public ArrayList<MyCourseGsonBean.DataBean> courseList = new ArrayList<>();
    public CommonAdapter<MyCourseGsonBean.DataBean> pAdapter;
    /**
     * Distinct course types from the last reply. titleTypes1 copies them into an indexable list,
     * so header order follows the set's iteration order, not the reply order.
     */
    public HashSet<String> titleType;
    public ArrayList<String> titleTypes1;
    /**
     * Shown when a view with id R.id.alter is clicked.
     */
    public PopupHelper popupHelper;
    /**
     * Shows the QR code in handleReservation when the reply says the user does not follow yet.
     */
    public QrCodeHelper qrCodeHelper;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_old;
    }

    @Override
    public void initView() {
        // liveAdapter is created first because initCourseList may already start the live fetch,
        // and that fetch's reply notifies liveAdapter.
        initLiveList();
        qrCodeHelper = new QrCodeHelper(activity, null);
        popupHelper = new PopupHelper(activity);
        imgZero.setImageResource(R.mipmap.zeroxja);
        tvZero.setText("您还没有登录，请点击页面登录查看");
        one = getResources().getDrawable(R.mipmap.mdkc);
        two = getResources().getDrawable(R.mipmap.lxzx);
        // A Drawable draws nothing until its bounds are set; here they match its intrinsic size.
        one.setBounds(0, 0, one.getIntrinsicWidth(),
                one.getIntrinsicHeight());
        two.setBounds(0, 0, two.getIntrinsicWidth(),
                two.getIntrinsicHeight());

        initGv();
        initCourseList();
        // getCourseList itself skips the fetch when reLive or courseList is null.
        getCourseList();
        setListener();
    }

    public final void setListener() {
        reZero.setOnClickListener(this);
        courselist.setOnClickListener(this);
        // Refresh reloads only the course list, not the live list. When logged out no request is
        // made, so the spinner is stopped here; otherwise the course callback stops it.
        srlStudy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (PrefsUtil.get("login").equals("true")) {
                    getCourseList();
                } else {
                    if (srlStudy.isRefreshing()) {
                        srlStudy.setRefreshing(false);
                    }
                }
            }
        });
    }

    //拉取直播列表
    public void getLiveList() {
        // Clearing isload first means a failed or empty reply leaves it false. onShow then stops
        // refetching until a later reply finds a '今日' item.
        isload = false;
        new ResponseCallback() {
            @Override
            public void onResponse(HttpClient.HttpResponse res, boolean isSuccess) {
                // Without transport success and HTTP 200 nothing changes. Once parsed, the section
                // is hidden first, and it is shown again only if an item's time text contains
                // '今日'.
                if (isSuccess && res.getCode() == 200) {
                    HomeLiveListBean bean = BaseApplication.getGson().fromJson(res.getBody(), HomeLiveListBean.class);
                    reLive.setVisibility(View.GONE);
                    if (bean.getCode().equals("200") && bean.getData() != null && bean.getData().size() > 0) {
                        // The list is cleared only when the reply has data. A reply with body code
                        // 200 and an empty data array keeps the old rows but leaves the section
                        // hidden.
                        liveList.clear();
                        for (int i = 0; i < bean.getData().size(); i++) {
                            // Section visibility and list membership are decided separately.
                            // Example: two items, one whose time text has '今日' but isToDay false,
                            // and one with neither: the section shows but no rows are added.
                            if (bean.getData().get(i).getLiveTime().contains("今日")) {
                                reLive.setVisibility(View.VISIBLE);
                                isload = true;
                            }
                            if (bean.getData().get(i).isToDay()) {
                                liveList.add(bean.getData().get(i));
                            }
                        }
                        liveAdapter.notifyDataSetChanged();
                    }
                }
            }
        }.getLiveList(BaseApplication.currentType, isload);

    }

    @Override
    public void onShow() {
        // Refetches only when the last live reply had a '今日' item.
        if (isload)
            getLiveList();
        super.onShow();
    }

    public final void getCourseList() {
        // The null check skips the fetch before views are bound. The list and the type collections
        // are reset when a response arrives, so each response rebuilds them from scratch.
        if (reLive != null && courseList != null) {
            new ResponseCallback() {
                @Override
                public void onResponse(HttpClient.HttpResponse res, boolean isSuccess) {
                    // This runs before any checks, so every reply, even a failed one, empties the
                    // course list and its adapter first.
                    courseList.clear();
                    titleType = new HashSet<>();
                    titleTypes1 = new ArrayList<>();
                    pAdapter.notifyDataSetChanged();
                    if (isSuccess) {
                        if (res.getCode() == 200) {
                            MyCourseGsonBean bean = BaseApplication.getGson().fromJson(res.getBody(), MyCourseGsonBean.class);
                            if (bean.getCode().equals("200")) {
                                // A non-empty data array hides both the login and no-course
                                // panels. An empty one shows the no-course panel and hides the
                                // live section.
                                if (bean.getData().size() != 0) {
                                    reZero.setVisibility(View.INVISIBLE);
                                    reNoc.setVisibility(View.INVISIBLE);
                                    // Example: data [A of type math, B of type art, C of type
                                    // math] gives two types. courseList becomes a math header, A,
                                    // C, an art header, B, though the two groups may appear in
                                    // either order. setLevel marks the parsed course objects
                                    // themselves as level 2.
                                    for (int k = 0; k < bean.getData().size(); k++) {
                                        titleType.add(bean.getData().get(k).getType());
                                    }
                                    titleTypes1.addAll(titleType);
                                    // Each type pass rescans all of the data, so the work is types
                                    // times courses.
                                    for (int j = 0; j < titleTypes1.size(); j++) {
                                        // Header rows are new beans with only name and level 1
                                        // set. The row binder and the click handler tell headers
                                        // from courses by level alone.
                                        MyCourseGsonBean.DataBean dataBean = new MyCourseGsonBean.DataBean();
                                        dataBean.setName(titleTypes1.get(j));
                                        dataBean.setLevel(1);
                                        courseList.add(dataBean);
                                        for (int i = 0; i < bean.getData().size(); i++) {
                                            if (bean.getData().get(i).getType().equals(titleTypes1.get(j))) {
                                                MyCourseGsonBean.DataBean dataBean1 = bean.getData().get(i);
                                                dataBean1.setLevel(2);
                                                courseList.add(dataBean1);
                                            }
                                        }
                                    }
                                    pAdapter.notifyDataSetChanged();
                                } else {
                                    reNoc.setVisibility(View.VISIBLE);
                                    reLive.setVisibility(View.GONE);
                                }
                            } else if (bean.getCode().equals("404")) {
                                reNoc.setVisibility(View.VISIBLE);
                                reLive.setVisibility(View.GONE);
                            } else {
                                Toast.makeText(BaseApplication.getContext(), "" + bean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else if (res.getCode() == 404) {
                            reZero.setVisibility(View.VISIBLE);
                        }
                    } else {
                        reZero.setVisibility(View.INVISIBLE);
                    }
                    // The spinner is stopped after every course reply, whatever its outcome.
                    if (srlStudy.isRefreshing()) {
                        srlStudy.setRefreshing(false);
                    }
                }
            }.getMyCourseV2(PrefsUtil.get("uid"), PrefsUtil.get("sign"), activity);
        }
    }

    public final void initGv() {
        list = new ArrayList<>();
        SelectBean selectBean = new SelectBean();
        SelectBean selectBean1 = new SelectBean();
        SelectBean selectBean2 = new SelectBean();
        selectBean.setName("离线课程");
        selectBean1.setName("电子书");
        selectBean2.setName("做题记录");
        selectBean.setImgT(R.mipmap.icon_study_cache);
        selectBean1.setImgT(R.mipmap.icon_e_book);
        selectBean2.setImgT(R.mipmap.icon_do_question);
        list.add(selectBean);
        list.add(selectBean1);
        list.add(selectBean2);
        // Three fixed tiles; their order must match positions 0, 1 and 2 in the grid click
        // handler.
        adapter = new CommonAdapter<SelectBean>(list, R.layout.act_course_select_item) {
            @Override
            public void convert(ViewHolder holder, SelectBean item) {
                holder.setText(R.id.textView4, item.getName());
                holder.setImageResource(R.id.img_select, item.getImgT());
            }
        };
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tile's target starts through LoginHelper.startIfLoggedIn, so login gating
                // is left to that helper.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(activity, CacheActivity.class);
                        LoginHelper.startIfLoggedIn(activity, intent);
                        break;
                    case 1:
                        Intent intent2 = new Intent(activity, EleListActivity.class);
                        LoginHelper.startIfLoggedIn(activity, intent2);
                        break;
                    case 2:
                        Intent intent3 = new Intent(activity, TestRecordActivity.class);
                        LoginHelper.startIfLoggedIn(activity, intent3);
                    default:
                        break;
                }
            }
        });
    }

    public final void initLiveList() {
        // The adapter gets this fragment so its reserve listeners can reach handleReservation and
        // getHostContext.
        liveAdapter = new LiveListAdapter(this, liveList, R.layout.adapter_live_card);
        lvLive.setAdapter(liveAdapter);
        lvLive.setAdapter(liveAdapter);
        lvLive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 'publish_done' items only show a toast, and logged-out users are sent to login.
                // Premium items do nothing on a row tap. For other items, replays open
                // PlaybackActivity and any other state opens LiveActivity, both with the item id.
                if (liveList.get(position) != null) {
                    if (liveList.get(position).getLiveState().equals("publish_done")) {
                        Toast.makeText(activity, "该直播已结束", Toast.LENGTH_SHORT).show();
                    } else if (PrefsUtil.get("login").equals("true")) {
                        // A null type counts as non-premium here, the same as in
                        // ReserveClickListener.
                        if (liveList.get(position).getLiveType() == null
                                || !liveList.get(position).getLiveType().equals("精品")) {
                            if (liveList.get(position).getLiveState().equals("publish_replay")) {
                                Intent intent = new Intent(activity, PlaybackActivity.class);
                                intent.putExtra("id", liveList.get(position).getId());
                                activity.startActivity(intent);
                            } else {
                                Intent intent = new Intent(activity, LiveActivity.class);
                                intent.putExtra("id", liveList.get(position).getId());
                                startActivity(intent);
                            }
                        }
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
    }


    public final void initCourseList() {
        // pAdapter is built on this new instance, and getCourseList's callback clears and refills
        // it in place.
        courseList = new ArrayList<>();
        pAdapter = new CommonAdapter<MyCourseGsonBean.DataBean>(courseList, R.layout.adapter_course2) {
            @Override
            public void convert(ViewHolder holder, MyCourseGsonBean.DataBean item) {
                // Level 1 shows l1, hides l0 and fills R.id.type with the type name. Any other
                // level does the reverse and fills title, validity and image.
                if (item.getLevel() == 1) {
                    holder.setVisibility(R.id.l0, View.GONE);
                    holder.setVisibility(R.id.l1, View.VISIBLE);
                    holder.setText(R.id.type, item.getName());
                } else {
                    holder.setVisibility(R.id.l0, View.VISIBLE);
                    holder.setVisibility(R.id.l1, View.GONE);
                    holder.setText(R.id.title, item.getName());
                    holder.setText(R.id.time, "有效期: " + item.getValidityTime());
                    // A picture path containing 'http' loads as is; any other path gets a fixed
                    // image base address prefixed.
                    if (item.getPic().contains("http")) {
                        holder.loadImage(R.id.img_select, item.getPic());
                    } else {
                        holder.loadImage(R.id.img_select, "http://www.study-site.example/images" + item.getPic());
                    }
                }
                // The first row hides bline and every later row shows it, which also resets
                // recycled rows.
                if (holder.getPosition() == 0) {
                    holder.setVisibility(R.id.bline, View.GONE);
                } else holder.setVisibility(R.id.bline, View.VISIBLE);
                // This and the color step below also run for header rows, on a bean where only
                // name and level were set.
                holder.setText(R.id.rate, "已学习" + item.getProgress() + "%");
                // Fewer than 30 remaining days turns the validity text red: 29 gives red, 30 gives
                // black_half.
                if (item.getSurplusDay() < 30) {
                    holder.setTextColor(R.id.time, getResources().getColor(R.color.red));
                } else
                    holder.setTextColor(R.id.time, getResources().getColor(R.color.black_half));
            }
        };
        lv.setAdapter(pAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only level-2 rows react; tapping a header does nothing. In both branches a mode
                // of 'Live' is skipped and a null mode counts as playable.
                if (courseList.get(position).getLevel() == 2) {
                    // Off Wi-Fi, playback moves into the handler passed with '确定'. That handler
                    // dismisses and then repeats the same mode check; the '取消' handler only
                    // dismisses.
                    if (!NetworkUtil.isWifi(activity)) {
                        a.b.g.a.c_2.a_2 builder = new a.b.g.a.c_2.a_2(activity);
                        builder.a("您当前不是wifi状态，播放视频将耗损大量流量，您确定继续进入进行播放吗");
                        builder.c("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                dialog.dismiss();
                                if (courseList.get(position).getMode() == null
                                        || !courseList.get(position).getMode().equals("Live")) {
                                    LiveVideoNavigator.playCourse(activity, courseList.get(position).getId());
                                }
                            }

                        });
                        builder.a("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.a().show();
                    } else {
                        if (courseList.get(position).getMode() == null
                                || !courseList.get(position).getMode().equals("Live")) {
                            LiveVideoNavigator.playCourse(activity, courseList.get(position).getId());
                        }
                    }
                }
            }
        });
        // When logged out at start the login panel shows and the live section hides; only a
        // logged-in start fetches the live list here.
        if (!PrefsUtil.get("login").equals("true")) {
            reZero.setVisibility(View.VISIBLE);
            reLive.setVisibility(View.GONE);
        } else {
            getLiveList();
        }
    }

    /**
     * Shared by both reserve callbacks. id is the wares id for premium items or the numeric live
     * id as text for free ones, and position is the live row captured when the listener was built.
     */
    public final void handleReservation(HttpClient.HttpResponse res, boolean isSuccess, String id, String liveType, final int position) {
        // A reply without transport success and HTTP 200 shows a login hint for 401, or else the
        // code and body joined: HTTP 500 with body 'x' shows '500x'.
        if (isSuccess && res.getCode() == 200) {
            ReservationStateGsonBean reverseStateBean = BaseApplication.getGson().fromJson(res.getBody(), ReservationStateGsonBean.class);
            if (reverseStateBean.getCode().equals("200")) {
                //关注公众号
                if (!reverseStateBean.getData().isIsFocusOn()) {
                    qrCodeHelper.showQrCode(reverseStateBean.getData().getQrUrl());
                } else {//关注公众号后再点击预约，跳转到预约接口
                    //直播预约
                    if (!TextUtils.isEmpty(liveType) && liveType.equals("精品")) {
                        new ResponseCallback() {
                            @Override
                            public void onResponse(HttpClient.HttpResponse res, boolean isSuccess) {
                                if (isSuccess && res.getCode() == 200) {
                                    DefaultGsonBean defaultGsonBean = BaseApplication.getGson().fromJson(res.getBody(), DefaultGsonBean.class);
                                    // The row at the captured position is updated in place and
                                    // redrawn. Its count goes up by one locally, with no refetch.
                                    liveList.get(position).setIsReservation(true);
                                    liveList.get(position).setReservationCount(liveList.get(position).getReservationCount() + 1);
                                    liveAdapter.notifyDataSetChanged();
                                    ToastUtils.show(BaseApplication.getContext(), defaultGsonBean.getMessage() + "");
                                }
                            }
                        }.reserveSpecialLive(id);
                    } else {
                        // The free id was made with String.valueOf from the numeric id, so
                        // parseInt turns it back into that same number.
                        new ResponseCallback() {
                            @Override
                            public void onResponse(HttpClient.HttpResponse res, boolean isSuccess) {
                                if (isSuccess && res.getCode() == 200) {
                                    DefaultGsonBean defaultGsonBean = BaseApplication.getGson().fromJson(res.getBody(), DefaultGsonBean.class);
                                    // Unlike the premium branch, the reservation count is left
                                    // unchanged.
                                    liveList.get(position).setIsReservation(true);
                                    liveAdapter.notifyDataSetChanged();
                                    ToastUtils.show(BaseApplication.getContext(), defaultGsonBean.getMessage() + "");
                                }
                            }
                        }.reserveLive(Integer.parseInt(id));
                    }
                }
            } else {
                // A body code other than 200 shows the reply's message, and no reservation is
                // attempted.
                ToastUtils.show(BaseApplication.getContext(), reverseStateBean.getMessage() + "");
            }
        } else if (res.getCode() == 401) {
            ToastUtils.show(BaseApplication.getContext(), "登录后才能预约!");
        } else {
            ToastUtils.show(BaseApplication.getContext(), res.getCode() + res.getBody());
        }
    }

    // Host activity, for the live list's reservation helpers outside this class
    Context getHostContext() {
        return activity;
    }

    @Override
    public void onClick(View v) {
        // setListener registers reZero (R.id.one) and courselist (R.id.course_more) with this
        // handler.
        switch (v.getId()) {
            case R.id.alter:
                popupHelper.show();
                break;
            case R.id.one:
                startActivity(new Intent(activity, LoginActivity.class));
                break;
            case R.id.course_more:
                startActivity(new Intent(activity, CourseXActivity.class));
                break;
            case R.id.l3:
                startActivity(new Intent(activity, StudyReportActivity.class));
                break;
            case R.id.r_statistics:
                startActivity(new Intent(activity, StudyReportActivity.class));
                break;
            case R.id.r_plan:
                startActivity(new Intent(activity, BonusPlanActivity.class));
                break;
            case R.id.bonus_plan:
                Intent intent = new Intent(activity, BonusPlanActivity.class);
                // Started through the activity, so the result with request code 209 arrives at the
                // activity's onActivityResult.
                activity.startActivityForResult(intent, 209);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
