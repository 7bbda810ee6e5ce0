package com.belraren.svip;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.StudyNannyGson;
import com.belraren.bean.gsonbean.svip.VIPByUserGson;
import com.belraren.main.tiku.tk0122.TestListActivity;

import app.adapter.ListBaseAdapter;
import app.api.ApiClient3;
import app.shell.BaseActivity;
import app.share.ActivityNavigator;
import app.share.ImageLoader;
import app.ui.binding.ItemGridBinding;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;
import app.widget.StudyDialogHelper;

import app.util.StatusBarUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Shows the user's VIP term and a grid of resources. The grid is only set up for SVIP users.
 */
public final class SVIPActivity extends BaseActivity {
    public ItemGridBinding binding;
    public final ArrayList<VIPByUserGson.DataDTO.StaticResourcesDTO> resourceList = new ArrayList<>();
    public ListBaseAdapter<VIPByUserGson.DataDTO.StaticResourcesDTO> resourceAdapter;
    public StudyDialogHelper studyDialogHelper;
    public VIPByUserGson.DataDTO vipInfo;

    /**
     * Static accessor so the anonymous adapter can reach the dialog helper.
     */
    public static final StudyDialogHelper getStudyDialogHelper(SVIPActivity sVIPActivity) {
        return sVIPActivity.studyDialogHelper;
    }

    public static final void onBackClicked(SVIPActivity sVIPActivity, View view) {
        Intrinsics.checkNotNullParameter(sVIPActivity, "this$0");
        sVIPActivity.onBackPressed();
    }

    @Override // app.shell.BaseActivity
    public void loadParams() {
        StatusBarUtil.setColor(this, Color.parseColor("#353648"));
        ItemGridBinding inflate = ItemGridBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        // May be null when the intent carries no "bean" extra, in which case no VIP content is
        // shown.
        this.vipInfo = (VIPByUserGson.DataDTO) getIntent().getSerializableExtra("bean");
    }

    @Override // app.shell.BaseActivity
    public void initView() {
        String prefString = PrefsUtil.getPrefString("img");
        ItemGridBinding itemGridBinding = this.binding;
        if (itemGridBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemGridBinding = null;
        }
        ImageLoader.loadInto(prefString, itemGridBinding.avatarImage);
        itemGridBinding.subtitleView.setText(PrefsUtil.getPrefString("name"));
        this.studyDialogHelper = new StudyDialogHelper(this);
        VIPByUserGson.DataDTO dataDTO = this.vipInfo;
        if (dataDTO != null) {
            Intrinsics.checkNotNull(dataDTO);
            if (dataDTO.isIsSVIP()) {
                // The adapter must exist before showVipInfo fills the list, so that
                // notifyDataSetChanged reaches it.
                setupResourceList();
                VIPByUserGson.DataDTO dataDTO2 = this.vipInfo;
                Intrinsics.checkNotNull(dataDTO2);
                showVipInfo(dataDTO2);
            }
        }
        itemGridBinding.imageView.setOnClickListener(view -> onBackClicked(this, view));
        itemGridBinding.avatarImage.requestFocus();
        itemGridBinding.avatarImage.setFocusable(true);
        itemGridBinding.avatarImage.setFocusableInTouchMode(true);
        requestStudyInfo();
    }

    public final void requestStudyInfo() {
        ApiClient3.getInstance().getStudyNanny(BaseApplication.screenWidth, (str, i) -> onStudyInfoLoaded(this, str, i));
    }

    /**
     * Ignores anything but HTTP 200 with body code "200" and non-null data. With a course it shows
     * the info at once; without one it binds the dialog instead.
     */
    public static final void onStudyInfoLoaded(SVIPActivity sVIPActivity, String str, int i) {
        Intrinsics.checkNotNullParameter(sVIPActivity, "this$0");
        if (i == 200) {
            StudyNannyGson studyNannyGson = (StudyNannyGson) BaseApplication.getGson().fromJson(str, StudyNannyGson.class);
            boolean z = false;
            if (Intrinsics.areEqual(studyNannyGson.getCode(), "200") && studyNannyGson.getData() != null) {
                z = true;
            }
            if (z) {
                if (studyNannyGson.getData().isHasCourse()) {
                    StudyDialogHelper studyDialogHelper = sVIPActivity.studyDialogHelper;
                    if (studyDialogHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("studyDialogHelper");
                        studyDialogHelper = null;
                    }
                    studyDialogHelper.showNannyInfo(studyNannyGson.getData());
                    return;
                }
                StudyDialogHelper studyDialogHelper2 = sVIPActivity.studyDialogHelper;
                if (studyDialogHelper2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studyDialogHelper");
                    studyDialogHelper2 = null;
                }
                studyDialogHelper2.bindNannyDialog();
            }
        }
    }

