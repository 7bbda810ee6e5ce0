/*
 * Drives a live detail section that already exists in the activity's layout. It finds its views by
 * id, toggles the root's visibility for show and hide, and fills the price, coupon and course
 * lists from data beans. setData builds one row per course, puts courses of type 1 or 3 in the
 * live list and the rest in the normal list, and replaces the headline price with the lowest
 * course price. Actions reach the OnItemClickListener as an index plus an optional course: the buy
 * button sends 1, a normal course row sends 2 with its course, and a mode picked in the
 * StudyGroupDialog is passed on unchanged, while live course rows open payment directly.
 */
package app.category;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belraren.bean.gsonbean.CourseCouponGson;
import com.belraren.bean.gsonbean.LiveDetailGsonBean;

import app.api.LiveApi;
import app.share.WechatShare;
import app.share.ImageLoader;
import app.share.PayLauncher;
import app.studygroup.StudyGroupDialog;
import app.util.TextFormatUtil;

public class LiveDetailPopup {
    private Activity activity;
    private LiveApi session;
    private OnItemClickListener listener;

    private View rootView;
    private LinearLayout couponLayout;
    private TextView couponText;
    private LinearLayout contactLayout;
    private TextView priceText;
    private TextView subtitleText;
    private TextView buyText;
    private LinearLayout maskLayout;
    private ScrollView scrollView;
    /**
     * Created in the constructor; its mode choice reaches the listener through notifyListener.
     */
    private StudyGroupDialog chatHelper;

    private String sessionId;
    private String sessionName;

    private LinearLayout normalCourseSection;
    private LinearLayout normalCourseContainer;
    private LinearLayout liveCourseSection;
    private LinearLayout liveCourseContainer;
    private LiveDetailGsonBean.DataBean detail;
    private boolean showDetail = true;
    private boolean shown = false;
    private boolean couponShown = false;

    /**
     * Set by setListVisible. Tapping the mask hides it in hideMask without touching this flag.
     */
    private boolean listVisible = false;

    public LiveDetailPopup(Activity activity, OnItemClickListener listener) {
        this.activity = activity;
        session = LiveApi.getInstance();
        chatHelper = new StudyGroupDialog(activity);
        // This callback is registered before this.listener is assigned, but notifyListener reads
        // the field when the callback fires and skips a null listener.
        chatHelper.setListener(new StudyGroupDialog.ModeListener() {
            @Override
            public void onModeSelected(int mode) {
                notifyListener(mode);
            }
        });
        this.listener = listener;
        initViews();
    }


    /**
     * index says which action fired: 1 from the buy button with null data, 2 from a normal course
     * row with that course, or the StudyGroupDialog mode with null data.
     */
    public interface OnItemClickListener {
        void onItemClick(int index, LiveDetailGsonBean.DataBean.LiveCourseBean data);
    }

    public void onIndexChanged(int index) {
    }

    private void openCustomerService(View view) {
        String serviceUrl = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
        WechatShare.openCustomerService(activity, serviceUrl);
    }

    private void hideMask(View view) {
        maskLayout.setVisibility(View.GONE);
    }

    // ========================================
    // 公开 API - 外部调用
    // ========================================

