/*
 * Binds each course-detail record into one inflated card: prices, the HTML introduction in a
 * WebView, flows of tags, policies, services and teachers, and an optional coupon panel.
 * onBindViewHolder reads the record at the position plus the adapter-wide coupon, so one coupon
 * drives every card. setCoupon does not trigger a rebind, so a new coupon shows only on the next
 * bind. Clicks on the give, policy and service sections open tabs of the shared popup. Clicks on
 * the coupon box call receiveCoupon, which on success marks the coupon received, reports to
 * callback and rebinds all cards.
 */
package app.course.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

import com.belraren.base.BaseApplication;
import com.belraren.bean.epub.DefaultIntGsonBean;
import com.belraren.bean.gsonbean.CourseCouponGson;
import com.belraren.bean.gsonbean.CourseDetailGson;
import com.belraren.bean.gsonbean.LDemoDetailsGson;
import com.belraren.view.CommentView;
import com.belraren.view.flow.FlowLayout;

import app.api.ApiClient2;
import app.api.ApiClient3;
import app.category.CourseDetailPopup;
import app.listener.CourseListeners;
import app.share.ImageLoader;
import app.share.WechatShare;
import app.util.DisplayUtils;
import app.util.ToastUtil;

import java.util.ArrayList;

public class CourseDetailAdapter extends RecyclerView.Adapter<CourseDetailAdapter.CourseDetailViewHolder> {
    public CourseDetailPopup helper;
    public Activity activity;
    public ArrayList<LDemoDetailsGson.DataDTO> items = new ArrayList<>();
    /**
     * Full width of the coupon progress bar in pixels. The 114 default is replaced in the
     * constructor by 114dp converted for the activity's screen density.
     */
    public int progressWidth = 114;

    /*** 优惠券被点击的回调监听 */
    public CourseListeners.CouponStateListener callback;

    /**
     * The callback gets 0 when the receive button is pressed and there is no receive info, and 1
     * after a coupon is received successfully.
     */
    public void setCallback(CourseListeners.CouponStateListener callback) {
        this.callback = callback;
    }
    public String[] headerTags = new String[] { "技能+笔试全套系统课程", "性价比之最" };
    public String[] noticeItems = new String[] { "技能未过，下年免费", "笔试未过，下年半价", "笔试未过，下年半价" };
    /**
     * onBindViewHolder overwrites these defaults whenever a record has a non-empty service
     * description, so after binding they hold the last bound record's values.
     */
    public String[] serviceItems = new String[] { "微信学习群", "报考服务", "学习计划", "保姆式服务", "测试数据" };

    /*** 优惠券信息 */
    public CourseCouponGson.DataDTO coupon;
    public ApiClient2 service;

    /**
     * The list is stored by reference, so callers that change it must call a notify method for the
     * cards to update.
     */
    public CourseDetailAdapter(ArrayList<LDemoDetailsGson.DataDTO> items, Activity activity) {
        super();
        progressWidth = DisplayUtils.dpToPx(activity, 114f);
        service = ApiClient2.getInstance(); // 使用 ApiClient2 单例
        this.items = items;
        this.activity = activity;
        // One popup is created per adapter, and the click listeners of every bound card share it.
        helper = new CourseDetailPopup(activity);
    }

    public void setCoupon(CourseCouponGson.DataDTO coupon) {
        this.coupon = coupon;
    }


