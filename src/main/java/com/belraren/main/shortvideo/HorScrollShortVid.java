/*
 * Horizontal category strip. setList inflates one item view per name into a LinearLayout inside a
 * FrameLayout. The item at selectPosition gets the selected style (larger text, selected color,
 * indicator shown) and the rest get the unselected style. Tapping an item notifies the
 * ItemSelectListener first, then calls selectTab, which restyles the old and new items and scrolls
 * so the chosen item is centered in the screen width. Item offsets come lazily from laid-out
 * widths in layoutItemOffsets, and screenWidth is filled by setList through measureScreen.
 */
package com.belraren.main.shortvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belraren.medclass.R;

import app.util.DisplayUtils;

import java.util.ArrayList;

/**
 * 短视频分类水平选择框
 */
public class HorScrollShortVid extends HorizontalScrollView {

    public Context context;
    public LinearLayout ll;
    /**
     * Index into infos of the item currently styled as selected; setList resets it to 0, so the
     * first item starts selected.
     */
    public int selectPosition=0;//手动选择的位置
    /**
     * One entry per inflated item, in the same order as the children of ll and the names passed to
     * setList.
     */
    public ArrayList<ItemInfo> infos=new ArrayList<ItemInfo>(); //装载itemview的信息
    public int marginLeft=0;
    public OnItemClickListener listener;
    /**
     * Index of the first item whose running width passes half the screen width; 0 also means "not
     * computed", which makes layoutItemOffsets recompute.
     */
    public int centerPosition=0;
    /**
     * Stays 0 until measureScreen runs; setList measures only while either screen dimension is
     * still 0.
     */
    public int screenWidth=0;
    public int screenHeight=0;
    public HorScrollShortVid.ItemSelectListener onItemSelectListener;

    /**
     * The only direct child of this scroll view, wrapping ll.
     */
    public FrameLayout frame;

    public HorScrollShortVid(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public HorScrollShortVid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * 手动选择指定位置
     * @param position 指定位置
     */
    public void selectTab(int position) {
        // Positions at or past the item count are ignored, so a call before setList does nothing.
        if(position>=infos.size()) return;
        // Offsets must be known before the scroll target at the end of this method is computed.
        layoutItemOffsets();//计算每个item的偏移量
        // If the item is already selected, restyling is skipped but the centering scroll below
        // still runs.
        if(selectPosition!=position){
            View item = infos.get(position).getView();
            TextView movieCategoryItemTextView = item.findViewById(R.id.item_hor_scroll_tv);
            View active = item.findViewById(R.id.item_hor_scroll_active);
            movieCategoryItemTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
            movieCategoryItemTextView.setTextColor(context.getResources().getColor(2131099805));
            active.setVisibility(VISIBLE);

            // The old selection is read before selectPosition is overwritten, so it can be reset
            // to the unselected style.
            View activeItem = infos.get(selectPosition).getView();
            TextView aItemTextView = activeItem.findViewById(R.id.item_hor_scroll_tv);
            View aActive = activeItem.findViewById(R.id.item_hor_scroll_active);
            aItemTextView.setTextColor(context.getResources().getColor(2131099700));
            aItemTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            aActive.setVisibility(INVISIBLE);
            selectPosition = position;
        }
        int w = infos.get(position).getView().getWidth();
        // Example: screen 1080, item 200 wide at offset 600: padding 440, scrollTo(160), so the
        // item spans 440 to 640 and its center sits at 540; HorizontalScrollView clamps the target
        // near either end.
        int padding = (screenWidth - w)/2;
        scrollTo(infos.get(position).getOffsetX() - padding,0);
    }

    public final void initViews(Context context){
        this.context=context;
        frame=new FrameLayout(getContext());
        frame.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.addView(frame);
        ll = new LinearLayout(getContext());
        frame.addView(ll);
    }

    /**
     * 计算每个item的左侧偏移量
     * 并记录累计宽度首次超过屏幕一半的item位置
     */
    public final void layoutItemOffsets() {
        // Runs only while centerPosition is 0; if the first item alone passes half the screen,
        // centerPosition stays 0 and offsets are recomputed on every call.
        if(centerPosition==0){
            int w = 0;
            int totalW = 0;
            int centerW = screenWidth/2;
            for(int i=0;i<infos.size();i++){
                // getWidth is 0 before layout, so offsets computed that early are all 0 and
                // centerPosition stays 0, allowing a later recompute. Example: widths 300,300,300
                // and screen 1080 give offsets 0,300,600 and centerPosition 1 (600 > 540).
                w = infos.get(i).getView().getWidth();
                infos.get(i).setOffsetX(totalW);
                totalW+=w;
                if(centerPosition==0&&totalW>centerW){
                    centerPosition = i;
                }
            }
        }
    }

    public final void measureScreen() {
        screenWidth = DisplayUtils.getScreenWidth(context);
        screenHeight = DisplayUtils.getScreenHeight(context);
    }

    // 读取当前横向滚动偏移与可见宽度，结果未被使用
    public final void computeScrollPosition() {
        computeHorizontalScrollOffset();
        computeHorizontalScrollExtent();
    }

    @Override
    public void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        computeScrollPosition();
    }

