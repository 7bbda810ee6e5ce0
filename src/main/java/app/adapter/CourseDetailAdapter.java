/*
 * Renders each course-detail record as one RecyclerView row: the price, the HTML introduction,
 * chip lists built from comma-separated strings and lists, a score distribution, up to two
 * discussion entries and an optional coupon card. One coupon object, set through setCoupon, is
 * shared by every row. Tapping the coupon area runs requestCoupon, which calls ApiClient3. On
 * success the coupon's state becomes 1, the listener is told and every row is rebound. Whether the
 * comment prompt shows depends on the row's isOpenClass and isDiscuss flags. The give, policy and
 * service blocks open tabs 0, 1 and 2 of a CourseDetailPopup, whose data comes only from
 * updateCourse.
 */
package app.adapter;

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
import com.belraren.bean.gsonbean.CourseDiscussListGson;
import com.belraren.view.CommentView;
import com.belraren.view.flow.FlowLayout;

import app.api.ApiClient2;
import app.api.ApiClient3;
import app.category.CourseDetailPopup;
import app.share.ActivityNavigator;
import app.share.ImageLoader;
import app.share.WechatShare;
import app.studygroup.DiscussDialog;
import app.util.DisplayUtils;
import app.util.SpanUtil;
import app.util.ToastUtils;

import java.util.ArrayList;

/**
 * 课程详情适配器
 */
public class CourseDetailAdapter extends RecyclerView.Adapter<CourseDetailAdapter.CourseViewHolder> {
    /**
     * Backing list held by reference: getItemCount returns its size, and each bind re-reads
     * element i for every field it shows.
     */
    public ArrayList<CourseDetailGson.DataBean> courses;
    public Activity activity;
    /**
     * Popup shared by all rows and opened on a tab chosen by which block was tapped; it gets its
     * data only through updateCourse.
     */
    public CourseDetailPopup dialogHelper;
    /**
     * Page tag passed both to the DiscussDialog and to the comment screen opened from each row.
     */
    public String pageTag;
    public DiscussDialog discussHelper;
    /**
     * Gets 0 when the receive area is tapped with no receive target, and 1 after a successful
     * coupon claim.
     */
    public CouponStateListener listener;
    /**
     * Reassigned on every bind, so it points at the comment button of the row bound most recently;
     * hideHint acts on that row alone.
     */
    public LinearLayout hintLayout;
    /**
     * Coupon shared by every row. Null hides the coupon UI. A state of 0 from getSate means not
     * yet claimed, and any other value is shown as claimed.
     */
    public CourseCouponGson.DataDTO coupon;
    public int maxItems = 2000;
    /**
     * The constructor replaces this raw 114 with 114dp in pixels; it is then the full width of the
     * coupon progress bar.
     */
    public int itemWidth = 114;
    /**
     * Overwritten by each bind whose targs string is non-empty, so after binding it holds the
     * split tags of the last such row.
     */
    public String[] tags = {"技能+笔试全套系统课程", "性价比之最"};
    public String[] tipTexts = {"技能未过，下年免费", "笔试未过，下年半价", "笔试未过，下年半价"};
    /**
     * Overwritten the same way as tags, from the serviceDes string of the last row bound with a
     * non-empty value.
     */
    public String[] services = {"微信学习群", "报考服务", "学习计划", "保姆式服务", "测试数据"};
    public ApiClient2 settings;

    /**
     * Reports coupon state codes to the host: 0 when the user taps to claim with no receive
     * target, 1 once the server confirms the claim.
     */
    public interface CouponStateListener {
        void onStateChanged(int status);
    }

