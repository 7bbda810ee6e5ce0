/*
 * Shows a scrolling row of text tabs with one highlighted. setList inflates one item per string
 * into a LinearLayout, wraps each in an ItemHolder and wires a click that notifies the
 * ItemSelectListener and then calls selectItem. selectItem moves the bold, coloured, underlined
 * style from the old index to the new one and scrolls the new item to screen centre. It places the
 * item using x offsets that computeItemOffsets sums from laid-out widths. Each scroll change
 * updates optional left and right arrow views.
 */
package com.belraren.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DisplayUtils;

import com.belraren.medclass.R;

import java.util.ArrayList;

public class HorScrollView1 extends HorizontalScrollView {
    private Context context;                // 上下文
    private int screenWidth = 0;            // 屏幕宽度
    private int screenHeight = 0;           // 屏幕高度
    private int startIndex = 0;
    private ImageView leftArrow;            // 左箭头
    private ImageView rightArrow;           // 右箭头
    private LinearLayout listLayout;        // 选项容器
    private FrameLayout container;
    private ItemSelectListener scrollInterface;
    private ArrayList<ItemHolder> dataList = new ArrayList<ItemHolder>();
    private ItemClickListener onItemClickListener;

    public HorScrollView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorScrollView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 初始化控件
     */
    private void initViews(Context context) {
        this.context = context;
        // HorizontalScrollView accepts a single direct child, so the items live in a LinearLayout
        // inside this FrameLayout; LinearLayout's default horizontal orientation lines them up
        // side by side.
        container = new FrameLayout(getContext());
        container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(container);

        listLayout = new LinearLayout(getContext());
        container.addView(listLayout);
    }

    /**
     * 设置数据源
     */
    public void setList(ArrayList<String> list) {
        // Both indices reset before the empty check, so a null or empty list still resets
        // selection but leaves existing item views in place; centerIndex 0 makes the next
        // selection remeasure offsets.
        startIndex = 0;
        centerIndex = 0;
        if (list == null || list.size() <= 0)
            return;
        if (this.screenHeight == 0 || screenWidth == 0)
            initScreenSize();
        listLayout.removeAllViews();
        dataList.clear();
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            View item = LayoutInflater.from(context).inflate(R.layout.layout_filter_item, null);
            final TextView ly = item.findViewById(R.id.ly);
            final View line = item.findViewById(R.id.line);
            ly.setText(list.get(i));
            // Only the first item starts highlighted, matching startIndex 0; the rest get the
            // plain 16dp grey style that selectItem later restores.
            if (i == startIndex) {
                ly.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                ly.setTypeface(Typeface.DEFAULT_BOLD);
                ly.setTextColor(context.getResources().getColor(R.color.colorPrimary2));
                line.setVisibility(VISIBLE);
            } else {
                ly.setTypeface(Typeface.DEFAULT);
                ly.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                ly.setTextColor(context.getResources().getColor(R.color.greytxt));
                line.setVisibility(GONE);
            }
            final ItemHolder holder = new ItemHolder();
            holder.setPosition(position);
            holder.setView(item);
            dataList.add(holder);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (scrollInterface != null)
                        scrollInterface.onItemSelected(position);
                    selectItem(position);
                }
            });

            // 加入布局
            listLayout.addView(item);
        }
    }

    /**
     * position must be a valid index into dataList, and the items must already be laid out, since
     * offsets and centring both read getWidth.
     */
    public void selectItem(int position){
        computeItemOffsets();
        // Re-selecting the current item skips the restyle but still re-centres it.
        if (startIndex!=position){
            View itemT =dataList.get(position).getView();
            TextView selectedTv=itemT.findViewById(R.id.ly);
            View selectedLine=itemT.findViewById(R.id.line);
            selectedTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            selectedTv.setTextColor(context.getResources().getColor(R.color.colorOrange));
            selectedLine.setVisibility(VISIBLE);
            selectedTv.setTypeface(Typeface.DEFAULT_BOLD);

            View itemO =dataList.get(startIndex).getView();
            TextView OldTv=itemO.findViewById(R.id.ly);
            View voidO=itemO.findViewById(R.id.line);
            OldTv.setTypeface(Typeface.DEFAULT);
            OldTv.setTextColor(context.getResources().getColor(R.color.greytxt));
            OldTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            voidO.setVisibility(GONE);
            startIndex=position;
        }
        int W1=dataList.get(position).getView().getWidth();
        // Example: offset 900, width 200 and screen 1080 give toX = 900 - 440 = 460, putting the
        // item's middle at 540; HorizontalScrollView.scrollTo clamps to the scroll range, so items
        // near either end stop at the edge.
        int toX=dataList.get(position).getOffset()-(screenWidth-W1)/2;
        this.scrollTo(toX,0);
    }

    /**
     * Doubles as the not-yet-measured flag for computeItemOffsets; setList resets it.
     */
    private int centerIndex = 0;

    /**
     * Stores each item's running x offset, which is the sum of the widths before it, and the first
     * index whose right edge passes screen centre. Example: widths 300, 300, 300 with screen 1080
     * give offsets 0, 300, 600 and centerIndex 1, as 600 > 540. While centerIndex stays 0, the
     * walk repeats on each call.
     */
    private void computeItemOffsets() {
        if (centerIndex == 0) {
            int sumElements = 0; // 总长度
            int centerElement = screenWidth/2; // 中心点长度
            for (int i = 0; i < dataList.size(); i++) {
                int view = dataList.get(i).getView().getWidth(); // 获取每一个选项的宽度
                dataList.get(i).setOffset(sumElements); // 设置每一个选项的偏移量
                sumElements += view;
                if (centerIndex == 0 && sumElements > centerElement) {
                    centerIndex = i;
                }
            }
        }
    }

    /**
     * 初始化屏幕宽和高
     */
    private void initScreenSize() {
        screenWidth = DisplayUtils.getScreenWidth(context);
        screenHeight = DisplayUtils.getScreenHeight(context);
    }

    /**
     * 左右箭头的状态
     */
    private void updateArrowVisibility() {
        int scrollX = computeHorizontalScrollOffset();
        int width = computeHorizontalScrollExtent();
        // sum is the visible window's right edge in content coordinates: it equals width only when
        // scrolled fully left and reaches length when scrolled fully right.
        int sum = scrollX + width;
        int length = computeHorizontalScrollRange();
        // Example with extent 1080 and range 2000: scrollX 0 gives sum 1080, hiding the left
        // arrow; scrollX 920 gives 2000, hiding the right; anything between shows both. Reaching
        // an edge hides one arrow and leaves the other as it was.
        if (sum > width && sum < length) {
            if (leftArrow != null)
                leftArrow.setVisibility(VISIBLE);
            if (rightArrow != null)
                rightArrow.setVisibility(VISIBLE);
        } else if (sum == width) {
            if (leftArrow != null)
                leftArrow.setVisibility(INVISIBLE);
        } else if (sum >= length) {
            if (rightArrow != null)
                rightArrow.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateArrowVisibility();
    }

    /**
     * Pairs an item view with its position and its x offset in the row; the offset is set only by
     * computeItemOffsets.
     */
    public class ItemHolder {

        private View view;

        private int offset;

        private int position;

        public View getView() {
            return view;
        }

        public int getOffset() {
            return offset;
        }

        public void setView(View view) {
            this.view = view;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

    }

    public interface ItemClickListener {
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface ItemSelectListener {
        void onItemSelected(int position);
    }

    public void sethScrollInterface(ItemSelectListener l) {
        this.scrollInterface = l;
    }
}
