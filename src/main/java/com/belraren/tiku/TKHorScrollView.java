/*
 * Builds a horizontally scrolling strip of text items, one of which is highlighted as selected.
 * setItems inflates one view per data element into a LinearLayout held in a FrameLayout child and
 * wraps each view in an ItemHolder. selectItem then computes each item's left offset from the
 * laid-out widths, moves the highlight and scrolls so the chosen item sits in the middle of the
 * screen. On every scroll, updateArrows shows or hides the optional left and right arrow images
 * depending on whether the strip is at either end.
 */
package com.belraren.tiku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.common.screen.ScreenUtil;
import lib.common.tiku.ScrollItemClickListener;

import java.util.ArrayList;

public class TKHorScrollView<T> extends HorizontalScrollView {

    public int selectedIndex = 0;
    public int unusedOffset = 0;
    /**
     * 0 also means that offsets have not been computed, so computeOffsets does its work only while
     * this is 0.
     */
    public int centerIndex = 0;
    public int screenWidth = 0;
    public int screenHeight = 0;

    public LinearLayout itemContainer;
    public ArrayList<ItemHolder> items = new ArrayList<>();
    public FrameLayout contentFrame;
    public Context context;

    public ImageView leftArrow;
    public ImageView rightArrow;
    public ItemClickListener onItemClickListener;
    public ScrollListener scrollListener;

    public TKHorScrollView(Context context) {
        this(context, null);
    }

    public TKHorScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TKHorScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        contentFrame = new FrameLayout(getContext());
        contentFrame.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // HorizontalScrollView takes a single child, so items go into a LinearLayout inside this
        // frame, and its default horizontal orientation lays them side by side.
        addView(contentFrame);
        itemContainer = new LinearLayout(getContext());
        contentFrame.addView(itemContainer);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateArrows();
    }

    public final void updateArrows() {
        int scrollX = this.computeHorizontalScrollOffset();
        int extent = this.computeHorizontalScrollExtent();
        // offset is the right edge of the visible window; with extent 1080 and range 2000, scrollX
        // 0 gives 1080 and hides the left arrow, scrollX 920 gives 2000 and hides the right one,
        // and scrollX 400 gives 1480 and shows both.
        int offset = scrollX + extent;
        int range = this.computeHorizontalScrollRange();
        if (offset > extent && offset < range) {
            // Each arrow is touched only when it is non-null, so the strip works without arrows.
            if (leftArrow != null) {
                leftArrow.setVisibility(VISIBLE);
            }
            if (rightArrow != null) {
                rightArrow.setVisibility(VISIBLE);
            }
        } else if (offset == extent) {
            //最左
            if (leftArrow != null) {
                leftArrow.setVisibility(INVISIBLE);
            }
        } else if (offset >= range) {
            //最右
            if (rightArrow != null) {
                rightArrow.setVisibility(INVISIBLE);
            }
        }
    }

    public final void computeOffsets() {
        int i = 0;
        if (centerIndex == 0) {
            int halfWidth = screenWidth / 2;
            int offset = 0;
            for (i = 0; i < items.size(); i++) {
                // Widths come from laid-out views and are 0 before layout, so offsets are right
                // only once the items have been measured.
                int width = items.get(i).getItemView().getWidth();
                items.get(i).setOffset(offset);
                offset += width;
                // centerIndex becomes the first item whose right edge passes half the screen
                // width; with screenWidth 1080 and items 200 wide, offsets are 0, 200, 400, 600
                // and item 2 sets it. If that item is item 0, the value stays 0 and offsets are
                // recomputed on the next call.
                if (centerIndex == 0 && offset > halfWidth) {
                    centerIndex = i;
                }
            }
        }
    }

    public final void initScreenSize() {
        screenWidth = ScreenUtil.getScreenWidth(context);
        screenHeight = ScreenUtil.getScreenHeight(context);
    }

    public void setItems(ArrayList<T> data, TextProvider<T> textProvider) {
        selectedIndex = 0;
        centerIndex = 0;
        // selectedIndex and centerIndex are reset even when the input is rejected, while views
        // from an earlier call stay in place.
        if (data == null || data.size() <= 0 || textProvider == null) {
            return;
        }
        if (screenHeight == 0 || screenWidth == 0) {
            // Screen size is fetched once and later used by selectItem to center the chosen item.
            initScreenSize();
        }
        itemContainer.removeAllViews();
        items.clear();
        for (int i = 0; i < data.size(); i++) {
            final int index = i;
            //item
            View item = LayoutInflater.from(context).inflate(2131493300, null);
            TextView tvTime = item.findViewById(2131297796);
            tvTime.setText(textProvider.getString(data.get(i)));
            // selectedIndex was just reset to 0, so the first item starts highlighted.
            if (i == selectedIndex) {
                tvTime.setTextColor(context.getResources().getColor(2131100000));
                tvTime.setBackgroundColor(context.getResources().getColor(2131099775));
            } else {
                tvTime.setTextColor(context.getResources().getColor(2131099696));
                tvTime.setBackground(getResources().getDrawable(2131231100));
            }
            ItemHolder holder = new ItemHolder();
            holder.setPosition(index);
            holder.setItemView(item);
            items.add(holder);
            item.setOnClickListener(new ScrollItemClickListener(this, index));
            itemContainer.addView(item);
        }
    }

    /**
     * 设置选中
     *
     * @param position position
     */
    public void selectItem(int position) {
        // position must be a valid index into items, or the get calls below throw.
        computeOffsets();
        //选中
        if (selectedIndex != position) {
            //设置当前选中的为选中状态
            View itemView = items.get(position).getItemView();
            TextView tv_title = itemView.findViewById(2131297796);
            tv_title.setTextColor(context.getResources().getColor(2131100000));
            tv_title.setBackgroundColor(context.getResources().getColor(2131099775));
            //设置上一个选中为未选中
            View lastView = items.get(selectedIndex).getItemView();
            TextView tv_last_title = lastView.findViewById(2131297796);
            tv_last_title.setTextColor(context.getResources().getColor(2131099696));
            tv_last_title.setBackground(getResources().getDrawable(2131231100));
            // Only the new and the previous item views are restyled; every other item keeps its
            // colors.
            selectedIndex = position;
        }

        //居中
        int itemWidth = items.get(position).getItemView().getWidth();
        int marginLeft = (screenWidth - itemWidth) / 2;//居中时距离左边的宽度
        // With screenWidth 1080, an item at offset 600 and 200 wide gives marginLeft 440 and
        // scrollTo(160); HorizontalScrollView clamps the value, so items near either end scroll
        // only as far as the content allows.
        scrollTo(items.get(position).getOffset() - marginLeft, 0);
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void sethScrollInterface(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        void onItemSelected(int position);
    }

    public interface TextProvider<T> {
        String getString(T item);
    }

    public interface ItemClickListener {
    }

    /**
     * Per-item record of its index, its inflated view and its left x offset inside the strip, with
     * the offset filled in by computeOffsets.
     */
    public class ItemHolder {
        public int position;
        public int offset;
        public View itemView;

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setItemView(View itemView) {
            this.itemView = itemView;
        }

        public View getItemView() {
            return itemView;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
