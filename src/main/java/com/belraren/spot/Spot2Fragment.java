/*
 * Lists spot items of one mode for a chosen region and subject, and keeps the shown rows in step
 * with purchases and reservations reported later. updateQuery stores the filter and, once the
 * views and adapters exist, calls getData. getData either shows the empty-state layout when no
 * province is set, or shows the progress bar and hands the query to a presenter chosen by mode.
 * onSkillBought and onRoomReserved patch one row in place and refresh its adapter instead of
 * reloading. A tv_request click is forwarded to whatever OnRequestListener was set.
 */
package com.belraren.spot;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.SkillClassListGsonBean;
import com.belraren.bean.gsonbean.TrainingRoomListGsonBean;
import com.belraren.view.MyListView;

import app.core.util.LogUtil;
import app.core.adapter.BaseListAdapter;
import app.core.spot.OnRequestListener;
import app.core.spot.SkillAdapter;
import app.core.spot.TrainingRoomAdapter;
import app.core.spot.TrainingRoomPresenter;
import app.core.spot.SpotListPresenter;

import java.util.ArrayList;

public class Spot2Fragment extends BaseFragment implements View.OnClickListener{
    public ProgressBar pb;
    public TextView tip;
    public MyListView lv;
    public ImageView imgSpotZero;
    public TextView tvSpotZero;
    public TextView tvRequest;
    public RelativeLayout reSpotZero;
    /**
     * Starts empty, so getData shows the empty-state layout until a province arrives through
     * updateQuery.
     */
    public String province="";
    /**
     * Sent to the presenters: 1 when the "推荐" entry was chosen, otherwise 0.
     */
    public int recommendFlag = 0;
    public String district="";
    public String subject="";
    public String model="";
    /**
     * Only index 1 is compared: a model equal to "TrainingRoom" loads training rooms, and every
     * other model goes to SpotListPresenter.
     */
    public String[] modeNames = { "Skill", "TrainingRoom", "Written"};  //类型
    public BaseListAdapter<SkillClassListGsonBean.DataBean> skillAdapter;
    public ArrayList<SkillClassListGsonBean.DataBean> skillList=new ArrayList<>();
    public BaseListAdapter<TrainingRoomListGsonBean.DataBean> trainingRoomAdapter;
    public ArrayList<TrainingRoomListGsonBean.DataBean> trainingRoomList=new ArrayList<>();
    public String[] titleLabels = new String[]{"赵老师", "钱老师", "孙老师"};
    public OnRequestListener requestListener;

    @Override
    public int getLayout() {
        return R.layout.fragment_spot_2;
    }

    @Override
    public void initView() {
        // Adapters are built before any load so that updateQuery's guard can see them. A province
        // set before the view existed is loaded here, because updateQuery skipped getData at that
        // time.
        initAdapters();
        tvRequest.setOnClickListener(this);
        if (!TextUtils.isEmpty(province)){
            getData();
        }
    }

    public final void initAdapters() {
        skillAdapter=new SkillAdapter(this,skillList,2131493242);
        trainingRoomAdapter=new TrainingRoomAdapter(this,trainingRoomList,2131493243);
        lv.setFocusable(false);
    }

    /**
     * Marks the skill with this id as bought and raises its sales volume by one, e.g. "12" becomes
     * "13", then refreshes the adapter. The stored id is trimmed before comparing but the argument
     * is not. Only the first match changes, and nothing happens before the views are bound or when
     * the list is empty.
     */
    public void onSkillBought(String id){
        if (lv!=null&&skillList.size()>0){
            for (int i = 0; i <skillList.size() ; i++) {
                if (skillList.get(i).getId().trim().equals(id)){
                    LogUtil.i("购买成功");
                    skillList.get(i).setIsBuy(1);
                    int count=Integer.parseInt(skillList.get(i).getSalesVolume())+1;
                    skillList.get(i).setSalesVolume(String.valueOf(count));
                    if (skillAdapter!=null){
                        skillAdapter.notifyDataSetChanged();
                    }
                    return;
                }
            }
        }
    }

    /**
     * Works like onSkillBought but for training rooms, except that the row's reservation status is
     * set to 2 instead of a bought flag.
     */
    public void onRoomReserved(String id){
        if (lv!=null&&trainingRoomList.size()>0){
            for (int i = 0; i <trainingRoomList.size() ; i++) {
                if (trainingRoomList.get(i).getId().trim().equals(id)){
                    LogUtil.i("预约成功");
                    trainingRoomList.get(i).setReservationStatus(2);
                    int count=Integer.parseInt(trainingRoomList.get(i).getSalesVolume())+1;
                    trainingRoomList.get(i).setSalesVolume(String.valueOf(count));
                    if (trainingRoomAdapter!=null){
                        trainingRoomAdapter.notifyDataSetChanged();
                    }
                    return;
                }
            }
        }
    }

    public void updateQuery(String province,String district,String rprovince,String subject,String model){
        this.province=province;
        this.district=district;
        // "推荐" selects the recommended region: rprovince is used with "省" removed, so "广东省"
        // becomes "广东". Any other province sets recommendFlag back to 0.
        this.recommendFlag=0;
        if (province.trim().equals("推荐")){
            if (!TextUtils.isEmpty(rprovince)){
                this.province=rprovince.replace("省","");
            }else {
                this.province=rprovince;
            }
            this.recommendFlag=1;
        }

        this.subject=subject;
        this.model=model;
        // Before initView has run these fields are still null, so the query is only stored and
        // initView loads it later.
        if (lv!=null&&skillAdapter!=null&&trainingRoomAdapter!=null){
            getData();
        }
    }

    public final void getData(){
        // With no province there is nothing to query, and the progress bar is left as it is.
        if (TextUtils.isEmpty(province)){
            reSpotZero.setVisibility(View.VISIBLE);
            return;
        }
        pb.setVisibility(View.VISIBLE);
        // INVISIBLE hides the empty-state layout while keeping its space in the layout.
        reSpotZero.setVisibility(View.INVISIBLE);
        if (model.equals(modeNames[1])){
            new TrainingRoomPresenter(this).getTrainingRoomList(subject, district, province, recommendFlag);
        }else{
            new SpotListPresenter(this).getSpotList(subject, model, district, province, recommendFlag);
        }
    }

   public void setRequestListener(OnRequestListener requestListener){
        this.requestListener=requestListener;
   }

    @Override
    public void onClick(View v) {
        // Only the request view is registered with this listener, in initView. The click does
        // nothing when no listener has been set.
        if (v.getId() == R.id.tv_request) {
            if (requestListener != null) {
                requestListener.onRequest();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
