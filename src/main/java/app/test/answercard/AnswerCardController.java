/*
 * Drives the answer-card panel of a test screen. It finds the card views in the given activity,
 * builds a grid adapter over cardItems, and fills that list from answer data passed to
 * showAnswerResult or showWrongQuestions. The answered flag is set by showAnswerResult or
 * showFinished, and it decides whether grid cells are colored by correctness. Tapping a cell moves
 * viewPager to the same index and hides cardLayout. The collect methods post to ApiClient2 and
 * call the given callback only on a successful reply.
 */
package app.test.answercard;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.AnserCardGsonBean;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.json.AddCollectJsonBean;
import com.belraren.bean.tikubean.OptionBean;

import app.adapter.ListBaseAdapter;
import app.api.ApiClient2;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题卡网格管理器
 * 负责：网格适配器、配置GridView、答题结果统计、收藏操作等
 */
public class AnswerCardController {

    /**
     * Kept so addCollect can pass the activity to the collection request.
     */
    public Activity activity;
    // Views - 网格部分
    public GridView cardGrid;
    public TextView statusText;  // 答题对错
    public TextView countText;  // 共XX题

    // 答题卡 View
    public View cardMask;  //答题卡背景
    public RelativeLayout cardLayout; //答题卡

    public ViewPager viewPager;

    public interface SuccessCallback {
        void onSuccess();
    }

    /**
     * 取消收藏
     */
    public void cancelCollect(int questionId, SuccessCallback callback) {
        // The callback runs only when both the HTTP status and the body's code string are 200. Any
        // other HTTP status is ignored and shows no toast.
        dataApi.cancelCollection(questionId, (responseBody, code) -> {
            if (code == 200) {
                DefaultGsonBean gsonBean = BaseApplication.getGson().fromJson(responseBody, DefaultGsonBean.class);
                if (gsonBean.getCode().equals("200")) {
                    callback.onSuccess();
                }
                // Shown for every HTTP 200 reply, whether or not the body code was 200.
                ToastUtils.showCenterToast(BaseApplication.getContext(), "" + gsonBean.getMessage());
            }
        });
    }

    /**
     * 添加收藏
     */
    public void addCollect(int questionId, int type, SuccessCallback callback) {
        // The request body is built from the stored uid and sign preferences plus the question id,
        // type and BaseApplication.screenHeight, then serialized with the shared Gson.
        AddCollectJsonBean bean = new AddCollectJsonBean(PrefsUtil.getPrefString("uid"), questionId, type, BaseApplication.screenHeight, PrefsUtil.getPrefString("sign"));
        String jsonBean = BaseApplication.getGson().toJson(bean);
        // Uses the same success rule as cancelCollect: HTTP 200 and a body code of 200 are both
        // needed before the callback fires.
        dataApi.addCollection(jsonBean, activity, (responseBody, code) -> {
            if (code == 200) {
                DefaultGsonBean gsonBean = BaseApplication.getGson().fromJson(responseBody, DefaultGsonBean.class);
                if (gsonBean.getCode().equals("200")) {
                    callback.onSuccess();
                }
                ToastUtils.showCenterToast(BaseApplication.getContext(), "" + gsonBean.getMessage());
            }
        });
    }



    /**
     * Bound to cardGrid in initCardGrid. It reads cardItems, so list changes appear only after
     * notifyDataSetChanged.
     */
    public ListBaseAdapter<AnserCardGsonBean.DataBean> adapter;

    // 数据
    public ArrayList<AnserCardGsonBean.DataBean> cardItems;
    public LinearLayout scoreBar;
    public LinearLayout answeredLayout;


    // 请求
    public ApiClient2 dataApi;

    // 状态
    public boolean answered;

    /**
     * 显示答题情况
     */
    public void showAnswerResult(List<AnserCardGsonBean.DataBean> beans, boolean isRight, int score) {
        LogUtil.logInfo("题的数目"+beans.size()+"-"+score);
        // The isRight argument becomes the answered flag, which the adapter reads to decide
        // whether to color cells by correctness.
        answered = isRight;

        if (!isRight) {
            answeredLayout.setVisibility(View.GONE);
            statusText.setText("已做");
        } else {
            answeredLayout.setVisibility(View.VISIBLE);
            statusText.setText("正确");

            // A score of 0 makes the score bar INVISIBLE, so it keeps its space in the layout
            // instead of collapsing as GONE would.
            if (score == 0) {
                scoreBar.setVisibility(View.INVISIBLE);
            } else {
                scoreBar.setVisibility(View.VISIBLE);
            }
        }

        // The list is cleared and refilled in place because the adapter holds this same list
        // object.
        cardItems.clear();
        countText.setText("共" + beans.size() + "题");
        cardItems.addAll(beans);
        adapter.notifyDataSetChanged();

    }

    /**
     * These static accessors let the anonymous adapter and click listener in initCardGrid read
     * state through AnswerCardController.this.
     */
    public static ViewPager getViewPager(AnswerCardController answerCardController) {
        return answerCardController.viewPager;
    }

    public static RelativeLayout getCardLayout(AnswerCardController answerCardController) {
        return answerCardController.cardLayout;
    }

    public static boolean isAnswered(AnswerCardController answerCardController) {
        return answerCardController.answered;
    }

