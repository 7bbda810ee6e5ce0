/*
 * Shows a category chooser as an overlay added to the activity's content frame, filled from a
 * category list fetched over the network. Each fetched group that has categories becomes a titled
 * row of tappable chips; tapping a chip moves the highlight and records the selection, and the
 * confirm button passes that selection to the CategoryListener and removes the overlay. The
 * constructor inflates the overlay and starts a fetch at once, and showWithSelection can preselect
 * a category by type or shorthand before attaching the overlay and fetching again. Selection lives
 * in selectedItem and selectedId, and chips are matched to it by their shorthand text.
 */
package app.category;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.CategoryGsonBean;
import com.belraren.bean.gsonbean.RegisterCategoryGson;
import com.belraren.view.flow.FlowLayout;

import app.api.AppApi;
import app.share.ImageLoader;
import app.util.LogUtil;
import app.util.ToastUtils;

public class CategoryPicker {
    public View popupView;
    public FrameLayout contentFrame;
    /**
     * Set true when showWithSelection attaches the overlay and false in dismiss.
     */
    public boolean showing = false;
    public LinearLayout categoryContainer;
    public Activity activity;
    /**
     * Last successful response; showWithSelection searches it to preselect by type or shorthand.
     */
    public RegisterCategoryGson categoryData;
    public CategoryGsonBean.DataBean selectedItem;
    /**
     * Id of the chip highlighted when rows are built; it starts at 1, so a category with id 1, if
     * present, is preselected on the first build.
     */
    public int selectedId = 1;
    public TextView confirmButton;
    public ImageView closeButton;
    public CategoryListener listener;

    public interface CategoryListener {
        void onSelected(CategoryGsonBean.DataBean category);

        void onLoaded(RegisterCategoryGson data);
    }

    public CategoryPicker(Activity activity) {
        this.activity = activity;

        // Views added to this frame are drawn above the activity's own content.
        contentFrame = activity.findViewById(android.R.id.content);


        initViews();
    }

