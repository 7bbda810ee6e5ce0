/*
 * Builds a two-tab screen. initViews takes the tab strip and the pager from the fragment's view
 * and then calls setupTabs. setupTabs pairs a ChildFragment and a MomFragment with their titles
 * and hands the pager, the titles, the host activity and the fragment list to the
 * SlidingTabLayout.
 */
package com.belraren.main;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belraren.R;
import com.belraren.base.BaseFragment;
import com.belraren.main.find.ChildFragment;
import com.belraren.main.find.MomFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class FindFragment extends BaseFragment {
    public String parentChildTitle = "亲子";
    public SlidingTabLayout tabLayout;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ViewPager viewPager;
    @Override
    public void initViews() {
        tabLayout = getView().findViewById(R.id.tab);
        viewPager = getView().findViewById(R.id.vpgs);
        setupTabs();
    }


    public final void setupTabs() {
        // Clearing first keeps the list at exactly two entries if setupTabs runs again, so it
        // stays aligned with the two titles.
        fragments.clear();
        ChildFragment childFragment = new ChildFragment();
        MomFragment momFragment = new MomFragment();
        fragments.add(childFragment);
        fragments.add(momFragment);
        // Titles are matched to fragments by index, so this order must follow the add order above:
        // index 0 is ChildFragment, index 1 is MomFragment.
        String[] titles = new String[]{"亲子", "母婴"};
        tabLayout.setViewPager(viewPager, titles, activity, fragments);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }
}