    /**
     * Views must be found before initCardGrid runs because it binds to cardGrid. cardItems and
     * adapter exist only after that call, so the show methods depend on construction having
     * finished.
     */
    public AnswerCardController(Activity act) {

        this.activity = act;

        // 初始化 API 客户端
        dataApi = ApiClient2.getInstance();

        // 页面以外区域
        cardLayout = act.findViewById(R.id.rl_submit);
        cardMask = act.findViewById(R.id.view_mask);
        // 页面内部信息
        statusText = act.findViewById(R.id.tv_answer);
        scoreBar = act.findViewById(R.id.ll_scores);
        answeredLayout = act.findViewById(R.id.ll_answer);

        cardGrid = act.findViewById(R.id.gv_card);

        viewPager = act.findViewById(R.id.vp_plan);

        countText = act.findViewById(R.id.ct_size);
        cardMask.setBackgroundResource(R.drawable.bg_daily_shape_distance);
        statusText.setTextColor(act.getResources().getColor(R.color.plan_dailyblue));


        // 初始化网格
        initCardGrid();
    }








    /**
     * 显示错题
     */
    public void showWrongQuestions(List<AnserCardGsonBean.DataBean> beans) {
        // 显示错题
        cardItems.clear();
        // The count shows every bean while the grid receives only wrong ones. For example, 10
        // beans with 3 wrong display 共10题 and three cells.
        countText.setText("共" + beans.size() + "题");
        for (int i = 0; i < beans.size(); i++) {
            if (!beans.get(i).isRight()) { //错题
                cardItems.add(beans.get(i));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Creates cardItems and the adapter. Calling it again replaces both, detaching any data loaded
     * earlier.
     */
    public final void initCardGrid() {
        cardItems = new ArrayList<>();
        adapter = new ListBaseAdapter<AnserCardGsonBean.DataBean>(cardItems, R.layout.daily_item_select) {
            @Override
            public void bindView(ViewHolder holder, AnserCardGsonBean.DataBean
                    item) {
                // The cell label is the grid position plus one, so in wrong-only mode labels run
                // 1, 2, 3 rather than the original question numbers.
                holder.setText2(R.id.tv_num, String.valueOf(holder.getPosition() + 1));
                // 未答
                if (TextUtils.isEmpty(item.getUserSelect()) || item.getUserSelect().equals("N")) {
                    // An empty selection or the value N counts as unanswered and gets the
                    // general-color style regardless of the answered flag.
                    holder.setTextColor2(R.id.tv_num, BaseApplication.getContext().getResources().getColor(R.color.back_general));
                    holder.setBackgroundRes(R.id.tv_num, R.drawable.daily_shape_select_bg);
                } else { // 已经答题
                    // 未交卷
                    if (!isAnswered(AnswerCardController.this)) {
                        // Before answers are marked, every answered cell gets the same
                        // white-on-filled look, which does not reveal correctness.
                        holder.setTextColor2(R.id.tv_num, Color.WHITE);
                        // 已答题
                        holder.setBackgroundRes(R.id.tv_num, R.drawable.bg_daily_shape_distance);
                    } else {// 交卷后计算错题/正确
                        //根据系统数据判断正确错误
                        if (item.getUserSelect().equals(TextFormatUtil.trimSequenceToString(item.getT_Anser()))) { // 正确标识
                            // After marking, the selection is compared with the correct answer as
                            // formatted by TextFormatUtil.trimSequenceToString. Equal strings keep
                            // the normal filled style.
                            holder.setTextColor2(R.id.tv_num, Color.WHITE);
                            // 已答题
                            holder.setBackgroundRes(R.id.tv_num, R.drawable.bg_daily_shape_distance);
                        } else { // 错误标识
                            // Any mismatch uses plan_flow_wrong as the background.
                            holder.setTextColor2(R.id.tv_num, Color.WHITE);
                            // 已答题
                            holder.setBackgroundRes(R.id.tv_num, R.drawable.plan_flow_wrong);
                        }
                    }
                }
            }
        };
        if (cardGrid == null) {
            LogUtil.logInfo("gvCard为空");
        }
        cardGrid.setAdapter(adapter);
        cardGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid position equals pager page index. In wrong-only mode, both this list and
                // PlanTestPagerAdapter keep the wrong items in their original order, so the
                // indexes line up.
                getViewPager(AnswerCardController.this).setCurrentItem(position);
                getCardLayout(AnswerCardController.this).setVisibility(View.INVISIBLE);

            }
        });
    }

    /**
     * Redraws cells without changing data, and does nothing before the adapter exists.
     */
    public void refreshCard() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Sets the same marked state as showAnswerResult with isRight true, but keeps the current
     * cardItems and count text.
     */
    public void showFinished(int score) {
        answered = true;
        answeredLayout.setVisibility(View.VISIBLE);
        statusText.setText("正确");

        if (score == 0) {
            scoreBar.setVisibility(View.INVISIBLE);
        } else {
            scoreBar.setVisibility(View.VISIBLE);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 题目回调接口
     */
    public interface AnswerCardListener {
        void onQuestionShown(CharSequence content, CharSequence answer,
                             ArrayList<OptionBean> choices, boolean isJx);

        void onCardItemBound(View view, AnserCardGsonBean.DataBean bean);

        void onPositionChanged(int position);

        void onAnswerChanged(int selected, String id, boolean answered);
    }
}
