/*
 * Shows one course's detail screen: a header image and title, a three-tab strip in a GridView kept
 * in step with a ViewPager, and bottom actions for calling, sharing and ordering. initView reads
 * the course id from the launching Intent and calls initTabs, which wires the tab strip and pager
 * and then starts loadDetail. The pager only gets its pages once that request returns a successful
 * detail. The parsed detailBean is the state shared between the response handler and the pay
 * button, which builds the order Intent from it, and share results from the Tencent SDK come back
 * through onActivityResult into a QqListener.
 */
package com.belraren.main.find;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.ParDetailGsonBean;
import com.belraren.bean.json.ConfirmOrderJson;
import com.belraren.main.find.detailfrag.DetailFrag;
import com.belraren.main.find.detailfrag.EnrollFrag;
import com.belraren.pay.EnsureActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import app.common.adapter.CommonAdapter;
import app.adapter.FragmentListAdapter;
import app.shell.BaseActivity;
import app.share.LoginHelper;
import app.share.PhoneDialer;
import app.common.listener.callback.ActivityCallback;
import app.base.http.HttpClient;
import app.base.http.ResponseCallback;

import java.util.ArrayList;

public class ChildActivity extends BaseActivity implements View.OnClickListener, ActivityCallback {
    @BindView(R.id.re_parent)
    public RelativeLayout re_parent;
    @BindView(R.id.img_back)
    public ImageView img_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.img_share)
    public ImageView img_share;
    @BindView(R.id.gv)
    public GridView gv;
    @BindView(R.id.img)
    public ImageView img;
    public CommonAdapter<String> tabAdapter;
    /**
     * Title of the selected tab; convert compares each title with it to pick underline and text
     * colour, so a change only shows after notifyDataSetChanged.
     */
    public String currentTab = "";
    /**
     * Indexed like the pager pages: grid position i selects page i, and page i marks title i.
     */
    public ArrayList<String> tabTitles;
    /**
     * Filled only inside loadDetail's successful branch, together with the pager's adapter.
     */
    public ArrayList<Fragment> fragments;
    public FragmentListAdapter pagerAdapter;
    @BindView(R.id.vpg)
    public ViewPager vpg;
    public String courseId;
    public String phone = "";
    @BindView(R.id.lin_bottom)
    public LinearLayout lin_bottom;
    @BindView(R.id.lin_phone)
    public LinearLayout lin_phone;
    @BindView(R.id.tv_pay)
    public TextView tv_pay;
    /**
     * Null until loadDetail parses a response; it is assigned whenever the HTTP call succeeds,
     * even if the body's own code is not "200", so the pay button checks both it and its data.
     */
    public ParDetailGsonBean detailBean;
    @BindView(R.id.re_share)
    public RelativeLayout re_share;
    /**
     * Created in initView and handed to the Tencent SDK in onActivityResult.
     */
    public QqListener qqListener;
    @Override
    public void initView() {
        // courseId must be set before initTabs runs, because initTabs ends by requesting the
        // detail for this id.
        courseId = getIntent().getStringExtra("id");
        qqListener = new QqListener();
        initTabs();
    }

    @Override
    public void initListener() {
        img_back.setOnClickListener(this);
        img_share.setOnClickListener(this);
        lin_phone.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
        re_share.setOnClickListener(this);
    }

    @Override
    public void initLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Setting the status bar colour needs API 21, hence the version check; it uses the
            // same colour as the selected tab text.
            getWindow().setStatusBarColor(getResources().getColor(R.color.date));
        }
        setContentView(R.layout.ac_child);
        // Binding must follow setContentView so the views exist; initTabs and initListener
        // dereference these fields and would fail if called earlier.
        ButterKnife.bind(this);
    }

    public ChildActivity() {
        // Listener is created but never registered
        new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        };
    }

    /**
     * Tapping a tab and swiping a page both set currentTab and redraw the grid, so the highlight
     * stays on the title of the visible page whichever way the user moves.
     */
    public final void initTabs() {
        tabTitles = new ArrayList<>();
        tabTitles.add("");
        tabTitles.add("");
        tabTitles.add("");
        tabAdapter = new CommonAdapter<String>(tabTitles, R.layout.item_child_tab) {
            @Override
            public void convert(ViewHolder viewHolder, String s) {
                viewHolder.setText(R.id.tv, s);
                if (s.equals(currentTab)) {
                    viewHolder.setVisibility(R.id.v, View.VISIBLE);
                    viewHolder.setTextColor(R.id.tv, getResources().getColor(R.color.date));
                } else {
                    viewHolder.setVisibility(R.id.v, View.INVISIBLE);
                    viewHolder.setTextColor(R.id.tv, getResources().getColor(R.color.uncheck));
                }
            }
        };
        gv.setAdapter(tabAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // currentTab is set before the redraw so convert sees the new selection;
                // setCurrentItem also fires onPageSelected when the page changes, which repeats
                // the same update.
                currentTab = tabTitles.get(i);
                vpg.setCurrentItem(i);
                tabAdapter.notifyDataSetChanged();
            }
        });
        vpg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swipe path: keeps the tab strip in step when the user pages the ViewPager
                // directly.
                currentTab = tabTitles.get(i);
                tabAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Called last so both listeners are in place before the detail arrives and pages are
        // added.
        loadDetail();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_share:
                // The share panel is shown from the share icon and hidden again by tapping the
                // panel itself.
                re_share.setVisibility(View.VISIBLE);
                break;
            case R.id.lin_phone:
                PhoneDialer.dial(this, "" + phone);
                break;
            case R.id.re_share:
                re_share.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_pay:
                // Nothing to order until the course's detail has come back.
                if (detailBean == null || detailBean.getData() == null) {
                    break;
                }
                Intent intent = new Intent(this, EnsureActivity.class);
                ArrayList<String> list = new ArrayList<>();
                // A course whose id is 42 gives list ["42"] and json holding one entry with id 42
                // and quantity 1.
                list.add("" + detailBean.getData().getId());
                ArrayList<ConfirmOrderJson> json = new ArrayList<>();
                ConfirmOrderJson jsonbean = new ConfirmOrderJson();
                jsonbean.setNum(1);
                jsonbean.setId(detailBean.getData().getId());
                json.add(jsonbean);
                intent.putExtra("list", list);
                intent.putExtra("json", json);
                // The order Intent is handed to LoginHelper instead of being started here.
                LoginHelper.startIfLoggedIn(this, intent);
                break;
        }
    }

    /***
     * onActivityResult 获得分享回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first passed to the Tencent SDK with qqListener; only request 10100 with
        // one of the three listed result codes also goes through handleResultData.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, qqListener);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Requests the detail for courseId and, only when both the HTTP status is 200 and the body's
     * own code is the string "200", fills the title, header image and the pager's three pages; on
     * any other outcome the pager keeps no adapter.
     */
    public final void loadDetail() {
        new ResponseCallback() {
            @Override
            public void onResponse(HttpClient.HttpResponse response, boolean success) {
                if (success && response.getCode() == 200) {
                    detailBean = BaseApplication.getGson().fromJson(response.getBody(), ParDetailGsonBean.class);
                    // The body carries its own status as a string, checked separately from the
                    // HTTP code.
                    if (detailBean.getCode().equals("200")) {
                        tv_title.setText(detailBean.getData().getName());
                        Glide.with(BaseApplication.getContext()).load(detailBean.getData().getPic()).into(img);
                        fragments = new ArrayList<>();
                        DetailFrag detailFrag = new DetailFrag();
                        detailFrag.setCallback(ChildActivity.this);
                        Bundle bundle = new Bundle();
                        // DetailFrag receives the whole data object under "bean", while both
                        // EnrollFrag pages receive only a text under "str".
                        bundle.putSerializable("bean", detailBean.getData());
                        detailFrag.setArguments(bundle);
                        EnrollFrag first = new EnrollFrag();
                        first.setCallback(ChildActivity.this);
                        Bundle mattersArgs = new Bundle();
                        // Concatenating with "" turns the value into a String for putString.
                        mattersArgs.putString("str", "" + detailBean.getData().getMatters());
                        first.setArguments(mattersArgs);
                        EnrollFrag second = new EnrollFrag();
                        Bundle scheduleArgs = new Bundle();
                        second.setCallback(ChildActivity.this);
                        scheduleArgs.putString("str", "" + detailBean.getData().getSchedule());
                        second.setArguments(scheduleArgs);
                        // Page order is detail, schedule, matters, so the fragment named second
                        // sits at position 1 and first at position 2, matching tab positions 0, 1
                        // and 2.
                        fragments.add(detailFrag);
                        fragments.add(second);
                        fragments.add(first);
                        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
                        vpg.setAdapter(pagerAdapter);
                    }
                }
            }
        }.requestParDetail(courseId);
    }

    /**
     * Receives the Tencent SDK share results forwarded from onActivityResult.
     */
    public class QqListener implements IUiListener {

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

    /**
     * Fragments given this activity through setCallback reach it as an Activity through this
     * method.
     */
    @Override
    public Activity getContext() {
        return this;
    }
}
