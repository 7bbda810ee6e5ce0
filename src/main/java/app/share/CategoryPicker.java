/*
 * Runs a popup grid for picking a practice category, tied to a TextView that opens it and shows
 * the current choice. bindTrigger looks up the popup views in the activity, builds the adapter
 * over `items` and starts the first fetch. requestCategories must therefore come after
 * bindTrigger, because the response handler uses the adapter. onCategoriesResponse refills that
 * same list, fills in the short-name pref when it is missing, and tells the listener. A tap on a
 * grid cell writes the chosen type into the TextView, which is also what the adapter compares
 * against to highlight the selected cell.
 */
package app.share;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.CategoryGsonBean;

import app.adapter.ListBaseAdapter;
import app.api.AppApi;
import app.util.LogUtil;
import app.util.PrefsUtil;

import java.util.ArrayList;

/**
 * 可被复用的分类选择器
 */
public class CategoryPicker {
    public RelativeLayout popupLayout;
    public ArrayList<CategoryGsonBean.DataBean> items = new ArrayList<>();
    public ListBaseAdapter<CategoryGsonBean.DataBean> adapter;
    public String defaultType = "临床执业医师";
    public CategoryListener listener;

    /**
     * The list is cleared and refilled in place rather than replaced, because the adapter holds
     * this exact list instance. HTTP or body failures leave the old contents and send no callback.
     */
    private void onCategoriesResponse(String result, int code) {
        if (code == 200) {
            CategoryGsonBean bean = BaseApplication.getGson().fromJson(result, CategoryGsonBean.class);
            if (bean.getCode().equals("200")) {
                items.clear();
                items.addAll(bean.getData());
                // The short name is only derived when it is not already stored. If "leibie" is
                // set, the first item whose type equals it gives its shorthand; if none matches,
                // the pref stays empty. If "leibie" is empty as well, a default short name is
                // stored.
                if (PrefsUtil.getPrefString("leibieShort").equals("")) {
                    if (!PrefsUtil.getPrefString("leibie").equals("")) {
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).getType().equals(PrefsUtil.getPrefString("leibie"))) {
                                PrefsUtil.putPrefString("leibieShort", items.get(i).getShorthand());
                                break;
                            }
                        }
                    } else {
                        PrefsUtil.putPrefString("leibieShort", "临床执业");
                    }
                }
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onCategoriesLoaded(items);
                }
            }
        }
    }

    private void hidePopup(View v) {
        popupLayout.setVisibility(View.INVISIBLE);
    }

    public final void requestCategories() {
        AppApi.getInstance().getRegisterCategory((result, code) -> onCategoriesResponse(result, code));
    }

    /**
     * The views are found by fixed ids, so the activity's layout must contain type_rl, type_ll and
     * type_grid. Both the listener field and the item-click handler end up with categoryListener.
     */
    public void bindTrigger(TextView textView, Activity activity, CategoryListener categoryListener) {
        listener = categoryListener;
        popupLayout = activity.findViewById(R.id.type_rl);
        LinearLayout typeGrid = activity.findViewById(R.id.type_ll);
        GridView grid = activity.findViewById(R.id.type_grid);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.logInfo("点击");
                // Opening the popup refetches only while the list is still empty, for example
                // after an earlier request failed.
                if (items.size() == 0)
                    requestCategories();
                popupLayout.setVisibility(View.VISIBLE);
            }
        });
        popupLayout.setOnClickListener(v -> hidePopup(v));
        // 消费内容区域的点击，避免点到弹窗背景而关闭
        typeGrid.setOnClickListener(v -> {
            return;
        });
        // The list is replaced before the adapter is built, so the adapter and later responses
        // share this new instance.
        items = new ArrayList<>();
        this.adapter = new ListBaseAdapter<CategoryGsonBean.DataBean>(items, R.layout.item_type) {
            @Override
            public void bindView(ViewHolder holder, CategoryGsonBean.DataBean category) {
                holder.setText(R.id.type_icon, category.getShorthand() + "");
                // A cell is highlighted when its type text equals what the trigger TextView shows
                // right now, so it follows the last pick.
                if (category.getType().equals(textView.getText().toString())) {
                    holder.setBackgroundRes(R.id.type_icon, R.drawable.corners_orange);
                    holder.setTextColor(R.id.type_icon, activity.getResources().getColor(R.color.white));
                } else {
                    holder.setBackgroundRes(R.id.type_icon, R.drawable.corners_bottomsheet);
                    holder.setTextColor(R.id.type_icon, activity.getResources().getColor(R.color.main_text));
                }
            }
        };
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(items.get(position).getType());
                categoryListener.onCategorySelected(items.get(position));
                popupLayout.setVisibility(View.INVISIBLE);
                // The refresh redraws the cells so the highlight moves to the newly set text.
                adapter.notifyDataSetChanged();
            }
        });
        grid.setAdapter(adapter);
        requestCategories();
    }

    public interface CategoryListener {
        /**
         * 执业类别获取值
         */
        void onCategorySelected(CategoryGsonBean.DataBean data);

        /**
         * 执业类别加载完成
         */
        void onCategoriesLoaded(ArrayList<CategoryGsonBean.DataBean> list);
    }
}