    /**
     * Looks up every child view once per inflated row, so later binds reuse these references
     * instead of searching the tree again.
     */
    public class CourseViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public FlowLayout tagFlow;
        public TextView nowPriceText;
        public TextView oldPriceText;
        public RelativeLayout userCouponLayout;
        public FlowLayout userCouponFlow;
        public TextView exTimeText;
        public TextView courseTimeText;
        public LinearLayout giveLayout;
        public TextView giveText;
        public LinearLayout policyLayout;
        public FlowLayout policyFlow;
        public LinearLayout serviceLayout;
        public FlowLayout serviceFlow;
        public LinearLayout discussLayout;
        public TextView avgScoreText;
        public CommentView commentView;
        public LinearLayout noCommentLayout;
        public LinearLayout commentActionLayout;
        public LinearLayout discussListLayout;
        public RelativeLayout commentPromptLayout;
        public View noCommentLine;
        public TextView noCommentHint;
        public LinearLayout commentButtonLayout;
        public LinearLayout discussSubmitLayout;
        public LinearLayout teacherLayout;
        public FlowLayout teacherFlow;
        public WebView introWebView;
        public TextView couponPriceText;
        public RelativeLayout receiveLayout;
        public TextView couponCardText;
        public TextView couponDescText;
        public ImageView avatarImage;
        public RelativeLayout priceLayout;
        public RelativeLayout couponLayout;
        public ImageView couponStateImage;
        public TextView amountText;
        public LinearLayout unreceivedLayout;
        public TextView stockText;
        public View progressView;
        public TextView dateText;
        public TextView receivedText;

