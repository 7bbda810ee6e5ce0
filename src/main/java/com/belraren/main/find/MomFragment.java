/*
 * Shows a placeholder screen for a section still in development. initViews finds the pager, the
 * placeholder image, the tip text and a frame layout. It sets the tip text and image, hides the
 * frame, and then calls initPager and initListeners in that order. initPager creates a fresh views
 * list and registers a page-change listener on the pager.
 */
package com.belraren.main.find;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belraren.R;
import com.belraren.base.BaseFragment;

import java.util.ArrayList;

public class MomFragment extends BaseFragment {
    public ViewPager viewPager;
    public ImageView imageView;
    public ArrayList<View> views;
    public TextView tipView;
    public FrameLayout frameLayout;

    @Override
    public void initViews() {
        viewPager = getView().findViewById(R.id.vpg);
        imageView = getView().findViewById(R.id.img_zero);
        tipView = getView().findViewById(R.id.tv_zero);
        frameLayout = getView().findViewById(R.id.ff);
        // The tip reads that the product is being developed and asks the user to look forward to
        // it; the image is the course_null placeholder.
        tipView.setText("该产品正在研发中，敬请期待");
        frameLayout.setVisibility(View.GONE);
        imageView.setImageResource(R.mipmap.course_null);
        // Both calls rely on the views found above, so they must stay after the findViewById
        // lookups.
        initPager();
        initListeners();
    }

    public final void initListeners() {

    }

    public final void initPager() {
        // A new list replaces any earlier one each time initPager runs.
        views = new ArrayList<>();
        // The listener is added, not set, so each call to initPager registers one more listener on
        // the same pager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mom;
    }

    public void loadData() {

    }

}
