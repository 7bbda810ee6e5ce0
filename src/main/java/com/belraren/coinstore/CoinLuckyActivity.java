/*
 * Runs a coin lottery screen that spends points on a draw and animates the result on a prize grid.
 * initView sets up the prize grid, rule list and roll-call list, then sends the lottery-info and
 * roll-call requests. startDraw checks the point balance and remaining chances before sending a
 * draw request. onDrawResult finds the drawn prize's grid cell, sets landingIndex and posts the
 * first handler message that starts the roll. The request, adapter, listener, handler-callback and
 * runnable helpers are all built with this activity and share its public fields, so those fields
 * act as the screen's shared state.
 */
package com.belraren.coinstore;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.CoinLotteryGson;
import com.belraren.bean.gsonbean.LotteryGson;
import com.belraren.user.GiftRecordActivity;
import com.belraren.view.MyListView;

import app.common.adapter.CommonAdapter;
import app.common.base.BaseActivity;
import app.common.coinstore.CoinLuckyHelper;
import app.common.coinstore.LotteryInfoRequest;
import app.common.coinstore.LuckyDrawRequest;
import app.common.coinstore.LuckyHandlerCallback;
import app.common.coinstore.PrizeAdapter;
import app.common.coinstore.PrizeClickListener;
import app.common.coinstore.RollCallAdapter;
import app.common.coinstore.RollCallRequest;
import app.common.coinstore.RollCallRunnable;
import app.common.coinstore.RollCallScrollListener;
import app.common.coinstore.RuleAdapter;
import app.common.nav.ActivityLauncher;
import app.common.util.DensityUtil;
import app.common.util.ToastUtil;

import java.util.ArrayList;

public class CoinLuckyActivity extends BaseActivity {
    /**
     * choujiang is the message code that onDrawResult posts to the handler to start the roll.
     */
    public final int choujiang=1, exchangeType=2;
    public ImageView imgBack;
    public RelativeLayout reTab;
    public TextView tvIntegral;
    public GridView gv;
    public TextView tvNum;
    public RelativeLayout re_lucky_bg;

    public TextView tv_lucklist;
    public ListView lvLucky;
    public TextView tvRecord;
    public MyListView lvRule;
    public LotteryGson.DataBean lotteryBean;
    // grid cells in clockwise order around the centre cell
    public int[] gridOrder = {0,1,2,5,8,7,6,3};
    /**
     * bottomMargin is filled in initView from 40 dp; landingIndex starts at 20 and is replaced by
     * realPosition + 1 after each draw result.
     */
    public int bottomMargin = 0, landingIndex = 16 + 4;
    public Thread thread;

    public CommonAdapter<CoinLotteryGson.DataBean.RoolCallBean> rollAdapter;
    public CommonAdapter<String> ruleAdapter;
    /**
     * The callback is built with this activity, so messages sent here, such as choujiang, are
     * handled with access to the fields below.
     */
    public Handler handler = new Handler(new LuckyHandlerCallback(this));

    public ArrayList<CoinLotteryGson.DataBean.PrizeBean> prizeList = new ArrayList<>();
    public CommonAdapter<CoinLotteryGson.DataBean.PrizeBean> prizeAdapter;
    /**
     * onDrawResult resets rollCount to 0 and sets rolling to true just before posting the first
     * roll message.
     */
    public int rollCount = 0;
    public boolean rolling = false;
    public String ExpendTip;
    public ArrayList<String> ruleList = new ArrayList<>();
    public ArrayList<CoinLotteryGson.DataBean.RoolCallBean> rollCallList = new ArrayList<>();
    public ArrayList<CoinLotteryGson.DataBean.RoolCallBean> rollRecordList = new ArrayList<>();
    public CoinLuckyHelper luckyHelper;

    /**
     * alive turns false in onDestroy; resumed follows onPause and onResume.
     */
    public boolean alive = true, resumed = true;

    @Override
    public void initView() {
        // Converts 40 dp to pixels for the current screen density.
        bottomMargin = DensityUtil.dip2px(BaseApplication.getContext(), 40);
        luckyHelper = new CoinLuckyHelper(this);
        initPrizeGrid();
        initRuleList();
        initRollList();
        // Runs after all three adapters exist, so results that arrive can be shown through them;
        // updateRollList, for example, does nothing while rollAdapter is null.
        loadLuckyData();
    }

