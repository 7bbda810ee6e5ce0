/*
 * Recharge screen that shows commodities in a grid, lets the user pick one of two payment rows and
 * submits a recharge for the chosen item. initLayout inflates and binds the views. initView sets
 * the title, builds the grid adapter (which also starts loadRechargeList) and runs
 * InitCommodityTask. setListeners sends the back, pay and two payment rows to onClick.
 * commodityList and select are shared with the adapter and the item listener, and submitRecharge
 * reads both to build the request.
 */
package com.belraren.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.RechargeJson;
import com.belraren.bean.gsonbean.YltBeanCommodityListGson;
import com.belraren.view.MyGridView;

import app.common.user.CommodityAdapter;
import app.common.user.CommodityItemClickListener;
import app.common.user.InitCommodityTask;
import app.common.user.RechargeListLoader;
import app.common.user.RechargeSubmitter;
import app.common.user.TaskRunner;
import app.common.util.PrefUtil;
import app.common.adapter.BaseListAdapter;
import app.common.base.BaseActivity;

import java.util.ArrayList;

public class DywActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Index into commodityList that submitRecharge sends. It starts at 0, the first item, and must
     * stay below the list size when pay is tapped.
     */
    public int select;
    /**
     * Created in initAdapter and passed to CommodityAdapter, so the adapter and this field share
     * one list instance; assigning a new list here would leave the adapter on the old one.
     */
    public ArrayList<YltBeanCommodityListGson.DataBean> commodityList;
    /**
     * Starts as the first payment row's string, matching that row's default selection; onClick
     * switches it between the two strings.
     */
    public String payType = "微信";
    public BaseListAdapter<YltBeanCommodityListGson.DataBean> adapter;
    public TextView tvTitle;
    public ImageView imgBack;
    public TextView balance;
    public RelativeLayout re0;
    public MyGridView gv;
    public ImageView imgWx;
    public ImageView wxselect;
    public RelativeLayout wx;
    public ImageView imgAli;
    public ImageView aliselect;
    public RelativeLayout ali;
    public TextView pay;
    public TextView tv0;
    public TextView price;

    @Override
    public void setListeners() {
        imgBack.setOnClickListener(this);
        pay.setOnClickListener(this);
        wx.setOnClickListener(this);
        ali.setOnClickListener(this);
        super.setListeners();
    }

    @Override
    public void initView() {
        tvTitle.setText("大医丸充值");
        initAdapter();
        TaskRunner.execute(new InitCommodityTask(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.pay:
                submitRecharge();
                break;
            case R.id.wx:
                // Each payment row sets payType and swaps the two icons, so only the tapped row
                // shows the selected image.
                payType = "微信";
                wxselect.setImageResource(R.mipmap.selected);
                aliselect.setImageResource(R.mipmap.blue);
                break;
            case R.id.ali:
                payType = "支付宝";
                aliselect.setImageResource(R.mipmap.selected);
                wxselect.setImageResource(R.mipmap.blue);
                break;
        }
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_day);
        // Binding has to follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        immersive = true;
        super.onCreate(savedInstanceState);
    }

    public final void initAdapter() {
        commodityList = new ArrayList<>();
        adapter = new CommodityAdapter(this, commodityList, R.layout.adapter_daywan);
        // gv is one of the views bound in initLayout, so this needs the binding to have happened
        // first.
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new CommodityItemClickListener(this));
        loadRechargeList();
    }
    
    public final void loadRechargeList() {
        new RechargeListLoader(this).load();
    }
    
    public final void submitRecharge() {
        // Disabling pay first stops a second tap from sending a duplicate request while this one
        // is pending. The button's id is passed on to RechargeSubmitter together with this
        // activity.
        pay.setEnabled(false);
        // An empty list means no commodities have arrived yet; then a toast is shown and pay is
        // enabled again.
        if (commodityList.size() > 0) {
            // The request carries the stored uid and the id of the item at select; with three
            // items and select at 2, the third item's id is sent. The object is turned into JSON
            // with the app's shared Gson.
            RechargeJson json = new RechargeJson(PrefUtil.getString("uid"), commodityList.get(select).getId());
            String info = BaseApplication.getGson().toJson(json);
            new RechargeSubmitter(this).submit(info, this, pay.getId());
        } else {
            Toast.makeText(this, "请稍候", Toast.LENGTH_SHORT).show();
            pay.setEnabled(true);
        }
    }
}
