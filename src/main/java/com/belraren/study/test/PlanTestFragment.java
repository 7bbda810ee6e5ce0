/*
 * Shows one test question from an answer card, passed in the arguments as a serialized bean
 * together with its progress string. initView builds the option list and the five-entry mastery
 * grid, then bindData fills the title, answer, user choice and mastery label, and routes each HTML
 * text through sendTextMessage, which hands it to the handler with a what code, directly or after
 * a background load when it contains images. The showAnalysis flag, set through
 * setAnalysisVisible, decides whether the analysis block is shown, and the see-analysis click also
 * reports to the AnswerListener.
 */
package com.belraren.study.test;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.TestBean;
import com.belraren.bean.gsonbean.AnserCardGsonBean;
import com.belraren.cardutil.CardUtils;
import com.belraren.live.livedemo.CorrectionActivity;
import com.belraren.view.MyListView;

import app.common.util.StringUtils;
import app.common.mvp.ThreadUtils;
import app.common.mvp.AnswerView;
import app.common.mvp.PlanTestView;
import app.common.adapter.BaseListAdapter;
import app.common.study.test.PlanTestFragmentHandlerCallback;
import app.common.study.test.TestListAdapter;
import app.common.study.test.TestItemClickListener;
import app.common.study.test.HtmlImageLoadCallback;
import app.common.study.test.StarGridAdapter;
import app.common.study.test.StarItemClickListener;
import app.common.listener.AnswerListener;

import app.common.util.LogUtil;

import java.util.ArrayList;

public class PlanTestFragment extends BaseFragment implements PlanTestView{
    public TextView tx;
    public TextView seejx;
    public TextView tvContent;
    public TextView tvQuestion;
    public MyListView lvTestitem;
    public TextView tvAlter;
    public TextView tvRight;
    public TextView tvSelect;
    public TextView tvJx;
    public GridView gvStar;
    /**
     * "N" is the value bindData treats as no choice made; addItem checks each option letter
     * against this string.
     */
    public String userSelect="N";//用户选择
    public String right;//正确答案
    public ArrayList<TestBean> list;
    public BaseListAdapter<TestBean> adapter;
    public LinearLayout linJx;
    public boolean showAnalysis=false; //是否显示解析
    public ScrollView ssss;
    public boolean isCorrecting;
    /**
     * Receives the messages sent by sendTextMessage; what is 1, 2, 3 or 8 depending on which text
     * bindData passed.
     */
    public Handler handler = new Handler(new PlanTestFragmentHandlerCallback(this));
    /**
     * Set by bindData from the length of the trimmed correct answer; also passed to the callback
     * when analysis is opened.
     */
    public boolean isSingle = true;
    /**
     * Mastery level from the bean; bindData shows starLabels[starNum - 1], so 3 shows the third
     * label, and 0 shows no label.
     */
    public int starNum = 0;
    public String[] starLabels = new String[]{"不懂", "略懂", "一般般", "熟悉", "完全掌握"};
    public TextView assess;
    public Bundle bundle;
    public AnserCardGsonBean.DataBean testBean;
    public CardView cardView;
    public ArrayList<String>starList = new ArrayList<>();
    public BaseListAdapter<String> starAdapter;
    public AnswerListener callback; //答案回调
    public String progress;
    public AnswerView presenter;

    /**
     * Can be called before initView because adapter and linJx are null-checked; the stored flag is
     * then applied when initView calls this again with it.
     */
    public void setAnalysisVisible(boolean showAnalysis){
        this.showAnalysis=showAnalysis;
        if(adapter!=null)adapter.notifyDataSetChanged();
        if(linJx!=null){
            if(this.showAnalysis)linJx.setVisibility(View.VISIBLE);
            else linJx.setVisibility(View.GONE);
        }
    }

    public void setCallback(AnswerListener callback){
        this.callback=callback;
    }


    public void setCorrecting(boolean correcting) {
        isCorrecting = correcting;
    }

    @Override
    public void initView() {

        // The arguments must carry "progress" and "testBean"; progress stays a string and is
        // parsed only when analysis is opened.
        bundle=getArguments();
        progress = bundle.getString("progress");
        testBean = (AnserCardGsonBean.DataBean) bundle.getSerializable("testBean");
        presenter=new AnswerView(BaseApplication.getContext());
        presenter.attachView(this);
        // The list and star grid are set up before bindData, which notifies starAdapter and relies
        // on the list being in place.
        initTestList();
        initStarGrid();
        bindData(testBean);
        setAnalysisVisible(showAnalysis);
        CardUtils.setCardShadowColor(cardView, getResources().getColor(2131099765), getResources().getColor(2131099999));
    }


