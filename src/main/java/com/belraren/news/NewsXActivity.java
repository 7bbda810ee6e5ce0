/*
 * Presents news categories in a horizontally scrolling strip above a ViewPager, with a back
 * button. After initContent inflates activity_news_x and binds the views, initView sets the title,
 * wires the back click, installs the strip's scroll listener and requests the categories for
 * BaseApplication.typeId. The fragments and titles lists start empty, and the listener and
 * requester receive the activity.
 */
package com.belraren.news;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraren.base.BaseApplication;
import com.belraren.view.HorScrollNewsView;

import app.core.adapter.OrderHelper;
import app.core.base.BaseActivity;
import app.core.news.CategoryRequester;
import app.core.news.CategoryScrollListener;

import java.util.ArrayList;

public class NewsXActivity extends BaseActivity implements View.OnClickListener {

    public HorScrollNewsView hsv;
    public ViewPager vpg;
    public ImageView imgBack;
    public TextView tvTitle;

    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public OrderHelper pagerAdapter;


    @Override
    public void initView() {
        tvTitle.setText("资讯");

        bindClicks();

        initData();
    }

    public final void initData() {
        initScrollListener();

        loadCategories();
    }

    public final void loadCategories() {
        // The type id is read from the static field at the moment of the call.
        new CategoryRequester(this).request(BaseApplication.typeId);
    }

    public final void initScrollListener() {
        hsv.sethScrollInterface(new CategoryScrollListener(this));
    }


    @Override
    public void initContent() {
        setContentView(R.layout.activity_news_x);
        ButterKnife.bind(this);

    }


    @Override
    public void onClick(View view) {
        // Only the back image is wired to this listener; any other id falls through and is
        // ignored.
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            default:
                break;
        }

    }

    public final void bindClicks() {
        imgBack.setOnClickListener(this);
    }
}
