/*
 * Shows at most three news entries for one subcategory in a ListView and opens a tapped entry's
 * URL in WebActivity. Entries arrive either pushed through setItems or fetched by loadWithId in
 * onStart, when nothing was pushed and a categoryId is set. Both paths set loaded, so a later
 * onStart does not fetch again. items is the list the adapter wraps, so both paths refill it in
 * place and then notify the adapter if it exists. page stays 1 and is only sent with the request.
 */
package com.belraren.main.main.news;

import android.content.Intent;
import android.view.View;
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

import java.util.ArrayList;
import java.util.List;

public class MainNewsItemFrag  extends BaseFragment {
    public ListView listView;
    public ArrayList<NewsListGsonBean.DataBean> items = new ArrayList<>();
    public ListBaseAdapter<NewsListGsonBean.DataBean> adapter;
    /**
     * Set through setPosition and used only in the onStart log line.
     */
    public int position = 0;
    /**
     * -1 means no category has been assigned, and onStart then skips fetching.
     */
    public int categoryId = -1;
    public int page = 1;
    /**
     * Becomes true once data is accepted from either path, which stops refetching on every
     * onStart.
     */
    public boolean loaded = false;

    @Override
    public void initViews() {
        listView = getView().findViewById(R.id.list);
        setUpAdapter();

    }

    /**
     * The result is accepted only when the HTTP code is 200, the body's code string is "200" and
     * data is non-null. Otherwise items stays unchanged and loaded stays false, so the next
     * onStart retries. Example: 5 entries returned, the first 3 kept.
     */
    public final void loadWithId(int id) {
        ApiClient3.getInstance().getNewsList(BaseApplication.screenWidth, id, page, (result, code) -> {
            if (code == 200) {
                NewsListGsonBean bean = BaseApplication.getGson().fromJson(result, NewsListGsonBean.class);
                if (bean.getCode().equals("200")) {
                    if (bean.getData() != null) {
                        loaded = true;
                        // Cleared in place rather than replaced, because the adapter holds a
                        // reference to this exact list.
                        items.clear();
                        if(bean.getData().size()>3){
                            for (int i=0;i<3;i++){
                                items.add(bean.getData().get(i));
                            }
                        }else{
                            items.addAll(bean.getData());
                        }

                        // adapter is null if the response arrives before initViews. The list is
                        // still filled and shows once setUpAdapter wraps it.
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                    }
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
                // Bumps only the local click count so the "浏览量" label shows the new number at
                // once. Nothing is sent anywhere.
                items.get(position).setClick(items.get(position).getClick() + 1);
                adapter.notifyDataSetChanged();
                openNewsUrl(items.get(position).getUrl());
            }
        });

    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * A null argument leaves state untouched and loaded false. Example: 2 entries are both kept, 4
     * entries keep the first three.
     */
    public void setItems(List<NewsListGsonBean.DataBean> items) {
        if (items == null) return;
        if (this.items == null) return;
        loaded = true;
        this.items.clear();
        if(items.size()>3){
            for (int i=0;i<3;i++){
                this.items.add(items.get(i));
            }
        }else{
            this.items.addAll(items);
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mainnews_item;
    }

    //  设置Tag
    public void setPosition(int pos) {
        this.position = pos;
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.logInfo("newsStar"+position+":"+loaded+":"+categoryId);
        // Fetches at most until one load succeeds, and only when a category id was given.
        if (!loaded) {
            if (categoryId!=-1) {
                loadWithId(categoryId);
            }
        }

    }

    public final void openNewsUrl(String url) {
        // With a null or empty URL a tap only raises the local count.
        if (url == null || url.equals(""))
            return;
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);

    }
}