    public final void showVipInfo(VIPByUserGson.DataDTO dataDTO) {
        ItemGridBinding itemGridBinding = this.binding;
        if (itemGridBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemGridBinding = null;
        }
        itemGridBinding.titleView.setText(Intrinsics.stringPlus("VIP服务期限: ", dataDTO.getEndTime()));
        if (dataDTO.getStaticResources() != null) {
            // Appends to the same list the adapter displays. Nothing clears it first, so a second
            // call would duplicate entries.
            this.resourceList.addAll(dataDTO.getStaticResources());
            ListBaseAdapter<VIPByUserGson.DataDTO.StaticResourcesDTO> listBaseAdapter = this.resourceAdapter;
            if (listBaseAdapter != null) {
                listBaseAdapter.notifyDataSetChanged();
            }
        }
    }

    public final void setupResourceList() {
        final ArrayList<VIPByUserGson.DataDTO.StaticResourcesDTO> arrayList = this.resourceList;
        this.resourceAdapter = new ListBaseAdapter<VIPByUserGson.DataDTO.StaticResourcesDTO>(arrayList, 2131558899) {
            // Dispatches on resource id, and ids other than 1 to 4 do nothing. For id 1, an empty
            // url shows a toast instead of opening a page.
            public final void onResourceClicked(VIPByUserGson.DataDTO.StaticResourcesDTO resource, SVIPActivity sVIPActivity, View view) {
                Intrinsics.checkNotNullParameter(resource, "$obj");
                Intrinsics.checkNotNullParameter(sVIPActivity, "this$0");
                if (resource.getId() == 1) {
                    if (!TextUtils.isEmpty(resource.getUrl())) {
                        ActivityNavigator.openWebForResult(sVIPActivity, resource.getUrl());
                    } else {
                        ToastUtils.showAppToast("功能正在赶来的路上");
                    }
                } else if (resource.getId() == 2) {
                    ActivityNavigator.openFeedback(sVIPActivity);
                } else if (resource.getId() == 3) {
                    StudyDialogHelper studyDialogHelper = SVIPActivity.getStudyDialogHelper(sVIPActivity);
                    if (studyDialogHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("studyDialogHelper");
                        studyDialogHelper = null;
                    }
                    studyDialogHelper.showNannyDialog();
                } else if (resource.getId() == 4) {
                    TestListActivity.Companion companion = TestListActivity.Companion;
                    LogUtil.logInfo("点击的url" + companion.getMidKey() + "_" + resource.getUrl());
                    try {
                        // For id 4 the url field holds a numeric id. A null or non-numeric value
                        // throws; the error is logged and a toast is shown instead.
                        String url = resource.getUrl();
                        Intrinsics.checkNotNullExpressionValue(url, "obj.url");
                        int parseInt = Integer.parseInt(url);
                        Intent intent = new Intent(sVIPActivity, TestListActivity.class);
                        intent.putExtra(companion.getTagKey(), 1);
                        intent.putExtra(companion.getTitleKey(), "保姆班独享");
                        intent.putExtra(companion.getMidKey(), parseInt);
                        sVIPActivity.startActivity(intent);
                    } catch (Exception e) {
                        LogUtil.logInfo("无法打开资源: " + resource.getUrl() + " " + e);
                        ToastUtils.showAppToast("功能正在赶来的路上");
                    }
                }
            }

            @Override // app.adapter.ListBaseAdapter
            public void bindView(ListBaseAdapter.ViewHolder holder, final VIPByUserGson.DataDTO.StaticResourcesDTO obj) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(obj, "obj");
                ImageLoader.loadInto(obj.getImg(), (ImageView) holder.findView(R.id.itemgrid_image));
                holder.setText2(R.id.itemgrid_title, obj.getTitle());
                holder.setText2(R.id.itemgrid_msg, obj.getContent());
                // Both views show the same label; isButton decides which one is visible (0 shows,
                // 8 hides).
                holder.setText2(R.id.itemgrid_permission, obj.getClickName());
                holder.setText2(R.id.itemgrid_isopen, obj.getClickName());
                if (!obj.isButton()) {
                    holder.setVisible(R.id.itemgrid_isopen, 0);
                    holder.setVisible(R.id.itemgrid_permission, 8);
                } else {
                    holder.setVisible(R.id.itemgrid_permission, 0);
                    holder.setVisible(R.id.itemgrid_isopen, 8);
                }
                final SVIPActivity sVIPActivity = SVIPActivity.this;
                // The listener is attached only to itemgrid_permission, which is hidden when
                // isButton is false, so those items cannot be clicked.
                holder.setOnClick(R.id.itemgrid_permission, view -> onResourceClicked(obj, sVIPActivity, view));
            }
        };
        ItemGridBinding itemGridBinding = this.binding;
        if (itemGridBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemGridBinding = null;
        }
        itemGridBinding.gridView.setAdapter(this.resourceAdapter);
    }
}
