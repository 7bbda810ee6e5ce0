/*
 * Builds the side panel of the playback screen from four lists: share targets, playback lines,
 * speeds and recommended products, each drawn by a ListBaseAdapter. The constructor looks up every
 * view from the activity before filling the lists, because the init methods read those view
 * fields. The selected line and speed live in selectedLine and selectedSpeedIndex. The row binders
 * read them to choose a highlight colour, and the click handlers update them before asking their
 * adapter to redraw. Line and speed choices go to the PlaybackCallback, and bindLiveDetail and
 * setProductList bring server data in after construction.
 */
package app.live.playback.ui;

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
import com.belraren.live.playback.PlaybackActivity;
import com.belraren.view.flow.FlowLayout;

import app.adapter.ListBaseAdapter;
import app.category.RecommendPanel;
import app.floating.FloatingWindow;
import app.share.CartManager;
import app.share.PayLauncher;

import java.util.ArrayList;
import java.util.List;

public class PlaybackSidePanel {
    public PlaybackActivity activity;
    public TextView progressText;
    public TextView durationText;
    public AbsoluteLayout contentLayout;
    public ListView productListView;
    public GridView shareGridView;
    public RelativeLayout sidePanel;
    public RelativeLayout rightSide;
    public ListView lineListView;
    public ListView speedListView;
    public TextView speedTextA;
    public TextView speedTextB;
    public TextView titleText;
    public PlaybackCallback callback;
    public AliyunVodPlayerView playerView;

    /**
     * Backs productAdapter directly, so setProductList changes this same list in place instead of
     * replacing the reference.
     */
    public ArrayList<LiveDetailGsonBean.DataBean.RecommendProductBean> productList = new ArrayList();
    public ListBaseAdapter<LiveDetailGsonBean.DataBean.RecommendProductBean> productAdapter;
    public ListBaseAdapter<SelectBean> shareAdapter;
    public ArrayList<SelectBean> lineList;
    public ListBaseAdapter<SelectBean> speedAdapter;
    public ArrayList<SelectBean> speedList;
    /**
     * Stays null until setProductListener is called, and the product click handler skips the
     * detail view while it is null.
     */
    public RecommendPanel productListener;
    /**
     * Index into lineList of the highlighted line, so the first line starts highlighted.
     */
    public int selectedLine = 0;
    /**
     * Index into speedList; position 3 is the "1.0x" entry, so normal speed starts highlighted.
     */
    public int selectedSpeedIndex = 3;

    public PlaybackSidePanel(PlaybackActivity activity, PlaybackCallback callback) {
        this.activity = activity;
        this.progressText = activity.findViewById(2131362205);
        this.durationText = activity.findViewById(2131362206);
        this.contentLayout = activity.findViewById(2131361814);
        this.productListView = activity.findViewById(2131363217);
        this.shareGridView = activity.findViewById(2131362668);
        this.sidePanel = activity.findViewById(2131363750);
        this.rightSide = activity.findViewById(R.id.right_side);
        this.lineListView = activity.findViewById(2131363237);
        this.speedListView = activity.findViewById(2131363226);
        this.speedTextA = activity.findViewById(2131363953);
        this.speedTextB = activity.findViewById(2131363963);
        this.titleText = activity.findViewById(2131364194);
        this.callback = callback;
        this.playerView = activity.findViewById(2131364653);
        // Writes the returned count as decimal text into both looked-up text views, so a count of
        // 3 shows "3" in each. A failure code leaves both texts unchanged.
        CartManager.fetchCartCount(new CartManager.CartListener() {
            @Override
            public void onCountChanged(int count) {
                progressText.setText(String.valueOf(count));
                durationText.setText(String.valueOf(count));
            }

            @Override
            public void onRequestFailed(int code) {
            }
        });
        // These calls must stay after the view lookups above, since each one sets an adapter on
        // one of those views. bindLiveDetail also relies on initLineList having created lineList.
        initShareList();
        initLineList();
        initSpeedList();
        initProductList();
    }

