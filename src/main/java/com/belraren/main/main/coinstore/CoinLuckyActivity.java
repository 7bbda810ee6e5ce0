/*
 * Runs a points lottery screen. It loads the user's points and the prize setup from the server,
 * then places eight prizes around a 3x3 grid with a start button in the centre. When the button is
 * tapped, it asks the server for a result and walks a highlight around the ring until it stops on
 * the won cell. The handler is the hub: message 1 advances the spin every 150 ms and finally shows
 * the win or loss dialog, while message 2, posted by a background thread every 1.5 s, scrolls the
 * winners list. Views must be found before adapters attach, and the loaders run last so their
 * callbacks find the adapters ready.
 */
package com.belraren.main.main.coinstore;

import app.util.StatusBarUtil;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.CoinLotteryGson;
import com.belraren.bean.gsonbean.LotteryGson;
import com.belraren.bean.gsonbean.UserCoinGson;
import com.belraren.main.user.MyPrizeActivity;
import com.belraren.medclass.R;
import com.belraren.view.MyListView;
import com.google.gson.Gson;

import app.adapter.ListBaseAdapter;
import app.shell.BaseActivity;
import app.share.LoginHelper;
import app.api.ServiceApi;
import app.util.BitmapSaver;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;
import prize.dialog.PrizeDialog;

import java.util.ArrayList;

/**
 * 积分抽奖页面。
 */
public class CoinLuckyActivity extends BaseActivity {
    /** 显示总积分的文本视图。 */
    public TextView scoreText;

    /** 奖品九宫格。 */
    public GridView prizeGrid;

    /** 显示剩余抽奖次数。 */
    public TextView chancesText;

    /** 抽奖时切换背景的布局。 */
    public RelativeLayout highlightLayout;

    /** 有中奖记录时显示的文本。 */
    public TextView emptyText;

    /** 中奖记录列表。 */
    public ListView rollCallList;

    /** 规则列表。 */
    public MyListView ruleList;

    /** 接口请求对象。 */
    public ServiceApi lotteryApi;

    /** 抽奖结果弹窗。 */
    public PrizeDialog luckyView;

    /** 抽奖结果对象; */
    public LotteryGson.DataBean lottery;

    /** 奖品网格适配器。 */
    public ListBaseAdapter<CoinLotteryGson.DataBean.PrizeBean> prizeAdapter;

    /** 当前渲染到九宫格的奖品数据。 */
    public ArrayList<CoinLotteryGson.DataBean.PrizeBean> prizes = new ArrayList<>();

    /** 当前高亮位置; 初始为 -1。 */
    public int selectedIndex = -1;

    /** 高亮滚动循环中的当前步数; */
    public int spinStep = 0;

    /** 是否正在抽奖动画中。 */
    public boolean spinning = false;

    /** 规则数据列表。 */
    public ArrayList<String> rules = new ArrayList<>();

    /** 规则列表适配器。 */
    public ListBaseAdapter<String> ruleAdapter;

    /** 中奖记录当前展示数据。 */
    public ArrayList<CoinLotteryGson.DataBean.RoolCallBean> rollCallItems = new ArrayList<>();

    /** 中奖记录适配器。 */
    public ListBaseAdapter<CoinLotteryGson.DataBean.RoolCallBean> rollCallAdapter;

    /** 中奖记录滚动来源池。 */
    public ArrayList<CoinLotteryGson.DataBean.RoolCallBean> rollCallPending = new ArrayList<>();

    /** 页面是否处于存活状态。 */
    public boolean alive = true;

    /** 记录滚动线程。 */
    public Thread scrollThread;

    /** Activity 是否前台可见。 */
    public boolean resumed = true;

    /** 当前积分总数。 */
    public int totalPoints = 0;

    /** 单次抽奖消耗积分。 */
    public int expendCoins = 10;

    /** 推进抽奖高亮的消息。 */
    public final int MSG_SPIN = 1;

    /** 滚动中奖记录列表的消息。 */
    public final int MSG_SCROLL = 2;

    /** 九宫格点亮顺序(0 左上开始顺时针)。 */
    public int[] ringOrder = new int[]{0, 1, 2, 5, 8, 7, 6, 3};

