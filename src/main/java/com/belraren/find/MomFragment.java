/*
 * Shows an empty-state message and image on the same layout ChildFragment uses, with the banner
 * frame removed. initView sets the text and image, hides ff, and attaches a PagerListener to vpg
 * without giving the pager an adapter or any pages.
 */
package com.belraren.find;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belraren.base.BaseFragment;
import com.belraren.view.MyListView;

import app.shared.find.PagerListener;

import java.util.ArrayList;

public class MomFragment extends BaseFragment {
    public FrameLayout ff;
    public ViewPager vpg;
    public MyListView lv;

    public LinearLayout lin_zero;
    public TextView tv_zero;
    public ImageView img_zero;

    public ArrayList<View> pages;

    @Override
    public int getLayout() {
        return 2131493094;
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void initView() {
        tv_zero.setText("该产品正在研发中，敬请期待");
        // GONE, unlike INVISIBLE, releases the frame's space in the layout.
        ff.setVisibility(View.GONE);
        img_zero.setImageResource(2131623956);

        initPager();
        initPlaceholder();
    }

    public final void initPlaceholder() {

    }

    public final void initPager() {
        pages = new ArrayList<>();

        vpg.addOnPageChangeListener(new PagerListener(this));
    }
}
