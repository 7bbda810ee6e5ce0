/*
 * Builds a horizontally scrolling strip of text chips from any list, using a TextProvider to label
 * each item, and keeps one chip highlighted as the selection. Tapping a chip first tells the
 * ScrollInterface which position was chosen, then moves the highlight and scrolls so that the chip
 * sits in the middle of the screen. The views are nested as this scroll view, then a FrameLayout,
 * then a LinearLayout that holds one inflated view per item. Each ItemHolder pairs a chip view
 * with its x offset; offsets are measured only when a scroll is requested, because widths are
 * known only after layout. Scroll changes show or hide two optional arrow images.
 */
package com.belraren.main.tiku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.auth.R;

import app.util.DisplayUtils;

import java.util.ArrayList;

public class TKHorScrollView<T> extends HorizontalScrollView {

    public LinearLayout itemContainer;
    public FrameLayout contentFrame;
    /**
     * Kept in the same order as the children of itemContainer, so an index here is also a position
     * passed to ScrollInterface.
     */
    public ArrayList<TKHorScrollView<T>.ItemHolder> items = new ArrayList<>();
    public int selectedIndex = 0;
    public int itemStartOffset = 0;
    /**
     * Besides recording the index, this field also controls measuring: offsets are recalculated
     * only while it is still 0.
     */
    public int firstVisibleIndex = 0;
    /**
     * Filled once by loadScreenSize on the first non-empty setItems; scrollToItem uses it to
     * center chips.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;
    /**
     * These are never assigned in this class; they must be set from outside and are null-checked
     * before each use.
     */
    public ImageView arrowLeft, arrowRight;
    public TKHorScrollView.ItemClickListener itemClickListener;
    public TKHorScrollView.ScrollInterface scrollInterface;

    public Context context;

    public TKHorScrollView(Context context, AttributeSet attrs) {
        this(context, (AttributeSet) attrs, 0);
    }

