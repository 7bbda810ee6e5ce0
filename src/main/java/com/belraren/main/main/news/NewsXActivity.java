/*
 * Screen titled "资讯" that fetches the news categories and shows one NewsXFragment per category in
 * a ViewPager. A HorScrollView1 bar stays in step with the pager in both directions. loadParams
 * must run before initView, because initView uses the views it looks up. Bar selection moves the
 * pager through a listener bound before the categories load. Page swipes move the bar through a
 * listener added when the categories arrive. titles and fragments are shared by the load callback
 * and the bar listener.
 */
package com.belraren.main.main.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.NewsCategoryGson;
import com.belraren.main.R;
import com.belraren.view.HorScrollView1;

import app.adapter.FragmentListAdapter;
import app.api.ApiClient3;
import app.shell.BaseActivity;
import app.util.StatusBarUtil;

import java.util.ArrayList;

public class NewsXActivity extends BaseActivity implements View.OnClickListener{

    public ImageView backButton;
    public TextView titleView5;
    public HorScrollView1 categoryBar;
    public ViewPager viewPager;
    public FragmentListAdapter pagerAdapter;

    /**
     * Parallel lists: index i holds the title and the fragment of category i.
     */
    public ArrayList<String> titles=new ArrayList<>();
    public ArrayList<Fragment> fragments=new ArrayList<>();

    @Override
    public void initView() {
        titleView5.setText("资讯");
            bindClicks();
            setupContent();
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.activity_news_x);
        backButton = findViewById(R.id.back);
        titleView5 = findViewById(R.id.tv_title);
        categoryBar = findViewById(R.id.catebar);
        viewPager = findViewById(R.id.viewpager);
    }

    public final void bindClicks() {
        backButton.setOnClickListener(this);
    }

    /**
     * On HTTP 200 with body code "200" and non-null data, this rebuilds both lists and installs a
     * new pager adapter. Any other response leaves the pager without pages.
     */
    public final void loadCategories() {
        ApiClient3.getInstance().getNewsCategory(BaseApplication.screenWidth,(result, code) -> {
            if (code == 200) {
                NewsCategoryGson bean = BaseApplication.getGson().fromJson(result, NewsCategoryGson.class);
                if (bean.getCode().equals("200")) {
                    if (bean.getData() != null) {
                        titles.clear();
                        fragments.clear();
                        for (int i = 0; i < bean.getData().size(); i++) {
                            titles.add(bean.getData().get(i).getName());
                            NewsXFragment fragment = new NewsXFragment();
                            // The category is handed over before the fragment is attached.
                            // NewsXFragment stores it and builds its tabs once its views exist.
                            fragment.setCategory(bean.getData().get(i));
                            fragments.add(fragment);
                        }
                        categoryBar.setList(titles);
                        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(),fragments);
                        viewPager.setAdapter(pagerAdapter);
                        // Swiping the pager highlights the matching bar item.
                        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
                            @Override
                            public void onPageSelected(int position) {
                                super.onPageSelected(position);
                                categoryBar.selectItem(position);
                            }
                        });

                    }
                }
            }
        });
    }

    public final void bindCategoryBar(){
        categoryBar.sethScrollInterface(new HorScrollView1.ItemSelectListener(){
            @Override
            public void onItemSelected(int po) {
                // Ignores selections with no fragment, for example a bar tap while fragments is
                // still empty before the categories load.
                if(fragments.size()>po){
                    viewPager.setCurrentItem(po);
                }
            }
        });
    }
    /**
     * The bar listener is bound first so it is in place by the time the bar receives its list.
     */
    public final void setupContent() {
        bindCategoryBar();
        loadCategories();
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener.
        if(view.getId()==R.id.back)
            onBackPressed();
    }
}