    /** 记录列表滚动距离 (px) 40dp。 */
    public int scrollDistance = 0;

    /** 抽奖消耗提示文案。 */
    public String expendTip;

    /** 剩余抽奖次数。 */
    public int chances;
    /** 转动的次数; */
    public int spinTotal=20;

    /**
     * 处理消息(1:推进抽奖高亮 2:滚动记录列表)
     */
    public Handler spinHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                // Step n lights ringOrder[n % 8], so with spinTotal 20 the highlight walks the
                // ring twice and stops on ringOrder[3], which is grid cell 5.
                if (spinning && spinStep < spinTotal) {
                    int idx = spinStep % 8;
                    selectedIndex = ringOrder[idx];
                    // Alternating the two backgrounds on even and odd steps makes the border flash
                    // while the highlight moves.
                    if (spinStep % 2 == 0) {
                        highlightLayout.setBackgroundResource(R.drawable.luck_bg3);
                    } else {
                        highlightLayout.setBackgroundResource(R.drawable.luck_bg2);
                    }
                    spinStep++;
                    // Each step schedules the next one, so the message after the last step falls
                    // into the else branch. A spin of spinTotal steps therefore takes spinTotal +
                    // 1 messages of about 150 ms each.
                    spinHandler.sendEmptyMessageDelayed(1, 150);
                } else {
                    // Clearing lottery and resetting spinning afterwards means a stray later
                    // message 1 cannot show the dialog a second time.
                    if (spinning && lottery != null && !TextUtils.isEmpty(lottery.getId())) {
                        if (lottery.isLucky()) {
                            /** 有中奖 */
                            for (int i = 0; i < prizes.size(); i++) {
                                // When there are fewer than eight prizes, they repeat and several
                                // cells share an id; the first match in grid order supplies the
                                // record text and dialog contents.
                                if (lottery.getId().equals(prizes.get(i).getId())) {
                                    /** 用户中奖,显示中奖内容 */
                                    CoinLotteryGson.DataBean.RoolCallBean item = new CoinLotteryGson.DataBean.RoolCallBean();
                                    item.setName(PrefsUtil.getPrefString("name"));
                                    // The marker "user" makes the record adapter load the local
                                    // head image instead of a URL.
                                    item.setAvatar("user");
                                    item.setNote("抽中 " + prizes.get(i).getK());
                                    rollCallItems.add(item);
                                    // The record is added to the repeat pool as well, so it comes
                                    // back when the list is appended again.
                                    rollCallPending.add(item);
                                    refreshRollCallView();
                                    luckyView.showWinDialog(prizes.get(i).getV(), prizes.get(i).getK());
                                    break;
                                }
                            }
                        } else {
                            /** 未中奖 */
                            luckyView.showEmptyDialog();
                        }
                        lottery = null;
                    }
                    spinning = false;
                }

