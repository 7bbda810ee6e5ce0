/*
 * Drives the gift UI of a live room: it lays the gift list out as swipeable grid pages with a page
 * indicator, tracks which gift is chosen, sends gifts through the API client and shows gift
 * messages in two banners. The constructor finds the banner and balance views, converts pxPerDp
 * and starts a balance load. bind must run before setupGiftPages, because setupPager creates the
 * page, adapter and pending lists and setupNumberGrid creates the indicator adapter that paging
 * fills. Own sent gifts and gifts fetched by loadGiftInfo both end in enqueueGift, which adds a
 * chat entry and then uses the top banner, the bottom banner or the pending queue. One Handler,
 * bound to the constructing thread's looper, hides banners, pulls the next queued gift and reopens
 * sending after a cooldown.
 */
package app.live.gift;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.GiftListGsonBean;
import com.belraren.bean.gsonbean.SendMsgGsonBean;
import com.belraren.bean.json.SendGiftJson;
import com.belraren.live.main.LiveActivity;
import com.belraren.main.user.DywActivity;

import app.adapter.ListBaseAdapter;
import app.adapter.ViewPagerAdapter;
import app.api.LiveApi;
import app.share.ImageLoader;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtils;

import java.util.ArrayList;

public class GiftPanel {
    public LiveActivity activity;
    public TextView balanceTop;
    public TextView balanceBottom;

    public TextView sendButton;
    public GridView giftGrid;
    public LinearLayout topBanner;
    public LinearLayout bottomBanner;
    public TextView topBannerText;
    public ImageView topBannerImage;
    public TextView bottomBannerText;
    public ImageView bottomBannerImage;
    public ArrayList<View> pageViews;
    public ViewPagerAdapter pagerAdapter;
    public ArrayList<SelectBean> numberItems;
    public ArrayList<ListBaseAdapter<GiftListGsonBean.DataBean>> giftAdapters;
    public ListBaseAdapter<SelectBean> numberAdapter;
    public GiftListGsonBean giftList;
    public LiveApi apiClient;
    public Animation slideInAnimation;
    // 当前所在的礼物页
    public int selectedNumber = 0;
    // 用于计算选择礼物页面GridView长度
    public int pxPerDp = 2;

