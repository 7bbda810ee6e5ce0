/*
 * Drives the interactive overlay of a playback screen: a chat list, an "entered" notice ticker, a
 * notice bar, a recommended-product pager and a price and countdown purchase panel. initViews must
 * run after the fragment's view exists. It looks up the views and reads the serialized live detail
 * from the arguments. It then fills the purchase panel, which starts a one-second background tick
 * for demo lives, and builds the chat adapter and the product pages. Host messages arrive through
 * onMessageReceived and are routed by type, while the tick thread and animation ends change the UI
 * only through one Handler keyed by codes 1 to 4.
 */
package com.belraren.live.playback;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.LiveDetailGsonBean;
import com.belraren.bean.gsonbean.SendMsgGsonBean;
import com.belraren.book.BookDetailActivity;

import app.adapter.ListBaseAdapter;
import app.floating.FloatingWindow;
import app.floating.SendMsgListener;
import app.share.BannerPager;
import app.share.CartManager;
import app.share.ImageLoader;
import app.share.LiveVideoNavigator;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Host-facing actions such as the chat trigger, the avatar tap and the icon buttons are not
 * handled here but forwarded to sendMsgListener, which the host must assign before any of those
 * views are tapped.
 */
public class PlaybackInterfactFrag extends BaseFragment {

    public ListView messageList;
    public ImageView firstActionIcon;
    public ImageView secondActionIcon;
    public ImageView thirdActionIcon;
    public TextView statusText;
    public RelativeLayout bannerLayout;
    public ImageView hideNoticeIcon;
    public RelativeLayout noticeLayout;
    public ViewPager recommendPager;
    public GridView recommendGrid;
    public ImageView closeRecommendIcon;
    public RelativeLayout recommendLayout;
    public RelativeLayout bannerTipLayout;
    public TextView titleText;
    public RelativeLayout priceSwitchLayout;
    public ImageView bannerImage;
    public ImageView bannerCloseIcon;
    public TextView noticeText;
    public LinearLayout chatTriggerLayout;
    public RequestBuilder<Drawable> sideImageRequest;
    public RequestBuilder<Drawable> bannerImageRequest;
    public TextView enterNoticeText;
    public LinearLayout emptyLayout;
    public TextView priceText;
    public TextView originalPriceText;
    public TextView trialOpenText;
    public RelativeLayout buyLayout;
    public TextView dayText;
    public TextView hourText;
    public TextView minuteText;
    public TextView secondText;
    public TextView activityPriceText;
    public TextView activityOriginalPriceText;
    public TextView freeOpenText;
    public RelativeLayout countDownLayout;
    public BannerPager pagerAdapter;
    /**
     * Starts as a raw 25 and is replaced by 25dp converted to pixels in initViews.
     */
    public int noticeMarginPx = 25;
    public LiveDetailGsonBean.DataBean liveDetail;
    /**
     * Gate for the entry-notice ticker: true means the next notice can be shown at once, false
     * means one is on screen and new ones go to pendingMessages.
     */
    public boolean isDisplayImmediate = true;
    /**
     * Pages built by bindRecommendProducts; a non-empty list also marks the pages as already
     * built, so later calls do nothing.
     */
    public ArrayList<View> recommendViews;
    /**
     * Backing list shared with messageAdapter; the adapter reads it directly, so every change must
     * be followed by notifyDataSetChanged.
     */
    public ArrayList<SendMsgGsonBean.DataBean> messages;
    public ListBaseAdapter<SendMsgGsonBean.DataBean> messageAdapter;
    /**
     * Seconds left on the activity-price offer, loaded in bindLiveDetail and decremented once per
     * tick by handler code 4.
     */
    public int countDown;
    /**
     * FIFO of notices waiting for the ticker; the head is shown next when the current animation
     * ends.
     */
    public ArrayList<SendMsgGsonBean.DataBean> pendingMessages;
    public Handler handler;
    public Animation noticeAnimation;
    public Thread countDownThread;
    public SendMsgListener sendMsgListener;

