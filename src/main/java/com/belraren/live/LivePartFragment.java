/*
 * Shows one tab of live-course listings in a pull-to-refresh list. The tab kind passed to setup
 * picks one of three loaders: a one-shot special list, a paged weekly list, or the user's
 * purchased lives. loadData sends the request for the current tab, and one of the three
 * handle...Response methods maps the JSON reply into HomeLiveListBean.DataBean rows held in items,
 * the list the adapter is bound to. Each handler then calls updateEmptyView to redraw the list and
 * toggle the empty footer. A row's level picks both its card layout in bindView and the screen
 * onItemClick opens. On the paged tab, page, lastRequestedPage and weekItems together track the
 * next page, drop stale replies and collect results across scrolls.
 */
package com.belraren.live;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.HomeLiveListBean;
import com.belraren.bean.gsonbean.MainListGson;
import com.belraren.bean.gsonbean.MyLiveGson;
import com.belraren.bean.gsonbean.WeekListGsonBean;
import com.belraren.live.main.LiveActivity;
import com.belraren.live.playback.PlaybackActivity;
import com.belraren.utils.cardutil.CardUtils;
import com.belraren.view.RoundImg;
import com.belraren.view.flow.FlowLayout;

import app.adapter.ListBaseAdapter;
import app.share.ImageLoader;
import app.share.LoginHelper;
import app.share.ActivityNavigator;
import app.share.LiveVideoNavigator;
import app.share.PayFlow;
import app.ui.binding.RefreshListLayoutBinding;
import app.api.LiveApi;
import app.api.StudyLiveApi;
import app.util.PrefsUtil;
import app.util.ToastUtils;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.TextFormatUtil;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import unnamed.BaseBindFragment;

public final class LivePartFragment extends BaseBindFragment<RefreshListLayoutBinding> {
          /**
           * API used only by the special-list tab; loadData sends no request on that tab while
           * this is null.
           */
          public LiveApi httpHelper;
          public PayFlow reservationHelper;
          /**
           * Rows the adapter displays. The adapter was built over this same list, so every handler
           * clears and refills it in place and then reaches notifyDataSetChanged through
           * updateEmptyView; assigning a new list here would leave the adapter showing the old
           * one.
           */
          public final ArrayList<HomeLiveListBean.DataBean> items = new ArrayList<>();
          /**
           * Rows collected across every page of the paged tab. Cleared only when a page-1 reply
           * arrives and copied in full into items after each reply, so items always shows all
           * pages loaded so far.
           */
          public final ArrayList<HomeLiveListBean.DataBean> weekItems = new ArrayList<>();
          public final ArrayList<HomeLiveListBean.DataBean> cachedItems = new ArrayList<>();
          public ListBaseAdapter<HomeLiveListBean.DataBean> adapter;
          /**
           * Next page to request on the paged tab, starting at 1. It advances only when a reply
           * brings at least one row; for example, after pages 1 and 2 have loaded it holds 3.
           */
          public int page = 1;
          /**
           * Category id sent with every request and handed on to the screens opened from a row.
           * setup loads with this starting value unless resetAndLoad has already replaced it.
           */
          public int typeId = BaseApplication.screenWidth;
          /**
           * Compared against the LivePartActivity tab ids to choose the loader in loadData, to
           * enable scroll paging, and to keep the price view hidden on the purchase tab in
           * bindView.
           */
          public int tabType;
          /**
           * Pixel sizes derived in initView from 6 dp and 16 dp; bindView uses them to size the
           * avatars and overlap each one with the one before it.
           */
          public int avatarOverlap;
          public int avatarSize;
          // Page of the last request sent; prevents loading the same page twice
          public int lastRequestedPage;
          /**
           * Login snapshot taken at the start of every loadData and cleared by a 401 reply on the
           * purchase tab; onLoginClick opens login only while this is false.
           */
          public boolean loggedIn;
          /**
           * Set when the footer sends the user to login; onStart reads it together with the live
           * login check when the fragment comes back.
           */
          public boolean pendingLoginRefresh;

