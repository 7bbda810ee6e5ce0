/*
 * Paged news list for one subcategory that opens tapped entries in WebActivity. onStart fetches
 * the first page once a categoryId is set. The scroll listener fetches the next page when the list
 * comes to rest on its last row and holds at least 10 items. loadWithId appends to items and
 * advances page only when a page had entries, while the loading flag keeps one request in flight.
 * The adapter wraps items, so in-place changes show after a notify.
 */
package com.belraren.main.main.news;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.NewsListGsonBean;
import com.belraren.main.R;
import com.belraren.web.WebActivity;

import app.adapter.ListBaseAdapter;
import app.api.ApiClient3;
import app.util.LogUtil;
import app.util.ToastUtils;

import java.util.ArrayList;

public class NewsXItemFrag extends BaseFragment {
    public ListView listView;
    public ArrayList<NewsListGsonBean.DataBean> items = new ArrayList<>();
    public ListBaseAdapter<NewsListGsonBean.DataBean> adapter;
    /**
     * Only appears in the onStart log line.
     */
    public int position = 0;
    public int categoryId = -1;
    public int page = 1;
    public boolean loaded = false;
    /**
     * Set before a request and cleared first thing in the callback, whatever the result, so a
     * failed request does not block later ones.
     */
    private boolean loading = false;

    @Override
    public void initViews() {
        listView = getView().findViewById(R.id.list);
        setUpAdapter();

    }

    public final void loadWithId(int id) {
        if (loading)
            return;
        loading = true;
        ApiClient3.getInstance().getNewsList(BaseApplication.screenWidth, id, page, (result, code) -> {
            // Cleared before any checks so every response, including an error code, frees the next
            // request.
            loading = false;
            if (code == 200) {
                NewsListGsonBean bean = BaseApplication.getGson().fromJson(result, NewsListGsonBean.class);
                if (bean.getCode().equals("200")) {
                    if (bean.getData() != null) {
                        loaded = true;
                        // Page 1 replaces the list and later pages append. Example: page 1 returns
                        // 10 entries, items becomes 10 and page 2. Scrolling to the bottom with
                        // page 2 returning 10 gives 20 entries and page 3.
                        if(page==1)
                        items.clear();

                        // An empty page leaves the counter alone, so the next scroll asks for the
                        // same page again.
                        if (bean.getData().size() > 0) {
                            items.addAll(bean.getData());
                            page++;
                        }
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                    }
                } else if (bean.getCode().equals("404") && page != 1) {
                    // A body code of "404" past the first page is shown as the end of the list. On
                    // page 1 it shows nothing.
                    ToastUtils.showCenterToast(BaseApplication.getContext(), "到底了");
                }
            }
        });
    }

    public final void setUpAdapter() {
        adapter = new ListBaseAdapter<NewsListGsonBean.DataBean>(items, R.layout.item_news) {
            @Override
            public void bindView(ViewHolder holder, NewsListGsonBean.DataBean listData) {
                holder.setText2(R.id.title, listData.getTitle());
                holder.setText2(R.id.news_date,listData.getDate());
                holder.setImageUrl(R.id.iv,listData.getBindings());
                holder.setText2(R.id.news_read,"浏览量: "+listData.getClick());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Raises only the local click count so the "浏览量" label updates at once.
                items.get(position).setClick(items.get(position).getClick() + 1);
                adapter.notifyDataSetChanged();
                openNewsUrl(items.get(position).getUrl());
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 当不滚动时
                if (scrollState == SCROLL_STATE_IDLE) {
                    // 判断是否滚动到底部
                    if (items.size() >= 10) {
                        // True when the last visible row is the final adapter row. Example: 10
                        // items and last visible position 9 triggers a load.
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            loadWithId(categoryId);
                        }
                    }

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

    }

    /**
     * Stores its argument as categoryId and leaves position untouched.
     */
    public void setPosition(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mainnews_item;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.logInfo("newsStar"+position+":"+loaded+":"+categoryId);
        // Once loaded, returning to this fragment neither refetches nor resets page.
        if (!loaded) {
            if (categoryId!=-1) {
                loadWithId(categoryId);
            }
        }

    }

    public final void openNewsUrl(String url) {
        // With a null or empty URL the tap only raises the local count.
        if (url == null || url.equals(""))
            return;
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);

    }
}
