/*
 * Runs a four-page full-screen intro pager with a row of indicator dots, then sends the user on to
 * MainActivity. onCreate binds the views, then setupPager attaches the adapter and page listener
 * and fills the pages, then setupGridAdapter builds the dots. The selected page index is kept in
 * currentPage, which the listener writes and the dot adapter reads on every rebind. The skip and
 * start buttons both open one prepared Intent and finish this activity.
 */
package com.belraren.first;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media.R;
import androidx.viewpager.widget.ViewPager;

import com.belraren.base.BaseApplication;
import com.belraren.bean.SelectBean;
import com.belraren.main.MainActivity;

import app.adapter.ListBaseAdapter;
import app.adapter.ViewPagerAdapter;

import java.util.ArrayList;

/**
 * 引导页
 */
public class CarouselActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public ViewPagerAdapter adapter;
    public ArrayList<View> pageViews = new ArrayList<>();
    public TextView skipButton;
    public TextView startButton;
    public GridView gridView;
    /**
     * Index of the selected page, from 0 to 3. Starting at 0 highlights the first dot before any
     * swipe.
     */
    public int currentPage = 0;
    public ListBaseAdapter<SelectBean> gridAdapter;
    public ArrayList<SelectBean> beans;
    public Intent intent;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558451);
        //进入全屏模式，隐藏顶部状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Prepared once and reused by both buttons. It names MainActivity through the application
        // context.
        intent=new Intent(BaseApplication.getContext(), MainActivity.class);
        // 初始化视图
        bindViews();
        // 填充页面数据
        setupPager();
        setupGridAdapter();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The sticky immersive flag needs API 19, so on older devices only the window fullscreen
        // flag from onCreate applies. The bar flags are reapplied each time the activity starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }


    /**
     * 绑定视图及其事件
     */
    public final void bindViews() {
        viewPager = (ViewPager) findViewById(2131364707);
        skipButton = (TextView) findViewById(2131362915);
        startButton = (TextView) findViewById(2131362619);
        gridView=findViewById(2131362644);
        // Both buttons lead to MainActivity, and finish drops the intro so Back from there does
        // not return to it.
        skipButton.setOnClickListener(this::onSkipClick);
        startButton.setOnClickListener(this::onStartClick);
    }

    private void onStartClick(View view) {
        startActivity(intent);
        finish();
    }

    private void onSkipClick(View view) {
        startActivity(intent);
        finish();
    }


    /**
     * 填充每个页面的数据
     */
    public final void populatePages() {
        View vPage;

        // Cleared first so that a repeated call still leaves exactly four pages rather than eight.
        pageViews.clear();
        // Every page inflates the same layout without a parent and changes only its image, title
        // and text.
        vPage = LayoutInflater.from(this).inflate(2131559119, null);
        ((ImageView) vPage.findViewById(2131362726)).setImageResource(2131689675);
        ((TextView) vPage.findViewById(R.id.title)).setText("全面升级");
        ((TextView) vPage.findViewById(com.mobile.auth.R.id.content)).setText("界面更简洁，操作更流畅，功能更全面");
        pageViews.add(vPage);

        vPage = LayoutInflater.from(this).inflate(2131559119, null);
        ((ImageView) vPage.findViewById(2131362726)).setImageResource(2131689676);
        ((TextView) vPage.findViewById(R.id.title)).setText("视频课程");
        ((TextView) vPage.findViewById(com.mobile.auth.R.id.content)).setText("海量课件，名师直播");
        pageViews.add(vPage);

        vPage = LayoutInflater.from(this).inflate(2131559119, null);
        ((ImageView) vPage.findViewById(2131362726)).setImageResource(2131689677);
        ((TextView) vPage.findViewById(R.id.title)).setText("答疑中心");
        ((TextView) vPage.findViewById(com.mobile.auth.R.id.content)).setText("关于医考学习的一切，都可以来问");
        pageViews.add(vPage);

        vPage = LayoutInflater.from(this).inflate(2131559119, null);
        ((ImageView) vPage.findViewById(2131362726)).setImageResource(2131689678);
        ((TextView) vPage.findViewById(R.id.title)).setText("医考小纸条");
        ((TextView) vPage.findViewById(com.mobile.auth.R.id.content)).setText("考点难点一手掌握，高分学霸真诚推荐");
        pageViews.add(vPage);

        // The adapter was given pageViews in setupPager before any page existed, so it must be
        // told the list has changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置页面指示点
     */
    public final void setupGridAdapter() {
        // Four placeholder beans give the dot grid one cell per page. bindView reads only each
        // cell's position, never the bean.
        beans=new ArrayList<>();
        SelectBean b1=new SelectBean();
        SelectBean b2=new SelectBean();
        SelectBean b3=new SelectBean();
        SelectBean b4=new SelectBean();
        beans.add(b1);
        beans.add(b2);
        beans.add(b3);
        beans.add(b4);
        gridAdapter=new ListBaseAdapter<SelectBean>(beans,2131558867) {
            @Override
            public void bindView(ViewHolder holder, SelectBean obj) {
                // After the second page is selected currentPage is 1, so the cell at position 1
                // gets the highlighted background and the other three get the plain one.
                if (holder.getPosition()==currentPage){
                    holder.setBackgroundRes(2131364628,2131231290);
                }else {
                    holder.setBackgroundRes(2131364628,2131231291);
                }
            }
        };
        gridView.setAdapter(gridAdapter);
    }

    /**
     * 设置viewpager
     */
    public final void setupPager() {
        // 设置adapter
        adapter = new ViewPagerAdapter(this, pageViews);
        // The adapter is attached while pageViews is still empty; populatePages fills it at the
        // end of this method.
        viewPager.setAdapter(adapter);
        // 设置监听，主要是设置点点的背景
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 最后一页显示开始按钮
                if (position == 3) {
                    // INVISIBLE rather than GONE keeps each view's space, so the layout does not
                    // shift when the start button and the dots trade places.
                    startButton.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.INVISIBLE);
                }else{
                    startButton.setVisibility(View.INVISIBLE);
                    gridView.setVisibility(View.VISIBLE);
                }
                // Stored before notifying so that the rebinding dots compare against the new page.
                currentPage=position;
                gridAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // nothing to do
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                // nothing to do
            }
        });

        // 为viewpager填充数据
        populatePages();
    }

}
