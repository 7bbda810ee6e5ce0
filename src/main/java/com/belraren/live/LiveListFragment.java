/*
 * Shows a paged list of live sessions that the user can switch between an upcoming tab and a
 * replay tab, plus a separate strip of sessions that are live now. loadPage requests pages from
 * StudyLiveApi and sorts each item by its state into reserveList, livingList or replayList.
 * displayList is refilled from whichever of reserveList or replayList belongs to currentTab, and
 * refreshUi then notifies both adapters. Pull-to-refresh and a type change restart paging from
 * page 1, while lifting a finger at the bottom of the scroll view on the replay tab fetches the
 * next page. Taps go through openLive, which uses the level set during sorting to choose between a
 * toast, login, the live screen or playback.
 */
package com.belraren.live;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.HomeLiveListBean;
import com.belraren.bean.gsonbean.WeekListGsonBean;
import com.belraren.live.main.LiveActivity;
import com.belraren.utils.cardutil.CardUtils;

import app.adapter.ListBaseAdapter;
import app.api.LiveApi;
import app.api.StudyLiveApi;
import app.share.ActivityNavigator;
import app.share.PayFlow;
import app.ui.binding.RefreshListBinding;
import app.util.PrefsUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtils;

import java.util.ArrayList;

import unnamed.BaseBindFragment;

/**
 *直播列表（含预约和回放）
 */
public final class LiveListFragment extends BaseBindFragment<RefreshListBinding> {
    public LiveApi httpHelper;
    public PayFlow reservationHelper;

    /**
     * Tab ids compared against currentTab; currentTab starts at 0, so the upcoming tab is selected
     * until switchTab or loadPage changes it.
     */
    public int reserveTab = 0;
    public final int liveTab = 1;
    /**
     * requestedPage is the page last asked for and nextPage the page to ask for next; loadPage
     * only sends a request while they differ, so a second call during an in-flight request is
     * ignored.
     */
    public int requestedPage;
    public int nextPage = 1;
    public int typeId = BaseApplication.screenWidth;
    public int currentTab;
    /**
     * livingList holds items in state "publish", reserveList holds "publish_unstart" items, and
     * replayList holds all other states plus an optional level-4 end marker; displayList mirrors
     * reserveList or replayList for the current tab.
     */
    public ArrayList<HomeLiveListBean.DataBean> livingList = new ArrayList<>();
    public ArrayList<HomeLiveListBean.DataBean> displayList = new ArrayList<>();
    public ArrayList<HomeLiveListBean.DataBean> reserveList = new ArrayList<>();
    public ArrayList<HomeLiveListBean.DataBean> replayList = new ArrayList<>();
    public ListBaseAdapter<HomeLiveListBean.DataBean> livingAdapter;
    public ListBaseAdapter<HomeLiveListBean.DataBean> listAdapter;

