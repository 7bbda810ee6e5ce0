/*
 * Screen listing point types for an exam in a grid, with swipe-to-refresh reloading, a title popup
 * for switching type, and top and bottom banners that open detail screens. initLayout binds the
 * views; initView then reads the exam id and type name, builds the adapter over the shared list
 * and starts the first load. The banner clicks read bean only when it is non-null.
 */
package com.belraren.youliao;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.PointsTypeGsonBean;
import com.belraren.book.BookDetailActivity;
import com.belraren.view.MyGridView;

import app.core.storage.PrefUtil;
import app.core.youliao.TypeSelectedListener;
import app.core.youliao.PointsTypeAdapter;
import app.core.youliao.PointsTypeLoader;
import app.core.adapter.BaseListAdapter;
import app.core.base.BaseActivity;
import app.core.util.TitlePopup;
import app.core.util.IntentUtil;

import java.util.ArrayList;

public class YouLiaoActivity extends BaseActivity {

    /**
     * Backing data shared by the adapter and the item-click handler, so a grid position indexes
     * straight into it.
     */
    public ArrayList<PointsTypeGsonBean.DataBean.PointsTypesBean> list = new ArrayList<>();
    public ImageView imgBack;
    public TextView tvTitle;
    public ScrollView sv;
    public RelativeLayout reZero;
    public TextView tvZero;
    public ImageView imgZero;
    public TextView date;
    public TextView name;
    public TextView parent;
    public LinearLayout top;
    public MyGridView gv;
    public ImageView bottom;
    public SwipeRefreshLayout srl;
    public String typeName;
    public int ExamId;
    public PointsTypeGsonBean bean;
    public BaseListAdapter<PointsTypeGsonBean.DataBean.PointsTypesBean> adapter;
    public TitlePopup helper;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_you_liao);
        ButterKnife.bind(this);
    }

    /**
     * Needs initLayout to have run first, since tvZero, tvTitle, gv and srl are only assigned by
     * the bind call there.
     */
    @Override
    public void initView() {
        tvZero.setText("暂无有料");
        loadIntentData();
        setupAdapter();
        loadSignData(ExamId);
        srl.setOnRefreshListener(() -> {
            loadSignData(ExamId);
            // The spinner is stopped as soon as load() returns, not when new data arrives.
            srl.setRefreshing(false);
        });
    }

    /**
     * A new loader is built on every call and given this activity plus the stored "sign"
     * preference; the local name shadows the TitlePopup field.
     */
    public final void loadSignData(int ExamId) {
        PointsTypeLoader helper = new PointsTypeLoader(this);
        helper.load(ExamId, PrefUtil.getString("sign"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_title:
                // helper is created in loadIntentData, so a tap before that point does nothing.
                if (helper != null) {
                    helper.show(tvTitle.getText().toString().trim());
                }
                break;
            case R.id.top:
                Intent intent = new Intent(this, YouLiaoDetailActivity.class);
                intent.putExtra("from", "main");
                // Without a bean the detail screen still opens, just without the title and id
                // extras.
                if (bean!=null) {
                    intent.putExtra("title", bean.getData().getTodayTitle());
                    intent.putExtra("id", bean.getData().getTodayId());
                }
                IntentUtil.start(this, intent);
                break;
            case R.id.bottom:
                Intent intent1 = new Intent(this, BookDetailActivity.class);
                if (bean!=null) {
                    // String concatenation turns a null ad URL into the text "null" instead of
                    // passing null.
                    intent1.putExtra("wid", ""+bean.getData().getAdUrl());
                }
                IntentUtil.start(this, intent1);
                break;
            default:
                break;
        }
    }

    public final void setupAdapter() {
        adapter = new PointsTypeAdapter(this, list, R.layout.you_liao_item);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(YouLiaoActivity.this, YouLiaoDetailActivity.class);
            intent.putExtra("id", list.get(position).getId());
            intent.putExtra("title", list.get(position).getName());
            IntentUtil.start(YouLiaoActivity.this, intent);
        });
        // Runs on the still-empty list, so the grid shows its initial state; later data has to go
        // into this same list instance for item clicks to match what is shown.
        adapter.notifyDataSetChanged();
    }

    public final void loadIntentData() {
        // A missing ExamId reads as 0, so a zero id or an empty typeStr makes both values fall
        // back together: with ExamId=5 and typeStr empty, ExamId comes from BaseApplication.ExamId
        // and typeName from the "leibie" preference.
        if (getIntent().getIntExtra("ExamId", 0) == 0 || TextUtils.isEmpty(getIntent().getStringExtra("typeStr"))) {
            ExamId = BaseApplication.ExamId;
            typeName = PrefUtil.getString("leibie");
        } else {
            ExamId = getIntent().getIntExtra("ExamId", 0);
            typeName = getIntent().getStringExtra("typeStr");
        }
        tvTitle.setText(typeName);
        // The popup is created after the title text is set; its selection listener is given this
        // activity to act on.
        helper = new TitlePopup(this);
        helper.setOnSelectListener(new TypeSelectedListener(this));
    }
}
