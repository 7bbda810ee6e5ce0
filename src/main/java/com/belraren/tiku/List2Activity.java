/*
 * Shows a flat list of tests from a serialized TestsGsonBean passed in the launching intent, with
 * item clicks handled by a TestsItemClickListener bound to this activity. When the activity starts
 * again, onStart applies a progress update saved in preferences under "updateList" to the entry at
 * pendingPosition when the tids match, refreshes the adapter, and clears both the stored value and
 * the pending position.
 */
package com.belraren.tiku;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.TestsGsonBean;
import com.belraren.bean.tikubean.UpdateListBean;
import com.google.gson.JsonSyntaxException;

import lib.common.adapter.BaseListAdapter;
import lib.common.base.BaseActivity;
import lib.common.tiku.TestsItemClickListener;
import lib.common.tiku.TestsListAdapter;
import lib.common.util.PrefUtil;

import java.util.ArrayList;

public class List2Activity extends BaseActivity implements View.OnClickListener {
    public ImageView img_back;
    public TextView tv_title;
    public ListView lv;
    public String title;
    /**
     * position
     */
    public int select = -1;
    public TestsGsonBean bean;
    public ArrayList<TestsGsonBean.DataBean> dataList;
    public BaseListAdapter<TestsGsonBean.DataBean> adapter;
    public int mid;
    /**
     * -1 means no entry is waiting for a progress update.
     */
    public int pendingPosition = -1;

    @Override
    public void setLayout() {
        setContentView(2131492943);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        mid = getIntent().getIntExtra("mid", 0);
        tv_title.setText(title);
        populateList();
    }

    public final void populateList() {
        bean = (TestsGsonBean) getIntent().getSerializableExtra("bean");
        // The bean extra must be present and getData must return an ArrayList, or the dereference
        // or this cast fails.
        dataList = (ArrayList<TestsGsonBean.DataBean>) bean.getData();
        // dataList goes to the adapter, and onStart edits entries through it before calling
        // notifyDataSetChanged.
        adapter = new TestsListAdapter(List2Activity.this, dataList, 2131493209);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new TestsItemClickListener(this));
    }

    @Override
    public void initListener() {
        img_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size and null checks drop any pending position that no longer fits the current list.
        if (pendingPosition != -1 && dataList != null && dataList.size() > pendingPosition && dataList.get(pendingPosition) != null) {
            String updateList = PrefUtil.getString("updateList");
            if (!updateList.equals("")) {
                try {
                    UpdateListBean bean = BaseApplication.getGson().fromJson(updateList, UpdateListBean.class);
                    if (dataList.get(pendingPosition).getId() == bean.getTid()) {
                        // Progress is written as "done/total", such as "7/20" for doNum 7 and
                        // total 20.
                        dataList.get(pendingPosition).setProgress(bean.getDoNum() + "/" + bean.getTotal());
                        dataList.get(pendingPosition).setRate(bean.getRate());
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        PrefUtil.putString("updateList", "");
                        // Reset only after a matching update, so a different tid or bad JSON
                        // leaves the pending position in place for the next onStart.
                        pendingPosition = -1;
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