    public TKHorScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initLayout(context);
    }


    /**
     * Requires setItems to have been called with a non-empty list and index to be within it.
     */
    public void scrollToItem(int index) {
        this.measureItemOffsets();
        // Moves the highlight only when the selection changes: the new chip gets the filled style
        // and the old one gets the outlined style.
        if (selectedIndex != index) {
            TextView textItem1 = items.get(index).getView().findViewById(R.id.text);
            textItem1.setTextColor(context.getResources().getColor(R.color.whites));
            textItem1.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));

            TextView textItem = items.get(selectedIndex).getView().findViewById(R.id.text);
            textItem.setTextColor(context.getResources().getColor(R.color.type));
            textItem.setBackground(getResources().getDrawable(R.drawable.text_button_bg_stroke));

            selectedIndex = index;
        }
        int itemWidth = ((ItemHolder) items.get(index)).getView().getWidth();
        // Worked case: a screen 1080 wide and a chip 200 wide at offset 900 give (1080-200)/2 =
        // 440 and scrollTo(460). The chip then starts 440 from the left edge, so its center is at
        // 540. HorizontalScrollView clamps targets that fall outside its range.
        int maxToCenterOffset = (this.screenWidth - itemWidth) / 2;

        this.scrollTo(((ItemHolder) items.get(index)).getOffset() - maxToCenterOffset, 0);
    }


    /**
     * HorizontalScrollView takes only one direct child, so every chip goes into the LinearLayout
     * inside this frame.
     */
    private void initLayout(Context context) {
        this.context = context;
        contentFrame = new FrameLayout(this.getContext());
        contentFrame.setLayoutParams(
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.addView(contentFrame);

        itemContainer = new LinearLayout(this.getContext());
        contentFrame.addView(itemContainer);
    }


    /**
     * Offsets are running totals of widths, so widths 100, 150 and 200 give offsets 0, 100 and
     * 250. Measured before layout, getWidth returns 0 and every offset is 0.
     */
    private void measureItemOffsets() {
        if (this.firstVisibleIndex == 0) {
            int middleOfScreen = this.screenWidth / 2;
            int itemOffset = 0;

            for (int i = 0; i < items.size(); i++) {
                View item = ((ItemHolder) items.get(i)).getView();
                int itemWidth = item.getWidth();
                ((ItemHolder) items.get(i)).setOffset(itemOffset);
                itemOffset += itemWidth;
                // With a screen 1080 wide the middle is 540. For chips 200 wide the running ends
                // are 200, 400 and 600, so the third chip (i = 2) becomes firstVisibleIndex and
                // later calls skip measuring.
                if (firstVisibleIndex == 0 && itemOffset > middleOfScreen) {
                    this.firstVisibleIndex = i;
                }
            }
        }
    }


    private void loadScreenSize() {
        this.screenWidth = DisplayUtils.getScreenWidth(context);
        this.screenHeight = DisplayUtils.getScreenHeight(context);
    }

    /**
     * Compares the right edge of the visible window with the full content width. Arrows hidden at
     * either end are shown again only when the window is strictly between the two ends.
     */
    private void updateArrowVisibility() {
        int offsetX = this.computeHorizontalScrollOffset();
        int extent = this.computeHorizontalScrollExtent();
        int renderEdge = offsetX + extent;
        int renderRange = this.computeHorizontalScrollRange();
        // With extent 1080 and range 2000: offset 0 gives edge 1080, which hides the left arrow;
        // offset 920 gives edge 2000, which hides the right arrow; offset 300 shows both.
        if (renderEdge > extent && renderEdge < renderRange) {
            if (arrowLeft != null) {
                arrowLeft.setVisibility(VISIBLE);
            }

            if (arrowRight != null) {
                arrowRight.setVisibility(VISIBLE);
            }
        } else if (renderEdge == extent) {
            if (arrowLeft != null) {
                arrowLeft.setVisibility(INVISIBLE);
            }
        } else if (renderEdge >= renderRange && arrowRight != null) {
            arrowRight.setVisibility(INVISIBLE);
        }

    }


    /**
     * Selection and measuring state are reset first. For a null or empty list or a null provider,
     * the old chips stay on screen.
     */
    public void setItems(ArrayList<T> listObjects, TKHorScrollView.TextProvider<T> textProvider) {
        this.selectedIndex = 0;
        this.firstVisibleIndex = 0;
        if (listObjects != null && listObjects.size() > 0 && textProvider != null) {
            if (this.screenHeight == 0 || this.screenWidth == 0) {
                this.loadScreenSize();
            }

            this.itemContainer.removeAllViews();
            this.items.clear();

            for (int i = 0; i < listObjects.size(); ++i) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_text, null);
                TextView itemText = view.findViewById(R.id.text);
                itemText.setText(textProvider.getString(listObjects.get(i)));
                if (i == this.selectedIndex) {
                    itemText.setTextColor(context.getResources().getColor(R.color.whites));
                    itemText.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                } else {
                    itemText.setTextColor(context.getResources().getColor(R.color.type));
                    itemText.setBackground(getResources().getDrawable(R.drawable.text_button_bg_stroke));
                }

                ItemHolder item = new ItemHolder();
                item.setView(view);
                item.setIndex(i);
                items.add(item);

                // The loop index is copied into a local that the click listener below captures.
                int position = i;
                view.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        // The callback runs before scrollToItem, so while it runs selectedIndex
                        // still holds the previous choice.
                        if (scrollInterface != null) {
                            scrollInterface.onItemSelected(position);
                        }
                        scrollToItem(position);
                    }
                });
                this.itemContainer.addView(view);
            }

        }
    }


    /**
     * Runs on every scroll step, so the arrow state follows both drags and scrollToItem.
     */
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        this.updateArrowVisibility();
    }


    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void sethScrollInterface(ScrollInterface scrollInterface) {
        this.scrollInterface = scrollInterface;
    }


    /**
     * Holds one chip view and its position. offset is the chip's left x inside itemContainer and
     * is written only by measureItemOffsets.
     */
    public class ItemHolder {

        public View view;

        public int index;

        public int offset;


        public ItemHolder() {
        }


        public View getView() {
            return this.view;
        }


        public int getOffset() {
            return this.offset;
        }


        public void setView(View view) {
            this.view = view;
        }


        public void setIndex(int index) {
            this.index = index;
        }


        public void setOffset(int offset) {
            this.offset = offset;
        }
    }


    /**
     * Turns a list item into the label text shown on its chip.
     */
    public interface TextProvider<T> {

        String getString(T item);
    }


    public interface ItemClickListener {


    }

    public interface ScrollInterface {

        /**
         * Called with the index of the tapped chip, before the strip scrolls to it.
         */
        void onItemSelected(int position);
    }
}