    @Override
    public CourseDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseDetailViewHolder(LayoutInflater.from(activity).inflate(2131559088,null));
    }

    @Override
    public void onBindViewHolder(CourseDetailViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // When the record is the parent course, the open-class flag comes from the parent.
        // Otherwise it comes from the sibling course with the same id. If no sibling matches, the
        // flag stays false and the open tip panel is shown.
        boolean isOpenClass = false;
        if (items.get(position).getParentCourse().getCourseId().equals(items.get(position).getCourseId())) {
            isOpenClass = items.get(position).getParentCourse().isIsOpenClass();
        } else {
            for (LDemoDetailsGson.DataDTO.BrotherCourseDTO brotherCourse : items.get(position).getBrotherCourse()) {
                if (brotherCourse.getCourseId().equals(items.get(position).getCourseId())) {
                    isOpenClass = brotherCourse.isIsOpenClass();
                    break;
                }
            }
        }
        holder.openTipPanel.setVisibility(isOpenClass ? android.view.View.GONE : android.view.View.VISIBLE);
        holder.title.setText(items.get(position).getTitle());
        holder.nowPrice.setText("￥"+items.get(position).getNowPrice());
        holder.oldPrice.setText("原价：￥"+items.get(position).getOldPrice());
        // Adds a 100% width to every img tag so images scale to the WebView. For example, "<img
        // src=a>" becomes "<img width=\"100%\" src=a>".
        String html = items.get(position).getIntroduce().replace("<img","<img width=\"100%\"");
        holder.detailWeb.loadDataWithBaseURL(null, html, "text/html", "UTF-8",null);
        // TextUtils.isEmpty treats null and "" alike, so the give section is hidden in both cases.
        holder.giveLayout.setVisibility(TextUtils.isEmpty(items.get(position).getGiveDes())?View.GONE:View.VISIBLE);
        holder.giveText.setText(items.get(position).getGiveDes());
        holder.examTime.setText(items.get(position).getExTime());
        holder.courseTime.setText(items.get(position).getCourseTime());
        if (items.get(position).getTargs() != null && items.get(position).getTargs().size() > 0) {
            holder.targetFlow.setVisibility(View.VISIBLE);
            // Holders are recycled, so the old rows are cleared first. Without this, tags from an
            // earlier record would pile up in the flow.
            holder.targetFlow.removeAllViews();
            holder.targetFlow.setSingle(true);
            for (int i = 0; i < items.get(position).getTargs().size(); i++) {
                View rowView = LayoutInflater.from(activity).inflate(2131558859,null);
                TextView tag = (TextView)rowView.findViewById(2131364341);
                tag.setText(items.get(position).getTargs().get(i));
                holder.targetFlow.addView(rowView);
            }
        } else {
            holder.targetFlow.setVisibility(View.GONE);
        }
        //课程保障
        if (items.get(position).getPolicyList() != null && items.get(position).getPolicyList().size() > 0) {
            holder.policyLayout.setVisibility(View.VISIBLE);
            holder.policyFlow.removeAllViews();
            for (int i = 0; i < items.get(position).getPolicyList().size(); i++) {
                CourseDetailGson.DataBean.PolicyListBean item = items.get(position).getPolicyList().get(i);
                View rowView = LayoutInflater.from(activity).inflate(2131558860,null);
                TextView policyName = rowView.findViewById(2131364281);
                TextView policyIcon = rowView.findViewById(2131364518);
                // The policy icon shows only the first character of this text, so "保障" becomes
                // "保". When the text is empty, the icon keeps the text it was inflated with.
                String iconLabel = item.getImgUrl();
                if (!TextUtils.isEmpty(iconLabel)) {
                    if (iconLabel.length() > 1) {
                        iconLabel = iconLabel.substring(0, 1);
                    }
                    policyIcon.setText(iconLabel);
                }
                policyName.setText(item.getTitle());
                holder.policyFlow.addView(rowView);
            }
        } else {
            holder.policyLayout.setVisibility(View.GONE);
        }
        //课程服务
        if (!TextUtils.isEmpty(items.get(position).getServiceDes())) {
            // Splits the description on commas. String.split drops trailing empty strings, so an
            // input of only commas such as "," gives a length of 0. The check below hides the
            // section in that case.
            serviceItems = items.get(position).getServiceDes().split(",");
            if (serviceItems.length > 0) {
                holder.serviceLayout.setVisibility(View.VISIBLE);
                holder.serviceFlow.removeAllViews();
                for (int i = 0; i < serviceItems.length; i++) {
                    View rowView = LayoutInflater.from(activity).inflate(2131558861,null);
                    TextView policyName = rowView.findViewById(2131364281);
                    policyName.setText(serviceItems[i]);
                    holder.serviceFlow.addView(rowView);
                }
            } else {
                holder.serviceLayout.setVisibility(View.GONE);
            }
        } else {
            holder.serviceLayout.setVisibility(View.GONE);
        }
        //老师列表
        if (items.get(position).getTeacherList() != null && items.get(position).getTeacherList().size() > 0) {
            holder.teacherLayout.setVisibility(View.VISIBLE);
            holder.teacherFlow.removeAllViews();
            for (int i = 0; i < items.get(position).getTeacherList().size(); i++) {
                CourseDetailGson.DataBean.TeacherListBean item = items.get(position).getTeacherList().get(i);
                View rowView = LayoutInflater.from(activity).inflate(2131558862,null);
                ImageView policyName = rowView.findViewById(2131362726);
                TextView policyIcon = rowView.findViewById(2131364281);
                ImageLoader.loadInto(item.getImgUrl(), policyName);
                policyIcon.setText(item.getTitle());
                holder.teacherFlow.addView(rowView);
            }
        } else {
            holder.teacherLayout.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind. Tabs 0, 1 and 2 of the popup match the give,
        // policy and service sections.
        holder.giveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.showTab(0);
            }
        });
        holder.policyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.showTab(1);
            }
        });
        holder.serviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.showTab(2);
            }
        });
        // showBtn becomes true only when a coupon exists and its state is 0. Only then is the
        // receive button made visible.
        boolean showBtn = false;
        if (coupon != null) {
            //优惠券数据绑定
            holder.couponBox.setVisibility(View.VISIBLE);
            //优惠券金额
            holder.couponAmount.setText(String.valueOf(coupon.getAmount()));
            //剩余数量
            holder.couponStock.setText(coupon.getStock());
            //截止日期
            holder.couponDate.setText(""+coupon.getDate());
            //进度条宽度设置
            holder.progressBar.getLayoutParams().width = progressWidth*coupon.getProgress() / 100;
            holder.couponHint.setText("咨询课程\n领取￥" + coupon.getAmount() + "券");
            //领取后显示的头像
            if (coupon.getReceive() != null) {
                ImageLoader.loadInto(coupon.getReceive().getAvatar(), holder.avatar);
                holder.receiveButton.setOnClickListener( v -> onReceiveClick(v));
            } else {
                holder.receiveButton.setOnClickListener( v -> onNoCouponClick(v));
            }
            // 0未领取1已领取
            if (coupon.getSate() == 0) {
                holder.unreceivedLayout.setVisibility(android.view.View.VISIBLE);
                holder.receivedText.setVisibility(android.view.View.GONE);
                holder.stateIcon.setImageResource(2131689743);
                showBtn = true;
            } else {
                holder.unreceivedLayout.setVisibility(android.view.View.GONE);
                holder.receivedText.setVisibility(android.view.View.VISIBLE);
                holder.stateIcon.setImageResource(2131689744);
            }
            if (coupon.getAmount() > 0) {
                // For example, a price of 1980 and a coupon amount of 200 give "券后￥1780". When the
                // amount is 0 or less the text is not set, but the view is still made visible
                // below.
                holder.afterPrice.setText("券后￥" + (items.get(position).getNowPrice() - coupon.getAmount()));
            }
            holder.afterPrice.setVisibility(android.view.View.VISIBLE);
        } else {
            // INVISIBLE keeps the price's space in the layout, while the coupon box is removed
            // completely with GONE.
            holder.afterPrice.setVisibility(android.view.View.INVISIBLE);
            holder.couponBox.setVisibility(android.view.View.GONE);
            showBtn = false;
        }

        if (showBtn) {
            holder.receiveButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the button's slot keeps its size when it is hidden.
            holder.receiveButton.setVisibility(View.INVISIBLE);
        }

        // A tap on the coupon box asks for the coupon whatever its current state.
        holder.couponBox.setOnClickListener( v  -> onRefreshClick(v));

    }

    @Override
    public int getItemCount() {
        // One card per record in the shared list.
        return items.size();
    }

    /**
     * Looks up the card's child views once per inflated card, so binding does not repeat the
     * findViewById calls.
     */
    public class CourseDetailViewHolder extends RecyclerView.ViewHolder{
        public FlowLayout targetFlow,policyFlow,serviceFlow,teacherFlow;
        public TextView nowPrice,oldPrice,couponAmount,couponStock,receivedText, couponDate,couponHint,  giveText, examTime, courseTime, noticeText, saleTag, afterPrice;
        public ImageView avatar, stateIcon;
        public TextView title;
        public WebView detailWeb;
        public LinearLayout policyLayout,teacherLayout,couponStateLayout,couponRowLayout,couponFooter,
                unreceivedLayout;
        public LinearLayout giveDetailLayout,giveLayout,serviceLayout,lawLayout;
        public RelativeLayout couponBox, priceBar, receiveButton, openTipPanel;
        public View divider,progressBar;
        public CommentView commentView;
        public FlowLayout tagFlow;
        public LinearLayout footerLayout;
        public RelativeLayout topPanel;
        public CourseDetailViewHolder(View view) {
            super(view);
            topPanel = (RelativeLayout) view.findViewById(2131363612);
            title = view.findViewById(R.id.title);
            targetFlow = (FlowLayout) view.findViewById(2131362579);
            tagFlow = (FlowLayout) view.findViewById(2131362575);
            nowPrice = (TextView) view.findViewById(2131363507);
            oldPrice = (TextView) view.findViewById(2131363333);
            openTipPanel = (RelativeLayout) view.findViewById(2131363518);
            afterPrice = (TextView) view.findViewById(2131364333);
            examTime = (TextView) view.findViewById(2131364336);
            courseTime = (TextView) view.findViewById(2131364354);
            giveLayout = (LinearLayout) view.findViewById(2131363070);
            giveText = (TextView) view.findViewById(2131364493);
            policyLayout = (LinearLayout) view.findViewById(2131363053);
            policyFlow = (FlowLayout) view.findViewById(2131362577);
            serviceLayout = (LinearLayout) view.findViewById(2131363066);
            serviceFlow = (FlowLayout) view.findViewById(2131362578);
            footerLayout = (LinearLayout) view.findViewById(2131362982);
            noticeText = (TextView) view.findViewById(2131364300);
            commentView = (CommentView) view.findViewById(2131362257);
            couponBox = (RelativeLayout) view.findViewById(2131363407);
            couponRowLayout = (LinearLayout) view.findViewById(2131362991);
            couponStateLayout = (LinearLayout) view.findViewById(2131363037);
            couponFooter = (LinearLayout) view.findViewById(2131362992);
            avatar = (ImageView) view.findViewById(2131362717);
            couponHint = (TextView) view.findViewById(2131364332);
            receiveButton = (RelativeLayout) view.findViewById(2131363615);
            unreceivedLayout = (LinearLayout) view.findViewById(2131362332);
            receivedText = (TextView) view.findViewById(2131364372);
            stateIcon = (ImageView) view.findViewById(2131362330);
            priceBar = (RelativeLayout) view.findViewById(2131363616);
            divider = view.findViewById(2131364594);
            couponAmount = (TextView) view.findViewById(2131362334);
            couponStock = (TextView) view.findViewById(2131362335);
            progressBar = (View) view.findViewById(2131362333);
            couponDate = (TextView) view.findViewById(2131362336);
            saleTag = (TextView) view.findViewById(2131364348);
            giveDetailLayout = (LinearLayout) view.findViewById(2131363091);
            lawLayout = (LinearLayout) view.findViewById(2131363014);
            teacherLayout = (LinearLayout) view.findViewById(2131363079);
            teacherFlow = (FlowLayout) view.findViewById(2131362580);
            detailWeb = (WebView) view.findViewById(2131364726);
        }
    }

    /*** 点击领取按钮 按领取信息的 id 与 path 跳转 */
    private void onReceiveClick(View v) {
        // Reads the receive info at click time, so it uses whichever coupon the adapter holds when
        // the tap happens.
        WechatShare.openMiniProgram(activity, coupon.getReceive().getId(),
                coupon.getReceive().getPath());
    }

    /*** 没有领取信息时点击 直接回调 */
    private void onNoCouponClick(View v) {
        // Reports state 0 only when a callback has been set. Otherwise the tap does nothing.
        if (callback != null) {
            callback.onStateChanged(0);
        }
    }

    /*** 点击优惠券 领取 */
    private void onRefreshClick(View v) {

        // Delegates to receiveCoupon, which returns at once when there is no coupon.
        receiveCoupon();
    }

    /*** 领取优惠券 */
    public final void receiveCoupon() {
        // Without a coupon there is no id to send, so no request is made.
        if (coupon == null) return;

        // The request is asynchronous. The response is parsed only when the HTTP status is 200.
        ApiClient3.getInstance().receiveCourseCoupon(coupon.getId(), (result, status) -> {
            if (status == 200) {
                DefaultIntGsonBean gson = BaseApplication.getGson().fromJson(result, DefaultIntGsonBean.class);
                // Success is decided by the body's code string "200", not only by the HTTP status.
                if (gson.getCode().equals("200")) {
                    coupon.setSate(1);

                    if (callback != null) {
                        callback.onStateChanged(1);
                    }

                    // Rebinds every card so the button hides and the state icon and labels change
                    // to received.
                    notifyDataSetChanged();
                }

                // The server message is shown whenever the HTTP status is 200, so failures
                // reported in the body are also shown.
                ToastUtil.showAppToast(gson.getMessage());
            }
        });
    }
}
