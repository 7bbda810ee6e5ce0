/*
 * Shows one list that holds either skill classes or training rooms, filtered by province,
 * category, level, type and a recommend flag. loadData picks the request from type, and the
 * matching callback parses the JSON into one of two lists. It then puts that list's adapter on the
 * shared ListView. updateFilter stores new filters and reloads only once initViews has found the
 * views and built the adapters. The purchase and reservation callbacks change the matching item in
 * place and redraw the list, while clicks on rows and the refresh button are passed to the
 * NavigationListener.
 */
package com.belraren.main.main.spot;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.SkillClassListGsonBean;
import com.belraren.bean.gsonbean.TrainingRoomListGsonBean;
import com.belraren.utils.cardutil.CardUtils;
import com.belraren.view.MyListView;

import app.adapter.ListBaseAdapter;
import app.api.LiveApi;
import app.share.AppUtils;
import app.share.ImageLoader;
import app.share.PhoneDialer;
import map.navigation.NavigationListener;
import app.util.LogUtil;
import app.util.TextFormatUtil;

import java.util.ArrayList;

//技能课
public class Spot2Fragment extends BaseFragment implements  View.OnClickListener {
    public ProgressBar progressBar;
    /**
     * An empty province means no request is made: loadData shows the empty layout and returns.
     */
    public String province = "";
    /**
     * Sent as 0 or 1 with both list requests; only updateFilter's 推荐 branch sets it to 1.
     */
    public int recommendFlag = 0;
    public String category = "";
    public String level = "";
    public String type = "";
    public TextView refreshButton;
    public MyListView listView;
    public TextView hintView;
    public RelativeLayout emptyLayout;
    /**
     * Only tabTypes[1] loads training rooms; any other type, including the initial "", loads skill
     * classes and is sent as the type parameter.
     */
    public String[] tabTypes = {"Skill", "TrainingRoom", "Written"};
    /**
     * Both lists are the lists the adapters were built on, so the callbacks clear and refill them
     * in place rather than replacing them.
     */
    public ArrayList<SkillClassListGsonBean.DataBean> skillList = new ArrayList<>();
    public ArrayList<TrainingRoomListGsonBean.DataBean> trainingList = new ArrayList<>();
    /**
     * Receives navigation, reservation and refresh actions; it may be null, and every use checks
     * for that first.
     */
    public NavigationListener listener;
    public LiveApi dataLoader;

    public ListBaseAdapter<SkillClassListGsonBean.DataBean> skillAdapter;

    public ListBaseAdapter<TrainingRoomListGsonBean.DataBean> trainingAdapter;

    public String[] degreeNames = {"张博士", "王博士", "赵博士"};

