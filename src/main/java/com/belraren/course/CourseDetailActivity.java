/*
 * Shows one course's detail page: the binding is inflated and the course id read from the
 * launching intent, then four asynchronous requests (coupon, course header, content list,
 * ownership check) run. Their static callbacks fill the cover, price bar, list adapter, share
 * dialog and sub-course popup. A purchase goes through the intent held in pendingIntent. The buy
 * button builds it for the whole course and the popup's confirm builds it for the selected
 * entries. Either one starts it for result with request code 1 once the user is logged in. The
 * share dialog's result listener later reuses that same pending intent.
 */
package com.belraren.course;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.CourseCouponGson;
import com.belraren.bean.gsonbean.CourseDetailGson;
import com.belraren.bean.gsonbean.CourseDetailGsonBean;
import com.belraren.bean.gsonbean.IsOpenCourseGsonBean;
import com.belraren.bean.json.ConfirmOrderJson;
import com.belraren.main.user.LoginActivity;
import com.belraren.pay.EnsureActivity;

import app.adapter.CourseDetailAdapter;
import app.adapter.ListBaseAdapter;
import app.shell.BaseActivity;
import app.share.ActivityNavigator;
import app.share.WechatShare;
import app.share.ImageLoader;
import app.share.LoginHelper;
import app.share.ShareDialog;
import app.api.ApiClient2;
import app.api.ApiClient3;
import app.api.ServiceApi;
import app.order.OptionPopup;
import app.ui.binding.ActivityCourseDetailBinding;
import app.util.CacheManager;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtils;
import app.html.HtmlRenderer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class CourseDetailActivity extends BaseActivity {
    /**
     * Set only by the ownership check: false when the response's audition value is exactly "True",
     * true for any other value. While true, a share result does nothing but log.
     */
    public boolean bought;
    public ActivityCourseDetailBinding binding;
    public String courseId;
    public HtmlRenderer presenter;
    public ApiClient2 dataManager;
    public ApiClient3 courseApi;
    public CourseDetailAdapter adapter;
    public boolean isSingleCourse;
    /**
     * Stays null until the buy button or the popup's confirm builds an order intent; onShareResult
     * ignores share results while it is null.
     */
    public Intent pendingIntent;
    public CourseDetailGsonBean.DataBean courseData;
    /**
     * The server's sub-courses followed by one extra entry that stands for the whole course, so
     * the last index always means "whole course".
     */
    public ArrayList<CourseDetailGsonBean.DataBean.SubCoursesBean> subCourses;
    public ListBaseAdapter<CourseDetailGsonBean.DataBean.SubCoursesBean> subCourseAdapter;
    public OptionPopup couponDialog;
    public String courseName;
    public String shareDesc;
    public String shareLink;
    public String coverPic;
    public ShareDialog shareHelper;
    /**
     * The same list object is held by CourseDetailAdapter; it is cleared before each list response
     * and then holds at most one element.
     */
    public final ArrayList<CourseDetailGson.DataBean> detailList = new ArrayList<>();
    /**
     * Empty until a successful detail response; it is then passed on to the cache helper.
     */
    public String courseType = "";

    /**
     * Acts only when both the transport state is 200 and the body code is "200"; any other
     * response is dropped silently. bindShareInfo must run first because it sets courseName and
     * coverPic, which the image load, cache parameters and title below all read.
     */
    public static final void onCourseDetailResult(CourseDetailActivity activity, String result, int state) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (state == 200) {
            CourseDetailGsonBean courseDetaiGson = BaseApplication.getGson().fromJson(result, CourseDetailGsonBean.class);
            if (Intrinsics.areEqual(courseDetaiGson.getCode(), "200")) {
                Intrinsics.checkNotNullExpressionValue(courseDetaiGson, "courseDetaiGson");
                activity.bindShareInfo(courseDetaiGson);
                String type = courseDetaiGson.getData().getType();
                Intrinsics.checkNotNullExpressionValue(type, "courseDetaiGson.getData().type");
                activity.courseType = type;
                activity.courseData = courseDetaiGson.getData();
                ActivityCourseDetailBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                ImageLoader.loadInto(activity.coverPic, binding.coverImage);
                // The shared cache helper is created lazily the first time any detail response
                // needs it.
                if (BaseApplication.cacheHelper == null) {
                    BaseApplication.cacheHelper = new CacheManager(BaseApplication.getContext());
                }

                // For a price of 99.0 this yields "￥99.0"; the bare price string goes to the
                // formatter alongside the full text.
                String priceText = Intrinsics.stringPlus("￥", courseDetaiGson.getData().getPrice());
                binding.purchaseBar.priceView.setText(TextFormatUtil.resizeWithOptionalBold(priceText, 2.0F, true, String.valueOf(courseDetaiGson.getData().getPrice())));
                binding.purchaseBar.originalPriceView.setVisibility(View.VISIBLE);
                // The original price is boxed as a Double, so 199 is shown with a decimal, as in
                // "￥199.0" after the label.
                binding.purchaseBar.originalPriceView.setText(Intrinsics.stringPlus("原价:￥", Double.valueOf(courseDetaiGson.getData().getOriginalPrice())));
                BaseApplication.cacheHelper.setParams(activity.courseType, activity.courseName, activity.courseId, activity.coverPic, "course");
                binding.titleBar.titleView.setText(activity.courseName);
                // The popup is built only for courses that have sub-courses; initSubCourses also
                // shows it as soon as it is built.
                if (courseDetaiGson.getData().getSubCourses() != null && courseDetaiGson.getData().getSubCourses().size() > 0) {
                    activity.initSubCourses(courseDetaiGson);
                }
            }
        }
    }

    /**
     * The list is cleared before the state is checked, so every response empties it. Only a body
     * code of "200" refills it; a different body code shows the server message as a toast, and a
     * non-200 state shows nothing.
     */
    public static final void onCourseListResult(CourseDetailActivity activity, String result, int state) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.detailList.clear();
        if (state == 200) {
            CourseDetailGson detailGson = BaseApplication.getGson().fromJson(result, CourseDetailGson.class);
            if (Intrinsics.areEqual(detailGson.getCode(), "200")) {
                // detailList is the same list handed to CourseDetailAdapter in initRecyclerView,
                // so this add shows up after notifyDataSetChanged; the bands' popup gets the data
                // through updateCourse.
                activity.detailList.add(detailGson.getData());
                CourseDetailAdapter courseAdapter = activity.adapter;
                if (courseAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter_course_detail");
                }

                courseAdapter.updateCourse(detailGson.getData());
                courseAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(detailGson.getMessage());
            }
        }
    }

    /**
     * Decides whether the purchase bar is shown. Intrinsics.areEqual compares exactly and
     * tolerates null, so "true", "TRUE" or a null audition all count as bought and hide the bar.
     */
    public static final void onOpenCourseResult(CourseDetailActivity activity, String result, int state) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (state == 200) {
            IsOpenCourseGsonBean openGson = BaseApplication.getGson().fromJson(result, IsOpenCourseGsonBean.class);
            if (Intrinsics.areEqual(openGson.getCode(), "200")) {
                ActivityCourseDetailBinding binding;
                if (Intrinsics.areEqual(openGson.getData().getAudition(), "True")) {
                    activity.bought = false;
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    binding.purchaseBar.getRoot().setVisibility(View.VISIBLE);
                } else {
                    activity.bought = true;
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    binding.purchaseBar.getRoot().setVisibility(View.GONE);
                }

                LogUtil.log(Intrinsics.stringPlus("是否可以观看：", activity.bought));
            }
        }
    }

    /**
     * A successful coupon response is always handed to the adapter. The coupon strip is shown only
     * when the amount is above zero, the purchase bar is visible at that moment and getSate() is
     * 0.
     */
    public static final void onCouponResult(CourseDetailActivity activity, String result, int state) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (state == 200) {
            CourseCouponGson couponGson = BaseApplication.gson.fromJson(result, CourseCouponGson.class);
            if (Intrinsics.areEqual(couponGson.getCode(), "200")) {
                CourseDetailAdapter courseAdapter = activity.adapter;
                if (courseAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter_course_detail");
                }

                courseAdapter.setCoupon(couponGson.getData());
                if (couponGson.getData().getAmount() > 0) {
                    ActivityCourseDetailBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    binding.purchaseBar.couponText.setText(Intrinsics.stringPlus("领券再减￥", Integer.valueOf(couponGson.getData().getAmount())));
                    // This reads the purchase bar's visibility as it is right now. The ownership
                    // check runs in parallel, so the outcome depends on which response arrives
                    // first.
                    if (binding.purchaseBar.getRoot().getVisibility() == View.VISIBLE && couponGson.getData().getSate() == 0) {
                        binding.purchaseBar.couponView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Handles the adapter's coupon callback: type 0 scrolls the list down by 100 dp, type 1 hides
     * the coupon strip, and any other value is ignored.
     */
    public static final void onCouponAction(CourseDetailActivity activity, int type) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCourseDetailBinding binding;
        if (type != 0) {
            if (type == 1) {
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                binding.purchaseBar.couponView.setVisibility(View.GONE);
            }
        } else {
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            binding.recyclerView.scrollBy(0, DisplayUtils.dpToPx(activity, 100.0F));
        }
    }

    /**
     * Only result code 1 with a pending order continues. If the course is not bought and the login
     * flag is not "true", login opens instead. If logged in, the pending order is started with an
     * extra share flag of 1.
     */
    public static final void onShareResult(CourseDetailActivity activity, int code) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (code == 1 && activity.pendingIntent != null) {
            if (!activity.bought) {
                if (!Intrinsics.areEqual(PrefsUtil.read("login"), "true")) {
                    ActivityNavigator.openLogin(activity);
                } else {
                    Intent intent = activity.pendingIntent;
                    Intrinsics.checkNotNull(intent);
                    intent.putExtra("share", 1);
                    activity.startActivityForResult(activity.pendingIntent, 1);
                }
            } else {
                LogUtil.log("已买");
            }
        }
    }

    public static final void onBackClick(CourseDetailActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.onBackPressed();
    }

    /**
     * shareHelper is created only in bindShareInfo, so this needs a successful detail response
     * first; otherwise checkNotNull throws.
     */
    public static final void onShareClick(CourseDetailActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ShareDialog dialog = activity.shareHelper;
        Intrinsics.checkNotNull(dialog);
        dialog.showBottomMenu();
    }

    public static final void onServiceClick(CourseDetailActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        WechatShare.openCustomerService(activity, "https://work.weixin.qq.com/kfid/YOUR_KF_ID");
    }

    /**
     * When the loaded course has at least one sub-course, the chooser layout is shown and no order
     * is built. Otherwise the order holds the current course id with quantity 1.
     */
    public static final void onBuyClick(CourseDetailActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CourseDetailGsonBean.DataBean data = activity.courseData;
        if (data != null) {
            Intrinsics.checkNotNull(data);
            if (data.getSubCourses() != null) {
                CourseDetailGsonBean.DataBean currentData = activity.courseData;
                Intrinsics.checkNotNull(currentData);
                if (currentData.getSubCourses().size() > 0) {
                    activity.isSingleCourse = false;
                    ActivityCourseDetailBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    binding.chooseLayout.getRoot().setVisibility(View.VISIBLE);
                    return;
                }
            }
        }

        // pendingIntent is stored even when the user is sent to log in, so a later share result
        // can still start it.
        activity.pendingIntent = new Intent(activity, EnsureActivity.class);
        ArrayList<String> ids = new ArrayList<>();
        ids.add(activity.courseId);
        ArrayList<ConfirmOrderJson> orders = new ArrayList<>();
        ConfirmOrderJson order = new ConfirmOrderJson();
        order.setNum(1);
        order.setId(activity.courseId);
        orders.add(order);
        Intent intent = activity.pendingIntent;
        Intrinsics.checkNotNull(intent);
        intent.putExtra("json", orders);
        intent.putExtra("list", ids);
        // Login here is judged by LoginHelper, while the popup's confirm and the share result read
        // the "login" preference directly.
        if (!LoginHelper.isLoggedIn()) {
            Intent loginIntent = new Intent(activity, LoginActivity.class);
            loginIntent.putExtra("from", "coursedetail");
            // The login screen is started without a result, so returning from it does not resume
            // the order.
            activity.startActivity(loginIntent);
        } else {
            activity.startActivityForResult(activity.pendingIntent, 1);
        }
    }

    public static final void onCouponViewClick(CourseDetailActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCourseDetailBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Uses the same 100 dp scroll as coupon action type 0.
        binding.recyclerView.scrollBy(0, DisplayUtils.dpToPx(activity, 100.0F));
    }

    @Override
    public void initView() {
        // initRecyclerView runs before the three requests, because the list and coupon callbacks
        // throw if the adapter is still unset.
        this.dataManager = ApiClient2.getInstance();
        this.courseApi = ApiClient3.getInstance();
        this.presenter = new HtmlRenderer(this);
        this.initRecyclerView();
        this.loadCourseDetail();
        this.loadCourseList();
        this.checkIsOpenCourse();
    }

    @Override
    public void initExtra() {
        ActivityCourseDetailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Each listener forwards to a static handler together with this activity; super.initExtra
        // runs after all of them are attached.
        binding.titleBar.backButton.setOnClickListener(view -> onBackClick(this, view));
        binding.titleBar.shareButton.setOnClickListener(view -> onShareClick(this, view));
        binding.purchaseBar.serviceButton.setOnClickListener(view -> onServiceClick(this, view));
        binding.purchaseBar.buyButton.setOnClickListener(view -> onBuyClick(this, view));
        binding.purchaseBar.couponView.setOnClickListener(view -> onCouponViewClick(this, view));
        super.initExtra();
    }

    /**
     * Must run before initView and initExtra, since both read binding, and courseId is read only
     * here.
     */
    @Override
    public void loadParams() {
        statusBarTint = true;
        ActivityCourseDetailBinding inflated = ActivityCourseDetailBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        this.setContentView(inflated.getRoot());
        // The id comes from the "wid" extra and may be null. loadCourseDetail's checkNotNull
        // throws in that case.
        this.courseId = this.getIntent().getStringExtra("wid");
    }

    /**
     * The coupon request is fired before the detail request; the two are independent, and either
     * callback may arrive first.
     */
    public final void loadCourseDetail() {
        String id = this.courseId;
        Intrinsics.checkNotNull(id);
        this.loadCoupon(id);
        ApiClient3 api = this.courseApi;
        Intrinsics.checkNotNull(api);
        // The boolean argument is passed as false, and the saved "sign" value goes with the
        // request.
        api.getClassDetails(this.courseId, PrefsUtil.read("sign"), false, (result, state) -> onCourseDetailResult(this, result, state));
    }

    public final void loadCoupon(String courseId) {
        ApiClient3.getInstance().getCourseCoupon(courseId, (result, state) -> onCouponResult(this, result, state));
    }

    /**
     * Returns Unit.INSTANCE only to satisfy the Unit return type; the list arrives later through
     * onCourseListResult.
     */
    public final Unit loadCourseList() {
        ApiClient3 api = this.courseApi;
        Intrinsics.checkNotNull(api);
        api.getCourseDetails(this.courseId, (result, state) -> onCourseListResult(this, result, state));
        return Unit.INSTANCE;
    }

    public final void initRecyclerView() {
        // The adapter keeps a reference to detailList and receives courseId, so loadParams must
        // already have set the id.
        this.adapter = new CourseDetailAdapter(this.detailList, this.courseId, this);
        CourseDetailAdapter courseAdapter = this.adapter;
        if (courseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter_course_detail");
        }

        courseAdapter.setCouponListener(type -> onCouponAction(this, type));
        ActivityCourseDetailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // One span with vertical orientation makes this a single-column list.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Rebuilds the sub-course list from the response, appends the whole-course entry and shows the
     * option popup at once. Selection state lives in each entry's flag, which the adapter, onClick
     * and onConfirm all share.
     */
    public final void initSubCourses(CourseDetailGsonBean courseDetaiGson) {
        if (courseDetaiGson == null) {
            return;
        }
        // A new popup and list are built on every successful detail response, so the popup
        // listener always reads the latest ones.
        this.couponDialog = new OptionPopup();
        ArrayList<CourseDetailGsonBean.DataBean.SubCoursesBean> courses = new ArrayList<>();
        this.subCourses = courses;
        Intrinsics.checkNotNull(courses);
        courses.addAll(courseDetaiGson.getData().getSubCourses());
        // The last entry stands for the whole course
        CourseDetailGsonBean.DataBean.SubCoursesBean wholeCourse = new CourseDetailGsonBean.DataBean.SubCoursesBean(courseDetaiGson.getData().getName());
        // The whole-course entry starts unselected, and its price is the full course price.
        wholeCourse.setFlag(false);
        wholeCourse.setPrice(courseDetaiGson.getData().getPrice());
        wholeCourse.setId(this.courseId);
        ArrayList<CourseDetailGsonBean.DataBean.SubCoursesBean> allCourses = this.subCourses;
        Intrinsics.checkNotNull(allCourses);
        allCourses.add(wholeCourse);

        // Selected entries are drawn with the blue box and text, unselected ones with the gray box
        // and text; onClick calls notifyDataSetChanged to redraw.
        this.subCourseAdapter = new ListBaseAdapter<CourseDetailGsonBean.DataBean.SubCoursesBean>(this.subCourses, R.layout.item_choose_coupon) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, CourseDetailGsonBean.DataBean.SubCoursesBean subCourse) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(subCourse, "subCourse");
                holder.setText2(R.id.textView, subCourse.getName());
                if (subCourse.isFlag()) {
                    holder.setTextColor2(R.id.textView, CourseDetailActivity.this.getResources().getColor(R.color.main_blue));
                    holder.setBackgroundRes(R.id.textView, R.drawable.corner_blue_box);
                } else {
                    holder.setTextColor2(R.id.textView, CourseDetailActivity.this.getResources().getColor(R.color.gray1));
                    holder.setBackgroundRes(R.id.textView, R.drawable.corner_gray_box);
                }
            }
        };
        OptionPopup dialog = this.couponDialog;
        Intrinsics.checkNotNull(dialog);
        // courseName and coverPic were set by bindShareInfo earlier in the same detail callback.
        dialog.show(this, this.courseName, this.coverPic, this.subCourseAdapter, new OptionPopup.PopupListener() {
            @Override
            public void onConfirm() {
                ArrayList<String> ids = new ArrayList<>();
                ArrayList<ConfirmOrderJson> orders = new ArrayList<>();
                ArrayList<CourseDetailGsonBean.DataBean.SubCoursesBean> courseList = CourseDetailActivity.this.subCourses;
                Intrinsics.checkNotNull(courseList);
                int size = courseList.size();
                for (int index = 0; index < size; index++) {
                    if (courseList.get(index).isFlag()) {
                        ids.add(courseList.get(index).getId());
                        ConfirmOrderJson order = new ConfirmOrderJson();
                        order.setNum(1);
                        order.setId(courseList.get(index).getId());
                        orders.add(order);
                    }
                }

                // With nothing selected, only a toast appears and no intent is built.
                if (ids.size() > 0) {
                    CourseDetailActivity.this.pendingIntent = new Intent(CourseDetailActivity.this, EnsureActivity.class);
                    Intent intent = CourseDetailActivity.this.pendingIntent;
                    Intrinsics.checkNotNull(intent);
                    intent.putExtra("json", orders);
                    intent.putExtra("list", ids);
                    // Login is judged here by the "login" preference being exactly "true".
                    if (!Intrinsics.areEqual(PrefsUtil.read("login"), "true")) {
                        Intent loginIntent = new Intent(CourseDetailActivity.this, LoginActivity.class);
                        loginIntent.putExtra("from", "coursedetail");
                        CourseDetailActivity.this.startActivity(loginIntent);
                    } else {
                        CourseDetailActivity activity = CourseDetailActivity.this;
                        activity.startActivityForResult(activity.pendingIntent, 1);
                    }
                } else {
                    ToastUtils.showShort(CourseDetailActivity.this, "您还没有选择，无法提交");
                }
            }

            @Override
            public void onClick(int position) {
                ArrayList<CourseDetailGsonBean.DataBean.SubCoursesBean> courseList = CourseDetailActivity.this.subCourses;
                Intrinsics.checkNotNull(courseList);
                boolean selected = courseList.get(position).isFlag();
                int lastIndex = courseList.size() - 1;
                courseList.get(position).setFlag(!selected);
                double total = 0.0;
                if (courseList.get(lastIndex).isFlag()) {
                    // Continuing the example: tapping index 1 while the whole course is flagged
                    // clears every other entry, including the whole course, leaving 1 alone at 20.
                    if (position != lastIndex) {
                        // A single course was picked while the whole course is selected: keep only the pick
                        int size = courseList.size();
                        for (int index = 0; index < size; index++) {
                            if (index != position) {
                                courseList.get(index).setFlag(false);
                            }
                        }
                        total = courseList.get(position).getPrice();
                    } else {
                        // The whole course was picked: clear all single courses
                        int count = courseList.size() - 1;
                        // Clears singles only, up to but excluding the last index, so the
                        // whole-course flag just set stays on.
                        for (int index = 0; index < count; index++) {
                            courseList.get(index).setFlag(false);
                        }
                        total = courseList.get(lastIndex).getPrice();
                    }
                } else {
                    // With the whole course unflagged, the total is the sum of the flagged
                    // singles. Tapping the flagged whole course therefore lands here, and the
                    // total drops to 0.
                    int count = courseList.size() - 1;
                    boolean allSelected = true;
                    for (int index = 0; index < count; index++) {
                        if (courseList.get(index).isFlag()) {
                            total += courseList.get(index).getPrice();
                        } else {
                            allSelected = false;
                        }
                    }

                    // Every single course selected: switch to the whole course
                    if (allSelected) {
                        for (int index = 0; index < count; index++) {
                            courseList.get(index).setFlag(false);
                        }
                        courseList.get(lastIndex).setFlag(true);
                        total = courseList.get(lastIndex).getPrice();
                    }
                }

                OptionPopup popup = CourseDetailActivity.this.couponDialog;
                Intrinsics.checkNotNull(popup);
                // The total is a double, so 20 displays as "￥20.0".
                popup.setMessage(Intrinsics.stringPlus("￥", total));
                BaseAdapter listAdapter = CourseDetailActivity.this.subCourseAdapter;
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Copies name, description, link and cover from the detail response, then builds a new share
     * dialog. A non-empty link gets the user's uid appended as shareSource: "a/b" becomes
     * "a/b?shareSource=" plus uid, and "a/b?x=1" becomes "a/b?x=1&shareSource=" plus uid.
     */
    public final void bindShareInfo(CourseDetailGsonBean courseDetaiGson) {
        this.courseName = courseDetaiGson.getData().getName();
        this.shareDesc = courseDetaiGson.getData().getShareDescription();
        if (!TextUtils.isEmpty(this.shareLink = courseDetaiGson.getData().getShareLink())) {
            String link = this.shareLink;
            Intrinsics.checkNotNull(link);
            this.shareLink = StringsKt.contains(link, "?", false) ? this.shareLink + "&shareSource=" + PrefsUtil.read("uid")
                    : this.shareLink + "?shareSource=" + PrefsUtil.read("uid");
        }
        this.coverPic = courseDetaiGson.getData().getPic();
        this.shareHelper = new ShareDialog(this);
        ShareDialog dialog = this.shareHelper;
        Intrinsics.checkNotNull(dialog);
        // The cover image is loaded only when a cover URL is present.
        if (!TextUtils.isEmpty(this.coverPic)) {
            dialog.loadImageUrl(this.coverPic);
        }
        dialog.setShareUrl(this.shareLink);
        dialog.setShareSource(this.shareDesc);
        dialog.setShareName(this.courseName);
        // Share results go to onShareResult, which may start the pending order.
        dialog.setResultListener(code -> onShareResult(this, code));
    }

    /**
     * Runs at start-up and again when request code 110 returns. checkNotNullExpressionValue throws
     * if no "uid" is saved.
     */
    public final Unit checkIsOpenCourse() {
        String uid = PrefsUtil.read("uid");
        Intrinsics.checkNotNullExpressionValue(uid, "read(\"uid\")");
        ServiceApi.getInstance().isOpenCourse(this.courseId, uid, PrefsUtil.read("sign"), (result, state) -> onOpenCourseResult(this, result, state));
        return Unit.INSTANCE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // Result code 2 from the order screen hides the purchase bar without re-querying
                // ownership.
                if (resultCode == 2) {
                    ActivityCourseDetailBinding binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    binding.purchaseBar.getRoot().setVisibility(View.GONE);
                }
                break;
            case 110:
                // As the last case it needs no break; super.onActivityResult still runs for every
                // request code.
                this.checkIsOpenCourse();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shareHelper is null when no detail response arrived, so bitmaps are released only if the
        // dialog was created.
        ShareDialog dialog = this.shareHelper;
        if (dialog != null) {
            dialog.recycleBitmaps();
        }
    }
}
