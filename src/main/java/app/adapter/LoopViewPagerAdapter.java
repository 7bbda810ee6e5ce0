/*
 * Makes a ViewPager appear to loop by reporting a large fixed page count and mapping each page to
 * views[position % size]. Because several pages share the same View object, a view is detached
 * from its old parent before it is added, and destroyItem leaves views in place.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class LoopViewPagerAdapter extends PagerAdapter {

    public ArrayList<View> views;
    public Context context;

    public LoopViewPagerAdapter(Context context, ArrayList<View> views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        // Large fixed count so the pager appears to loop over the views
        return 6666;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int size = views.size();
        // Example: with 3 views, pages 1, 4 and 7 all show views[1]. The list must not be empty,
        // since the remainder divides by size.
        int myPosition = position % size;
        if (myPosition < 0) myPosition = myPosition + size;

        View view = views.get(myPosition);


        ViewParent vp = view.getParent();

        // Example: when page 4 is built while page 1 still holds views[1], the view is first
        // removed from its current parent, since addView rejects a view that already has one.
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(view);
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Views are detached from their old parent in instantiateItem instead
    }
}
