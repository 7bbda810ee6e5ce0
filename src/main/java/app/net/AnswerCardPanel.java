/*
 * Drives an overlay grid of numbered answer cells for an exam screen, using views looked up by id
 * in the activity. The constructor finds the views, makes a tap on the overlay hide it, and builds
 * the grid. appendData adds questions and refreshes the title and cells, and showCard refreshes
 * the cells and reveals the overlay. Tapping a cell moves the ViewPager to the same index, so grid
 * positions must line up with pager pages.
 */
package app.net;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.AnserCardGsonBean;

import app.adapter.ListBaseAdapter;

import java.util.ArrayList;

/**
 * 答题卡面板组件，负责展示和管理答题卡界面
 */
public class AnswerCardPanel {
    /**
     * 父Activity
     */
    public Activity activity;
    
    /**
     * 答题卡布局
     */
    public RelativeLayout cardLayout;
    
    /**
     * 答题卡数据适配器
     */
    public ListBaseAdapter<AnserCardGsonBean.DataBean> adapter;
    
    /**
     * 答题卡数据源
     */
    public ArrayList<AnserCardGsonBean.DataBean> cardDataList;
    
    /**
     * 答题卡标题
     */
    public TextView titleView;
    
    /**
     * 答题卡网格视图
     */
    public GridView cardGridView;
    
    /**
     * 考试主界面的ViewPager引用
     */
    public ViewPager viewPager;
    
    /**
     * 初始化答题卡
     */
    public AnswerCardPanel(Activity activity) {
        // The activity's content view must already hold these ids. A missing layout_two_tab_pager
        // yields null, and the listener call below then throws.
        this.activity = activity;
        cardLayout = activity.findViewById(R.id.layout_two_tab_pager);
        viewPager = activity.findViewById(R.id.pager_player);
        titleView = activity.findViewById(R.id.examAnswerCardTitle);
        cardGridView = activity.findViewById(R.id.examAnswerGrid);
        
        cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardLayout.setVisibility(View.INVISIBLE);
            }
        });
        // Must run after cardGridView is looked up, because it sets the adapter on that view.
        setupGrid();
    }
    
    /**
     * 追加答题卡数据
     */
    public void appendData(AnserCardGsonBean response) {
        // The title counts the total accumulated in cardDataList.
        cardDataList.addAll(response.getData());
        // Example: appending 20 and then 30 questions shows "共50题". A null list from getData makes
        // addAll throw before the title changes.
        titleView.setText("共" + cardDataList.size() + "题");
        adapter.notifyDataSetChanged();
    }
    
    /**
     * 设置答题卡网格视图
     */
    public final void setupGrid() {
        // This list is handed to the adapter by reference. appendData mutates this same instance,
        // so notifyDataSetChanged is enough; assigning a new list would leave the adapter on the
        // old one.
        cardDataList = new ArrayList<>();
        adapter = new ListBaseAdapter<AnserCardGsonBean.DataBean>(
            cardDataList, R.layout.item_answer_card) {
            @Override
            public void bindView(ViewHolder holder, AnserCardGsonBean.DataBean data) {
                // Labels are 1-based, so position 0 shows "1".
                holder.setText2(R.id.answerCardIndexText, String.valueOf(holder.getPosition() + 1));
                // The exact value "N" gets gray text on a gray circle. Any other value gets white
                // text on red. A null getUserSelect throws here.
                if (data.getUserSelect().equals("N")) {
                    holder.setTextColor2(R.id.answerCardIndexText, 
                        BaseApplication.getContext().getResources().getColor(R.color.black_33));
                    holder.setBackgroundRes(R.id.answerCardIndexText, R.drawable.cir_gray_f8);
                } else {
                    // -1 is the color int 0xFFFFFFFF, which is opaque white.
                    holder.setTextColor2(R.id.answerCardIndexText, -1);
                    holder.setBackgroundRes(R.id.answerCardIndexText, R.drawable.normal_red);
                }
            }
        };
        cardGridView.setAdapter(adapter);
        cardGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used directly as the pager index.
                viewPager.setCurrentItem(position);
                cardLayout.setVisibility(View.INVISIBLE);
            }
        });
    }
    
    /**
     * 显示答题卡
     */
    public void showCard(int currentPosition) {
        // Redraws the cells so that selection changes made to the shared beans show before the
        // overlay appears.
        adapter.notifyDataSetChanged();
        cardLayout.setVisibility(View.VISIBLE);
    }
}
