/*
 * Shows the detail page of one in-person course. initView reads the course id, title and type from
 * the launching Intent and wires the views, attribute adapter, share dialog, navigation popup and
 * location helper, then loadDetail requests the course and fills the views from the parsed
 * response. That response also sets the fields the click handlers read later: lng and latitude for
 * navigation, the share data on shareHelper, and actionState, which decides whether the action
 * button opens the course list or starts a purchase. A purchase opens EnsureActivity with request
 * code 1, and onActivityResult switches the button to the study state when that screen returns
 * result code 2.
 */
package com.belraren.main.main.spot;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.SkillClassDetailGsonBean;
import com.belraren.bean.json.ConfirmOrderJson;
import com.belraren.course.CourseXActivity;
import com.belraren.pay.EnsureActivity;
import com.belraren.view.MyListView;

import app.adapter.ListBaseAdapter;
import app.shell.BaseActivity;
import map.navigation.NavigationPopup;
import app.share.ImageLoader;
import app.share.LocationHelper;
import app.share.PhoneDialer;
import app.share.ShareDialog;
import app.api.LiveApi;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.TextFormatUtil;

import java.util.ArrayList;

public class SpotDetailActivity extends BaseActivity implements View.OnClickListener {
    public TextView titleView6;
    public ImageView coverImage;
    public TextView nameView;
    public TextView priceView;
    public TextView statusView;
    public TextView timeView;
    public TextView addressView;
    public TextView salesView;
    public TextView seatView;
    public LinearLayout buyLayout;
    public MyListView attributeList;
    public WebView introWebView;
    public TextView actionButton;

    public SkillClassDetailGsonBean detail;
    public ListBaseAdapter<SkillClassDetailGsonBean.DataBean.AttributeBean> attributeAdapter;
    public ShareDialog shareHelper;
    public NavigationPopup navigator;
    public LocationHelper locationHelper;
    /**
     * Set only by the location helper callback in initView.
     */
    public Location location;

    public String id;
    public String title;
    /**
     * Starts empty and becomes "longitude_latitude" once the location callback runs, e.g.
     * 116.4_39.9. loadDetail sends whatever value it holds at the moment of the call.
     */
    public String coordinates = "";
    public String typeStr;
    public String address;
    public int typeId;
    /**
     * Both stay 0 until the detail response supplies a comma-separated pair, and onClick treats 0
     * and 0 as having no location.
     */
    public double lng;   // 经度
    public double latitude; // 纬度

    public ArrayList<SkillClassDetailGsonBean.DataBean.AttributeBean> attributes = new ArrayList<>();

    /**
     * Only setActionState changes it. Until a detail load succeeds or a payment result arrives, it
     * stays 0 and the action button only shows a toast.
     */
    public int actionState = 0;  // 0 无效, 1 进入学习, 2 购买课程

    @Override
    public void initView() {
        // Must run first, because initAdapter and the later steps use the fields it fills.
        findViews();
        // 从Intent中获取参数
        this.id = getIntent().getStringExtra("id");
        this.title = getIntent().getStringExtra("title");
        this.typeStr = getIntent().getStringExtra("typeStr");
        this.typeId = getIntent().getIntExtra("typeId", 0);

        // Concatenating with an empty string shows the text null when the extra is missing, rather
        // than passing null to setText.
        titleView6.setText(title + "");

        // 初始化地图导航
        this.navigator = new NavigationPopup(this);

        // 初始化适配器和分享助手
        initAdapter();
        initShareHelper();

        // 初始化定位助手
        locationHelper = new LocationHelper(this, (location, address) -> {
            this.location = location;
            coordinates = this.location.getLongitude() + "_" + this.location.getLatitude();
        });

        // 加载课程详情数据
        if (!TextUtils.isEmpty(id)) {
            loadDetail();
        }
    }

    @Override
    public void loadParams() {
        statusBarTint = true;
        setContentView(R.layout.activity_skill_class_detail);
    }

