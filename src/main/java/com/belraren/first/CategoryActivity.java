/*
 * Shows a list of categories fetched from the server as tappable tags in a FlowLayout, and lets
 * the user pick one and submit it. The views are bound in initLayout, and initView then loads the
 * categories and wires the confirm button. The shared state is currentType (the selection) and
 * categoryList (the loaded items). A tap on a tag changes currentType and rebuilds every tag so
 * that only the matching one is highlighted. Confirming sends currentType and, on a successful
 * body code, saves it under the "mytype" preference before closing.
 */
package com.belraren.first;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.CategoryGsonBean;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.json.UpdateCateJson;
import com.belraren.view.flow.FlowLayout;

import app.shell.BaseActivity;
import app.base.http.ResponseCallback;
import app.base.http.HttpClient;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import java.util.ArrayList;

public class CategoryActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.flow)
    public FlowLayout flow;
    @BindView(R.id.ensure)
    public TextView ensure;
    /**
     * Selected category type. It is compared with each item's getType() by equals to choose the
     * highlight, and it is sent as the category on submit.
     */
    public String currentType = "临床执业医师";
    /**
     * Server categories in display order, replaced wholesale by loadCategories and read by index
     * in the tag click handlers.
     */
    public ArrayList<CategoryGsonBean.DataBean> categoryList = new ArrayList<>();

    @Override
    public void initView() {
        getIntent().getStringExtra("state");
        getIntent().getStringExtra("title");
        // The default is replaced only when the "typeSelect" extra is present, and the new value
        // is read from the separate "type" extra.
        if (getIntent().getStringExtra("typeSelect") != null) {
            currentType = getIntent().getStringExtra("type");
        }
        // flow and ensure are used from here on, so the views must already be bound by initLayout.
        loadCategories();
        ensure.setOnClickListener(this);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ensure:
                submitCategory();
                break;
        }
    }

    public void submitCategory() {
        UpdateCateJson json = new UpdateCateJson();
        json.setCategory(currentType);

        // On an HTTP 200 reply the activity closes and shows the server message whatever the body
        // code. The selection is persisted only when the body code is "200".
        new ResponseCallback() {
            @Override
            public void onResponse(HttpClient.HttpResponse response, boolean Code200) {
                if (response.getCode() == 200) {
                    DefaultGsonBean bean = BaseApplication.getGson().fromJson(response.getBody(), DefaultGsonBean.class);
                    if (bean.getCode().equals("200"))
                        PrefsUtil.putString("mytype", currentType);
                    finish();
                    ToastUtils.show(BaseApplication.getContext(), bean.getMessage() + "");
                }
            }
        }.updateCategory(BaseApplication.getGson().toJson(json));
    }

    public final void loadCategories() {
        new ResponseCallback() {
            @Override
            public void onResponse(HttpClient.HttpResponse response, boolean Code200) {
                // The tags are refreshed only when the flag and the HTTP code both mark success,
                // the body code is "200" and data is non-null. Otherwise the existing list and
                // tags stay as they are.
                if (Code200 && response.getCode() == 200) {
                    CategoryGsonBean bean = BaseApplication.getGson().fromJson(response.getBody(), CategoryGsonBean.class);
                    if (bean.getCode().equals("200")) {
                        if (bean.getData() != null) {
                            // Clearing before adding replaces the old items instead of appending
                            // duplicates.
                            categoryList.clear();
                            categoryList.addAll(bean.getData());
                            populateFlow();
                        }
                    }
                }
            }
        }.getRegisterCategory();
    }

    public final void populateFlow() {
        // With an empty list the method returns early, leaving any existing tags in place.
        if (categoryList.size() > 0) {
            flow.removeAllViews();
            for (int i = 0; i < categoryList.size(); i++) {
                final int position = i;
                View tagView = getLayoutInflater().inflate(R.layout.selected_category, null);
                TextView typeText = tagView.findViewById(R.id.title);
                typeText.setText(categoryList.get(i).getType());
                // Example: with items A, B, C and currentType equal to B's type, only B gets the
                // blue text and yellow background.
                if (categoryList.get(i).getType().equals(currentType)) {
                    typeText.setTextColor(getResources().getColor(R.color.blue));
                    typeText.setBackgroundResource(R.mipmap.yellow_radius);
                } else {
                    typeText.setTextColor(getResources().getColor(R.color.black));
                    typeText.setBackgroundResource(R.mipmap.white_radius);
                }
                // position is captured per tag. Tapping tag 2 sets currentType to item 2's type,
                // then clears and re-adds every tag so the old highlight is dropped.
                typeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentType = categoryList.get(position).getType();
                        populateFlow();
                    }
                });
                flow.addView(tagView);
            }
        }
    }
}
