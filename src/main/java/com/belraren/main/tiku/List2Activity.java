/*
 * Shows a list of entries that arrives in the launching Intent as a serialized TestsGsonBean, each
 * with its name, question count and accuracy. Tapping an open entry highlights it and starts
 * ModeSelectActivity with that entry's name and id, the list title and mid; tapping a closed entry
 * only shows a toast. When the screen comes back, onStart reads a JSON record from the
 * "updateList" preference and, if its tid matches the tapped entry, writes the new progress and
 * rate into that entry. initView and initExtra use the views that loadParams looks up, so
 * loadParams has to run first.
 */
package com.belraren.main.tiku;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.TestsGsonBean;
import com.belraren.bean.tikubean.UpdateListBean;
import com.belraren.main.tiku.content.ModeSelectActivity;
import com.mobile.auth.R;

import app.adapter.ListBaseAdapter;
import app.shell.BaseActivity;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;

import java.util.ArrayList;

public class List2Activity extends BaseActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextView titleView9;

    public ListView listView;

    public String titleText;
    public int mid;
    public TestsGsonBean testsBean;

    public ListBaseAdapter<TestsGsonBean.DataBean> adapter;
    public ArrayList<TestsGsonBean.DataBean> dataList;
    /**
     * Index of the last tapped open entry, drawn in the primary color; -1 means no row is
     * highlighted.
     */
    public int selectedPosition = -1;
    /**
     * Entry that onStart should refresh from the stored record; it goes back to -1 only after a
     * matching record has been applied.
     */
    public int pendingPosition = -1;

    @Override
    public void initView() {
        Intent intent = getIntent();
        titleText = intent.getStringExtra("title");
        // mid falls back to 0 when the extra is absent; this class only forwards it to
        // ModeSelectActivity.
        mid = intent.getIntExtra("mid", 0);
        titleView9.setText(titleText);
        initList();
    }

    public final void initList() {
        // The caller must put a TestsGsonBean under "bean", because getData is called on the
        // result without a null check.
        testsBean = (TestsGsonBean) getIntent().getSerializableExtra("bean");
        // onStart edits entries of dataList by position, so these positions must line up with the
        // rows the adapter shows.
        dataList = (ArrayList<TestsGsonBean.DataBean>) testsBean.getData();
        adapter = new ListBaseAdapter<TestsGsonBean.DataBean>(dataList, R.layout.item_tiku_main_chapter) {
            @Override
            public void bindView(ViewHolder holder, TestsGsonBean.DataBean paper) {
                // Both branches set a color because a reused row view could still carry the
                // highlight from another position.
                if (selectedPosition == holder.getPosition()) {
                    holder.setTextColor2(R.id.testpaperName, getResources().getColor(R.color.colorPrimary));
                } else {
                    holder.setTextColor2(R.id.testpaperName, getResources().getColor(R.color.type));
                }
                holder.setText2(R.id.testpaperName, paper.getName());
                // The progress text is shown as stored, so after onStart applies doNum 3 and total
                // 10 the row reads "题量: 3/10".
                holder.setText2(R.id.progress, "题量: " + paper.getProgress());
                holder.setText2(R.id.percent, "正确率: " + paper.getRate());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dataList.get(position).isOpen()) {
                    //章节打开状态
                    selectedPosition = position;
                    pendingPosition = position;
                    adapter.notifyDataSetChanged();
                    Intent intent = new Intent(List2Activity.this, ModeSelectActivity.class);
                    intent.putExtra("name", dataList.get(position).getName());
                    intent.putExtra("name_main", titleText);
                    intent.putExtra("mid", mid);
                    intent.putExtra("tid", dataList.get(position).getId());
                    startActivity(intent);
                } else {
                    Toast.makeText(List2Activity.this, "暂时无法打开，请联系客服：400-000-0000", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void initExtra() {
        backButton.setOnClickListener(this);
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.activity_tiku_main_title);
        titleView9 = findViewById(R.id.titleView9);
        backButton = findViewById(R.id.back_button);
        listView = findViewById(R.id.listview);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            onBackPressed();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Worked case: the user taps position 2, whose id is 57. Later the stored record has tid
        // 57, doNum 3 and total 10, so entry 2 gets progress "3/10" and the record's rate.
        if (pendingPosition != -1) {
            // The bounds and null checks stop a stale pendingPosition from indexing past the list.
            if (dataList != null && dataList.size() > pendingPosition && dataList.get(pendingPosition) != null) {

                String s = PrefsUtil.getPrefString("updateList");
                // An empty preference means there is nothing to apply. It is set back to empty
                // once a record is used, so the same record is never applied twice.
                if (!s.equals("")) {
                    try {
                        UpdateListBean bean = BaseApplication.getGson().fromJson(s, UpdateListBean.class);
                        // If the tid does not match, pendingPosition stays set and the check runs
                        // again on the next onStart.
                        if (dataList.get(pendingPosition).getId() == bean.getTid()) {
                            dataList.get(pendingPosition).setProgress(bean.getDoNum() + "/" + bean.getTotal());
                            dataList.get(pendingPosition).setRate(bean.getRate());
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            PrefsUtil.putPrefString("updateList", "");
                            pendingPosition = -1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