                // Redraws the grid so the new selectedIndex and the centre label ("抽奖中" or "开始抽奖")
                // show.
                if (prizeAdapter != null) prizeAdapter.notifyDataSetChanged();
            } else if (msg.what == 2) {
                // Scroll messages still arrive while paused but do nothing until onResume sets
                // resumed again.
                if (resumed) {
                    // Once the list is above 60 rows, each tick drops the oldest row, keeping the
                    // appended list from growing without bound.
                    if (rollCallItems.size() > 60) {
                        rollCallItems.remove(0);
                        if (rollCallAdapter != null) {
                            rollCallAdapter.notifyDataSetChanged();
                        }
                    }
                    // Each tick scrolls by 40 dp (scrollDistance from initView) over 400 ms.
                    rollCallList.smoothScrollBy(scrollDistance, 400);
                }
            }
            return false;
        }
    });

    
    /**
     * 处理抽奖接口返回并驱动高亮动画播放。
     */
    private void onLotteryResult(String json, int status) {
        // A non-200 status is ignored: no toast, no spin and no local deduction.
        if (status != 200) {
            return;
        }
        Gson gson = BaseApplication.getGson();
        LotteryGson bean = gson.fromJson(json, LotteryGson.class);
        if (bean.getCode().equals("200")) {
            // The result is kept until the animation ends, because the handler reads it to choose
            // the dialog.
            lottery = bean.getData();
            startSpinTo(lottery.getId());
        } else {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "" + bean.getMessage());
        }
    }

    
    /**
     * 处理积分查询接口返回,刷新积分显示。
     */
    private void onCoinsLoaded(String json, int status) {
        if (status != 200) {
            return;
        }
        Gson gson = BaseApplication.getGson();
        UserCoinGson bean = gson.fromJson(json, UserCoinGson.class);
        if (bean.getCode().equals("200")) {
            // The returned points are stored here; startLottery later checks them against the
            // cost.
            totalPoints = bean.getData();
            scoreText.setText("当前积分总数：" + bean.getData());
        }
    }

    
    /**
     * 处理奖品信息接口返回,初始化奖品数据、规则及中奖记录。
     */
    private void onPrizeInfoLoaded(String json, int status) {
        if (status == 200) {
            Gson gson = BaseApplication.getGson();
            CoinLotteryGson bean = gson.fromJson(json, CoinLotteryGson.class);
            if (bean.getCode().equals("200")) {
                // The tip is shown under the centre button label by the grid adapter.
                expendTip = bean.getData().getExpendTip();
                chances = bean.getData().getOccasion();
                expendCoins = bean.getData().getExpend();
                chancesText.setText("还有" + chances + "次抽奖机会");
                int len = bean.getData().getPrize().size();
                LogUtil.logInfo("数量：" + len);
                if (len > 0) {
                    // Exactly eight slots are filled, cycling through the list. For example, len 3
                    // gives prizes 0,1,2,0,1,2,0,1, and with more than eight prizes only the first
                    // eight are used.
                    for (int i = 0; i < 8; i++) {
                        if (len > i) {
                            prizes.add(bean.getData().getPrize().get(i));
                        } else {
                            prizes.add(bean.getData().getPrize().get(i % len));
                        }
                    }
                }

                if (len > 0) {
                    // An empty bean at index 4 becomes the centre button and pushes the later
                    // prizes down one place. The nine items then map onto the 3x3 grid, and
                    // ringOrder never visits cell 4.
                    prizes.add(4, new CoinLotteryGson.DataBean.PrizeBean());
                }
                if (prizeAdapter != null) {
                    prizeAdapter.notifyDataSetChanged();
                }

                rules.addAll(bean.getData().getRule());
                if (ruleAdapter != null) {
                    ruleAdapter.notifyDataSetChanged();
                }

                // The pending list is the source pool appended each time the visible list runs
                // out; rollCallItems is what the adapter shows.
                rollCallPending.addAll(bean.getData().getRollCall());
                rollCallItems.addAll(rollCallPending);
                
                // Auto-scrolling starts only when there are more than five records.
                if (rollCallItems.size() > 5) {
                    startScrollThread();
                }
            }
        }
        // Runs even when the request failed, so the empty-state view still updates.
        refreshRollCallView();
    }

    @Override
    public void initView() {
        lotteryApi = ServiceApi.getInstance();
        // The 40 dp step is converted to pixels once here, because smoothScrollBy takes pixels.
        scrollDistance = DisplayUtils.dpToPx(BaseApplication.getContext(), 40f);
        luckyView = new PrizeDialog(this);
        initPrizeGrid();
        initRuleList();
        initRollCallList();
        // Called last so every adapter exists before the network callbacks try to notify it.
        bindDataLoaders();
    }

    @Override
    public void loadParams() {
        int color = ContextCompat.getColor(this, R.color.barcolor);
        StatusBarUtil.setColor(this, color);
        // The content view is set before findViews; initView's adapter setup depends on those view
        // fields.
        setContentView(R.layout.activity_coin_lucky);
        findViews();
    }

    
    /**
     * 检查积分与抽奖次数后请求抽奖接口。
     */
    public final void startLottery() {
        // Checked against the last loaded values. Until the loaders return, the defaults (0
        // points, cost 10) make this reject with "积分不足".
        if (totalPoints < expendCoins) {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "积分不足");
            return;
        }
        // The chance count also starts at 0 until the prize info loads.
        if (chances <= 0) {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "抽奖次数不足");
            return;
        }
        // Only the server decides the result; the spin starts from its callback.
        lotteryApi.getLottery(this, (json, status) -> onLotteryResult(json, status));
    }

    
    /**
     * 扣除积分与次数，按目标奖品位置计算转动步数并开始动画。
     */
    public final void startSpinTo(String targetId) {
        if (TextUtils.isEmpty(targetId)){
            ToastUtils.showCenterToast(BaseApplication.getContext(), "id为空");
            return;
        }
        // Points and chances are reduced locally before the target search and are not reloaded
        // from the server.
        int afterSpend = totalPoints - expendCoins;
        totalPoints = afterSpend;
        scoreText.setText("当前积分总数：" + afterSpend);
        chances = chances - 1;
        chancesText.setText("还有" + chances + "次抽奖机会");
        int targetStep = -1;
        // Finds the ring position i of the target; spinTotal = i + 17 makes the last step i + 16,
        // and (i + 16) % 8 = i, so the highlight lands on the target after two full laps. For
        // example, a target at ringOrder[5] (cell 7) gives spinTotal 22.
        for (int i = 0; i < ringOrder.length; i++) {
            if (prizes.get(ringOrder[i]).getId().equals(targetId)) {
                spinTotal = (i + 16) + 1;
                targetStep = i;
                break;
            }
        }
        if (targetStep == -1) {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "出现错误，请稍候再试");
            return;
        }
        // spinning is set before the redraw so the centre cell shows "抽奖中" and hides the cost tip.
        spinning = true;
        spinStep = 0;
        if (prizeAdapter != null) {
            prizeAdapter.notifyDataSetChanged();
        }
        spinHandler.sendEmptyMessageDelayed(1, 150);
    }

    
    /**
     * Both requests run at the same time and their callbacks may arrive in either order.
     */
    public final void bindDataLoaders() {
        lotteryApi.getUserCoin(this, (json, status) -> onCoinsLoaded(json, status));
        lotteryApi.getCoinLottery(this, (json, status) -> onPrizeInfoLoaded(json, status));
    }

    
    public final void initPrizeGrid() {
        prizeAdapter = new ListBaseAdapter<CoinLotteryGson.DataBean.PrizeBean>(prizes, R.layout.coin_prize_item) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, CoinLotteryGson.DataBean.PrizeBean item) {
                // Position 4 is the centre start button, not a prize, so it shows the label and
                // tip instead of an image.
                if (holder.getPosition() == 4) {
                    if (!TextUtils.isEmpty(expendTip)) {
                        holder.setText2(R.id.gp_coins, expendTip);
                    }
                    if (spinning) {
                        holder.setText2(R.id.cp_title, "抽奖中");
                        holder.setVisible(R.id.gp_coins, View.GONE);
                    } else {
                        holder.setText2(R.id.cp_title, "开始抽奖");
                        holder.setVisible(R.id.gp_coins, View.VISIBLE);
                    }
                    holder.setVisible(R.id.cp_cover, View.INVISIBLE);
                    holder.setVisible(R.id.cp_btn_cover, View.VISIBLE);
                } else {
                    holder.setText2(R.id.im_title, item.getK());
                    holder.setImageUrl(R.id.cp_img, item.getV());
                    holder.setVisible(R.id.cp_cover, View.VISIBLE);
                    holder.setVisible(R.id.cp_btn_cover, View.INVISIBLE);
                }

                // Shows the highlight image on the cell matching selectedIndex; the initial -1
                // matches no cell.
                if (holder.getPosition() == selectedIndex) {
                    holder.setImageRes(R.id.cp_cover, R.drawable.luck_p01);
                } else {
                    holder.setImageRes(R.id.cp_cover, R.drawable.luck_p02);
                }
            }
        };

        prizeGrid.setAdapter(prizeAdapter);
        prizeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the centre cell reacts to taps; the prize cells are for display only.
                if (position == 4) {
                    /** 开始抽奖 */
                    if (!spinning) {
                        // A new request is allowed only when no spin animation is running.
                        startLottery();
                    } else {
                        ToastUtils.showCenterToast(BaseApplication.getContext(), "正在抽奖中，请稍候");
                    }
                }
            }
        });

    }

    
    public final void initRollCallList() {
        rollCallAdapter = new ListBaseAdapter<CoinLotteryGson.DataBean.RoolCallBean>(rollCallItems, R.layout.item_inspiration_rool_call) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, CoinLotteryGson.DataBean.RoolCallBean item) {
                // Records created locally after a win carry the avatar "user" and show the stored
                // head image.
                if (item.getAvatar().equals("user")) {
                    BitmapSaver.loadLocalHead((ImageView) holder.findView(R.id.cp_img));
                } else {
                    holder.setImageUrl(R.id.cp_img, item.getAvatar());
                }
                // Concatenating with "" turns a null name or note into the text "null" instead of
                // failing.
                holder.setText2(R.id.im_user, "" + item.getName());
                holder.setText2(R.id.im_title, "" + item.getNote());
            }
        };
        rollCallList.setAdapter(rollCallAdapter);
        rollCallList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When scrolling stops within two rows of the end, the pool is appended again, so
                // the list repeats without end. This only happens when there are more than five
                // records.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= rollCallItems.size() - 2 && rollCallPending.size() > 5) {
                    rollCallItems.addAll(rollCallPending);
                    refreshRollCallView();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    
    public final void initRuleList() {
        ruleAdapter = new ListBaseAdapter<String>(rules, R.layout.coin_rule_item) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, String item) {
                // The row number shown is the holder's position.
                holder.setText2(R.id.gr_num, holder.getPosition() + "");
                holder.setText2(R.id.gr_text, item);
            }
        };
        ruleList.setAdapter(ruleAdapter);
    }

    
    public final void findViews() {
        scoreText = findViewById(R.id.gu_inter);
        prizeGrid = findViewById(R.id.grid_prize);
        chancesText = findViewById(R.id.gz_chances);
        highlightLayout = findViewById(R.id.gp_highlight);
        emptyText = findViewById(R.id.vs_empty);
        rollCallList = findViewById(R.id.lv_spin_call);
        ruleList = findViewById(R.id.lv_spin_rule);
        // The back icon behaves like the system back button.
        findViewById(R.id.im_lottery_back).setOnClickListener(v -> onBackClick(v));
        findViewById(R.id.ap_recodes).setOnClickListener(v -> onPrizeRecordClick(v));
    }

    
    private void onBackClick(View v) {
        onBackPressed();
    }

    
    private void onPrizeRecordClick(View v) {
        Intent prizeIntent = new Intent(this, MyPrizeActivity.class);
        // Opens the prize records through LoginHelper, which receives the intent together with
        // this activity.
        LoginHelper.startIfLoggedIn(this, prizeIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // alive is cleared before the interrupt, so the scroll thread's loop ends the next time it
        // checks the flag.
        alive = false;
        if (scrollThread != null) {
            scrollThread.interrupt();
            scrollThread = null;
        }
        // Drops pending spin and scroll messages so none of them touch the views after destroy.
        spinHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the records auto-scroll checks this flag; the spin keeps running while paused.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    public final void refreshRollCallView() {
        if (rollCallAdapter != null) {
            // emptyText follows the record count: visible when there are rows, hidden when the
            // list is empty.
            if (rollCallItems.size() > 0) {
                emptyText.setVisibility(View.VISIBLE);
            } else {
                emptyText.setVisibility(View.GONE);
            }
            rollCallAdapter.notifyDataSetChanged();
        }
    }

    /** 启动滚动线程，定期推进中奖记录展示。 */
    public final void startScrollThread() {
        // At most one thread is created per activity; later calls reuse the same thread.
        if (scrollThread == null) {
            scrollThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Posts one scroll message every 1.5 s until alive turns false. An interrupt
                    // during sleep is caught and printed, and the loop then checks the flag again.
                    while (prizeGrid != null && alive) {
                        spinHandler.sendEmptyMessage(2);
                        try {
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        // The thread is started only when it is not already running, so a second call does not
        // start it twice.
        if (!scrollThread.isAlive()) {
            scrollThread.start();
        }
    }

}
