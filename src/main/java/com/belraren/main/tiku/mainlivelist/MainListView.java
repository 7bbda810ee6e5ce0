/*
 * A fragment that lists a module's second- and third-level choices in one vertical RecyclerView.
 * Setting a module, or initData when nothing has loaded yet, requests the module's second level.
 * For a level-3 module, the second-level items feed a header adapter kept in allBean, and the
 * selected item's third level is loaded: a cached JSON copy is shown first, then the server reply
 * replaces it. Otherwise each second-level item becomes its own row. Every load rewrites the
 * shared selectList, which the adapter displays, and allBean carries the selected index and item
 * count.
 */
package com.belraren.main.tiku.mainlivelist;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment2;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.ModuleGson;
import com.belraren.bean.gsonbean.SecondModuleGson;
import com.belraren.bean.gsonbean.ThreeModuleGson;

import app.adapter.BaseRecyclerAdapter;
import app.api.ApiClient3;
import app.tiku.maintab.SelectAdapter;
import app.util.LogUtil;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Metadata
public final class MainListView extends BaseFragment2 {
    /**
     * Told level 2 on every second-level response, whatever its status.
     */
    public final LevelCallback callback;
    public final ApiClient3 repository;

    public RecyclerView recyclerView;
    /**
     * Rows backing the adapter; both loaders clear and refill this same list.
     */
    public final ArrayList<SelectBean> selectList;
    public final ArrayList<SecondModuleGson.DataDTO> secondList;
    /**
     * Header row for level-3 modules: select is the chosen second-level index, num the item count,
     * reAdapter the header's own adapter.
     */
    public final SelectBean allBean;
    public SelectAdapter adapter;
    public ModuleGson.DataDTO module;
    public SecondModuleGson secondModule;
    public int selectedColor;
    public int normalColor;
    /**
     * Set by the first second-level response so initData does not request again.
     */
    public boolean dataLoaded;

    public MainListView(LevelCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.repository = ApiClient3.getInstance();
        this.selectList = new ArrayList<>();
        this.secondList = new ArrayList<>();
        this.allBean = new SelectBean();
    }

    public static final RecyclerView getRecyclerView(MainListView view) {
        return view.recyclerView;
    }

    public static final SelectBean getAllBean(MainListView view) {
        return view.allBean;
    }

    /**
     * Lets the header's click handler load the third level for the tapped index.
     */
    public static final void selectItem(MainListView view, int position) {
        view.loadThirdLevel(position);
    }

    @Metadata
    public interface LevelCallback {
        void onLevelChanged(int level);
    }

    @Override
    public int getLayoutId() {
        return app.tiku.R.layout.layout_list_select_main;
    }

