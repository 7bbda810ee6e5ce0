/*
 * Fetches one page of orders from two services at once, converts the second service's exam orders
 * into the first service's order shape, and pools both in orders. Each response callback marks its
 * source as loaded for that page in loadedFlags and posts a message. submitBatch runs on the
 * handler's thread and acts only once both flags exist. It sorts the pool newest first and hands
 * the listener up to ten orders, each given a row adapter by bindAdapter. Leftover orders stay
 * pooled, and currentPage counts emitted batches, which reload compares against to skip repeats.
 */
package app.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.OrderListGsonBean;
import com.belraren.bean.tikubean.ExamOrderGsonBean;
import com.belraren.book.BookDetailActivity;
import com.belraren.main.main.spot.SpotDetailActivity;

import app.adapter.ListBaseAdapter;
import app.api.ApiClient2;
import app.api.ApiClient3;
import app.api.ResponseCallback;
import app.share.AppUtils;
import app.share.LiveVideoNavigator;
import app.util.LogUtil;
import app.util.PrefsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 订单列表聚合类。
 *
 * <p>{@code OrderListPresenter} 负责请求两个来源的订单列表（医学微课堂、题库），
 * 两边都返回后合并，满十条时按时间排序，再分批输出给监听者。</p>
 */
public class OrderListPresenter {
    public Activity activity;
    public ApiClient3 apiClient;
    /**
     * Counts the batches emitted since the last reset; reload treats a page equal to this value as
     * already handled.
     */
    public int currentPage = 0;
    /**
     * Both loaders and submitBatch share this pool. Orders beyond the ten emitted stay here and
     * are merged with the next page's results.
     */
    public List<OrderListGsonBean.DataBean> orders = new ArrayList();
    /**
     * Keys are "Ylt_" or "Tiku_" plus the page number. Only presence matters, since the loaders
     * store true and submitBatch checks for null.
     */
    public HashMap<String, Boolean> loadedFlags = new HashMap<>();

    public interface OrderItemListener {
        void onItemConfirm(OrderListGsonBean.DataBean data, DoneCallback doneCallback);

        void onItemSelected(OrderListGsonBean.DataBean data);
    }

    public interface DoneCallback {
        void onComplete();
    }

    public interface BatchListener {
        void onBatchReady(int i, List<OrderListGsonBean.DataBean> list);
    }

    /**
     * Built without an explicit looper, so it binds to the looper of the thread that creates the
     * presenter, and submitBatch runs there whatever thread the response callbacks use.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only what == 1 triggers a batch, and both loaders call postLoaded with 1.
            if (msg.what == 1) {
                OrderListPresenter.this.submitBatch(msg);
            }
            return false;
        }
    });
    public BatchListener callback;


    public OrderListPresenter(Activity activity2) {
        this.activity = activity2;
        this.apiClient = ApiClient3.getInstance();
    }

    /**
     * Page 1 resets the pool, the flags and the counter before loading. Example: after the first
     * batch currentPage is 1, so reload(1) returns without requesting anything, while reload(2)
     * fetches the second page from both sources.
     */
    public void reload(int page, String orderType) {
        if (this.currentPage != page) {
            if (page == 1) {
                this.orders.clear();
                this.loadedFlags.clear();
                this.currentPage = 0;
            }
            // Both requests start together. Their completion order does not matter, because
            // submitBatch waits for both flags of this page.
            loadOrders(page, orderType);
            loadExamOrders(page, orderType);
        }
    }

    public int getCurrentPage() {
        return this.currentPage;
    }