    /**
     * Only HTTP 200 with a body code of "200" is used, and rows are rebuilt only when the
     * container holds fewer rows than the response has groups; onLoaded fires only then, before
     * the old rows go. Groups with no categories add no row, so if any group is empty the count
     * stays lower and every later fetch rebuilds; otherwise later fetches leave the screen
     * unchanged.
     */
    private void onCategoriesLoaded(String result, int code) {
        if (code == 200) {
            categoryData = BaseApplication.getGson().fromJson("" + result, RegisterCategoryGson.class);
            if (categoryData.getCode().equals("200")) {
                if (categoryContainer.getChildCount() < categoryData.getData().size()) {
                    if (listener != null)
                        listener.onLoaded(categoryData);
                    categoryContainer.removeAllViews();
                    for (int i = 0; i < categoryData.getData().size(); i++) {
                        RegisterCategoryGson.DataBean dataBean = categoryData.getData().get(i);
                        if (dataBean.getCategoryList() != null && dataBean.getCategoryList().size() > 0) {
                            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_category, null);

                            ImageView icon = itemView.findViewById(R.id.img_category_icon);
                            TextView title = itemView.findViewById(R.id.txt_category_title);
                            FlowLayout flowlayout = itemView.findViewById(R.id.flowlayout_category_contain);
                            ImageLoader.loadInto(dataBean.getCategoryTypePic(), icon);
                            title.setText(dataBean.getCategoryTypeName());
                            flowlayout.removeAllViews();
                            for (int j = 0; j < dataBean.getCategoryList().size(); j++) {
                                final CategoryGsonBean.DataBean bean = dataBean.getCategoryList().get(j);
                                final View flowItemView = LayoutInflater.from(activity).inflate(R.layout.item_category_flowlayout, null);
                                TextView flowItemTitle = flowItemView.findViewById(R.id.txt_category_title);
                                flowItemTitle.setText(bean.getShorthand());
                                // Build-time colouring compares ids, and the matching chip also
                                // becomes selectedItem, so the default or restored selectedId
                                // yields a selection without a tap.
                                if (bean.getId() == selectedId) {
                                    selectedItem = bean;
                                    flowItemTitle.setTextColor(ContextCompat.getColor(activity, R.color.home_study_tip_medium));
                                    flowItemTitle.setBackground(activity.getResources().getDrawable(R.drawable.shape_category_selected));
                                } else {
                                    flowItemTitle.setTextColor(ContextCompat.getColor(activity, R.color.black_quiz_text));
                                    flowItemTitle.setBackground(activity.getResources().getDrawable(R.drawable.shape_category_unselected));
                                }
                                flowItemTitle.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Clears the old highlight by finding, in each row, the
                                        // first chip whose text equals the current selection's
                                        // shorthand.
                                        for (int i = 0; i < getCategoryContainer().getChildCount(); i++) {
                                            FlowLayout flowlayoutlist = getCategoryContainer().getChildAt(i).findViewById(R.id.flowlayout_category_contain);
                                            for (int ji = 0; ji < flowlayoutlist.getChildCount(); ji++) {
                                                TextView flowItemTitle = flowlayoutlist.getChildAt(ji).findViewById(R.id.txt_category_title);
                                                if (getSelectedItem() != null && flowItemTitle.getText().toString().equals(getSelectedItem().getShorthand())) {
                                                    flowItemTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_quiz_text));
                                                    flowItemTitle.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_category_unselected));
                                                    break;
                                                }
                                            }
                                        }
                                        // flowItemTitle here is the clicked chip's captured title,
                                        // not the variable of the same name declared inside the
                                        // loop above.
                                        flowItemTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_study_tip_medium));
                                        flowItemTitle.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_category_selected));

                                        // Both are set so later rebuilds, which colour by id, and
                                        // showWithSelection, which colours by shorthand, agree
                                        // with the tap.
                                        setSelectedItem(bean);
                                        setSelectedId(bean.getId());

                                        LogUtil.logInfo("选择的类别的id" + getSelectedId());
                                    }
                                });
                                flowlayout.addView(flowItemView);
                            }
                            categoryContainer.addView(itemView);
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call starts a new fetch; onCategoriesLoaded decides whether the result rebuilds the
     * rows.
     */
    public final void loadCategories() {
        AppApi.getInstance().getRegisterCategoryByType(((result, code) -> onCategoriesLoaded(result, code)));
    }

    /**
     * Only detaches the overlay; rows, fetched data and selection stay, so the next show brings
     * back the same rows and choice.
     */
    public void dismiss() {
        if (contentFrame != null && popupView != null) {
            showing = false;
            contentFrame.removeView(popupView);
        }
    }

    /**
     * Inflating with contentFrame as parent but without attaching gives the overlay the frame's
     * layout params and leaves attaching to showWithSelection. Runs from the constructor, so a
     * fetch starts as soon as the picker exists.
     */
    public final void initViews() {
        popupView = LayoutInflater.from(activity).inflate(R.layout.question_category_popup, contentFrame, false);
        closeButton = popupView.findViewById(R.id.iv_category_close);
        categoryContainer = popupView.findViewById(R.id.lin_category_contain);
        confirmButton = popupView.findViewById(R.id.txt_category_confirm);
        // 拦截点击，避免传到下层视图
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming needs both a selection and a listener; otherwise a toast asking to
                // choose a category is shown and the overlay stays.
                if (getSelectedItem() != null && getListener() != null) {
                    getListener().onSelected(getSelectedItem());
                    dismiss();
                } else {
                    ToastUtils.showCenterToast(BaseApplication.getContext(), "请先选择一个类别");
                }
            }
        });
        loadCategories();
    }

    public void setListener(CategoryListener listener) {
        this.listener = listener;
    }

    /**
     * Preselection by category_id happens only once rows exist and data has arrived; on a show
     * before the fetch returns, selectedId decides the highlight when rows are built.
     */
    public void showWithSelection(String category_id) {
        if (popupView == null) {
            initViews();
        }

        if (!TextUtils.isEmpty(category_id) && categoryContainer.getChildCount() != 0 && categoryData != null) {
            for (int i = 0; i < categoryData.getData().size(); i++) {
                if (categoryData.getData().get(i).getCategoryList() == null)
                    continue;
                for (int j = 0; j < categoryData.getData().get(i).getCategoryList().size(); j++) {
                    CategoryGsonBean.DataBean itemData = categoryData.getData().get(i).getCategoryList().get(j);
                    if (itemData.getType().equals(category_id) || itemData.getShorthand().equals(category_id)) {
                        selectedId = itemData.getId();
                        selectedItem = itemData;
                        // This break leaves only the inner loop, so when several groups hold a
                        // match, the match in the last such group wins.
                        break;
                    }
                }
            }
            // Recolours every chip by shorthand, since rows built earlier still show the old
            // highlight.
            for (int i = 0; i < categoryContainer.getChildCount(); i++) {
                FlowLayout flowlayoutlist = categoryContainer.getChildAt(i).findViewById(R.id.flowlayout_category_contain);
                for (int ji = 0; ji < flowlayoutlist.getChildCount(); ji++) {
                    TextView flowItemTitle = flowlayoutlist.getChildAt(ji).findViewById(R.id.txt_category_title);
                    if (getSelectedItem() != null && flowItemTitle.getText().toString().equals(getSelectedItem().getShorthand())) {
                        flowItemTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_study_tip_medium));
                        flowItemTitle.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_category_selected));
                    } else {
                        flowItemTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_quiz_text));
                        flowItemTitle.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_category_unselected));
                    }
                }
            }
        }
        // Attaching only when detached keeps repeated calls from adding the view twice, which
        // addView would reject; each attach also refetches.
        if (popupView.getParent() == null) {
            showing = true;
            loadCategories();
            contentFrame.addView(popupView);
        }

    }

    private CategoryGsonBean.DataBean getSelectedItem() {
        return selectedItem;
    }

    private void setSelectedItem(CategoryGsonBean.DataBean selectedItem) {
        this.selectedItem = selectedItem;
    }

    private CategoryListener getListener() {
        return listener;
    }

    private LinearLayout getCategoryContainer() {
        return categoryContainer;
    }

    private Activity getActivity() {
        return activity;
    }

    private int getSelectedId() {
        return selectedId;
    }

    private void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }
}
