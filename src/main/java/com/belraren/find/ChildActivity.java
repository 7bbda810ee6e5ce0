/*
 * Shows one detail page for the item whose id arrives as the "id" intent extra, with a three-tab
 * header grid over a ViewPager, a share panel, a call button and a pay button. initContentView
 * inflates the layout and binds the views, initListener sends five of them to onClick, and
 * initView reads the id and builds the tabs. The last step of building the tabs asks
 * DetailPresenter for the detail. The activity hands itself to that presenter and to the grid,
 * pager and list listeners, which reach it through ChildView and its public fields.
 */
package com.belraren.find;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraren.bean.gsonbean.ParDetailGsonBean;
import com.belraren.bean.json.ConfirmOrderJson;
import com.belraren.pay.EnsureActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import app.shared.adapter.BaseListAdapter;
import app.shared.adapter.OrderHelper;
import app.shared.base.BaseActivity;
import app.shared.find.ChildView;
import app.shared.find.DetailPresenter;
import app.shared.find.GridItemClickListener;
import app.shared.find.ItemClickListener;
import app.shared.find.PagerChangeListener;
import app.shared.find.TitleGridAdapter;
import app.shared.util.Launcher;
import app.shared.util.LoginNavigator;

import java.util.ArrayList;

public class ChildActivity extends BaseActivity implements View.OnClickListener, ChildView {
    public RelativeLayout re_parent;
    public ImageView img_back;
    public TextView tv_title;
    public ImageView img_share;
    public ImageView img;
    public GridView gv;
    public ViewPager vpg;
    public LinearLayout lin_bottom;
    public LinearLayout lin_phone;
    public TextView tv_pay;
    public RelativeLayout re_share;
    public ArrayList<String> titles;
    public BaseListAdapter<String> tabAdapter;
    public ArrayList<Fragment> fragments;
    public String select = "课程详情";
    public OrderHelper helper;
    /**
     * Created in initView and given to both Tencent result handlers in onActivityResult.
     */
    public ShareListener shareListener;
    public String phone = "12300000000";
    public ParDetailGsonBean detailBean;
    public String id;

    /**
     * Built when the activity object is constructed, so this listener holds the activity before
     * any view is bound.
     */
    public AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

    @Override
    public void initContentView() {
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            window.setStatusBarColor(getResources().getColor(2131099775));

        }
        setContentView(2131492911);
        // Binding has to follow setContentView, because the views are looked up in the layout just
        // inflated; until then every view field is null.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void initListener() {
        // Each of these views must already be bound by initContentView, or these calls throw
        // NullPointerException.
        img_back.setOnClickListener(this);
        img_share.setOnClickListener(this);
        lin_phone.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
        re_share.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Read before initTabs because initTabs ends with getDetail, which sends this id; a
        // missing extra gives null.
        id = getIntent().getStringExtra("id");
        shareListener = new ShareListener();

        initTabs();
    }

    public final void initTabs() {
        titles = new ArrayList<>();
        titles.add("课程详情");
        titles.add("日程安排");
        titles.add("报名详情");
        tabAdapter = new TitleGridAdapter(this, titles, 2131493283);
        gv.setAdapter(tabAdapter);

        gv.setOnItemClickListener(new GridItemClickListener(this));
        vpg.addOnPageChangeListener(new PagerChangeListener(this));
        // Runs last, so the tab adapter and both listeners are in place before the detail request
        // starts.
        getDetail();

    }

    public final void getDetail() {
        // A new presenter is made on every call and receives this activity as its ChildView along
        // with the id from the intent.
        new DetailPresenter(this).requestDetail(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result, whatever its codes, first goes to Tencent with shareListener;
        // only the codes matched below also reach handleResultData, so those results are passed on
        // twice.
        Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
        // 处理QQ分享的返回结果
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104
                    || resultCode == 11103) {
                Tencent.handleResultData(data, shareListener);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The cases are the ids bound to re_share, img_back, img_share, lin_phone and tv_pay in
        // ChildActivity_ViewBinding. Tapping img_share shows the re_share panel and tapping the
        // panel hides it again; INVISIBLE keeps its space in the layout.
        switch (v.getId()) {
            case 2131297204:
                re_share.setVisibility(View.INVISIBLE);
                break;
            case 2131296683:
                onBackPressed();
                break;
            case 2131296726:
                re_share.setVisibility(View.VISIBLE);
                break;
            case 2131296851:
                // Hands a tel: URI built from the phone field to Launcher.dial.
                Launcher.dial(this, "tel:" + phone);
                break;
            // Orders nothing until detailBean has loaded. It builds a one-item order with quantity 1,
            // sending the same id as a string list and as ConfirmOrderJson.
            case 2131297895:
                if (detailBean == null || detailBean.getData() == null) {
                    break;
                }
                Intent intent = new Intent(ChildActivity.this, EnsureActivity.class);
                ArrayList<String> list = new ArrayList<>();
                list.add(detailBean.getData().getId() + "");
                ArrayList<ConfirmOrderJson> orderJsonArrayList = new ArrayList<>();
                ConfirmOrderJson json = new ConfirmOrderJson();
                json.setNum(1);
                json.setId(detailBean.getData().getId());
                orderJsonArrayList.add(json);
                intent.putExtra("list", list);
                intent.putExtra("json", orderJsonArrayList);
                LoginNavigator.start(ChildActivity.this, intent);
                break;
        }
    }

    @Override
    public Activity getContext() {
        return this;
    }

    /**
     * All three IUiListener callbacks have empty bodies, so share completion, error and cancel
     * change nothing on this screen.
     */
    private class ShareListener implements IUiListener {

        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }
}
