/*
 * Shows a pull-to-refresh list of featured live sessions for the category id stored in preferences
 * under "leibieId". initViews finds the views, wires pull-to-refresh to reload, and calls
 * setupAdapter, which attaches the adapter over liveList and starts the first request. Each
 * request empties liveList, asks LiveApi for page 1, and then handleLiveListResponse refills the
 * list, toggles the empty view and sends message 1 to the handler, which stops the refresh
 * spinner. Each row shows title, date, cover, a state badge picked from the live-state string and
 * at most three teacher entries.
 */
package com.belraren.live.livedemo;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ListBaseAdapter;
import app.api.LiveApi;
import app.share.ImageLoader;
import app.util.PrefsUtil;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.SpecialLiveListGsonBean;
import com.belraren.utils.cardutil.CardUtils;

import java.util.ArrayList;

public class DemoLiveFrag extends BaseFragment {
    public ListView listView;
    public SwipeRefreshLayout refreshLayout;
    public RelativeLayout emptyView;
    public ImageView placeholderImage;
    public TextView emptyText;
    public ListBaseAdapter<SpecialLiveListGsonBean.DataBean> liveAdapter;

    /**
     * Read once in initViews; every later refresh reuses this value.
     */
    public int categoryId;

    @Override
    public void initViews() {
        // getView() is null until the fragment's view exists, so these lookups only work once the
        // view has been created.
        listView = getView().findViewById(2131363181);
        refreshLayout = getView().findViewById(2131363971);
        emptyView = getView().findViewById(2131363720);
        placeholderImage = getView().findViewById(2131362850);
        emptyText = getView().findViewById(2131364582);
        categoryId = PrefsUtil.getPrefInt("leibieId");

        emptyText.setText("暂时没有精品直播，敬请期待!");
        placeholderImage.setImageResource(2131689639);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        // Must come after listView is found, since setupAdapter attaches the adapter to it and
        // sends the first request.
        setupAdapter();
    }

    public void reload() {
        requestLiveList();
    }

    public final void requestLiveList() {
        // Clearing and notifying together keeps the ListView in step with its data, because a
        // ListView whose adapter data changes without notification can throw on its next layout.
        liveList.clear();
        liveAdapter.notifyDataSetChanged();
        // The page number is always 1, so each request replaces the whole list rather than
        // appending a page.
        LiveApi.getInstance().getSpecialLiveList(categoryId, 1, (body, code) -> handleLiveListResponse(body, code));
    }

    private void handleLiveListResponse(String body, int code) {
        // A non-200 HTTP code skips parsing but still reaches the notify and spinner stop below,
        // so a failed refresh leaves an empty list and no spinning indicator.
        if (code == 200) {
            SpecialLiveListGsonBean bean = BaseApplication.getGson().fromJson(body, SpecialLiveListGsonBean.class);

            // Server code "200" with no items and code "404" both show the empty view; any other
            // code only toasts the server message, leaving the list empty from requestLiveList.
            if (bean.getCode().equals("200")) {
                if (bean.getData().size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE hides the empty view but keeps its layout space.
                    emptyView.setVisibility(View.INVISIBLE);
                    liveList.addAll(bean.getData());
                }
            } else if (bean.getCode().equals("404")) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(activity, "" + bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        // Runs on every path, including failed and empty replies.
        liveAdapter.notifyDataSetChanged();

        // stops the refresh indicator
        handler.sendEmptyMessage(1);
    }

    /**
     * Field initializers run at construction, so this list and the handler exist before initViews
     * even though they are declared after the methods.
     */
    public ArrayList<SpecialLiveListGsonBean.DataBean> liveList = new ArrayList<>();
    /**
     * Only message 1 is handled; returning false lets Handler.handleMessage run as well, which is
     * the standard Handler callback contract.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                refreshLayout.setRefreshing(false);
            }
            return false;
        }
    });

    public final void setupAdapter(){
        liveAdapter = new ListBaseAdapter<SpecialLiveListGsonBean.DataBean>(liveList, 2131558988) {
            @Override
            public void bindView(ViewHolder holder, SpecialLiveListGsonBean.DataBean bean) {

                holder.setText2(2131364539, bean.getTitle());
                holder.setText2(2131364336, "时间：" + bean.getDate());
                CardUtils.setCardShadowColor((CardView) holder.findView(2131362268), getResources().getColor(2131099793), getResources().getColor(2131099975));
                holder.setImageUrl(2131362779, bean.getPic());
                // "publish_unstart" shows the pre-registration style with a sign-up count, while
                // "publish" and "publish_underway" share one icon but differ in text and color.
                // Any other value, including an unknown one, falls to the ended style.
                if (bean.getLiveState().equals("publish_unstart")) {
                    holder.setImageRes(2131362821, 2131689927);
                    holder.setText2(2131364503, "预报名");
                    holder.setTextColor2(2131364503, getResources().getColor(2131099805));
                    holder.setText2(2131364417, bean.getEnrollment() + "人已报名");
                } else if (bean.getLiveState().equals("publish")) {
                    holder.setImageRes(2131362821, 2131689717);
                    holder.setText2(2131364503, "直播中");
                    holder.setTextColor2(2131364503, getResources().getColor(2131099805));
                    holder.setText2(2131364417, bean.getEnrollment() + "人正在上课");
                } else if (bean.getLiveState().equals("publish_underway")) {
                    holder.setImageRes(2131362821, 2131689717);
                    holder.setText2(2131364503, "火热开课中");
                    holder.setTextColor2(2131364503, getResources().getColor(2131099940));
                    holder.setText2(2131364417, bean.getEnrollment() + "人正在上课");
                } else {
                    holder.setImageRes(2131362821, 2131689746);
                    holder.setText2(2131364503, "课程已结束");
                    holder.setTextColor2(2131364503, getResources().getColor(2131099713));
                    holder.setText2(2131364417, bean.getEnrollment() + "人已学习");
                }
                LinearLayout ll = holder.findView(2131362974);
                // Rows are recycled, so the teacher container is emptied first; otherwise views
                // from an earlier bind would pile up.
                ll.removeAllViews();
                // shows at most three teachers
                if (bean.getTeacherListBean()!=null){
                    // j runs from 0 to 2 and a view is added only while j is below the list size,
                    // so five teachers give three views and two teachers give two.
                    for (int j = 0; j < 3; j++) {
                        if(bean.getTeacherListBean().size()>j){
                            View teacherView=LayoutInflater.from(DemoLiveFrag.this.activity).inflate(2131558896,null);
                            ImageView headImage=teacherView.findViewById(2131362726);
                            TextView name=teacherView.findViewById(2131363282);
                            ImageLoader.loadInto(bean.getTeacherListBean().get(j).getPic(), headImage);
                            name.setText(bean.getTeacherListBean().get(j).getName());
                            ll.addView(teacherView);
                        }
                    }
                }
            }
        };
        listView.setAdapter(liveAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               SpecialLiveListGsonBean.DataBean bean= liveList.get(position);
                if(bean.getLiveId()>0){
                    bean.getLiveState().equals("publish");
                }
            }
        });
        // The first load starts here, only after the adapter and listView are connected.
        requestLiveList();
    }

    @Override
    public int getLayoutId() {
        return 2131558770;
    }
}
