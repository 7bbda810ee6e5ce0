/*
 * Screen showing short-video categories as a tab strip above a ViewPager of ShortVidListFrag
 * pages. loadParams inflates the layout and finds the views, and initView relies on those fields,
 * wires the tab listener, reads two stored preferences and requests the category list.
 * handleCategoryResponse builds the tab labels with a leading "全部" entry, then setupPager builds
 * one list fragment per category with a matching leading fragment. Tabs and pager stay in sync
 * both ways: a tab tap sets the page, and a page change restyles and centers the tab.
 */
package com.belraren.main.shortvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.ShortVideoTypeListGson;
import com.belraren.medclass.R;

import app.adapter.FragmentListAdapter;
import app.shell.BaseActivity;
import app.api.ApiClient3;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ShortVFragment extends BaseActivity {
    public ViewPager viewPager;
    public HorScrollShortVid tabs;
    public FragmentListAdapter adapter;
    public RelativeLayout rlNull;
    public TextView tv;
    /**
     * Stored preference passed as the first argument of setCategory to every list fragment.
     */
    public String leibie;
    public int cur=-1;
    public String counts = "";
    /**
     * Tab labels: index 0 is "全部" and index i+1 is category i from the response.
     */
    public ArrayList<String> zNames = new ArrayList<>();
    public int index = 0;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ImageView ivback;

    @Override
    public void initView() {
        // Sizes the head view to the status bar height, matching the transparent status bar set in
        // loadParams.
        findViewById(R.id.head).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        tv.setText("该类别暂时没有内容，敬请期待！");
        /**
         * 设置tab的选择监听
         */
        tabs.sethScrollInterface(new HorScrollShortVid.ItemSelectListener() {
            @Override
            public void onItemSelected(int selectIndex) {
                // Tab index equals page index because both lists put the all-categories entry at
                // 0.
                viewPager.setCurrentItem(selectIndex);
            }
        });
        leibie = PrefsUtil.getPrefString("leibie");
        counts = PrefsUtil.getPrefString("leibieShort");
        loadCategories();
        ivback.setOnClickListener(this::onBackClicked);
    }

    /**
     * Only status 200 is parsed. A body code of 404 or a failed status shows the empty hint, and
     * any other code leaves the screen as it is.
     */
    private void handleCategoryResponse(String response, int status) {
        if (status == 200) {
            ShortVideoTypeListGson gson = BaseApplication.getGson().fromJson(response, ShortVideoTypeListGson.class);
            if (gson.getCode().equals("200")) {
                zNames.clear();
                for (int i = 0; i < gson.getData().size(); i++) {
                    zNames.add(gson.getData().get(i).getName());
                }
                // Example: categories A and B give tabs "全部", A, B.
                zNames.add(0, "全部");
                tabs.setList(zNames);
                // Built with the same data right after the tabs, so each page index lines up with
                // its tab.
                setupPager(gson.getData());
                rlNull.setVisibility(View.INVISIBLE);
            } else if (gson.getCode().equals("404")) {
                rlNull.setVisibility(View.VISIBLE);
            }
        } else {
            rlNull.setVisibility(View.VISIBLE);
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setTransparent(this);
        setContentView(2131558760);
        tabs = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.vp_movie_list);
        rlNull = findViewById(R.id.shortv_null_rl);
        tv = findViewById(R.id.tv_null_hint);
        ivback = findViewById(R.id.iv_shortv_back);
    }

    public final void loadCategories() {
        // The response, with its status, is delivered to handleCategoryResponse.
        ApiClient3.getInstance().getShortVideoTypeList(this::handleCategoryResponse);
    }

    public final void setupPager(List<ShortVideoTypeListGson.DataBean> data) {
        // Each call rebuilds the fragment list and sets a new adapter on the pager.
        fragments.clear();
        for (int i = 0; i < data.size(); i++) {
            ShortVidListFrag frag = new ShortVidListFrag();
            frag.setCategory(leibie, data.get(i).getId());
            fragments.add(frag);
        }
        ShortVidListFrag frag = new ShortVidListFrag();
        // The leading page uses type id "1", lining up with the "全部" tab at index 0.
        frag.setCategory(leibie, "1");
        fragments.add(0, frag);
        adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Fires for both swipes and setCurrentItem, so tab taps also pass through here.
                tabs.selectTab(position);
            }
        });
    }
}