    @Override
    public RefreshListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return RefreshListBinding.inflate(inflater, container, false);
    }

    public void setHelpers(LiveApi http220324Helper, PayFlow reservationHelper) {
        this.httpHelper = http220324Helper;
        this.reservationHelper = reservationHelper;
    }

    /**
     * Does nothing when the tab is already current, so repeated taps neither restyle nor reload.
     * The selected header gets the rounded background, 16sp and text_500, and the other header
     * loses its background and drops to 14sp and text_400; summary is the upcoming header and
     * titleText the replay header.
     */
    public void switchTab(int tab) {
        if (currentTab != tab) {
            currentTab = tab;
            displayList.clear();
            if (currentTab == reserveTab) {
                if (getBinding() != null && getBinding().summary != null)
                    getBinding().summary.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.shape_test_top_bg));
                if (getBinding() != null && getBinding().summary != null)
                    getBinding().summary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                if (getBinding() != null && getBinding().summary != null)
                    getBinding().summary.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.text_500));
                if (getBinding() != null && getBinding().titleText != null)
                    getBinding().titleText.setBackground(null);
                if (getBinding() != null && getBinding().titleText != null)
                    getBinding().titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                if (getBinding() != null && getBinding().titleText != null)
                    getBinding().titleText.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.text_400));
                // displayList is cleared and refilled in place rather than replaced by a new list.
                displayList.addAll(reserveList);
            } else if (currentTab == liveTab) {
                if (getBinding() != null && getBinding().summary != null)
                    getBinding().summary.setBackground(null);
                if (getBinding() != null && getBinding().summary != null)
                    getBinding().summary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                if (getBinding() != null && getBinding().summary != null)
                    getBinding().summary.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.text_400));
                if (getBinding() != null && getBinding().titleText != null)
                    getBinding().titleText.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.shape_test_top_bg));
                if (getBinding() != null && getBinding().titleText != null)
                    getBinding().titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                if (getBinding() != null && getBinding().titleText != null)
                    getBinding().titleText.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.text_500));
                displayList.addAll(replayList);
            }
            // Updates the empty-state view and notifies the adapters after the list contents
            // change.
            refreshUi();
        }
    }

    /**
     * Called after every change to displayList; it does not load data, it only syncs the views
     * with the current lists.
     */
    public void refreshUi() {
        if ((getBinding() != null && getBinding().bottomContainer != null))
            getBinding().bottomContainer.setVisibility(displayList.size() > 0 ? View.GONE : View.VISIBLE);
        if (currentTab == reserveTab) {
            if (getBinding() != null && getBinding().emptyText != null)
                getBinding().emptyText.setText("暂无可预约的直播，先去看看回放吧");
        } else {
            if (getBinding() != null && getBinding().emptyText != null)
                getBinding().emptyText.setText("暂无直播");
        }
        // Both adapters are null until setupAdapters runs, hence the checks.
        if (listAdapter != null)
            listAdapter.notifyDataSetChanged();
        if (livingAdapter != null)
            livingAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        // Adapters are set up before the first request is sent; the response arrives
        // asynchronously and later calls refreshUi.
        setupAdapters();
        setTypeAndReload(typeId);
        bindListeners();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindListeners() {
        if ((getBinding() != null && getBinding().summary != null))
            getBinding().summary.setOnClickListener(view -> switchTab(reserveTab));
        if ((getBinding() != null && getBinding().titleText != null))
            getBinding().titleText.setOnClickListener(view -> switchTab(liveTab));
        if ((getBinding() != null && getBinding().refresh != null))
            getBinding().refresh.setOnRefreshListener(() -> setTypeAndReload(typeId));
        // Returning false from the listener leaves the touch to the scroll view, so scrolling
        // still works while the listener watches for a release.
        if ((getBinding() != null && getBinding().scroll != null))
            getBinding().scroll.setOnTouchListener((v, event) -> {
                // 回放页滑到底部时加载下一页
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (currentTab == liveTab) {
                        // offset is the largest possible scroll position: with content 2400px tall
                        // in a 1600px view it is 800, and a release at scrollY 800 counts as the
                        // bottom.
                        int offset = getBinding().scroll.getChildAt(0).getHeight() - getBinding().scroll.getHeight();
                        // Requires an exact match, so a release a few pixels short of the end does
                        // not load.
                        if (offset == getBinding().scroll.getScrollY()) {
                            loadPage();
                        }
                    }
                }
                return false;
            });
    }

    /**
     * Resetting nextPage to 1 and requestedPage to 0 makes the guard in loadPage pass, and because
     * page 1 is requested the response clears all three lists before adding new items.
     */
    public void setTypeAndReload(int typeId) {
        nextPage = 1;
        requestedPage = 0;
        this.typeId = typeId;
        loadPage();
    }

    /**
     * Only levels 2 and 3 are handled; the level-4 end marker and any other level do nothing when
     * tapped.
     */
    public void openLive(HomeLiveListBean.DataBean live) {
        // isDemo is true when liveType contains "直播" or "精品", and the same test picks the tag_demo
        // background in the list adapter.
        boolean isDemo = (!TextUtils.isEmpty(live.getLiveType()) && (live.getLiveType().contains("直播") || live.getLiveType().contains("精品")));
        // Level 2 is set by loadPage for upcoming and live items, and these require login before
        // anything opens.
        if (live.getLevel() == 2) {
            if (TextUtils.equals(live.getLiveState(), "publish_done")) {
                ToastUtils.showAppToast("该直播已结束");
            } else {
                // Login state is read as the stored string "true"; any other value, including a
                // missing one, opens the login screen.
                if (TextUtils.equals(PrefsUtil.getPrefString("login"), "true")) {
                    if (TextUtils.equals(live.getLiveState(), "publish_replay")) {
                        ActivityNavigator.openPlayback(getHostActivity(), live.getId(), typeId, isDemo);
                    } else {
                        // Live sessions open LiveActivity with extras "id", "ldemo" and "typeId".
                        Intent intent = new Intent(getHostActivity(), LiveActivity.class);
                        intent.putExtra("id", live.getId());
                        intent.putExtra("ldemo", isDemo);
                        intent.putExtra("typeId", typeId);
                        startActivity(intent);
                    }
                } else {
                    ActivityNavigator.openLoginForResult(getHostActivity());
                }
            }
        } else if (live.getLevel() == 3) {
            if (TextUtils.equals(live.getLiveState(), "publish_done")) {
                ToastUtils.showCenterToast(getHostActivity(), "直播回放正在生成中");
            } else {
                ActivityNavigator.openPlayback(getHostActivity(), live.getId(), typeId, isDemo);
            }
        }
    }

    /**
     * Paging trace: with nextPage 1 and requestedPage 0 a call sends page 1; on success nextPage
     * becomes 2, so the next call sends page 2.
     */
    public void loadPage() {
        if (requestedPage != nextPage) {
            requestedPage = nextPage;
            // The callback reads requestedPage when it runs, not the value at send time.
            StudyLiveApi.getInstance().getPagedLiveList(typeId, requestedPage, (body, code) -> {
                if ((getBinding() != null && getBinding().refresh != null))
                    getBinding().refresh.setRefreshing(false);
                // Page 1 replaces the contents of all three lists; later pages are appended.
                if (requestedPage == 1) {
                    replayList.clear();
                    livingList.clear();
                    reserveList.clear();
                }
                boolean pageLoaded = false;
                // Both the HTTP status and the code string inside the JSON body must be 200 for a
                // page to count as loaded.
                if (code == 200) {
                    WeekListGsonBean bean = BaseApplication.getGson().fromJson(body,
                            WeekListGsonBean.class);
                    if (TextUtils.equals(bean.getCode(), "200")) {
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            pageLoaded = true;
                            for (int i = 0; i < bean.getData().size(); i++) {
                                HomeLiveListBean.DataBean it = bean.getData().get(i);
                                // Copies date into liveTime, which the list adapter shows after
                                // "时间：".
                                it.setLiveTime(it.getDate());
                                // The state decides both the target list and the level that
                                // openLive later checks.
                                if (TextUtils.equals(it.getLiveState(), "publish_unstart")) {
                                    it.setLevel(2);
                                    reserveList.add(it);
                                } else if (TextUtils.equals(it.getLiveState(), "publish")) {
                                    it.setLevel(2);
                                    livingList.add(it);
                                } else {
                                    it.setLevel(3);
                                    replayList.add(it);
                                }
                            }
                        }
                    }
                }
                // Only a non-empty successful page moves paging forward.
                if (pageLoaded) {
                    nextPage += 1;
                } else {
                    // On an empty or failed page, requestedPage is stepped back by one so the same
                    // page can be asked for again: if page 3 fails with nextPage 3, requestedPage
                    // becomes 2 and the next bottom release retries page 3.
                    if (requestedPage == nextPage) {
                        requestedPage = nextPage - 1;
                    }
                    // 没有更多数据时在回放列表末尾追加结束标记
                    if (replayList.size() > 0 && replayList.get(replayList.size() - 1).getLevel() != 4) {
                        HomeLiveListBean.DataBean tail = new HomeLiveListBean.DataBean();
                        tail.setLevel(4);
                        replayList.add(tail);
                    }
                }
                // The living strip is shown only when at least one session is live.
                if ((getBinding() != null && getBinding().container != null))
                    getBinding().container.setVisibility(livingList.size() > 0 ? View.VISIBLE : View.GONE);
                if (currentTab == reserveTab) {
                    displayList.clear();
                    displayList.addAll(reserveList);
                } else if (currentTab == liveTab) {
                    displayList.clear();
                    displayList.addAll(replayList);
                }
                // With no upcoming items the view moves to the replay tab; switchTab does nothing
                // if that tab is already current, and refreshUi then runs either way.
                if (reserveList.size() == 0) switchTab(liveTab);
                refreshUi();
            });
        }
    }

    public void setupAdapters() {
        // Adapter for the live-now strip; it reads livingList.
        livingAdapter = new ListBaseAdapter<HomeLiveListBean.DataBean>(livingList, R.layout.item_live_list_living) {
            @Override
            public void bindView(ViewHolder holder, HomeLiveListBean.DataBean obj) {
                holder.setImageUrl(R.id.one_img, obj.getPicture());
                // Tag order: free wins, then bought, then price above 0 gives "付费"; a non-free,
                // unbought item with price 0 still shows "免费".
                if (obj.isFree()) {
                    holder.setBackgroundRes(R.id.tag, R.drawable.tag_free);
                    holder.setText2(R.id.tag, "免费");
                } else {
                    if (obj.isIsBuy()) {
                        holder.setBackgroundRes(R.id.tag, R.drawable.tag_buyed);
                        holder.setText2(R.id.tag, "已买");
                    } else {
                        if (obj.getPrice() > 0) {
                            holder.setBackgroundRes(R.id.tag, R.drawable.tag_pay);
                            holder.setText2(R.id.tag, "付费");
                        } else {
                            holder.setBackgroundRes(R.id.tag, R.drawable.tag_free);
                            holder.setText2(R.id.tag, "免费");
                        }
                    }
                }
                holder.setText2(R.id.one_title, obj.getTitle());
                holder.setOnClick(R.id.one_card, v -> {
                    openLive(obj);
                });
            }
        };
        // Adapter for the main list; it reads displayList, so it shows whichever tab is current.
        listAdapter = new ListBaseAdapter<HomeLiveListBean.DataBean>(displayList, R.layout.item_live_list) {
            @Override
            public void bindView(ViewHolder holder, HomeLiveListBean.DataBean obj) {
                CardUtils.setCardShadowColor((CardView) holder.findView(R.id.right_card), getResources().getColor(R.color.add), getResources().getColor(R.color.bg));
                holder.setVisible(R.id.left_card, View.GONE);
                holder.setVisible(R.id.right_card, View.VISIBLE);
                holder.setVisible(R.id.icon_trial_watch, View.GONE);
                holder.setText2(R.id.two_title, obj.getTitle());
                holder.setText2(R.id.item_time, "时间：" + obj.getLiveTime());
                // A positive price is built as "￥" plus the price, for example "￥99", and drawn in
                // orange at 20sp; anything else shows "免费" at 18sp.
                if (obj.getPrice() > 0) {
                    holder.setTextColor2(R.id.price, getResources().getColor(R.color.ori));
                    holder.setTextSizeSp(R.id.price, 20);
                    holder.setText2(R.id.price, TextFormatUtil.resizeAll("￥" + obj.getPrice(), 0.6f, "￥"));
                } else {
                    holder.setTextColor2(R.id.price, getResources().getColor(R.color.text_500));
                    holder.setText2(R.id.price, "免费");
                    holder.setTextSizeSp(R.id.price, 18);
                }
                if (obj.getLevel() == 2) {
                    String tagText;
                    if (TextUtils.isEmpty(obj.getLiveType())) {
                        holder.setVisible(R.id.tag, View.INVISIBLE);
                    } else {
                        tagText = obj.getLiveType();
                        holder.setText2(R.id.tag, tagText);
                        holder.setVisible(R.id.tag, View.VISIBLE);
                    }
                    // Items whose liveType is empty or contains neither "直播" nor "精品" show the
                    // bought icon only when they cost more than 0 and were bought; demo types
                    // never show it.
                    if (TextUtils.isEmpty(obj.getLiveType()) || (!obj.getLiveType().contains("直播") && !obj.getLiveType().contains("精品"))) {
                        if (obj.getPrice() > 0 && obj.isIsBuy()) {
                            holder.setVisible(R.id.price, View.INVISIBLE);
                            holder.setVisible(R.id.icon_already_buy, View.VISIBLE);
                        } else {
                            holder.setVisible(R.id.price, View.VISIBLE);
                            holder.setVisible(R.id.icon_already_buy, View.INVISIBLE);
                        }
                        if (TextUtils.equals(obj.getLiveType(), "活动"))
                            holder.setBackgroundRes(R.id.tag, R.drawable.tag_activity);
                        else
                            holder.setBackgroundRes(R.id.tag, R.drawable.tag_live);
                    } else {
                        holder.setVisible(R.id.price, View.INVISIBLE);
                        holder.setVisible(R.id.icon_already_buy, View.INVISIBLE);
                        holder.setBackgroundRes(R.id.tag, R.drawable.tag_demo);
                    }
                } else {
                    // Items that are not level 2 use the same rule for the bought icon: positive
                    // price and bought.
                    if (obj.getPrice() > 0 && obj.isIsBuy()) {
                        holder.setVisible(R.id.price, View.INVISIBLE);
                        holder.setVisible(R.id.icon_already_buy, View.VISIBLE);
                    } else {
                        holder.setVisible(R.id.price, View.VISIBLE);
                        holder.setVisible(R.id.icon_already_buy, View.INVISIBLE);
                    }
                }
                holder.setVisible(R.id.price, View.INVISIBLE);
                if (obj.isFree()) {
                    holder.setBackgroundRes(R.id.tag, R.drawable.tag_free);
                    holder.setText2(R.id.tag, "免费");
                } else {
                    if (obj.isIsBuy()) {
                        holder.setBackgroundRes(R.id.tag, R.drawable.tag_buyed);
                        holder.setText2(R.id.tag, "已买");
                    } else {
                        if (obj.getPrice() > 0) {
                            holder.setBackgroundRes(R.id.tag, R.drawable.tag_pay);
                            holder.setText2(R.id.tag, "付费");
                        } else {
                            holder.setBackgroundRes(R.id.tag, R.drawable.tag_free);
                            holder.setText2(R.id.tag, "免费");
                        }
                    }
                }
                holder.setText2(R.id.item_small_title, "讲师：" + obj.getTeacher());
                holder.setImageUrl(R.id.item_pic1, obj.getPicture());
                holder.setImageUrl(R.id.item_pic2, obj.getPicture());
                // The status area and button follow liveState: upcoming shows a disabled "暂未开始"
                // button with pic1, live plays the live_in GIF with the viewer count and pic2, and
                // every other state is treated as ended.
                if (TextUtils.equals(obj.getLiveState(), "publish_unstart")) {
                    holder.setImageRes(R.id.item_image, R.mipmap.live_bj);
                    holder.setText2(R.id.item_left_text, "");
                    holder.setText2(R.id.item_btn, "暂未开始");
                    holder.setTextColor2(R.id.item_left_text, getResources().getColor(R.color.ori));
                    holder.setText2(R.id.item_left_text, "即将开始");
                    holder.setBackgroundRes(R.id.item_btn, R.drawable.btn_back_unenabled);
                    holder.setVisible(R.id.item_pic1, View.VISIBLE);
                    holder.setVisible(R.id.item_pic2, View.GONE);
                } else if (TextUtils.equals(obj.getLiveState(), "publish")) {
                    ImageView view = (ImageView) holder.findView(R.id.item_image);
                    // Glide loads the GIF through the application context.
                    Glide.with(BaseApplication.getContext()).asGif().load(R.drawable.live_in).into(view);
                    holder.setText2(R.id.item_left_text, "直播中");
                    holder.setTextColor2(R.id.item_left_text, getResources().getColor(R.color.text_500));
                    holder.setText2(R.id.item_small_title_two, obj.getLookCount() + "人观看中");
                    holder.setText2(R.id.item_btn, "立即观看");
                    holder.setBackgroundRes(R.id.item_btn, R.drawable.btn_back_enabled);
                    holder.setVisible(R.id.item_pic1, View.GONE);
                    holder.setVisible(R.id.item_pic2, View.VISIBLE);
                } else {
                    holder.setImageRes(R.id.item_image, R.mipmap.icon_live_end);
                    holder.setText2(R.id.item_left_text, "已结束");
                    holder.setTextColor2(R.id.item_left_text, getResources().getColor(R.color.a9));
                    holder.setText2(R.id.item_small_title_two, obj.getLookCount() + "人已学习");
                    // Among ended states only "publish_replay" gets an enabled "查看回放" button; the
                    // rest show "回放生成中" with the waiting background.
                    if (TextUtils.equals(obj.getLiveState(), "publish_replay")) {
                        holder.setText2(R.id.item_btn, "查看回放");
                        holder.setBackgroundRes(R.id.item_btn, R.drawable.btn_back_enabled);
                    } else {
                        holder.setText2(R.id.item_btn, "回放生成中");
                        holder.setBackgroundRes(R.id.item_btn, R.drawable.btn_back_waiting);
                    }
                    holder.setVisible(R.id.item_pic1, View.VISIBLE);
                    holder.setVisible(R.id.item_pic2, View.GONE);
                }
            }
        };
        // Each view is checked for null, so this runs safely with any binding state; item clicks
        // use the position to index the same list the adapter reads.
        if ((getBinding() != null && getBinding().secondList != null))
            getBinding().secondList.setAdapter(livingAdapter);
        if ((getBinding() != null && getBinding().secondList != null))
            getBinding().secondList.setOnItemClickListener((parent, view, position, id) -> openLive(livingList.get(position)));
        if ((getBinding() != null && getBinding().firstList != null))
            getBinding().firstList.setAdapter(listAdapter);
        // Reads displayList at tap time, so the item opened is the one from the current tab.
        if ((getBinding() != null && getBinding().firstList != null))
            getBinding().firstList.setOnItemClickListener((parent, view, position, id) -> openLive(displayList.get(position)));
    }
}
