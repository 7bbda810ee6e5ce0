/*
 * Drives two overlay panels inside a host activity. The first is a single-choice list of the
 * detail's brother courses. The second is a purchase popup where the user buys the parent course
 * as a bundle or picks brother courses one by one. The constructor binds both views and installs
 * adapters over lists that stay empty until showDetail copies the brother courses into both.
 * Course choice lives in selectedIndex and goes to a CourseSelectListener on confirm. Purchase
 * choice lives in allSelected plus each item's select flag and becomes course ids for PayLauncher.
 */
package app.floating;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.LDemoDetailsGson;
import com.belraren.medclass.R;

import app.adapter.ListBaseAdapter;
import app.share.ImageLoader;
import app.share.LiveVideoNavigator;
import app.share.PayLauncher;
import app.ui.binding.HeaderBarBinding;
import app.ui.binding.HeaderListBinding;
import app.util.DisplayUtils;
import app.util.ToastUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CourseSelectPanel {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_SELECTED = 1;
    public final Activity activity;
    /**
     * Adapter over courseList. The shop adapter uses the same row layout id, so both lists share
     * one row layout and each binder shows or hides parts of it.
     */
    public ListBaseAdapter<LDemoDetailsGson.DataDTO.BrotherCourseDTO> courseAdapter;
    public HeaderBarBinding courseBinding;
    public final ArrayList<LDemoDetailsGson.DataDTO.BrotherCourseDTO> courseList;
    public View courseSelectView;
    /**
     * Mirrors the course panel's visibility and is kept in step by setCourseVisible; assigning it
     * directly does not change the view.
     */
    public boolean courseVisible;
    public LDemoDetailsGson.DataDTO detail;
    public CourseSelectListener listener;
    public int normalColor;
    public int selectedColor;
    /**
     * Row of courseList drawn as chosen and returned on confirm. It starts at 0, so the first
     * course is preselected, and callers must keep it within courseList.
     */
    public int selectedIndex;
    public ListBaseAdapter<LDemoDetailsGson.DataDTO.BrotherCourseDTO> shopAdapter;
    public HeaderListBinding shopBinding;
    public final ArrayList<LDemoDetailsGson.DataDTO.BrotherCourseDTO> shopList;
    /**
     * Index last passed to selectShopItem, which also scrolls the purchase list to it.
     */
    public int shopSelectedIndex;
    public boolean shopVisible;
    public View shopView;

    /**
     * When true, the purchase popup buys the whole parent course and every non-open row is drawn
     * checked whatever its own flag. When false, only rows with their select flag set count. It
     * survives showDetail, which only redraws the icon to match.
     */
    public boolean allSelected = true;
    /**
     * Screen width at construction. It is forwarded unchanged to LiveVideoNavigator when a row's
     * buy button is tapped, and setLimit can replace it.
     */
    public int limit;

    public CourseSelectPanel(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // Both colors are resolved once here; the course binder uses them for the chosen row and
        // for every other row.
        this.selectedColor = ContextCompat.getColor(activity, 2131099805);
        this.normalColor = ContextCompat.getColor(activity, 2131099700);
        // Both panels must already be in the activity's content view; the Kotlin null checks throw
        // NullPointerException with the quoted message if either lookup returns null.
        View courseView = activity.findViewById(R.id.content_course_select);
        Intrinsics.checkNotNullExpressionValue(courseView, "activity.findViewById(R.id.content_course_select)");
        this.courseSelectView = courseView;
        View shopPopupView = activity.findViewById(R.id.content_shop_popu);
        Intrinsics.checkNotNullExpressionValue(shopPopupView, "activity.findViewById(R.id.content_shop_popu)");
        this.shopView = shopPopupView;
        this.courseList = new ArrayList<>();
        this.shopList = new ArrayList<>();
        this.limit = BaseApplication.screenWidth;
        HeaderBarBinding barBinding = HeaderBarBinding.bind(this.courseSelectView);
        Intrinsics.checkNotNullExpressionValue(barBinding, "bind(content_course_select)");
        this.courseBinding = barBinding;
        HeaderListBinding listBinding = HeaderListBinding.bind(this.shopView);
        Intrinsics.checkNotNullExpressionValue(listBinding, "bind(content_shop_popu)");
        this.shopBinding = listBinding;
        // Adapters are installed before any data arrives, so both lists render empty until
        // showDetail fills them and notifies.
        this.initCourseList();
        this.initShopList();
    }

    /**
     * Flips allSelected. Turning it off clears every row's select flag, so manual choice starts
     * from nothing. Turning it on leaves the flags alone, since the binder then draws all non-open
     * rows checked anyway. Example: flags true,false,true with allSelected true; one tap gives
     * allSelected false and all three flags false.
     */
    public static final void onSelectAllClick(CourseSelectPanel panel, View v) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        panel.allSelected = !panel.allSelected;
        if (panel.allSelected) {
            panel.shopBinding.iconImage.setImageResource(2131689475);
        } else {
            panel.shopBinding.iconImage.setImageResource(2131690191);
            for (LDemoDetailsGson.DataDTO.BrotherCourseDTO dto : panel.shopList) {
                dto.setSelect(false);
            }
        }

        BaseAdapter adapter = panel.shopAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Builds the course adapter and wires the course panel. Row taps move the selection, taps on
     * the panel background dismiss it, and the confirm button dismisses it and reports the chosen
     * course.
     */
    public final void initCourseList() {
        this.courseAdapter = new ListBaseAdapter<LDemoDetailsGson.DataDTO.BrotherCourseDTO>(this.courseList, 2131558838) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, LDemoDetailsGson.DataDTO.BrotherCourseDTO course) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(course, "course");
                holder.setText2(R.id.tv_ta_number, course.getTitle());
                holder.setImageUrl(R.id.imv_avatar, course.getImgUrl());
                holder.setText2(R.id.tv_buys, Intrinsics.stringPlus("时间：", course.getDate()));
                // Open-class rows show btn_ask in place of the price block, and only non-open rows
                // get their price text filled.
                if (course.isIsOpenClass()) {
                    holder.setVisible(R.id.btn_ask, 0);
                    holder.setVisible(R.id.layout_btn_price, 8);
                } else {
                    holder.setVisible(R.id.btn_ask, 8);
                    holder.setVisible(R.id.layout_btn_price, 0);
                    holder.setText2(R.id.tv_price, Intrinsics.stringPlus("￥", course.getNowPrice()));
                }

                // A row counts as chosen when its adapter position equals selectedIndex. Both
                // branches set color, icon and background, so whatever the row view showed before
                // is overwritten.
                if (holder.getPosition() == CourseSelectPanel.this.selectedIndex) {
                    holder.setTextColor2(R.id.tv_ta_number, CourseSelectPanel.this.selectedColor);
                    holder.setImageRes(R.id.imv_select, 2131689478);
                    holder.setBackgroundRes(R.id.content_ask, 2131231390);
                } else {
                    holder.setTextColor2(R.id.tv_ta_number, CourseSelectPanel.this.normalColor);
                    holder.setImageRes(R.id.imv_select, 2131690191);
                    holder.setBackgroundRes(R.id.content_ask, 2131231388);
                }

                // Opens the course directly with no parent argument. Limit is read at tap time, so
                // a later setLimit applies to rows already drawn.
                holder.setOnClick(R.id.tv_buy, v -> LiveVideoNavigator.openLDemoWithParent(
                        CourseSelectPanel.this.activity, null, CourseSelectPanel.this.getLimit(), course.getCourseId()));
            }
        };
        this.courseBinding.listView.setAdapter(this.courseAdapter);
        this.courseBinding.listView.setOnItemClickListener((parent, view, position, id) -> {
            onCourseItemClick(this, parent, view, position, id);
        });
        // Tapping the panel root outside any clickable child hides it without notifying the
        // listener.
        this.courseBinding.getRoot().setOnClickListener(s -> {
            onCourseMaskClick(this, s);
        });
        // An empty listener still makes dummyButton clickable, so taps on it are consumed there
        // instead of reaching the root and closing the panel.
        this.courseBinding.dummyButton.setOnClickListener(s -> {
            onDummyClick(s);
        });
        this.courseBinding.confirmButton.setOnClickListener(s -> {
            onCourseConfirm(this, s);
        });

    }

    /**
     * Only moves the highlight. Nothing is reported until confirm, so tapping rows and then
     * dismissing via the background changes selectedIndex but sends no callback.
     */
    public static final void onCourseItemClick(CourseSelectPanel panel, AdapterView parent, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        panel.selectedIndex = position;
        BaseAdapter adapter = panel.courseAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    public static final void onCourseMaskClick(CourseSelectPanel panel, View v) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        panel.setCourseVisible(false);
    }

    public static final void onDummyClick(View v) {
    }

    /**
     * Hides the panel first, then hands the row at selectedIndex to the listener if one is set.
     * selectedIndex must lie within courseList here, or ArrayList.get throws. With no listener the
     * selection is kept but nothing is reported.
     */
    public static final void onCourseConfirm(CourseSelectPanel panel, View v) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        panel.setCourseVisible(false);
        CourseSelectListener courseListener = panel.listener;
        if (courseListener != null) {
            Object course = panel.courseList.get(panel.selectedIndex);
            Intrinsics.checkNotNullExpressionValue(course, "list_course_select[select_course]");
            courseListener.onCourseSelected((LDemoDetailsGson.DataDTO.BrotherCourseDTO) course);
        }

    }

    /**
     * Builds the purchase list adapter and wires the popup. A background tap hides it, row taps
     * toggle per-course flags, and titleText acts as the purchase confirm.
     */
    public final void initShopList() {
        this.shopAdapter = new ListBaseAdapter<LDemoDetailsGson.DataDTO.BrotherCourseDTO>(this.shopList, 2131558838) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, LDemoDetailsGson.DataDTO.BrotherCourseDTO course) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(course, "course");
                // The shared row layout's buy and read buttons are always hidden and the
                // background is always the unselected one, since this list picks items by
                // checkbox, not by highlight.
                holder.setVisible(R.id.tv_buy, 8);
                holder.setVisible(R.id.btn_read, 8);
                holder.setVisible(R.id.btn_buy, 8);
                holder.setBackgroundRes(R.id.content_ask, 2131231388);
                holder.setText2(R.id.tv_ta_number, course.getTitle());
                holder.setImageUrl(R.id.imv_avatar, course.getImgUrl());
                // Mode "Vod" picks the validity-period label for the date; an empty or any other
                // mode uses the time label. The isEmpty check comes first, so a null mode never
                // reaches equals.
                if (!TextUtils.isEmpty(course.getMode()) && course.getMode().equals("Vod")) {
                    holder.setText2(R.id.tv_buys, Intrinsics.stringPlus("有效期：", course.getDate()));
                } else {
                    holder.setText2(R.id.tv_buys, Intrinsics.stringPlus("时间：", course.getDate()));
                }

                holder.setText2(R.id.tv_price, Intrinsics.stringPlus("￥", course.getNowPrice()));
                if (course.isIsOpenClass()) {
                    holder.setVisible(R.id.btn_ask, 0);
                    holder.setVisible(R.id.layout_btn_price, 8);
                } else {
                    holder.setVisible(R.id.btn_ask, 8);
                    holder.setVisible(R.id.layout_btn_price, 0);
                }

                // Open-class rows always get the unchecked icon. Others get it only when
                // allSelected is off and their own flag is off. Example: allSelected false with
                // flag true gives checked; allSelected true gives checked for every non-open row
                // whatever the flag.
                if (course.isIsOpenClass()) {
                    holder.setImageRes(R.id.imv_select, 2131690191);
                } else if (!CourseSelectPanel.this.allSelected && !course.isSelect()) {
                    holder.setImageRes(R.id.imv_select, 2131690191);
                } else {
                    holder.setImageRes(R.id.imv_select, 2131689475);
                }

            }
        };
        // Tapping the popup background hides it.
        this.shopView.setOnClickListener(s -> {
            onCourseCancel(this, s);
        });
        // A no-op listener makes the toolbar clickable, so taps on it are consumed instead of
        // reaching shopView and closing the popup.
        this.shopBinding.toolbarLayout.setOnClickListener(s -> {
            onDummyTap(s);
        });
        this.shopBinding.listView.setAdapter(this.shopAdapter);
        this.shopBinding.listView.setOnItemClickListener((parent, view, position, id) -> {
            onShopItemClick(this, parent, view, position, id);
        });
        // titleText carries the purchase confirm action.
        this.shopBinding.titleText.setOnClickListener(s -> {
            onShopConfirm(this, s);
        });

    }

    public static final void onCourseCancel(CourseSelectPanel panel, View v) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        panel.setShopVisible(false);
    }

    /**
     * Open-class rows cannot be toggled. The flag still flips while allSelected is true, where it
     * has no visible effect, and switching all-select off then clears it. The list is redrawn
     * either way.
     */
    public static final void onShopItemClick(CourseSelectPanel panel, AdapterView parent, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        if (!panel.shopList.get(position).isIsOpenClass()) {
            panel.shopList.get(position).setSelect(!panel.shopList.get(position).isSelect());
        }

        BaseAdapter adapter = panel.shopAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * With allSelected on, pays for the parent course id alone. Otherwise it pays only for brother
     * courses that are not open classes and have their flag set. detail must have been set by
     * showDetail.
     */
    public static final void onShopConfirm(CourseSelectPanel panel, View v) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        if (panel.allSelected) {
            Activity activity = panel.activity;
            String[] courseIds = new String[1];
            LDemoDetailsGson.DataDTO data = panel.detail;
            Intrinsics.checkNotNull(data);
            courseIds[0] = data.getParentCourse().getCourseId();
            PayLauncher.startEnsure(activity, courseIds);
        } else {
            ArrayList<String> selectedIds = new ArrayList<>();
            for (LDemoDetailsGson.DataDTO.BrotherCourseDTO course : panel.shopList) {
                // Repeats the open-class check, so an open-class row is never bought even if its
                // flag is set.
                if (!course.isIsOpenClass() && course.isSelect()) {
                    selectedIds.add(course.getCourseId());
                }
            }

            // An empty selection launches no payment; a toast asks for at least one item instead.
            if (selectedIds.size() > 0) {
                PayLauncher.startEnsureWithList(panel.activity, selectedIds);
            } else {
                ToastUtils.showAppToast("至少要选择一个");
            }
        }
    }

    public static final void onDummyTap(View v) {
    }

    public final int getLimit() {
        return this.limit;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }

    public final boolean getCourseVisible() {
        return this.courseVisible;
    }

    /**
     * Keeps courseVisible and the view in step. GONE removes the panel from layout rather than
     * only hiding it.
     */
    public final void setCourseVisible(boolean visible) {
        this.courseVisible = visible;
        if (visible) {
            this.courseSelectView.setVisibility(View.VISIBLE);
        } else {
            this.courseSelectView.setVisibility(View.GONE);
        }

    }

    public final boolean getShopVisible() {
        return this.shopVisible;
    }

    /**
     * Same as setCourseVisible, for the purchase popup and shopVisible.
     */
    public final void setShopVisible(boolean visible) {
        this.shopVisible = visible;
        if (visible) {
            this.shopView.setVisibility(View.VISIBLE);
        } else {
            this.shopView.setVisibility(View.GONE);
        }

    }

    public final void setListener(CourseSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the detail and rebuilds both panels from it. Both lists are cleared and refilled from
     * getBrotherCourse in the same order, which lets selectCourseById use one index for both.
     * selectedIndex and allSelected are not reset, so earlier choices carry over to the new data.
     */
    public final void showDetail(LDemoDetailsGson.DataDTO newBean) {
        Intrinsics.checkNotNullParameter(newBean, "newBean");
        this.detail = newBean;
        Intrinsics.checkNotNull(newBean);
        this.courseBinding.titleText.setText(Intrinsics.stringPlus(newBean.getParentCourse().getTitle(), "包含以下课程"));
        this.courseList.clear();
        LDemoDetailsGson.DataDTO data = this.detail;
        Intrinsics.checkNotNull(data);
        this.courseList.addAll(data.getBrotherCourse());
        // With more than two rows the list height is set to half the screen height; for example, a
        // 1920 px screen gives 960 px.
        if (this.courseList.size() > 2) {
            int height = DisplayUtils.getScreenHeight(this.activity) / 2;
            this.courseBinding.listView.getLayoutParams().height = height;
        }

        data = this.detail;
        Intrinsics.checkNotNull(data);
        ImageLoader.loadInto(data.getParentCourse().getImgUrl(), this.shopBinding.badgeImg);
        data = this.detail;
        Intrinsics.checkNotNull(data);
        this.shopBinding.detailText.setText(data.getParentCourse().getTitle());
        data = this.detail;
        Intrinsics.checkNotNull(data);
        // The parent price goes through Double.valueOf, so it prints in Java double form, such as
        // ￥258.0.
        this.shopBinding.descText.setText(Intrinsics.stringPlus("￥", Double.valueOf(data.getParentCourse().getNowPrice())));
        this.shopList.clear();
        // Sum of every brother course's current price, shown below as the original price; for
        // example, 99.0 and 199.0 give 298.0.
        double allPrice = 0.0;
        data = this.detail;
        Intrinsics.checkNotNull(data);
        for (LDemoDetailsGson.DataDTO.BrotherCourseDTO bean : data.getBrotherCourse()) {
            allPrice += bean.getNowPrice();
        }

        data = this.detail;
        Intrinsics.checkNotNull(data);
        ImageLoader.loadInto(data.getParentCourse().getImgUrl(), this.shopBinding.avatarImg);
        data = this.detail;
        Intrinsics.checkNotNull(data);
        this.shopBinding.countText.setText(data.getParentCourse().getTitle());
        data = this.detail;
        Intrinsics.checkNotNull(data);
        if (!TextUtils.isEmpty(data.getParentCourse().getMode()) && data.getParentCourse().getMode().equals("Vod")) {
            this.shopBinding.priceText.setText(Intrinsics.stringPlus("有效期：", data.getParentCourse().getDate()));
        } else {
            this.shopBinding.priceText.setText(Intrinsics.stringPlus("时间：", data.getParentCourse().getDate()));
        }

        data = this.detail;
        Intrinsics.checkNotNull(data);
        // Savings are the brother total minus the parent price: 298.0 - 258.0 prints 节省￥40.0. A
        // parent priced above the total gives a negative figure.
        this.shopBinding.subtitleText.setText(Intrinsics.stringPlus("节省￥", Double.valueOf(allPrice - data.getParentCourse().getNowPrice())));
        data = this.detail;
        Intrinsics.checkNotNull(data);
        this.shopBinding.timeText.setText(Intrinsics.stringPlus("￥", Double.valueOf(data.getParentCourse().getNowPrice())));
        this.shopBinding.nameText.setText(Intrinsics.stringPlus("原价：￥", Double.valueOf(allPrice)));
        // The icon is redrawn from the retained allSelected flag, so the popup opens in whatever
        // mode it was last left in.
        if (allSelected) {
            shopBinding.iconImage.setImageResource(2131689475);
        } else {
            shopBinding.iconImage.setImageResource(2131690191);
        }

        // Set on each call, replacing the earlier listener, so repeated showDetail calls still
        // toggle once per tap.
        this.shopBinding.bottomLayout.setOnClickListener(s -> {
            onSelectAllClick(this, s);
        });
        data = this.detail;
        Intrinsics.checkNotNull(data);
        // Filled after the header, whose totals come from the detail rather than shopList. More
        // than two rows set the list height to a third of the screen height.
        this.shopList.addAll(data.getBrotherCourse());
        if (this.shopList.size() > 2) {
            int height = DisplayUtils.getScreenHeight(this.activity) / 3;
            this.shopBinding.listView.getLayoutParams().height = height;
        }

        // Notifying makes both lists pick up the refilled data.
        if (this.courseAdapter != null) {
            this.courseAdapter.notifyDataSetChanged();
        }
        if (this.shopAdapter != null) {
            this.shopAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Opens the bundle popup only when the detail is the parent course itself, meaning its id
     * equals the parent's id. With no parent course, or when viewing a brother course, it goes
     * straight to payment for the current course id.
     */
    public final void showPurchasePage() {
        LDemoDetailsGson.DataDTO data = this.detail;
        Intrinsics.checkNotNull(data);
        if (data.getParentCourse() != null) {
            String parentCourseId = data.getParentCourse().getCourseId();
            LDemoDetailsGson.DataDTO current = this.detail;
            Intrinsics.checkNotNull(current);
            if (parentCourseId.equals(current.getCourseId())) {
                this.setShopVisible(true);
                return;
            }
        }

        Activity activity = this.activity;
        String[] courseIds = new String[1];
        LDemoDetailsGson.DataDTO current = this.detail;
        Intrinsics.checkNotNull(current);
        courseIds[0] = current.getCourseId();
        PayLauncher.startEnsure(activity, courseIds);
    }

    /**
     * Moves the course highlight to index and scrolls there; a later confirm reads courseList at
     * this index, so it must be in range.
     */
    public final void selectCourse(int index) {
        this.selectedIndex = index;
        this.courseBinding.listView.smoothScrollToPosition(index);
        BaseAdapter adapter = this.courseAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Records index and scrolls the purchase list there; checkbox state is untouched.
     */
    public final void selectShopItem(int index) {
        this.shopSelectedIndex = index;
        this.shopBinding.listView.smoothScrollToPosition(index);
        BaseAdapter adapter = this.shopAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Finds the first brother course whose id equals courseId and selects that index in both
     * lists. A null or empty id, or no match, changes nothing. Example: ids A,B,C with courseId B
     * selects index 1.
     */
    public final void selectCourseById(String courseId) {
        if (TextUtils.isEmpty(courseId)) {
            return;
        }
        LDemoDetailsGson.DataDTO data = this.detail;
        Intrinsics.checkNotNull(data);
        int size = data.getBrotherCourse().size();

        for (int index = 0; index < size; index++) {
            LDemoDetailsGson.DataDTO current = this.detail;
            Intrinsics.checkNotNull(current);
            if (current.getBrotherCourse().get(index).getCourseId().equals(courseId)) {
                this.selectCourse(index);
                this.selectShopItem(index);
                break;
            }
        }

    }

    /**
     * Receives the course row chosen when the course panel is confirmed.
     */
    public interface CourseSelectListener {
        void onCourseSelected(LDemoDetailsGson.DataDTO.BrotherCourseDTO course);
    }

    /**
     * Holds no state; the marker constructor just delegates to the no-arg one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