    public void setList(ArrayList<String> categoryNames) {
        // Both indices are reset so the new items start with item 0 selected and their offsets are
        // measured afresh.
        selectPosition=0;
        centerPosition = 0;
        // A null or empty list leaves the old items and infos in place, though both indices have
        // already been reset.
        if(categoryNames!=null && categoryNames.size()>0){
            if(screenHeight==0||screenWidth==0){
                measureScreen();   //获取屏幕宽高
            }
            ll.removeAllViews();
            infos.clear();
            for (int i = 0; i < categoryNames.size(); i++) {
                // Inflated without a parent, so layout params on the item's root are dropped and
                // ll gives the item its default params in addView.
                View item = LayoutInflater.from(context).inflate(2131559106, null);
                TextView movieCategoryItemTextView = item.findViewById(R.id.item_hor_scroll_tv);
                View active = item.findViewById(R.id.item_hor_scroll_active);
                movieCategoryItemTextView.setText(categoryNames.get(i));
                if(i==selectPosition){
                    movieCategoryItemTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
                    movieCategoryItemTextView.setTextColor(context.getResources().getColor(2131099805));
                    active.setVisibility(VISIBLE);
                }else{
                    movieCategoryItemTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
                    movieCategoryItemTextView.setTextColor(context.getResources().getColor(2131099700));
                    active.setVisibility(GONE);
                }

                ItemInfo info = new ItemInfo();
                info.setPosition(i);
                info.setView(item);
                infos.add(info);
                // Copy of the loop index for the click callback.
                final int itemIndex=i;
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener runs before selectTab. If it causes selectTab for the same
                        // index, the later call finds the position already selected and only
                        // scrolls.
                        if(onItemSelectListener!=null) onItemSelectListener.onItemSelected(itemIndex);
                        selectTab(itemIndex);

                    }
                });
                ll.addView(item);
            }
        }
    }

    /**
     * Pairs an item view with its left offset inside ll.
     */
    public class ItemInfo{
        public View view;
        public int position;//位置
        /**
         * Left edge relative to the start of ll, set by layoutItemOffsets and used by selectTab to
         * scroll.
         */
        public int offsetX;//x坐标


        public View getView() {
            return view;
        }

        public int getOffsetX() {
            return offsetX;
        }

        public void setView(View view) {
            this.view = view;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setOffsetX(int offset) {
            this.offsetX = offset;
        }
    }

    /**
     * item 的点击事件
     */
    public interface OnItemClickListener {
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Registers the callback that receives the tapped index before the strip restyles itself.
     */
    public void sethScrollInterface(HorScrollShortVid.ItemSelectListener horScrollInterface){
        this.onItemSelectListener=horScrollInterface;
    }

    public interface ItemSelectListener{
        void onItemSelected(int selectIndex);
    }
}