    @Override
    public void initData() {
        selectedColor = ContextCompat.getColor(getHostActivity(), app.tiku.R.color.app_color4);
        normalColor = ContextCompat.getColor(getHostActivity(), app.tiku.R.color.gray_c);
        View view = getRootView();
        // Throws if the root view has not been inflated yet.
        Intrinsics.checkNotNull(view);
        recyclerView = view.findViewById(app.tiku.R.id.rlv_main_level_select);
        // The adapter wraps selectList itself, so later edits to that list only need a notify.
        adapter = new SelectAdapter(getHostActivity(), selectList, null);
        initRecyclerView();
        // A setModule call made before the view existed returned early in loadData because
        // recyclerView was null; this call makes up for it.
        if (!dataLoaded) {
            loadData();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void loadData() {
        if (recyclerView == null || module == null || getHostActivity() == null) {
            return;
        }
        repository.getSecondModule(module.getId(), (data, level) -> {
            // Both of these happen before the status check, so a failed reply also counts as
            // loaded.
            callback.onLevelChanged(2);
            dataLoaded = true;
            // Cleared even on failure, which leaves an empty list.
            secondList.clear();
            selectList.clear();
            // Only a 200 status together with a "200" code in the body fills the lists.
            if (level == 200) {
                secondModule = BaseApplication.gson.fromJson(data, SecondModuleGson.class);
                if (secondModule.getCode().equals("200")) {
                    if (secondModule.getData() != null) {
                        // Level-3 modules put their second-level items in the header, not in rows.
                        if (module.getLevel() == 3) {
                            if (secondModule.getData().size() > 0) {
                                secondList.addAll(secondModule.getData());
                                BaseRecyclerAdapter<SecondModuleGson.DataDTO> adapter2 = new BaseRecyclerAdapter<SecondModuleGson.DataDTO>(secondList, getHostActivity(), app.tiku.R.layout.layout_list_select_item_2) {
                                    @Override
                                    public void bindItem(BaseViewHolder base, SecondModuleGson.DataDTO tab, int position) {
                                        Intrinsics.checkNotNullParameter(base, "holder");
                                        Intrinsics.checkNotNullParameter(tab, "tab");
                                        base.setText3(app.tiku.R.id.tv, tab.getName());
                                        TextView tv = base.getView(app.tiku.R.id.tv);
                                        View indicator = base.getView(app.tiku.R.id.view);
                                        // With select 1, row 1 is drawn at 17sp bold with its
                                        // indicator visible, and the other rows at 15sp normal
                                        // with the indicator hidden.
                                        if (allBean.getSelect() == position) {
                                            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                                            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                            indicator.setVisibility(View.VISIBLE);
                                        } else {
                                            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                            indicator.setVisibility(View.INVISIBLE);
                                        }
                                        final BaseRecyclerAdapter<SecondModuleGson.DataDTO> self = this;
                                        // A tap records the index, redraws the header, then loads
                                        // that item's third level.
                                        base.setOnClickListener2(app.tiku.R.id.tv, v -> {
                                            // 点击状态变化
                                            allBean.setSelect(position);
                                            self.notifyDataSetChanged();
                                            selectItem(MainListView.this, position);
                                        });

                                    }
                                };
                                // Stats read later: num decides whether the header row is shown.
                                allBean.setLevel(1);
                                allBean.setNum(secondModule.getData().size());
                                allBean.setReAdapter(adapter2);

                            }

                            // Runs even with no items; loadThirdLevel then returns at its size
                            // check, e.g. pos 0 with size 0.
                            loadThirdLevel(allBean.getSelect());
                        } else {
                            // One level-2 row per second-level item, each carrying the parent
                            // module's id and name.
                            for (int i = 0; i < secondModule.getData().size(); i++) {
                                final SelectBean bean = new SelectBean();
                                bean.setLevel(2);
                                bean.setId(module.getId());
                                bean.setName(module.getName());
                                bean.setSecondeBean(secondModule.getData().get(i));
                                selectList.add(bean);
                            }
                            LogUtil.logInfo("2级列表" + selectList.size());
                        }
                    }
                }
            }
            if (adapter != null) adapter.notifyDataSetChanged();
        });
    }

    public final void initRecyclerView() {
        if (recyclerView == null) return;
        LogUtil.logInfo("initRlv");
        RecyclerView rlv = recyclerView;
        Intrinsics.checkNotNull(rlv);
        rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(-1) false means the list is at the top, and (1) false means
                // the bottom; both only log.
                if (!Objects.requireNonNull(MainListView.getRecyclerView(MainListView.this)).canScrollVertically(-1)) {
                    LogUtil.logInfo("滑动到顶部");
                }
                if (!Objects.requireNonNull(MainListView.getRecyclerView(MainListView.this)).canScrollVertically(1)) {
                    LogUtil.logInfo("滑动到底部");

                }
            }

        });
        // A single-column staggered grid behaves as a plain vertical list.
        rlv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.setAdapter(adapter);
    }

    
    public final ModuleGson.DataDTO getModule() {
        return module;
    }

    
    /**
     * Every non-null module triggers a reload, which clears the current rows.
     */
    public final void setModule(ModuleGson.DataDTO value) {
        module = value;
        if (module != null) {
            loadData();
        }
    }

    public final void loadThirdLevel(int pos) {
        // Needs a prior successful second-level reply, since secondModule and its data are read
        // without a null check; out-of-range indexes are ignored.
        if (pos >= secondModule.getData().size()) return;
        final SecondModuleGson.DataDTO bean = secondModule.getData().get(pos);
        final int id = bean.getId();
        String json = bean.getHistory();
        // Show the cached list right away; the request below refreshes it
        if (!TextUtils.isEmpty(json)) {

            // Gson needs this token to parse a generic List of SelectBean.
            final Type listType = new SelectBeanListType().getType();

            List<SelectBean> list;
            try {
                list = BaseApplication.getGson().fromJson(json, listType);
                // An empty cache leaves the rows already shown.
                if (list.size() > 0) {
                    selectList.clear();
                    // The header row is added only when there is more than one second-level item,
                    // so a single item shows no header.
                    if (allBean.getNum() > 1) {
                        selectList.add(allBean);
                    }
                    selectList.addAll(list);
                    LogUtil.logInfo(pos + "预览数" + selectList.size());
                    if (adapter != null) adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        repository.getThreeModule(id, module.getId(), (data, level) -> {
            // Drops replies for an index that is no longer selected, e.g. tapping 0 then 2 ignores
            // a late reply for 0.
            if (pos == allBean.getSelect()) {
                selectList.clear();
                if (allBean.getNum() > 1) {
                    selectList.add(allBean);
                }
                if (level == 200) {
                    ThreeModuleGson threeModule = BaseApplication.gson.fromJson(data, ThreeModuleGson.class);
                    if (threeModule.getCode().equals("200")) {
                        for (int i = 0; i < threeModule.getData().size(); i++) {
                            // Tags each third-level item with the module id.
                            threeModule.getData().get(i).setMid(module.getId());
                            final SelectBean bean2 = new SelectBean();
                            bean2.setLevel(3);
                            bean2.setId(module.getId());
                            bean2.setThreeBean(threeModule.getData().get(i));
                            selectList.add(bean2);
                        }
                        // The third-level rows, without the header, are saved as this
                        // item's cache for the next selection.
                        bean.setHistory(BaseApplication.gson.toJson(selectList.subList(allBean.getNum() > 1 ? 1 : 0, selectList.size())));
                    }
                }
                // Also runs on failure, which then shows only the header, if any.
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        });
    }

    public final void refreshAdapter() {
        // Does nothing until initData has created the adapter.
        if (adapter != null) {
            adapter.applyPendingUpdate();
        }
    }
    
}
