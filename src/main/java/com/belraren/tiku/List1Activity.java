/*
 * Shows an expandable list of groups and their child entries, taken from a serialized
 * TypesGsonBean passed in the launching intent, with group i paired with child list i. The adapter
 * gets a TypesItemClickListener bound to this activity, and checkAccess, openIntroduce and
 * openModeSelect start the next step for a chosen entry. When the activity starts again, onStart
 * applies a progress update saved in preferences under "updateList" to the child recorded in
 * pendingGroup and pendingChild, then clears both. Results arriving in onActivityResult are
 * forwarded to the Tencent SDK with one shared TencentListener.
 */
package com.belraren.tiku;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.TypesGsonBean;
import com.belraren.bean.tikubean.UpdateListBean;
import com.belraren.tiku.content.IntroduceActivity;
import com.belraren.tiku.content.ModeSelectActivity;
import com.google.gson.JsonSyntaxException;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import lib.common.base.BaseActivity;
import lib.common.tiku.TestAccessChecker;
import lib.common.tiku.TypesItemClickListener;
import lib.common.tiku.adapter.TypesExpandableAdapter;
import lib.common.util.LogUtil;
import lib.common.util.PrefUtil;

import java.util.ArrayList;
import java.util.List;

public class List1Activity extends BaseActivity implements View.OnClickListener {
    public ImageView img_back;
    public TextView tv_title;
    public ExpandableListView elv;
    public TypesExpandableAdapter adapter;
    public int mid;
    public String tag;
    public TypesGsonBean typesBean;
    public String title;
    public String shareHint = "分享";
    public String clickHint = "点击跳转百度";
    public String baiduUrl = "http://www.baidu.com";
    /**
     * groups and childList are parallel lists: index i in childList holds the children of index i
     * in groups, and onStart looks children up through this pairing.
     */
    public ArrayList<TypesGsonBean.DataBean> groups = new ArrayList<>();
    public ArrayList<List<TypesGsonBean.DataBean.ListBean>> childList = new ArrayList<>();
    public TencentListener listener;
    /**
     * -1 in either index means no child is waiting for a progress update; onStart sets both back
     * to -1 once an update has been applied.
     */
    public int pendingGroup = -1;
    public int pendingChild = -1;

    @Override
    public void setLayout() {
        // Binding must follow setContentView, since the generated binding looks the views up in
        // the content view just set.
        setContentView(2131492979);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        mid = getIntent().getIntExtra("mid", 0);
        tag = getIntent().getStringExtra("tag");
        // The bean extra must be present, because populateList dereferences typesBean and its data
        // list without a null check.
        typesBean = (TypesGsonBean) getIntent().getSerializableExtra("bean");
        listener = new TencentListener();
        tv_title.setText(title);
        populateList();
    }

    public final void populateList() {
        // Clearing first lets this run again without duplicating groups or child lists.
        groups.clear();
        childList.clear();
        for (int i = 0; i < typesBean.getData().size(); i++) {
            groups.add(typesBean.getData().get(i));
            childList.add(typesBean.getData().get(i).getList());
        }
        // A null indicator removes the default expand arrow from each group row.
        elv.setGroupIndicator(null);
        adapter = new TypesExpandableAdapter(groups, childList, List1Activity.this, new TypesItemClickListener(this));
        elv.setAdapter(adapter);
    }

    public final void checkAccess(TypesGsonBean.DataBean.ListBean bean) {
        TestAccessChecker checker = new TestAccessChecker(List1Activity.this, bean);
        String uid = PrefUtil.getString("uid");
        // The test id is sent as the decimal string of the bean's int id, together with the stored
        // uid and this activity.
        checker.check(uid, String.valueOf(bean.getId()), this);
    }

    public final void openIntroduce(TypesGsonBean.DataBean.ListBean bean) {
        Intent intent = new Intent(List1Activity.this, IntroduceActivity.class);
        intent.putExtra("name", bean.getName());
        intent.putExtra("mid", mid);
        intent.putExtra("tid", bean.getId());
        // Unlike openModeSelect, the introduce screen also receives the exam time and the total
        // and qualified scores.
        intent.putExtra("ExamTime", bean.getExamTime());
        intent.putExtra("TotalScore", bean.getTotalScore());
        intent.putExtra("QualifiedScore", bean.getQualifiedScore());
        startActivity(intent);
    }

    public final void openModeSelect(TypesGsonBean.DataBean.ListBean bean) {
        Intent intent = new Intent(List1Activity.this, ModeSelectActivity.class);
        intent.putExtra("name", bean.getName());
        intent.putExtra("mid", mid);
        intent.putExtra("tid", bean.getId());
        startActivity(intent);
    }

    @Override
    public void initListener() {
        img_back.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every index is range-checked before use, so a pending position that no longer fits
        // childList is ignored instead of throwing.
        if (pendingGroup != -1 && pendingChild != -1 && childList != null && childList.size() > pendingGroup && childList.get(pendingGroup).size() > pendingChild && childList.get(pendingGroup).get(pendingChild) != null) {
            String updateList = PrefUtil.getString("updateList");
            if (!updateList.equals("")) {
                try {
                    UpdateListBean bean = BaseApplication.getGson().fromJson(updateList, UpdateListBean.class);
                    // The update is applied only when its tid matches the pending child's id;
                    // otherwise the stored value and pending indices stay as they were.
                    if (childList.get(pendingGroup).get(pendingChild).getId() == bean.getTid()) {
                        // Progress is stored as "done/total", e.g. doNum 3 and total 10 give
                        // "3/10"; notifyDataSetChanged below makes the list redraw with it.
                        childList.get(pendingGroup).get(pendingChild).setProgress(bean.getDoNum() + "/" + bean.getTotal());
                        childList.get(pendingGroup).get(pendingChild).setRate(bean.getRate());
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // Clearing the stored string and the indices makes each update apply once,
                        // so later onStart calls do nothing until new values are recorded.
                        PrefUtil.putString("updateList", "");
                        pendingGroup = -1;
                        pendingChild = -1;
                    }
                } catch (JsonSyntaxException e) {
                    // On malformed JSON the stored value and pending indices are left unchanged,
                    // so the same parse is tried again on the next onStart.
                    e.printStackTrace();
                }
            }
        }
    }

    private class TencentListener implements IUiListener {
        @Override
        public void onComplete(Object value) {

        }

        @Override
        public void onError(UiError uiError) {
            LogUtil.i("onError");
        }

        @Override
        public void onCancel() {
            LogUtil.i("onCancel");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first passed to the Tencent SDK together with the shared listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        // hand share results back to the Tencent listener
        if (requestCode == 10100) {
            // Only request code 10100 with one of these three result codes also sends the data to
            // handleResultData.
            if (resultCode == 10103 ||
                    resultCode == 10104 ||
                    resultCode == 11103) {
                Tencent.handleResultData(data, listener);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Only the back image is handled; clicks from any other view fall through the switch.
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }
}
