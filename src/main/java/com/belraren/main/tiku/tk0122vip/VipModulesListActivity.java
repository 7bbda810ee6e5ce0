/*
 * Shows a pull-to-refresh list of training groups, each row holding a flow of tappable paper-type
 * tiles. loadParams inflates the binding and sets the content view. initView then caches two
 * shadow colours and one shared tile layout size, and calls initAdapter, which attaches the list
 * adapter over dataList and starts the first load. requestData empties the list and calls the API,
 * and onSpecialListLoaded refills dataList, stops the spinner and switches between the
 * loading-state view and the list. A tile opens the module detail only when its count is positive
 * and shows a toast otherwise.
 */
package com.belraren.main.tiku.tk0122vip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.media.R;

import com.belraren.base.BaseApplication;
import com.belraren.bean.tikubean.SpecialTrainingDetailGson;
import com.belraren.utils.cardutil.CardUtils;
import com.belraren.view.flow.FlowLayout;

import app.adapter.ListBaseAdapter;
import app.share.ActivityNavigator;
import app.share.ImageLoader;
import app.shell.BaseActivity;
import app.ui.binding.ActivityVipModulesListBinding;
import app.api.ApiService;
import app.util.DisplayUtils;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * 专项列表
 */
public final class VipModulesListActivity extends BaseActivity {

    /**
     * Companion holder with no fields or methods besides its constructors.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Assigned in loadParams; each reader throws an uninitialized-property error if it is still
     * null.
     */
    public ActivityVipModulesListBinding binding;
    /**
     * Backing list handed to the adapter by reference, so it is cleared and refilled in place and
     * never replaced.
     */
    public final ArrayList<SpecialTrainingDetailGson.DataBean> dataList = new ArrayList();
    public ListBaseAdapter<SpecialTrainingDetailGson.DataBean> contentAdapter;
    /**
     * One instance shared by every tile that bindView adds, built in initView before the adapter
     * exists.
     */
    public ViewGroup.LayoutParams flowLayoutParams;

    /**
     * Shadow start and end colours, resolved once in initView and applied to every tile card.
     */
    public int cardShadowColor;
    public int cardShadowEndColor;

    @Override
    public void initView() {
        // These must be resolved before any row binds, because bindView reads them through the
        // static getters for every tile.
        this.cardShadowColor = ContextCompat.getColor(this, 2131099793);
        this.cardShadowEndColor = ContextCompat.getColor(this, 2131099975);

        ActivityVipModulesListBinding refreshListBinding4 = this.binding;
        if (refreshListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            refreshListBinding4 = null;
        }
        refreshListBinding4.emptyState.titleText.setText("专项训练");
        int screenWidth = DisplayUtils.getScreenWidth(this);
        // Width is a third of the screen and -2 is WRAP_CONTENT height; for example, a
        // 1080-px-wide screen gives 360-px tiles.
        this.flowLayoutParams = new ViewGroup.MarginLayoutParams(screenWidth / 3, -2);
        // initAdapter assigns contentAdapter and then calls requestData, which needs it, so this
        // call order matters.
        initAdapter();
        setListeners();
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);