        /**
         * Each lookup returns null if the inflated row layout has no view with that id.
         */
        public CourseViewHolder(View view) {
            super(view);
            this.titleText = view.findViewById(R.id.title);
            this.tagFlow = view.findViewById(2131362579);
            this.nowPriceText = view.findViewById(2131363507);
            this.oldPriceText = view.findViewById(2131363333);
            this.userCouponLayout = view.findViewById(2131363612);
            this.userCouponFlow = view.findViewById(2131362575);
            this.exTimeText = view.findViewById(2131364336);
            this.courseTimeText = view.findViewById(2131364354);
            this.giveLayout = view.findViewById(2131363070);
            this.giveText = view.findViewById(2131364493);
            this.policyLayout = view.findViewById(2131363053);
            this.policyFlow = view.findViewById(2131362577);
            this.serviceLayout = view.findViewById(2131363066);
            this.serviceFlow = view.findViewById(2131362578);
            this.discussLayout = view.findViewById(2131362982);
            this.avgScoreText = view.findViewById(2131364300);
            this.commentView = view.findViewById(2131362257);
            this.noCommentLayout = view.findViewById(2131362991);
            this.commentActionLayout = view.findViewById(2131363037);
            this.discussListLayout = view.findViewById(2131362992);
            this.commentPromptLayout = view.findViewById(2131363616);
            this.noCommentLine = view.findViewById(2131364594);
            this.noCommentHint = view.findViewById(2131364348);
            this.commentButtonLayout = view.findViewById(2131363091);
            this.discussSubmitLayout = view.findViewById(2131363014);
            this.teacherLayout = view.findViewById(2131363079);
            this.teacherFlow = view.findViewById(2131362580);
            this.introWebView = view.findViewById(2131364726);
            this.couponPriceText = view.findViewById(2131364333);
            this.receiveLayout = view.findViewById(2131363615);
            this.couponCardText = view.findViewById(2131364332);
            this.couponDescText = view.findViewById(2131364334);
            this.avatarImage = view.findViewById(2131362717);
            this.priceLayout = view.findViewById(2131363518);
            this.couponLayout = view.findViewById(2131363407);
            this.couponStateImage = view.findViewById(2131362330);
            this.amountText = view.findViewById(2131362334);
            this.unreceivedLayout = view.findViewById(2131362332);
            this.stockText = view.findViewById(2131362335);
            this.progressView = view.findViewById(2131362333);
            this.dateText = view.findViewById(2131362336);
            this.receivedText = view.findViewById(2131364372);
        }
    }

    /**
     * 初始化课程详情适配器
     */
    public CourseDetailAdapter(ArrayList<CourseDetailGson.DataBean> list, String pageTag, Activity activity) {
        // Converts 114dp to pixels for the current screen density; at density 3.0, for example, it
        // is about 342 px.
        this.itemWidth = DisplayUtils.dpToPx(activity, 114.0f);
        this.settings = ApiClient2.getInstance();
        this.courses = list;
        this.activity = activity;
        this.pageTag = pageTag;
        this.dialogHelper = new CourseDetailPopup(activity);
        // Both helpers are created once per adapter and bound to this activity and page tag, so
        // every row shares them.
        this.discussHelper = new DiscussDialog(pageTag, activity);
    }

    @Override
    public int getItemCount() {
        // One row per course record; an empty list shows no rows.
        return this.courses.size();
    }

    /**
     * The position lint is suppressed because i is captured by the discussion-submit callback
     * below, which uses it to index courses when the dialog finishes.
     */
    @Override
    public void onBindViewHolder(CourseViewHolder courseViewHolder, @SuppressLint({"RecyclerView"}) int i) {
        // An open class hides the price block.
        courseViewHolder.priceLayout.setVisibility(this.courses.get(i).isOpenClass() ? View.GONE : View.VISIBLE);
        courseViewHolder.titleText.setText(this.courses.get(i).getTitle());
        courseViewHolder.nowPriceText.setText("￥" + this.courses.get(i).getNowPrice());
        courseViewHolder.oldPriceText.setText("原价：￥" + this.courses.get(i).getOldPrice());
        // Inserts a width="100%" attribute into every img tag so pictures scale to the WebView
        // width; "<img src=a>" becomes "<img width=\"100%\" src=a>". The null base URL gives
        // relative links nothing to resolve against.
        String introduce = this.courses.get(i).getIntroduce().replace("<img", "<img width=\"100%\"");
        courseViewHolder.introWebView.loadDataWithBaseURL(null, introduce, "text/html", "UTF-8", null);
        // Null or empty give text hides the whole give block, which is also the tap target for
        // popup tab 0.
        if (TextUtils.isEmpty(this.courses.get(i).getGiveDes())) {
            courseViewHolder.giveLayout.setVisibility(View.GONE);
        } else {
            courseViewHolder.giveLayout.setVisibility(View.VISIBLE);
            courseViewHolder.giveText.setText(this.courses.get(i).getGiveDes());
        }
        courseViewHolder.exTimeText.setText(this.courses.get(i).getExTime());
        courseViewHolder.courseTimeText.setText(this.courses.get(i).getCourseTime());
        // Null or empty coupon labels hide the block. Otherwise the chips are cleared first, so a
        // recycled holder does not keep the chips of an earlier row.
        if (this.courses.get(i).getUserCoupon() == null || this.courses.get(i).getUserCoupon().size() <= 0) {
            courseViewHolder.userCouponLayout.setVisibility(View.GONE);
        } else {
            courseViewHolder.userCouponLayout.setVisibility(View.VISIBLE);
            courseViewHolder.userCouponFlow.removeAllViews();
            for (int couponIndex = 0; couponIndex < this.courses.get(i).getUserCoupon().size(); couponIndex++) {
                View couponChip = LayoutInflater.from(this.activity).inflate(2131559238, (ViewGroup) null);
                ((TextView) couponChip.findViewById(2131364080)).setText(this.courses.get(i).getUserCoupon().get(couponIndex));
                courseViewHolder.userCouponFlow.addView(couponChip);
            }
        }
        // targs is split on commas, so "A,B" yields two chips. A string made only of commas, such
        // as ",,", splits into an empty array, which is handled by the length check.
        if (!TextUtils.isEmpty(this.courses.get(i).getTargs())) {
            this.tags = this.courses.get(i).getTargs().split(",");
            if (this.tags.length > 0) {
                courseViewHolder.tagFlow.setVisibility(View.VISIBLE);
                courseViewHolder.tagFlow.removeAllViews();
                courseViewHolder.tagFlow.setSingle(true);
                for (int tagIndex = 0; tagIndex < this.tags.length; tagIndex++) {
                    View tagChip = LayoutInflater.from(this.activity).inflate(2131558859, (ViewGroup) null);
                    ((TextView) tagChip.findViewById(2131364341)).setText(this.tags[tagIndex]);
                    courseViewHolder.tagFlow.addView(tagChip);
                }
            } else {
                courseViewHolder.tagFlow.setVisibility(View.GONE);
            }
        } else {
            courseViewHolder.tagFlow.setVisibility(View.GONE);
        }
        // One inflated item per policy entry, cleared first for recycled holders; a null or empty
        // list hides the block.
        if (this.courses.get(i).getPolicyList() != null && this.courses.get(i).getPolicyList().size() > 0) {
            courseViewHolder.policyLayout.setVisibility(View.VISIBLE);
            courseViewHolder.policyFlow.removeAllViews();
            for (int policyIndex = 0; policyIndex < this.courses.get(i).getPolicyList().size(); policyIndex++) {
                CourseDetailGson.DataBean.PolicyListBean policyListBean = this.courses.get(i).getPolicyList().get(policyIndex);
                View policyItem = LayoutInflater.from(this.activity).inflate(2131558860, (ViewGroup) null);
                TextView policyTitle = policyItem.findViewById(2131364281);
                TextView policyMark = policyItem.findViewById(2131364518);
                String imgUrl = policyListBean.getImgUrl();
                // Only the first character of imgUrl is shown as the mark, so "Xyz" shows "X".
                // When imgUrl is empty, the mark keeps whatever text the item layout gives it.
                if (!TextUtils.isEmpty(imgUrl)) {
                    if (imgUrl.length() > 1) {
                        imgUrl = imgUrl.substring(0, 1);
                    }
                    policyMark.setText(imgUrl);
                }
                policyTitle.setText(policyListBean.getTitle());
                courseViewHolder.policyFlow.addView(policyItem);
            }
        } else {
            courseViewHolder.policyLayout.setVisibility(View.GONE);
        }
        // Same comma split as the tags. A comma-only string gives zero entries and hides the
        // block, the same as an empty string.
        if (!TextUtils.isEmpty(this.courses.get(i).getServiceDes())) {
            this.services = this.courses.get(i).getServiceDes().split(",");
            if (this.services.length > 0) {
                courseViewHolder.serviceLayout.setVisibility(View.VISIBLE);
                courseViewHolder.serviceFlow.removeAllViews();
                for (int serviceIndex = 0; serviceIndex < this.services.length; serviceIndex++) {
                    View serviceChip = LayoutInflater.from(this.activity).inflate(2131558861, (ViewGroup) null);
                    ((TextView) serviceChip.findViewById(2131364281)).setText(this.services[serviceIndex]);
                    courseViewHolder.serviceFlow.addView(serviceChip);
                }
            } else {
                courseViewHolder.serviceLayout.setVisibility(View.GONE);
            }
        } else {
            courseViewHolder.serviceLayout.setVisibility(View.GONE);
        }
        // Each teacher gets an inflated item with an avatar loaded from imgUrl and a name from
        // title.
        if (this.courses.get(i).getTeacherList() != null && this.courses.get(i).getTeacherList().size() > 0) {
            courseViewHolder.teacherLayout.setVisibility(View.VISIBLE);
            courseViewHolder.teacherFlow.removeAllViews();
            for (int teacherIndex = 0; teacherIndex < this.courses.get(i).getTeacherList().size(); teacherIndex++) {
                CourseDetailGson.DataBean.TeacherListBean teacherListBean = this.courses.get(i).getTeacherList().get(teacherIndex);
                View teacherItem = LayoutInflater.from(this.activity).inflate(2131558862, (ViewGroup) null);
                ImageView teacherAvatar = teacherItem.findViewById(2131362726);
                TextView teacherName = teacherItem.findViewById(2131364281);
                ImageLoader.loadInto(teacherListBean.getImgUrl(), teacherAvatar);
                teacherName.setText(teacherListBean.getTitle());
                courseViewHolder.teacherFlow.addView(teacherItem);
            }
        } else {
            courseViewHolder.teacherLayout.setVisibility(View.GONE);
        }
        // The three blocks open popup tabs 0, 1 and 2; the listeners are replaced on every bind.
        courseViewHolder.giveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourseDetailAdapter.this.dialogHelper.showTab(0);
            }
        });
        courseViewHolder.policyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourseDetailAdapter.this.dialogHelper.showTab(1);
            }
        });
        courseViewHolder.serviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourseDetailAdapter.this.dialogHelper.showTab(2);
            }
        });
        // Copied into a final local so the comment-navigation listener below can capture it.
        final boolean isOpenClass = this.courses.get(i).isOpenClass();
        this.hintLayout = courseViewHolder.commentButtonLayout;
        courseViewHolder.avgScoreText.setText(String.valueOf(this.courses.get(i).getAvgScore()));
        // Builds five percentages with the highest score first. With a total of 40, score 5 with
        // 30 votes goes to index 0 as 75, and score 1 goes to index 4. Scores outside 1 to 5 are
        // skipped, and results are clamped to 0 to 100. If the list is null or empty, the comment
        // view keeps its earlier rates.
        if (this.courses.get(i).getScoreCountList() != null && this.courses.get(i).getScoreCountList().size() > 0) {
            int[] scoreRates = new int[5];
            int totalCount = this.courses.get(i).getTotalCount();
            for (int scoreIndex = 0; scoreIndex < this.courses.get(i).getScoreCountList().size(); scoreIndex++) {
                int score = this.courses.get(i).getScoreCountList().get(scoreIndex).getScore();
                int counts = this.courses.get(i).getScoreCountList().get(scoreIndex).getCounts();
                // Integer division truncates, so 1 vote in 3 gives 33. A total of zero gives 0
                // rather than dividing by zero.
                int percent = totalCount > 0 ? (counts * 100) / totalCount : 0;
                if (percent < 0) {
                    percent = 0;
                }
                if (percent > 100) {
                    percent = 100;
                }
                if (score > 0 && score - 1 < 5) {
                    scoreRates[5 - score] = percent;
                }
            }
            courseViewHolder.commentView.setScoreRates(scoreRates);
        }
        courseViewHolder.commentActionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openComment(CourseDetailAdapter.this.activity, CourseDetailAdapter.this.pageTag, isOpenClass);
            }
        });
        LinearLayout linearLayout = courseViewHolder.discussListLayout;
        // A null list counts as zero. Only the first two discussions are inflated, even if more
        // are present.
        int size = this.courses.get(i).getDiscussList() != null ? this.courses.get(i).getDiscussList().size() : 0;
        boolean isDiscuss = this.courses.get(i).isDiscuss();
        if (size > 0) {
            courseViewHolder.discussLayout.setVisibility(View.VISIBLE);
            linearLayout.removeAllViews();
            for (int discussIndex = 0; discussIndex < size; discussIndex++) {
                if (discussIndex < 2) {
                    CourseDiscussListGson.DataBean.DiscussBean discussBean = this.courses.get(i).getDiscussList().get(discussIndex);
                    View discussItem = LayoutInflater.from(this.activity).inflate(2131558604, (ViewGroup) null);
                    ImageView avatarImage = discussItem.findViewById(2131362834);
                    TextView nameText = discussItem.findViewById(2131364413);
                    TextView dateText = discussItem.findViewById(2131364336);
                    LinearLayout starLayout = discussItem.findViewById(2131363071);
                    TextView contentText = discussItem.findViewById(2131364322);
                    ImageLoader.loadInto(discussBean.getPicUrl(), avatarImage);
                    nameText.setText(discussBean.getName());
                    dateText.setText(discussBean.getDate());
                    contentText.setText(discussBean.getContent());
                    // Fills the first getScore() star children and leaves the rest empty; if the
                    // row holds five stars, a score of 3 gives three filled and two empty.
                    for (int starIndex = 0; starIndex < starLayout.getChildCount(); starIndex++) {
                        ImageView star = (ImageView) starLayout.getChildAt(starIndex);
                        if (starIndex < discussBean.getScore()) {
                            star.setImageResource(2131689661);
                        } else {
                            star.setImageResource(2131689991);
                        }
                    }
                    linearLayout.addView(discussItem);
                }
            }
            // When discussions exist, the prompt and its button show only for an open class the
            // user has not yet discussed; otherwise the prompt is hidden.
            if (isDiscuss || !isOpenClass) {
                courseViewHolder.commentPromptLayout.setVisibility(View.GONE);
            } else {
                courseViewHolder.commentPromptLayout.setVisibility(View.VISIBLE);
                courseViewHolder.commentButtonLayout.setVisibility(View.VISIBLE);
                courseViewHolder.noCommentLine.setVisibility(View.GONE);
                courseViewHolder.noCommentHint.setVisibility(View.GONE);
            }
        } else {
            // With no discussions, the prompt and the no-comment hint always show. The button
            // shows only for an open class not yet discussed.
            courseViewHolder.discussLayout.setVisibility(View.GONE);
            courseViewHolder.commentPromptLayout.setVisibility(View.VISIBLE);
            courseViewHolder.noCommentLine.setVisibility(View.VISIBLE);
            courseViewHolder.noCommentHint.setVisibility(View.VISIBLE);
            if (!isOpenClass) {
                courseViewHolder.commentButtonLayout.setVisibility(View.GONE);
            } else if (isDiscuss) {
                courseViewHolder.commentButtonLayout.setVisibility(View.GONE);
            } else {
                courseViewHolder.commentButtonLayout.setVisibility(View.VISIBLE);
            }
        }
        // After the rating dialog submits, the code marks the record as discussed and changes this
        // holder's views directly without notifying the adapter. A row with no discussions keeps
        // its hint but loses the button; a row with discussions hides its prompt.
        courseViewHolder.discussSubmitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourseDetailAdapter.this.discussHelper.showRatingDialog(new DiscussDialog.DiscussCallback() {
                    @Override
                    public void onSubmitted(CourseDiscussListGson.DataBean.DiscussBean discussBean2) {
                        ToastUtils.showCenterToast(BaseApplication.getContext(), "评论成功，审核后发布");
                        CourseDetailAdapter.this.courses.get(i).setDiscuss(true);
                        if (CourseDetailAdapter.this.courses.get(i).getDiscussList() == null || CourseDetailAdapter.this.courses.get(i).getDiscussList().size() <= 0) {
                            courseViewHolder.commentPromptLayout.setVisibility(View.VISIBLE);
                            courseViewHolder.noCommentLine.setVisibility(View.VISIBLE);
                            courseViewHolder.noCommentHint.setVisibility(View.VISIBLE);
                            courseViewHolder.commentButtonLayout.setVisibility(View.GONE);
                            return;
                        }
                        courseViewHolder.commentPromptLayout.setVisibility(View.GONE);
                    }
                });
            }
        });
        // Stays true only when a coupon exists and is unclaimed. Otherwise the receive area is
        // made INVISIBLE, so it still takes up its layout space.
        boolean showReceive = false;
        if (this.coupon != null) {
            courseViewHolder.couponLayout.setVisibility(View.VISIBLE);
            courseViewHolder.amountText.setText(String.valueOf(this.coupon.getAmount()));
            courseViewHolder.stockText.setText(this.coupon.getStock());
            courseViewHolder.dateText.setText("" + this.coupon.getDate());
            // The progress bar width is itemWidth times progress percent, using integer division;
            // 342 px at 40 gives 136 px.
            courseViewHolder.progressView.getLayoutParams().width = (this.itemWidth * this.coupon.getProgress()) / 100;
            String valueOf = String.valueOf(this.coupon.getAmount());
            String cardText = "￥" + valueOf + "\n优惠券";
            // Enlarges only the amount part by 1.5 times, so in "￥20\n优惠券" the "20" is drawn
            // larger.
            courseViewHolder.couponCardText.setText(SpanUtil.enlargeSpan(cardText, 1.5f, valueOf));
            // If the coupon has a receive target, tapping opens a WeChat mini program; otherwise
            // the tap reports state 0 to the listener.
            if (this.coupon.getReceive() != null) {
                ImageLoader.loadInto(this.coupon.getReceive().getAvatar(), courseViewHolder.avatarImage);
                courseViewHolder.receiveLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CourseDetailAdapter.this.onReceiveClick(view);
                    }
                });
            } else {
                courseViewHolder.receiveLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CourseDetailAdapter.this.onCouponClick(view);
                    }
                });
            }
            // Any non-zero state is shown as claimed, with the receivedText view and the other
            // state image; 0 shows the unclaimed layout.
            if (this.coupon.getSate() != 0) {
                courseViewHolder.unreceivedLayout.setVisibility(View.GONE);
                courseViewHolder.receivedText.setVisibility(View.VISIBLE);
                courseViewHolder.couponStateImage.setImageResource(2131689744);
            } else {
                courseViewHolder.unreceivedLayout.setVisibility(View.VISIBLE);
                courseViewHolder.receivedText.setVisibility(View.GONE);
                courseViewHolder.couponStateImage.setImageResource(2131689743);
                showReceive = true;
            }
            // Sets the after-coupon price only when the amount is positive; a price of 199 with an
            // amount of 20 shows "券后￥179". At zero the text is left as it was, but the view is
            // still shown.
            if (this.coupon.getAmount() > 0) {
                courseViewHolder.couponPriceText.setText("券后￥" + (this.courses.get(i).getNowPrice() - this.coupon.getAmount()));
            }
            courseViewHolder.couponPriceText.setVisibility(View.VISIBLE);
        } else {
            courseViewHolder.couponPriceText.setVisibility(View.INVISIBLE);
            courseViewHolder.couponLayout.setVisibility(View.GONE);
        }
        if (showReceive) {
            courseViewHolder.receiveLayout.setVisibility(View.VISIBLE);
        } else {
            courseViewHolder.receiveLayout.setVisibility(View.INVISIBLE);
        }
        // Attached even when no coupon is set; requestCoupon then returns at once.
        courseViewHolder.couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourseDetailAdapter.this.onCouponActionClick(view);
            }
        });
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent means the row root's XML layout parameters are not resolved
        // against the RecyclerView.
        return new CourseViewHolder(LayoutInflater.from(this.activity).inflate(2131559088, (ViewGroup) null));
    }

    /**
     * 处理领取按钮点击事件
     */
    private void onReceiveClick(View view) {
        // Reached only through the listener that is attached when getReceive() is non-null; it
        // passes the target's id and path.
        WechatShare.openMiniProgram(this.activity, this.coupon.getReceive().getId(), this.coupon.getReceive().getPath());
    }

    /**
     * 处理优惠券状态点击事件
     */
    private void onCouponClick(View view) {
        // Does nothing when no listener is registered.
        CouponStateListener couponStateListener = this.listener;
        if (couponStateListener != null) {
            couponStateListener.onStateChanged(0);
        }
    }

    /**
     * 处理领取优惠券操作
     */
    private void onCouponActionClick(View view) {
        // Any tap on the coupon block goes through requestCoupon's guard.
        requestCoupon();
    }

    /**
     * 处理领取优惠券结果
     */
    private void onCouponResult(String json, int code) {
        // Only a response code of 200 is parsed; other codes are dropped silently. The body's own
        // code string must be "200" before the coupon is marked claimed, but its message is shown
        // in a toast whenever the response code is 200.
        if (code == 200) {
            DefaultIntGsonBean defaultIntGsonBean = BaseApplication.getGson().fromJson(json, DefaultIntGsonBean.class);
            if (defaultIntGsonBean.getCode().equals("200")) {
                this.coupon.setSate(1);
                CouponStateListener couponStateListener = this.listener;
                if (couponStateListener != null) {
                    couponStateListener.onStateChanged(1);
                }
                // Rebinding every row shows the claimed look and hides the receive area, since the
                // coupon is shared by all rows.
                notifyDataSetChanged();
            }
            ToastUtils.showAppToast(defaultIntGsonBean.getMessage());
        }
    }

    /**
     * Hides the comment button of the last row bound; it does nothing before any bind.
     */
    public void hideHint() {
        LinearLayout linearLayout = this.hintLayout;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 请求领取优惠券
     */
    public final void requestCoupon() {
        // No request is sent without a coupon or once it is claimed, so taps after a successful
        // claim do nothing.
        if (this.coupon == null || this.coupon.getSate() != 0) {
            return;
        }
        // The result arrives through the lambda and is handed to onCouponResult with the raw JSON
        // and the response code.
        ApiClient3.getInstance().receiveCourseCoupon(this.coupon.getId(), (json, code) -> onCouponResult(json, code));
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setCouponListener(CouponStateListener list) {
        this.listener = list;
    }

    /**
     * Rebinds every row so the coupon card, the after-coupon price and the receive area reflect
     * the new value; null hides them.
     */
    public void setCoupon(CourseCouponGson.DataDTO dataDTO) {
        this.coupon = dataDTO;
        notifyDataSetChanged();
    }

    /**
     * Only refreshes the popup's data; the rows keep what they last bound.
     */
    public void updateCourse(CourseDetailGson.DataBean dataBean) {
        this.dialogHelper.setData(dataBean);
    }
}
