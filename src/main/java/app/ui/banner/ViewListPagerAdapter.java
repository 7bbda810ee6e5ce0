/*
 * Pager adapter over a list of ready-made views, where each page is the view at its index with the
 * same left and right padding. instantiateItem adds that view to the pager and returns it as the
 * page key, isViewFromObject compares by identity, and destroyItem removes the view again.
 */
package app.ui.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {

    public List<View> views = new ArrayList<View>();
    public int pagePadding;

    public ViewListPagerAdapter(List<View> list, int padding) {
        views = list;
        pagePadding = padding;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object o) {
        viewGroup.removeView((View) o);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int index) {
        //设置页间隔
        View view = views.get(index);
        viewGroup.addView(view);
        view.setLayoutParams(view.getLayoutParams());
        // Only horizontal padding is applied; top and bottom are set to 0.
        view.setPadding(pagePadding, 0, pagePadding, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view==o;
    }
}