          @Override
          public RefreshListLayoutBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
                    // Inflated with attachToRoot false, so the returned root is not added to
                    // viewGroup here.
                    return RefreshListLayoutBinding.inflate(inflater, viewGroup, false);
          }

          /**
           * Must run before any load, since loadData reads the tab kind and the API object stored
           * here. It fetches the first data at once, using whatever typeId currently holds.
           */
          public final void setup(int tabType, LiveApi liveApi, PayFlow payFlow) {
                    this.tabType = tabType;
                    this.httpHelper = liveApi;
                    this.reservationHelper = payFlow;
                    loadData(this.typeId);
          }

          /**
           * Starts the tab over from page 1. Zeroing lastRequestedPage makes it differ from page,
           * so the paged branch of loadData cannot skip this request. A reply still in flight for
           * an older page then no longer matches lastRequestedPage and is dropped. Example: page 2
           * is pending, a refresh sets lastRequestedPage to 1, and the late page-2 reply compares
           * 2 with 1 and is ignored.
           */
          public final void resetAndLoad(int typeId) {
                    this.lastRequestedPage = 0;
                    this.page = 1;
                    this.typeId = typeId;
                    loadData(typeId);
          }

          @Override
          public void initView() {
                    // Converted to pixels once here, so bindView, which runs for every row, does
                    // not repeat the conversion.
                    this.avatarOverlap = DisplayUtils.dpToPx(BaseApplication.getContext(), 6.0f);
                    this.avatarSize = DisplayUtils.dpToPx(BaseApplication.getContext(), 16.0f);
                    // Builds the adapter and the list's click and scroll listeners before the
                    // footer and refresh listeners are attached below.
                    setupAdapter();
                    RefreshListLayoutBinding binding = getBinding();
                    LinearLayout linearLayout = binding != null ? binding.footerLayout : null;
                    if (linearLayout != null) {
                              // Tapping the empty-state footer goes to onLoginClick, which acts
                              // only while the user is signed out.
                              linearLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public final void onClick(View view) {
                                                  LivePartFragment.onLoginClick(LivePartFragment.this, view);
                                        }
                              });
                    }
                    RefreshListLayoutBinding binding2 = getBinding();
                    SwipeRefreshLayout swipeRefreshLayout = binding2 != null ? binding2.refreshLayout : null;
                    if (swipeRefreshLayout != null) {
                              // Pull-to-refresh reloads the current category from page 1 through
                              // resetAndLoad.
                              swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                        @Override
                                        public final void onRefresh() {
                                                  LivePartFragment.onRefresh(LivePartFragment.this);
                                        }
                              });
                    }
          }

          /**
           * Sends the request for the current tab; items is changed only later, by the reply
           * handler. The special-list tab always asks for page 1 and ignores page. The paged tab
           * asks for page and turns on the spinner only for page 1, since later pages are fetched
           * by scrolling. The purchase tab turns on no spinner of its own. Any other tabType sends
           * nothing.
           */
          public final void loadData(final int typeId) {
                    SwipeRefreshLayout swipeRefreshLayout;
                    // Refreshed on every load so the footer click and the empty text follow login
                    // changes made on other screens.
                    this.loggedIn = LoginHelper.isLoggedIn();
                    if (this.tabType == LivePartActivity.Companion.getTabListId()) {
                              RefreshListLayoutBinding binding = getBinding();
                              SwipeRefreshLayout swipeRefreshLayout2 = binding != null ? binding.refreshLayout : null;
                              if (swipeRefreshLayout2 != null) {
                                        swipeRefreshLayout2.setRefreshing(true);
                              }
                              LiveApi liveApi = this.httpHelper;
                              if (liveApi != null) {
                                        // The reply goes to handleLiveResponse, which replaces
                                        // items wholesale rather than appending.
                                        liveApi.getSpecialLiveListV2(typeId, 1, (json, code) -> LivePartFragment.handleLiveResponse(LivePartFragment.this, json, code));
                                        return;
                              }
                              return;
                    }
                    if (this.tabType == LivePartActivity.Companion.getTabPartId()) {
                              if (this.page == 1) {
                                        RefreshListLayoutBinding binding2 = getBinding();
                                        swipeRefreshLayout = binding2 != null ? binding2.refreshLayout : null;
                                        if (swipeRefreshLayout != null) {
                                                  swipeRefreshLayout.setRefreshing(true);
                                        }
                              }
                              // Example: page is 2 after the first page loaded. The first
                              // bottom-scroll sets lastRequestedPage to 2 and sends the request; a
                              // second scroll before the reply sees 2 equal to 2 and sends
                              // nothing.
                              if (this.lastRequestedPage != this.page) {
                                        this.lastRequestedPage = this.page;
                                        // Captured so the callback can tell whether its reply
                                        // still belongs to the newest request, even after
                                        // lastRequestedPage has moved on.
                                        final int requestedPage = this.lastRequestedPage;
                                        StudyLiveApi.getInstance().getPagedLiveList(typeId, requestedPage, (json, code) -> {
                                                  // Replies for a page other than the latest request are ignored.
                                                  if (requestedPage == LivePartFragment.this.lastRequestedPage) {
                                                            LivePartFragment.handleWeekResponse(LivePartFragment.this, json, code);
                                                  }
                                        });
                                        return;
                              }
                              return;
                    }
                    // The purchase request is sent only while the binding and its refresh layout
                    // exist; typeId goes to getMyLive as the first argument.
                    if (this.tabType == LivePartActivity.Companion.getTabPurchaseId() && getBinding() != null) {
                              RefreshListLayoutBinding binding3 = getBinding();
                              if ((binding3 != null ? binding3.refreshLayout : null) != null) {
                                        StudyLiveApi.getInstance().getMyLive(typeId, true, (json, code) -> LivePartFragment.handleMyLiveResponse(LivePartFragment.this, json, code));
                              }
                    }
          }

          /**
           * Handles the special-list reply: stops the spinner and rebuilds items from scratch.
           * items is cleared before the status check, so a non-200 reply leaves the list empty and
           * updateEmptyView then shows the footer.
           */
          public static final void handleLiveResponse(LivePartFragment livePartFragment, String json, int code) {
                    RefreshListLayoutBinding binding = livePartFragment.getBinding();
                    SwipeRefreshLayout swipeRefreshLayout = binding != null ? binding.refreshLayout : null;
                    if (swipeRefreshLayout != null) {
                              swipeRefreshLayout.setRefreshing(false);
                    }
                    livePartFragment.items.clear();
                    if (code == 200) {
                              MainListGson mainListGson = (MainListGson) BaseApplication.getGson().fromJson(json, MainListGson.class);
                              // A 200 reply with null or empty data also leaves items empty.
                              if (mainListGson.getData() != null && mainListGson.getData().size() > 0) {
                                        int size = mainListGson.getData().size();
                                        int index = 0;
                                        while (index < size) {
                                                  int next = index + 1;
                                                  MainListGson.DataBean dataBean = mainListGson.getData().get(index);
                                                  HomeLiveListBean.DataBean liveBean = new HomeLiveListBean.DataBean();
                                                  // Level 1 makes bindView draw the summary card and
                                                  // sends onItemClick down its live-or-demo branch.
                                                  liveBean.setLevel(1);
                                                  // Both id and liveId come from the source liveId,
                                                  // while the source id becomes LDemoId. onItemClick
                                                  // opens by liveId when the live is on air and by
                                                  // LDemoId otherwise.
                                                  liveBean.setId(dataBean.getLiveId());
                                                  liveBean.setTitle(dataBean.getTitle());
                                                  liveBean.setPicture(dataBean.getPic());
                                                  liveBean.setDate(dataBean.getDate());
                                                  liveBean.setEnrollment(dataBean.getEnrollment());
                                                  liveBean.setLiveState(dataBean.getLiveState());
                                                  liveBean.setLiveStateTip(dataBean.getLiveStateTip());
                                                  liveBean.setLiveId(dataBean.getLiveId());
                                                  liveBean.setLDemoId(dataBean.getId());
                                                  liveBean.setFeatures(dataBean.getFeatures());
                                                  if (dataBean.getTags() != null) {
                                                            // Replaced rather than appended, so the bean ends up
                                                            // with exactly the source tags; a null source list
                                                            // leaves the bean's tags as they were.
                                                            liveBean.getTags().clear();
                                                            liveBean.getTags().addAll(dataBean.getTags());
                                                  }
                                                  liveBean.setTeacherList(dataBean.getTeacherList());
                                                  liveBean.setHeadPortrait(dataBean.getHeadPortrait());
                                                  LogUtil.logInfo("xa" + dataBean.getTitle() + "-" + dataBean.isBuy());
                                                  liveBean.setIsBuy(dataBean.isBuy());
                                                  liveBean.setPrice(dataBean.getPrice());
                                                  liveBean.setOriginalPrice(dataBean.getOriginalPrice());
                                                  livePartFragment.items.add(liveBean);
                                                  index = next;
                                        }
                              }
                    }
                    livePartFragment.updateEmptyView();
          }

          /**
           * Handles one page of the paged tab. A page-1 reply resets the collected rows, and any
           * other page appends to them. A loaded page advances page; a failed or empty one rolls
           * lastRequestedPage back so the same page can be asked for again, and marks the end of
           * the list.
           */
          public static final void handleWeekResponse(LivePartFragment livePartFragment, String json, int code) {
                    RefreshListLayoutBinding binding = livePartFragment.getBinding();
                    SwipeRefreshLayout swipeRefreshLayout = binding != null ? binding.refreshLayout : null;
                    if (swipeRefreshLayout != null) {
                              swipeRefreshLayout.setRefreshing(false);
                    }
                    // The caller has already matched this reply to lastRequestedPage, so 1 here
                    // means a fresh first page, whether from setup or from a refresh.
                    if (livePartFragment.lastRequestedPage == 1) {
                              livePartFragment.weekItems.clear();
                    }
                    boolean loaded = false;
                    if (code == 200) {
                              WeekListGsonBean weekListGsonBean = BaseApplication.getGson().fromJson(json, WeekListGsonBean.class);
                              // The HTTP code, the code field inside the body and a non-empty data
                              // list must all hold for the page to count as loaded.
                              if (Intrinsics.areEqual(weekListGsonBean.getCode(), "200") && weekListGsonBean.getData() != null && weekListGsonBean.getData().size() > 0) {
                                        int size = weekListGsonBean.getData().size();
                                        for (int index = 0; index < size; index++) {
                                                  Object item = weekListGsonBean.getData().get(index);
                                                  // Entries are cast straight to row beans and added
                                                  // as they are, so the rows in weekItems are the
                                                  // objects Gson produced.
                                                  HomeLiveListBean.DataBean dataBean = (HomeLiveListBean.DataBean) item;
                                                  // Level 2 selects the normal card; liveTime is
                                                  // copied from date because the normal card prints
                                                  // liveTime.
                                                  dataBean.setLevel(2);
                                                  dataBean.setLiveTime(dataBean.getDate());
                                                  livePartFragment.weekItems.add(dataBean);
                                        }
                                        loaded = true;
                              }
                    }
                    if (loaded) {
                              // Example: page 1 returns rows, so page becomes 2 and the next
                              // bottom-scroll asks for page 2.
                              livePartFragment.page++;
                    } else {
                              int requestedPage = livePartFragment.lastRequestedPage;
                              int currentPage = livePartFragment.page;
                              // Example: page 3 is requested and comes back empty, so
                              // lastRequestedPage drops to 2; the next scroll sees 2 differ from 3
                              // and asks for page 3 again. The rollback applies only while page
                              // still equals the page that was requested.
                              if (requestedPage == currentPage) {
                                        livePartFragment.lastRequestedPage = currentPage - 1;
                              }
                              // No more pages: append a single level-4 end marker row
                              if (livePartFragment.weekItems.size() > 0) {
                                        ArrayList<HomeLiveListBean.DataBean> arrayList = livePartFragment.weekItems;
                                        // Checking the last row keeps repeated empty replies from
                                        // stacking several end markers. An empty list gets no
                                        // marker, so updateEmptyView shows the footer instead.
                                        if (arrayList.get(arrayList.size() - 1).getLevel() != 4) {
                                                  HomeLiveListBean.DataBean endMarker = new HomeLiveListBean.DataBean();
                                                  endMarker.setLevel(4);
                                                  livePartFragment.weekItems.add(endMarker);
                                        }
                              }
                    }
                    // items is rebuilt from weekItems rather than appended to, so it mirrors the
                    // full collected list, end marker included.
                    livePartFragment.items.clear();
                    livePartFragment.items.addAll(livePartFragment.weekItems);
                    livePartFragment.updateEmptyView();
          }

          /**
           * Handles the purchase-tab reply by rebuilding items from the user's bought lives, each
           * marked as bought. A 401 clears loggedIn so a footer tap opens login; any other failure
           * just leaves the list empty.
           */
          public static final void handleMyLiveResponse(LivePartFragment livePartFragment, String json, int code) {
                    RefreshListLayoutBinding binding = livePartFragment.getBinding();
                    SwipeRefreshLayout swipeRefreshLayout = binding != null ? binding.refreshLayout : null;
                    if (swipeRefreshLayout != null) {
                              swipeRefreshLayout.setRefreshing(false);
                    }
                    livePartFragment.items.clear();
                    if (code == 200) {
                              MyLiveGson myLiveGson = (MyLiveGson) BaseApplication.gson.fromJson(json, MyLiveGson.class);
                              if (myLiveGson.getCode().equals("200")) {
                                        int size = myLiveGson.getData().size();
                                        int index = 0;
                                        while (index < size) {
                                                  MyLiveGson.DataDTO dataDTO = myLiveGson.getData().get(index);
                                                  index++;
                                                  HomeLiveListBean.DataBean dataBean = new HomeLiveListBean.DataBean();
                                                  dataBean.setTeacher(dataDTO.getTeacher());
                                                  dataBean.setTitle(dataDTO.getTitle());
                                                  dataBean.setPicture(dataDTO.getPicture());
                                                  dataBean.setLiveTime(dataDTO.getLiveTime());
                                                  dataBean.setIsBuy(true);
                                                  // liveType 1 becomes a level-1 summary card labelled
                                                  // "直播班" with its id taken from liveId. Any other
                                                  // type becomes a level-2 normal card whose id is
                                                  // parsed from the string id; type 2 gets no type
                                                  // label, and every other type is labelled "活动".
                                                  if (dataDTO.getLiveType() == 1) {
                                                            dataBean.setLevel(1);
                                                            dataBean.setLiveType("直播班");
                                                            dataBean.setId(dataDTO.getLiveId());
                                                  } else if (dataDTO.getLiveType() == 2) {
                                                            dataBean.setLevel(2);
                                                            try {
                                                                      String id = dataDTO.getId();
                                                                      // If the id does not parse as an integer, the bean's
                                                                      // id is left unchanged and the row is still added.
                                                                      dataBean.setId(Integer.parseInt(id));
                                                            } catch (Exception ignored) {
                                                            }
                                                  } else {
                                                            dataBean.setLevel(2);
                                                            dataBean.setLiveType("活动");
                                                            try {
                                                                      String id = dataDTO.getId();
                                                                      dataBean.setId(Integer.parseInt(id));
                                                            } catch (Exception ignored) {
                                                            }
                                                  }
                                                  // Shows the larger of reservations and views.
                                                  // Example: 120 reservations and 80 views give an
                                                  // enrollment of 120.
                                                  dataBean.setEnrollment(Math.max(dataDTO.getReservationCount(), dataDTO.getLookCount()));
                                                  dataBean.setLiveState(dataDTO.getLiveState());
                                                  dataBean.setLiveStateTip(dataDTO.getLiveStateTip());
                                                  dataBean.setLiveId(dataDTO.getLiveId());
                                                  // LDemoId keeps the raw string id whatever the type,
                                                  // while setId above holds only the parsed number.
                                                  dataBean.setLDemoId(dataDTO.getId());
                                                  if (dataDTO.getTags() != null) {
                                                            dataBean.getTags().clear();
                                                            dataBean.getTags().addAll(dataDTO.getTags());
                                                  }
                                                  dataBean.setTeacherList(dataDTO.getTeacherList());
                                                  dataBean.setHeadPortrait(dataDTO.getHeadPortrait());
                                                  livePartFragment.items.add(dataBean);
                                        }
                                        BaseAdapter baseAdapter = livePartFragment.adapter;
                                        if (baseAdapter != null) {
                                                  baseAdapter.notifyDataSetChanged();
                                        }
                              }
                    } else if (code == 401) {
                              // Only a 401 changes loggedIn here; the footer then prompts for
                              // login, because onLoginClick checks this flag.
                              livePartFragment.loggedIn = false;
                    }
                    livePartFragment.updateEmptyView();
          }

          /**
           * Opens a screen for the tapped row according to its level; level-4 end markers, and any
           * level outside 1 to 3, do nothing. position indexes items directly.
           */
          public static final void onItemClick(LivePartFragment livePartFragment, AdapterView adapterView, View view, int position, long id) {
                    if (livePartFragment.items.get(position).getLevel() == 1) {
                              // A level-1 row opens the live room only when it has a positive
                              // liveId and its state is "publish"; otherwise it opens the demo by
                              // LDemoId with a null parent.
                              if (livePartFragment.items.get(position).getLiveId() > 0 && Intrinsics.areEqual(livePartFragment.items.get(position).getLiveState(), "publish")) {
                                        LiveVideoNavigator.openHomeLive(livePartFragment.getHostActivity(), livePartFragment.items.get(position), livePartFragment.typeId);
                              } else {
                                        LiveVideoNavigator.openLDemoWithParent(livePartFragment.getHostActivity(), null, livePartFragment.typeId, livePartFragment.items.get(position).getLDemoId());
                              }
                    } else if (livePartFragment.items.get(position).getLevel() == 2) {
                              // For level-2 rows, an ended live only shows a toast. When the
                              // "login" preference is anything but the string "true", the user is
                              // sent to login and nothing else opens.
                              if (Intrinsics.areEqual(livePartFragment.items.get(position).getLiveState(), "publish_done")) {
                                        ToastUtils.showAppToast("该直播已结束");
                              } else if (!Intrinsics.areEqual(PrefsUtil.getPrefString("login"), "true")) {
                                        ActivityNavigator.openLoginForResult(livePartFragment.getHostActivity());
                              } else {
                                        // Only live types containing "直播" or "精品" open as live demo
                                        boolean liveDemo = true;
                                        if (!TextUtils.isEmpty(livePartFragment.items.get(position).getLiveType())) {
                                                  String liveType = livePartFragment.items.get(position).getLiveType();
                                                  if (!StringsKt.contains(liveType, "直播", false)) {
                                                            String liveType2 = livePartFragment.items.get(position).getLiveType();
                                                            if (!StringsKt.contains(liveType2, "精品", false)) {
                                                                      liveDemo = false;
                                                            }
                                                  }
                                        } else {
                                                  // A null or empty live type counts as not a demo.
                                                  liveDemo = false;
                                        }
                                        // A replay opens the playback screen with the liveDemo
                                        // flag. Every other state starts LiveActivity with the row
                                        // id under "id" and the flag under "ldemo".
                                        if (Intrinsics.areEqual(livePartFragment.items.get(position).getLiveState(), "publish_replay")) {
                                                  ActivityNavigator.openPlayback(livePartFragment.getHostActivity(), livePartFragment.items.get(position).getId(), livePartFragment.typeId, liveDemo);
                                        } else {
                                                  LogUtil.logInfo(Intrinsics.stringPlus("普通直播id", livePartFragment.items.get(position).getId()));
                                                  Intent intent = new Intent(livePartFragment.getHostActivity(), LiveActivity.class);
                                                  intent.putExtra("id", livePartFragment.items.get(position).getId());
                                                  intent.putExtra("ldemo", liveDemo);
                                                  livePartFragment.startActivity(intent);
                                        }
                              }
                    } else if (livePartFragment.items.get(position).getLevel() == 3) {
                              // Level-3 rows open PlaybackActivity with typeId and id unless the
                              // state is "publish_done", which only shows a centered toast. No
                              // login check is made on this path.
                              if (Intrinsics.areEqual(livePartFragment.items.get(position).getLiveState(), "publish_done")) {
                                        ToastUtils.showCenterToast(livePartFragment.getHostActivity(), "直播回放正在生成中");
                              } else {
                                        Intent playbackIntent = new Intent(livePartFragment.getHostActivity(), PlaybackActivity.class);
                                        playbackIntent.putExtra("typeId", livePartFragment.typeId);
                                        playbackIntent.putExtra("id", livePartFragment.items.get(position).getId());
                                        livePartFragment.startActivity(playbackIntent);
                              }
                    }
          }

          /**
           * Acts only while signed out. The flag is set before leaving for login so that onStart
           * can tell a reload was asked for.
           */
          public static final void onLoginClick(LivePartFragment livePartFragment, View view) {
                    if (!livePartFragment.loggedIn) {
                              livePartFragment.pendingLoginRefresh = true;
                              ActivityNavigator.openLoginForResult(livePartFragment.getHostActivity());
                    }
          }

          public static final void onRefresh(LivePartFragment livePartFragment) {
                    // Keeps the current category and restarts from page 1.
                    livePartFragment.resetAndLoad(livePartFragment.typeId);
          }

          @Override
          public void onStart() {
                    super.onStart();
                    // Reloads from page 1 on every start while the user is logged in, whether or
                    // not the footer asked for login, so purchase and paid-state data reflect
                    // changes made on other screens. A signed-out start only refreshes the empty
                    // state below.
                    if ((this.pendingLoginRefresh || LoginHelper.isLoggedIn()) && LoginHelper.isLoggedIn()) {
                              resetAndLoad(this.typeId);
                    }
                    // Runs on every start so the footer text switches between its signed-in and
                    // signed-out wording after a login made elsewhere.
                    updateEmptyView();
          }

          @Override
          public void onPause() {
                    SwipeRefreshLayout swipeRefreshLayout;
                    RefreshListLayoutBinding binding = getBinding();
                    if (binding == null) {
                              swipeRefreshLayout = null;
                    } else {
                              swipeRefreshLayout = binding.refreshLayout;
                    }
                    if (swipeRefreshLayout != null) {
                              // Turns off the spinner as the fragment pauses; the next load turns
                              // it on again where that tab needs it.
                              swipeRefreshLayout.setRefreshing(false);
                    }
                    super.onPause();
          }

          /**
           * Builds the adapter over items and wires the list's click and scroll listeners.
           * bindView draws a level-1 row as the summary card, a level-4 row as the empty end
           * marker, and every other level as the normal card.
           */
          public final void setupAdapter() {
                    this.adapter = new ListBaseAdapter<HomeLiveListBean.DataBean>(this.items, R.layout.live_list_item) {
                              @Override
                              public void bindView(ListBaseAdapter.ViewHolder vh, HomeLiveListBean.DataBean obj) {
                                        // Each branch sets the visibility of all three containers
                                        // (0 shown, 8 gone) because the ListView reuses row views
                                        // across levels.
                                        if (obj.getLevel() == 1) {
                                                  CardUtils.setCardShadowColor((CardView) vh.findView(R.id.card_life_summary), LivePartFragment.this.getResources().getColor(R.color.card_bg), LivePartFragment.this.getResources().getColor(R.color.layout_bg_light_gray));
                                                  vh.setVisible(R.id.card_life_summary, 0);
                                                  vh.setVisible(R.id.card_life_normal, 8);
                                                  vh.setVisible(R.id.l_empty, 8);
                                                  vh.setText2(R.id.tv_live_title, obj.getTitle());
                                                  vh.setImageUrl(R.id.iv_live, obj.getPicture());
                                                  // Bought rows show the price block; unbought ones
                                                  // show the preview label instead.
                                                  if (obj.isIsBuy()) {
                                                            vh.setVisible(R.id.tv_preview, 8);
                                                            vh.setVisible(R.id.ll_price, 0);
                                                  } else {
                                                            vh.setVisible(R.id.tv_preview, 0);
                                                            vh.setVisible(R.id.ll_price, 8);
                                                  }
                                                  vh.setText2(R.id.tv_price_now, Intrinsics.stringPlus("￥", obj.getPrice()));
                                                  vh.setText2(R.id.tv_ago_price, Intrinsics.stringPlus("原价：￥", obj.getOriginalPrice()));
                                                  View view = vh.findView(R.id.flow_tag);
                                                  FlowLayout flowLayout = (FlowLayout) view;
                                                  // Cleared first because a reused row still holds the
                                                  // previous item's tags; blank tags are skipped.
                                                  flowLayout.removeAllViews();
                                                  if (obj.getTags() != null) {
                                                            for (String tag : obj.getTags()) {
                                                                      if (!TextUtils.isEmpty(tag)) {
                                                                                View inflate = LayoutInflater.from(LivePartFragment.this.getHostActivity()).inflate(R.layout.live_tag_item, (ViewGroup) null);
                                                                                ((TextView) inflate.findViewById(R.id.tv_tag_name)).setText(tag);
                                                                                flowLayout.addView(inflate);
                                                                      }
                                                            }
                                                  }
                                                  String peopleText;
                                                  // Any state other than the three named ones falls to
                                                  // the last branch, which shows the replay icon and
                                                  // the learned count.
                                                  if (Intrinsics.areEqual(obj.getLiveState(), "publish_unstart")) {
                                                            vh.setImageRes(R.id.iv_live_state, R.mipmap.ic_unstart);
                                                            vh.setText2(R.id.tv_live_state_tag, "预报名");
                                                            vh.setTextColor2(R.id.tv_live_state_tag, LivePartFragment.this.getResources().getColor(R.color.live_publish_unstart));
                                                            peopleText = obj.getEnrollment() + "人已报名";
                                                  } else if (Intrinsics.areEqual(obj.getLiveState(), "publish")) {
                                                            vh.setImageRes(R.id.iv_live_state, R.mipmap.ic_live_gif);
                                                            vh.setText2(R.id.tv_live_state_tag, "直播中");
                                                            vh.setTextColor2(R.id.tv_live_state_tag, LivePartFragment.this.getResources().getColor(R.color.live_publish_unstart));
                                                            peopleText = obj.getEnrollment() + "人正在上课";
                                                  } else if (Intrinsics.areEqual(obj.getLiveState(), "publish_underway")) {
                                                            vh.setImageRes(R.id.iv_live_state, R.mipmap.ic_live_gif);
                                                            vh.setText2(R.id.tv_live_state_tag, "火热开课中");
                                                            vh.setTextColor2(R.id.tv_live_state_tag, LivePartFragment.this.getResources().getColor(R.color.theme_bg));
                                                            peopleText = obj.getEnrollment() + "人正在上课";
                                                  } else {
                                                            vh.setImageRes(R.id.iv_live_state, R.mipmap.ic_live_replay);
                                                            vh.setText2(R.id.tv_live_state_tag, "课程已结束");
                                                            vh.setTextColor2(R.id.tv_live_state_tag, LivePartFragment.this.getResources().getColor(R.color.color_text_gray));
                                                            peopleText = obj.getEnrollment() + "人已学习";
                                                  }
                                                  // Highlight the enrollment count inside the text
                                                  vh.setText2(R.id.tv_people, TextFormatUtil.colorize(peopleText, LivePartFragment.this.getResources().getColor(R.color.theme_bg), String.valueOf(obj.getEnrollment())));
                                                  LinearLayout teacherLayout = (LinearLayout) vh.findView(R.id.ll_teachers);
                                                  // Cleared so a reused row does not keep the previous
                                                  // item's teachers.
                                                  teacherLayout.removeAllViews();
                                                  if (obj.getTeacherList() != null) {
                                                            // At most three teachers are shown
                                                            int i = 0;
                                                            do {
                                                                      i++;
                                                                      if (obj.getTeacherList().size() > i - 1) {
                                                                                View teacherView = LayoutInflater.from(LivePartFragment.this.getHostActivity()).inflate(R.layout.live_teacher_item, (ViewGroup) null);
                                                                                ImageView imageView = (ImageView) teacherView.findViewById(R.id.iv_teacher_img);
                                                                                TextView textView = (TextView) teacherView.findViewById(R.id.tv_teacher_name);
                                                                                ImageLoader.loadInto(obj.getTeacherList().get(i - 1).getPic(), imageView);
                                                                                textView.setText(obj.getTeacherList().get(i - 1).getName());
                                                                                teacherLayout.addView(teacherView);
                                                                      }
                                                            } while (i < 3);
                                                  }
                                                  LinearLayout photoLayout = (LinearLayout) vh.findView(R.id.ll_photos);
                                                  // Cleared for the same reuse reason; avatars are
                                                  // rebuilt from headPortrait on every bind.
                                                  photoLayout.removeAllViews();
                                                  int size = obj.getHeadPortrait().size();
                                                  int index = 0;
                                                  while (index < size) {
                                                            int next = index + 1;
                                                            // At most five overlapping avatars are shown
                                                            if (index >= 5) {
                                                                      // Returning here ends bindView; nothing in it
                                                                      // follows this loop.
                                                                      return;
                                                            }
                                                            RoundImg roundImg = new RoundImg(LivePartFragment.this.getHostActivity());
                                                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LivePartFragment.this.avatarSize, LivePartFragment.this.avatarSize);
                                                            // Each avatar after the first gets a negative left
                                                            // margin of avatarOverlap. With 16 dp avatars and a
                                                            // 6 dp overlap, each new one starts 10 dp after the
                                                            // one before.
                                                            if (index > 0) {
                                                                      layoutParams.leftMargin = -LivePartFragment.this.avatarOverlap;
                                                            }
                                                            ImageLoader.loadInto(obj.getHeadPortrait().get(index), roundImg);
                                                            photoLayout.addView(roundImg, layoutParams);
                                                            index = next;
                                                  }
                                                  return;
                                        }
                                        // Level 4 is the end marker added by handleWeekResponse;
                                        // only the l_empty view is shown.
                                        if (obj.getLevel() == 4) {
                                                  vh.setVisible(R.id.card_life_summary, 8);
                                                  vh.setVisible(R.id.card_life_normal, 8);
                                                  vh.setVisible(R.id.l_empty, 0);
                                                  return;
                                        }
                                        // From here on the row is the normal card, used for level
                                        // 2, level 3 and any other level that is neither 1 nor 4.
                                        CardUtils.setCardShadowColor((CardView) vh.findView(R.id.card_life_normal), LivePartFragment.this.getResources().getColor(R.color.card_bg), LivePartFragment.this.getResources().getColor(R.color.layout_bg_light_gray));
                                        vh.setVisible(R.id.card_life_summary, 8);
                                        vh.setVisible(R.id.card_life_normal, 0);
                                        vh.setVisible(R.id.l_empty, 8);
                                        vh.setText2(R.id.tv_virtual_title, obj.getTitle());
                                        vh.setText2(R.id.tv_live_time, Intrinsics.stringPlus("时间：", obj.getLiveTime()));
                                        // A price above zero is shown at 20 sp with the ￥ sign
                                        // scaled to 0.6 of that size; zero or a negative price
                                        // shows "免费" at 18 sp.
                                        if (obj.getPrice() > 0.0d) {
                                                  vh.setTextColor2(R.id.small_num1, LivePartFragment.this.getResources().getColor(R.color.theme_bg));
                                                  vh.setTextSizeSp(R.id.small_num1, 20);
                                                  vh.setText2(R.id.small_num1, TextFormatUtil.resizeAll(Intrinsics.stringPlus("￥", obj.getPrice()), 0.6f, "￥"));
                                        } else {
                                                  vh.setTextColor2(R.id.small_num1, LivePartFragment.this.getResources().getColor(R.color.live_publish_unstart));
                                                  vh.setText2(R.id.small_num1, "免费");
                                                  vh.setTextSizeSp(R.id.small_num1, 18);
                                        }
                                        if (obj.getLevel() == 2) {
                                                  // Visibility 4 hides the tag but keeps its space in
                                                  // the row, unlike 8, which removes it.
                                                  if (TextUtils.isEmpty(obj.getLiveType())) {
                                                            vh.setVisible(R.id.live_type_tag, 4);
                                                  } else {
                                                            vh.setText2(R.id.live_type_tag, obj.getLiveType());
                                                            vh.setVisible(R.id.live_type_tag, 0);
                                                  }
                                                  // Rows without a type, or whose type contains
                                                  // neither "直播" nor "精品", show small_num2 when bought
                                                  // and paid and the price otherwise; the purchase tab
                                                  // never forces the price visible here. Live types
                                                  // hide both price views and take the live tag
                                                  // background.
                                                  if (TextUtils.isEmpty(obj.getLiveType()) || !(StringsKt.contains(obj.getLiveType(), "直播", false) || StringsKt.contains(obj.getLiveType(), "精品", false))) {
                                                            if (obj.getPrice() > 0.0d && obj.isIsBuy()) {
                                                                      vh.setVisible(R.id.small_num1, 4);
                                                                      vh.setVisible(R.id.small_num2, 0);
                                                            } else {
                                                                      if (LivePartFragment.this.tabType != LivePartActivity.Companion.getTabPurchaseId()) {
                                                                                vh.setVisible(R.id.small_num1, 0);
                                                                      }
                                                                      vh.setVisible(R.id.small_num2, 4);
                                                            }
                                                            if (Intrinsics.areEqual(obj.getLiveType(), "活动")) {
                                                                      vh.setBackgroundRes(R.id.live_type_tag, R.drawable.back_activity_live_type);
                                                            } else {
                                                                      vh.setBackgroundRes(R.id.live_type_tag, R.drawable.back_offline_live_type);
                                                            }
                                                  } else {
                                                            vh.setVisible(R.id.small_num1, 4);
                                                            vh.setVisible(R.id.small_num2, 4);
                                                            vh.setBackgroundRes(R.id.live_type_tag, R.drawable.back_live_live_type);
                                                  }
                                        } else {
                                                  // Level-3 and other non-level-2 rows: a bought paid
                                                  // row shows small_num2 instead of the price, on
                                                  // every tab.
                                                  if (obj.getPrice() > 0.0d && obj.isIsBuy()) {
                                                            vh.setVisible(R.id.small_num1, 4);
                                                            vh.setVisible(R.id.small_num2, 0);
                                                  } else {
                                                            vh.setVisible(R.id.small_num1, 0);
                                                            vh.setVisible(R.id.small_num2, 4);
                                                  }
                                        }
                                        // Runs after the level-2 styling above, so on every normal
                                        // card the tag's final background and text come from
                                        // bought, paid or free status; "已买" wins over price.
                                        if (obj.isIsBuy()) {
                                                  vh.setBackgroundRes(R.id.live_type_tag, R.drawable.back_ok_live_type);
                                                  vh.setText2(R.id.live_type_tag, "已买");
                                        } else if (obj.getPrice() > 0.0d) {
                                                  vh.setBackgroundRes(R.id.live_type_tag, R.drawable.back_pay_live_type);
                                                  vh.setText2(R.id.live_type_tag, "付费");
                                        } else {
                                                  vh.setBackgroundRes(R.id.live_type_tag, R.drawable.back_free_live_type);
                                                  vh.setText2(R.id.live_type_tag, "免费");
                                        }
                                        vh.setText2(R.id.tv_lecturer, Intrinsics.stringPlus("讲师：", obj.getTeacher()));
                                        vh.setImageUrl(R.id.iv_virtual, obj.getPicture());
                                        vh.setImageUrl(R.id.live_bg_img, obj.getPicture());
                                        // The state picks the icon, label, watch text and action
                                        // button. Only the on-air state hides the thumbnail and
                                        // shows the background image instead.
                                        if (Intrinsics.areEqual(obj.getLiveState(), "publish_unstart")) {
                                                  vh.setImageRes(R.id.iv_live_state1, R.mipmap.ic_day_unstart);
                                                  vh.setText2(R.id.tv_live_state_tag1, "");
                                                  vh.setText2(R.id.live_tag, "暂未开始");
                                                  vh.setTextColor2(R.id.tv_live_state_tag1, LivePartFragment.this.getResources().getColor(R.color.theme_bg));
                                                  vh.setText2(R.id.tv_watch_count, "敬请期待");
                                                  vh.setBackgroundRes(R.id.live_tag, R.drawable.back_live_tag_offline);
                                                  vh.setVisible(R.id.iv_virtual, 0);
                                                  vh.setVisible(R.id.live_bg_img, 8);
                                        } else if (Intrinsics.areEqual(obj.getLiveState(), "publish")) {
                                                  ImageView stateImage = (ImageView) vh.findView(R.id.iv_live_state1);
                                                  // Glide loads the animated GIF into the icon view,
                                                  // replacing whatever icon a reused row showed.
                                                  Glide.with(BaseApplication.getContext()).asGif().load(Integer.valueOf(R.drawable.ic_live_normal)).into(stateImage);
                                                  vh.setText2(R.id.tv_live_state_tag1, "直播中");
                                                  vh.setTextColor2(R.id.tv_live_state_tag1, LivePartFragment.this.getResources().getColor(R.color.live_publish_unstart));
                                                  vh.setText2(R.id.tv_watch_count, obj.getLookCount() + "人观看中");
                                                  vh.setText2(R.id.live_tag, "立即观看");
                                                  vh.setBackgroundRes(R.id.live_tag, R.drawable.back_live_tag);
                                                  vh.setVisible(R.id.iv_virtual, 8);
                                                  vh.setVisible(R.id.live_bg_img, 0);
                                        } else {
                                                  vh.setImageRes(R.id.iv_live_state1, R.mipmap.ic_day_replay);
                                                  vh.setText2(R.id.tv_live_state_tag1, "已结束");
                                                  vh.setTextColor2(R.id.tv_live_state_tag1, LivePartFragment.this.getResources().getColor(R.color.color_text_gray));
                                                  vh.setText2(R.id.tv_watch_count, obj.getLookCount() + "人已学习");
                                                  // Only "publish_replay" gets the active replay
                                                  // button; every other ended or unknown state shows
                                                  // the grey "回放生成中" label.
                                                  if (Intrinsics.areEqual(obj.getLiveState(), "publish_replay")) {
                                                            vh.setText2(R.id.live_tag, "查看回放");
                                                            vh.setBackgroundRes(R.id.live_tag, R.drawable.back_live_tag);
                                                  } else {
                                                            vh.setText2(R.id.live_tag, "回放生成中");
                                                            vh.setBackgroundRes(R.id.live_tag, R.drawable.back_live_tag_gray);
                                                  }
                                                  vh.setVisible(R.id.iv_virtual, 0);
                                                  vh.setVisible(R.id.live_bg_img, 8);
                                        }
                              }
                    };
                    RefreshListLayoutBinding binding = getBinding();
                    ListView listView = binding != null ? binding.itemList : null;
                    if (listView != null) {
                              // The adapter is attached only when the binding and its list exist.
                              listView.setAdapter(this.adapter);
                    }
                    RefreshListLayoutBinding binding2 = getBinding();
                    ListView listView2 = binding2 != null ? binding2.itemList : null;
                    if (listView2 != null) {
                              listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
                                                  // Forwards to the static handler, which indexes
                                                  // items by position.
                                                  LivePartFragment.onItemClick(LivePartFragment.this, adapterView, view, position, id);
                                        }
                              });
                    }
                    RefreshListLayoutBinding binding3 = getBinding();
                    ListView listView3 = binding3 != null ? binding3.itemList : null;
                    if (listView3 == null) {
                              return;
                    }
                    listView3.setOnScrollListener(new AbsListView.OnScrollListener() {
                              @Override
                              public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                                        // Load the next page once scrolling stops at the bottom of the paged tab
                                        if (scrollState == 0 && LivePartFragment.this.tabType == LivePartActivity.Companion.getTabPartId() && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                                                  LivePartFragment livePartFragment = LivePartFragment.this;
                                                  livePartFragment.loadData(livePartFragment.typeId);
                                        }
                              }

                              @Override
                              public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                              }
                    });
          }

          /**
           * Notifies the adapter of changes to items, then shows the footer with login-dependent
           * text when items is empty, or hides it otherwise. Every response handler and onStart
           * end here.
           */
          public final void updateEmptyView() {
                    LinearLayout linearLayout;
                    LinearLayout linearLayout2;
                    TextView textView;
                    TextView textView2;
                    BaseAdapter baseAdapter = this.adapter;
                    if (baseAdapter != null) {
                              // Runs before the binding check, so the adapter is notified even
                              // when no binding is present.
                              baseAdapter.notifyDataSetChanged();
                    }
                    if (getBinding() == null) {
                              return;
                    }
                    if (this.items.size() == 0) {
                              RefreshListLayoutBinding binding2 = getBinding();
                              if (binding2 == null) {
                                        linearLayout2 = null;
                              } else {
                                        linearLayout2 = binding2.footerLayout;
                              }
                              if (linearLayout2 != null) {
                                        linearLayout2.setVisibility(View.VISIBLE);
                              }
                              // Signed-in users see a no-purchases message; signed-out users see a
                              // prompt to tap the page to log in, which matches the footer's click
                              // handler.
                              if (LoginHelper.isLoggedIn()) {
                                        RefreshListLayoutBinding binding3 = getBinding();
                                        if (binding3 != null && (textView2 = binding3.emptyText) != null) {
                                                  textView2.setText("暂时还没有购买任何内容");
                                        }
                              } else {
                                        RefreshListLayoutBinding binding4 = getBinding();
                                        if (binding4 != null && (textView = binding4.emptyText) != null) {
                                                  textView.setText("点击页面登录\n查看我的购买");
                                        }
                              }
                    } else {
                              RefreshListLayoutBinding binding5 = getBinding();
                              if (binding5 == null) {
                                        linearLayout = null;
                              } else {
                                        linearLayout = binding5.footerLayout;
                              }
                              if (linearLayout != null) {
                                        // INVISIBLE hides the footer while keeping its space in
                                        // the layout, unlike GONE.
                                        linearLayout.setVisibility(View.INVISIBLE);
                              }
                    }
          }
}