    /**
     * 隐藏弹窗
     *
     * 功能：隐藏直播详情弹窗
     */
    public void hide() {
        shown = false;
        if (rootView != null) {
            // GONE takes the section out of the layout; the views are kept, and show makes them
            // visible again.
            rootView.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        // Views are looked up in the activity's current layout, so these ids must already be in
        // its content view, or the fields are null and the listener calls below fail.
        rootView = activity.findViewById(R.id.livedetaillayout);
        couponLayout = activity.findViewById(R.id.couponLayout);
        couponText = activity.findViewById(R.id.couponText);
        contactLayout = activity.findViewById(R.id.contactLayout);
        priceText = activity.findViewById(2131363509);
        subtitleText = activity.findViewById(R.id.subTitleTV);
        buyText = activity.findViewById(R.id.buyTV);
        contactLayout.setOnClickListener(v -> openCustomerService(v));
        buyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(1, null);
                }
            }
        });
        maskLayout = activity.findViewById(R.id.maskLayout);
        scrollView = activity.findViewById(R.id.live_detail_scrol);
        normalCourseSection = activity.findViewById(R.id.normalCourseLayout);
        normalCourseContainer = activity.findViewById(R.id.normalCourseContainer);
        liveCourseSection = activity.findViewById(R.id.liveCourseLayout);
        liveCourseContainer = activity.findViewById(R.id.liveCourseContainer);
        maskLayout.setOnClickListener(view -> hideMask(view));
        // An empty listener makes the scroll view clickable, so taps on it are consumed there and
        // don't pass to views beneath it.
        scrollView.setOnClickListener(view -> {
        });
    }

    public boolean isListVisible() {
        return listVisible;
    }

    /**
     * 把 StudyGroupDialog 的选择结果转发给监听器
     *
     * @param index 选择结果
     */
    private void notifyListener(int index) {
        if (listener != null) {
            listener.onItemClick(index, null);
        }
    }

    /**
     * 显示优惠券信息
     *
     * 功能：根据优惠券数据更新UI显示
     *
     * 流程：
     * 1. 检查优惠券数据是否有效（amount > 0）
     * 2. 检查优惠券状态是否可用（state = 0）
     * 3. 更新优惠券金额显示
     * 4. 显示优惠券布局
     * 5. 如果无效则隐藏优惠券布局
     *
     * @param coupon 优惠券数据
     */
    public void showCoupon(CourseCouponGson.DataDTO coupon) {
        if (coupon != null && coupon.getAmount() > 0 && coupon.getSate() == 0) {
            String amountText = "领券再减￥" + coupon.getAmount();
            couponText.setText(amountText);
            couponLayout.setVisibility(View.VISIBLE);
        } else {
            couponLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置会话信息
     * 
     * @param id 会话ID
     * @param name 会话名称
     */
    public void setSession(String id, String name) {
        sessionId = id;
        sessionName = name;
        
        if (this.chatHelper == null) {
            return;
        }
        
        // Opens the group dialog right away with the same id and name.
        this.chatHelper.showGroupDialog(id, name);
    }

    /**
     * 设置直播详情数据并填充课程列表
     *
     * @param data 直播详情数据
     * @param isShow 是否显示详情
     */
    public void setData(LiveDetailGsonBean.DataBean data, boolean isShow) {
        detail = data;
        showDetail = isShow;
        // data must be non-null. This first price is the bean's own price, and it is overwritten
        // below when there is at least one course.
        String priceTemplate = "￥" + data.getPrice();
        String priceValue = String.valueOf(data.getPrice());
        priceText.setText(TextFormatUtil.resizeWithOptionalBold(priceTemplate, 2.0F, true, priceValue));

        int normalCourseVisible = View.GONE;
        int liveCourseVisible = View.GONE;
        if (detail.getLiveCourse() != null && detail.getLiveCourse().size() > 0) {
            int liveIndex = 0;
            // minPrice starts from the first course, so the minimum over all courses is correct
            // even when every price is above zero.
            double minPrice = detail.getLiveCourse().get(0).getNowPrice();
            double maxPrice = 0;

            // Both containers are cleared only when there are courses. With a null or empty list,
            // old rows stay in the containers, but both sections end GONE.
            liveCourseContainer.removeAllViews();
            normalCourseContainer.removeAllViews();
            for (LiveDetailGsonBean.DataBean.LiveCourseBean liveCourse : detail.getLiveCourse()) {
                minPrice = Math.min(minPrice, liveCourse.getNowPrice());
                maxPrice = Math.max(maxPrice, liveCourse.getNowPrice());
                View itemView = LayoutInflater.from(activity).inflate(R.layout.live_detail_item, null);

                View backgroundView = itemView.findViewById(R.id.backgroundV);
                LinearLayout tagContainer = itemView.findViewById(R.id.tagLayout);
                ImageView coverImage = itemView.findViewById(2131362626);
                TextView titleText = itemView.findViewById(2131362627);
                TextView timeText = itemView.findViewById(R.id.timeTV);
                TextView priceTV = itemView.findViewById(2131362629);
                TextView freeHintText = itemView.findViewById(R.id.freeHintTV);
                TextView statusText = itemView.findViewById(R.id.statusTV);

                ImageLoader.loadInto(liveCourse.getImgUrl(), coverImage);
                titleText.setText(liveCourse.getTitle());
                timeText.setText("时间：" + liveCourse.getDate());

                backgroundView.setBackgroundResource(R.drawable.selectorgrayshape);
                // Types 1 and 3 go to the live list and every other type to the normal list.
                // liveIndex counts live rows only, so the tag shows on the first live row even if
                // normal courses come before it.
                if (liveCourse.getCourseType() == 1 || liveCourse.getCourseType() == 3) {
                    liveCourseVisible = View.VISIBLE;
                    if (liveIndex == 0) {
                        tagContainer.setVisibility(View.VISIBLE);
                    } else {
                        tagContainer.setVisibility(View.GONE);
                    }
                    // Open classes show the free hint and the closed status background in place of
                    // a price.
                    if (liveCourse.isOpenClass()) {
                        priceTV.setVisibility(View.GONE);
                        freeHintText.setVisibility(View.VISIBLE);
                        statusText.setBackgroundResource(R.drawable.selectedclose);
                    } else {
                        String priceString = "￥" + liveCourse.getNowPrice();
                        priceTV.setText(priceString);
                        priceTV.setVisibility(View.VISIBLE);
                        freeHintText.setVisibility(View.GONE);
                        statusText.setBackgroundResource(R.drawable.selected);
                    }
                    backgroundView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Live rows open payment for the course id directly instead of going
                            // through the listener.
                            PayLauncher.startEnsure(activity, liveCourse.getCourseId());
                        }
                    });
                    liveCourseContainer.addView(itemView);
                    ++liveIndex;
                } else {
                    normalCourseVisible = View.VISIBLE;
                    String priceString = "￥" + liveCourse.getNowPrice();
                    priceTV.setText(priceString);
                    priceTV.setVisibility(View.VISIBLE);
                    freeHintText.setVisibility(View.GONE);
                    statusText.setBackgroundResource(R.drawable.selected);
                    backgroundView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onItemClick(2, liveCourse);
                            }
                        }
                    });
                    normalCourseContainer.addView(itemView);
                }
            }

            // Example: prices 99.0, 49.5 and 120.0 give minPrice 49.5 and the text "￥49.5 起".
            // Because minPrice is a double the text always has a decimal part, so 99 shows as
            // "99.0".
            String priceTemplate2 = "￥" + minPrice + " 起";
            String priceValue2 = String.valueOf(minPrice);
            priceText.setText(TextFormatUtil.resizeWithOptionalBold(priceTemplate2, 2.0F, true, priceValue2));
        }
        // A section that got no rows in this call stays GONE.
        normalCourseSection.setVisibility(normalCourseVisible);
        liveCourseSection.setVisibility(liveCourseVisible);
    }

    public void setListVisible(boolean visible) {
        // listVisible changes only when maskLayout exists, while the mask's visibility follows
        // visible directly.
        if (maskLayout != null) {
            listVisible = visible;
        }
        if (visible) {
            maskLayout.setVisibility(View.VISIBLE);
        } else {
            maskLayout.setVisibility(View.GONE);
        }
    }

    public void show() {
        // Repeats the lookups if the root was missing. rootView can still be null afterwards,
        // hence the second check.
        if (rootView == null) {
            initViews();
        }
        shown = true;
        if (rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        }
    }
}
