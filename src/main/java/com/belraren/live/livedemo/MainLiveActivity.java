/*
 * Shows the live course list for a chosen category, built from three requests that run at once:
 * special topics, recent lives and one page of past lives. Each response stores its parsed bean.
 * tryBuildList rebuilds the shared items list only once all three are non-null, in the order
 * special, recent, past. Pull to refresh and picking a category clear the three beans and the page
 * number, then request all three again. Scrolling to the bottom asks for the next past page and
 * appends it to items; LiveListAdapter draws the items, and row clicks open live, replay or login
 * screens by row level and state.
 */
package com.belraren.live.livedemo;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.CategoryGsonBean;
import com.belraren.bean.gsonbean.HomeLiveListBean;
import com.belraren.bean.gsonbean.MainListGson;
import com.belraren.bean.gsonbean.RegisterCategoryGson;
import com.belraren.bean.gsonbean.WeekListGsonBean;
import com.belraren.bean.gsonbean.WeekListGsonBean.DataBean;
import com.belraren.live.main.LiveActivity;
import com.belraren.live.playback.PlaybackActivity;
import com.belraren.main.user.LoginActivity;

import app.common.adapter.CommonAdapter;
import app.shell.BaseActivity;
import app.share.LiveVideoNavigator;
import app.share.LoginHelper;
import common.app.helper.LivePresenter;
import app.category.CategoryPicker;
import app.base.http.HttpClient;
import app.base.http.ResponseCallback;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import java.util.ArrayList;

