/*
 * Ranking screen for one question bank. It reads tid in initContentView, sets a RankAdapter over
 * the list field on the list view, then issues a RankRequest for that tid. A touch listener on the
 * scroll view watches for a drag near the bottom of a non-empty list; when that happens it sets
 * loading and refreshes the adapter.
 */
package com.belraren.tiku.content;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraren.bean.tikubean.HighMarksGsonBean;

import common.app.adapter.BaseListAdapter;
import common.app.base.BaseActivity;
import common.app.tiku.rank.RankAdapter;
import common.app.tiku.rank.RankRequest;

import java.util.ArrayList;

public class RankActivity extends BaseActivity implements View.OnClickListener {
    public RelativeLayout tab_bg;
    public RelativeLayout re_rank;
    public ScrollView sv;
    public ImageView back;
    public ListView lv;
    public TextView position;
    public ImageView head;
    public TextView tv_name;
    public TextView percent;
    public TextView time;
    public ImageView img_back;
    public TextView tv_title;
    /**
     * Created in initAdapter before loadRank runs; the touch listener still checks it for null.
     */
    public BaseListAdapter<HighMarksGsonBean.DataBean.HighMarksListBean> adapter;
    /**
     * In this class it is only ever set to true, so the near-bottom refresh runs at most once.
     */
    public boolean loading = false;
    public ArrayList<HighMarksGsonBean.DataBean.HighMarksListBean> list = new ArrayList<>();

    public int tid;

    @Override
    public void initContentView() {
        setContentView(2131492967);
        ButterKnife.bind(this);
        // Read here, before initView runs, so loadRank gets it; the value is -1 when the extra is
        // absent.
        tid = getIntent().getIntExtra("tid", -1);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        tab_bg.setBackgroundColor(getResources().getColor(2131099775));
        tv_title.setText("排行榜单");

        sv.setOnTouchListener(new View.OnTouchListener() {
            // True between ACTION_DOWN and ACTION_UP, meaning a finger is currently on the scroll
            // view.
            private boolean touchDown = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDown = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        touchDown = false;
                        break;
                }
                height = sv.getHeight();
                if (touchDown) {
                    // Near the bottom means within 300 px of the content end. With content 2000
                    // and view height 800, any scrollY above 900 qualifies, but only while the
                    // list has entries and loading is false.
                    if (sv.getScrollY() > sv.getChildAt(0).getMeasuredHeight() - height - 300 && !loading && list.size() > 0) {
                        loading = true;
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                    }
                }
                // Returning false leaves the event to the ScrollView, so scrolling still works
                // normally.
                return false;
            }
        });

        // initAdapter runs before loadRank, so adapter is set by the time the request is issued.
        initAdapter();
        loadRank(tid);
    }

    @Override
    public void onClick(View v) {
        // Only back is registered in initListener; img_back is bound but not given this listener.
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    public final void loadRank(int tid) {
        new RankRequest(this).request(tid);
    }


    public final void initAdapter() {
        // The adapter is given the list field and a fixed row layout id.
        adapter = new RankAdapter(this, list, 2131493237);
        lv.setAdapter(adapter);
    }
}
