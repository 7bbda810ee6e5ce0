/*
 * Drives the overlay panels around the live player: a share grid, a playback line picker and a
 * recommended-product list. The constructor looks up the views and builds all three adapters.
 * Later, bindData sets the title, replaces the product list and stores the two stream URLs in the
 * two line entries. Picking a line records selectedLine, which the line adapter reads to color the
 * chosen row, and hands that line's URL to the activity. Tapping a product either opens it in the
 * RecommendPanel given through setProductPanel or, when it has no sub-ware, shows the floating
 * window and then calls PayLauncher with that product's id.
 */
package app.live.gift;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media.R;

import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.LiveDetailGsonBean;
import com.belraren.live.main.LiveActivity;
import com.belraren.view.flow.FlowLayout;

import app.adapter.ListBaseAdapter;
import app.share.PayLauncher;
import app.floating.FloatingWindow;
import app.category.RecommendPanel;

import java.util.ArrayList;
import java.util.List;

public class LivePanelController {
    private LiveActivity activity;
    private AliyunVodPlayerView player;
    private GridView shareGrid;
    private RelativeLayout shareLayout;
    private RelativeLayout rightSideLayout;
    private ListView lineListView;
    private ListView productListView;
    private TextView titleView;
    private TextView lineNameView;
    private AbsoluteLayout overlayLayout;


    /**
     * Index into lineList of the active line. It starts at 0, so the first line is colored before
     * any tap.
     */
    public int selectedLine = 0;
    private ListBaseAdapter<LiveDetailGsonBean.DataBean.RecommendProductBean> productAdapter;
    private ListBaseAdapter<SelectBean> lineAdapter;
    /**
     * initLines creates this list with two entries, and bindData writes URLs into indexes 0 and 1,
     * so it relies on both entries existing.
     */
    public ArrayList<SelectBean> lineList;
    private RecommendPanel productPanel;
    /**
     * Initialized at declaration so the product adapter can be built over it during the
     * constructor; setRecommendProducts refills it in place.
     */
    private ArrayList<LiveDetailGsonBean.DataBean.RecommendProductBean> productList = new ArrayList<>();

    public LivePanelController(LiveActivity activity) {
        this.activity = activity;
        player = activity.findViewById(R.id.videoPlayer);
        shareGrid = activity.findViewById(R.id.share_grid);
        shareLayout = activity.findViewById(R.id.share);
        rightSideLayout = activity.findViewById(R.id.right_side);
        lineListView = activity.findViewById(R.id.list);
        productListView = activity.findViewById(R.id.product);
        titleView = activity.findViewById(R.id.title_live);
        lineNameView = activity.findViewById(R.id.etv_line);
        overlayLayout = activity.findViewById(R.id.ll);

        initShareGrid();
        initLines();
        initProducts();
    }