    /**
     * Sends the page and type to the exam-order service and wraps each result as an order with one
     * line item, so it can be sorted and shown alongside the other source.
     */
    public final void loadExamOrders(final int page, String orderType) {
        ApiClient2.getInstance().getMyOrders(page, orderType, PrefsUtil.getPrefString("sign"), new ResponseCallback() {
            public void onResult(String response, int responseCode) {
                if (responseCode == 200) {
                    ExamOrderGsonBean examOrderGsonBean = (ExamOrderGsonBean) BaseApplication.getGson().fromJson(response, ExamOrderGsonBean.class);
                    if (examOrderGsonBean.getCode().equals("200") && examOrderGsonBean.getData() != null) {
                        // Each exam order becomes one line item with quantity 1, mode "YouLiao"
                        // and parentId "0", and these values steer the click handling in
                        // bindAdapter.
                        for (int m = 0; m < examOrderGsonBean.getData().size(); m++) {
                            ExamOrderGsonBean.DataBean dataBean = examOrderGsonBean.getData().get(m);
                            OrderListGsonBean.DataBean.OrderdtsBean orderdtsBean = new OrderListGsonBean.DataBean.OrderdtsBean();
                            orderdtsBean.setProduct(dataBean.getProducts().getName());
                            orderdtsBean.setProductImg(dataBean.getProducts().getPic());
                            orderdtsBean.setPrice(dataBean.getProducts().getPrice());
                            orderdtsBean.setNumber(1);
                            orderdtsBean.setMode("YouLiao");
                            orderdtsBean.setParentId("0");
                            orderdtsBean.setRemarks(dataBean.getRemarks());
                            // Only the Book category gets a productId, which is later used as the
                            // book detail id. Every other category is marked as the class column,
                            // and its YouLiao mode only logs on click.
                            if (dataBean.getProducts().getCategory().equals("Book")) {
                                orderdtsBean.setProduceColumn("图书栏目");
                                orderdtsBean.setProductId(dataBean.getProducts().getId());
                            } else {
                                orderdtsBean.setProduceColumn("班次栏目");
                            }
                            if (TextUtils.isEmpty(orderdtsBean.getProduceColumn()))
                                LogUtil.logInfo("题库订单有空的");
                            ArrayList<OrderListGsonBean.DataBean.OrderdtsBean> arrayList = new ArrayList<>();
                            arrayList.add(orderdtsBean);
                            OrderListGsonBean.DataBean dataBean2 = new OrderListGsonBean.DataBean();
                            dataBean2.setId(dataBean.getId() + "");
                            dataBean2.setOrderId(dataBean.getOrderId());
                            dataBean2.setOrderdts(arrayList);
                            dataBean2.setPostage(dataBean.getExpressFee() + "");
                            dataBean2.setDiscount(dataBean.getDiscount() + "");
                            dataBean2.setTotal(dataBean.getTotal());
                            dataBean2.setTimestamp(dataBean.getTimestamp());
                            dataBean2.setOrderType(dataBean.getOrderType() + "");
                            dataBean2.setTikuOrder(true);
                            OrderListPresenter.this.orders.add(dataBean2);
                        }
                    }
                }
                // This is set even when the HTTP code or the body's code is not 200, so a failed
                // source still counts as loaded and does not hold the batch back.
                loadedFlags.put("Tiku_" + page, true);
                postLoaded(1, page);
            }

        });
    }

    /**
     * Requests ten orders per page for the stored uid and appends the parsed orders to the pool as
     * they are.
     */
    public final void loadOrders(final int page, String orderType) {
        this.apiClient.getMyOrders(PrefsUtil.getPrefString("uid"), orderType, page, 10, PrefsUtil.getPrefString("sign"), new ResponseCallback() {
            public void onResult(String response, int responseCode) {
                if (responseCode == 200) {
                    OrderListGsonBean orderListGsonBean = (OrderListGsonBean) BaseApplication.getGson().fromJson(response, OrderListGsonBean.class);
                    if (!orderListGsonBean.getCode().equals("200")) {
                    } else if (orderListGsonBean.getData() != null) {
                        OrderListPresenter.this.orders.addAll(orderListGsonBean.getData());
                        // Scans the whole pool, including leftovers and exam orders, only to log
                        // line items with an empty column; nothing is changed.
                        for (int m = 0; m < OrderListPresenter.this.orders.size(); m++) {
                            for (int n = 0; n < ((OrderListGsonBean.DataBean) OrderListPresenter.this.orders.get(m)).getOrderdts().size(); n++) {
                                if (TextUtils.isEmpty(((OrderListGsonBean.DataBean) OrderListPresenter.this.orders.get(m)).getOrderdts().get(n).getProduceColumn()))
                                    LogUtil.logInfo("医学微课堂订单有空的");
                            }
                        }
                    }
                }

                loadedFlags.put("Ylt_" + page, true);
                postLoaded(1, page);

            }
        });
    }

    /**
     * Wraps the page number in the message, so submitBatch knows which pair of flags to check.
     */
    public final void postLoaded(int i, int page) {
        Message message = Message.obtain();
        message.obj = Integer.valueOf(page);
        message.what = i;
        this.handler.sendMessage(message);
    }

