package com.belraren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Horizontal strip of caller-made tab views; scrollToItem brings a tab to the middle.
 */
public class HorScroll extends HorizontalScrollView {
    public final LinearLayout itemLayout;
    public ItemClickListener itemClickListener;

    public HorScroll(Context context) {
        this(context, null);
    }

    public HorScroll(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the strip's items with these views, in order. A view that still has a parent is
     * taken out of it first.
     */
    public void setList(ArrayList<View> views) {
        itemLayout.removeAllViews();
        for (View v : views) {
            if (v.getParent() instanceof ViewGroup) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            itemLayout.addView(v);
        }
    }

    /**
     * Scrolls so that item index sits in the middle of the strip, as far as the ends allow. An
     * index outside the items is ignored; before layout the scroll waits for it.
     */
    public void scrollToItem(final int index) {
        if (index < 0 || index >= itemLayout.getChildCount()) {
            return;
        }
        post(() -> {
            View item = itemLayout.getChildAt(index);
            if (item != null) {
                smoothScrollTo(item.getLeft() - (getWidth() - item.getWidth()) / 2, 0);
            }
        });
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface ItemClickListener {
    }

    public interface HorScrollListener {
        void OnHorScrollChangeListener(int startFirst, int endFront);
    }
}
