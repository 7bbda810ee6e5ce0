/*
 * Rebate screen. It pages through rebate records into `list`, loads user info and fetches the
 * introduction entries. It also wires pull-to-refresh and opens an introduction dialog on demand.
 * onViewClicked dispatches the back, introduction, promotion and withdrawal views; the last two
 * start FanliActivity and PurseActivity through LoginNavigator. The dialog is built lazily once
 * and reused.
 */
package com.belraren.user;

import a.b.f.a.m;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraren.bean.gsonbean.RebateIntroduceGsonBean;
import com.belraren.bean.gsonbean.RebateNotesGsonBean;
import com.belraren.bean.gsonbean.UserInfoGsonBean;

import app.core.adapter.BaseListAdapter;
import app.core.base.BaseActivity;
import app.core.helper.LoginNavigator;
import app.core.user.BenefitRefreshListener;
import app.core.user.BenefitScrollListener;
import app.core.user.IntroduceConfirmListener;
import app.core.user.RebateIntroduceAdapter;
import app.core.user.RebateIntroduceRequest;
import app.core.user.RebateNotesAdapter;
import app.core.user.RebateNotesRequest;
import app.core.user.UserInfoRequest;
import app.core.util.StringUtils;

import java.util.ArrayList;

public class BenefitActivity extends BaseActivity {
    public ImageView imgBack;
    public TextView introduce;
    public TextView price;
    public TextView registered;
    public TextView xiaofeied;
    public LinearLayout linTuiguang;
    public LinearLayout linTixian;
    public ListView lv;
    public SwipeRefreshLayout srl;
    public RelativeLayout reZero;
    public TextView tvZero;
    public ImageView imgZero;
    public BaseListAdapter<RebateNotesGsonBean.DataBean> adapter;
    /**
     * Shared with the adapter, so refreshed or appended records show once the adapter is notified.
     */
    public ArrayList<RebateNotesGsonBean.DataBean> list = new ArrayList<>();
    /**
     * Page number passed to RebateNotesRequest by getData; it starts at 1.
     */
    public int page = 1;
    public UserInfoGsonBean userInfo;
    public m introduceDialog;
    /**
     * Created with the activity, so it already exists before the dialog and its adapter are built.
     */
    public ArrayList<RebateIntroduceGsonBean.DataBean> introduceList = new ArrayList<>();
    public BaseListAdapter<RebateIntroduceGsonBean.DataBean> introduceAdapter;


    /**
     * The adapter and scroll listener are attached before the first page is requested, so results
     * have a place to go.
     */
    public final void initListView() {
        adapter = new RebateNotesAdapter(this, list, 2131493174);
        lv.setAdapter(adapter);
        lv.setOnScrollListener(new BenefitScrollListener(this));
        getData();
    }

    public final void getData() {
        RebateNotesRequest nh = new RebateNotesRequest(this);
        nh.load(page);
    }

    public final void getIntroduce() {
        RebateIntroduceRequest nh = new RebateIntroduceRequest(this);
        nh.load();
    }

    @Override
    public void initLayout() {
        // The base-class flag is set before setContentView, ahead of any layout work.
        IsOrientation=true;
        setContentView(2131492956);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The placeholder text and image are set first; the list, the user info, the refresh
        // listener and the introduction request follow in that order.
        tvZero.setText("您当前还没有返利哦！快去推荐好友吧！");
        imgZero.setImageResource(2131624083);
        initListView();
        loadUserInfo();
        srl.setOnRefreshListener(new BenefitRefreshListener(this));
        getIntroduce();
    }

    public void onViewClicked(View view) {
        // The ids are those bound to imgBack, introduce, linTuiguang and linTixian in
        // BenefitActivity_ViewBinding.
        switch (view.getId()) {
            case 2131296683:
                onBackPressed();
                break;
            case 2131296764:
                showIntroduceDialog();
                break;
            case 2131296875:
                // Both the promotion and withdrawal screens are started through LoginNavigator,
                // not by calling startActivity directly.
                LoginNavigator.start(this, new Intent(this, FanliActivity.class));
                break;
            case 2131296873:
                LoginNavigator.start(this, new Intent(this, PurseActivity.class));
                break;
        }
    }

    public final void loadUserInfo() {
        // The price text is filled locally before the user info request is sent.
        price.setText(StringUtils.scaleText("￥250", 0.5f, "￥"));
        UserInfoRequest mH = new UserInfoRequest(this);
        mH.load(this);
    }

    public final void createIntroduceDialog() {
        // The adapter wraps introduceList, so entries loaded by getIntroduce are shown once the
        // dialog exists.
        introduceAdapter = new RebateIntroduceAdapter(this, introduceList, 2131493175);
        m.a_2 builder = new m.a_2(this, 2131886114);
        View dv = LayoutInflater.from(this).inflate(2131493039, null);
        // This local `lv` belongs to the dialog layout and hides the activity's `lv` field inside
        // this method.
        ListView lv = (ListView) dv.findViewById(2131296914);
        lv.setAdapter(introduceAdapter);
        TextView ok = (TextView) dv.findViewById(2131296518);
        ok.setOnClickListener(new IntroduceConfirmListener(this));
        builder.setView(dv);
        introduceDialog = builder.create();
        // Built once and marked not cancelable.
        introduceDialog.setCancelable(false);
    }

    public final void showIntroduceDialog() {
        // The dialog is created on first use and then reused; the isShowing check stops a second
        // show call while it is already open.
        if (introduceDialog == null) createIntroduceDialog();
        if (!introduceDialog.isShowing()) introduceDialog.show();
    }
}