    public void onViewClicked(View view) {
        switch (view.getId()){
            case 2131297807: //一键纠错
                if(activity==null)LogUtil.i("ac时空");
                // The current question bean goes to CorrectionActivity under the extra key "bean".
                Intent intent=new Intent(activity,CorrectionActivity.class);
                intent.putExtra("bean",testBean);
                activity.startActivity(intent);
                break;
            case 2131297297://查看解析
                setAnalysisVisible(true);
                if(callback!=null){
                    // progress is one-based, so "3" reports index 2; a non-numeric string throws
                    // NumberFormatException here. No answer is passed, only the single-choice
                    // flag.
                    callback.onAnswer(Integer.parseInt(progress)-1,null,isSingle);
                }
                break;
            default:
                break;
        }
    }
    public final void initTestList() {
        // Each call replaces list and adapter with new ones, so items added before are no longer
        // shown.
        list = new ArrayList<>();
        lvTestitem.setAdapter(adapter = new TestListAdapter(this,list,2131493251));
        lvTestitem.setOnItemClickListener(new TestItemClickListener(this));
    }



    public final void bindData(AnserCardGsonBean.DataBean bean){
        starNum = bean.getMasteryLevel();
        if (starNum > 0){
            assess.setText(starLabels[starNum -1]);
        }
        if (starAdapter != null){
            starAdapter.notifyDataSetChanged();
        }
        if (bean.getT_Anser() != null){
            right = bean.getT_Anser();
            tvRight.setText(right);
            // More than two characters after trimming means multiple choice: "ABC" sets isSingle
            // false, while "B" or "AB" keep it true.
            if (right.trim().length()>2){
                isSingle = false;
            }else {
                isSingle = true;
            }
        }else {
            isSingle = true;
            right = "";
        }
        // Multiple-choice questions get a suffix on the title and show seejx; single ones hide it
        // but keep its space with INVISIBLE.
        if (isSingle){
            tx.setText(bean.getQt_Name());
            seejx.setVisibility(View.INVISIBLE);
        }else {
            tx.setText(bean.getQt_Name()+"（多选题）");
            seejx.setVisibility(View.VISIBLE);
        }
        // The material text is optional; without it tvContent is removed from layout and no what 1
        // message is sent.
        if (bean.getTM_QName() == null){
            tvContent.setVisibility(View.GONE);
        }else {
            tvContent.setVisibility(View.VISIBLE);
            sendTextMessage(1, bean.getTM_QName());
        }
        // Question text goes out as what 2 and the options text as what 3.
        sendTextMessage(2, bean.getT_QName());
        sendTextMessage(3, bean.getTab_A());
        userSelect = bean.getUserSelect();
        LogUtil.i(userSelect+":"+right);
        if (bean.getUserSelect().equals("N")){
            tvSelect.setText("");
        }else {
            tvSelect.setText(bean.getUserSelect());
        }
        // Analysis text goes out as what 8 only when present.
        if (bean.getT_Parsing() != null){
            sendTextMessage(8, bean.getT_Parsing());
        }
        if (showAnalysis){
            linJx.setVisibility(View.VISIBLE);
        }else {
            linJx.setVisibility(View.GONE);
        }
    }

    public final void initStarGrid() {
        // One placeholder entry per star; each call appends five more, so this runs once from
        // initView.
        for (int i = 0; i < 5; i++){
            starList.add("a");
        }
        starAdapter = new StarGridAdapter(this,starList, 2131493147);
        gvStar.setAdapter(starAdapter);
        gvStar.setOnItemClickListener(new StarItemClickListener(this));
    }

    // Plain text goes straight to the handler; HTML with images is loaded off the main thread
    public final void sendTextMessage(int what, String content) {
        try {
            if (!content.contains("<img")){
                Message msg = Message.obtain();
                msg.what = what;
                // The HTML is rendered and trimmed here, so the handler receives display text
                // rather than markup.
                msg.obj = StringUtils.trim(Html.fromHtml(content));
                handler.sendMessage(msg);
            }else {
                ThreadUtils.execute(new HtmlImageLoadCallback(this,content, what));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks an option by substring tests: with userSelect "AC" and right "AB", option "A" is both
     * selected and right, "C" only selected, "B" only right.
     */
    public final void addItem(String select, CharSequence content,int type) {
        TestBean bean = new TestBean(select, content,type);
        if ((userSelect.contains(select))) {
            bean.setSelect(true);
        }
        if (right.contains(select)) {
            bean.setRight(true);
        }
        list.add(bean);
        // The adapter is refreshed after every single addition.
        adapter.notifyDataSetChanged();
    }



    @Override
    public int getLayout() {
        // Layout resource id for this fragment's view.
        return 2131493090;
    }

    @Override
    public void startIntent(Intent intent) {
        // PlanTestView hook; starts the given intent from this fragment.
        startActivity(intent);
    }
}
