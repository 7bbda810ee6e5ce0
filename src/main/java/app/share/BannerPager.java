package app.share;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import app.adapter.ViewPagerAdapter;

import java.util.ArrayList;

/**
 * A carousel of product cards: the pages turn by themselves every few seconds, and the dot grid
 * under them marks the current one. With two real products the pages hold each twice (A, B, A, B),
 * so the dots count the real products and a page shows the dot of page % count.
 */
public class BannerPager {
    public static final long INTERVAL = 3000;

    public final ViewPager pager;
    public final GridView dots;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int count;
    public int selected;
    public BaseAdapter dotAdapter;
    public final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (pager.getAdapter() != null && pager.getAdapter().getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount(), true);
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public BannerPager(ViewPager pager, GridView dots) {
        this.pager = pager;
        this.dots = dots;
    }

    public void setViews(ArrayList<View> views, Activity activity, int realCount) {
        count = realCount;
        pager.setAdapter(new ViewPagerAdapter(activity, views));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position % count;
                dotAdapter.notifyDataSetChanged();
            }
        });
        dots.setNumColumns(count);
        dotAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View dot = convertView != null ? convertView : new View(activity);
                int size = (int) (6 * activity.getResources().getDisplayMetrics().density);
                dot.setLayoutParams(new GridView.LayoutParams(size, size));
                dot.setBackgroundColor(position == selected ? 0xFF2EA7E0 : 0xFFCCCCCC);
                return dot;
            }
        };
        dots.setAdapter(dotAdapter);
        stopScroll();
        handler.postDelayed(turn, INTERVAL);
    }

    public void stopScroll() {
        handler.removeCallbacks(turn);
    }
}
