package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 无限循环分页适配器
 * 支持无限轮播的分页适配器
 */
public class LoopPagerAdapter extends PagerAdapter {

    public List<View> pages=new ArrayList<>();
    public int pagePadding;
    public LoopPagerAdapter(List<View> pages,int padding){
        this.pages=pages;
        pagePadding=padding;
    }

    @Override
    public int getCount() {
        // The fixed count only approximates endless paging; positions are folded onto the real
        // pages below.
        return 6666;    // 简化：海量项目实现无限滚动的效果
    }

    /**
     * 判断显示的 View 是否来自 Object（instantiateItem()返回值）。

     * @param view 作为 page 的 View
     * @param object instantiateItem()返回的对象
     * @return 是否来自
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * 按位置循环取出 View，将其从原 parent 移除后添加到 container 并设置 padding，
     * 返回作为 page 的 View 。
     * @param container 容器
     * @param position 提供 position
     * @return 作为 page 的 View
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position){
        // pages must not be empty, because % by zero throws. For example, with 3 pages position 7
        // maps to page 1.
        position=position%pages.size();
        // This guard keeps a negative remainder in range: -1 becomes 2.
        if(position<0){
            position+=pages.size();
        }
        View view=pages.get(position);
        ViewParent vp=view.getParent();
        // A view can have only one parent, and each page view is shared by many positions, so it
        // is detached before being added.
        if(vp!=null){
            ViewGroup parent = (ViewGroup)vp;
            parent.removeView(view);
        }
        container.addView(view);
        // 设置左右padding
        view.setPadding(pagePadding, 0, pagePadding, 0);

        return view;
    }

    /**
     * 空实现：page 在 instantiateItem() 中复用，此处不移除。
     * @param container 容器
     * @param position 提供 position
     * @param object instantiateItem()返回的对象
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
