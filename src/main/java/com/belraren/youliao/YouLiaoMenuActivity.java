/*
 * Shows a screen listing knowledge points in an expandable list, under a header whose colors,
 * images and progress text come from the launching intent. initContentView inflates the layout and
 * binds the view fields. initView then writes the extras into those views, attaches the adapter to
 * the groups and children lists, starts the menu request and sets up pull-to-refresh. The helper
 * listener and request objects are given the activity itself and work through its public fields.
 */
package com.belraren.youliao;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.common.base.BaseActivity;
import app.common.util.Prefs;
import app.common.youliao.MenuRefreshListener;
import app.common.youliao.MenuRequest;
import app.common.youliao.PointClickListener;
import app.common.youliao.ScrollTouchListener;
import app.common.youliao.TopBgTarget;
import app.common.youliao.adapter.PointsAdapter;

import com.bumptech.glide.Glide;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.PointsTypeListBean;
import com.sobot.chat.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class YouLiaoMenuActivity extends BaseActivity implements View.OnClickListener {
    public boolean refreshing = false;
    public int topBgColor;
    public PointsAdapter adapter;
    public ArrayList<PointsTypeListBean.DataBean> groups = new ArrayList<PointsTypeListBean.DataBean>();
    public ArrayList<List<PointsTypeListBean.DataBean.PointsBean>> children =
            new ArrayList<List<PointsTypeListBean.DataBean.PointsBean>>();
    public String topImageUrl;
    public String topBgUrl;
    public int updateNum;
    public int Complete;
    public int topTextColor;
    public String title;
    public int id;

    public SwipeRefreshLayout srl;
    public ScrollView slv;
    public RelativeLayout re_top;
    public ImageView img;
    public TextView tv;
    public ExpandableListView elv;
    public RelativeLayout tab_bg;
    public RelativeLayout top;
    public ImageView img_back;
    public TextView tv_title;
    public ProgressBar loading;
    /**
     * Needs the views already bound, since it writes into img, tv and tv_title. Missing int extras
     * fall back to 0, so an intent without Complete shows the still-updating text.
     */
    public final void ReadIntentExtras() {
        id= getIntent().getIntExtra("id", 0);
        // Color.parseColor throws IllegalArgumentException for a string that is not a valid color,
        // which would stop the screen setup.
        topBgColor = Color.parseColor(getIntent().getStringExtra("topBgColor"));
        topImageUrl = getIntent().getStringExtra("topImgUrl");
        topBgUrl = getIntent().getStringExtra("topBgUrl");
        updateNum = getIntent().getIntExtra("updateNum", 0);
        Complete = getIntent().getIntExtra("Complete", 0);
        topTextColor = Color.parseColor(getIntent().getStringExtra("topTextColor"));
        // The background image goes to a custom target that is given the activity, while the top
        // image loads straight into img.
        Glide.with(BaseApplication.getContext()).load(topBgUrl).into(new TopBgTarget(this));
        Glide.with(BaseApplication.getContext()).load(topImageUrl).into(img);
        // A Complete of 0 means updates are still coming: with updateNum 12 the label says 12
        // points have been updated so far.
        if (Complete == 0) {
            tv.setText("已更新" + updateNum + "个知识点\n正在不断更新中...");
        } else {
            tv.setText("已更新完所有知识点。");
        }
        tv.setTextColor(topTextColor);
        title = getIntent().getStringExtra("title");
        tv_title.setText(title);
    }

    /**
     * Sends the stored id and the saved sign preference, so ReadIntentExtras must run first or id
     * is still 0.
     */
    public final void requestSign() {
        new MenuRequest(this).load(id, Prefs.get("sign"), this);
    }

    public final void initExpandableList() {
        //去掉默认向下的箭头图标
        elv.setGroupIndicator(null);
        // The adapter is built over the activity's groups and children list objects, which are
        // still empty at this point.
        adapter = new PointsAdapter(groups, children, this);
        elv.setAdapter(adapter);
        elv.setOnChildClickListener(new PointClickListener(this));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initListener() {
        super.initListener();
        img_back.setOnClickListener(this);
        slv.setOnTouchListener(new ScrollTouchListener(this));
    }

    @Override
    public void initView() {
        loading.setVisibility(View.VISIBLE);
        ReadIntentExtras();
        initExpandableList();
        requestSign();

        // Converts 120 dp to pixels so the refresh spinner stops that far down the screen.
        float target = ScreenUtils.dip2px(this,100+20);
        srl.setProgressViewEndTarget(false, (int) target);

        srl.setOnRefreshListener(new MenuRefreshListener(this));
    }

    @Override
    public void initContentView() {
        setContentView(2131492989);
        ButterKnife.bind(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This is the same id the binding class uses for img_back, so tapping the back arrow
            // leaves the screen.
            case 2131296683:
                onBackPressed();
        }
    }
}