        ActivityVipModulesListBinding inflate = ActivityVipModulesListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
    }

    /**
     * Wires the back button to onBackPressed and pull-to-refresh to a full reload.
     */
    public final void setListeners() {
        ActivityVipModulesListBinding refreshListBinding4 = this.binding;
        if (refreshListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            refreshListBinding4 = null;
        }
        refreshListBinding4.emptyState.backButton.setOnClickListener(view -> onBackClick(this, view));
        ActivityVipModulesListBinding refreshListBinding41 = this.binding;
        if (refreshListBinding41 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            refreshListBinding41 = null;
        }
        refreshListBinding41.refreshLayout.setOnRefreshListener(() -> onRefresh(this));
    }

    public static final void onBackClick(VipModulesListActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.onBackPressed();
    }

    public static final void onRefresh(VipModulesListActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.requestData();
    }

    /**
     * Clears and notifies before the call so old rows vanish while loading; the result arrives
     * later in onSpecialListLoaded.
     */
    public final void requestData() {
        this.dataList.clear();
        this.contentAdapter.notifyDataSetChanged();
        // The callback gets the raw response body and a status code, and routes both to the static
        // handler.
        ApiService.getInstance().getSpecialTrainingDetail(BaseApplication.screenWidth, (data, statusCode) -> onSpecialListLoaded(this, data, statusCode));
    }

    /**
     * Clears again, so the response replaces the list rather than appending to it.
     */
    public static final void onSpecialListLoaded(VipModulesListActivity activity, String data, int statusCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.dataList.clear();
        ActivityVipModulesListBinding refreshListBinding4 = activity.binding;
        ListBaseAdapter<SpecialTrainingDetailGson.DataBean> selectAdapter = null;
        if (refreshListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            refreshListBinding4 = null;
        }
        // Stops the refresh spinner whether the request succeeded or not.
        refreshListBinding4.refreshLayout.setRefreshing(false);
        // Rows are added only if both the status code and the body's "code" field are 200 and data
        // is non-null. For example, status 200 with code "500" leaves the list empty.
        if (statusCode == 200) {
            SpecialTrainingDetailGson specialTrainingDetailGson = (SpecialTrainingDetailGson) BaseApplication.gson.fromJson(data, SpecialTrainingDetailGson.class);
            if (specialTrainingDetailGson.getCode().equals("200") && specialTrainingDetailGson.getData() != null) {
                activity.dataList.addAll(specialTrainingDetailGson.getData());
            }
        }
        // With rows, the loading-state view is hidden and the list shown; with none, the reverse.
        // INVISIBLE keeps both views' layout space.
        if (activity.dataList.size() > 0) {
            ActivityVipModulesListBinding refreshListBinding42 = activity.binding;
            if (refreshListBinding42 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                refreshListBinding42 = null;
            }
            refreshListBinding42.loadingState.getRoot().setVisibility(View.INVISIBLE);
            ActivityVipModulesListBinding refreshListBinding43 = activity.binding;
            if (refreshListBinding43 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                refreshListBinding43 = null;
            }
            refreshListBinding43.listView.setVisibility(View.VISIBLE);
        } else {
            ActivityVipModulesListBinding refreshListBinding44 = activity.binding;
            if (refreshListBinding44 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                refreshListBinding44 = null;
            }
            refreshListBinding44.loadingState.getRoot().setVisibility(View.VISIBLE);
            ActivityVipModulesListBinding refreshListBinding45 = activity.binding;
            if (refreshListBinding45 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                refreshListBinding45 = null;
            }
            refreshListBinding45.listView.setVisibility(View.INVISIBLE);
        }
        ListBaseAdapter<SpecialTrainingDetailGson.DataBean> selectAdapter2 = activity.contentAdapter;
        if (selectAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter_content");
        } else {
            selectAdapter = selectAdapter2;
        }
        selectAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the row adapter over dataList, attaches it to listView, then triggers the first load.
     */
    public final void initAdapter() {
        this.contentAdapter = new ListBaseAdapter<SpecialTrainingDetailGson.DataBean>(this.dataList, 2131558916) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, SpecialTrainingDetailGson.DataBean obj) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(obj, "obj");

                holder.setText((int) R.id.title_tv, obj.getEt_Name());
                FlowLayout flowLayout = (FlowLayout) holder.findView(R.id.flow_content);
                // Rows are rebound on reuse, so old tiles are removed first; otherwise they would
                // pile up across binds.
                flowLayout.removeAllViews();

                int size = obj.getPaperTypes().size();
                for (int i = 0; i < size; i++) {
                    SpecialTrainingDetailGson.DataBean.PaperTypesBean paperTypesBean = obj.getPaperTypes().get(i);
                    // A new tile view is inflated for each paper type on every bind; none are
                    // reused.
                    View inflate = LayoutInflater.from(VipModulesListActivity.this).inflate(2131558863, null);
                    CardUtils.setCardShadowColor((CardView) inflate.findViewById(R.id.parent_cardview), getCardShadowColor(VipModulesListActivity.this), getCardShadowEndColor(VipModulesListActivity.this));
                    TextView textView = (TextView) inflate.findViewById(R.id.status);
                    // The status label reads "已解锁" when the user has VIP for this type and "题库精选"
                    // otherwise, but only shows when getIsVIP is non-zero.
                    if (paperTypesBean.isUserVIP()) {
                        textView.setText("已解锁");
                    } else {
                        textView.setText("题库精选");
                    }
                    inflate.setOnClickListener(view -> onPaperTypeClick(paperTypesBean, VipModulesListActivity.this, view));
                    View findViewById = inflate.findViewById(R.id.img_repair);
                    // The repair image shows only for empty types: count 0 makes it VISIBLE, and
                    // count 3 makes it INVISIBLE.
                    boolean hasCount = paperTypesBean.getCount() > 0;
                    findViewById.setVisibility(hasCount ? View.INVISIBLE : View.VISIBLE);
                    if (paperTypesBean.getIsVIP() == 0) {
                        textView.setVisibility(View.INVISIBLE);
                    } else {
                        textView.setVisibility(View.VISIBLE);
                    }
                    String imgUrl = paperTypesBean.getImgUrl();

                    ImageView coverImageView = (ImageView) inflate.findViewById(R.id.cover_img);
                    ImageLoader.loadInto(imgUrl, coverImageView);
                    TextView titleTextView = (TextView) inflate.findViewById(R.id.title);
                    titleTextView.setText(paperTypesBean.getEt_Name().toString());
                    // Every tile gets the same shared layout params, which fix its width at a
                    // third of the screen.
                    ViewGroup.LayoutParams layoutParams = getFlowLayoutParams(VipModulesListActivity.this);
                    flowLayout.addView(inflate, layoutParams);
                }
            }

            // Count above zero opens the module detail with the type's id; zero shows the
            // "uploading" toast instead.
            public static final void onPaperTypeClick(SpecialTrainingDetailGson.DataBean.PaperTypesBean dto, VipModulesListActivity activity, View view) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                if (dto.getCount() > 0) {
                    ActivityNavigator.openVipModuleDetail(activity, dto.getEt_ID());
                } else {
                    ToastUtils.showAppToast("试题正在加速上传中，敬请期待~");
                }

            }

        };

        // Reads binding directly, so loadParams must already have assigned it.
        ListView listView = this.binding.listView;
        ListBaseAdapter<SpecialTrainingDetailGson.DataBean> selectAdapter = this.contentAdapter;
        if (selectAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter_content");
            selectAdapter = null;
        }
        listView.setAdapter(selectAdapter);
        requestData();
    }

    /**
     * Static getters let the adapter's bindView read the activity's colour and layout fields.
     */
    public static final int getCardShadowColor(VipModulesListActivity activity) {
        return activity.cardShadowColor;
    }

    public static final int getCardShadowEndColor(VipModulesListActivity activity) {
        return activity.cardShadowEndColor;
    }

    public static final ViewGroup.LayoutParams getFlowLayoutParams(VipModulesListActivity activity) {
        return activity.flowLayoutParams;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
