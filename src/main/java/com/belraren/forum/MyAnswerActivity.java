/*
 * Lists answers page by page, fetched with the stored "sign" value, and deletes the entry at
 * select when tv_ensure is tapped. initLayout binds the views; initView sets the title, builds the
 * list with its adapter and its long-click, item-click and scroll listeners, then loads a page.
 * Those listener objects receive this activity and share its public state: answers, select,
 * selectedPos, page and loading.
 */
package com.belraren.forum;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraren.bean.ForumBean;
import com.belraren.bean.gsonbean.AnswerListGsonBean;

import app.util.LogUtil;
import app.util.PrefsUtil;
import app.adapter.ListBaseAdapter;
import app.shell.BaseActivity;
import app.core.forum.AnswerAdapter;
import app.core.forum.AnswerDeleter;
import app.core.forum.AnswerItemClick;
import app.core.forum.AnswerListLoader;
import app.core.forum.AnswerLongClick;
import app.core.forum.AnswerScrollListener;

import java.util.ArrayList;

public class MyAnswerActivity extends BaseActivity implements View.OnClickListener {
    public ImageView imgBack;
    public TextView tvTitle;
    public ListView lv;
    public ImageView imgStar;
    public TextView tvEnsure;
    public TextView tvCancel;
    public LinearLayout lin;
    public RelativeLayout re;
    public ArrayList<AnswerListGsonBean.DataBean> answers;
    public ListBaseAdapter<AnswerListGsonBean.DataBean> answerAdapter;
    /**
     * Starts at -1. delete reads answers at this index, so it must hold a valid position before
     * delete runs.
     */
    public int select = -1;
    /**
     * The answer that onActivityResult patches. It starts at -1 and must point into answers before
     * a result arrives.
     */
    public int selectedPos = -1;
    public int page = 1;
    /**
     * Blocks loadAnswers while it is true. It is set here and must be cleared elsewhere before
     * later pages can load.
     */
    public boolean loading;
    public Drawable iconPrimary;
    public Drawable iconSecondary;

    @Override
    public void initListener() {
        imgBack.setOnClickListener(this);
        re.setOnClickListener(this);
        tvEnsure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        lin.setOnClickListener(this);
        super.initListener();
    }

    public final void initList() {
        answers = new ArrayList<>();
        // These drawables start without bounds, so each one is given its intrinsic width and
        // height.
        iconPrimary = getResources().getDrawable(2131624099);
        iconSecondary = getResources().getDrawable(2131624097);
        iconPrimary.setBounds(0, 0, iconPrimary.getIntrinsicWidth(), iconPrimary.getIntrinsicHeight());
        iconSecondary.setBounds(0, 0, iconSecondary.getIntrinsicWidth(), iconSecondary.getIntrinsicHeight());
        lv.setOnItemLongClickListener(new AnswerLongClick(this));
        answerAdapter = new AnswerAdapter(this, answers, 2131493236);
        lv.setAdapter(answerAdapter);
        lv.setOnItemClickListener(new AnswerItemClick(this));
        lv.setOnScrollListener(new AnswerScrollListener(this));
    }

    public final void delete() {
        // Sends the id of the answer at select together with the stored "sign" value.
        new AnswerDeleter(this).delete(answers.get(select).getId(), PrefsUtil.get("sign"));
    }

    @Override
    public void initView() {
        tvTitle.setText("我的回答");
        initList();
        // initList has to run first, so that answers and its adapter exist when loadAnswers
        // starts.
        loadAnswers();
    }

    @Override
    public void initLayout() {
        setContentView(2131492955);
        ButterKnife.bind(this);
    }

    public final void loadAnswers() {
        LogUtil.i("uid"+ PrefsUtil.get("uid"));
        // Loads the page currently held in page, unless a page is still loading.
        if (loading) {
            return;
        }
        loading = true;
        new AnswerListLoader(this).load(page, PrefsUtil.get("sign"), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked. Any returning screen with resultCode 1 and data updates the
        // answer at selectedPos.
        if (data != null) {
            if (resultCode == 1) {
                ForumBean bean = (ForumBean) data.getSerializableExtra("bean");
                // A value of -1 leaves that field untouched. For example, a count of 5 sets the
                // reply count to 5.
                if (bean.getCount() != -1) {
                    answers.get(selectedPos).setReplyCount(bean.getCount());
                }
                if (bean.getStarNum() != -1) {
                    // Collected state follows the direction of the change: an old count of 3 with
                    // a new count of 4 marks it collected, while a new count of 3 or less marks it
                    // not collected.
                    if (answers.get(selectedPos).getCollectCount() < bean.getStarNum()) {
                        answers.get(selectedPos).setIsCollect(true);
                    } else {
                        answers.get(selectedPos).setIsCollect(false);
                    }
                    answers.get(selectedPos).setCollectCount(bean.getStarNum());
                }
                // An empty description keeps the old text.
                if (!bean.getDescripe().equals("")) {
                    answers.get(selectedPos).setDescription(bean.getDescripe());
                }
                answerAdapter.notifyDataSetChanged();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_cancel:
            case R.id.re:
                // Both cancel and a tap on re hide re without deleting anything.
                re.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_ensure:
                delete();
                break;
        }
    }
}