    /**
     * Cleared after a broadcast in handleSendGift and set back by handler message 3 five seconds
     * later; while false, the chat broadcast is skipped and a toast shown, though the gift request
     * itself has already been answered by the server.
     */
    public boolean canSend = true;
    /**
     * Index into the full gift list, not into one page; stays -1 until the first tap on a grid
     * cell.
     */
    public int selectedGift = -1;
    // 是否展示动画特效
    public boolean showAnimation = false;
    // 是否开启横幅弹出
    public boolean popupEnabled = true;
    // 两条横幅都在显示时等待展示的礼物
    public ArrayList<SendMsgGsonBean.DataBean> pendingGifts;
    /**
     * Message codes: 1 hides the top banner and 2 hides the bottom one, each then showing the
     * oldest pending gift in the freed slot; 3 ends the send cooldown.
     */
    public Handler handler;
    /**
     * Creates the handler before anything else so the banner methods can post to it, then looks up
     * views in the activity layout and requests the balance.
     */
    public GiftPanel(LiveActivity liveActivity) {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    case 1:
                        topBanner.setVisibility(View.INVISIBLE);
                        if (pendingGifts.size()>0){
                            //如果还有，获取数据展示弹框
                            showTopBanner(pendingGifts.get(0));
                            // remove(Object) drops the first matching entry, which is the one just
                            // shown, so queued gifts come out oldest first.
                            pendingGifts.remove(pendingGifts.get(0));
                        }
                        break;
                    case 2:
                        bottomBanner.setVisibility(View.INVISIBLE);
                        if (pendingGifts.size()>0){
                            //如果还有，获取数据展示弹框
                            showBottomBanner(pendingGifts.get(0));
                            pendingGifts.remove(pendingGifts.get(0));
                        }
                        break;
                    case 3:
                        canSend = true;
                        break;
                }
                // Returning false lets the Handler go on to its own handleMessage, which does
                // nothing by default.
                return false;
            }
        });
        activity = liveActivity;
        apiClient = LiveApi.getInstance();
        // 余额显示
        balanceTop = activity.findViewById(R.id.tv_live_txb);
        balanceBottom =activity.findViewById(R.id.tv_layer_dna_balance);
        // 初始化两条横幅
        topBanner = activity.findViewById(R.id.ll_live_gift_banner_top);
        bottomBanner = activity.findViewById(R.id.ll_live_gift_banner_bottom);
        topBannerText = activity.findViewById(R.id.tv_gift_banner_top_intro);
        topBannerImage = activity.findViewById(R.id.iv_gift_banner_top_pic);
        bottomBannerText = activity.findViewById(R.id.tv_gift_banner_bottom_intro);
        bottomBannerImage = activity.findViewById(R.id.iv_gift_banner_bottom_pic);

        // Turns the 2 dp default into pixels for the screen; setupCountPages multiplies this by 10
        // for each page.
        pxPerDp = DisplayUtils.dpToPx(liveActivity, pxPerDp);
        slideInAnimation = AnimationUtils.loadAnimation(liveActivity,R.anim.slide_in_right);
        loadBalance();
    }


    // 绑定礼物ViewPager、页码指示和发送按钮
    public void bind(ViewPager pager, GridView numberPage, TextView giftSendButton) {
        // setupPager has to come first: it creates the pending queue and the page and adapter
        // lists that setupGiftPages fills.
        setupPager(pager);
        sendButton = giftSendButton;
        giftGrid = numberPage;
        // giftGrid is the page-indicator grid, whose width and column count setupCountPages sets
        // later.
        setupNumberGrid(numberPage);
    }

    public final void setupNumberGrid(GridView numberPage) {
        // 页码指示数据源
        numberItems = new ArrayList<>();

        // numberItems holds one empty placeholder per page; only each cell's position is compared
        // with selectedNumber to pick the highlighted background.
        numberAdapter = new ListBaseAdapter<SelectBean>(numberItems, R.layout.item_live_gift_number) {
            @Override
            public void bindView(ViewHolder holder, SelectBean item) {
                // 当前页的指示背景高亮
                if (holder.getPosition() == selectedNumber) {
                    holder.setBackgroundRes(R.id.ll_live_gift_number_page_background, R.drawable.ic_live_music_selected);
                } else {
                    holder.setBackgroundRes(R.id.ll_live_gift_number_page_background, R.drawable.ic_live_music_unselected);
                }
            }
        };
        numberPage.setAdapter(numberAdapter);
    }

    public final void setupPager(ViewPager pager) {
        pendingGifts = new ArrayList<>();
        pageViews = new ArrayList<>();
        giftAdapters = new ArrayList<>();
        pagerAdapter = new ViewPagerAdapter(activity, pageViews);
        pager.setAdapter(pagerAdapter);
        // Swiping stores the new page index and redraws the indicator, so the cell at that
        // position takes the selected background.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // 记录当前页
                selectedNumber = i;
                // 适配器刷新
                numberAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    // 按页数设置页码指示，宽度随之改变
    public final void setupCountPages(int pagerNumber) {
        // Example: 3 pages with pxPerDp at 4 give 4 * 3 * 10 = 120 px, so each indicator column
        // gets 10 times pxPerDp.
        int gridViewCapability = pxPerDp * pagerNumber * 10;
        // The cast requires the indicator grid's parent to be a RelativeLayout; any other parent
        // throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) giftGrid.getLayoutParams();
        params.width = gridViewCapability;
        giftGrid.setLayoutParams(params);
        giftGrid.setNumColumns(pagerNumber);
        // 动态设置圆点，通过pageNumber确认ViewPager页数
        for (int i = 0; i < pagerNumber; i++) {
            // Entries are appended to whatever numberItems already holds.
            numberItems.add(new SelectBean());
        }
        LogUtil.logInfo("礼物页数" + numberItems.size());
        // 适配器刷新
        numberAdapter.notifyDataSetChanged();
    }

    // 设置礼物展示界面
    public void setupGiftPages(final GiftListGsonBean giftListGsonBean, final int elementPerPage, int columnNumber) {
        giftList = giftListGsonBean;
        int dataSize = giftListGsonBean.getData().size();
        // 按每页个数分页，不足一页的也单独分一页
        int pageSize = dataSize / elementPerPage;
        // Example: 19 gifts at 8 per page give pageSize 2, restSize 3 and 3 pages; 16 gifts give
        // restSize 0 and exactly 2 pages.
        int restSize = dataSize % elementPerPage;
        int pagerNumber = pageSize + (restSize == 0 ? 0 : 1);
        // 设置页码指示
        setupCountPages(pagerNumber);
        for (int page = 0; page < pagerNumber; page++) {
            GridView gridView = new GridView(activity);
            // Only two-column layouts get an extra 15 dp of vertical spacing between rows.
            if (columnNumber == 2) {
                gridView.setVerticalSpacing(DisplayUtils.dpToPx(BaseApplication.getContext(), 15));
            }
            gridView.setNumColumns(columnNumber);
            ArrayList<GiftListGsonBean.DataBean> giftElements = new ArrayList<>();
            // 不是最后一页时取满一页
            if (page != pageSize) {
                // Pages before index pageSize are full. When the count divides evenly pagerNumber
                // equals pageSize, so every page takes this full branch and the tail branch never
                // runs.
                for (int y = page * elementPerPage; y < (page + 1) * elementPerPage; y++) {
                    giftElements.add(giftListGsonBean.getData().get(y));
                }
            } else {
                // Tail page: with 19 gifts at 8 per page, page 2 takes indexes 16 to 18.
                for (int y = page * elementPerPage; y < dataSize; y++) {
                    giftElements.add(giftListGsonBean.getData().get(y));
                }
            }
            // A final copy so this page's adapter and click listener each capture their own page
            // index rather than the loop variable.
            final int currentPage = page;
            // 加载适配器
            ListBaseAdapter<GiftListGsonBean.DataBean> giftAdapter = new ListBaseAdapter<GiftListGsonBean.DataBean>
                    (giftElements, R.layout.item_live_gift) {
                @Override
                public void bindView(ViewHolder holder, GiftListGsonBean.DataBean gift) {
                    // Maps the cell back to its full-list index so the highlight agrees with
                    // selectedGift across pages.
                    int position = holder.getPosition() + currentPage * elementPerPage;
                    if (position == selectedGift) {
                        holder.setBackgroundRes(R.id.ll_live_gift_main, R.drawable.ic_live_luxury_back_selected);
                    } else {
                        holder.setBackgroundRes(R.id.ll_live_gift_main, R.color.transparent);
                    }
                    holder.setImageUrl(R.id.iv_live_gift_picture, gift.getPicture());
                    holder.setText2(R.id.tv_layer_gift_name, gift.getName());
                    holder.setTextColor2(R.id.tv_layer_gift_name, activity.getResources().getColor(R.color.layer_title));
                    // A zero price shows a free label in the selected-tag colour; other prices
                    // show the number plus the currency word, with the number coloured.
                    if (gift.getPrice() == 0) {
                        holder.setTextColor2(R.id.tv_live_gift_price, activity.getResources().getColor(R.color.tag_text_selected));
                        holder.setText2(R.id.tv_live_gift_price, "免费");
                    } else {
                        holder.setTextColor2(R.id.tv_live_gift_price, activity.getResources().getColor(R.color.layer_title));
                        holder.setText2(R.id.tv_live_gift_price,
                                TextFormatUtil.colorEveryOccurrence((gift.getPrice() + "医路币"), activity.getResources().getColor(R.color.tag_text_selecting), String.valueOf(gift.getPrice())));
                    }
                }

            };
            giftAdapters.add(giftAdapter);
            gridView.setAdapter(giftAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                    // 礼物选择同时，发送按钮激活
                    sendButton.setEnabled(true);
                    // Example: cell 3 on page 2 at 8 per page stores 3 + 2 * 8 = 19.
                    selectedGift = i + currentPage * elementPerPage;
                    // Every page adapter redraws, so a highlight left on another page is cleared
                    // too.
                    notifyAllAdapters();
                }
            });
            pageViews.add(gridView);
        }
        // Pages were added after the pager got its adapter, so it must be told the list changed
        // before it shows them.
        pagerAdapter.notifyDataSetChanged();
    }

    // 刷新勾选内容
    public final void notifyAllAdapters() {
        for (int x = 0; x < giftAdapters.size(); x++) {
            giftAdapters.get(x).notifyDataSetChanged();
        }
    }

    // 发送礼物，选择礼物ID，选择数量，先发送礼物，然后获得礼物提示信息
    public void sendGift(int giftNumber) {
        // 判断礼物集合是否存在
        if (giftList != null) {
            // Reads selectedGift as an index into the full list, so a gift must have been chosen
            // first; the server reply goes to handleSendGift.
            SendGiftJson sendGiftJson = new SendGiftJson(PrefsUtil.getPrefString("uid"),
                    String.valueOf(giftList.getData().get(selectedGift).getId()), giftNumber);
            String jsonString = BaseApplication.getGson().toJson(sendGiftJson);
            apiClient.sendGift(jsonString, (string , code) -> {handleSendGift(string,code);});
        }
    }

    public void setPopupEnabled(boolean enable) {
        popupEnabled = enable;
    }

    public void setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }

    /**
     * With popups off this returns before the banner becomes visible, so enqueueGift keeps finding
     * the top slot free and nothing is queued.
     */
    public final void showTopBanner(SendMsgGsonBean.DataBean dataBean) {
        if (!popupEnabled) {
            return;
        }

        // The image URL travels in the msg field; for own gifts handleSendGift fills it with the
        // chosen gift's picture.
        topBannerText.setText(dataBean.getName() + "送出" + dataBean.getGiftName());
        // 礼物图片获取
        ImageLoader.loadInto(dataBean.getMsg(), topBannerImage);
        // Only the slide-in waits on showAnimation. The hide message below is posted either way,
        // so the queue keeps draining.
        topBanner.setVisibility(View.VISIBLE);
        if (showAnimation) {
            topBanner.startAnimation(slideInAnimation);
        }
        // 2200毫秒后隐藏
        handler.sendEmptyMessageDelayed(1, 2200);
    }

    /**
     * Same as showTopBanner, but hides through message 2 after 2400 ms, slightly later than the
     * top banner's 2200 ms.
     */
    public final void showBottomBanner(SendMsgGsonBean.DataBean dataBean) {
        if (!popupEnabled) {
            return;
        }
        bottomBannerText.setText(dataBean.getName() + "送出" + dataBean.getGiftName());
        // 礼物图片获取
        ImageLoader.loadInto(dataBean.getMsg(), bottomBannerImage);
        bottomBanner.setVisibility(View.VISIBLE);
        if (showAnimation) {
            bottomBanner.startAnimation(slideInAnimation);
        }
        // 2400毫秒后隐藏
        handler.sendEmptyMessageDelayed(2, 2400);
    }

    /**
     * Each gift message, own or received, passes here; the chat entry is added even when popups
     * are disabled.
     */
    public final void enqueueGift(SendMsgGsonBean.DataBean dataBean) {
        // 本地聊天记录增加↓↓↓↓↓↓↓
        activity.dispatchChatMessage(dataBean);
        // 本地横幅展示事件↓↓↓↓↓↓↓↓
        // 上方横幅占用时显示在下方，两条都占用时排队
        if (topBanner.getVisibility() == View.VISIBLE) {
            if (bottomBanner.getVisibility() == View.VISIBLE) {
                // Guards the case where the queue does not exist yet, since setupPager is where it
                // is normally created.
                if (pendingGifts == null) {
                    pendingGifts = new ArrayList<>();
                }
                // Waits until one banner's hide message pulls it out and shows it in that same
                // banner.
                pendingGifts.add(dataBean);
            } else {
                showBottomBanner(dataBean);
            }
        } else {
            showTopBanner(dataBean);
        }
    }


    // 获取礼物介绍信息
    public void loadGiftInfo(SendMsgGsonBean.DataBean dataBean) {
        // The gift message's msg field is passed to the server; a reply is parsed in
        // handleGiftInfo.
        apiClient.getSendGift(dataBean.getMsg(), (string , code) -> {handleGiftInfo(string , code);});
    }

    // 获取账户余额
    public final void loadBalance() {
        // Runs at construction and again after each successful send, so the shown balance follows
        // spending.
        apiClient.getYltBeanAccount(PrefsUtil.getPrefString("uid"), (string , code) -> {onBalanceLoaded(string , code);});
    }

    /**
     * Any HTTP code other than 200 drops the reply silently; after parsing, the body's own code
     * string decides between success and low balance.
     */
    private void handleSendGift(String string ,int code){
        if (code != 200)
            return;
        // 获得礼物后台发送的出礼物消息
        SendMsgGsonBean sendMsgGsonBean = BaseApplication.getGson().fromJson(string, SendMsgGsonBean.class);
        String message = BaseApplication.getGson().toJson(sendMsgGsonBean.getData());
        // The broadcast is throttled to once per five seconds; the success and low-balance
        // branches below still run either way.
        if (canSend) {
            // 通过聊天通道广播礼物消息
            activity.getChatController().sendCustomMessage(message);
            canSend = false;
            // 5秒后允许发送
            handler.sendEmptyMessageDelayed(3, 5000);
        } else {
            ToastUtils.showAppToast("请稍后再发送礼物");
        }
        if (sendMsgGsonBean.getCode().equals("200")) {
            // 刷新余额
            loadBalance();
            // Role and name are set to their own current values, so they stay unchanged; only msg
            // changes, to the chosen gift's picture URL that the banner loads.
            sendMsgGsonBean.getData().setRole(sendMsgGsonBean.getData().getRole());
            sendMsgGsonBean.getData().setMsg(giftList.getData().get(selectedGift).getPicture());
            sendMsgGsonBean.getData().setName(sendMsgGsonBean.getData().getName());
            // 自己的礼物，用户名不屏蔽
            enqueueGift(sendMsgGsonBean.getData());
        } else if (sendMsgGsonBean.getCode().equals("400")) {
            // 余额不足时提示充值
            Dialog alertDialog = new AlertDialog.Builder(activity)
                    .setTitle("通知")
                    .setMessage("主上，你的余额不足，请选择")
                    .setPositiveButton("去充值", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openRecharge();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            // Not cancellable, so only the recharge or cancel button closes it.
            alertDialog.setCancelable(false);
            alertDialog.show();
        }
    }



    /**
     * Received gifts have the sender's name passed through maskPhone before queueing; replies with
     * a failing HTTP or body code are ignored.
     */
    private void handleGiftInfo(String string , int code){
        if (code == 200) {
            SendMsgGsonBean msgGsonBean = BaseApplication.getGson().fromJson(string, SendMsgGsonBean.class);
            if (msgGsonBean.getCode().equals("200")) {
                // 他人的礼物，用户名屏蔽
                msgGsonBean.getData().setName(TextFormatUtil.maskPhone(msgGsonBean.getData().getName()));
                enqueueGift(msgGsonBean.getData());
            }
        }
    }

    /**
     * Both balance views get the same data string, and only when both the HTTP and body codes are
     * 200.
     */
    private void onBalanceLoaded(String string , int code){
        if (code == 200) {
            DefaultGsonBean defaultGsonBean = BaseApplication.getGson().fromJson(string , DefaultGsonBean.class);
            if (defaultGsonBean.getCode().equals("200")) {
                // 获取成功
                balanceTop.setText(defaultGsonBean.getData());
                balanceBottom.setText(defaultGsonBean.getData());
            }
        }
    }

    // 打开充值界面
    public void openRecharge() {
        Intent withBottom = new Intent(activity, DywActivity.class);
        activity.startActivity(withBottom);
    }
}