    /**
     * integral is the current point balance, Expend is the cost of one draw (10 unless changed),
     * and Occasion is the number of draws left, which is 0 until something sets it.
     */
    public int integral = 0, Expend = 10, Occasion;

    /**
     * Both checks are local: with integral 8 and Expend 10 a toast is shown and no request is
     * sent, and the same happens when Occasion is 0 or less.
     */
    public final void startDraw() {
        if (integral < Expend) {
            ToastUtil.showToast(BaseApplication.getContext(), "积分不足");
            return;
        }
        if (Occasion <= 0) {
            ToastUtil.showToast(BaseApplication.getContext(), "抽奖次数不足");
            return;
        }
        // The activity is passed both to build the request and as the target of the draw call.
        new LuckyDrawRequest(this).requestDraw(this);
    }

    /*加载抽奖数据*/
    public final void loadLuckyData() {
        // The two requests are sent one after the other with no wait between them, so their
        // responses can arrive in either order.
        new LotteryInfoRequest(this).requestLotteryInfo(this);
        new RollCallRequest(this).requestRollCall(this);
    }

    /*设置奖品网格*/
    public final void initPrizeGrid() {
        prizeAdapter = new PrizeAdapter(this, prizeList, R.layout.lottery_item);
        gv.setAdapter(prizeAdapter);
        gv.setOnItemClickListener(new PrizeClickListener(this));
    }

    public final void initRollList() {
        rollAdapter = new RollCallAdapter(this, rollCallList, R.layout.coinlucky_roll_item);
        lvLucky.setAdapter(rollAdapter);
        lvLucky.setOnScrollListener(new RollCallScrollListener(this));
    }

    public final void initRuleList() {
        ruleAdapter = new RuleAdapter(this, ruleList, R.layout.coinlucky_rule_item);
        lvRule.setAdapter(ruleAdapter);
    }

    /**
     * The header above the roll-call list is shown only while rollCallList has entries.
     */
    public final void updateRollList() {
        if (rollAdapter != null) {
            if (rollCallList.size() > 0) {
                tv_lucklist.setVisibility(View.VISIBLE);
            } else {
                tv_lucklist.setVisibility(View.GONE);
            }
            rollAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A single roll thread is created lazily and is started only when it is not already running.
     */
    public final void startRoll() {
        if (thread == null) {
            thread = new Thread(new RollCallRunnable(this));
        }
        if (!thread.isAlive()) {
            thread.start();
        }
    }

    public int select = -1;

    /**
     * s is the drawn prize's id. Points and chances are reduced locally before the prize is looked
     * up. The loop reads prizeList at every index in gridOrder, up to 8, so prizeList must hold at
     * least nine entries.
     */
    public final void onDrawResult(String s) {
        if (!TextUtils.isEmpty(s)) {
            int remaining = integral - Expend;
            integral = remaining;
            tvIntegral.setText("当前积分总数：" + remaining);
            Occasion -= 1;
            tvNum.setText("还有" + Occasion + "次抽奖机会");
            int realPosition = -1;
            for (int i =0;i<gridOrder.length;i++) {

                // Example: if the prize is at grid cell 5, which is gridOrder index 3,
                // realPosition becomes 19 and landingIndex becomes 20.
                if(prizeList.get(gridOrder[i]).getId().equals(s)){
                    // two full laps of the eight cells before stopping on the prize
                    realPosition = i+16;
                    break;
                }
            }
            // If no cell matches, only an error toast is shown and the roll does not start.
            if (realPosition != -1) {
                landingIndex = realPosition + 1;
                rolling = true;
                rollCount = 0;
                if (prizeAdapter != null) {
                    prizeAdapter.notifyDataSetChanged();
                }
                // The first roll step is posted 150 ms after the result arrives.
                handler.sendEmptyMessageDelayed(choujiang, 150);
            } else {
                ToastUtil.showToast(BaseApplication.getContext(), "出现错误，请稍候再试");
            }
        } else {
            ToastUtil.showToast(BaseApplication.getContext(), "id为空");
        }

    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_coin_lucky);
        // Has to come after setContentView, because binding reads views from the layout that was
        // just set.
        ButterKnife.bind(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks the screen as finished, then interrupts the roll thread and drops it so that
        // startRoll would make a new one.
        alive = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }


    /**
     * tv_record opens GiftRecordActivity and img_back acts like the back button; any other id is
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_record:
                ActivityLauncher.launch(this, new Intent(this, GiftRecordActivity.class));
                break;
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }


}
