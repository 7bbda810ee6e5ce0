/*
 * Builds one overlay holding three panels: a list of recommended products, a course picker and a
 * book picker. showTab makes one panel visible and attaches the overlay to the activity content
 * frame. A product row either buys its single id or, when the product has sub-items, loads them
 * into the course or book grid. Grid taps toggle each sub-item's flag and recompute the shown
 * price. Course purchases also switch between buying the whole selectedProduct and buying the
 * flagged items, tracked in allSelected. Every purchase goes through submitPurchase, and hidePanel
 * detaches the overlay.
 */
package app.category;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media.R;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.LiveDetailGsonBean;
import com.belraren.view.flow.FlowLayout;

import app.adapter.ListBaseAdapter;
import app.floating.FloatingWindow;
import app.floating.RecommendProductListener;
import app.share.ActivityNavigator;
import app.share.ImageLoader;
import app.share.LiveVideoNavigator;
import app.share.PayLauncher;
import app.util.LogUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐购买面板，负责展示课程/图书并处理购买逻辑。
 */
public class RecommendPanel {

    /**
     * Set when showTab attaches rootView and cleared whenever hidePanel removes it.
     */
    public boolean panelShowing = false;
    public Activity activity;
    /**
     * When non-null, this window is shown before any purchase is launched; see submitPurchase.
     */
    public FloatingWindow shareHelper;
    public FrameLayout contentFrame;
    /**
     * Holds all three panels, created by initViews and reused across every showTab and hidePanel
     * cycle.
     */
    public View rootView;

    // 商品列表面板
    public RelativeLayout productPanel;
    public ListView productList;
    public ImageView closeProductButton;

    // 课程面板
    public RelativeLayout coursePanel;
    public TextView confirmButton;
    public GridView courseGrid;
    public TextView buyAllButton;
    public ImageView closeCourseButton;
    public ImageView coverImage;
    public TextView titleText;
    public TextView coursePriceText;

    // 图书面板
    public RelativeLayout bookPanel;
    public TextView selectAllButton;
    public GridView bookGrid;
    public ImageView closeBookButton;
    public ImageView bookCoverImage;
    public TextView bookTitleText;
    public TextView bookPriceText;

    /**
     * Told about a course-type product after its sub-items are loaded into the course panel. It
     * may be null.
     */
    public RecommendProductListener callback;
    /**
     * The product whose sub-items are currently in the course or book grid. Its price is shown and
     * its id is bought whenever the whole course bundle is chosen.
     */
    public LiveDetailGsonBean.DataBean.RecommendProductBean selectedProduct;

    // 数据源
    public ArrayList<LiveDetailGsonBean.DataBean.RecommendProductBean> products = new ArrayList<>();
    /**
     * The adapters are built over these exact list objects, so the contents are replaced with
     * clear and addAll rather than by reassigning the fields.
     */
    public ArrayList<LiveDetailGsonBean.DataBean.RecommendProductBean.SubLiveWareBean> courseItems = new ArrayList<>();
    public ArrayList<LiveDetailGsonBean.DataBean.RecommendProductBean.SubLiveWareBean> bookItems = new ArrayList<>();
    public ListBaseAdapter<LiveDetailGsonBean.DataBean.RecommendProductBean> productAdapter;
    public ListBaseAdapter<LiveDetailGsonBean.DataBean.RecommendProductBean.SubLiveWareBean> courseAdapter;
    public ListBaseAdapter<LiveDetailGsonBean.DataBean.RecommendProductBean.SubLiveWareBean> bookAdapter;
    /**
     * Starts as BaseApplication.screenWidth until setPayType sets it. It is only read when passed
     * to LiveVideoNavigator.openLDemoWithParent.
     */
    public int payType = BaseApplication.screenWidth;
    /**
     * When true, the course confirm button buys selectedProduct as one id. When false, it buys
     * each flagged course item. updateBuyButton and the buy-all button write this field.
     */
    public boolean allSelected = true;

    public RecommendPanel(Activity activity, FloatingWindow shareHelper) {
        this.activity = activity;
        this.shareHelper = shareHelper;
        this.contentFrame = activity.findViewById(android.R.id.content);
        // initViews only inflates and wires the views; nothing is added to contentFrame until
        // showTab.
        initViews();
    }

    public final void submitPurchase(Activity activity, ArrayList<String> ids) {
        // With a floating window, PayLauncher starts only from its onComplete callback, so the
        // purchase waits on that window. Without one, it starts at once with the same id list.
        FloatingWindow window = shareHelper;
        if (window != null) {
            window.show(new FloatingWindow.FloatingCallback() {
                @Override
                public void onComplete() {
                    PayLauncher.startEnsureWithList(activity, ids);
                }
            });
        } else {
            PayLauncher.startEnsureWithList(activity, ids);
        }
    }

