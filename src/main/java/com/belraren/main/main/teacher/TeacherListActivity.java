/*
 * Shows the teachers of one course category, with a banner, a tappable ad and a category picker.
 * initContentView inflates the binding that holds the views the rest of the class touches.
 * initData then takes the category from the intent extras or saved preferences, builds the list,
 * and asks the API for the teachers and the ad of that category's type string. Choosing a category
 * in the picker repeats both requests and stores the new typeId and typeStr. Callbacks refill
 * teacherList, which the adapter displays, and set adUrl and adOption, which onClick reads when
 * the ad is tapped.
 */
package com.belraren.main.main.teacher;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.RequestListener;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.CategoryGsonBean;
import com.belraren.bean.gsonbean.ClassAdGsonBean;
import com.belraren.bean.gsonbean.RegisterCategoryGson;
import com.belraren.bean.gsonbean.TeacherListGsonBean;

import app.common.adapter.CommonAdapter;
import app.shell.BaseActivity;
import app.share.ActivityNavigator;
import app.share.LiveVideoNavigator;
import app.share.ImageLoader;
import app.api.AppApi;
import app.category.CategoryPicker;
import app.core.ui.binding.TeacherListBinding;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;

import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class TeacherListActivity extends BaseActivity implements View.OnClickListener {
    public TeacherListBinding binding;
    public AppApi apiService;
    public String bannerUrl = "https://img.cdn.example/app/course/teacher_page_banner.png";
    public int typeId;
    public String typeStr;
    public CategoryPicker categoryPopup;
    public ArrayList<TeacherListGsonBean.DataBean> teacherList;
    public CommonAdapter<TeacherListGsonBean.DataBean> adapter;
    public String adUrl;
    public String adOption;
    public final RequestListener<Drawable> bannerListener = new TeacherListActivity$ScaleListener();
    public final void getTeacherList(String v) {
        // The category is sent by its type string, not its id. code is the transport status, and
        // the body carries its own code as a string, so both must be 200 before the list changes.
        apiService.getTeacherListByType(v, (s, code) -> {
            if (code == 200) {
                TeacherListGsonBean gsonBean = BaseApplication.getGson().fromJson(s, TeacherListGsonBean.class);
                // The list is replaced for every "200" body, even one with no teachers. A failed
                // response leaves the previous teachers on screen.
                if ("200".equals(gsonBean.getCode())) {
                    teacherList.clear();
                    if (gsonBean.getData() != null) {
                        teacherList.addAll(gsonBean.getData());
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            // Runs for every callback, success or not, so the content layout becomes visible once
            // the first response of any kind arrives.
            binding.contentLayout.setVisibility(View.VISIBLE);
        });
    }

    public final void initList() {
        teacherList = new ArrayList<>();
        // The adapter wraps the same teacherList instance that getTeacherList clears and refills,
        // so notifyDataSetChanged there is enough to redraw. Assigning a new list object would
        // leave the adapter showing the old one. teacherList must exist before any teacher
        // response is handled.
        adapter=new CommonAdapter<TeacherListGsonBean.DataBean>(teacherList, 2131559024){
            @Override
            public void convert(CommonAdapter.ViewHolder viewHolder, TeacherListGsonBean.DataBean dataBean) {
                viewHolder.setImageUrl(2131362726,dataBean.getPic());
                // Backgrounds cycle through four drawables by row position: row 5 gives 5 % 4 = 1,
                // the second drawable, and row 8 gives 0, the first again.
                switch (viewHolder.getPosition()%4){
                    case 0:
                        viewHolder.setBackground(2131362726,getResources().getDrawable(2131690075));
                        break;
                    case 1:
                        viewHolder.setBackgroundResource(2131362726,2131690076);
                        break;
                    case 2:
                        viewHolder.setBackground(2131362726,ContextCompat.getDrawable(TeacherListActivity.this, 2131690077));
                        break;
                    default:
                        viewHolder.setBackground(2131362726,getResources().getDrawable(2131690078));
                        break;
                }
                viewHolder.setText(2131363282,dataBean.getName());
                viewHolder.setText(2131364178,dataBean.getStatus()+"");
                viewHolder.setText(2131362385,dataBean.getDesignation()+"");
                viewHolder.setText(2131364080,dataBean.getMain());
            }
        };
        binding.teacherListView.setAdapter(adapter);
        // position indexes teacherList directly, and typeId is read at click time, so it reflects
        // the latest picker choice.
        binding.teacherListView.setOnItemClickListener((parent, view, position, id) -> ActivityNavigator.openTeacherDetail(TeacherListActivity.this, teacherList.get(position).getId(), typeId));
    }

    public final void getClassAd(String id) {
        // Sends the category type string with the saved sign preference. Only a body code of 200
        // replaces the ad fields; otherwise the earlier values stay.
        apiService.getTeacherAd(id, PrefsUtil.read("sign"), (s, code) -> {
            if (code == 200) {
                ClassAdGsonBean gsonBean = BaseApplication.getGson().fromJson(s, ClassAdGsonBean.class);
                if ("200".equals(gsonBean.getCode())) {
                    adUrl = gsonBean.getData().getUrl();
                    adOption = gsonBean.getData().getOption1();
                }
            }
        });
    }

    @Override
    public void initData() {
        ImageLoader.loadInto("https://img.cdn.example/app/course/teacher_page_banner.png", binding.banner);
        // Gives that view the status bar's height, making room under the transparent status bar
        // set in initContentView.
        findViewById(2131363981).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        apiService = AppApi.getInstance();
        // Extras are used only when both are usable, a nonzero typeId and a non-empty typeStr.
        // Otherwise both come from preferences, so the id and the label never come from different
        // sources.
        if (getIntent().getIntExtra("typeId", 0) != 0 && !TextUtils.isEmpty(getIntent().getStringExtra("typeStr"))) {
            typeId = getIntent().getIntExtra("typeId", 0);
            typeStr = getIntent().getStringExtra("typeStr");
        } else {
            typeId = PrefsUtil.getPrefInt("leibieId");
            typeStr = PrefsUtil.read("leibie");
        }
        binding.classify.setText(typeStr);
        initList();
        getTeacherList(typeStr);
        getClassAd(typeStr);
        categoryPopup = new CategoryPicker(this);
        // On selection, the label and both requests switch to the new type, and typeId and typeStr
        // are stored for later item and ad clicks. onLoaded does nothing.
        categoryPopup.setListener(new CategoryPicker.CategoryListener() {
            @Override
            public void onSelected(CategoryGsonBean.DataBean bean) {
                binding.classify.setText(bean.getType() + "");
                getTeacherList(bean.getType());
                getClassAd(bean.getType());
                typeId = bean.getId();
                typeStr = bean.getType();
            }

            @Override
            public void onLoaded(RegisterCategoryGson registerCategoryGson) {

            }
        });
        ImageLoader.loadInto(bannerUrl, binding.banner);
        binding.banner.setFocusable(true);
        binding.banner.setFocusableInTouchMode(true);
        binding.banner.requestFocus();
    }

    @Override
    public void initListener() {
        binding.back.setOnClickListener(this);
        binding.classify.setOnClickListener(this);
        //标题栏随滑动渐显
        binding.scrollView.setListen(i -> {
            // Fades the title bar in with the scroll offset: i = 128 gives about 0.5 alpha, and
            // anything from 255 up is clamped to fully opaque.
            float alpha = i / 255.0f;
            if (alpha > 1)
                alpha = 1;
            binding.titleBar.setAlpha(alpha);
        });
        super.initListener();
    }

    @Override
    public void initContentView() {
        StatusBarUtil.setTransparent(this);
        binding = TeacherListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131362745:
                onBackPressed();
                break;
            case 2131362778:
                // The ad does nothing until getClassAd has stored a URL. Only the exact,
                // case-sensitive option Live opens the live video screen with the current typeId;
                // any other or missing option opens the URL as a web page.
                if (adUrl != null) {
                    if (adOption != null && adOption.equals("Live"))
                        LiveVideoNavigator.openLDemoWithParent(this, null, typeId, adUrl);
                    else
                        ActivityNavigator.openWebForResult(this, adUrl);
                }
                break;
            case 2131364539:
                if (categoryPopup != null) {
                    // The current label is trimmed of surrounding whitespace before it is passed
                    // to the picker as the current selection.
                    categoryPopup.showWithSelection(StringsKt.trim(binding.classify.getText().toString()).toString());
                }
                break;
        }
    }
}