public class MainLiveActivity extends BaseActivity {
    @BindView(R.id.srl)
    public SwipeRefreshLayout srl;
    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.re_category)
    public RelativeLayout reCategory;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.father)
    public TextView father;
    @BindView(R.id.top)
    public RelativeLayout top;
    @BindView(R.id.re_block)
    public RelativeLayout re_block;
    /**
     * Created in initView with reserveCallback; the reserve callbacks in the adapter reach it
     * through this activity.
     */
    public LivePresenter presenter;
    /**
     * Latest parsed responses. Null means a request has not answered since the last reset, and
     * tryBuildList waits on exactly that.
     */
    public MainListGson mainList;
    public WeekListGsonBean weekList;
    public HomeLiveListBean homeLive;
    public CommonAdapter<WeekListGsonBean.DataBean> adapter;
    /**
     * Rows drawn by the adapter, which holds this same list; every change must be followed by
     * notifyDataSetChanged to show.
     */
    public ArrayList<WeekListGsonBean.DataBean> items = new ArrayList<>();
    /**
     * Category id sent with all three requests; it is replaced when a category is picked.
     */
    public int typeId;
    public CategoryPicker categoryPopup;
    /**
     * Avatar overlap (6dp) and avatar side (16dp) in pixels; setupList computes them and the
     * adapter reads them for each special card.
     */
    public int marginPx;
    public int avatarSize;
    /**
     * Next past-lives page to request. It starts at 1 and grows only when a page brings data.
     */
    public int pageNo = 1;
    /**
     * Holding list for 活动 rows collected while the recent section is built; it is cleared on each
     * build.
     */
    public ArrayList<WeekListGsonBean.DataBean> recentItems=new ArrayList<>();
    public LivePresenter.Callback reserveCallback = new LivePresenter.Callback() {
        @Override
        public void onReserved() {
            LogUtil.log("预约成功");
            for (int i = 0; i < items.size(); i++) {
                if(items.get(i).getLevel()==2){
                    items.get(i).setReservation(true);
                }
            }

            // The adapter is checked because it exists only after setupList has run.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_live_list);
    }

    @Override
    public void initView() {
        typeId = BaseApplication.screenWidth;
        // Binding must come before setupList and setupCategory, which use srl, lv and tvTitle.
        ButterKnife.bind(this);
        // The presenter is set before setupList starts the first loads, so reserve responses find
        // it.
        presenter = new LivePresenter(this, reserveCallback);
        setupList();
        setupCategory();
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    public final void loadMainList() {
        new ResponseCallback() {
            @Override
            public void onResponse(HttpClient.HttpResponse res, boolean success) {
                // Only success with HTTP 200 parses the body; otherwise mainList stays null and no
                // build happens until a later load succeeds.
                if (res.getCode() == 200 && success) {
                    mainList = BaseApplication.getGson().fromJson(res.getBody(), MainListGson.class);
                    tryBuildList();
                }
            }
        }.getSpecialLiveList(typeId, 1);


    }

    /**
     * Nulling all three beans makes tryBuildList wait for three fresh responses, so one build
     * never mixes sections from two loads. The old rows stay on screen until then.
     */
    public final void resetAndLoad() {
        mainList = null;
        homeLive = null;
        weekList = null;
        pageNo=1;
        loadAllPages();

    }

    public final void appendWeekItems() {
        // An empty or missing page changes nothing and leaves pageNo as it is, so the next bottom
        // scroll asks for the same page again.
        if (weekList.getData() != null && weekList.getData().size() > 0) {
            // Only the first page adds the 过往直播 header.
            if (pageNo == 1) {
                DataBean header = new DataBean();
                header.setLevel(0);
                header.setTitle("过往直播");
                items.add(header);
            }
            for (int i = 0; i < weekList.getData().size(); i++) {
                DataBean dataBean=weekList.getData().get(i);
                LogUtil.log(pageNo+"页"+dataBean.getTitle()+"_"+dataBean.getPrice()+"_"+dataBean.getDate()+"_"+dataBean.isBuy()+"_"+dataBean.isVip());
                WeekListGsonBean.DataBean week = weekList.getData().get(i);
                // Past rows are drawn at level 3, with their date as the time line.
                week.setLevel(3);
                week.setLiveTime(week.getDate());
                items.add(week);
            }

            // Page 1 runs inside tryBuildList, which notifies on its own; later pages must notify
            // here.
            if (pageNo != 1 && adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Example: after page 1 fills, pageNo becomes 2 and the next bottom scroll requests
            // page 2.
            pageNo++;
        }
    }

    public final void tryBuildList() {
        // Whichever of the three responses arrives last does the build.
        if (mainList == null || homeLive == null || weekList == null) return;
        srl.setRefreshing(false);
        // Clearing rebuilds from scratch, so page 1 of past lives is appended again after the
        // special and recent sections.
        items.clear();
        addSpecialItems();
        addRecentItems();
        appendWeekItems();
        adapter.notifyDataSetChanged();
    }

    public final void addSpecialItems() {
        // No special topics means no section header either.
        if (mainList.getData() == null || mainList.getData().size() <= 0) return;
        DataBean dataBean = new DataBean();
        dataBean.setLevel(0);
        dataBean.setTitle("专题直播");
        items.add(dataBean);
        for (int i = 0; i < mainList.getData().size(); i++) {
            MainListGson.DataBean listBean = mainList.getData().get(i);
            // Each topic becomes a level-1 row. Its id and liveId both take the topic's live id,
            // while the topic's own id is kept as LDemoId for opening the topic page.
            DataBean dBean = new DataBean();
            dBean.setLevel(1);
            dBean.setId(listBean.getLiveId());
            dBean.setTitle(listBean.getTitle());
            dBean.setPicture(listBean.getPic());
            dBean.setDate(listBean.getDate());
            dBean.setEnrollment(listBean.getEnrollment());
            dBean.setLiveState(listBean.getLiveState());
            dBean.setLiveStateTip(listBean.getLiveStateTip());
            dBean.setLiveId(listBean.getLiveId());
            dBean.setLDemoId(listBean.getId());
            dBean.setFeatures(listBean.getFeatures());
            dBean.setTeacherList(listBean.getTeacherList());
            dBean.setHeadPortrait(listBean.getHeadPortrait());
            items.add(dBean);
        }
    }

    public final void addRecentItems() {
        if (homeLive.getData() == null || homeLive.getData().size() <= 0) return;
        recentItems.clear();
        DataBean dataBean = new DataBean();
        dataBean.setLevel(0);
        dataBean.setTitle("近期直播");
        items.add(dataBean);
        // Index is the position just after the 近期直播 header.
        int Index=items.size();
        for (int i = 0; i < homeLive.getData().size(); i++) {
            HomeLiveListBean.DataBean listBean = homeLive.getData().get(i);
            DataBean dBean = new DataBean();
            dBean.setLevel(2);
            dBean.setId(listBean.getId());
            dBean.setTitle(listBean.getTitle());
            dBean.setPicture(listBean.getPicture());
            dBean.setPrice(listBean.getPrice());
            dBean.setTeacher(listBean.getTeacher());
            dBean.setStartTime(listBean.getStartTime());
            dBean.setEndTime(listBean.getEndTime());
            dBean.setLiveType(listBean.getLiveType());
            dBean.setLiveTime(listBean.getLiveTime());
            dBean.setLiveState(listBean.getLiveState());
            dBean.setReservation(listBean.isIsReservation());
            dBean.setReservationCount(listBean.getReservationCount());
            dBean.setBuy(listBean.isIsBuy());
            dBean.setWaresId(listBean.getParentWaresId());
            dBean.setLookCount(listBean.getLookCount());
            // 活动 rows not yet in replay are held back and then inserted at Index, so they come
            // right after the header, ahead of the other recent rows. Example: with 3 rows before
            // the header, Index is 4, and two held-back rows land at 4 and 5. getLiveState() must
            // not be null here.
            if("活动".equals(listBean.getLiveType())&&!listBean.getLiveState().equals("publish_replay")){
                recentItems.add(dBean);
            }else{
                items.add(dBean);
            }
        }
        //插入活动集合
        if(recentItems.size()>0){
            items.addAll(Index,recentItems);
        }
    }

    public final void loadWeekPage() {
        new ResponseCallback() {
            @Override
            public void onResponse(HttpClient.HttpResponse res, boolean success) {

                // Transport failures and non-200 HTTP codes are dropped; the list waits for
                // another load.
                if (!success || res.getCode() != 200) return;
                weekList = BaseApplication.getGson().fromJson(res.getBody(), WeekListGsonBean.class);
              // The body carries its own code string as well as the HTTP code.
              if(weekList.getCode().equals("200")){
                  if (pageNo == 1) {
                      tryBuildList();
                  } else {
                      appendWeekItems();
                  }
              }else{
                  // Page 1 still triggers the build, so the other two sections show even without
                  // past lives; appendWeekItems then skips a missing data list.
                  if (pageNo == 1) {
                      tryBuildList();
                  } else {
                      // After the first page, a 404 body code adds one failure footer; the
                      // last-row check keeps repeated bottom scrolls from adding another.
                      if(weekList.getCode().equals("404")&&items.get(items.size()-1).getLevel()!=4){
                          WeekListGsonBean.DataBean failure = new WeekListGsonBean.DataBean();
                          failure.setLevel(4);
                          items.add(failure);
                          adapter.notifyDataSetChanged();
                      }
                  }

              }
            }
        }.getPastLiveList(String.valueOf(typeId), pageNo, "10");
    }

    /**
     * The three requests are sent without waiting for each other, and their responses can arrive
     * in any order.
     */
    public final void loadAllPages() {
        loadMainList();
        loadHomeLive();
        loadWeekPage();
    }

    public final void loadHomeLive() {
        new ResponseCallback() {
            @Override
            public void onResponse(HttpClient.HttpResponse res, boolean success) {
                if (!success || res.getCode() != 200) return;
                homeLive = BaseApplication.getGson().fromJson(res.getBody(), HomeLiveListBean.class);
                tryBuildList();
            }
        }.getLiveList(typeId, LoginHelper.isLoggedIn());
    }

    public final void setupCategory() {
        // The title starts with the category name saved under leibie.
        tvTitle.setText(PrefsUtil.getString("leibie"));
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is created below, after this listener is set, so a tap before that
                // does nothing.
                if (categoryPopup != null) {
                    categoryPopup.showWithSelection(tvTitle.getText().toString());
                }
            }
        });
        categoryPopup = new CategoryPicker(this);
        categoryPopup.setListener(new CategoryPicker.CategoryListener() {
            @Override
            public void onSelected(CategoryGsonBean.DataBean cat) {
                // A picked category becomes the new typeId and reloads all three sections from
                // page 1.
                tvTitle.setText(cat.getType());
                reCategory.setVisibility(View.INVISIBLE);
                typeId = cat.getId();
                resetAndLoad();
            }

            @Override
            public void onLoaded(RegisterCategoryGson email) {
            }
        });

    }

    public final void setupList() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetAndLoad();
            }
        });

        // Sizes the adapter uses for the overlapping avatars on special cards.
        marginPx = DisplayUtils.dpToPx(BaseApplication.getContext(), 6.0F);
        avatarSize = DisplayUtils.dpToPx(BaseApplication.getContext(), 16.0F);

        adapter = new LiveListAdapter(this, items, R.layout.item_live);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row clicks branch on level; header (0) and failure (4) rows do nothing.
                if (items.get(position).getLevel() == 1) {
                    // A special topic that is live now opens through the recent-lives entry with
                    // the same id; if none matches, nothing opens. Any other topic opens its topic
                    // page by LDemoId.
                    if (items.get(position).getLiveId() > 0 && items.get(position).getLiveState().equals("publish")) {
                        if (homeLive != null) {
                            for (int i = 0; i < homeLive.getData().size(); i++) {
                                if (homeLive.getData().get(i).getId() == items.get(position).getId()) {
                                    LiveVideoNavigator.openHomeLive(MainLiveActivity.this, homeLive.getData().get(i), typeId);
                                    return;
                                }
                            }
                        }
                    } else {
                        LiveVideoNavigator.openLDemoWithParent(MainLiveActivity.this, null, typeId, items.get(position).getLDemoId());
                    }
                } else if (items.get(position).getLevel() == 2) {
                    // Recent rows: finished lives only show a toast. Others need the login flag
                    // stored as the string true, and without it LoginActivity opens.
                    if (items.get(position).getLiveState().equals("publish_done")) {
                        Toast.makeText(MainLiveActivity.this, "该直播已结束", Toast.LENGTH_SHORT).show();
                    } else {
                        if (PrefsUtil.getString("login").equals("true")) {
                            // Premium lives open through the matching recent-lives entry. Other
                            // types open the replay or the live screen by state, passing the row
                            // id.
                            if (items.get(position).getLiveType() != null && items.get(position).getLiveType().equals("精品")) {
                                if (homeLive != null) {
                                    for (int i = 0; i < homeLive.getData().size(); i++) {
                                        if (homeLive.getData().get(i).getId() == items.get(position).getId()) {
                                            LiveVideoNavigator.openHomeLive(MainLiveActivity.this, homeLive.getData().get(i), typeId);
                                            return;
                                        }
                                    }
                                }
                            } else {
                                if (items.get(position).getLiveState().equals("publish_replay")) {
                                    Intent intent = new Intent(MainLiveActivity.this, PlaybackActivity.class);
                                    intent.putExtra("id", items.get(position).getId());
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(MainLiveActivity.this, LiveActivity.class);
                                    intent.putExtra("id", items.get(position).getId());
                                    startActivity(intent); 
                                }
                            }
                        } else {
                            Intent intent = new Intent(MainLiveActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                }else if(items.get(position).getLevel() == 3){
                    // Past rows in publish_done only show a toast; any other state opens the
                    // replay with the id and the category.
                    if (items.get(position).getLiveState().equals("publish_done")) {
                        ToastUtils.show(MainLiveActivity.this,"直播回放正在生成中，明天才可以查看回放哦");
                    }else{
                            Intent intent = new Intent(MainLiveActivity.this, PlaybackActivity.class);
                            intent.putExtra("typeId", typeId);
                            intent.putExtra("id", items.get(position).getId());
                            startActivity(intent);
                    }
                }
            }
        });


        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When scrolling stops at the top, the floating section header is hidden; when the
                // last row is visible, the next past page is requested.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (view.getFirstVisiblePosition() == 0) {
                        view.getChildAt(0);
                        re_block.setVisibility(View.INVISIBLE);
                        LogUtil.log("滚动到顶部");
                    }
                    // This is the only trigger for later pages, and pageNo advances only if the
                    // page brought rows.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        //底部
                        loadWeekPage();
                    }
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The floating header names the section of the row after the first visible one,
                // unless that row is itself a header; then the first visible row decides. Example:
                // the first visible row is the last special card and the next is the 近期直播 header,
                // so 专题直播 stays shown.
                int headerPo = view.getFirstVisiblePosition();
                int bodyPo = headerPo + 1;


                if (bodyPo < items.size()) {
                    if (items.get(bodyPo).getLevel() == 0) {
                        showHeaderTitle(items.get(headerPo).getLevel());
                    } else {
                        showHeaderTitle(items.get(bodyPo).getLevel());
                    }
                }
                // Any scroll shows the floating header; it is hidden again only when scrolling
                // stops at the top.
                re_block.setVisibility(View.VISIBLE);
            }
        });

        loadAllPages();
    }


    /**
     * Levels 1 to 3 map to their section names; levels 0 and 4 leave the text as it is.
     */
    public final void showHeaderTitle(int level) {
        switch (level) {
            case 1:
                father.setText("专题直播");
                break;
            case 2:
                father.setText("近期直播");
                break;
            case 3:
                father.setText("过往直播");
                break;
        }
    }
}