    public final void initViews() {
        // attachToRoot is false, so contentFrame only supplies layout params. Attaching is left to
        // showTab, which lets hidePanel and showTab remove and re-add the same view.
        rootView = LayoutInflater.from(activity).inflate(2131559234, contentFrame, false);

        // 商品列表面板初始化
        productPanel = rootView.findViewById(2131363686);
        productList = rootView.findViewById(2131363225);
        closeProductButton = rootView.findViewById(2131362240);

        // 课程面板初始化
        coursePanel = rootView.findViewById(2131363693);
        confirmButton = rootView.findViewById(2131362470);
        courseGrid = rootView.findViewById(2131362644);
        buyAllButton = rootView.findViewById(2131364295);
        closeCourseButton = rootView.findViewById(2131362241);
        coverImage = rootView.findViewById(2131362726);
        titleText = rootView.findViewById(R.id.title);
        coursePriceText = rootView.findViewById(2131363507);

        // 图书面板初始化
        bookPanel = rootView.findViewById(2131363694);
        selectAllButton = rootView.findViewById(2131362472);
        bookGrid = rootView.findViewById(2131362672);
        closeBookButton = rootView.findViewById(2131362242);
        bookCoverImage = rootView.findViewById(2131362823);
        bookTitleText = rootView.findViewById(2131364191);
        bookPriceText = rootView.findViewById(2131363516);

        // 商品列表适配器
        productAdapter = new ListBaseAdapter<LiveDetailGsonBean.DataBean.RecommendProductBean>(products, 2131558991) {
            @Override
            public void bindView(ViewHolder holder, LiveDetailGsonBean.DataBean.RecommendProductBean item) {
                // Rows of type "班次栏目" use the first set of row views and lead to the course panel.
                // Every other type uses the second set and leads to the book panel.
                if (item.getType().equals("班次栏目")) {
                    holder.setVisible(2131363614, View.VISIBLE);
                    holder.setVisible(2131363592, View.GONE);
                    holder.setImageUrl(2131362726, item.getPic());
                    holder.setText2(R.id.title, item.getName() + "");
                    holder.setText2(2131363507, "￥" + item.getFloorPrice());
                    holder.setText2(2131363333, "￥" + item.getOriginalPrice());
                    if (TextUtils.isEmpty(item.getTag())) {
                        holder.setVisible(2131362573, View.INVISIBLE);
                    } else {
                        FlowLayout flowLayout = holder.findView(2131362573);
                        flowLayout.setSingle(true);
                        flowLayout.setVisibility(View.VISIBLE);
                        // Row views are recycled, so old tags are cleared before one inflated view
                        // is added per comma-separated tag. For example, the tag string "a,b"
                        // yields two tag views.
                        flowLayout.removeAllViews();
                        String[] tags = item.getTag().split(",");
                        for (int i = 0; i < tags.length; i++) {
                            View view = LayoutInflater.from(activity).inflate(2131559236, null);
                            TextView tv1 = view.findViewById(2131364080);
                            tv1.setText(tags[i]);
                            flowLayout.addView(view);
                        }
                    }
                    holder.setOnClick(2131362022, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // With sub-items, the overlay is removed, the course panel is filled
                            // and the callback is told; showing the overlay again is not done
                            // here. Without sub-items, only the product's own id is bought.
                            if (item.getSubLiveWare() != null && item.getSubLiveWare().size() > 0) {
                                hidePanel();
                                showCourse(item);
                                // showCourse has already notified the course adapter; this also
                                // refreshes the book grid.
                                refreshAdapters();
                                if (callback != null) {
                                    callback.onRecommendProduct(item);
                                }
                            } else {
                                ArrayList<String> payList = new ArrayList<>();
                                payList.add(item.getId());
                                submitPurchase(activity, payList);
                            }
                        }
                    });
                    holder.setOnClick(2131363614, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The isEmpty check comes first, so a null mode never reaches equals.
                            // "Vod" plays the course; any other mode opens the live page with
                            // payType.
                            if (!TextUtils.isEmpty(item.getMode()) && item.getMode().equals("Vod")) {
                                LiveVideoNavigator.playCourse(activity, item.getId());
                            } else {
                                LiveVideoNavigator.openLDemoWithParent(activity, null, payType, item.getId());
                            }
                        }
                    });
                } else {
                    holder.setVisible(2131363614, View.GONE);
                    holder.setVisible(2131363592, View.VISIBLE);
                    holder.setImageUrl(2131362748, item.getPic());
                    holder.setText2(2131364188, item.getName() + "");
                    holder.setText2(2131363511, "￥" + item.getPrice());
                    holder.setText2(2131363334, "￥" + item.getOriginalPrice());
                    if (TextUtils.isEmpty(item.getTag())) {
                        holder.setVisible(2131362574, View.INVISIBLE);
                    } else {
                        FlowLayout flowLayout = holder.findView(2131362574);
                        flowLayout.setVisibility(View.VISIBLE);
                        flowLayout.removeAllViews();
                        String[] tags = item.getTag().split(",");
                        for (int i = 0; i < tags.length; i++) {
                            View view = LayoutInflater.from(activity).inflate(2131559236, null);
                            TextView tv1 = view.findViewById(2131364080);
                            tv1.setText(tags[i]);
                            flowLayout.addView(view);
                        }
                    }
                    holder.setOnClick(2131362023, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (item.getSubLiveWare() != null && item.getSubLiveWare().size() > 0) {
                                // Unlike the course path, the overlay stays attached and the
                                // panels are switched in place, without showTab.
                                showBook(item);
                                productPanel.setVisibility(View.INVISIBLE);
                                bookPanel.setVisibility(View.VISIBLE);
                                refreshAdapters();
                            } else {
                                ArrayList<String> payList = new ArrayList<>();
                                payList.add(item.getId());
                                submitPurchase(activity, payList);
                            }
                        }
                    });
                    holder.setOnClick(2131363592, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityNavigator.openBookDetail(activity, item.getId());
                        }
                    });
                }
            }
        };
        // Rows are bound from products, which setProducts refills.
        productList.setAdapter(productAdapter);

        // 课程网格适配器
        courseAdapter = new ListBaseAdapter<LiveDetailGsonBean.DataBean.RecommendProductBean.SubLiveWareBean>(courseItems, 2131558903) {
            @Override
            public void bindView(ViewHolder holder, LiveDetailGsonBean.DataBean.RecommendProductBean.SubLiveWareBean item) {
                // Bought items get the "(已购买)" suffix only when their state is non-empty. Unbought
                // items show the state in brackets; for example, name "A" with state "x" becomes
                // "A(x)". The styling of unbought items follows isFlag, which marks a chosen item.
                String name;
                if (item.isBuy()) {
                    if (TextUtils.isEmpty(item.getState())) {
                        name = item.getName() + "";
                    } else {
                        name = item.getName() + "(已购买)";
                    }
                    holder.setTextColor2(2131364281, activity.getResources().getColor(2131099713));
                    holder.setBackgroundRes(2131364281, 2131231279);
                } else {
                    if (TextUtils.isEmpty(item.getState())) {
                        name = item.getName() + "";
                    } else {
                        name = item.getName() + "(" + item.getState() + ")";
                    }
                    if (item.isFlag()) {
                        holder.setTextColor2(2131364281, activity.getResources().getColor(2131099940));
                        holder.setBackgroundRes(2131364281, 2131231304);
                    } else {
                        holder.setTextColor2(2131364281, activity.getResources().getColor(2131099713));
                        holder.setBackgroundRes(2131364281, 2131231299);
                    }
                }
                holder.setText2(2131364281, name);
            }
        };
        courseGrid.setAdapter(courseAdapter);
        // Positions index straight into courseItems, which is the list the adapter shows.
        courseGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Taps on bought items do nothing. After the toggle, the loop sums the prices of
                // flagged unbought items and records whether every unbought item is flagged.
                if (!courseItems.get(i).isBuy()) {
                    boolean flag = courseItems.get(i).isFlag();
                    courseItems.get(i).setFlag(!flag);
                    double price = 0.0;
                    // This local shadows the field; the field changes only through updateBuyButton
                    // below.
                    boolean allSelected = true;
                    for (int j = 0; j < courseItems.size(); j++) {
                        if (!courseItems.get(j).isBuy()) {
                            if (courseItems.get(j).isFlag()) {
                                price += courseItems.get(j).getPrice();
                            } else {
                                allSelected = false;
                            }
                        }
                    }
                    // Flagging the last unbought item switches to whole-bundle mode: all flags are
                    // cleared and selectedProduct's price is shown. For example, unbought items at
                    // 10, 20 and 30 with the first two flagged show ￥30.0; flagging the third
                    // shows the bundle price instead.
                    if (allSelected) {
                        for (int j = 0; j < courseItems.size(); j++) {
                            courseItems.get(j).setFlag(false);
                        }
                        coursePriceText.setText("￥" + selectedProduct.getPrice());
                        updateBuyButton(true);
                    } else {
                        coursePriceText.setText("￥" + price + "");
                        updateBuyButton(false);
                    }
                    courseAdapter.notifyDataSetChanged();
                }
            }
        });

        // 图书网格适配器
        bookAdapter = new ListBaseAdapter<LiveDetailGsonBean.DataBean.RecommendProductBean.SubLiveWareBean>(bookItems, 2131558903) {
            @Override
            public void bindView(ViewHolder holder, LiveDetailGsonBean.DataBean.RecommendProductBean.SubLiveWareBean item) {
                holder.setText2(2131364281, item.getName() + "");
                if (item.isFlag()) {
                    holder.setTextColor2(2131364281, activity.getResources().getColor(2131099940));
                    holder.setBackgroundRes(2131364281, 2131231304);
                } else {
                    holder.setTextColor2(2131364281, activity.getResources().getColor(2131099713));
                    holder.setBackgroundRes(2131364281, 2131231299);
                }
            }
        };
        bookGrid.setAdapter(bookAdapter);
        bookGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Books have no bundle mode, so the price is just the sum of flagged items. For
                // example, flagged books at 12.5 and 20 show ￥32.5, and none flagged shows ￥0.0.
                boolean flag = !bookItems.get(i).isFlag();
                bookItems.get(i).setFlag(flag);
                double price = 0.0;
                for (int j = 0; j < bookItems.size(); j++) {
                    if (bookItems.get(j).isFlag()) {
                        price += bookItems.get(j).getPrice();
                    }
                }
                bookPriceText.setText("￥" + price + "");
                // The adapter is always built before this listener is set, so the null check does
                // not change behaviour here.
                if (bookAdapter != null) {
                    bookAdapter.notifyDataSetChanged();
                }
            }
        });

        closeProductButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePanel();
            }
        });
        buyAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entering whole-bundle mode clears every course flag and shows the bundle price.
                // Leaving it shows ￥0 and leaves the flags unchanged, so the user picks items
                // next.
                allSelected = !allSelected;
                if (allSelected) {
                    for (int i = 0; i < courseItems.size(); i++) {
                        courseItems.get(i).setFlag(false);
                    }
                    if (courseAdapter != null) {
                        courseAdapter.notifyDataSetChanged();
                    }
                    coursePriceText.setText("￥" + selectedProduct.getPrice());
                } else {
                    coursePriceText.setText("￥0");
                }
                // The field has already been toggled, so this call only sets the button style to
                // match it.
                updateBuyButton(allSelected);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In bundle mode, only selectedProduct's id is sent. Otherwise the ids of every
                // flagged course item are collected, and an empty list shows a toast and keeps the
                // panel open.
                if (allSelected) {
                    ArrayList<String> payList = new ArrayList<>();
                    payList.add(selectedProduct.getId());
                    submitPurchase(activity, payList);
                    // The overlay is removed right after the purchase starts, even while a
                    // floating window's callback is still pending.
                    hidePanel();
                } else {
                    ArrayList<String> payList = new ArrayList<>();
                    for (int i = 0; i < courseItems.size(); i++) {
                        if (courseItems.get(i).isFlag()) {
                            payList.add(courseItems.get(i).getId());
                        }
                    }
                    if (payList.size() == 0) {
                        ToastUtils.showCenterToast(BaseApplication.getContext(), "请先选择商品");
                    } else {
                        submitPurchase(activity, payList);
                        hidePanel();
                    }
                }
            }
        });
        closeCourseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePanel();
            }
        });
        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts as the book panel's purchase action: it collects flagged book ids the same
                // way as the course confirm button, with no bundle option.
                ArrayList<String> payList = new ArrayList<>();
                for (int i = 0; i < bookItems.size(); i++) {
                    if (bookItems.get(i).isFlag()) {
                        payList.add(bookItems.get(i).getId());
                    }
                }
                if (payList.size() == 0) {
                    ToastUtils.showCenterToast(BaseApplication.getContext(), "请先选择商品");
                } else {
                    submitPurchase(activity, payList);
                    hidePanel();
                }
            }
        });
        closeBookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePanel();
            }
        });
        // Setting any listener makes rootView clickable, so taps on empty overlay space are
        // consumed instead of reaching the views underneath.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击空白区域不关闭
            }
        });
    }

    /**
     * 刷新适配器数据
     */
    public final void refreshAdapters() {
        // Logs each grid's visibility, then redraws it from its current list. This is called when
        // the overlay is attached and after a course product is loaded.
        if (courseAdapter != null) {
            LogUtil.logInfo(courseGrid.getVisibility() + "_子类刷新");
            courseAdapter.notifyDataSetChanged();
        }
        if (bookAdapter != null) {
            LogUtil.logInfo(bookGrid.getVisibility() + "_子图书刷新");
            bookAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Can be set at any time; it is read when a course product's buy row is tapped.
     */
    public void setCallback(RecommendProductListener callback) {
        this.callback = callback;
    }

    public void setProducts(List<LiveDetailGsonBean.DataBean.RecommendProductBean> products) {
        // A null list is ignored and the current products stay. Otherwise the shared list is
        // refilled in place and the list view is notified.
        if (products == null) {
            return;
        }
        this.products.clear();
        this.products.addAll(products);
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the course panel for one product but does not change which panel is visible.
     */
    public void showCourse(LiveDetailGsonBean.DataBean.RecommendProductBean product) {
        selectedProduct = product;
        titleText.setText(product.getName() + "");
        buyAllButton.setText(product.getName() + "");
        ImageLoader.loadInto(product.getPic(), coverImage);

        // The flag check runs on the old contents of courseItems, before they are replaced. The
        // bundle price is written only if no old item was flagged; otherwise the price text keeps
        // its last value.
        boolean allUnselected = true;
        for (int i = 0; i < courseItems.size(); i++) {
            if (courseItems.get(i).isFlag()) {
                allUnselected = false;
                break;
            }
        }
        if (allUnselected) {
            coursePriceText.setText("￥" + product.getPrice());
        }
        courseItems.clear();
        // The list holds the product's own sub-item objects, so flags set by grid taps are stored
        // on them and are still set if the same product is shown again.
        courseItems.addAll(product.getSubLiveWare());
        LogUtil.logInfo("子课程" + courseItems.size());
        if (courseAdapter != null) {
            courseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the book panel. The caller switches panels itself.
     */
    public void showBook(LiveDetailGsonBean.DataBean.RecommendProductBean product) {
        selectedProduct = product;
        bookTitleText.setText(product.getName() + "");
        ImageLoader.loadInto(product.getPic(), bookCoverImage);

        // This follows the same order as showCourse: the old items decide whether the price is
        // reset to ￥0.
        boolean allUnselected = true;
        for (int i = 0; i < bookItems.size(); i++) {
            if (bookItems.get(i).isFlag()) {
                allUnselected = false;
                break;
            }
        }
        if (allUnselected) {
            bookPriceText.setText("￥0");
        }
        bookItems.clear();
        bookItems.addAll(product.getSubLiveWare());
        LogUtil.logInfo("子图书" + bookItems.size());
        if (bookAdapter != null) {
            bookAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the allSelected field and the button's colour and background in step. Course grid taps
     * and the buy-all button both go through here.
     */
    public void updateBuyButton(boolean all) {
        if (all) {
            allSelected = true;
            buyAllButton.setTextColor(activity.getResources().getColor(2131099940));
            buyAllButton.setBackgroundDrawable(activity.getResources().getDrawable(2131231304));
        } else {
            allSelected = false;
            buyAllButton.setTextColor(activity.getResources().getColor(2131099713));
            buyAllButton.setBackgroundDrawable(activity.getResources().getDrawable(2131231299));
        }
    }

    /**
     * Only affects later taps on a course row's play view.
     */
    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * 显示对应类型的面板并确保视图已加入容器。
     *
     * @param type 0=商品列表，1=课程，2=图书
     */
    public void showTab(int type) {
        // initViews already ran in the constructor, so this only rebuilds the views if rootView
        // has been cleared from outside.
        if (rootView == null) {
            initViews();
        }

        // Any type other than 0, 1 or 2 hides all three panels.
        productPanel.setVisibility(type == 0 ? View.VISIBLE : View.INVISIBLE);
        coursePanel.setVisibility(type == 1 ? View.VISIBLE : View.INVISIBLE);
        bookPanel.setVisibility(type == 2 ? View.VISIBLE : View.INVISIBLE);

        // The overlay is added and the adapters refreshed only when it is not attached. A call
        // while it is shown just switches panels.
        if (rootView.getParent() == null) {
            panelShowing = true;
            contentFrame.addView(rootView);
            refreshAdapters();
        }
    }

    /**
     * 隐藏面板视图。
     */
    public void hidePanel() {
        // Removing the view keeps rootView and all list contents, so the next showTab shows the
        // same state.
        if (contentFrame != null && rootView != null) {
            panelShowing = false;
            contentFrame.removeView(rootView);
        }
    }
}
