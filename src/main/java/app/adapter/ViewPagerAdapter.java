/*
 * Pages a fixed list of views one to one: page i adds views[i] to the container and returns the
 * view itself as the page key, so isViewFromObject compares by identity, and destroyItem removes
 * the view again.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    public ArrayList<View> views;
    public Context context;

    public ViewPagerAdapter(Context context, ArrayList<View> views) {
        this.context=context;
        this.views=views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view==o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view=views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removing the page's view lets a later instantiateItem add the same view again, because
        // it no longer has a parent.
        container.removeView((View) object);
    }
}
