/*
 * Runs the interactive overlay of a live room: a chat list, a queue of entry tips, a notice bar, a
 * draw-result panel and a carousel of recommended products. onCreateView inflates the layout once
 * and caches it in rootView. initData then reads the "bean" argument, binds the clicks, builds the
 * chat adapter and fills the carousel. Incoming messages reach onNewMessage or uiHandler, which
 * send them by type to the notice bar, the tip queue or the chat list. Most button clicks go to
 * the SendMsgListener, and the host activity is cast to LiveActivity for seal data and the
 * floating window.
 */
package com.belraren.live.main;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.LiveDetailGsonBean;
import com.belraren.bean.gsonbean.MyUserSealGson;
import com.belraren.bean.gsonbean.SendMsgGsonBean;
import com.belraren.book.BookDetailActivity;

import app.adapter.ListBaseAdapter;
import app.floating.FloatingWindow;
import app.floating.RecommendProductListener;
import app.floating.SendMsgListener;
import app.share.BannerPager;
import app.share.ContactActions;
import app.share.ImageLoader;
import app.share.LiveVideoNavigator;
import app.share.CartManager;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class LInterfactFrag extends Fragment {

    public RelativeLayout productPopup, resultLayout, bannerLayout, noticeLayout, actionLayout;
    public RecommendProductListener callback;
    public SendMsgListener presenter;
    public ContactActions copyHelper;
    public Activity hostActivity;
    public ListView msgList;
    public TextView statusText, enterTip, titleText, noticeText, favButton;
    public LinearLayout bottomBar, emptyLayout;
    public ImageView resultImage;
    public ViewPager recommendPager;
    public GridView recommendGrid;
    public BannerPager recommendCarousel;
    public boolean canShow = true;
    public int bubbleRadius = 25;
    public ImageView bannerImage, closeButton, shareButton, menuButton;
    public ListBaseAdapter<SendMsgGsonBean.DataBean> messageAdapter;
    public ArrayList<View> productViews = new ArrayList<>();
    public ArrayList<SendMsgGsonBean.DataBean> messageList = new ArrayList<>();
    public LiveDetailGsonBean.DataBean liveDetail;
    public ArrayList<SendMsgGsonBean.DataBean> pendingMessages = new ArrayList<>();
    public Animation enterAnim;
    public MyUserSealGson sealData;
    public ImageView popupCloseButton, noticeCloseButton, resultCloseButton;
    public View rootView;
    public RequestBuilder<Drawable> drawRequest, bgRequest;
    public int countdown;
    public Thread scrollThread;

    /**
     * The click handlers below call presenter without a null check, so setPresenter must run
     * before the user can tap these controls.
     */
    private void onMenuClick(View view) {
        presenter.onMenuClicked();
    }

    private void onCloseClick(View view) {
        // The listener is copied to a local and null-checked, so a tap before setCallback does
        // nothing; a set listener receives null as its product.
        RecommendProductListener listener = callback;
        if (listener != null) listener.onRecommendProduct(null);
    }

    private void onFavClick(View view) {
        presenter.onFavClicked();
    }

    private void onNoticeCloseClick(View view) {
        noticeLayout.setVisibility(View.INVISIBLE);
    }

    private void onPopupCloseClick(View view) {
        productPopup.setVisibility(View.INVISIBLE);
    }

    private void onActionClick(View view) {
        presenter.onActionClicked();
    }

    private void onResultCloseClick(View view) {
        setResultVisible(false);
    }

    private void onBottomBarClick(View view) {
        presenter.onBottomBarClicked();
    }

    private void onShareClick(View view) {
        presenter.onShareClicked();
    }

    public LInterfactFrag() {
    }

    public void setCallback(RecommendProductListener listener) {
        callback = listener;
    }

    public void setStatusText(String text) {
        // Only a status whose trimmed text equals the literal "开奖中" loads the draw drawable into
        // resultImage; other statuses leave the image as it is. A null text throws on trim.
        if (text.trim().equals("开奖中")) drawRequest.into(resultImage);
        statusText.setText(text);
    }

    public void setBottomBarVisible(boolean visible) {
        // The null check lets this be called before onCreateView has looked up the bar.
        if (bottomBar != null) {
            // The bar keeps its space when hidden.
            if (visible) bottomBar.setVisibility(View.VISIBLE);
            else bottomBar.setVisibility(View.INVISIBLE);
        }
    }

    public void setPresenter(SendMsgListener presenter) {
        this.presenter = presenter;
    }

    public void setResultVisible(boolean visible) {
        // Does nothing until initData has built bgRequest and the layout is inflated. Showing the
        // panel reloads the result background into resultImage, which replaces any draw image set
        // by setStatusText.
        if (bgRequest != null && resultLayout != null) {
            if (visible) {
                bgRequest.into(resultImage);
                resultLayout.setVisibility(View.VISIBLE);
            } else {
                resultLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    public boolean isResultShowing() {
        // 0 is View.VISIBLE, so both INVISIBLE and GONE count as not showing.
        return resultLayout != null && resultLayout.getVisibility() == 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for a host that is not an AppCompatActivity; later
        // code casts it further to LiveActivity.
        hostActivity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getView() != null) {
            LogUtil.logInfo("买了吗222");
        } else {
            LogUtil.logInfo("买了吗111");
        }
        // Inflation and initData run only on the first call for this instance. Later calls return
        // the same cached tree, so chat history, queue and carousel state carry over when the view
        // is rebuilt.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
            LogUtil.logInfo("屏幕旋转有没有重新调用");

            msgList = rootView.findViewById(R.id.lin_rec);
            enterTip = rootView.findViewById(R.id.clicktosee2);
            bannerImage = rootView.findViewById(R.id.lif_product);
            titleText = rootView.findViewById(R.id.lif_pname);
            emptyLayout = rootView.findViewById(R.id.lin_nomsg);

            closeButton = rootView.findViewById(R.id.lvf_close);
            shareButton = rootView.findViewById(R.id.lvf_share);
            menuButton = rootView.findViewById(R.id.control_point);
            favButton = rootView.findViewById(R.id.fav_addv);
            bannerLayout = rootView.findViewById(R.id.lif_top);
            noticeText = rootView.findViewById(R.id.lif_tv_notice);
            noticeCloseButton = rootView.findViewById(R.id.lif_notice_close);
            noticeLayout = rootView.findViewById(R.id.lif_notice);

            recommendPager = rootView.findViewById(R.id.vp_roll_rv);
            recommendGrid = rootView.findViewById(R.id.lit_rv);
            popupCloseButton = rootView.findViewById(R.id.alb_close);
            productPopup = rootView.findViewById(R.id.llv_pop);

            resultLayout = rootView.findViewById(R.id.lvf_result1);
            statusText = rootView.findViewById(R.id.statusText);
            actionLayout = rootView.findViewById(R.id.rl_lv_result);
            resultImage = rootView.findViewById(R.id.iv_lvf_result);
            resultCloseButton = rootView.findViewById(R.id.result_close);

            bottomBar = rootView.findViewById(R.id.ll_bar);

            // Must follow every lookup above, because initData writes to noticeText, noticeLayout,
            // msgList and the buttons.
            initData();


        } else {
            LogUtil.logInfo("屏幕旋转有没有重新调用3333");
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // The carousel's scrolling is stopped and scrollThread is interrupted and cleared before
        // super.onDestroy, so neither keeps running against a destroyed fragment.
        if (recommendCarousel != null) {
            recommendCarousel.stopScroll();
        }
        if (scrollThread != null) {
            scrollThread.interrupt();
            scrollThread = null;
        }
        super.onDestroy();
    }

    public void bindLiveDetail(LiveDetailGsonBean.DataBean data) {
    }

    public final void onCountdownTick(int remaining) {
    }

    /**
     * A subclass can return another layout here, but that layout must hold every id looked up in
     * onCreateView, or the lookups return null and later calls throw.
     */
    public int getLayoutId() {
        return R.layout.activity_liveinterfacefrag;
    }


    /**
     * The Handler(Callback) constructor binds to the looper of the thread that creates the
     * fragment. Codes: 1 appends msg.obj to the chat, 2 fades the entry tip out and advances the
     * queue, 3 hides the tip and advances the queue, 4 is one countdown tick. Returning false lets
     * the Handler's own handleMessage run as well.
     */
    @SuppressLint("HandlerLeak")
    public Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // msg.obj must be a SendMsgGsonBean.DataBean. Unlike onNewMessage, this path does
                // no type routing and does not apply the 60-item trim.
                case 1:
                    if (msgList != null) {
                        messageList.add((SendMsgGsonBean.DataBean) msg.obj);
                        msgList.setVisibility(0);
                        emptyLayout.setVisibility(4);
                        messageAdapter.notifyDataSetChanged();
                        // Selecting the last index scrolls the list so the newest message is in
                        // view.
                        msgList.setSelection(messageList.size() - 1);
                    }
                    break;
                case 2:
                    // A 500 ms fade to alpha 0, after which the listener hides the tip and moves
                    // the queue on in the same way as code 3.
                    enterTip.animate().alpha(0f).setDuration(500).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            enterTip.setVisibility(4);
                            // Showing the head before removing it is safe, since showEnterTip does
                            // not touch pendingMessages.
                            if (pendingMessages.size() == 0) {
                                canShow = true;
                            } else {
                                SendMsgGsonBean.DataBean data = pendingMessages.get(0);
                                showEnterTip(data);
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
                    // Reached from the enter animation's end. canShow becomes true only when the
                    // queue is empty; otherwise the next tip starts at once and canShow stays
                    // false.
                    enterTip.setVisibility(4);
                    if (pendingMessages.size() == 0) {
                        canShow = true;
                    } else {
                        LogUtil.logInfo("变为不可显示");
                        SendMsgGsonBean.DataBean data = pendingMessages.get(0);
                        showEnterTip(data);
                        pendingMessages.remove(0);
                    }
                    break;
                case 4:
                    // Ticks that arrive while any of these conditions fails are dropped, not
                    // deferred.
                    if (liveDetail != null && liveDetail.isLiveDemo() &&//直播可试听
                            !liveDetail.isVip() &&//不是vip
                            !liveDetail.isBuy() &&//未购课
                            liveDetail.getPriceActivity() != null) {
                        // The guard keeps countdown from going below 0; for example, 3 goes 2, 1,
                        // 0 over three ticks and then stops.
                        if (countdown > 0) {
                            countdown--;
                            onCountdownTick(countdown);
                        }
                    }
                    break;
            }
            return false;
        }
    });
    /**
     * This listener drives the enter-tip queue. canShow stays false from startAnimation until
     * message 3 finds pendingMessages empty, so tips arriving before the first frame or
     * mid-animation are queued rather than restarting the animation.
     */
    private Animation.AnimationListener listener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            canShow = false;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            uiHandler.sendEmptyMessage(3);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {}
    };

    /**
     * Sets canShow to false right away instead of waiting for onAnimationStart, so a second tip
     * that arrives within the same frame is queued.
     */
    public final void showEnterTip(SendMsgGsonBean.DataBean msg) {
        if (msg != null) {
            // The animation is loaded once and keeps the shared listener; later calls restart the
            // same Animation object.
            if (enterAnim == null && hostActivity != null) {
                enterAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.textenter);
                enterAnim.setAnimationListener(listener);
            }
            if (enterTip != null) {
                // The tip text is the sender's name followed by a fixed suffix.
                enterTip.setText(msg.getName() + "进入直播间");
                canShow = false;
                enterTip.startAnimation(enterAnim);
            }
        }
    }

    public final void showNotice(String content) {
        // Appending "" turns a null content into the text "null" instead of failing.
        noticeText.setText(content + "");
        noticeLayout.setVisibility(View.VISIBLE);
    }

    public final void showOrQueueNotice(SendMsgGsonBean.DataBean bean) {
        LogUtil.logInfo("canShow：" + bean.getName());
        // Example: tips A, B and C arrive while canShow is true. A shows and B and C are queued;
        // when A ends, code 3 shows B and removes it, then C, and after that the empty queue sets
        // canShow back to true.
        if (canShow) showEnterTip(bean);
        else pendingMessages.add(bean);
    }

    public final boolean loadSealData() {
        // Only a non-null result is cached. A null from LiveActivity is fetched again on the next
        // call, so seals can appear once the activity has loaded them.
        if (sealData == null) {
            sealData = ((LiveActivity) hostActivity).getSealData();
        }
        return sealData != null;
    }

    public void onNewMessage(SendMsgGsonBean.DataBean msg) {
        if (msg != null) {
            // Routing is by getType, which must be non-null: "LiveNotice" goes to the notice bar,
            // the literal "通知" goes to the tip queue, and every other type goes to the chat list.
            if (msg.getType().equals("LiveNotice")) {
                showNotice(msg.getMsg());
            } else if (msg.getType().equals("通知")) {
                showOrQueueNotice(msg);
            } else {
                // Chat messages are dropped while msgList is null, that is, before the view is
                // first created.
                if (msgList != null) {
                    // 超过 60 条时移除最早的一条消息
                    if (messageList.size() > 60) {
                        // With 61 entries the check passes, so one message is dropped and one
                        // added, and the list peaks at 61 items.
                        messageList.remove(0);
                    }
                    messageList.add(msg);
                    msgList.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.INVISIBLE);
                    messageAdapter.notifyDataSetChanged();
                    // 滚动到最底部（通过 setSelection）
                    msgList.setSelection(messageList.size() - 1);
                }
            }
        }
    }

    /**
     * Every view used here must already be looked up. This runs once, from initData.
     */
    public final void bindClickListeners() {
        shareButton.setOnClickListener(v -> onShareClick(v));
        menuButton.setOnClickListener(v -> onMenuClick(v));
        closeButton.setOnClickListener(v -> onCloseClick(v));
        favButton.setOnClickListener(v -> onFavClick(v));
        noticeCloseButton.setOnClickListener(v -> onNoticeCloseClick(v));
        popupCloseButton.setOnClickListener(v -> onPopupCloseClick(v));
        actionLayout.setOnClickListener(v -> onActionClick(v));
        resultCloseButton.setOnClickListener(v -> onResultCloseClick(v));
        bottomBar.setOnClickListener(v -> onBottomBarClick(v));

        noticeText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only non-empty notice text is copied through ContactActions.
                if (!TextUtils.isEmpty(noticeText.getText()))
                    copyHelper.copyToClipboard(noticeText.getText().toString());

                // Returning false leaves the long press unconsumed, so other handling of the long
                // click can still run.
                return false;
            }
        });


    }

    public void setRecommendProducts(List<LiveDetailGsonBean.DataBean.RecommendProductBean> products) {

        // With no host, the method returns before anything is built, and productViews stays empty,
        // so a later call can still build the pages.
        if (hostActivity == null) {
            LogUtil.logInfo("买了吗444");
            return;
        }

        LogUtil.logInfo("买了吗333");


        if (products == null) return;
        // A non-empty productViews means the pages were already built, so any later call is
        // ignored and the first product list stays.
        if (!(productViews.size() > 0)) {
            recommendCarousel = new BannerPager(recommendPager, recommendGrid);
        } else {
            return;
        }
        int total = products.size();
        if (total > 0) {
            // Exactly two products become four pages, A B A B, through i % total; any other count
            // gives one page per product.
            int itemCount = total == 2 ? (total * 2) : total;
            for (int i = 0; i < itemCount; i++) {
                LiveDetailGsonBean.DataBean.RecommendProductBean item = products.get(i % total);
                // Inflated with no parent, so each page's own layout params are not applied until
                // the carousel attaches it.
                View itemView = LayoutInflater.from(hostActivity).inflate(R.layout.item_dialog_rebook, null);
                RelativeLayout rootLayout = itemView.findViewById(R.id.rl_item);
                ImageView liveIcon = itemView.findViewById(R.id.idr_liveicon);
                ImageView bookIcon = itemView.findViewById(R.id.idr_bookicon);
                TextView modeText = itemView.findViewById(R.id.idr_bookmode);
                TextView nameText = itemView.findViewById(R.id.pl_username);
                TextView priceText = itemView.findViewById(R.id.idr_livicost);
                TextView originalPriceText = itemView.findViewById(R.id.idr_livicost1);
                ImageView buyButton = itemView.findViewById(R.id.idr_btn_buy);
                // Items of the literal type "班次栏目" show the live icon; every other type shows the
                // book icon and its mode text.
                if (item.getType().equals("班次栏目")) {
                    liveIcon.setVisibility(View.VISIBLE);
                    bookIcon.setVisibility(View.GONE);
                    modeText.setVisibility(View.GONE);
                    ImageLoader.loadInto(item.getPic(), liveIcon);
                } else {
                    liveIcon.setVisibility(View.GONE);
                    bookIcon.setVisibility(View.VISIBLE);
                    modeText.setVisibility(View.VISIBLE);
                    modeText.setText("" + item.getBookMode());
                    ImageLoader.loadInto(item.getPic(), bookIcon);
                }
                nameText.setText("" + item.getName());
                priceText.setText("￥" + item.getPrice());
                originalPriceText.setText("￥" + item.getOriginalPrice());
                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ((LiveActivity) hostActivity).getFloatWindowManager().show(new FloatingWindow.FloatingCallback() {
                            @Override
                            public void onComplete() {
                                if (item.getType().equals("班次栏目")) {
                                    // A mode of "Live" opens the live demo with the item's type id
                                    // and id; a null or other mode plays it as a course.
                                    if (item.getMode() != null && item.getMode().equals("Live")) {
                                        LiveVideoNavigator.openLDemoWithParent(hostActivity, null, item.getTypeId(), item.getId());
                                    } else {
                                        LiveVideoNavigator.playCourse(hostActivity, item.getId());
                                    }
                                } else {
                                    Intent intent = new Intent(hostActivity, BookDetailActivity.class);
                                    // Book items pass their id to BookDetailActivity under the
                                    // extra key "wid".
                                    intent.putExtra("wid", item.getId());
                                    hostActivity.startActivity(intent);
                                }

                            }
                        });

                    }
                });
                buyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> pids = new ArrayList<String>();
                        pids.add(item.getId());
                        // Adds this single product id to the cart. A count update hides the
                        // product popup, and a failed request leaves the popup as it is.
                        CartManager.addItems(hostActivity, pids, new CartManager.CartListener() {
                            @Override
                            public void onCountChanged(int cartCount) {
                                productPopup.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onRequestFailed(int errorCode) {
                            }
                        });
                    }
                });
                productViews.add(itemView);
            }
            // The carousel gets the real product count, for example 2 while four pages are passed.
            recommendCarousel.setViews(productViews, hostActivity, total);
        }
    }

    public final void initMessageAdapter() {
        // Clearing first means a second call drops all chat shown so far. The adapter keeps this
        // same list instance.
        messageList.clear();
        messageAdapter = new ListBaseAdapter<SendMsgGsonBean.DataBean>(messageList, R.layout.item_live_view) {
            @Override
            public void bindView(ViewHolder holder, final SendMsgGsonBean.DataBean data) {
                // Gift rows, of the literal type "礼物", hide the chat box and use msg as the gift
                // image URL.
                if (data.getType().equals("礼物")) {
                    holder.setVisible(R.id.ll_box, View.GONE);
                    holder.setVisible(R.id.il_present, View.VISIBLE);
                    holder.setText2(R.id.pl_gitfuser, data.getName() + "送给老师");
                    holder.setImageUrl(R.id.il_giftpic, data.getMsg() + "");
                } else {
                    holder.setVisible(R.id.ll_box, View.VISIBLE);
                    holder.setVisible(R.id.il_present, View.GONE);
                    LinearLayout sealLayout = holder.findView(R.id.ll_sealparent);
                    // Seals show only when seal data is available and the message has status ids.
                    // The layout is emptied first because row views are reused.
                    if (loadSealData() && data.getStatus() != null && data.getStatus().size() > 0) {
                        sealLayout.setVisibility(View.VISIBLE);
                        sealLayout.removeAllViews();
                        for (int j = 0; j < data.getStatus().size(); j++)
                            for (int k = 0; k < sealData.getData().size(); k++) {
                                // For each status id, only the first seal entry with an equal id
                                // adds an icon, because of the break.
                                if (sealData.getData().get(k).getId() == data.getStatus().get(j)) {
                                    View view = LayoutInflater.from(hostActivity).inflate(R.layout.item_circle_live, null);
                                    ImageView sealIcon = view.findViewById(R.id.ivc_headlive);
                                    ImageLoader.loadInto(sealData.getData().get(k).getLivePic(), sealIcon);
                                    sealLayout.addView(view);
                                    break;
                                }
                            }
                    } else {
                        sealLayout.setVisibility(View.GONE);
                    }

                    // Role "学员" gets the gray student style and "讲师" the teacher style, and any
                    // other role falls through to the third style. getRole must be non-null.
                    if (data.getRole().equals("学员")) {
                        holder.setTextColor2(R.id.pl_username, hostActivity.getResources().getColor(R.color.text_gray7));
                        holder.setTextColor2(R.id.content, hostActivity.getResources().getColor(R.color.text_gray));
                        holder.setBackgroundRes(R.id.content, R.drawable.btn_live_comment_stu);
                        holder.setImageRes(R.id.pl_mold, R.mipmap.mold_stu);
                    } else if (data.getRole().equals("讲师")) {
                        holder.setTextColor2(R.id.pl_username, hostActivity.getResources().getColor(R.color.text_gray14));
                        holder.setBackgroundRes(R.id.content, R.drawable.btn_live_comment_teacher);
                        holder.setTextColor2(R.id.content, hostActivity.getResources().getColor(R.color.white));
                        holder.setImageRes(R.id.pl_mold, R.mipmap.mold_lec);
                    } else {
                        holder.setTextColor2(R.id.pl_username, hostActivity.getResources().getColor(R.color.text_gray2));
                        holder.setBackgroundRes(R.id.content, R.drawable.btn_live_comment_guanli);
                        holder.setTextColor2(R.id.content, hostActivity.getResources().getColor(R.color.white));
                        holder.setImageRes(R.id.pl_mold, R.mipmap.mold_hg);
                    }
                    holder.setImageUrl(R.id.ivc_touxiang, data.getHeadPortrait() + "");
                    holder.setText2(R.id.pl_username, data.getName());
                    holder.setText2(R.id.content, data.getMsg() + "");
                }
                holder.setOnClick(R.id.ll_box, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The message goes to the presenter only when the stored pref "rolePer",
                        // trimmed, equals "1"; any other value makes the tap do nothing.
                        if (PrefsUtil.getPrefString("rolePer").trim().equals("1")) {
                            presenter.onMsgReceived(data);
                        }
                    }
                });
            }
        };
        msgList.setAdapter(messageAdapter);
    }

    public void initData() {
        // The Glide requests are built first so that setStatusText and setResultVisible can load
        // them as soon as the view exists.
        drawRequest = Glide.with(BaseApplication.getContext())
                .load(R.drawable.lv_draw);
        bgRequest = Glide.with(BaseApplication.getContext())
                .load(R.drawable.result_bg);
        // getArguments() must be non-null, or this throws. A missing "bean" leaves liveDetail
        // null, which hides the notice and skips the products.
        liveDetail=(LiveDetailGsonBean.DataBean) getArguments().getSerializable("bean");
        // Replaces the default of 25 with the value DisplayUtils.dpToPx returns for 25 dp on the
        // host.
        bubbleRadius = DisplayUtils.dpToPx(hostActivity, 25.0F);
        if (liveDetail != null && !TextUtils.isEmpty(liveDetail.getNotice())) {
            noticeText.setText(liveDetail.getNotice());
            noticeLayout.setVisibility(View.VISIBLE);
        } else {
            noticeLayout.setVisibility(View.INVISIBLE);
        }
        copyHelper = new ContactActions(hostActivity);
        bindClickListeners();
        // Needs msgList from onCreateView, since the adapter is set on it at the end.
        initMessageAdapter();
        if (liveDetail != null) {
            setRecommendProducts(liveDetail.getRecommendProduct());
        }
    }


}