    /**
     * The line entries carry only names here; their URLs come from bindData.
     */
    private void initLines() {
        lineList = new ArrayList<>();
        lineList.add(new SelectBean("线路一"));
        lineList.add(new SelectBean("线路二"));

        lineAdapter = new ListBaseAdapter<SelectBean>(lineList, R.layout.list_son_items) {
            @Override
            public void bindView(ViewHolder holder, SelectBean line) {
                holder.setText2(R.id.text_item, line.getName());
                if (holder.getPosition() == selectedLine) {
                    holder.setTextColor2(R.id.text_item, activity.getResources().getColor(R.color.text_cheng));
                } else {
                    holder.setTextColor2(R.id.text_item, Color.WHITE);
                }
            }
        };
        lineListView.setAdapter(lineAdapter);
        lineListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedLine = position;
                activity.setLiveUrl(lineList.get(position).getUrl(), true);
                lineAdapter.notifyDataSetChanged();
                lineNameView.setText(lineList.get(position).getName());
                // Runs the click listener set on the right-side layout, the same path as a user
                // tap on it; callOnClick does nothing if no listener is set.
                rightSideLayout.callOnClick();
            }
        });
    }

    /**
     * Each row layout holds two alternative blocks, item1 and item2. Rows whose type equals the
     * string checked below use item1 and its views, and all others use item2. The unused block is
     * set GONE so it takes no space.
     */
    private void initProducts() {

        productAdapter = new ListBaseAdapter<LiveDetailGsonBean.DataBean.RecommendProductBean>(productList, R.layout.live_item_recommend) {
            @Override
            public void bindView(ViewHolder holder, LiveDetailGsonBean.DataBean.RecommendProductBean product) {
                if (product.getType().equals("班次栏目")) {
                    holder.setVisible(R.id.item1, View.VISIBLE);
                    holder.setVisible(R.id.item2, View.GONE);

                    holder.setImageUrl(R.id.img, product.getPic());
                    holder.setText2(R.id.title, product.getName());
                    // Both price texts show the same value with the ￥ prefix; a price of 99 shows
                    // "￥99" in each.
                    holder.setText2(R.id.realPrice, "￥" + product.getPrice());
                    holder.setText2(R.id.recomPrice, "￥" + product.getPrice());
                    // A null or empty tag hides the flow layout with INVISIBLE, so it keeps its
                    // space. Otherwise the tag string is split on commas, and "a,b" yields two tag
                    // views.
                    if (TextUtils.isEmpty(product.getTag())) {
                        holder.setVisible(R.id.flow, View.INVISIBLE);
                    } else {
                        FlowLayout flowLayout = holder.findView(R.id.flow);
                        flowLayout.setSingle(true);
                        flowLayout.setVisibility(View.VISIBLE);
                        // Clears any tag views already in the layout before adding this product's,
                        // so binding the same row again does not stack tags.
                        flowLayout.removeAllViews();
                        String[] strings = product.getTag().split(",");
                        for (int i = 0; i < strings.length; i++) {
                            View tagView = LayoutInflater.from(activity).inflate(R.layout.tag_view, null);
                            TextView tx = tagView.findViewById(R.id.tag);
                            tx.setText(strings[i]);
                            flowLayout.addView(tagView);
                        }
                    }

                } else {
                    holder.setVisible(R.id.item1, View.GONE);
                    holder.setVisible(R.id.item2, View.VISIBLE);

                    holder.setImageUrl(R.id.img2, product.getPic());
                    holder.setText2(R.id.title2, product.getName());
                    holder.setText2(R.id.realPrice2, "￥" + product.getPrice());
                    holder.setText2(R.id.recomPrice2, "￥" + product.getPrice());
                    if (TextUtils.isEmpty(product.getTag())) {
                        holder.setVisible(R.id.flow2, View.INVISIBLE);
                    } else {
                        FlowLayout flowLayout = holder.findView(R.id.flow2);
                        flowLayout.setVisibility(View.VISIBLE);
                        flowLayout.removeAllViews();
                        String[] strings = product.getTag().split(",");
                        for (int i = 0; i < strings.length; i++) {
                            View tagView = LayoutInflater.from(activity).inflate(R.layout.tag_view, null);
                            TextView tx = tagView.findViewById(R.id.tag);
                            tx.setText(strings[i]);
                            flowLayout.addView(tagView);
                        }
                    }
                }
            }
        };
        productListView.setAdapter(productAdapter);
        productListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Products with sub-ware turn fullscreen off and open in the recommend panel, on
                // tab 1 for the item1 type and tab 2 otherwise. If no panel has been set, only
                // fullscreen changes.
                if (productList.get(position).getSubLiveWare() != null) {
                    activity.setFullscreen(false);
                    if (productPanel != null) {
                        if (productList.get(position).getType().equals("班次栏目")) {
                            productPanel.showCourse(productList.get(position));
                            productPanel.showTab(1);
                        } else {
                            productPanel.showBook(productList.get(position));
                            productPanel.showTab(2);
                        }
                    }
                } else {
                    activity.getFloatWindowManager().show(new FloatingWindow.FloatingCallback() {
                        @Override
                        public void onComplete() {
                            ArrayList<String> array = new ArrayList<>();

                            // This runs when the floating window reports completion, so the id is
                            // read from productList at that later moment, at the tapped position.
                            array.add(productList.get(position).getId());
                            PayLauncher.startEnsureWithList(activity, array);
                        }
                    });
                }
            }
        });
    }

    /**
     * Three share targets in a fixed order. The click handler maps grid position to the value
     * passed to shareToPlatform by this order: position 0 passes 1, position 1 passes 3, and
     * position 2 passes 2.
     */
    private void initShareGrid() {
        ArrayList<SelectBean> array = new ArrayList<>();
        SelectBean bean1 = new SelectBean("微信好友", R.drawable.share_wechat);
        SelectBean bean2 = new SelectBean("QQ好友", R.drawable.share_qq);
        SelectBean bean3 = new SelectBean("朋友圈", R.drawable.share_friends);

        array.add(bean1);
        array.add(bean2);
        array.add(bean3);

        ListBaseAdapter<SelectBean> shareAdapter = new ListBaseAdapter<SelectBean>(array, R.layout.item_share) {
            @Override
            public void bindView(ViewHolder holder, SelectBean item) {
                holder.setText2(R.id.text_item, item.getName());
                holder.setImageRes(R.id.imageView, item.getImgT());
            }
        };
        shareGrid.setAdapter(shareAdapter);
        shareGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no shareHelper nothing is shared, but the panel still closes below.
                if (activity.shareHelper != null) {
                    switch (position) {
                        case 0:
                            activity.shareHelper.shareToPlatform(1);
                            break;
                        case 1:
                            activity.shareHelper.shareToPlatform(3);
                            break;
                        case 2:
                            activity.shareHelper.shareToPlatform(2);
                            break;
                    }
                }
                shareLayout.setVisibility(View.INVISIBLE);
                // Hides the share grid first, then runs the right-side layout's click listener,
                // the same step a line pick ends with.
                rightSideLayout.callOnClick();
            }
        });
    }

    /**
     * Relies on the constructor having built productAdapter and lineList. Line index 0 gets
     * getVideo and index 1 gets getVideo2, so a later line tap plays the matching stream.
     */
    public void bindData(LiveDetailGsonBean.DataBean bean) {
        titleView.setText(bean.getTitle());
        setRecommendProducts(bean.getRecommendProduct());
        lineList.get(0).setUrl(bean.getVideo());
        lineList.get(1).setUrl(bean.getVideo2());
    }

    // Setters
    public void setProductPanel(RecommendPanel productPanel) {
        this.productPanel = productPanel;
    }

    /**
     * A null list leaves the current products on screen. Otherwise the contents are replaced in
     * the same list object the adapter was built over, and the adapter is told to redraw.
     */
    public void setRecommendProducts(List<LiveDetailGsonBean.DataBean.RecommendProductBean> products) {
        if (products != null) {
            productList.clear();
            productList.addAll(products);
            productAdapter.notifyDataSetChanged();
        }
    }

}