    public final void loadDetail() {
        // Only a callback code of 200 is parsed. The body's own code field must then also equal
        // the string 200 before any view changes.
        LiveApi.getInstance().getSkillClassDetail(id, coordinates, (response, code) -> {
            if (code == 200) {
                detail = BaseApplication.getGson().fromJson(response, SkillClassDetailGsonBean.class);
                if (detail.getCode().equals("200")) {
                    // Clearing before adding makes a repeated load replace the rows instead of
                    // appending. The adapter holds this same list, so notifying it is enough to
                    // redraw.
                    this.attributes.clear();
                    this.attributes.addAll(detail.getData().getAttribute());
                    attributeAdapter.notifyDataSetChanged();
                    String longitudeStr = detail.getData().getLongitude();
                    if (!TextUtils.isEmpty(longitudeStr)) {
                        // The longitude field carries both values, e.g. "120.15,30.28" gives lng
                        // 120.15 and latitude 30.28. A value without a comma leaves both
                        // unchanged.
                        String[] split = longitudeStr.split(",");
                        if (split.length > 1) {
                            lng = Double.parseDouble(split[0]);
                            latitude = Double.parseDouble(split[1]);
                        }
                    }
                    // Kept for navigator.show when the navigation button is clicked.
                    address = detail.getData().getAddress();
                    ImageLoader.loadInto(detail.getData().getPic(), coverImage);
                    nameView.setText(detail.getData().getName());
                    priceView.setText(TextFormatUtil.resizeAll("￥" + detail.getData().getPrice(), 0.66f, "￥"));
                    timeView.setText("面授时间：" + detail.getData().getCurriculaTime());
                    addressView.setText(detail.getData().getAddress());
                    salesView.setText(detail.getData().getSalesVolume() + "人已购");
                    seatView.setText("预约" + detail.getData().getSeat() + "座位");
                    // Share data is set only when a share link exists, which is the same condition
                    // onClick checks before opening the share menu.
                    if (detail.getData().getShareLink() != null) {
                        shareHelper.setShareName(detail.getData().getShareTitle());
                        // Requests the share thumbnail as an 80 by 80 bitmap. onResourceReady
                        // hands it to shareHelper later, after loadDetail has returned.
                        Glide.with(BaseApplication.getContext())
                                .asBitmap()
                                .load(ImageLoader.toGlideUrl(detail.getData().getShareThumbnail()))
                                .into(new SimpleTarget<Bitmap>(80, 80) {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        // 图片加载完成时更新分享助手的图片
                                        shareHelper.onImageLoaded(resource);
                                    }
                                });
                        shareHelper.loadImageUrl(detail.getData().getShareThumbnail());
                        shareHelper.setShareUrl(detail.getData().getShareLink());
                        shareHelper.setShareSource(detail.getData().getShareDescription() + "");
                    }
                    // Status 2 means the course has ended: the button goes to the study state and
                    // the buy bar is hidden. For any other status, getIsBuy decides between the
                    // purchase state and the bought state.
                    if (detail.getData().getStatus() == 2) { // 已经结束
                        // INVISIBLE keeps the bar's space in the layout, unlike the GONE used for
                        // the price.
                        buyLayout.setVisibility(View.INVISIBLE);
                        statusView.setTextColor(getResources().getColor(R.color.main_font2));
                        statusView.setText("面授已结束");
                        setActionState(true);
                        priceView.setVisibility(View.GONE);
                        statusView.setVisibility(View.VISIBLE);
                    } else {
                        if (detail.getData().getIsBuy() == 0) { // 未购买
                            setActionState(false);
                            buyLayout.setVisibility(View.VISIBLE);
                            priceView.setVisibility(View.VISIBLE);
                            statusView.setVisibility(View.GONE);
                        } else { // 已经购买, 显示倒计时
                            setActionState(true);
                            buyLayout.setVisibility(View.INVISIBLE);
                            priceView.setVisibility(View.GONE);
                            statusView.setVisibility(View.VISIBLE);
                            // For a bought course, status 0 shows a countdown, e.g. getDistanceDay
                            // 3 gives "距开课还有3天". Any other status shows the in-progress text.
                            if (detail.getData().getStatus() == 0) {
                                statusView.setTextColor(getResources().getColor(R.color.orange));
                                statusView.setText("距开课还有" + detail.getData().getDistanceDay() + "天");
                            } else {
                                statusView.setTextColor(getResources().getColor(R.color.statement_item));
                                statusView.setText("面授进行中");
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(detail.getData().getIntroduce())) {
                        String introduce = detail.getData().getIntroduce();
                        // Adds width="100%" to every img tag so that images scale to the WebView
                        // width. The HTML is loaded with a null base URL.
                        String s = introduce.replace("<img", "<img width=\"100%\"");
                        introWebView.loadDataWithBaseURL(null, s, "text/html", "UTF-8", null);
                    }
                }
            }
        });
    }

    public final void initAdapter() {
        // 初始化属性列表适配器
        attributeAdapter = new ListBaseAdapter<SkillClassDetailGsonBean.DataBean.AttributeBean>(attributes, R.layout.item_attribute) {
            @Override
            public void bindView(ViewHolder holder, SkillClassDetailGsonBean.DataBean.AttributeBean attribute) {
                holder.setText(R.id.attribute_key, attribute.getK() + "");
                holder.setText(R.id.attribute_value, TextFormatUtil.colorEveryOccurrence(attribute.getV(), SpotDetailActivity.this.getResources().getColor(R.color.orange), "·"));
            }
        };
        // 设置属性列表适配器
        attributeList.setAdapter(attributeAdapter);
    }

    // 初始化分享助手
    public final void initShareHelper() {
        shareHelper = new ShareDialog(this);
    }

    public final void findViews() {
        titleView6 = findViewById(R.id.title_View_6);
        coverImage = findViewById(R.id.cover_image);
        nameView = findViewById(R.id.name_View);
        priceView = findViewById(R.id.price_View);
        statusView = findViewById(R.id.status_View);
        timeView = findViewById(R.id.time_View);
        addressView = findViewById(R.id.address_View);
        salesView = findViewById(R.id.sales_View);
        seatView = findViewById(R.id.seat_View);
        buyLayout = findViewById(R.id.buy_Layout);
        attributeList = findViewById(R.id.attribute_List);
        introWebView = findViewById(R.id.intro_WebView);
        actionButton = findViewById(R.id.action_Button);

        // 设置控件点击事件的监听器
        findViewById(R.id.back_Button).setOnClickListener(this);
        findViewById(R.id.share_Button).setOnClickListener(this);
        findViewById(R.id.call_Button).setOnClickListener(this);
        findViewById(R.id.nav_Button).setOnClickListener(this);
        actionButton.setOnClickListener(this);
    }

    // 购买课程，已登录时跳转付款界面
    public void buyCourse() {
        // EnsureActivity receives the course id twice: as a one-item string list, and as one
        // ConfirmOrderJson with quantity 1.
        Intent intent = new Intent(this, EnsureActivity.class);
        ArrayList<String> list = new ArrayList<>();
        list.add(id);
        ArrayList<ConfirmOrderJson> json = new ArrayList<>();
        ConfirmOrderJson bean = new ConfirmOrderJson();
        bean.setNum(1);
        bean.setId(id);
        json.add(bean);
        intent.putExtra("json", json);
        intent.putExtra("list", list);
        // The payment screen opens only when the login preference is exactly "true". Otherwise the
        // click has no effect here.
        if (PrefsUtil.getPrefString("login").equals("true")) {
            startActivityForResult(intent, 1);
        }
    }

    /**
     * true selects state 1, which shows the study text and the second button style. false selects
     * state 2, which shows the buy text and the first style.
     */
    public final void setActionState(boolean isEnable) {
        if (isEnable) {
            actionState = 1;
            actionButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.skill_new_button2));
            actionButton.setText("前往学习网课");
        } else {
            actionState = 2;
            actionButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.skill_new_button1));
            actionButton.setText("立即购买");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one buyCourse uses.
        if (requestCode == 1) {
            LogUtil.logInfo("从支付界面回来" + resultCode);
            if (resultCode == 2) {
                LogUtil.logInfo("支付成功");
                Intent intent = new Intent();
                intent.putExtra("id", id);
                // Result 2 with the course id lets the screen that opened this one know which
                // course was paid for. The button is switched so that a second click opens the
                // course list instead of buying again.
                setResult(2, intent);
                setActionState(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_Button:
                onBackPressed();
                break;
            case R.id.share_Button:
                // detail is null until a successful load, so sharing before then only shows a
                // toast.
                if (detail != null && detail.getData().getShareLink() != null) {
                    if (shareHelper != null) {
                        shareHelper.showBottomMenu();
                    }
                } else {
                    Toast.makeText(this, "暂时无法分享", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.call_Button:
                PhoneDialer.callServiceHotline(this);
                break;
            case R.id.nav_Button:
                if (navigator != null) {
                    // An exact 0 for both values means no usable pair arrived in the response.
                    if (lng == 0 && latitude == 0) {
                        Toast.makeText(this, "位置不对，无法导航", Toast.LENGTH_SHORT).show();
                    } else {
                        navigator.show(lng, latitude, address);
                    }
                }
                break;
            case R.id.action_Button:
                if (actionState == 1) {
                    // Opening the study screen passes the type values from the launching Intent,
                    // not the course id.
                    Intent intent = new Intent(this, CourseXActivity.class);
                    intent.putExtra("typeStr", typeStr);
                    intent.putExtra("typeId", typeId);
                    startActivity(intent);
                } else if (actionState == 2) {
                    buyCourse();
                } else {
                    Toast.makeText(this, "数据加载失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shareHelper may hold the bitmap delivered by the Glide target, so it is asked to recycle
        // its bitmaps when the screen is destroyed.
        if (shareHelper != null) {
            shareHelper.recycleBitmaps();
        }
    }
}
