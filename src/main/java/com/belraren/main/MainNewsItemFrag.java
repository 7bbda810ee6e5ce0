/*
 * Shows up to three news items for one category inside MainNewsFragment. The parent either gives
 * news directly through setNews, which marks the list as loaded, or sets a category id; if the
 * list is not loaded by onStart, the fragment requests the news itself. Item clicks go to
 * NewsItemClickListener, and openUrl opens a non-empty URL in WebActivity.
 */
package com.belraren.main;

import android.content.Intent;
import android.widget.ListView;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.NewsListGsonBean;

import app.adapter.ListBaseAdapter;
import app.common.main.NewsAdapter;
import app.common.main.NewsItemClickListener;
import app.common.main.NewsListRequest;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MainNewsItemFrag extends BaseFragment {

    public int index=0;
    /**
     * -1 means no category was set, and onStart will not load anything.
     */
    public int categoryId=-1;
    public int page=1;
    public ArrayList<NewsListGsonBean.DataBean> newsList=new ArrayList<>();

    public ListView lvNews;
    public ListBaseAdapter<NewsListGsonBean.DataBean> newsAdapter;
    /**
     * Set by setNews; once true, onStart does not request the news again.
     */
    public boolean loaded=false;
    @Override
    public int getLayout() {
        return 2131493093;
    }

    /**
     * 初始化新闻列表
     */
    public final void initNewsList(){
        newsAdapter=new NewsAdapter(this,newsList,2131493231);
        lvNews.setAdapter(newsAdapter);
        lvNews.setOnItemClickListener(new NewsItemClickListener(this));
    }

    public final void openUrl(String url){
        // A null or empty URL is ignored.
        if (url==null||url.equals("")) return;
        Intent intent=new Intent(activity,WebActivity.class);
        intent.putExtra("url",url);
        startActivity(intent);
    }

    /**
     * 加载新闻
     * @param cid 分类id
     */
    public final void loadNews(int cid){
        NewsListRequest request=new NewsListRequest(this);
        // Sends the app-wide BaseApplication.typeId along with the category id and the current
        // page.
        request.load(BaseApplication.typeId,cid,page);
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void initView() {
        initNewsList();
    }

    /**
     * A null list is ignored. Longer lists are cut to their first three items, so five items keep
     * indexes 0 to 2.
     */
    public void setNews(List<NewsListGsonBean.DataBean> l){
        if (l!=null&&newsList!=null){
            loaded=true;
            newsList.clear();
            if (l.size()>3){
                for (int i=0;i<3;i++){
                    newsList.add(l.get(i));
                }
            }else  newsList.addAll(l);
            if (newsAdapter!=null) newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.i("newsStar"+index+":"+loaded+":"+categoryId);
        // Loads only when no news has been given and a category id is known.
        if (!loaded&&categoryId!=-1){
            loadNews(categoryId);
        }

    }

    public void setIndex(int index) {
        this.index = index;
        // The adapter is notified so the visible rows are redrawn after the index changes.
        if (newsAdapter!=null) newsAdapter.notifyDataSetChanged();
    }
}