    /**
     * The three fixed options are laid out by grid position, and the click handler relies on that
     * order.
     */
    public final void initShareList() {
        ArrayList<SelectBean> shareList = new ArrayList();
        shareList.add(new SelectBean("微信好友", 2131690010));
        shareList.add(new SelectBean("QQ好友", 2131690008));
        shareList.add(new SelectBean("朋友圈", 2131690000));
        ListBaseAdapter<SelectBean> adapter = new ListBaseAdapter<SelectBean>(shareList, 2131558892) {
            @Override
            public void bindView(ViewHolder holder, SelectBean option) {
                holder.setText2(2131364281, option.getName());
                holder.setImageRes(2131362726, option.getImgT());
            }
        };
        shareGridView.setAdapter(adapter);
        shareGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no share helper nothing is shared, but the panel is still hidden below.
                if (activity.shareHelper != null) {
                    // grid position -> share platform code
                    switch (position) {
                        // The codes do not follow grid order: position 1 sends 3 and position 2
                        // sends 2.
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
                sidePanel.setVisibility(View.INVISIBLE);
                // View.callOnClick runs whatever click listener rightSide has, as if it had been
                // tapped, and does nothing if none is set.
                rightSide.callOnClick();
            }
        });
    }

    /**
     * Both lines start without a URL; bindLiveDetail fills them once the live detail arrives.
     */
    public final void initLineList() {
        lineList = new ArrayList();
        lineList.add(new SelectBean("线路一"));
        lineList.add(new SelectBean("线路二"));
        shareAdapter = new ListBaseAdapter<SelectBean>(lineList, 2131558985) {
            @Override
            public void bindView(ViewHolder holder, SelectBean line) {
                holder.setText2(2131364281, line.getName());
                // The selected line is drawn in the accent colour, the others in white.
                if (holder.getPosition() == selectedLine) {
                    holder.setTextColor2(2131364281, activity.getResources().getColor(2131099940));
                } else {
                    holder.setTextColor2(2131364281, Color.WHITE);
                }
            }
        };
        lineListView.setAdapter(shareAdapter);
        lineListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selectedLine must be updated before notifyDataSetChanged, so the rebind
                // highlights the newly tapped row. The bean passed on carries the URL only if
                // bindLiveDetail has already run.
                selectedLine = position;
                if (callback != null) {
                    callback.onLineSelected(lineList.get(position));
                }
                shareAdapter.notifyDataSetChanged();
            }
        });
    }

    public final void initProductList() {
        productAdapter = new ListBaseAdapter<LiveDetailGsonBean.DataBean.RecommendProductBean>(productList, 2131558992) {
            @Override
            public void bindView(ViewHolder holder, LiveDetailGsonBean.DataBean.RecommendProductBean bean) {
                // One row layout holds two alternative sub-layouts. Rows whose type equals this
                // literal show the first and hide the second, and any other type does the reverse;
                // each branch writes to its own set of view ids.
                if (bean.getType().equals("班次栏目")) {
                    holder.setVisible(2131363614, View.VISIBLE);
                    holder.setVisible(2131363592, View.GONE);
                    holder.setImageUrl(2131362761, bean.getPic());
                    holder.setText2(2131364189, bean.getName());
                    // The same price goes into two text views with a "￥" prefix, so a price of 99
                    // reads "￥99" in both.
                    holder.setText2(2131363512, "￥" + bean.getPrice());
                    holder.setText2(2131363335, "￥" + bean.getPrice());

                    // TextUtils.isEmpty is true for both null and "", and INVISIBLE keeps the tag
                    // area's space in the row.
                    if (TextUtils.isEmpty(bean.getTag())) {
                        holder.setVisible(2131362576, View.INVISIBLE);
                    } else {
                        FlowLayout flowLayout = holder.findView(2131362576);
                        flowLayout.setSingle(true);
                        flowLayout.setVisibility(View.VISIBLE);
                        // Clearing first stops tags from an earlier bind of this row view from
                        // piling up when the view is rebound.
                        flowLayout.removeAllViews();
                        // Splits on commas without trimming, so "a, b" gives "a" and " b".
                        // Trailing empty pieces are dropped by String.split, so "a,b," gives two
                        // tags.
                        String[] tags = bean.getTag().split(",");
                        for (int i = 0; i < tags.length; i++) {
                            // Each tag is inflated with no parent and then added to the flow
                            // layout, so one view is created per tag.
                            View tagView = LayoutInflater.from(activity).inflate(2131559236, null);
                            TextView tagText = tagView.findViewById(2131364080);
                            tagText.setText(tags[i]);
                            flowLayout.addView(tagView);
                        }
                    }
                } else {
                    holder.setVisible(2131363614, View.GONE);
                    holder.setVisible(2131363592, View.VISIBLE);
                    holder.setImageUrl(2131362748, bean.getPic());
                    holder.setText2(2131364188, bean.getName());
                    holder.setText2(2131363511, "￥" + bean.getPrice());
                    holder.setText2(2131363334, "￥" + bean.getPrice());

                    if (TextUtils.isEmpty(bean.getTag())) {
                        holder.setVisible(2131362574, View.INVISIBLE);
                    } else {
                        FlowLayout flowLayout = holder.findView(2131362574);
                        flowLayout.setVisibility(View.VISIBLE);
                        flowLayout.removeAllViews();
                        String[] tags = bean.getTag().split(",");
                        for (int i = 0; i < tags.length; i++) {
                            View tagView = LayoutInflater.from(activity).inflate(2131559236, null);
                            TextView tagText = tagView.findViewById(2131364080);
                            tagText.setText(tags[i]);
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
                // Items with a sub live ware leave fullscreen and open the recommendation panel:
                // tab 1 with the course view for the literal type, tab 2 with the book view
                // otherwise. The return skips the purchase path below.
                if (productList.get(position).getSubLiveWare() != null) {
                    activity.setFullscreen(false);
                    if (productListener != null) {
                        if (productList.get(position).getType().equals("班次栏目")) {
                            productListener.showCourse(productList.get(position));
                            productListener.showTab(1);
                        } else {
                            productListener.showBook(productList.get(position));
                            productListener.showTab(2);
                        }
                    }
                    return;
                }
                // Other items first show the overlay, and only its onComplete starts payment, with
                // a one-element id list. The id is read from productList when onComplete runs, not
                // when the row was tapped.
                activity.getOverlayHelper().show(new FloatingWindow.FloatingCallback() {
                    @Override
                    public void onComplete() {
                        ArrayList<String> ids = new ArrayList();
                        ids.add(productList.get(position).getId());
                        PayLauncher.startEnsureWithList(activity, ids);
                    }
                });
            }
        });
    }

    /**
     * Entries run from fastest to slowest, so a list index is not a speed rank; the default index
     * 3 matches "1.0x".
     */
    public final void initSpeedList() {
        speedList = new ArrayList();
        speedList.add(new SelectBean("1.75x", 1.75f));
        speedList.add(new SelectBean("1.5x", 1.5f));
        speedList.add(new SelectBean("1.25x", 1.25f));
        speedList.add(new SelectBean("1.0x", 1.0f));
        speedList.add(new SelectBean("0.75x", 0.75f));
        speedAdapter = new ListBaseAdapter<SelectBean>(speedList, 2131559013) {
            @Override
            public void bindView(ViewHolder holder, SelectBean speed) {
                holder.setText2(2131364281, speed.getName());

                // Returning early keeps the white colour below from overwriting the highlight.
                if (holder.getPosition() == selectedSpeedIndex) {
                    holder.setTextColor2(2131364281, activity.getResources().getColor(2131099940));
                    return;
                }
                holder.setTextColor2(2131364281, Color.WHITE);
            }
        };
        speedListView.setAdapter(speedAdapter);
        speedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedSpeedIndex = position;
                // Order per tap: store the index, fire rightSide's click listener, report the
                // speed, apply it to the player, copy the label into both speed texts, then redraw
                // so the new row is highlighted.
                rightSide.callOnClick();
                final float selectedSpeed = speedList.get(position).getSpeed();
                if (callback != null) {
                    callback.onSpeedSelected(selectedSpeed);
                }
                // The player speed is set here directly whether or not a callback exists, so the
                // callback is only told of the choice.
                playerView.setSpeed(selectedSpeed);
                speedTextA.setText(speedList.get(position).getName());
                speedTextB.setText(speedList.get(position).getName());
                speedAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Needs the two entries built by initLineList: index 0 takes the first video URL and index 1
     * the second.
     */
    public void bindLiveDetail(LiveDetailGsonBean bean) {
        titleText.setText(bean.getData().getTitle());
        lineList.get(0).setUrl(bean.getData().getVideo());
        lineList.get(1).setUrl(bean.getData().getVideo2());
    }

    public void setProductListener(RecommendPanel listener) {
        productListener = listener;
    }

    /**
     * A null argument leaves the current products in place, while an empty list clears them. The
     * copy goes into the adapter's own list before it is told to redraw.
     */
    public void setProductList(List<LiveDetailGsonBean.DataBean.RecommendProductBean> items) {
        if (items != null) {
            productList.clear();
            productList.addAll(items);
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * onSpeedSelected receives the float value of the chosen entry, such as 1.25f. onLineSelected
     * receives the SelectBean itself, with whatever URL bindLiveDetail gave it.
     */
    public interface PlaybackCallback {
        void onSpeedSelected(float speed);

        void onLineSelected(SelectBean line);
    }
}