    {
        recommendViews = new ArrayList<>();
        messages = new ArrayList<>();
        pendingMessages = new ArrayList<>();
        // Handler built without an explicit Looper, so it binds to the looper of the thread that
        // constructs the fragment; code 1 appends a chat message, 2 fades the ticker out, 3 hides
        // it at once, and 4 is the countdown tick.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // Before findViews has run there is no list or adapter, so the message is
                        // dropped instead of stored.
                        if (messageList != null) {
                            // Unlike onMessageReceived, this path does not trim the list to its
                            // size cap.
                            messages.add((SendMsgGsonBean.DataBean) msg.obj);
                            messageList.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.INVISIBLE);
                            messageAdapter.notifyDataSetChanged();
                            // Scrolling to the last index keeps the newest message in view.
                            messageList.setSelection(messages.size() - 1);
                        }
                        break;
                    case 2:
                        // 1. 执行淡出动画
                        enterNoticeText.animate()
                                .alpha(0f)
                                .setDuration(500)
                                .setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // The queue is handled only after the fade completes, so
                                        // the next notice never overlaps the fading one.
                                        enterNoticeText.setVisibility(View.INVISIBLE);
                                        // 2. 在动画结束后处理队列中的下一条消息
                                        if (pendingMessages.size() == 0) {
                                            isDisplayImmediate = true;
                                        }
                                        else {
                                            // Read the head first and remove it after
                                            // showEnterAnimation, which closes the gate again
                                            // before any new arrival can be queued.
                                            SendMsgGsonBean.DataBean dataBean = pendingMessages.get(0);
                                            showEnterAnimation(dataBean);
                                            pendingMessages.remove(0);
                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });
                        break;
                    case 3:
                        // Posted by the scale-in animation's end listener; it hides the ticker
                        // with no fade and then either reopens the gate or shows the next queued
                        // notice.
                        enterNoticeText.setVisibility(View.INVISIBLE);
                        // 2. 在动画结束后处理队列中的下一条消息
                        if (pendingMessages.size() == 0) {
                            LogUtil.logInfo("变为可显示");
                            isDisplayImmediate = true;
                        }
                        else {
                            LogUtil.logInfo("变为不可显示");
                            SendMsgGsonBean.DataBean dataBean = pendingMessages.get(0);
                            showEnterAnimation(dataBean);
                            pendingMessages.remove(0);
                        }
                        break;
                    case 4:
                        // Only a demo that the user has neither bought nor holds VIP for, and that
                        // has an activity price, counts down; the tick thread still runs in every
                        // other demo case, but these ticks do nothing.
                        if (liveDetail != null
                                && liveDetail.isLiveDemo()
                                && !liveDetail.isVip() && !liveDetail.isBuy() && liveDetail.getPriceActivity() != null) {
                            // Stops at zero; the tick that reaches zero calls
                            // updateCountDownView(0), which switches the panel back to the plain
                            // buy layout.
                            if (countDown > 0){
                                countDown--;
                                updateCountDownView(countDown);
                            }
                        }
                        break;
                }
                // Returning false lets the Handler's own handleMessage also run after this
                // callback.
                return false;
            }
        });
    }

    @Override
    public void initViews() {
        findViews();
        bannerLayout.setVisibility(View.GONE);
        sideImageRequest = Glide.with(BaseApplication.getContext()).load(R.drawable.live_map_adv);
        bannerImageRequest = Glide.with(BaseApplication.getContext()).load(R.drawable.live_banner);
        liveDetail = (LiveDetailGsonBean.DataBean) getArguments().getSerializable("bean");
        bindLiveDetail(liveDetail);
        noticeMarginPx = DisplayUtils.dpToPx(activity, 25.0f);
        // Shows the notice bar only for a non-null, non-empty notice; otherwise it stays
        // INVISIBLE, keeping its layout space.
        if (liveDetail != null && liveDetail.getNotice() != null && !liveDetail.getNotice().equals("")) {//如果有公告
            noticeText.setText("" + liveDetail.getNotice());
            noticeLayout.setVisibility(View.VISIBLE);
        } else {
            noticeLayout.setVisibility(View.INVISIBLE);
        }
        bindClickListeners();
        initMessageList();
        // Without a live detail, no product pages are built.
        if (liveDetail != null) bindRecommendProducts(liveDetail.getRecommendProduct());
    }

    /**
     * getView() must be non-null, so this can only run once the fragment's view has been created.
     */
    public final void findViews() {
        messageList = getView().findViewById(R.id.lv_msg);
        enterNoticeText = getView().findViewById(R.id.enter_notice_text);
        emptyLayout = getView().findViewById(R.id.empty_layout);
        firstActionIcon = getView().findViewById(R.id.lv_icon_first);
        secondActionIcon = getView().findViewById(R.id.lv_icon_second);
        thirdActionIcon = getView().findViewById(R.id.lv_icon_third);
        statusText = getView().findViewById(R.id.status_text);
        bannerLayout = getView().findViewById(R.id.bottomLayout);
        noticeText = getView().findViewById(R.id.notice);
        hideNoticeIcon = getView().findViewById(R.id.lv_notice_hide);
        noticeLayout = getView().findViewById(R.id.noticeLayout);
        recommendPager = getView().findViewById(R.id.pager);
        recommendGrid = getView().findViewById(R.id.live_list);
        closeRecommendIcon = getView().findViewById(R.id.bottom_hide);
        recommendLayout = getView().findViewById(R.id.bottomLayout1);
        bannerTipLayout = getView().findViewById(R.id.light_guide_view);
        titleText = getView().findViewById(R.id.titleLayout2);
        priceSwitchLayout = getView().findViewById(R.id.priceLayout);
        bannerImage = getView().findViewById(R.id.banner);
        bannerCloseIcon = getView().findViewById(R.id.banner_hide);
        chatTriggerLayout = getView().findViewById(R.id.input_text);
        priceText = getView().findViewById(R.id.price);
        originalPriceText = getView().findViewById(R.id.originPrice);
        trialOpenText = getView().findViewById(R.id.priceText);
        buyLayout = getView().findViewById(R.id.priceLayout2); //购买
        dayText = getView().findViewById(R.id.day);
        hourText = getView().findViewById(R.id.hour);
        minuteText = getView().findViewById(R.id.minute);
        secondText= getView().findViewById(R.id.second);
        activityPriceText = getView().findViewById(R.id.price_activity); //活动价
        activityOriginalPriceText = getView().findViewById(R.id.originPrice_activity);
        freeOpenText = getView().findViewById(R.id.priceText_activity); // 免费开通 文字
        countDownLayout = getView().findViewById(R.id.count_down);
    }

    public final void initMessageList() {
        // Clearing before building the adapter means a re-init starts with an empty chat while
        // keeping the same list instance for the adapter.
        messages.clear();
        messageAdapter = new ListBaseAdapter<SendMsgGsonBean.DataBean>(messages, R.layout.adapter_live_send_message) {
            @Override
            public void bindView(ViewHolder holder, final SendMsgGsonBean.DataBean bean) {
                // A gift row hides the chat bubble, and its image URL comes from the message's msg
                // field rather than a separate field.
                if (bean.getType().equals("礼物")) {
                    holder.setVisible(R.id.chat_layout, View.GONE);
                    holder.setVisible(R.id.linearLayout, View.VISIBLE);
                    holder.setText2(R.id.gift_desc, bean.getName() + "送给老师");
                    holder.setImageUrl(R.id.image, "" + bean.getMsg());
                } else {
                    holder.setVisible(R.id.chat_layout, View.VISIBLE);
                    holder.setVisible(R.id.linearLayout, View.GONE);

                    // Role picks the name colour, bubble background, text colour and badge icon;
                    // roles other than the two named ones share the third style.
                    if (bean.getRole().equals("学员")) {
                        holder.setTextColor2(R.id.name, activity.getResources().getColor(R.color.blue1));
                        holder.setTextColor2(com.mobile.auth.R.id.content, activity.getResources().getColor(R.color.a11));
                        holder.setBackgroundRes(com.mobile.auth.R.id.content, R.drawable.adapter_live_send_message_bc_student);
                        holder.setImageRes(R.id.iden, 2131689557);
                    } else if (bean.getRole().equals("讲师")) {
                        holder.setTextColor2(R.id.name, activity.getResources().getColor(R.color.teacher));
                        holder.setBackgroundRes(com.mobile.auth.R.id.content, R.drawable.adapter_live_send_message_bc_teacher);
                        holder.setTextColor2(com.mobile.auth.R.id.content, activity.getResources().getColor(R.color.a10));
                        holder.setImageRes(R.id.iden, 2131689556);
                    } else {
                        holder.setTextColor2(R.id.name, activity.getResources().getColor(R.color.tl));
                        holder.setBackgroundRes(com.mobile.auth.R.id.content, R.drawable.adapter_live_send_message_bc_other);
                        holder.setTextColor2(com.mobile.auth.R.id.content, activity.getResources().getColor(R.color.a10));
                        holder.setImageRes(R.id.iden, 2131689555);
                    }
                    // The empty-string prefix turns a null avatar, name or message into the text
                    // "null" rather than passing null on.
                    holder.setImageUrl(R.id.thumbnail, "" + bean.getHeadPortrait());
                    holder.setText2(R.id.name, "" + bean.getName());
                    holder.setText2(com.mobile.auth.R.id.content, "" + bean.getMsg());
                }
                holder.setOnClick(R.id.thumbnail, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Avatar taps are forwarded only when the stored "rolePer" preference,
                        // trimmed, equals "1"; for everyone else the tap does nothing.
                        if (PrefsUtil.getPrefString("rolePer").trim().equals("1")) {
                            sendMsgListener.onMsgReceived(bean);
                        }

                    }
                });
            }
        };
        messageList.setAdapter(messageAdapter);
    }

    /**
     * Routes by type: "LiveNotice" replaces the notice bar text, "通知" goes to the entry-notice
     * ticker, and anything else is appended to the chat list; a null message is ignored.
     */
    public void onMessageReceived(SendMsgGsonBean.DataBean dataBean) {
        if (dataBean != null) {
            if (dataBean.getType().equals("LiveNotice")) {
                showNotice(dataBean.getMsg());
            } else if (dataBean.getType().equals("通知")) {
                queueMessage(dataBean);
            } else {
                if (messageList != null) {
                    // The oldest entry is dropped only when the list already holds more than 50,
                    // so the list tops out at 51: at 51 one is removed, giving 50, and the add
                    // brings it back to 51.
                    if (this.messages.size() > 50){
                        this.messages.remove(0);
                    }
                    messages.add(dataBean);
                    messageList.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.INVISIBLE);
                    messageAdapter.notifyDataSetChanged();
                    messageList.setSelection(messages.size() - 1);
                }
            }
        }
    }

    public final void queueMessage(SendMsgGsonBean.DataBean dataBean) {
        // When the ticker is idle the notice plays now; otherwise it waits in pendingMessages
        // until the current animation's end triggers handler code 3.
        if (isDisplayImmediate){
            showEnterAnimation(dataBean);
        }
        else {
            pendingMessages.add(dataBean);
        }
    }

    public final void bindClickListeners() {
        secondActionIcon.setOnClickListener(v -> onMsgEmptyClick(v));
        thirdActionIcon.setOnClickListener(v -> onMsgClearClick(v));
        firstActionIcon.setOnClickListener(v -> onShowRecommendClick(v));
        statusText.setOnClickListener(v -> onMsgLoadedClick(v));
        hideNoticeIcon.setOnClickListener(v -> onHideNoticeClick(v));
        closeRecommendIcon.setOnClickListener(v -> onHideRecommendClick(v));
        priceSwitchLayout.setOnClickListener(v -> onMsgRefreshClick(v));
        bannerCloseIcon.setOnClickListener(v -> onHideBannerClick(v));
        chatTriggerLayout.setOnClickListener(v -> onMsgFailedClick(v));
        trialOpenText.setOnClickListener(v -> {});
        freeOpenText.setOnClickListener(v -> {});
    }

    private void onMsgEmptyClick(View v) {
        sendMsgListener.onMsgEmpty();
    }

    private void onMsgClearClick(View v) {
        sendMsgListener.onMsgClear();
    }

    private void onShowRecommendClick(View v) {
        recommendLayout.setVisibility(View.VISIBLE);
    }

    private void onMsgLoadedClick(View  view) {
        sendMsgListener.onMsgLoaded();
    }

    private void onHideNoticeClick(View v) {
        noticeLayout.setVisibility(View.INVISIBLE);
    }

    private void onHideRecommendClick(View v) {
        recommendLayout.setVisibility(View.INVISIBLE);
    }

    private void onMsgRefreshClick(View v) {
        sendMsgListener.onMsgRefresh();
    }

    private void onHideBannerClick(View v) {
        setBannerVisible(false);
    }

    private void onMsgFailedClick(View v) {
        sendMsgListener.onMsgFailed();
    }

    /**
     * true reloads the banner drawable into the image through the prepared Glide request each
     * time; false only hides the tip layout, leaving the loaded image in place.
     */
    public void setBannerVisible(boolean isVisible) {
        if (isVisible) {
            bannerImageRequest.into(bannerImage);
            bannerTipLayout.setVisibility(View.VISIBLE);
        } else {
            bannerTipLayout.setVisibility(View.INVISIBLE);
        }
    }

    public final void showEnterAnimation(final SendMsgGsonBean.DataBean dataBean) {
        if (dataBean != null){
            // The animation and its listener are created once and reused for every notice, so the
            // start and end callbacks always refer to this fragment's queue.
            if (null == noticeAnimation) {
                noticeAnimation = AnimationUtils.loadAnimation(activity, R.anim.count_down_in);
                noticeAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The gate is already closed before startAnimation, so notices arriving
                        // before this first frame or during playback go into the queue.
                        isDisplayImmediate = false;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        LogUtil.logInfo("onAnimationEnd：" + PlaybackInterfactFrag.this.pendingMessages.size());
                        // Ending goes through the handler's code 3 rather than touching the queue
                        // here, so queue handling stays in one place.
                        handler.sendEmptyMessage(3);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            // If the ticker view is missing, the gate is left open and the notice is dropped.
            if (null != enterNoticeText) {
                enterNoticeText.setText(dataBean.getName() + "进入直播间");
                // Closed before startAnimation so that a notice arriving in the gap before the
                // animation's first frame is queued.
                isDisplayImmediate = false;
                enterNoticeText.startAnimation(noticeAnimation);
            }
        }
    }

    public void bindRecommendProducts(List<LiveDetailGsonBean.DataBean.RecommendProductBean> list) {
        // Builds the pages only once: a null list, or pages already present from an earlier call,
        // returns early.
        if (list == null || this.recommendViews.size() > 0) return;
        if (activity == null) return;

        pagerAdapter = new BannerPager(recommendPager, recommendGrid);
        int size = list.size();
        if (size > 0) {
            // 两个推荐商品时复制一份
            int copyNum = size == 2 ? size * 2 : size;
            for (int i = 0; i < copyNum; i++) {
                final LiveDetailGsonBean.DataBean.RecommendProductBean product = list.get(i % size);
                View view = LayoutInflater.from(activity).inflate(R.layout.adapter_live_recommend_product, null);
                RelativeLayout layout = view.findViewById(R.id.jump_layout);
                ImageView image = view.findViewById(R.id.live_image);
                ImageView bookImage = view.findViewById(R.id.book_image);
                TextView name = view.findViewById(R.id.name);
                TextView mode = view.findViewById(R.id.book_mode);
                TextView price = view.findViewById(R.id.price_activity);
                TextView priceOrigin = view.findViewById(R.id.originPrice_activity);
                ImageView shoppingCart = view.findViewById(R.id.shopping_cart);

                // Products of type "班次栏目" show the wide course image and hide the book-mode label;
                // every other type uses the book cover layout with its mode text.
                if (product.getType().equals("班次栏目")) {
                    image.setVisibility(View.VISIBLE);
                    bookImage.setVisibility(View.GONE);
                    mode.setVisibility(View.GONE);
                    ImageLoader.loadInto(product.getPic(), image);
                } else {
                    image.setVisibility(View.GONE);
                    bookImage.setVisibility(View.VISIBLE);
                    mode.setVisibility(View.VISIBLE);
                    mode.setText("" + product.getBookMode());
                    ImageLoader.loadInto(product.getPic(), bookImage);
                }
                name.setText("" + product.getName());
                price.setText("￥" + product.getPrice());
                priceOrigin.setText("￥" + product.getOriginalPrice());

                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((PlaybackActivity) activity).getOverlayHelper().show(new FloatingWindow.FloatingCallback() {
                            @Override
                            public void onComplete() {
                                if (product.getType().equals("班次栏目")) {
                                    // For a "班次栏目" product, mode "Live" opens the live demo with
                                    // the product's typeId and id, and any other or null mode
                                    // plays the course by id; other products open the book detail
                                    // page with the id under "wid".
                                    if (product.getMode() != null && product.getMode().equals("Live")) {
                                        LiveVideoNavigator.openLDemoWithParent(activity, null, product.getTypeId(), product.getId());
                                    } else {
                                        LiveVideoNavigator.playCourse(activity, product.getId());
                                    }
                                } else {
                                    Intent intent = new Intent(activity, BookDetailActivity.class);
                                    intent.putExtra("wid", product.getId());
                                    activity.startActivity(intent);
                                }
                            }
                        });
                    }
                });
                shoppingCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cart call takes a list, so the single product id is wrapped in one.
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add(product.getId());
                        CartManager.addItems(activity, strings, new CartManager.CartListener() {
                            @Override
                            public void onCountChanged(int count) {
                                // Any reported cart count change closes the recommendation panel;
                                // on a failed request the panel stays as it is.
                                recommendLayout.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onRequestFailed(int errorCode) {

                            }
                        });
                    }
                });
                this.recommendViews.add(view);
            }
            // The original product count is passed, not the page count, so with two products the
            // adapter gets 4 views but a size of 2.
            pagerAdapter.setViews(this.recommendViews, this.activity, size);
        }
    }

    public final void showNotice(String notice) {
        noticeText.setText("" + notice);
        noticeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing for null; a non-demo live hides both purchase panels, while any demo starts the
     * tick thread before its purchase state is checked.
     */
    public void bindLiveDetail(LiveDetailGsonBean.DataBean liveDetail) {
        if (liveDetail != null) {
            if (liveDetail.isLiveDemo()) {
                startCountDownThread();
                if (liveDetail.isVip() || liveDetail.isBuy()) {
                    buyLayout.setVisibility(View.INVISIBLE);
                    countDownLayout.setVisibility(View.INVISIBLE);
                }
                else {
                    priceText.setText("￥" + liveDetail.getPrice());
                    originalPriceText.setText("￥" + liveDetail.getOriginalPrice());
                    // A trialState of 1 replaces the price with the trial tip and labels the
                    // button "免费开通"; the original price set just above is kept.
                    if (liveDetail.getTrialState() == 1){
                        priceText.setText(liveDetail.getTrialTip());
                        trialOpenText.setText("免费开通");
                    }
                    if (liveDetail.getPriceActivity() == null) { //未开启这种购买模式
                        buyLayout.setVisibility(View.VISIBLE);
                        countDownLayout.setVisibility(View.INVISIBLE);
                    }
                    else { //可使用活动购买模式
                        activityPriceText.setText("￥" + liveDetail.getPriceActivity().getPrice());
                        activityOriginalPriceText.setText("￥" + liveDetail.getPriceActivity().getOriginalPrice());
                        if (liveDetail.getTrialState() == 1){
                            activityPriceText.setText(liveDetail.getTrialTip());
                            freeOpenText.setText("免费开通");
                        }
                        // Zero means the offer has ended, so the plain buy layout shows; any other
                        // value shows the countdown panel, and the handler's tick updates it each
                        // second.
                        countDown = liveDetail.getPriceActivity().getCountDown();
                        if (countDown == 0) { //结束了
                            buyLayout.setVisibility(View.VISIBLE);
                            countDownLayout.setVisibility(View.INVISIBLE);
                            LogUtil.logInfo("在逗我");
                            // Called with 0 to run the ended branch of updateCountDownView, which
                            // shows the same buy layout again for a user who has not bought.
                            updateCountDownView(countDown);
                        } else { //没有结束
                            buyLayout.setVisibility(View.INVISIBLE);
                            countDownLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            else {
                buyLayout.setVisibility(View.INVISIBLE);
                countDownLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Precondition: liveDetail is non-null. Splits seconds into days, hours, minutes and seconds;
     * for example 90061 gives 90061/86400 = 1 day, 3661/3600 = 1 hour, 61/60 = 1 minute and 1
     * second.
     */
    public final void updateCountDownView(int time){
        if (liveDetail.isLiveDemo()) {
            if (time > 0){
                String day = String.valueOf(time / (24 * 60 * 60));
                String hour = String.valueOf(time % (24 * 60 * 60) / (60 * 60));
                String minute = String.valueOf(time % (60 * 60) / 60);
                String second = String.valueOf(time % 60);
                dayText.setText(day);
                hourText.setText(hour);
                minuteText.setText(minute);
                secondText.setText(second);
            }
            else { //结束
                // At zero the panel switches to the buy layout only for a user without VIP or a
                // purchase; otherwise both panels keep their state.
                if (!(liveDetail.isVip() || liveDetail.isBuy())) { //不是vip、不是买过的
                    buyLayout.setVisibility(View.VISIBLE);
                    countDownLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * 启动倒计时线程
     */
    public final void startCountDownThread(){
        // Only one thread is created per fragment; after onDestroy clears the field, a later call
        // builds a new one.
        if (countDownThread == null) {
            countDownThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        // Stops when the chat list is null, which is the case before findViews has
                        // run.
                        if (messageList == null) return;
                        // Only posts a tick code; all countdown state is read and changed on the
                        // handler's thread, not on this worker.
                        PlaybackInterfactFrag.this.handler.sendEmptyMessage(4);
                        try {
                            // The interrupt from onDestroy ends the loop: if it lands during
                            // sleep, the exception returns at once, and if it lands between
                            // sleeps, the set interrupt flag makes the next sleep throw.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            // interrupted from onDestroy
                            return;
                        }
                    }
                }
            });
        }
        // Starts the thread only if it is not already running, so repeated bindLiveDetail calls do
        // not start a second loop.
        if (!countDownThread.isAlive()) {
            countDownThread.start();
        }
    }

    @Override
    public int getLayoutId() {
        // Layout resource holding every view id that findViews looks up.
        return R.layout.live_interfact_course;
    }

    @Override
    public void onDestroy() {
        // Stops the pager's automatic scrolling; the pager exists only if products were bound.
        if (pagerAdapter != null) {
            pagerAdapter.stopScroll();
        }
        if (countDownThread != null) {
            countDownThread.interrupt();
            // Cleared after interrupting so that startCountDownThread would create a fresh thread
            // instead of reusing this one.
            countDownThread = null;
        }
        super.onDestroy();
    }

}
