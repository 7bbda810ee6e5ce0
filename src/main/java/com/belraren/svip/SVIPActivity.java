/*
 * Shows a VIP page: the user's avatar and name from prefs and, when the "bean" extra marks the
 * user as SVIP, the service end time and a grid of resource tiles. loadParams inflates the layout
 * and reads the extra. initView creates the dialog helper, builds the grid adapter before
 * showVipInfo fills its list, then asks the server for study-nanny info. That reply opens one of
 * two dialogs through the helper. Tapping a tile's button dispatches on the resource id to a web
 * page, the feedback screen, the nanny dialog or a test list.
 */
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

public final class SVIPActivity extends BaseActivity {
    public ItemGridBinding binding;
    /**
     * The same list instance backs resourceAdapter. showVipInfo appends to it and then notifies
     * the adapter.
     */
    public final ArrayList<VIPByUserGson.DataDTO.StaticResourcesDTO> resourceList = new ArrayList<>();
    public ListBaseAdapter<VIPByUserGson.DataDTO.StaticResourcesDTO> resourceAdapter;
    public StudyDialogHelper studyDialogHelper;
    /**
     * Null when the intent has no "bean" extra. The end time and the grid then stay unfilled.
     */
    public VIPByUserGson.DataDTO vipInfo;

    public static final void onBackClicked(SVIPActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.onBackPressed();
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
        // Created before requestStudyInfo and before any tile can be tapped, because both paths
        // read this field and throw if it is null.
        this.studyDialogHelper = new StudyDialogHelper(this);
        VIPByUserGson.DataDTO dataDTO = this.vipInfo;
        if (dataDTO != null) {
            Intrinsics.checkNotNull(dataDTO);
            // setupResourceList runs first so that resourceAdapter exists when showVipInfo calls
            // notifyDataSetChanged.
            if (dataDTO.isIsSVIP()) {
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
        // Passes the screen width with the request. The reply goes to onStudyInfoLoaded.
        ApiClient3.getInstance().getStudyNanny(BaseApplication.screenWidth, (response, code) -> onStudyInfoLoaded(this, response, code));
    }

    /**
     * Acts only when the HTTP code is 200, the body's code is "200" and data is non-null. If data
     * has a course, showNannyInfo gets the data. Otherwise bindNannyDialog is called. In every
     * other case nothing happens.
     */
    public static final void onStudyInfoLoaded(SVIPActivity activity, String response, int code) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (code == 200) {
            StudyNannyGson studyNannyGson = BaseApplication.getGson().fromJson(response, StudyNannyGson.class);
            boolean hasData = false;
            if (Intrinsics.areEqual(studyNannyGson.getCode(), "200") && studyNannyGson.getData() != null) {
                hasData = true;
            }
            if (hasData) {
                if (studyNannyGson.getData().isHasCourse()) {
                    StudyDialogHelper studyDialogHelper = activity.studyDialogHelper;
                    if (studyDialogHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("studyDialogHelper");
                        studyDialogHelper = null;
                    }
                    studyDialogHelper.showNannyInfo(studyNannyGson.getData());
                    return;
                }
                StudyDialogHelper studyDialogHelper2 = activity.studyDialogHelper;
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
        // stringPlus writes "null" when the end time is missing.
        itemGridBinding.titleView.setText(Intrinsics.stringPlus("VIP服务期限: ", dataDTO.getEndTime()));
        if (dataDTO.getStaticResources() != null) {
            // Appends rather than replaces, so calling this twice would list every resource twice.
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
            // Dispatches on the resource id. Id 1 opens its url in a web screen, or shows a toast
            // when the url is empty. Id 2 opens feedback, id 3 shows the nanny dialog, and id 4
            // opens TestListActivity. Any other id does nothing.
            public final void onResourceClicked(VIPByUserGson.DataDTO.StaticResourcesDTO resource, SVIPActivity activity, View view) {
                Intrinsics.checkNotNullParameter(resource, "resource");
                Intrinsics.checkNotNullParameter(activity, "activity");
                if (resource.getId() == 1) {
                    if (!TextUtils.isEmpty(resource.getUrl())) {
                        ActivityNavigator.openWebForResult(activity, resource.getUrl());
                    } else {
                        ToastUtils.showAppToast("功能正在赶来的路上");
                    }
                } else if (resource.getId() == 2) {
                    ActivityNavigator.openFeedback(activity);
                } else if (resource.getId() == 3) {
                    StudyDialogHelper studyDialogHelper = activity.studyDialogHelper;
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
                        Intrinsics.checkNotNullExpressionValue(url, "resource.url");
                        int parseInt = Integer.parseInt(url);
                        Intent intent = new Intent(activity, TestListActivity.class);
                        // TestListActivity receives tag 1, a fixed title and the parsed id under
                        // its companion keys.
                        intent.putExtra(companion.getTagKey(), 1);
                        intent.putExtra(companion.getTitleKey(), "保姆班独享");
                        intent.putExtra(companion.getMidKey(), parseInt);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        LogUtil.logInfo("无法打开资源: " + resource.getUrl() + " " + e);
                        ToastUtils.showAppToast("功能正在赶来的路上");
                    }
                }
            }

            @Override // app.adapter.ListBaseAdapter
            public void bindView(ListBaseAdapter.ViewHolder holder, final VIPByUserGson.DataDTO.StaticResourcesDTO resource) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(resource, "resource");
                ImageLoader.loadInto(resource.getImg(), (ImageView) holder.findView(R.id.itemgrid_image));
                holder.setText2(R.id.itemgrid_title, resource.getTitle());
                holder.setText2(R.id.itemgrid_msg, resource.getContent());
                // Both views show the same label; isButton decides which one is visible.
                holder.setText2(R.id.itemgrid_permission, resource.getClickName());
                holder.setText2(R.id.itemgrid_isopen, resource.getClickName());
                // isButton true shows the permission view, and false shows the isopen view. Only
                // the permission view gets a click listener, so a tile without a button does not
                // respond to taps.
                if (!resource.isButton()) {
                    holder.setVisible(R.id.itemgrid_isopen, View.VISIBLE);
                    holder.setVisible(R.id.itemgrid_permission, View.GONE);
                } else {
                    holder.setVisible(R.id.itemgrid_permission, View.VISIBLE);
                    holder.setVisible(R.id.itemgrid_isopen, View.GONE);
                }
                final SVIPActivity activity = SVIPActivity.this;
                holder.setOnClick(R.id.itemgrid_permission, view -> onResourceClicked(resource, activity, view));
            }
        };
        ItemGridBinding itemGridBinding = this.binding;
        if (itemGridBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemGridBinding = null;
        }
        // Attaching the adapter lets the grid draw from resourceList, which showVipInfo fills
        // right afterwards.
        itemGridBinding.gridView.setAdapter(this.resourceAdapter);
    }
}