    public void setCallback(BatchListener callback) {
        this.callback = callback;
    }

    /**
     * The first of the two load messages for a page returns at the flag check, and only the second
     * one goes on. Without a callback nothing is emitted and the pool is kept.
     */
    public final void submitBatch(Message msg) {
        int page = (Integer) msg.obj;
        String yltKey = "Ylt_" + page;
        String tikuKey = "Tiku_" + page;

        boolean yltLoaded = loadedFlags.get(yltKey) != null;
        boolean tikuLoaded = loadedFlags.get(tikuKey) != null;

        if (!yltLoaded || !tikuLoaded) {
            return;
        }
        if (callback == null) {
            return;
        }
        // Example: 10 orders from the first source plus 3 exam orders make 13. They are sorted,
        // the newest 10 are emitted and removed, 3 stay pooled, and currentPage goes from 0 to 1.
        if (orders.size() >= 10) {
            // Orders with larger timestamps come first. Equal timestamps compare as 0 and keep
            // their relative order, since Collections.sort is stable.
            Collections.sort(orders, new Comparator<OrderListGsonBean.DataBean>() {
                @Override
                public int compare(OrderListGsonBean.DataBean dataBean, OrderListGsonBean.DataBean t1) {
                    if (dataBean.getTimestamp() > t1.getTimestamp()) {
                        return -1;
                    } else if (dataBean.getTimestamp() < t1.getTimestamp()) {
                        return 1;
                    }
                    return 0;
                }
            });

            ArrayList<OrderListGsonBean.DataBean> pageDatas = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                pageDatas.add(bindAdapter(orders.get(i)));
            }
            callback.onBatchReady(page, pageDatas);
            // Removing index 0 ten times drops exactly the emitted items, because they were the
            // first ten after sorting.
            for (int i = 0; i < 10; i++) {
                orders.remove(0);
            }
            LogUtil.logInfo("剩余个数" + orders.size());
            currentPage++;
        } else {
            // With fewer than ten orders, all of them are emitted unsorted in arrival order and
            // the pool is emptied. With none, nothing is emitted and currentPage stays the same.
            if (orders.size() > 0) {
                ArrayList<OrderListGsonBean.DataBean> pageDatas = new ArrayList<>();
                for (int m = 0; m < orders.size(); m++) {
                    pageDatas.add(bindAdapter(orders.get(m)));
                }
                callback.onBatchReady(page, pageDatas);
                currentPage++;
                orders.clear();
            }
        }
    }


    /**
     * Attaches a row adapter over the order's line items to the order itself and returns that same
     * object.
     */
    public final OrderListGsonBean.DataBean bindAdapter(OrderListGsonBean.DataBean dataBean) {
        dataBean.setAdapter(new ListBaseAdapter<OrderListGsonBean.DataBean.OrderdtsBean>((ArrayList<OrderListGsonBean.DataBean.OrderdtsBean>) dataBean.getOrderdts(), R.layout.item_order) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder viewHolder, final OrderListGsonBean.DataBean.OrderdtsBean orderdtsBean) {
                viewHolder.setText2(R.id.title, orderdtsBean.getProduct());
                if (!TextUtils.isEmpty(orderdtsBean.getProductType()))
                    viewHolder.setText2(R.id.tv_type, "类别：" + orderdtsBean.getProductType());
                // Anything outside the class column, book-category exam orders included, is drawn
                // with the book image, quantity and subtitle. Class items show the live image and
                // hide the quantity and subtitle.
                if (!"班次栏目".equals(orderdtsBean.getProduceColumn())) {
                    viewHolder.setVisible(R.id.img_live, View.GONE);
                    viewHolder.setVisible(R.id.img_book, View.VISIBLE);
                    viewHolder.setVisible(R.id.subcount, View.VISIBLE);
                    viewHolder.setVisible(R.id.text23, View.VISIBLE);
                    // Without a parent name the subtitle reads as a book. With one, the parent
                    // name replaces the title and the product name moves to the subtitle.
                    if (orderdtsBean.getParentName() == null || orderdtsBean.getParentName().equals("")) {
                        viewHolder.setText2(R.id.text23, "图书");
                    } else {
                        viewHolder.setText2(R.id.title, orderdtsBean.getParentName());
                        viewHolder.setText2(R.id.text23, orderdtsBean.getProduct());
                    }
                    viewHolder.setImageUrl(R.id.img_book, orderdtsBean.getProductImg());
                } else {
                    viewHolder.setVisible(R.id.img_live, View.VISIBLE);
                    viewHolder.setVisible(R.id.img_book, View.GONE);
                    viewHolder.setVisible(R.id.subcount, View.INVISIBLE);
                    viewHolder.setVisible(R.id.text23, View.GONE);
                    viewHolder.setImageUrl(R.id.img_live, orderdtsBean.getProductImg());
                }
                viewHolder.setOnClick(R.id.layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Items in the points-exchange column do nothing when tapped.
                        if (!"积分兑换商品".equals(orderdtsBean.getProduceColumn())) {
                            if (!"班次栏目".equals(orderdtsBean.getProduceColumn())) {
                                // Book-style items open the book detail page only when parentId is
                                // set. parentId "0" passes the item's own productId, otherwise the
                                // parent's id is passed. Example: a Book-category exam order has
                                // parentId "0", so it opens with its productId.
                                if (!TextUtils.isEmpty(orderdtsBean.getParentId())) {
                                    Intent intent = new Intent(OrderListPresenter.this.activity, BookDetailActivity.class);
                                    if (orderdtsBean.getParentId().equals("0")) {
                                        intent.putExtra("wid", orderdtsBean.getProductId());
                                    } else {
                                        intent.putExtra("wid", orderdtsBean.getParentId());
                                    }
                                    OrderListPresenter.this.activity.startActivity(intent);
                                }
                            } else if (orderdtsBean.getMode() != null) {
                                if (orderdtsBean.getMode().equals("Live")) {
                                    // With parentId "0", null goes first and productId last.
                                    // Otherwise productId moves to the first argument and parentId
                                    // takes the last.
                                    if (orderdtsBean.getParentId().equals("0")) {
                                        LiveVideoNavigator.openLDemoWithParent(OrderListPresenter.this.activity, null, orderdtsBean.getProductTypeId(), orderdtsBean.getProductId());
                                        return;
                                    } else {
                                        LiveVideoNavigator.openLDemoWithParent(OrderListPresenter.this.activity, orderdtsBean.getProductId(), orderdtsBean.getProductTypeId(), orderdtsBean.getParentId());
                                    }
                                } else if (orderdtsBean.getMode().equals("Skill")) {
                                    Intent intent = new Intent(OrderListPresenter.this.activity, SpotDetailActivity.class);
                                    intent.putExtra("id", orderdtsBean.getProductId());
                                    intent.putExtra("title", orderdtsBean.getProduct() + "");
                                    intent.putExtra("typeStr", orderdtsBean.getProductType() + "");
                                    intent.putExtra("typeId", orderdtsBean.getProductTypeId());
                                    // Skill and Written open the same detail page with identical
                                    // extras, started only through startIfLoggedIn.
                                    AppUtils.startIfLoggedIn(OrderListPresenter.this.activity, intent);
                                } else if (orderdtsBean.getMode().equals("Written")) {
                                    Intent intent = new Intent(OrderListPresenter.this.activity, SpotDetailActivity.class);
                                    intent.putExtra("id", orderdtsBean.getProductId());
                                    intent.putExtra("title", orderdtsBean.getProduct() + "");
                                    intent.putExtra("typeStr", orderdtsBean.getProductType() + "");
                                    intent.putExtra("typeId", orderdtsBean.getProductTypeId());
                                    AppUtils.startIfLoggedIn(OrderListPresenter.this.activity, intent);
                                } else if (orderdtsBean.getMode().equals("YouLiao")) {
                                    // Exam orders outside the Book category land here and only
                                    // log.
                                    LogUtil.logInfo("点击有料");
                                } else {
                                    // Any other mode, and a null mode in the branch below, plays
                                    // the course by productId.
                                    LiveVideoNavigator.playCourse(OrderListPresenter.this.activity, orderdtsBean.getProductId());
                                }
                            } else {
                                LiveVideoNavigator.playCourse(OrderListPresenter.this.activity, orderdtsBean.getProductId());
                            }
                        }
                    }
                });
                // Price and quantity are set for every row, after the branch above.
                viewHolder.setText2(R.id.price, "￥" + orderdtsBean.getPrice() + "");
                viewHolder.setText2(R.id.subcount, "x" + orderdtsBean.getNumber());
            }
        });

        return dataBean;
    }


}
