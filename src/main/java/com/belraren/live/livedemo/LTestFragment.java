/*
 * Shows one quiz question taken from the arguments Bundle and lets the user answer it. initViews
 * binds the views and reads the 1-based progress string and the question bean. It then builds the
 * option list and the five-star mastery grid before bindData sets the answer state and calls
 * loadHtml for each HTML field. loadHtml turns HTML into trimmed spans and posts them to handler,
 * which fills the matching view. Options load as a chain, each option's message starting the next,
 * so rows arrive A, B, C, D, then E. Answer changes go to the AnswerCallback at index progress
 * minus one.
 */
package com.belraren.live.livedemo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.cardview.widget.CardView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.TestBean;
import com.belraren.bean.gsonbean.AnserCardGsonBean;
import com.belraren.utils.cardutil.CardUtils;
import com.belraren.view.MyListView;
import com.umeng.umcrash.R;

import app.common.adapter.CommonAdapter;
import app.core.callback.AnswerCallback;
import app.html.HtmlImageLoader;
import app.html.ImageTagHandler;
import app.html.ImageIntentListener;
import app.util.LogUtil;
import app.util.SpanUtil;

import java.util.ArrayList;

/**
 * 答题页
 */
public class LTestFragment extends BaseFragment implements ImageIntentListener {
    @BindView(R.id.tx)
    public TextView tx;
    @BindView(R.id.seejx)
    public TextView seejx;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_question)
    public TextView tvQuestion;
    @BindView(R.id.lv_testitem)
    public MyListView lvTestitem;
    @BindView(R.id.tv_alter)
    public TextView tvAlter;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tv_select)
    public TextView tvSelect;
    @BindView(R.id.tv_jx)
    public TextView tvJx;
    @BindView(R.id.gv_star)
    public GridView gvStar;
    @BindView(R.id.tv_Assess)
    public TextView assess;
    @BindView(R.id.cardView)
    public CardView cardView;
    @BindView(R.id.lin_jx)
    public LinearLayout linJx;
    @BindView(R.id.ssss)
    public ScrollView ssss;
    /**
     * Option rows in the order the handler adds them, so position 0 is A, 1 is B, and so on; both
     * adapters' click and convert code index into this list.
     */
    public ArrayList<TestBean> testBeans;
    public Bundle arguments;
    public CommonAdapter<TestBean> testAdapter;
    /**
     * Set by bindData before any option is loaded, because addOption calls contains on it; it is
     * the empty string when the bean has no answer.
     */
    public String rightAnswer;
    /**
     * "N" marks an unanswered question; addOption matches letters against this by substring, so
     * "N" preselects no option.
     */
    public String userSelect = "N";
    public ImageTagHandler presenter;
    /**
     * Read by the option adapter on every convert, so changing it only shows after a
     * notifyDataSetChanged, which setAnalysisVisible performs.
     */
    public boolean showAnalysis = false;
    /**
     * One-based question number kept as a string; each callback call parses it and subtracts one,
     * so "3" reports index 2.
     */
    public String progress;
    public AnswerCallback callback;
    /**
     * Chosen in bindData from the length of the trimmed answer; it decides whether a click
     * replaces or toggles the selection.
     */
    public boolean singleChoice = true;
    public AnserCardGsonBean.DataBean dataBean;

    /**
     * The Handler takes the looper of the thread that builds the fragment, so results posted from
     * loadHtml, including the image loader's callback, are applied on that thread.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1://TM_QName
                    tvContent.setText((CharSequence) msg.obj);
                    tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                case 2://T_QName
                    tvQuestion.setText((CharSequence) msg.obj);
                    tvQuestion.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                // Adding A starts the load of B. Each step below does the same, which keeps the
                // rows in letter order even when an option waits for images.
                case 3://A
                    addOption("A", (CharSequence) msg.obj, 0);
                    loadHtml(4, dataBean.getTab_B());
                    break;
                case 4://B
                    addOption("B", (CharSequence) msg.obj, 1);
                    loadHtml(5, dataBean.getTab_C());
                    break;
                case 5://C
                    addOption("C", (CharSequence) msg.obj, 2);
                    loadHtml(6, dataBean.getTab_D());
                    break;
                case 6://D
                    addOption("D", (CharSequence) msg.obj, 3);
                    testAdapter.notifyDataSetChanged();
                    // E is optional: the chain ends after D unless the bean has a non-empty E.
                    if (dataBean.getTab_E() != null && !dataBean.getTab_E().equals("")) {
                        /**
                         * 加载到E
                         */
                        loadHtml(7, dataBean.getTab_E());
                    }
                    break;
                case 7:
                    CharSequence optionE = (CharSequence) msg.obj;
                    // A null span for E adds no row.
                    if (optionE == null) {
                        break;
                    }
                    addOption("E", optionE, 4);
                    testAdapter.notifyDataSetChanged();
                    break;
                case 8:
                    CharSequence analysis = (CharSequence) msg.obj;
                    tvJx.setText("解析:\t");
                    tvJx.append(analysis);
                    tvJx.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
            }
            // Returning false lets the Handler go on to its own handleMessage, which does nothing
            // because the Handler is not subclassed.
            return false;
        }
    });

    @OnClick({R.id.seejx, R.id.tv_alter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_alter:
                /**
                 * 跳转纠错反馈
                 */
                if (activity != null) {
                } else {
                    LogUtil.log("ac时空");
                }
                // The current question bean goes to CorrectionActivity as the "bean" extra.
                Intent intent = new Intent(activity, CorrectionActivity.class);
                intent.putExtra("bean", dataBean);
                activity.startActivity(intent);
                break;
            case R.id.seejx:
                // Reveals the analysis for multiple-choice questions, which do not reveal it on
                // click. The callback gets a null answer, so it only hears that the question at
                // this index was viewed.
                setAnalysisVisible(true);
                if(callback!=null) {
                    callback.onAnswerChanged(Integer.parseInt(progress) - 1, null, singleChoice);
                }
                break;
        }

    }

    @Override
    public void initViews() {
        // Views must be bound first, because every later step in this method touches bound fields.
        ButterKnife.bind(this, rootView); // BaseFragment inflates the layout but binds no views
        arguments = getArguments();
        progress = arguments.getString("progress");
        dataBean = (AnserCardGsonBean.DataBean) arguments.getSerializable("testBean");

        presenter = new ImageTagHandler(BaseApplication.getContext());
        presenter.setListener(this);
        // The options and stars are built before bindData, because its handler messages call
        // addOption on testAdapter and it refreshes starAdapter.
        initOptions();
        initStars();
        bindData(dataBean);

        // bindData may already have set showAnalysis to true when the bean carries a saved answer.
        // Calling this with false hides the analysis block and clears any selection.
        setAnalysisVisible(showAnalysis);
        CardUtils.setCardShadowColor(cardView, getResources().getColor(R.color.tran), getResources().getColor(R.color.bg_color));
    }

    /**
     * ABCDE 选项
     */
    public final void initOptions() {
        testBeans = new ArrayList<>();
        testAdapter = new CommonAdapter<TestBean>(testBeans, R.layout.item_testview) {
            @Override
            public void convert(ViewHolder h, TestBean testBean) {
                /**
                 * 选择时的状态变化
                 */
                if (testBean.isSelect()) {
                    // A text color of -1 is opaque white.
                    h.setTextColor(R.id.tv_option, -1);
                    h.setBackgroundResource(R.id.tv_option, R.mipmap.bg_round5);
                } else {
                    h.setTextColor(R.id.tv_option, getResources().getColor(R.color.option_color));
                    h.setBackgroundResource(R.id.tv_option, R.mipmap.stroke_round5);
                }
                if (showAnalysis) {
                    /**
                     * 对了错了
                     */
                    if (testBean.isRight()) {
                        h.setTextColor(R.id.tv_option, -1);
                        h.setBackgroundResource(R.id.tv_option, R.mipmap.bg_round5_r);
                    }
                    // With the analysis shown, the raw-id view is tinted right_color for chosen or
                    // correct rows and set to white otherwise. Before that, only chosen rows are
                    // tinted.
                    if (testBean.isSelect() || testBean.isRight()) {
                        h.setBackgroundColor2(2131296867, getResources().getColor(R.color.right_color));
                    } else
                        h.setBackgroundColor2(2131296867, -1);
                } else {
                    if (testBean.isSelect()) {
                        h.setBackgroundColor2(2131296867, getResources().getColor(R.color.right_color));
                    } else h.setBackgroundColor2(2131296867, -1);
                }
                h.setText(R.id.tv_option, (CharSequence) testBean.getOption());
                h.setText(R.id.content, testBean.getContent());
            }
        };
        lvTestitem.setAdapter(testAdapter);
        lvTestitem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /**
                 * 有解析的话，无法点击
                 * */
                if (!showAnalysis) {
                    // In single choice, only the clicked row stays selected; the chosen letter,
                    // for example "B", is shown and reported, and the analysis opens at once.
                    if (singleChoice) {
                        String s = "";
                        for (int i = 0; i < testBeans.size(); i++) {
                            if (i == position) {
                                testBeans.get(i).setSelect(true);
                            } else {
                                testBeans.get(i).setSelect(false);
                            }
                        }
                        s = testBeans.get(position).getOption();
                        tvSelect.setText(s);
                        if (callback != null) {
                            callback.onAnswerChanged(Integer.parseInt(progress) - 1, s, singleChoice);
                        } else if(activity!=null){
                            // Without a callback, the host activity is cast to LTestActivity and
                            // kept as the callback, so the host must be an LTestActivity.
                            callback=(LTestActivity)activity;
                            callback.onAnswerChanged(Integer.parseInt(progress) - 1, s, singleChoice);
                        }
                        setAnalysisVisible(true);
                    } else {
                        // In multiple choice, the click toggles one row. The answer is rebuilt
                        // from every selected row in list order and joined with commas, so
                        // selecting C and then A gives "A,C".
                        String s = "";
                        if (testBeans.get(position) != null) {
                            boolean select = testBeans.get(position).isSelect();
                            testBeans.get(position).setSelect(!select);
                            for (int i = 0; i < testBeans.size(); i++) {
                                if (testBeans.get(i).isSelect()) {
                                    if (s.equals("")) s = testBeans.get(i).getOption();
                                    else s += "," + testBeans.get(i).getOption();
                                }
                            }
                        }
                        tvSelect.setText(s);
                        if (callback != null) {
                            callback.onAnswerChanged(Integer.parseInt(progress) - 1, s, singleChoice);
                        } else if(activity!=null){
                            callback=(LTestActivity)activity;
                            callback.onAnswerChanged(Integer.parseInt(progress) - 1, s, singleChoice);
                        }
                    }
                    testAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(BaseApplication.getContext(), "当前是解析，无法选择", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 点击掌握程度
     */
    public int masteryLevel = 0;
    public CommonAdapter<String> starAdapter;
    public ArrayList<String> stars = new ArrayList<>();
    public String[] masteryNames = {"不懂", "略懂", "一般般", "熟悉", "完全掌握"};

    public final void initStars() {
        // Five placeholder entries give the grid five cells; their text is never drawn. The method
        // appends each time it runs, so it is called once.
        for (int i = 0; i < 5; i++) {
            stars.add("a");
        }
        starAdapter = new CommonAdapter<String>(stars, R.layout.item_star) {
            @Override
            public void convert(ViewHolder h, String s) {
                // A cell shows a full star when its position is below masteryLevel; level 3 fills
                // positions 0, 1 and 2.
                if (h.getPosition() < masteryLevel) {
                    h.setImageResource(R.id.img_star, R.mipmap.star_full);
                } else
                    h.setImageResource(R.id.img_star, R.mipmap.star_normal);
            }
        };
        gvStar.setAdapter(starAdapter);
        gvStar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking the cell at position 2 sets level 3 and shows masteryNames[2], so
                // levels run from 1 to 5.
                masteryLevel = position + 1;
                if (callback != null) {
                    callback.onMasteryChanged(Integer.parseInt(progress) - 1, masteryLevel);
                }
                assess.setText(masteryNames[position]);
                starAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * @param callback 点击回调，从选项相关内容同步到活动页面
     */
    public void setCallback(AnswerCallback callback) {
        this.callback = callback;
    }

    /**
     * 判断是否隐藏解析
     *
     * @param show
     */
    public void setAnalysisVisible(boolean show) {
        // The flag is stored before the null check, so a call made before the views are bound
        // still takes effect once the adapter redraws.
        showAnalysis = show;
        if (testAdapter != null) {
            testAdapter.notifyDataSetChanged();
        }
        if (linJx==null) return;
        if (showAnalysis) {
            linJx.setVisibility(View.VISIBLE);

        } else {
            // Hiding clears the shown answer and every row's selection, so the user starts the
            // question again.
            linJx.setVisibility(View.GONE);
            /**
             * 隐藏时清空选择
             */
            tvSelect.setText("");
            for (int i = 0; i < testBeans.size(); i++) {
                testBeans.get(i).setSelect(false);
            }
            if (testAdapter != null) {
                testAdapter.notifyDataSetChanged();
            }
        }
    }

    public void onAnalysisChanged(boolean show) {

    }

    /**
     * 处理A.B.C.D 加载网络内容成功后的数据显示问题
     *
     * @param option
     * @param content 网页的文字内容
     * @param id
     */
    public final void addOption(String option, CharSequence content, int id) {
        // The third argument is the row's index, 0 for A through 4 for E.
        TestBean testBean = new TestBean(option, content, id);
        // Substring matching: with rightAnswer "A,C", A and C are marked right and B is not.
        if (userSelect.contains(option)) {
            testBean.setSelect(true);
        }
        if (rightAnswer.contains(option)) {
            testBean.setRight(true);
        }
        testBeans.add(testBean);
        testAdapter.notifyDataSetChanged();
    }

    /**
     * bind数据到界面
     */
    public final void bindData(AnserCardGsonBean.DataBean dataBean) {
        /**
         * 掌握水平
         *
         */
        masteryLevel = dataBean.getMasteryLevel();
        // Level 0 means not rated and leaves the label alone. Levels 1 to 5 pick masteryNames
        // entries 0 to 4, so a value above 5 would throw.
        if (masteryLevel > 0) {
            assess.setText(masteryNames[masteryLevel - 1]);
        }
        if (starAdapter != null) {
            starAdapter.notifyDataSetChanged();
        }

        if (dataBean.getT_Anser() != null) {
            rightAnswer = dataBean.getT_Anser();
            tvRight.setText(rightAnswer);
            // A trimmed answer longer than two characters counts as multiple choice: "A" is
            // single, while "A,C" has three characters and is multiple.
            if (rightAnswer.trim().length() > 2) {
                singleChoice = false;
            } else
                singleChoice = true;
        } else {
            rightAnswer = "";
            singleChoice = true;
        }
        if (singleChoice) {
            tx.setText(dataBean.getQt_Name());
            // INVISIBLE rather than GONE keeps the button's space in the layout for single-choice
            // questions.
            seejx.setVisibility(View.INVISIBLE);
        } else {
            tx.setText(dataBean.getQt_Name() + "（多选题）");
            seejx.setVisibility(View.VISIBLE);
        }
        // A null saved answer becomes "N". Any other non-empty value means the question was
        // answered, so the analysis is shown and the answer is locked.
        userSelect = dataBean.getUserSelect() == null ? "N" : dataBean.getUserSelect();
        if (!TextUtils.isEmpty(userSelect) && !userSelect.equals("N")) {
            setAnalysisVisible(true);
        }
        if (dataBean.getTM_QName() == null) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            loadHtml(1, dataBean.getTM_QName());
        }
        // Loading A starts the handler's option chain, which requests B through E in turn.
        loadHtml(2, dataBean.getT_QName());
        loadHtml(3, dataBean.getTab_A());
        LogUtil.log(userSelect + ":" + rightAnswer);
        if (userSelect.equals("N")) {
            tvSelect.setText("");
        } else {
            tvSelect.setText(userSelect);
        }
        if (dataBean.getT_Parsing() != null) {
            loadHtml(8, dataBean.getT_Parsing());
        }
        if (showAnalysis) {
            linJx.setVisibility(View.VISIBLE);
        } else {
            linJx.setVisibility(View.GONE);
        }
    }

    public final void loadHtml(final int what, final String html) {
        try {
            // HTML containing an img tag goes through HtmlImageLoader, which hands back an
            // ImageGetter before parsing, with presenter as the tag handler. Other HTML is parsed
            // at once and posted right away.
            if (html.contains("<img")) {
                HtmlImageLoader.loadImagesFitWidth(new HtmlImageLoader.ImageGetterCallback() {
                    @Override
                    public void onReady(Html.ImageGetter m) {
                        Spanned sp = Html.fromHtml(html, m, presenter);
                        Message msg = Message.obtain();
                        msg.what = what;
                        msg.obj = SpanUtil.trimSpaces(sp);
                        handler.sendMessage(msg);
                    }
                });
            } else {
                Message msg = Message.obtain();
                msg.what = what;
                msg.obj = SpanUtil.trimSpaces(Html.fromHtml(html));
                handler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动activity回调
     *
     * @param intent
     */
    @Override
    public void openIntent(Intent intent) {
        // The ImageIntentListener method; presenter has this fragment as its listener from
        // initViews, and the intent is started from the fragment.
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_light;
    }
}