    /**
     * Hides the spinner before anything else, so it goes away on every outcome; an HTTP code other
     * than 200 ends here with the list unchanged and no message.
     */
    private void onTrainingListLoaded(String body, int code){
        progressBar.setVisibility(View.INVISIBLE);
        if(code == 200){
            TrainingRoomListGsonBean bean = BaseApplication.getGson().fromJson(body, TrainingRoomListGsonBean.class);
            // The server's own code is a string inside the body, separate from the int HTTP code;
            // when it is not "200" the server message is shown as a toast.
            if(bean.getCode().equals("200")){
                trainingList.clear();
                trainingList.addAll(bean.getData());
                // Both tabs share one ListView, so the adapter is swapped here; the hint text is
                // shown only while training rooms are listed.
                listView.setAdapter(trainingAdapter);
                hintView.setVisibility(View.VISIBLE);
                trainingAdapter.notifyDataSetChanged();
            }else Toast.makeText(activity, "" + bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like onTrainingListLoaded, but fills skillList and hides the hint view.
     */
    private void onSkillListLoaded(String body, int code){
        progressBar.setVisibility(View.INVISIBLE);
        if(code == 200){
            SkillClassListGsonBean bean = BaseApplication.getGson().fromJson(body, SkillClassListGsonBean.class);
            if(bean.getCode().equals("200")){
                skillList.clear();
                skillList.addAll(bean.getData());
                listView.setAdapter(skillAdapter);
                hintView.setVisibility(View.GONE);
                skillAdapter.notifyDataSetChanged();
            }else Toast.makeText(activity, "" + bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_spot2;
    }

    @Override
    public void initViews() {
        // These lookups need getView() to be non-null, so initViews must run after the layout
        // exists.
        progressBar = getView().findViewById(R.id.progressBar);
        hintView = getView().findViewById(R.id.hint_tv);
        listView = getView().findViewById(R.id.lv);
        refreshButton = getView().findViewById(R.id.refresh_tv);
        emptyLayout = getView().findViewById(R.id.empty_rl);
        dataLoader = LiveApi.getInstance();
        // Must come after listView is assigned, because initAdapters calls listView.setFocusable.
        initAdapters();
        refreshButton.setOnClickListener(this);
        // A province stored by updateFilter before the views existed is loaded here; otherwise
        // loading waits for the next updateFilter.
        if (!TextUtils.isEmpty(province)) { // 仅在有省份信息时加载数据
            loadData();
        }
    }

    /**
     * Uses the views, so it must not run before initViews. For example, type "TrainingRoom" calls
     * getTrainingRoomList(level, category, province, flag), while "Skill" or "Written" calls
     * getSkillClassList and also passes type.
     */
    public final void loadData() {
        if (TextUtils.isEmpty(province)) {
            emptyLayout.setVisibility(View.VISIBLE);
            return; // 没有省份信息则不请求网络
        }
        progressBar.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.INVISIBLE);
        if (type.equals(tabTypes[1])) {
            dataLoader.getTrainingRoomList(level, category, province, recommendFlag, this::onTrainingListLoaded);
        } else {
            dataLoader.getSkillClassList(level, type, category, province, recommendFlag, this::onSkillListLoaded);
        }
    }

    /**
     * 根据筛选条件更新数据
     */
    public void updateFilter(String category, String level, String province, String provinceId, String type) {
        // Fields are filled by position: the first argument goes to province, the second to
        // category and the fourth to level. For example, ("推荐", "L", "湖南省", "P", "Skill") gives
        // province "湖南", category "L", level "P" and flag 1, while ("北京", "L", "x", "P",
        // "Written") gives province "北京" and flag 0.
        this.province = category;
        this.category = level;
        // Reset on every call so a flag set by an earlier 推荐 filter does not carry over.
        this.recommendFlag = 0;
        if (category.trim().equals("推荐")) {
            // When the trimmed category is "推荐", the province argument replaces this.province with
            // every "省" removed, and recommendFlag is 1; any other province sends 0.
            this.province = !TextUtils.isEmpty(province) ? province.replace("省", "") : province;
            this.recommendFlag = 1;
        }
        this.level = provinceId;
        this.type = type;
        // 重新加载数据
        if (listView != null && skillAdapter != null && trainingAdapter != null) {
            loadData();
        }
    }


    public final void initAdapters() {
        // Binds one skill-class row: name, time, distance, price, sales, seats, purchase or
        // countdown state, up to three lecturers, and a click that opens the detail page.
        skillAdapter = new ListBaseAdapter<SkillClassListGsonBean.DataBean>(skillList, R.layout.item_spot2) {
            @Override
            public void bindView(ViewHolder holder, SkillClassListGsonBean.DataBean item) {
                holder.setText2(R.id.skill_name, item.getName());
                holder.setText2(R.id.skill_date, "时间：" + item.getCurriculaTime());
                // A distance of 0 hides the label but keeps its space (INVISIBLE); otherwise it is
                // formatted with one decimal place plus "km".
                if (item.getDistanceValue() == 0) {
                    holder.setVisible(R.id.distance_tv, View.INVISIBLE);
                } else {
                    holder.setVisible(R.id.distance_tv, View.VISIBLE);
                    holder.setText2(R.id.distance_tv, TextFormatUtil.formatDecimal(item.getDistanceValue(), 1) + "km");
                }
                holder.setText2(R.id.skill_price, TextFormatUtil.resizeAll("￥" + item.getPrice(), 0.66f, "￥"));
                holder.setText2(R.id.skill_sellnum, item.getSalesVolume() + "人已购");
                holder.setText2(R.id.skill_seat, "预留" + item.getSeat() + "座位");
                LinearLayout select = (LinearLayout) holder.findView(R.id.select_ll);
                // isBuy 0 shows the purchase bar. Otherwise the countdown row shows by status: 0
                // gives the day count with the number in orange, 1 gives in progress, and any
                // other value gives ended.
                if (item.getIsBuy() == 0) {
                    holder.setVisible(R.id.bottom_bar_rl, View.VISIBLE);
                    holder.setVisible(R.id.distance_rl, View.GONE);
                } else {
                    if (item.getStatus() == 0) {
                        holder.setText2(R.id.distance_day_tv, TextFormatUtil.colorize("距开课还有" + item.getDistanceDay() + "天", getResources().getColor(R.color.colorOrange), String.valueOf(item.getDistanceDay())));
                    } else if (item.getStatus() == 1) {
                        holder.setTextColor2(R.id.distance_day_tv, getResources().getColor(R.color.grayPressed));
                        holder.setText2(R.id.distance_day_tv, "面授进行中");
                    } else {
                        holder.setTextColor2(R.id.distance_day_tv, getResources().getColor(R.color.grayPressed));
                        holder.setText2(R.id.distance_day_tv, "面授已结束");
                    }
                    holder.setVisible(R.id.bottom_bar_rl, View.GONE);
                    holder.setVisible(R.id.distance_rl, View.VISIBLE);
                }

                // Cleared before refilling so that binding this row view again does not add
                // lecturers on top of those from an earlier item.
                select.removeAllViews();
                // Shows at most three lecturers, and fewer when the item has fewer.
                for (int i = 0; i < 3; i++) {
                    if (i < item.getLecturers().size()) {
                        View view2 = LayoutInflater.from(activity).inflate(R.layout.select_item_layout, null);
                        ImageView iv = (ImageView) view2.findViewById(R.id.iv_iv);
                        TextView tv = (TextView) view2.findViewById(R.id.tv_name_tv);
                        ImageLoader.loadInto(item.getLecturers().get(i).getPic(), iv);
                        tv.setText(item.getLecturers().get(i).getName());
                        select.addView(view2);
                    }
                }

                CardView constraintLayout = (CardView) holder.findView(R.id.skill_parent);
                CardUtils.setCardShadowColor(constraintLayout, getResources().getColor(R.color.colorTransparent), getResources().getColor(R.color.colorMain));
                // The title sent to SpotDetailActivity is the name up to its first "-", so
                // "Suture-Basic" gives "Suture"; request code 1 is passed to
                // startForResultIfLoggedIn.
                holder.setOnClick(R.id.skill_parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, SpotDetailActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("title", "" + item.getName().split("-")[0]);
                        // 启动详情Activity
                        AppUtils.startForResultIfLoggedIn(activity, intent, 1);
                    }
                });
            }
        };

        // Binds one training-room row: dates, hours, address, distance, reservation state and
        // count, and the dial, navigate and reserve buttons.
        trainingAdapter = new ListBaseAdapter<TrainingRoomListGsonBean.DataBean>(trainingList, R.layout.item_spot2_room) {
            @Override
            public void bindView(ViewHolder holder, TrainingRoomListGsonBean.DataBean item) {
                holder.setText2(R.id.skill_name, item.getName());
                holder.setText2(R.id.room_time, "开放日期：" + item.getCurriculaTime());
                holder.setText2(R.id.skill_date, "开放时间：" + item.getOpenHour());
                holder.setText2(R.id.address_tv, item.getAddress());
                if (item.getDistanceValue() == 0.0) {
                    holder.setVisible(R.id.distance_tv, View.INVISIBLE);
                } else {
                    holder.setVisible(R.id.distance_tv, View.VISIBLE);
                    holder.setText2(R.id.distance_tv, TextFormatUtil.formatDecimal(item.getDistanceValue(), 1) + "km");
                }
                // reservationStatus 0 shows the not-open label with its tip and seat count and
                // hides the booking bar. 1 shows 立即预约, 2 shows 已预约, and any other value shows 已约满.
                if (item.getReservationStatus() == 0) {
                    holder.setVisible(R.id.isopen_tv, View.VISIBLE);
                    holder.setVisible(R.id.bottom_bar_rl2, View.GONE);
                    holder.setText2(R.id.tip_tv, item.getTip());
                    holder.setText2(R.id.skill_seat, "预留" + item.getSeat() + "名额");
                } else {
                    if (item.getReservationStatus() == 1) {
                        holder.setText2(R.id.reserve_tv, "立即预约");
                        holder.setBackgroundRes(R.id.reserve_tv, R.drawable.btn_colorpink);
                    } else if (item.getReservationStatus() == 2) {
                        holder.setText2(R.id.reserve_tv, "已预约");
                        holder.setBackgroundRes(R.id.reserve_tv, R.drawable.btn_colorgreenpressed);
                    } else {
                        holder.setText2(R.id.reserve_tv, "已约满");
                        holder.setBackgroundRes(R.id.reserve_tv, R.drawable.btn_colorgreenpressed);
                    }
                    // For sales "12" and seat "12" the text is "已有12/12人预约", with 12 in gray
                    // because the trimmed values match; sales "5" of "12" puts 5 in orange.
                    String reserveText = "已有" + item.getSalesVolume() + "/" + item.getSeat() + "人预约";
                    if (item.getSalesVolume().trim().equals(item.getSeat().trim())) {
                        holder.setText2(R.id.reserve_number_tv, TextFormatUtil.colorize(reserveText, getResources().getColor(R.color.grayPressed), item.getSalesVolume()));
                    } else {
                        holder.setText2(R.id.reserve_number_tv, TextFormatUtil.colorize(reserveText, getResources().getColor(R.color.colorOrange), item.getSalesVolume()));
                    }
                    holder.setVisible(R.id.isopen_tv, View.GONE);
                    holder.setVisible(R.id.bottom_bar_rl2, View.VISIBLE);
                }
                holder.setOnClick(R.id.dial_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhoneDialer.callServiceHotline(activity);
                    }
                });
                // The longitude field holds "lng,lat"; "113.2,23.1" becomes longitude 113.2 and
                // latitude 23.1, and a value with no comma sends nothing.
                holder.setOnClick(R.id.navi_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            String[] split = item.getLongitude().split(",");
                            if (split.length > 1) {
                                double longitude = Double.parseDouble(split[0]);
                                double latitude = Double.parseDouble(split[1]);
                                listener.onDestinationSet(longitude, latitude, "" + item.getAddress());
                            }
                        }
                    }
                });
                // Status 1 with isBuy 1 calls onRouteSelected with id, open hour and address,
                // while status 1 without purchase calls onDismiss. Status 2 calls onSearchText
                // with the full name, status 3 shows a toast, and any other status does nothing.
                holder.setOnClick(R.id.reserve_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            if (item.getReservationStatus() == 1) {
                                if (item.getIsBuy() == 1) {
                                    listener.onRouteSelected(item.getId(), item.getOpenHour(), item.getAddress());
                                } else {
                                    listener.onDismiss();
                                }
                            } else if (item.getReservationStatus() == 2) {
                                listener.onSearchText("" + item.getFullName());
                            } else if (item.getReservationStatus() == 3) {
                                Toast.makeText(activity, "抱歉，预约已满", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                // Gives both card types the same shadow colors as the skill rows.
                CardView constraintLayout = (CardView) holder.findView(R.id.skill_parent);
                CardUtils.setCardShadowColor(constraintLayout, getResources().getColor(R.color.colorTransparent), getResources().getColor(R.color.colorMain));
            }
        };
        listView.setFocusable(false);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refresh_tv:
                if (listener != null) {
                    listener.onRefresh();
                }
                break;
        }
    }

    public void setListener(NavigationListener listener) {
        this.listener = listener;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    //支付结束回调，刷新购买状态
    public void onSkillPurchased(String id) {
        if (listView != null && skillList.size() > 0) {
            for (int i = 0; i < skillList.size(); i++) {
                if (skillList.get(i).getId().trim().equals(id)) {
                    LogUtil.logInfo("购买成功");
                    skillList.get(i).setIsBuy(1);
                    int number = Integer.parseInt(skillList.get(i).getSalesVolume()) + 1;
                    skillList.get(i).setSalesVolume(String.valueOf(number));
                    if (skillAdapter != null)
                        skillAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * Same search as onSkillPurchased, but sets reservationStatus to 2 so the row shows 已预约 and
     * the button starts a search, and adds one to the booked count.
     */
    public void onTrainingReserved(String id) {
        if (listView != null && trainingList.size() > 0) {
            for (int i = 0; i < trainingList.size(); i++) {
                if (trainingList.get(i).getId().trim().equals(id)) {
                    LogUtil.logInfo("预约成功");
                    trainingList.get(i).setReservationStatus(2);
                    int number = Integer.parseInt(trainingList.get(i).getSalesVolume()) + 1;
                    trainingList.get(i).setSalesVolume(String.valueOf(number));
                    if (trainingAdapter != null)
                        trainingAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
