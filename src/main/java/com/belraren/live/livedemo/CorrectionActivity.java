/*
 * Lets the user report a mistake in the question passed in through the intent extra "bean". The
 * user ticks any of seven fixed error types in a list and may also type a free-text description.
 * binding is assigned only in loadParams, so initView and initExtra depend on loadParams having
 * run first. Tapping a row flips that item's flag and redraws the list, and the adapter paints
 * flagged rows with the highlight color. On submit, the ticked names and the text are packed with
 * the question's id into a RepairJson, serialized with the shared Gson and sent through LiveApi.
 */
package com.belraren.live.livedemo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.adapter.ListBaseAdapter;
import app.api.LiveApi;
import app.shell.BaseActivity;
import app.ui.binding.ActivityCorrectionBinding;
import app.util.KeyboardUtil;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import com.belraren.base.BaseApplication;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.AnserCardGsonBean;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.json.RepairJson;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class CorrectionActivity extends BaseActivity implements View.OnClickListener {
    public ActivityCorrectionBinding binding;
    public ListBaseAdapter<SelectBean> adapter;
    public AnserCardGsonBean.DataBean dataBean;
    public int normalColor;
    public int flaggedColor;
    /**
     * Backing list shared with the adapter; the selection state lives in each SelectBean's flag,
     * and the order of this list fixes the order of names in the submitted report.
     */
    public final ArrayList<SelectBean> items = new ArrayList<>();
    public int selectedIndex = -1;

    @Override
    public void onCreate(Bundle bundle) {
        statusBarTint = false;
        super.onCreate(bundle);
        // Both colors are resolved once here and read later by the adapter's bindView whenever a
        // row is drawn.
        flaggedColor = ContextCompat.getColor(this, 2131099805);
        normalColor = ContextCompat.getColor(this, 2131099697);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBar(this);
        binding.titleBar.titleText.setText("试题纠错");
        // hide the bottom bar while the soft keyboard is shown
        KeyboardUtil.listenKeyboard(this, visible -> {
            if (visible) {
                binding.bottomBar.setVisibility(View.GONE);
            } else {
                binding.bottomBar.setVisibility(View.VISIBLE);
            }
        });
        // dataBean stays null if the extra is absent, and submitCorrection then throws at its
        // Intrinsics.checkNotNull call.
        dataBean = (AnserCardGsonBean.DataBean) getIntent().getSerializableExtra("bean");
        initItems();
    }

    @Override
    public void initExtra() {
        binding.titleBar.backButton.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(view -> finish());
    }

    @Override
    public void loadParams() {
        binding = ActivityCorrectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public final void initItems() {
        items.add(new SelectBean("题干错误"));
        items.add(new SelectBean("选项错误"));
        items.add(new SelectBean("答案错误"));
        items.add(new SelectBean("解析错误"));
        items.add(new SelectBean("有错别字"));
        items.add(new SelectBean("不存在图片"));
        items.add(new SelectBean("其他"));
        adapter = new ListBaseAdapter<SelectBean>(items, 2131559112) {
            @Override
            public void bindView(ViewHolder holder, SelectBean option) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(option, "option");
                holder.setText2(2131364281, option.getName());
                if (option.isFlag()) {
                    holder.setBackgroundRes(2131364281, 2131231348);
                    holder.setTextColor2(2131364281, flaggedColor);
                } else {
                    holder.setBackgroundRes(2131364281, 2131231325);
                    holder.setTextColor2(2131364281, normalColor);
                }
            }
        };
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            // The flag lives in the bean rather than the view, so tapping a row again clears it,
            // and notifyDataSetChanged makes every row rebind to repaint its background and text
            // color.
            items.get(position).setFlag(!items.get(position).isFlag());
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Only the submit and back buttons reach this switch; closeButton has its own lambda in
        // initExtra.
        switch (view.getId()) {
            case 2131364513:
                submitCorrection(dataBean);
                break;
            case 2131362745:
                onBackPressed();
                break;
        }
    }

    public final void submitCorrection(AnserCardGsonBean.DataBean dataBean) {
        RepairJson json = new RepairJson();
        String inputText = binding.inputEdit.getText().toString();

        // Filtering keeps the list's fixed order, so ticking the third row and then the first
        // still yields the first name before the third.
        List<String> selectedOptions = items.stream()
                .filter(SelectBean::isFlag)
                .map(SelectBean::getName)
                .collect(Collectors.toList());

        // comma-separated names of the selected error types
        String optionJson = CollectionsKt.joinToString(selectedOptions, ",", "", "", -1, "...", null);

        // A report needs at least one ticked type or some typed text; with neither, only the
        // prompt toast appears and the screen stays open.
        if (TextUtils.isEmpty(optionJson) && TextUtils.isEmpty(inputText)) {
            ToastUtils.showAppToast("请选择错误类型或输入错误描述");
        } else {
            // The info string is the types, a colon, then the text: two types A and B with text
            // "x" give "A,B:x"; with no types it starts with ":" and with no text it ends with
            // ":".
            json.setInfo(optionJson + ":" + inputText);
            Intrinsics.checkNotNull(dataBean);
            json.setQid(dataBean.getT_QID());
            String jsonString = BaseApplication.getGson().toJson(json);

            finish();
            LiveApi.getInstance().reportQuestionError(jsonString, (body, code) -> {
                // Only an HTTP 200 reply is parsed, and the second finish needs the body's own
                // code to equal the string "200"; the toast shows the server message either way,
                // and "" + turns a null message into the text "null".
                if (code == 200) {
                    DefaultGsonBean bean = BaseApplication.getGson().fromJson(body, DefaultGsonBean.class);

                    if (Intrinsics.areEqual(bean.getCode(), "200")) {
                        finish();
                    }

                    Toast.makeText(CorrectionActivity.this, bean.getMessage() + "", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
